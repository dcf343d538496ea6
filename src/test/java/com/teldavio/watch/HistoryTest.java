package com.teldavio.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.mltcode.blecorelib.manager.StandInBand;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alibaba.fastjson.JSON;
import com.teldavio.watch.bottom.mine.BloodRateActivity;
import com.teldavio.watch.bottom.mine.HeartRateActivity;
import com.teldavio.watch.bottom.mine.StepCountActivity;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.teldavio.watch.utils.TimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static com.teldavio.watch.TestSupport.field;
import static com.teldavio.watch.TestSupport.getQuiet;
import static com.teldavio.watch.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * "yyyy-MM-dd", which LocalDate.parse accepts, so the year is its first four characters.
     */
    static final String TODAY = TimeUtils.getCurrentTime_TodayData();
    // Days the real date picker reaches by setting its wheels: January 1st of earlier years.
    static final String OLD = (Integer.parseInt(TODAY.substring(0, 4)) - 1) + "-01-01";
    /**
     * January 1st two years back; no rows are ever added for it, so both measure screens show
     * their no-data state on this day.
     */
    static final String EMPTY = (Integer.parseInt(TODAY.substring(0, 4)) - 2) + "-01-01";
    StandInBand band;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Fetched after reset() so each test works on the fresh band.
        band = StandInBand.get();
    }

    /** Home screen with a signed-in user and the bound band connected; its read chain and full sync have run. */
    private MainActivity home(String mobile) throws Exception {
        TestSupport.signIn(mobile, "123456");
        SharedPrefUtil.putBoolean("is_band", true);
        SharedPrefUtil.putString("band_blue", band.getAddress());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Advances the main looper's clock by 31 s, running every task posted with a delay up to
        // then.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        return m;
    }

    /** Taps a view and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, int view, Class<T> cls) throws Exception {
        from.findViewById(view).performClick();
        return follow(from, cls);
    }

    /**
     * Polls started intents until one names cls; any intent for another screen found before it is
     * consumed and dropped. idleUntil fails the test after 10 s.
     */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
        // A one-slot array lets the lambda store the intent it finds.
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) next[0] = i;
            return next[0] != null;
        });
        // The found intent is passed on so its extras reach the new screen.
        return Robolectric.buildActivity(cls, next[0]).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth-first and appends each TextView's text followed by a newline; other
     * non-group views add nothing. Example: a row with "12:05" and "140/75mmHg" gives
     * "12:05\n140/75mmHg\n".
     */
    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void stepTileShowsTheDaysRises() throws Exception {
        // A row from the day before counts toward the week total but not toward today's chart.
        String yesterday = LocalDate.parse(TODAY).minusDays(1).toString();
        band.addSteps(TODAY, "08:00", 100, 80, 4000);
        band.addSteps(TODAY, "09:00", 250, 200, 9000);
        band.addSteps(TODAY, "10:00", 240, 190, 9000);
        band.addSteps(TODAY, "11:00", 300, 2500, 12000);
        band.addSteps(yesterday, "20:00", 1000, 800, 40000);
        MainActivity m = home("13800000008");
        // Waits until the server holds the uploaded steps: 1000 yesterday plus 300 today makes
        // 1300.
        idleUntil(() -> getQuiet("api/user/getWalks?day=" + TODAY).contains("\"week_total\":1300"));
        StepCountActivity s = open(m, R.id.re_step_count, StepCountActivity.class);
        // Each bar is the rise from the previous row: 100, 250−100=150, 240 is a drop and is left
        // out, then 300−240=60. The names keep only the hours with a rise.
        assertEquals(Arrays.asList(100.0, 150.0, 60.0), field(s.findViewById(R.id.frameNewBase), "datas"));
        assertEquals(Arrays.asList("08:00", "09:00", "11:00"), field(s.findViewById(R.id.frameNewBase), "names"));
        assertEquals("300", text(s, R.id.tv_today_all));
        // The last row's 2500 is shown as 2.5 and its 12000 as 12.0, each divided by 1000.
        assertEquals("大约行走了2.5千米，消耗12.0千卡", text(s, R.id.tv_today_all_des));
        assertEquals("1300行走步数", text(s, R.id.tv_week_total));
    }

    @Test
    public void tilesOnADayWithoutRows() throws Exception {
        TestSupport.signIn("13800000011", "123456");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int tile : new int[]{R.id.re_heart_rate, R.id.re_blood, R.id.re_step_count}) {
            m.findViewById(tile).performClick();
            ShadowLooper.idleMainLooper();
        }
        Intent[] next = new Intent[1];
        // Waits only for the first intent any tile starts.
        idleUntil(() -> (next[0] = shadowOf(m).getNextStartedActivity()) != null && next[0].getComponent() != null);
        // The sleep and extra idle give a late reply from the heart or blood tile time to start a
        // screen, so the next assert would catch it.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // heart and blood stay home without rows; steps open, with the chart hidden
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(StepCountActivity.class.getName(), next[0].getComponent().getClassName());
        StepCountActivity s = Robolectric.buildActivity(StepCountActivity.class, next[0]).setup().get();
        assertEquals(View.GONE, s.findViewById(R.id.frameNewBase).getVisibility());
    }

    /**
     * Tests keep this list and poll it, so they rely on the screen changing this same list object.
     */
    private static List<?> rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.rc_heart)).getAdapter()).getData();
    }

    /** Picks a day ("yyyy-MM-dd") on the date picker's wheels and confirms it. */
    private static void pick(Activity a, String day) {
        a.findViewById(R.id.img_right).performClick();
        List<NumberPicker> wheels = TestSupport.wheels(a);
        String[] ymd = day.split("-");
        // The wheels are taken as year, month and day in screen order; for "Y-01-01" they are set
        // to Y, 1 and 1.
        for (int i = 0; i < 3; i++) wheels.get(i).setValue(Integer.parseInt(ymd[i]));
        a.findViewById(R.id.tv_finish).performClick();
    }

    /**
     * Taps "measure" and runs the main looper only until the band's reading is on screen: the stand-in band
     * answers at once, while the day's reload sent by the same tap comes back later (a real band takes longer).
     */
    private static void measure(Activity a, BooleanSupplier shown) {
        a.findViewById(R.id.check_heart).performClick();
        // A task at a time, so the loop stops as soon as the reading shows and before the reload
        // replaces the list. After 20 tasks it gives up, and the asserts that follow report the
        // miss.
        for (int i = 0; i < 20 && !shown.getAsBoolean(); i++) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    private static long at(String day, String time) {
        // Epoch time of the day and minute, used to date band readings and to set the band's
        // clock.
        return TimeUtils.getTimeStamp(day + " " + time, "yyyy-MM-dd HH:mm");
    }

    @Test
    public void heartRateHistoryMeasureAndPickADay() throws Exception {
        band.addHeartRate(TODAY, "11:00", 70);
        band.addHeartRate(TODAY, "11:50", 80);
        band.addHeartRate(OLD, "08:00", 60);
        MainActivity m = home("13800000019");
        String get = "api/user/getHeartbeats?day=";
        idleUntil(() -> getQuiet(get + TODAY).contains("\"max\":80") && getQuiet(get + OLD).contains("60"));
        HeartRateActivity h = open(m, R.id.re_heart_rate, HeartRateActivity.class);
        List<?> rows = rows(h);
        // Rows come newest first: 11:50 is above 11:00.
        assertEquals("[{\"check_time\":\"11:50\",\"heartbeat\":80},{\"check_time\":\"11:00\",\"heartbeat\":70}]", JSON.toJSONString(rows));
        assertEquals(Arrays.asList(80, 70), field(h.findViewById(R.id.linechart), "yValues"));
        assertEquals("最大80最小70", text(h, R.id.tv_max) + text(h, R.id.tv_min));

        // the band measures at 12:05, after the rows at 11:00 and 11:50
        String now = "12:05";
        // The band's clock decides the measured row's time, 12:05.
        band.setClock(at(TODAY, now));
        band.setCurrentHeartRate(95);
        // The new reading goes on top, so the list grows from 2 rows to 3.
        measure(h, () -> rows.size() == 3);
        assertEquals("{\"check_time\":\"" + now + "\",\"heartbeat\":95}", JSON.toJSONString(rows.get(0)));
        assertEquals(Arrays.asList(95, 80, 70), field(h.findViewById(R.id.linechart), "yValues"));
        assertEquals("最大95", text(h, R.id.tv_max));
        // The reading must also reach the server, which later reloads of today depend on.
        idleUntil(() -> getQuiet(get + TODAY).contains("\"heartbeat\":95"));

        pick(h, OLD);
        idleUntil(() -> rows.size() == 1);
        // tv_data shows the picked day, and the maximum comes from that day's only row.
        assertEquals(OLD + "最大60", text(h, R.id.tv_data) + text(h, R.id.tv_max));
        pick(h, EMPTY);
        idleUntil(rows::isEmpty);
        assertEquals(View.VISIBLE, h.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, h.findViewById(R.id.linechart).getVisibility());
        // a reading on a day without rows becomes its row, on the chart
        band.setCurrentHeartRate(90);
        // On the empty day the reading becomes its only row, and the chart is shown again.
        measure(h, () -> rows.size() == 1);
        assertEquals(View.VISIBLE, h.findViewById(R.id.linechart).getVisibility());

        pick(h, TODAY);
        // Today reloads from the server with three rows: 11:00, 11:50 and the uploaded 12:05.
        idleUntil(() -> rows.size() == 3);
        band.setCurrentHeartRate(99);
        measure(h, () -> JSON.toJSONString(rows).contains("99"));
        // The clock still reads 12:05, so 99 replaces the 12:05 row rather than adding one: the
        // count stays 3.
        assertEquals("3{\"check_time\":\"" + now + "\",\"heartbeat\":99}", rows.size() + JSON.toJSONString(rows.get(0)));
    }

    @Test
    public void bloodPressureHistoryMeasureAndPickADay() throws Exception {
        band.addBloodPressure(at(TODAY, "11:00"), 120, 80);
        band.addBloodPressure(at(TODAY, "11:50"), 130, 85);
        band.addBloodPressure(at(OLD, "08:00"), 110, 70);
        MainActivity m = home("13800000010");
        String get = "api/user/getPressures?day=";
        idleUntil(() -> getQuiet(get + TODAY).contains("130") && getQuiet(get + OLD).contains("110"));
        BloodRateActivity b = open(m, R.id.re_blood, BloodRateActivity.class);
        List<?> rows = rows(b);
        assertEquals("[{\"check_time\":\"11:50\",\"pressure_high\":130,\"pressure_low\":85},"
                + "{\"check_time\":\"11:00\",\"pressure_high\":120,\"pressure_low\":80}]", JSON.toJSONString(rows));
        // yValuesD holds the diastolic values, newest first.
        assertEquals(Arrays.asList(85, 80), field(b.findViewById(R.id.linechart), "yValuesD"));
        // tv_max shows the highest systolic (130 of 130 and 120) and tv_min the lowest diastolic
        // (80 of 85 and 80); after 140/75 they become 140 and 75.
        assertEquals("收缩压130舒张压80", text(b, R.id.tv_max) + text(b, R.id.tv_min));

        // the band measures at 12:05, after the rows at 11:00 and 11:50
        String now = "12:05";
        band.setClock(at(TODAY, now));
        band.setCurrentBloodPressure(140, 75);
        RecyclerView list = b.findViewById(R.id.rc_heart);
        BandJobsTest.layout(list);
        measure(b, () -> rows.size() == 3);
        assertEquals("{\"check_time\":\"" + now + "\",\"pressure_high\":140,\"pressure_low\":75}", JSON.toJSONString(rows.get(0)));
        // The list is laid out again after the new row arrives, so its first child shows the
        // updated data.
        BandJobsTest.layout(list);
        assertEquals(now + "\n140/75mmHg\n", texts(list.getChildAt(0)));
        // yValues holds the systolic values newest first.
        assertEquals(Arrays.asList(140, 130, 120), field(b.findViewById(R.id.linechart), "yValues"));
        assertEquals("收缩压140舒张压75", text(b, R.id.tv_max) + text(b, R.id.tv_min));
        // uploaded with the blood-pressure call
        idleUntil(() -> getQuiet(get + TODAY).contains("\"pressure_high\":140"));

        pick(b, OLD);
        idleUntil(() -> rows.size() == 1);
        assertEquals(OLD + "收缩压110", text(b, R.id.tv_data) + text(b, R.id.tv_max));
        pick(b, EMPTY);
        idleUntil(rows::isEmpty);
        assertEquals(View.VISIBLE, b.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.linechart).getVisibility());
        band.setCurrentBloodPressure(125, 82);
        measure(b, () -> rows.size() == 1);
        assertEquals(View.VISIBLE, b.findViewById(R.id.linechart).getVisibility());

        pick(b, TODAY);
        idleUntil(() -> rows.size() == 3);
        band.setCurrentBloodPressure(150, 95);
        measure(b, () -> JSON.toJSONString(rows).contains("150"));
        // As with heart rate, a second reading in the same minute replaces the 12:05 row and
        // leaves three rows.
        assertEquals("3{\"check_time\":\"" + now + "\",\"pressure_high\":150,\"pressure_low\":95}", rows.size() + JSON.toJSONString(rows.get(0)));
    }
}
