package com.renrerix.dafan.common.dialogs;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.common.model.AlbumGroup;

import java.util.ArrayList;

/**
 * The subclass captures ArrayList<AlbumGroup> so that Gson can read the element type.
 */
class ChangeAddressTypeToken extends TypeToken<ArrayList<AlbumGroup>> {

	final ChangeAddressDialog dialog;

	ChangeAddressTypeToken(ChangeAddressDialog _dialog) {
		dialog = _dialog;
	}
}
