package com.renrerix.dafan.common.dialogs;

import com.google.gson.reflect.TypeToken;
import com.renrerix.dafan.common.model.AlbumGroup;

import java.util.ArrayList;

/**
 * The subclass captures ArrayList<AlbumGroup> so that Gson can read the element type of city.txt.
 */
class AddressListTypeToken extends TypeToken<ArrayList<AlbumGroup>> {

	final AddressDialog dialog;

	AddressListTypeToken(AddressDialog _dialog) {
		dialog = _dialog;
	}
}
