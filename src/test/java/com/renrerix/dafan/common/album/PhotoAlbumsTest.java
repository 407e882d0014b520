/*
 * Tests the photo picker against a fake image store of ten 2-by-2 PNGs in two albums, loaded
 * before TestActivity starts. Each test opens the picker through the start-for-result request
 * TestActivity makes, taps grid tiles and checks the result code and the items the picker sends
 * back. The upload test then hands that result back to TestActivity and checks the bytes the
 * backend stored. openPicker must run before returnResult, because it fills the pick field that
 * returnResult replays.
 */
package com.renrerix.dafan.common.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.activity.TestActivity;
import com.renrerix.dafan.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;

/** The photo picker, opened from TestActivity's "选择图片", and the upload of a picked photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAlbumsTest {

    private Backend backend;
    private TestActivity test;
    /**
     * The for-result start captured by openPicker; returnResult hands its intent back to
     * TestActivity.
     */
    private ShadowActivity.IntentForResult pick;

    @Before
    public void setUp() throws IOException {
        backend = Backend.start();
        // Registering under MediaStore.AUTHORITY routes the picker's MediaStore queries to
        // MediaImagesProvider.
        Robolectric.setupContentProvider(MediaImagesProvider.class, MediaStore.AUTHORITY);
        // Ten images: six in the album "Camera", then four in "Screenshots".
        for (int i = 0; i < 10; i++) {
            File file = new File(Screens.app().getCacheDir(), "img" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each image is 2 by 2 pixels, which the upload test checks after decoding the
                // stored bytes.
                Bitmap.createBitmap(new int[] {Color.RED, Color.BLUE, Color.GREEN, Color.RED}, 2, 2,
                        Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues row = new ContentValues();
            row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
            row.put(MediaStore.Images.Media.DATA, file.getPath());
            // Images 0 to 5 go into "Camera" and 6 to 9 into "Screenshots", which gives the album
            // counts 10, 6 and 4.
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, i < 6 ? "Camera" : "Screenshots");
            // The provider keeps rows in insertion order, so img0 is the first image in the grid.
            Screens.app().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        test = Screens.start(new Intent(Screens.app(), TestActivity.class));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps "选择图片" and opens the picker it asks for, once its albums are loaded. */
    private PhotoAlbumsActivity openPicker() {
        test.findViewById(R.id.title_bar_sub_heading).performClick();
        pick = shadowOf(test).getNextStartedActivityForResult();
        // The picker must be started with request code 2001.
        assertEquals(2001, pick.requestCode);
        PhotoAlbumsActivity picker = Screens.start(pick.intent);
        GridView grid = (GridView) picker.findViewById(R.id.photo_item_gridview);
        // 11 tiles is the 10 images plus the camera tile at position 0, which the camera test
        // taps.
        Screens.waitFor("albums", () -> grid.getAdapter().getCount() == 11);
        return picker;
    }

    private static View tap(PhotoAlbumsActivity picker, int position) {
        GridView grid = (GridView) picker.findViewById(R.id.photo_item_gridview);
        // Tile positions are 1-based for images because of the camera tile: position 1 is img0.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // The row is fetched again after the click so that its checkbox shows the state after the
        // tap.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the picker's result back to TestActivity. */
    private void returnResult(PhotoAlbumsActivity picker) {
        assertTrue(picker.isFinishing());
        // Replays the picker's result code and intent into TestActivity's onActivityResult, as the
        // platform would on finish.
        shadowOf(test).receiveResult(pick.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    @Test
    public void picksAtMostTheMaxAndSwitchesAlbums() {
        PhotoAlbumsActivity picker = openPicker();
        assertEquals("完成（0/9）", text(picker, R.id.photo_select_num));
        // Positions 1 to 10 are img0 to img9, ten taps against a maximum of 9, so the tenth is
        // refused and the counter stops at 9/9.
        for (int i = 1; i <= 10; i++) {
            tap(picker, i);
        }
        assertEquals("完成（9/9）", text(picker, R.id.photo_select_num));
        // Tapping img9 a second time while at the maximum still leaves it unchecked.
        assertFalse(((CheckBox) tap(picker, 10).findViewById(R.id.photo_item_checkBox)).isChecked());

        picker.findViewById(R.id.photo_albums_category_button).performClick();
        PopupWindow popup = shadowOf(Screens.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView albums = (ListView) popup.getContentView();
        // Three rows: the all-images entry at index 0, then the Camera and Screenshots albums.
        assertEquals(3, albums.getAdapter().getCount());
        View all = albums.getAdapter().getView(0, null, albums);
        assertEquals("10", ((TextView) all.findViewById(R.id.photo_albums_item_count)).getText().toString());
        View row = albums.getAdapter().getView(2, null, albums);
        assertEquals("Screenshots", ((TextView) row.findViewById(R.id.photo_albums_name)).getText().toString());
        assertEquals("4", ((TextView) row.findViewById(R.id.photo_albums_item_count)).getText().toString());
        // Picking Screenshots closes the popup, renames the button and shows 4 tiles. There is no
        // camera tile here, because 4 is the album's image count.
        albums.performItemClick(row, 2, 2);
        assertFalse(popup.isShowing());
        assertEquals("Screenshots", text(picker, R.id.photo_albums_category_button));
        assertEquals(4, ((GridView) picker.findViewById(R.id.photo_item_gridview)).getAdapter().getCount());

        // Back in 全部, the camera tile leads again and img0 keeps its tick.
        picker.findViewById(R.id.photo_albums_category_button).performClick();
        // Reuses the all-images row view obtained earlier to switch back.
        albums.performItemClick(all, 0, 0);
        GridView grid = (GridView) picker.findViewById(R.id.photo_item_gridview);
        assertEquals(11, grid.getAdapter().getCount());
        assertTrue(((CheckBox) grid.getAdapter().getView(1, null, grid)
                .findViewById(R.id.photo_item_checkBox)).isChecked());

        // Done sends every photo picked, from all albums: img0..img8 (img9 was over the max).
        picker.findViewById(R.id.photo_select_num).performClick();
        // Done answers with result code 2002 and the list of picked items.
        assertEquals(2002, shadowOf(picker).getResultCode());
        ArrayList<PhotoUpImageItem> picked = shadowOf(picker).getResultIntent()
                .getParcelableArrayListExtra(PhotoAlbumsActivity.PHOTO_ALBUMS_ACTIVITY);
        assertEquals(9, picked.size());
        // The list keeps pick order across albums, so it runs from img0 first to img8 last.
        assertTrue(picked.get(0).getPath().endsWith("img0.png"));
        assertTrue(picked.get(8).getPath().endsWith("img8.png"));
    }

    @Test
    public void cameraTileReturnsTheShot() {
        PhotoAlbumsActivity picker = openPicker();
        tap(picker, 0);
        // The camera tile asks the system camera for a shot instead of ticking a tile.
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri shot = Uri.fromFile(new File(Screens.app().getCacheDir(), "img0.png"));
        // Acts as the camera returning a file uri. The picker must then answer 2003 with a single
        // item whose path is that uri's string, and finish.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(shot));
        assertEquals(2003, shadowOf(picker).getResultCode());
        PhotoUpImageItem item = shadowOf(picker).getResultIntent()
                .getParcelableExtra(PhotoAlbumsActivity.PHOTO_ALBUMS_ACTIVITY);
        assertEquals(shot.toString(), item.getPath());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void uploadsThePickedPhotoAndToastsTheAnswer() {
        PhotoAlbumsActivity picker = openPicker();
        // Position 1 is img0.
        tap(picker, 1);
        picker.findViewById(R.id.photo_select_num).performClick();
        returnResult(picker);
        // The answer arrives as a custom toast whose text sits in view_content, so the test waits
        // for any toast and then reads that view.
        Screens.waitFor("the upload answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals("上传成功", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.view_content)).getText().toString());
        // The backend keeps uploads by stored path with Base64 content. A single entry that
        // decodes back to a 2-by-2 image shows the picked file was sent unchanged in size.
        JsonObject uploads = backend.data.getAsJsonObject("uploads");
        assertEquals(1, uploads.size());
        byte[] stored = Base64.getDecoder().decode(uploads.get("/upload/image/1.jpg").getAsString());
        Bitmap image = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(2, image.getWidth());
        assertEquals(2, image.getHeight());
    }
}
