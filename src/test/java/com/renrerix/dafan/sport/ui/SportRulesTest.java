/*
 * Robolectric tests that pin down the numeric and visual rules of the sport screens: step
 * detection, the map's fix list, timer and compass, histogram bars, plan rows, the swipe list,
 * sensor release on leaving, the rep digits and the tab pagers. The helpers `feed` and `turn`
 * build synthetic sensor events, one fed straight into a `StepDetector` and the other sent through
 * the shadow `SensorManager` to whichever activity listens. Activity tests call `Screens.run` or
 * `Screens.idle` before asserting, so they check state only after queued work has had its turn.
 */
package com.renrerix.dafan.sport.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrerix.dafan.R;
import com.renrerix.dafan.Screens;
import com.renrerix.dafan.bean.CalorieRecord;
import com.renrerix.dafan.sport.adapter.HistogramListAdapter;
import com.renrerix.dafan.sport.service.StepBinder;
import com.renrerix.dafan.sport.service.StepDetector;
import com.renrerix.dafan.sport.service.StepListener;
import com.renrerix.dafan.sport.service.StepService;
import com.renrerix.dafan.util.ScreenUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;

/** The rules the sport jobs rest on: step detection, compass, timer, bars, rows and the rep digits. */
@RunWith(RobolectricTestRunner.class)
public class SportRulesTest {

    /**
     * Listener that only counts `onStep` calls, so a test can read how many steps a detector
     * reported.
     */
    static final class Steps implements StepListener {
        int count;

        @Override
        public void onStep() {
            count++;
        }
    }

    /**
     * Alternates readings, low on even `i` and high on odd `i`, with the same value on all three
     * axes and a real elapsed-time stamp, sleeping `pause` ms after each one. For example, low 0,
     * high 2 and 8 swings give 0,2,0,2,0,2,0,2, which is four highs.
     */
    static void feed(StepDetector detector, Sensor sensor, float low, float high, int swings, long pause)
            throws InterruptedException {
        for (int i = 0; i < swings; i++) {
            float a = i % 2 == 0 ? low : high;
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
                    .setValues(new float[] {a, a, a}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            Thread.sleep(pause);
        }
    }

    @Test
    public void stepsNeedASwingPastTheThresholdAndHalfASecondBetween() throws InterruptedException {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        StepDetector detector = new StepDetector();
        Steps steps = new Steps();
        detector.setStepListener(steps);
        // Highs of 2 arrive about 600 ms apart, which is more than half a second, so the zero
        // count here comes from the swing being too small.
        feed(detector, sensor, 0, 2, 8, 300);
        assertEquals(0, steps.count);

        // A fresh detector, so readings from the first run carry no state into this case; the same
        // `steps` counter keeps adding up.
        detector = new StepDetector();
        detector.setStepListener(steps);
        // Ten swings of 0 to 10 with no pause all land well within half a second, so only the
        // first qualifying swing is counted.
        feed(detector, sensor, 0, 10, 10, 0);
        assertEquals(1, steps.count);

        // A large gyroscope reading must not count, which shows the detector ignores sensors that
        // are not the accelerometer.
        detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE))
                .setValues(new float[] {50, 50, 50}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        assertEquals(1, steps.count);
    }

    @Test
    public void mapKeepsDistinctFixesCarriesTheClockAndTurnsTheMarkerPastTenDegrees() {
        // Both sensors are registered with the shadow manager, and GPS is enabled with one
        // simulated fix, before the activity is built. That lets `MapActivity` find its compass
        // sensors and a location when it starts.
        SensorManager sensors = (SensorManager) Screens.app().getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        shadowOf(sensors).addSensor(gravity);
        shadowOf(sensors).addSensor(magnetic);
        LocationManager locations = (LocationManager) Screens.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(SportJobsTest.fix(30.0, 120.0, 0));
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        Screens.run(6000);
        // Only one fix is simulated, so the kept list must hold exactly one location after six
        // seconds of running.
        assertEquals(1, map.mBDLocations.size());

        // At 59 minutes 59 seconds, one tick of message `what` 1 must carry seconds into minutes
        // and minutes into hours, giving "01:00:00".
        map.second = 59;
        map.minute = 59;
        map.timeHandler.handleMessage(Message.obtain(map.timeHandler, 1));
        assertEquals("01:00:00", map.mTextViewTime.getText().toString());

        // A 5° turn stays under the ten-degree threshold, so the marker keeps rotation 0. A 30°
        // turn passes it and is taken as 30 within half a degree.
        turn(sensors, gravity, magnetic, 5);
        assertEquals(0, map.mRotation, 0.01f);
        turn(sensors, gravity, magnetic, 30);
        assertEquals(30, map.mRotation, 0.5f);
        // After three more seconds, the map's own location data carries the same 30° direction,
        // not just the activity field.
        Screens.run(3000);
        assertEquals(30, map.mBaiduMap.getLocationData().direction, 0.5f);
    }

