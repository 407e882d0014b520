/*
 * Stands in for the device's image content provider: rows given to insert are kept in a list in
 * arrival order. query answers with every kept row, in that order, holding only the projection's
 * columns; it ignores the uri, the selection, its arguments and the sort order. delete and update
 * change nothing and return 0.
 */
package com.renrerix.dafan.common.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The device's image store for the tests: rows inserted through ContentResolver, in order. */
public class MediaImagesProvider extends ContentProvider {

    /**
     * Held only in memory, so each provider instance starts empty.
     */
    private final List<ContentValues> rows = new ArrayList<ContentValues>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // Callers must pass a projection, because its length is read for every row.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // A column the row never set comes out as null, since ContentValues.get returns
                // null for an absent key.
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        // The returned uri ends in the 1-based row count, so the third insert returns the given
        // uri followed by "/3".
        return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
