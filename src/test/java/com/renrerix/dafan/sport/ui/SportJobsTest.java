/*
 * Drives the sport and diet screens end to end under Robolectric, each test starting from the home
 * screen. Sensor events, GPS fixes and touch gestures are fed in through Robolectric shadows.
 * Screen changes are checked either by reading the next started intent or by opening that screen.
 * The static helpers open the sport screen and its plan menu, register an accelerometer, build
 * location fixes and swing the sensor in time steps that the step detector can see. The tests then
 * read texts, counts, layout children and stored preferences to confirm step counting, the run
 * route, the rep counter, the list swipe and the picker flows.
 */
package com.renrerix.dafan.sport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.PolylineOptions;
import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.StartTest;
import com.renrerix.dafan.diet.adapter.DietCookingSkillAdapter;
import com.renrerix.dafan.diet.ui.CookingSkillActivity;
import com.renrerix.dafan.diet.ui.CookingSkillDetailActivity;
import com.renrerix.dafan.diet.ui.DietMainActivity;
import com.renrerix.dafan.diet.ui.DietMenuActivity;
import com.renrerix.dafan.diet.ui.DietMenuDetailActivity;
import com.renrerix.dafan.sport.service.StepBinder;
import com.renrerix.dafan.sport.service.StepService;
import com.renrerix.dafan.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

/** The sport and diet jobs, each from the app's start: home, then the sport or diet tile. */
@RunWith(RobolectricTestRunner.class)
public class SportJobsTest {