    /** Lays the phone flat with its top turned the given degrees east of north. */
    static void turn(SensorManager sensors, Sensor gravity, Sensor magnetic, double degrees) {
        // Gravity lies straight along +z, so the phone is flat and face up. The magnetic field has
        // a horizontal part of 30 rotated by the angle and a downward part of -40. At 0° it points
        // along +y, the top of the phone. At 30° it is about (-15, 25.98, -40). Both events are
        // sent before `Screens.idle`, so the listener sees a matching pair.
        double r = Math.toRadians(degrees);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gravity)
                .setValues(new float[] {0, 0, 9.81f}).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[] {(float) (-30 * Math.sin(r)), (float) (30 * Math.cos(r)), -40})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        Screens.idle();
    }

    @Test
    public void histogramBarsShrinkWithThePositionAndOnlyRowTenIsOpaque() {
        // Twelve default records, so bar heights and alpha depend only on the row position.
        ArrayList<CalorieRecord> days = new ArrayList<CalorieRecord>();
        for (int i = 0; i < 12; i++) {
            days.add(new CalorieRecord());
        }
        HistogramListAdapter adapter = new HistogramListAdapter(Screens.app(), days);
        // Row 4 gets bars 40 high and alpha 0.5. Row 10, built by recycling row 4's view, must
        // reset its bars to 18 and be the fully opaque row.
        View row4 = adapter.getView(4, null, null);
        assertEquals(40, row4.findViewById(R.id.view_consume).getLayoutParams().height);
        assertEquals(40, row4.findViewById(R.id.view_intake).getLayoutParams().height);
        assertEquals(0.5f, row4.getAlpha(), 0.001f);
        // Passing `row4` as the convert view checks that a recycled row is re-laid out rather than
        // keeping row 4's heights and alpha.
        View row10 = adapter.getView(10, row4, null);
        assertEquals(18, row10.findViewById(R.id.view_consume).getLayoutParams().height);
        assertEquals(1f, row10.getAlpha(), 0.001f);
    }

    @Test
    public void lastHistoryPlanIsGrayAndOpensNothing() {
        // In the plan list, child 1 has a white background and child 2 a gray one. Clicking the
        // gray row must start no activity.
        HistoryPlanActivity history = Robolectric.buildActivity(HistoryPlanActivity.class).setup().get();
        ListView plans = (ListView) history.findViewById(R.id.history_plan_list);
        assertEquals(Color.WHITE, ((ColorDrawable) plans.getChildAt(1).getBackground()).getColor());
        assertEquals(Color.GRAY, ((ColorDrawable) plans.getChildAt(2).getBackground()).getColor());
        plans.performItemClick(plans.getChildAt(2), 2, 2);
        assertNull(Screens.nextIntent());
    }

    @Test
    public void aShortSlideSpringsBackAndACoveredDeleteIsNotHit() {
        DietRecordActivity record = Robolectric.buildActivity(DietRecordActivity.class).setup().get();
        ListView list = record.mSwipeListView;
        // Child 1 of a row is taken as its front layer, the part that slides. The touch starts 10
        // px from the row's right edge at its vertical centre.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        View front = row.getChildAt(1);
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = row.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A 30 px move left drags the front by exactly -30. On release the slide is too short to
        // stay open, so the front springs back to 0.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x - 30, y, 0));
        assertEquals(-30, front.getTranslationX(), 0.5f);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x - 30, y, 0));
        assertEquals(0, front.getTranslationX(), 0.5f);

        // A tap at the same spot, where the delete button would sit, now hits the covering front,
        // so all 4 rows remain.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 250, MotionEvent.ACTION_UP, x, y, 0));
        Screens.idle();
        assertEquals(4, list.getAdapter().getCount());
    }

    @Test
    public void leavingTheRepCounterWhileCountingReleasesTheSensor() {
        // `accelerometer()` supplies the sensor the screen registers for. Clicking the control
        // starts counting with one listener, and destroying the activity mid-count must leave
        // none.
        SportJobsTest.accelerometer();
        SensorManager sensors = (SensorManager) Screens.app().getSystemService(Context.SENSOR_SERVICE);
        ActivityController<IndoorSportItemActivity> controller = Robolectric.buildActivity(IndoorSportItemActivity.class).setup();
        controller.get().findViewById(R.id.indoor_control_view).performClick();
        Screens.idle();
        assertEquals(1, shadowOf(sensors).getListeners().size());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void leavingThePedometerWithCountingOnStopsItsStepReports() throws InterruptedException {
        Sensor sensor = SportJobsTest.accelerometer();
        // The service is created by hand and registered as the target of the activity's
        // `bindService`, wrapped in a `StepBinder`. That way the activity binds to this same
        // instance.
        StepService service = Robolectric.buildService(StepService.class).create().get();
        shadowOf(Screens.app()).setComponentNameAndServiceForBindService(
                new ComponentName(Screens.app(), StepService.class), new StepBinder(service));
        ActivityController<PedometerActivity> controller = Robolectric.buildActivity(PedometerActivity.class).setup();
        Screens.idle();
        TextView count = (TextView) controller.get().findViewById(R.id.current_step_number);
        // After the activity is destroyed, eight swings still reach the service's sensor, but the
        // step text must stay "0".
        controller.pause().stop().destroy();
        SportJobsTest.swing(sensor, 8);
        assertEquals("0", count.getText().toString());
    }

    @Test
    public void repCounterSplitsTheCountIntoDigits() {
        IndoorSportItemActivity reps = Robolectric.buildActivity(IndoorSportItemActivity.class).setup().get();
        // 1234 splits as 1234 / 100 = 12 into `bai`, then 3 into `shi` and 4 into `ge`. The
        // hundreds field holds everything above the tens.
        reps.mSportItemNum = 1234;
        reps.updateSportNumUI();
        View digits = reps.mEndSportLayout;
        assertEquals("12", ((TextView) digits.findViewById(R.id.bai)).getText().toString());
        assertEquals("3", ((TextView) digits.findViewById(R.id.shi)).getText().toString());
        assertEquals("4", ((TextView) digits.findViewById(R.id.ge)).getText().toString());
    }

    @Test
    public void pagingMovesTheTabHighlightAndTheIndicator() {
        LocalMotionActivity catalogue = Robolectric.buildActivity(LocalMotionActivity.class).setup().get();
        // Paging to 5 highlights tab 5 in 0xFFFD894A and returns tab 0 to white. The bar scrolls
        // to `length[5]`, capped at its widest possible scroll, which is the tabs' width minus the
        // bar's width.
        catalogue.mIndoorSportPager.setCurrentItem(5, false);
        LinearLayout tabs = (LinearLayout) catalogue.mNavigationBar.getChildAt(0);
        assertEquals(0xFFFD894A, ((TextView) tabs.getChildAt(5)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) tabs.getChildAt(0)).getCurrentTextColor());
        assertEquals(Math.min(catalogue.length[5], tabs.getWidth() - catalogue.mNavigationBar.getWidth()),
                catalogue.mNavigationBar.getScrollX());

        // On the diet menus, page 1 moves the indicator's left margin to half the screen width.
        com.renrerix.dafan.diet.ui.DietMenuActivity menus =
                Robolectric.buildActivity(com.renrerix.dafan.diet.ui.DietMenuActivity.class).setup().get();
        ((ViewPager) menus.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Screens.idle();
        View indicator = menus.findViewById(R.id.navigation_bar);
        assertEquals(ScreenUtil.getScreenWidth(menus) / 2,
                ((LinearLayout.LayoutParams) indicator.getLayoutParams()).leftMargin);
    }
}
