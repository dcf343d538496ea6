/*
 * Drives the home screen and the band screens against StandInBand, whose state each test sets up
 * before a screen reads it and inspects after a screen writes it. Each test resets support state,
 * takes the band from StandInBand.get and signs in a fresh user; home(true) then stores the
 * binding prefs before MainActivity is built, so it connects on start. Navigation goes through
 * open, which pops started intents until it finds the wanted screen and builds it, and click idles
 * the main looper after each tap. Readings uploaded to the server are read back with rows, and
 * lists are laid out by hand with layout before their rows are inspected.
 */
package com.teldavio.watch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.manager.StandInBand;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.teldavio.watch.bottom.mine.BondActivity;
import com.teldavio.watch.ui.AddRemindActivity;
import com.teldavio.watch.ui.ConnectSettingActivity;
import com.teldavio.watch.ui.DisturbActivity;
import com.teldavio.watch.ui.PushActivity;
import com.teldavio.watch.ui.RemindActivity;
import com.teldavio.watch.ui.SitLongActivity;
import com.teldavio.watch.ui.SleepActivity;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.teldavio.watch.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Binding, the home screen's read chain, uploads, sleep and the band settings, through MainActivity's wiring and the stand-in band. */
@RunWith(RobolectricTestRunner.class)
public class BandJobsTest {
    /**
     * Today's date string, taken once when the class loads, used both for stored readings and for
     * server queries.
     */
    private static final String DAY = TimeUtils.getCurrentTime_TodayData();
    /**
     * Static so it survives JUnit's new instance per test; each test signs in a new mobile, the
     * first 13900001000, the next 13900001001.
     */
    private static int users;
    private StandInBand band;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Tests set readings and settings on this band and check them after the screens act.
        band = StandInBand.get();
        TestSupport.signIn("1390000" + (1000 + users++), "pass1234");
    }

    @Test
    public void bindsPickedBand() {
        // Not bound, so the device tile opens the binding screen instead of settings.
        MainActivity main = home(false);
        BondActivity bond = bindFromDeviceTile(main);
        // Binding finishes the bind screen, and the home tile then shows the band's name.
        assertTrue(bond.isFinishing());
        assertEquals("W1 Band", text(main, R.id.tv_device));
    }

    @Test
    public void homeReadsBoundBandAndRefreshes() throws Exception {
        // Two step entries for today: the ring shows the 09:00 entry 3456, not the sum 4656, and
        // that entry's 2350 and 120500 appear as 2.35 and 120.5, each divided by 1000.
        band.setBattery(76);
        band.addSteps(DAY, "08:00", 1200, 900, 40000);
        band.addSteps(DAY, "09:00", 3456, 2350, 120500);
        band.addHeartRate(DAY, "09:00", 72);
        // Pressure takes a full timestamp built by at, while steps and heart rate take the day and
        // the time apart.
        band.addBloodPressure(at("08:30"), 118, 76);
        MainActivity main = home(true);
        assertEquals("76%", text(main, R.id.tv_02));
        View ring = main.findViewById(R.id.circle_progress_bar1);
        // The ring's fields are read by reflection: max 8000 from the default target, value 3456,
        // and a unit text naming that target.
        assertEquals(Arrays.asList(8000f, 3456f, "目标8000"), Arrays.asList(TestSupport.field(ring, "maxValue"), TestSupport.field(ring, "value"), TestSupport.field(ring, "unit")));
        assertEquals("2.35", text(main, R.id.tv_dist));
        assertEquals("120.5", text(main, R.id.tv_kcal));
        assertEquals("72", text(main, R.id.tv_heart));
        assertEquals("118/76", text(main, R.id.tv_blood));
        assertEquals("W1 Band", text(main, R.id.tv_device));
        // The new battery and pressure values show only after a refresh; the refresh listener is
        // taken from SwipeRefreshLayout's mListener field by reflection and called directly
        // instead of by a swipe gesture.
        band.setBattery(55);
        band.addBloodPressure(at("09:30"), 131, 85);
        ((SwipeRefreshLayout.OnRefreshListener) TestSupport.field(main.findViewById(R.id.swipe_refresh), "mListener")).onRefresh();
        idle();
        assertEquals("55%", text(main, R.id.tv_02));
        assertEquals("131/85", text(main, R.id.tv_blood));
        // Once connected, the 30 second reconnect toast that noBandFound expects must not appear.
        ShadowLooper.idleMainLooper(30, SECONDS);
        assertNotEquals("请重新连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noBandFound() {
        // With the band powered off the scan finds nothing, and the tile keeps showing the
        // connecting text.
        band.setPowered(false);
        MainActivity main = home(true);
        assertEquals("正在连接已绑设备", text(main, R.id.tv_device));
        // The reconnect toast fires at exactly 30 seconds: none after 29, present after one more.
        ShadowLooper.idleMainLooper(29, SECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, SECONDS);
        assertEquals("请重新连接", ShadowToast.getTextOfLatestToast());
        for (int id : new int[]{R.id.re_sleep, R.id.re_push, R.id.re_remind}) {
            // Reset before each tap so the toast checked comes from this tap and not an earlier
            // one.
            ShadowToast.reset();
            click(main, id);
            assertEquals("暂未绑定手环", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void uploadsSyncedReadings() throws Exception {
        // Today's readings must reach the server as rows for their day; a reading from the day
        // before is uploaded under its own day.
        band.addSteps(DAY, "07:30", 500, 400, 20000);
        band.addSteps(DAY, "10:05", 2600, 2000, 90000);
        band.addHeartRate(DAY, "10:05", 88);
        band.addHeartRate(DAY, "11:00", 95);
        band.addBloodPressure(at("09:40"), 121, 79);
        String before = LocalDate.parse(DAY).minusDays(1).toString();
        band.addSteps(before, "21:00", 7000, 5000, 300000);
        home(true);
        // fastjson accepts these unquoted keys and single quotes; kilo and kcal are strings while
        // step is a number, and JSONArray equality compares the types, so the server rows must
        // match that.
        JSONArray walks = JSON.parseArray("[{step:500,e_time:'07:30',kilo:'400',kcal:'20000'},{step:2600,e_time:'10:05',kilo:'2000',kcal:'90000'}]");
        JSONArray hearts = JSON.parseArray("[{heartbeat:88,check_time:'10:05'},{heartbeat:95,check_time:'11:00'}]");
        JSONArray bloods = JSON.parseArray("[{pressure_high:121,pressure_low:79,check_time:'09:40'}]");
        // Uploads run in the background, so the check repeats until all four queries match.
        TestSupport.idleUntil(() -> rows("getWalks?day=" + DAY).equals(walks) && rows("getHeartbeats?day=" + DAY).equals(hearts)
                && rows("getPressures?day=" + DAY).equals(bloods) && rows("getWalks?day=" + before).size() == 1);
    }

    @Test
    public void sleepTile() {
        MainActivity main = home(true);
        click(main, R.id.re_sleep);
        // Before any sleep is stored, the screen shows the no-data text.
        assertEquals("暂无数据", text(open(main, SleepActivity.class), R.id.tv_sleep_num));
        // The two records add up field by field: 120 plus 60 gives 180 minutes shown as 3小时0分钟,
        // 200 plus 100 gives 5 hours, 30 plus 10 gives 40 minutes, and the total 8 hours is 180
        // plus 300, leaving out the third sum.
        band.addSleep(120, 200, 30);
        band.addSleep(60, 100, 10);
        click(main, R.id.re_sleep);
        // Each tap builds a new SleepActivity, so this one reads the records added since the
        // first.
        SleepActivity sleep = open(main, SleepActivity.class);
        assertEquals(Arrays.asList("3小时0分钟", "5小时0分钟", "0小时40分钟", "8小时0分钟"),
                texts(sleep, R.id.tv_deep, R.id.tv_qian, R.id.tv_wake, R.id.tv_sleep_num));
    }

    @Test
    public void deviceSettingsShowBand() {
        // Only long-sit is switched on in the band, so its row shows the on text and the no-remind
        // row the off text, while the target shows the default 8000.
        band.getLongsit().setMode(SwithMode.ON);
        ConnectSettingActivity set = settings(home(true));
        assertEquals(Arrays.asList("W1 Band", SharedPrefUtil.getString("sysn_time"), "开启", "关闭", "8000"),
                texts(set, R.id.tv_device_name, R.id.tv_device_time, R.id.tv_long_sit, R.id.tv_no_remind, R.id.tv_target));
        // The shown time equals the sysn_time pref and starts with today's date and a space.
        assertTrue(text(set, R.id.tv_device_time).startsWith(DAY + " "));
    }

    @Test
    public void stepTarget() throws Exception {
        MainActivity main = home(true);
        ConnectSettingActivity set = settings(main);
        click(set, R.id.re_target_walk);
        // Wheel index 2 picks a 12000 target, which is written to the band and shown on both the
        // home ring and the settings row.
        TestSupport.wheels(set).get(0).setValue(2);
        click(set, R.id.tv_finish);
        assertEquals(12000, band.getTarget());
        View ring = main.findViewById(R.id.circle_progress_bar1);
        assertEquals(Arrays.asList(12000f, "目标12000"), Arrays.asList(TestSupport.field(ring, "maxValue"), TestSupport.field(ring, "unit")));
        assertEquals("12000", text(set, R.id.tv_target));
        // Reopening the picker selects index 2 again, so the picker starts from the current
        // target.
        click(set, R.id.re_target_walk);
        assertEquals(2, TestSupport.wheels(set).get(0).getValue());
    }

    @Test
    public void sitLongOnAndOff() throws Exception {
        ConnectSettingActivity set = settings(home(true));
        // Starts with the off icon because nothing switched long-sit on in the band.
        click(set, R.id.re_sit_long);
        SitLongActivity sit = open(set, SitLongActivity.class);
        assertEquals(R.mipmap.icon_off, icon(sit, R.id.iv_check));
        // Each tap flips the band's mode at once, while the icon is checked only after the looper
        // has been advanced.
        for (SwithMode mode : new SwithMode[]{SwithMode.ON, SwithMode.OFF}) {
            click(sit, R.id.iv_check);
            assertEquals(mode, band.getLongsit().getMode());
            assertTrue(((ProgressDialog) TestSupport.field(sit, "progressDialog")).isShowing()); // until the reply, 3 s on
            ShadowLooper.idleMainLooper(3, SECONDS);
            assertEquals(mode == SwithMode.ON ? R.mipmap.icon_on : R.mipmap.icon_off, icon(sit, R.id.iv_check));
        }
    }

    @Test
    public void doNotDisturb() {
        // Only the hours and the end minute are set, the start minute staying 0, which gives 22:00
        // and 07:30.
        band.getNotRemind().setStartHour((byte) 22);
        band.getNotRemind().setEndHour((byte) 7);
        band.getNotRemind().setEndMin((byte) 30);
        ConnectSettingActivity set = settings(home(true));
        click(set, R.id.re_wurao);
        DisturbActivity dnd = open(set, DisturbActivity.class);
        assertEquals(Arrays.asList("22:00", "07:30"), texts(dnd, R.id.tv_start_time, R.id.tv_end_time));
        // Switching on sends the shown times to the band together with the mode.
        click(dnd, R.id.iv_noremind);
        assertEquals(Arrays.asList(SwithMode.ON, 22, 0, 7, 30), notRemind());
        assertEquals(R.mipmap.icon_on, icon(dnd, R.id.iv_noremind));
        // The picked times reach the band, as the check after the next tap shows, along with the
        // off mode that tap sets.
        pickTime(dnd, R.id.re_start_time, 23, 15);
        pickTime(dnd, R.id.re_end_time, 6, 45);
        assertEquals(Arrays.asList("23:15", "06:45"), texts(dnd, R.id.tv_start_time, R.id.tv_end_time));
        click(dnd, R.id.iv_noremind);
        assertEquals(Arrays.asList(SwithMode.OFF, 23, 15, 6, 45), notRemind());
        assertEquals(R.mipmap.icon_off, icon(dnd, R.id.iv_noremind));
    }

    @Test
    public void unbind() throws Exception {
        MainActivity main = home(true);
        ConnectSettingActivity set = settings(main);
        // Unbinding clears the band's binding, the manager's device info and the is_band pref at
        // once, then after 3 seconds starts MainActivity.
        click(set, R.id.tv_not_band);
        assertFalse(band.isBound());
        assertNull(BluetoothWristManager.getInstance().getBleDevice().getDeviceInfo());
        assertFalse(SharedPrefUtil.getBoolean("is_band", true));
        ShadowLooper.idleMainLooper(3, SECONDS);
        Intent back = shadowOf(set).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // MainActivity is declared singleTask, so this start goes to the existing home screen,
        // which stays open while settings finishes.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        assertTrue(set.isFinishing());
        assertFalse(main.isFinishing());
        // With the binding gone, the device tile again leads to binding, and binding works a
        // second time.
        bindFromDeviceTile(main);
    }

    @Test
    public void messageSwitches() {
        MainActivity main = home(true);
        click(main, R.id.re_push);
        PushActivity push = open(main, PushActivity.class);
        ShadowToast.reset();
        EventBus.getDefault().post("close_sit_sucess"); // the sit-long screen's reply is no reply to this screen
        assertNull(ShadowToast.getTextOfLatestToast());
        // iv_wechat and iv_qq match the band's switches at index 2 and 3, as the checks below
        // show.
        int[] ids = {R.id.iv_call, R.id.iv_msg, R.id.iv_wechat, R.id.iv_qq};
        int on = R.mipmap.icon_on, off = R.mipmap.icon_off;
        assertEquals(Arrays.asList(off, off, off, off), icons(push, ids));
        click(push, R.id.iv_wechat);
        click(push, R.id.iv_qq);
        assertEquals(Arrays.asList(off, off, on, on), icons(push, ids));
        assertEquals(SwithMode.ON, band.getMsgSwitches().get(2).getMode());
        // A new PushActivity reads the switches again and shows the saved state.
        click(main, R.id.re_push);
        push = open(main, PushActivity.class);
        assertEquals(Arrays.asList(off, off, on, on), icons(push, ids));
        click(push, R.id.iv_qq);
        assertEquals(Arrays.asList(off, off, on, off), icons(push, ids));
        assertEquals(SwithMode.OFF, band.getMsgSwitches().get(3).getMode());
    }

    @Test
    public void alarms() {
        Alarm a = new Alarm();
        a.setHour(7);
        a.setMunite(15);
        a.setOpened(SwithMode.ON);
        a.setRepeat(new byte[]{1, 1, 1, 1, 1, 0, 0});
        // An existing alarm at 07:15, so the list starts with one row.
        band.getAlarms().add(a);
        MainActivity main = home(true);
        click(main, R.id.re_remind);
        RemindActivity list = open(main, RemindActivity.class);
        assertEquals(Arrays.asList("07:15"), rowTexts(list));
        click(list, R.id.toolbar_subtitle);
        AddRemindActivity add = open(list, AddRemindActivity.class);
        ((NumberPicker) add.findViewById(R.id.wheel_hour_picker)).setValue(6);
        ((NumberPicker) add.findViewById(R.id.wheel_minue_picker)).setValue(45);
        // Saving with no repeat day picked is refused with a toast and adds nothing to the band.
        click(add, R.id.toolbar_subtitle);
        assertEquals("请选择重复设置", ShadowToast.getTextOfLatestToast());
        assertEquals(1, band.getAlarms().size());
        RecyclerView days = add.findViewById(R.id.rv);
        // The day list has no children until it is measured and laid out, so layout runs before
        // getChildAt.
        layout(days);
        // Tapping rows 2 and 4 sets repeat bytes 2 and 4, giving [0, 0, 1, 0, 1, 0, 0].
        days.getChildAt(2).performClick();
        days.getChildAt(4).performClick();
        click(add, R.id.toolbar_subtitle);
        assertTrue(add.isFinishing());
        assertEquals(2, band.getAlarms().size());
        Alarm b = band.getAlarms().get(1);
        assertEquals(Arrays.asList(6, 45, SwithMode.ON, "[0, 0, 1, 0, 1, 0, 0]"), Arrays.asList(b.getHour(), b.getMunite(), b.getOpened(), Arrays.toString(b.getRepeat())));
        // The list screen, still open, shows the new alarm after the old one.
        assertEquals(Arrays.asList("07:15", "06:45"), rowTexts(list));
        RecyclerView rv = list.findViewById(R.id.rc_clock);
        // Switching off the first row writes OFF to the band's first alarm only and shows the
        // success toast; the row is laid out again before its icon is read.
        rv.getChildAt(0).findViewById(R.id.iv_switch).performClick();
        idle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        layout(rv);
        assertEquals(R.mipmap.icon_off, shadowOf(((ImageView) rv.getChildAt(0).findViewById(R.id.iv_switch)).getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList(SwithMode.OFF, SwithMode.ON), Arrays.asList(band.getAlarms().get(0).getOpened(), band.getAlarms().get(1).getOpened()));
    }

    /** Taps the device tile while no band is connected and binds the band the scanner lists. */
    private BondActivity bindFromDeviceTile(MainActivity main) {
        click(main, R.id.re_device);
        BondActivity bond = open(main, BondActivity.class);
        // Idling lets the scan list the band.
        idle();
        ListView list = bond.findViewById(R.id.lv_device);
        // Exactly one device is listed, the W1 Band, and tapping it binds.
        assertEquals(1, list.getCount());
        assertTrue(list.getItemAtPosition(0).toString().contains("W1 Band"));
        shadowOf(list).performItemClick(0);
        idle();
        assertTrue(band.isBound());
        assertTrue(SharedPrefUtil.getBoolean("is_band", false));
        // The bound band's address is stored under band_blue, the same pref that home(true) writes
        // directly.
        assertEquals(band.getAddress(), SharedPrefUtil.getString("band_blue"));
        return bond;
    }

    private List<Object> notRemind() {
        NotRemind n = band.getNotRemind();
        // The byte fields are cast to int so they equal the boxed Integer literals callers compare
        // with; a Byte never equals an Integer.
        return Arrays.asList(n.getOpened(), (int) n.getStartHour(), (int) n.getStartMin(), (int) n.getEndHour(), (int) n.getEndMin());
    }

    private ConnectSettingActivity settings(MainActivity main) {
        // On a bound home screen the device tile opens settings.
        click(main, R.id.re_device);
        return open(main, ConnectSettingActivity.class);
    }

    /**
     * Two-wheel time picker: the first wheel takes the hour, the second the minute, and tv_finish
     * confirms.
     */
    private static void pickTime(Activity a, int row, int hour, int minute) {
        click(a, row);
        List<NumberPicker> w = TestSupport.wheels(a);
        w.get(0).setValue(hour);
        w.get(1).setValue(minute);
        click(a, R.id.tv_finish);
    }

    /**
     * Lays the clock list out first so its rows exist, then reads each row's time text; only rows
     * placed within the 1080 by 1920 area are returned.
     */
    private static List<String> rowTexts(Activity a) {
        RecyclerView rv = a.findViewById(R.id.rc_clock);
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_time)).getText().toString());
        return out;
    }

    static void layout(View v) {
        // Measures and lays out at a fixed 1080 by 1920, enough for a RecyclerView to create its
        // visible children.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    private static long at(String time) {
        // Timestamp for DAY at an HH:mm time, so at("08:30") is today at 08:30.
        return TimeUtils.getTimeStamp(DAY + " " + time, "yyyy-MM-dd HH:mm");
    }

    private static JSONArray rows(String call) {
        // Reads data.rows from the reply of a user API call.
        return JSON.parseObject(TestSupport.getQuiet("api/user/" + call)).getJSONObject("data").getJSONArray("rows");
    }

    private static int icon(Activity a, int id) {
        // The resource id the icon's drawable was created from, which tells icon_on from icon_off.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static List<Integer> icons(Activity a, int... ids) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) out.add(icon(a, id));
        return out;
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(a, id));
        return out;
    }

    private MainActivity home(boolean bound) {
        // Binding prefs are written before the activity is built so MainActivity finds them on
        // start; the idle lets its start-up work finish.
        if (bound) {
            SharedPrefUtil.putBoolean("is_band", true);
            SharedPrefUtil.putString("band_blue", band.getAddress());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static void click(Activity a, int id) {
        // Unlike AccountTest's click, the result of performClick is not checked.
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        Intent i;
        // Skips started intents that lack a component or name another class, so other screens
        // started in between do not get in the way; running out fails with the no-screen message.
        do {
            i = shadowOf(from).getNextStartedActivity();
            assertNotNull("no " + cls.getSimpleName() + " started", i);
        } while (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()));
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
