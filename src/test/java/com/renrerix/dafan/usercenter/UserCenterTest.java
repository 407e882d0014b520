/*
 * Robolectric tests of the user centre screen, each run against a Backend started in setUp and
 * stopped in tearDown. Each test first logs a member in with Members.logIn and then opens the
 * centre through userCentre. It then clicks views and checks the next started intent, the text and
 * toasts shown, or the member record the backend holds, read through member. The shared helpers
 * text, pick and pickANewAvatar drive the edit screen's dialogs and the album result, and
 * UserHomeTest reuses userCentre to reach the same screen.
 */
package com.renrerix.dafan.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.activity.MessageSettingActivity;
import com.renrerix.dafan.backend.Backend;
import com.renrerix.dafan.backend.LoginRoutes;
import com.renrerix.dafan.common.album.PhotoAlbumsActivity;
import com.renrerix.dafan.common.album.PhotoUpImageItem;
import com.renrerix.dafan.common.widgets.views.WheelView;
import com.renrerix.dafan.login.Members;
import com.renrerix.dafan.setting.SettingActivity;
import com.renrerix.dafan.setting.SystemSettingActivity;
import com.renrerix.dafan.usercenter.ui.AboutSoftwareActivity;
import com.renrerix.dafan.usercenter.ui.UserCenterActivity;
import com.renrerix.dafan.usercenter.ui.UserInfoEditActivity;
import com.renrerix.dafan.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user centre from home: the member, login when none is stored, re-login, its grid, profile edit. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    /**
     * The backend of the running test; member, route and data calls below all act on this
     * instance.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend, so logins, replaced routes and changed records do not
        // pass from one test to the next.
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the user centre from home and waits until it shows its member. */
    public static UserCenterActivity userCentre() {
        // The tile is found by its label text as shown; the result is typed by the variable it is
        // assigned to.
        UserCenterActivity centre = StartTest.openTile(StartTest.home(), "个人中心");
        // The name is filled in only after the member is loaded, so callers that read member_name
        // right after this method never see it empty.
        Screens.waitFor("member", () -> text(centre, R.id.member_name).length() > 0);
        return centre;
    }

    static String text(android.app.Activity activity, int id) {
        // Works only for ids that name a TextView, or a subclass of one, in that activity; any
        // other view fails the cast.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static JsonObject member(Backend backend, String id) {
        // Reads the backend's own record rather than anything the app shows, so asserts on it
        // check what was actually saved.
        return LoginRoutes.member(backend, id);
    }

    @Test
    public void expiredSessionLogsInAgainSilently() {
        Members.logIn(backend, "2");
        // Overwrites the cookie that the login stored, after logIn and before the centre opens, so
        // the centre's first request carries a session the backend does not know.
        PreferenceUtil.putString(Screens.app(), "sp_key_cookie", "JSESSIONID=expired");
        UserCenterActivity centre = userCentre();
        assertEquals("大范达人", text(centre, R.id.member_name));
        // The stored cookie must have been replaced, which shows that a new session was written
        // rather than the expired one kept.
        assertNotEquals("JSESSIONID=expired", PreferenceUtil.getString(Screens.app(), "sp_key_cookie", ""));
    }

    @Test
    public void gridCellsSettingsMenuAndAddFriendOpenTheirScreens() {
        Members.logIn(backend, "1");
        UserCenterActivity centre = userCentre();
        GridView grid = (GridView) centre.findViewById(R.id.user_funtion_gridView);
        String[] screens = {"UserHomeActivity", "CollocationMyDemandListActivity", "MallOrderListActivity",
                "SignInActivity", "SignInRewardActivity"};
        // The five cells must come in the order of screens, since cell i is checked against
        // screens[i].
        assertEquals(5, grid.getAdapter().getCount());
        for (int i = 0; i < 5; i++) {
            // The cell view is built from the adapter and clicked at position i with id i, as a
            // tap would.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            Intent intent = Screens.nextIntent();
            // Only the class name's ending is checked, so the package of each screen is not fixed
            // by the test.
            assertTrue(intent.getComponent().getClassName().endsWith(screens[i]));
        }
        // Screens.open takes the view to click and yields the screen it starts, as the type of the
        // variable.
        SystemSettingActivity menu = Screens.open(centre.findViewById(R.id.member_system_setting));
        assertTrue(Screens.open(menu.findViewById(R.id.system_message_setting)) instanceof MessageSettingActivity);
        SettingActivity setting = Screens.open(menu.findViewById(R.id.system_setting));
        assertEquals("设置", text(setting, R.id.title_bar_main_heading));
        AboutSoftwareActivity about = Screens.open(menu.findViewById(R.id.about_us));
        assertEquals("关于我们", text(about, R.id.title_bar_main_heading));
        menu.findViewById(R.id.version_update).performClick();
        // The version-update row starts no screen, so no next intent is expected.
        assertNull(Screens.nextIntent());
        centre.findViewById(R.id.member_add_friend).performClick();
        assertTrue(Screens.nextIntent().getComponent().getClassName().endsWith("TopicFriendActivity"));
    }

    /** Opens the dialog the row opens, moves its first wheel one step and confirms. */
    static void pick(android.app.Activity activity, int rowId, int wheelId, int confirmId) {
        activity.findViewById(rowId).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView wheel = (WheelView) dialog.findViewById(wheelId);
        // Moves the wheel one step from wherever it stands, for example from index 7 to 8, so the
        // confirmed value always differs from the starting one; the birthday check in
        // editProfileSavesAndTheCentreFollows relies on this.
        wheel.setCurrentItem(wheel.getCurrentItem() + 1);
        dialog.findViewById(confirmId).performClick();
    }

    @Test
    public void aSaveTheBackendFailsEndsTheWaitAndSaysSo() throws Exception {
        Members.logIn(backend, "1");
        // The avatar in the centre opens the profile editor.
        UserInfoEditActivity edit = Screens.open(userCentre().findViewById(R.id.member_icon));
        // The profile is loaded before any field is edited.
        Screens.waitFor("profile", () -> text(edit, R.id.member_id_view).length() > 0);
        ((EditText) edit.findViewById(R.id.member_nickname)).setText("范大美");
        // a refusal in the answer, then no answer at all
        Backend.Answer[] answers = {LoginRoutes.status("error"), Backend.Answer.serverError()};
        for (Backend.Answer answer : answers) {
            // Registering the same prefix again takes the place of the route already under it, for
            // this test's backend only.
            backend.route("/service/member/member_Info", request -> answer);
            // Cleared each round so that toastText reads this round's toast and not the one left
            // by the round before.
            ShadowToast.reset();
            // The title bar's sub heading is the save action.
            edit.findViewById(R.id.title_bar_sub_heading).performClick();
            // The loading dialog is taken right after the click. Both a refusal and a 500 must
            // close it, or the wait below times out.
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            Screens.waitFor("the end of the wait", () -> !loading.isShowing());
            assertEquals("修改失败", StartTest.toastText());
        }
        // a profile that is taken, with a new avatar the backend fails to take
        backend.route("/service/member/member_Info", request -> LoginRoutes.status("success"));
        // Only the avatar upload fails here.
        backend.route("/service/member/member_head_image", request -> Backend.Answer.serverError());
        pickANewAvatar(edit);
        ShadowToast.reset();
        edit.findViewById(R.id.title_bar_sub_heading).performClick();
        // No loading dialog is watched in this case, so the wait is on the first toast after the
        // reset.
        Screens.waitFor("the failed avatar", () -> ShadowToast.getLatestToast() != null);
        assertEquals("修改失败", StartTest.toastText());
        // The seed nickname is unchanged, because the success route above wrote nothing.
        assertEquals("范小美", member(backend, "1").get("nickname").getAsString());
        // The seed avatar path is unchanged, because the upload failed.
        assertEquals("/upload/member/1.jpg", member(backend, "1").get("headImage").getAsString());
    }

    /** The avatar cell, then a 5 x 3 picture handed back as the album's pick. */
    static void pickANewAvatar(UserInfoEditActivity edit) throws Exception {
        edit.findViewById(R.id.member_icon).performClick();
        // The avatar cell must start the album for a result; its intent is the request that the
        // result below answers.
        Intent album = Shadows.shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PhotoAlbumsActivity.class.getName(), album.getComponent().getClassName());
        // A real 5 x 3 JPEG is written at quality 90, so its size can later be found again in what
        // the backend stored.
        java.io.File photo = java.io.File.createTempFile("avatar", ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(5, 3, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick is one PhotoUpImageItem that points at the temporary file.
        PhotoUpImageItem item = new PhotoUpImageItem();
        item.setPath(photo.getPath());
        java.util.ArrayList<PhotoUpImageItem> picked = new java.util.ArrayList<PhotoUpImageItem>();
        picked.add(item);
        // Hands the list back as the album's answer, with result code 2002 and under the extra key
        // "PhotoAlbumsActivity".
        Shadows.shadowOf(edit).receiveResult(album, 2002, new Intent().putParcelableArrayListExtra("PhotoAlbumsActivity", picked));
    }

    @Test
    public void editProfileSavesAndTheCentreFollows() throws Exception {
        Members.logIn(backend, "1");
        UserCenterActivity centre = userCentre();
        UserInfoEditActivity edit = Screens.open(centre.findViewById(R.id.member_icon));
        Screens.waitFor("profile", () -> text(edit, R.id.member_id_view).length() > 0);
        // These three values are the member's seed data as the editor formats them.
        assertEquals("13800000001（不可修该）", text(edit, R.id.member_phone_number_view));
        assertEquals("湖南省长沙市芙蓉区", text(edit, R.id.current_city));
        assertEquals("165cm", text(edit, R.id.member_height_view));
        ((EditText) edit.findViewById(R.id.member_nickname)).setText("范大美");
        // Choosing the man button is checked below as gender "0" in the saved record.
        edit.findViewById(R.id.man_radio_button).performClick();
        pick(edit, R.id.member_birthday_view, R.id.wv_birth_year, R.id.btn_myinfo_sure);
        String birthday = text(edit, R.id.member_birthday_view);
        // The year wheel moved one step, so the shown birthday can no longer be the seed date.
        assertNotEquals("1990-01-01", birthday);
        pick(edit, R.id.member_height_view, R.id.wheelView, R.id.ensure);
        // The height, and below the area, are taken as shown after the pick, so the saved values
        // are compared with what the screen displayed.
        String height = text(edit, R.id.member_height_view);
        pick(edit, R.id.current_city, R.id.wv_address_province, R.id.btn_myinfo_sure);
        String area = text(edit, R.id.current_city);

        pickANewAvatar(edit);

        edit.findViewById(R.id.title_bar_sub_heading).performClick();
        // The wait is on the centre, not the editor, so it also proves that the centre shows the
        // new nickname.
        Screens.waitFor("saved", () -> "范大美".equals(text(centre, R.id.member_name)));
        JsonObject saved = member(backend, "1");
        assertEquals("0", saved.get("gender").getAsString());
        assertEquals(height, saved.get("height").getAsString());
        assertEquals(area, saved.getAsJsonObject("area").get("fullName").getAsString());
        // The backend keeps the birthday as epoch milliseconds, which are formatted in the default
        // time zone to match the shown yyyy-MM-dd text.
        assertEquals(birthday, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(saved.get("birth").getAsLong())));
        // The avatar upload may finish after the profile save, so this waits until the head image
        // path moves away from the seed path.
        Screens.waitFor("avatar", () -> !"/upload/member/1.jpg".equals(member(backend, "1").get("headImage").getAsString()));
        // The new avatar's path keeps the picked picture (5 x 3), not the placeholder.
        String avatar = backend.data.getAsJsonObject("uploads").get(member(backend, "1").get("headImage").getAsString()).getAsString();
        // The upload is kept in Base64 under its path; decoding it and reading it as a Bitmap
        // gives the width and height checked next.
        byte[] stored = java.util.Base64.getDecoder().decode(avatar);
        android.graphics.Bitmap shown = android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(5, shown.getWidth());
        assertEquals(3, shown.getHeight());

        edit.findViewById(R.id.user_degree).performClick();
        assertTrue(Screens.nextIntent().getComponent().getClassName().endsWith("GradeActivity"));
        // Logging out finishes the editor and empties the stored cookie and member id.
        edit.findViewById(R.id.logout_view).performClick();
        assertTrue(edit.isFinishing());
        assertEquals("", PreferenceUtil.getString(Screens.app(), "sp_key_cookie", ""));
        assertEquals("", PreferenceUtil.getString(Screens.app(), "sp_key_member_id", ""));
        assertFalse(PreferenceUtil.getString(Screens.app(), " sp_key_user_name", "").length() > 0);
    }
}