    /** Opens the sport tile; the sport screen asks for the body data first, which comes back here. */
    static SportActivity sport() {
        // The body-data screen's intent stays queued: the body-data test takes it with
        // Screens.next, and the other tests drop it with Screens.nextIntent before reading their
        // own.
        SportActivity sport = StartTest.openTile(StartTest.home(), "运动");
        assertEquals(UserInformationActivity.class.getName(),
                shadowOf(Screens.app()).peekNextStartedActivity().getComponent().getClassName());
        return sport;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String started() {
        // Idles first so that a click's start request has gone through, then gives the class name
        // of the next started intent without creating it.
        Screens.idle();
        return Screens.nextIntent().getComponent().getClassName();
    }

    /** Opens an entry of the plan menu under the right title button: 0 瘦身计划, 1 饮食记录. */
    static <T extends android.app.Activity> T planMenu(SportActivity sport, int item) {
        // The right title button shows the plan popup; clicking its child at index item opens that
        // screen, and the popup must close on the way.
        sport.findViewById(R.id.title_bar_sub_heading).performClick();
        PopupWindow menu = shadowOf(Screens.app()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        T screen = Screens.open(((ViewGroup) menu.getContentView()).getChildAt(item));
        assertFalse(menu.isShowing());
        return screen;
    }

    static Sensor accelerometer() {
        SensorManager sensors = (SensorManager) Screens.app().getSystemService(Context.SENSOR_SERVICE);
        // Registers a new accelerometer with the shadow SensorManager; call it before the service
        // or screen that listens, so they find a sensor.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /**
     * Swings the accelerometer between rest and a 10 m/s² push, 300 ms apart (in real time too,
     * which the step detector reads): from the fourth swing on, a step every two swings.
     */
    static void swing(Sensor sensor, int swings) throws InterruptedException {
        SensorManager sensors = (SensorManager) Screens.app().getSystemService(Context.SENSOR_SERVICE);
        for (int i = 0; i < swings; i++) {
            // Even swings are rest (0 on every axis) and odd swings are the 10 m/s² push.
            float a = i % 2 == 0 ? 0 : 10;
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[] {a, a, a}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            // Both clocks move: Screens.run advances the scheduled work, and the sleep lets the
            // real time pass that the detector reads.
            Screens.run(300);
            Thread.sleep(300);
        }
    }

    static Location fix(double latitude, double longitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setAccuracy(8);
        // Both the wall time and the elapsed time are stamped with now, so every fix carries
        // current times.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    @Test
    public void overviewPagesCaloriesAndOpensEverySport() {
        SportActivity sport = sport();
        ViewPager pager = sport.mCalorieConsumeView;
        // The pager has 100 pages and starts at 0; backward moves to page 1 and forward back to 0.
        assertEquals(100, pager.getAdapter().getCount());
        sport.findViewById(R.id.backward_button).performClick();
        assertEquals(1, pager.getCurrentItem());
        sport.findViewById(R.id.forward_button).performClick();
        assertEquals(0, pager.getCurrentItem());

        TextView heading = (TextView) sport.findViewById(R.id.title_bar_main_heading);
        assertEquals(new SimpleDateFormat("MM月dd日").format(System.currentTimeMillis()), text(heading));
        heading.performClick();
        assertTrue(sport.popupWindow.isShowing());
        Gallery bars = (Gallery) sport.popupWindow.getContentView().findViewById(R.id.histogramList);
        assertEquals(100, bars.getAdapter().getCount());
        // The gallery of 100 bars opens with bar 10 selected.
        assertEquals(10, bars.getSelectedItemPosition());
        sport.popupWindow.getContentView().findViewById(R.id.back).performClick();
        assertFalse(sport.popupWindow.isShowing());

        // Drops the intent left over from opening the sport screen, so started() sees only the
        // clicks below.
        Screens.nextIntent();
        pager.findViewById(R.id.pedometer_textview).performClick();
        assertEquals(PedometerActivity.class.getName(), started());
        pager.findViewById(R.id.run_textview).performClick();
        assertEquals(MapActivity.class.getName(), started());
        pager.findViewById(R.id.ridding_textview).performClick();
        assertEquals(MapActivity.class.getName(), started());
        pager.findViewById(R.id.local_motion_textview).performClick();
        assertEquals(LocalMotionActivity.class.getName(), started());
    }

    @Test
    public void pedometerCountsStepsKeepsThemAndStopsWhenSwitchedOff() throws InterruptedException {
        Sensor sensor = accelerometer();
        // The service is built by hand and its binder registered for bindService, so the pedometer
        // screen binds to this same instance.
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(Screens.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Screens.app(), StepService.class), new StepBinder(service));
        SportActivity sport = sport();
        Screens.nextIntent();
        sport.mCalorieConsumeView.findViewById(R.id.pedometer_textview).performClick();
        // The pedometer is built from the intent the click started and driven by a controller, so
        // the test can pause, stop and restart it.
        ActivityController<PedometerActivity> controller =
                Robolectric.buildActivity(PedometerActivity.class, Screens.nextIntent()).setup();
        Screens.idle();
        PedometerActivity pedometer = controller.get();
        TextView count = (TextView) pedometer.findViewById(R.id.current_step_number);
        assertEquals("0", text(count));

        swing(sensor, 8);
        // Eight swings give three steps: one at swing 4, then one every two swings (6 and 8).
        assertEquals("3", text(count));
        controller.pause().stop();
        // Stopping the screen has stored the count under sp_key_current_step_num.
        assertEquals(3, PreferenceUtil.getInt(pedometer, "sp_key_current_step_num", 0));
        controller.restart().resume();
        swing(sensor, 4);
        // Four more swings add two steps, so the count carries on from the stored 3 instead of
        // starting over.
        assertEquals("5", text(count));

        pedometer.findViewById(R.id.pedometer_switch).performClick();
        // Switching off stores false but does not stop the service yet; the stop is only seen once
        // the screen is destroyed, and the stored count stays at 5.
        assertFalse(PreferenceUtil.getBoolean(pedometer, "sp_key_pedometer_state", true));
        assertNull(shadowOf(Screens.app()).getNextStoppedService());
        controller.pause().stop().destroy();
        assertEquals(StepService.class.getName(), shadowOf(Screens.app()).getNextStoppedService().getComponent().getClassName());
        assertEquals(5, PreferenceUtil.getInt(pedometer, "sp_key_current_step_num", 0));
    }

    @Test
    public void runDrawsTheRouteFromLocationFixesAndStops() {
        LocationManager locations = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A first fix of 2.5 m/s is queued before the map opens; 2.5 × 3.6 gives the "9.0km/h"
        // shown.
        shadowOf(locations).simulateLocation(fix(30.0, 120.0, 2.5f));
        SportActivity sport = sport();
        Screens.nextIntent();
        MapActivity map = Screens.open(sport.mCalorieConsumeView.findViewById(R.id.run_textview));
        Screens.idle();
        assertEquals("9.0km/h", text(map.findViewById(R.id.speed_textview)));
        assertEquals(30.0, map.mBaiduMap.getLocationData().latitude, 1e-9);

        shadowOf(locations).simulateLocation(fix(30.001, 120.0, 3f));
        Screens.run(3000);
        // The second fix is stored, but nothing is drawn while the sport has not been started.
        assertEquals(2, map.mBDLocations.size());
        assertTrue(map.mBaiduMap.getOverlays().isEmpty());

        View start = map.findViewById(R.id.start_sport_button);
        start.performClick();
        assertEquals("结束", text(start));
        Screens.run(3000);
        // After start, the next 3 s draw one polyline through both fixes. 0.001° of latitude is
        // about 111.2 m, which gives the 0.11119508 km shown.
        assertEquals(1, map.mBaiduMap.getOverlays().size());
        assertEquals(2, ((PolylineOptions) map.mBaiduMap.getOverlays().get(0)).getPoints().size());
        assertEquals("0.11119508km", text(map.findViewById(R.id.distance_textview)));
        Screens.waitFor("a second of sport", () -> "00:00:01".equals(text(map.mTextViewTime)));

        // Back is refused with a toast while the sport runs; once the sport is stopped, back
        // finishes the screen.
        map.onBackPressed();
        assertEquals("请先结束运动", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
        start.performClick();
        assertEquals("开始", text(start));
        map.onBackPressed();
        assertTrue(map.isFinishing());
    }

    @Test
    public void indoorSportCatalogueVideosAndRepCounter() throws InterruptedException {
        Sensor sensor = accelerometer();
        SportActivity sport = sport();
        Screens.nextIntent();
        LocalMotionActivity catalogue = Screens.open(sport.mCalorieConsumeView.findViewById(R.id.local_motion_textview));
        LinearLayout tabs = (LinearLayout) catalogue.mNavigationBar.getChildAt(0);
        // Ten tabs; clicking tab 3 selects pager page 3 and gives it the highlight colour, while
        // tab 0 turns white.
        assertEquals(10, tabs.getChildCount());
        assertEquals("胳膊3", text(tabs.getChildAt(3)));
        tabs.getChildAt(3).performClick();
        assertEquals(3, catalogue.mIndoorSportPager.getCurrentItem());
        assertEquals(0xfffd894a, ((TextView) tabs.getChildAt(3)).getCurrentTextColor());
        assertEquals(0xffffffff, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        GridView videos = (GridView) catalogue.mIndoorSportPager.getChildAt(0);
        // The pager's first child is read as a grid of eight videos; clicking the first opens the
        // rep counter.
        assertEquals(8, videos.getAdapter().getCount());
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        IndoorSportItemActivity reps = Screens.next();
        TextView control = (TextView) reps.findViewById(R.id.indoor_control_view);
        // The control cycles through 开始, 结束, 确定 and back to 开始, and each step swaps which single
        // layout the container holds.
        control.performClick();
        Screens.idle();
        assertEquals("结束", text(control));
        assertEquals(reps.mEndSportLayout, reps.mContainerLayout.getChildAt(0));
        swing(sensor, 6);
        // Six swings give two reps, at swings 4 and 6, the same rhythm as the pedometer.
        assertEquals("2", text(reps.findViewById(R.id.ge)));
        control.performClick();
        Screens.idle();
        assertEquals("确定", text(control));
        assertEquals(reps.mEnsureSportLayout, reps.mContainerLayout.getChildAt(0));
        // Moving to the ensure step resets the end layout's counter to 0.
        assertEquals("0", text(reps.mEndSportLayout.findViewById(R.id.ge)));
        control.performClick();
        Screens.idle();
        assertEquals("开始", text(control));
        assertEquals(reps.mStartSportLayout, reps.mContainerLayout.getChildAt(0));
    }

    @Test
    public void slimmingPlanLeadsToHistoryAndSlimState() {
        SlimmingPlanActivity plan = planMenu(sport(), 0);
        assertEquals("瘦身计划", text(plan.findViewById(R.id.title_bar_main_heading)));
        HistoryPlanActivity history = Screens.open(plan.findViewById(R.id.title_bar_sub_heading));
        ListView plans = (ListView) history.findViewById(R.id.history_plan_list);
        // The history list has three plans; the first opens the slim state screen with the same
        // 100-bar gallery at bar 10.
        assertEquals(3, plans.getAdapter().getCount());
        plans.performItemClick(plans.getChildAt(0), 0, 0);
        SlimStateActivity state = Screens.next();
        Gallery bars = (Gallery) state.findViewById(R.id.histogramList);
        assertEquals(100, bars.getAdapter().getCount());
        assertEquals(10, bars.getSelectedItemPosition());
    }

    @Test
    public void dietRecordSwipesDeletesAndAddsThroughTheFoodPicker() {
        DietRecordActivity record = planMenu(sport(), 1);
        ListView list = record.mSwipeListView;
        assertEquals(4, list.getAdapter().getCount());
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        View delete = row.findViewById(R.id.delete_textview);
        View front = row.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // Touches row 1 at its vertical middle and drags left from x 300 to 150 in 50 ms steps:
        // down, two moves, then up.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 150, y, 0));
        // The row's front view is shifted left by exactly the delete button's width, which
        // uncovers the button.
        assertEquals(-delete.getWidth(), front.getTranslationX(), 0.5f);
        delete.performClick();
        Screens.idle();
        assertEquals(3, list.getAdapter().getCount());
        // After the delete, the list has one row fewer and the front view is back at no shift.
        assertEquals(0, front.getTranslationX(), 0.5f);

        assertEquals(HistoryPlanActivity.class.getName(), openedBy(record.findViewById(R.id.title_bar_sub_heading)));
        // The list's last row opens the food picker.
        SportDietMenuActivity picker = Screens.open(list.getChildAt(list.getChildCount() - 1));
        ListView categories = (ListView) picker.findViewById(R.id.sport_diet_menu_category_listview);
        ListView foods = (ListView) picker.findViewById(R.id.sport_diet_menu_category_detail_listview);
        assertEquals("肉类", text(categories.getChildAt(1)));
        // Category 1 is 肉类 and lists three foods.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        assertEquals(3, foods.getAdapter().getCount());
        SportDietMenuSearchActivity search = Screens.open(picker.findViewById(R.id.title_bar_search_edittext));
        ListView history = (ListView) search.findViewById(R.id.sport_diet_search_history_listview);
        // The search screen's history starts with 苹果.
        assertEquals("苹果", text(history.getAdapter().getView(0, null, history)));

        foods.performItemClick(foods.getChildAt(0), 0, 0);
        SportDietMenuDetailActivity food = Screens.next();
        assertEquals("冰糖银耳羹", text(food.findViewById(R.id.title_bar_main_heading)));
        SportHeatRecordActivity heat = Screens.open(food.findViewById(R.id.sport_diet_record_ensure_textview));
        CalorieRecordActivity calories = Screens.open(heat.findViewById(R.id.sport_diet_heat_record_ensure_textview));
        ExpandableListView log = (ExpandableListView) calories.findViewById(R.id.calorie_record_expandable_listview);
        assertEquals(3, log.getExpandableListAdapter().getGroupCount());
        // The calorie log has three groups; the first child's whole text is compared, line break
        // included.
        assertEquals("累计摄入热量 7655千卡\n=吃2个猪腿", text(log.getChildAt(0)));
        assertTrue(Screens.open(calories.findViewById(R.id.title_bar_sub_heading)) instanceof SportDietMenuActivity);
    }

    /**
     * Clicks the view and returns the class name of the screen it started, without creating that
     * screen.
     */
    static String openedBy(View view) {
        view.performClick();
        return started();
    }

    @Test
    public void dietHomeMenusAndCookingSkills() {
        DietMainActivity diet = StartTest.openTile(StartTest.home(), "饮食");
        GridView menus = (GridView) diet.findViewById(R.id.selection_menu_gridView);
        GridView skills = (GridView) diet.findViewById(R.id.cooking_skill_gridView);
        assertEquals(6, menus.getAdapter().getCount());
        assertEquals(6, skills.getAdapter().getCount());
        assertTrue(skills.getAdapter() instanceof DietCookingSkillAdapter);
        diet.findViewById(R.id.title_bar_search).performClick();
        // The diet home's search button only shows a toast.
        assertEquals("搜索", ShadowToast.getTextOfLatestToast());

        menus.performItemClick(menus.getChildAt(0), 0, 0);
        DietMenuDetailActivity menu = Screens.next();
        assertEquals(6, ((GridView) menu.findViewById(R.id.diet_menu_dish_grid)).getAdapter().getCount());
        skills.performItemClick(skills.getChildAt(0), 0, 0);
        CookingSkillDetailActivity skill = Screens.next();
        assertEquals(4, ((ListView) skill.findViewById(R.id.comment_list)).getAdapter().getCount());

        DietMenuActivity allMenus = Screens.open(diet.findViewById(R.id.selection_menu_more_layout));
        ViewPager pages = (ViewPager) allMenus.findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1, false);
        LinearLayout tabs = (LinearLayout) allMenus.findViewById(R.id.navigation_title_bar);
        // After moving to page 1, its tab turns green and tab 0 goes back to the default text
        // colour.
        assertEquals(allMenus.getResources().getColor(R.color.color_green), ((TextView) tabs.getChildAt(1)).getCurrentTextColor());
        assertEquals(allMenus.getResources().getColor(R.color.default_main_text), ((TextView) tabs.getChildAt(0)).getCurrentTextColor());

        CookingSkillActivity allSkills = Screens.open(diet.findViewById(R.id.cooking_skill_more_layout));
        // Idles so the skill pager's pages are attached before its first child, a list of ten
        // skills, is read.
        Screens.idle();
        ViewPager skillPages = (ViewPager) allSkills.findViewById(R.id.viewpager);
        assertEquals(2, skillPages.getAdapter().getCount());
        assertEquals(10, ((ListView) skillPages.getChildAt(0)).getAdapter().getCount());
        allSkills.findViewById(R.id.title_bar_back).performClick();
        assertTrue(allSkills.isFinishing());
    }

    @Test
    public void userInformationOffersHeightWeightAndBirthdayLists() {
        sport();
        UserInformationActivity user = Screens.next();
        LinearLayout area = user.mSettingAreaLayout;
        user.findViewById(R.id.height_layout).performClick();
        ListView heights = (ListView) area.getChildAt(0);
        // Heights give 140 entries starting at 100. Choosing weight replaces them, leaving the
        // area with one child, a list of 90.
        assertEquals(140, heights.getAdapter().getCount());
        assertEquals("100", text(heights.getAdapter().getView(0, null, heights).findViewById(R.id.data_of_user)));
        user.findViewById(R.id.weight_layout).performClick();
        assertEquals(1, area.getChildCount());
        assertEquals(90, ((ListView) area.getChildAt(0)).getAdapter().getCount());
        user.findViewById(R.id.data_of_birth_layout).performClick();
        // The birthday shows year, month and day lists of 115, 12 and 31 entries.
        assertEquals(115, ((ListView) area.findViewById(R.id.year_list)).getAdapter().getCount());
        assertEquals(12, ((ListView) area.findViewById(R.id.month_list)).getAdapter().getCount());
        assertEquals(31, ((ListView) area.findViewById(R.id.day_list)).getAdapter().getCount());
    }
}
