// Stand-in for the band itself (used with the band SDK stand-in): decodes DataManager's bytes and answers from its state; runs and tests set its readings here.
package com.android.mltcode.blecorelib.manager;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.BatteryBean;
import com.android.mltcode.blecorelib.bean.BindResult;
import com.android.mltcode.blecorelib.bean.BloodPressure;
import com.android.mltcode.blecorelib.bean.Heartrate;
import com.android.mltcode.blecorelib.bean.HeartrateBean;
import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.bean.SleepBean;
import com.android.mltcode.blecorelib.bean.Sports;
import com.android.mltcode.blecorelib.bean.SportsBean;
import com.android.mltcode.blecorelib.bean.SyncStatusBean;
import com.android.mltcode.blecorelib.mode.CallbackMode;
import com.android.mltcode.blecorelib.mode.MessageMode;
import com.android.mltcode.blecorelib.mode.ResultMode;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncDataMode;
import com.android.mltcode.blecorelib.mode.SyncStatusMode;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StandInBand {
    private static StandInBand band = new StandInBand();
    IBleDevice link;
    private String address = "C4:7C:8D:6A:3E:21", name = "W1 Band";
    private boolean powered = true, bound;
    private int battery = 100, target = 8000, heartNow, highNow, lowNow;
    private long clock;
    private Longsit longsit = new Longsit();
    private NotRemind notRemind = new NotRemind();
    private final Map<MessageMode, SwithMode> msg = new EnumMap<>(MessageMode.class);
    private List<Alarm> alarms = new ArrayList<>();
    private final TreeMap<String, TreeMap<String, Sports>> steps = new TreeMap<>();
    private final TreeMap<String, TreeMap<String, Heartrate>> hearts = new TreeMap<>();
    private final List<BloodPressure> bloods = new ArrayList<>();
    private final List<int[]> sleeps = new ArrayList<>();

    public static StandInBand get() { return band; }

    public static void reset() { band = new StandInBand(); }

    public String getAddress() { return address; }
    public String getName() { return name; }
    public boolean isPowered() { return powered; }

    /** Switching off drops a live link. */
    public void setPowered(boolean powered) {
        this.powered = powered;
        if (!powered) dropLink();
    }

    private void dropLink() {
        if (link != null) link.disconnect();
        link = null;
    }

    public void setBattery(int percent) { battery = percent; }

    /** Sets the band's own clock, which stamps its measurements (0: this machine's time). */
    public void setClock(long time) { clock = time; }

    /** A day's ("yyyy-MM-dd") cumulative step, distance (m) and calorie (cal) counts at a time ("HH:mm"). */
    public void addSteps(String date, String time, int step, int distance, int calorie) {
        steps.computeIfAbsent(date, d -> new TreeMap<>()).put(time, new Sports(time, step, distance, calorie));
    }

    public void addHeartRate(String date, String time, int bpm) {
        hearts.computeIfAbsent(date, d -> new TreeMap<>()).put(time, new Heartrate(time, bpm));
    }

    public void addBloodPressure(long timestamp, int high, int low) { bloods.add(new BloodPressure(timestamp, high, low)); }

    /** One sleep record, in minutes. */
    public void addSleep(int deep, int light, int awake) { sleeps.add(new int[]{deep, light, awake}); }

    /** What the next heart-rate measurement reads (0: nothing). */
    public void setCurrentHeartRate(int bpm) { heartNow = bpm; }

    /** What the next blood-pressure measurement reads (0: nothing). */
    public void setCurrentBloodPressure(int high, int low) {
        highNow = high;
        lowNow = low;
    }

    public boolean isBound() { return bound; }
    public int getTarget() { return target; }
    public Longsit getLongsit() { return longsit; }
    public NotRemind getNotRemind() { return notRemind; }
    public List<Alarm> getAlarms() { return alarms; }

    public List<MsgSwith> getMsgSwitches() {
        List<MsgSwith> list = new ArrayList<>();
        for (MessageMode m : MessageMode.values()) {
            MsgSwith s = new MsgSwith();
            s.setType(m);
            s.setMode(msg.getOrDefault(m, SwithMode.OFF));
            list.add(s);
        }
        return list;
    }

    private static String format(String pattern, long time) { return new SimpleDateFormat(pattern).format(new Date(time)); }

    /** Newest first. */
    private List<BloodPressure> bloodList() {
        List<BloodPressure> list = new ArrayList<>(bloods);
        list.sort((a, b) -> Long.compare(b.getTimestamps(), a.getTimestamps()));
        return list;
    }

    /** Decodes one packet, updates the state and returns the replies in order. */
    List<Callback> receive(byte[] d) {
        List<Callback> out = new ArrayList<>();
        long now = clock > 0 ? clock : System.currentTimeMillis();
        switch (d[0]) {
            case DataManager.BIND:
                bound = true;
                out.add(new Callback(CallbackMode.BIND_RESULT, new BindResult(ResultMode.SUCCESS)));
                break;
            case DataManager.UNBIND:
                bound = false;
                dropLink();
                break;
            case DataManager.SYNC:
                if (d[1] != SyncDataMode.ALL.ordinal()) break;
                int types = (steps.isEmpty() ? 0 : 1) | (sleeps.isEmpty() ? 0 : 2) | (hearts.isEmpty() ? 0 : 4);
                out.add(new Callback(CallbackMode.SYSNC_STATUS, new SyncStatusBean(SyncStatusMode.START, types)));
                for (Map.Entry<String, TreeMap<String, Sports>> e : steps.entrySet())
                    out.add(new Callback(CallbackMode.SPORTS_DATA, new SportsBean(e.getKey(), new ArrayList<>(e.getValue().values()))));
                for (Map.Entry<String, TreeMap<String, Heartrate>> e : hearts.entrySet())
                    out.add(new Callback(CallbackMode.HEART_RATE, new HeartrateBean(e.getKey(), new ArrayList<>(e.getValue().values()))));
                if (!sleeps.isEmpty()) out.add(new Callback(CallbackMode.SLEEP_DATA, new SleepBean(new ArrayList<>(sleeps))));
                out.add(new Callback(CallbackMode.SYSNC_STATUS, new SyncStatusBean(SyncStatusMode.FINISH, types)));
                break;
            case DataManager.BATTERY:
                out.add(new Callback(CallbackMode.BATTERY, new BatteryBean(battery)));
                break;
            case DataManager.TARGET_READ:
                out.add(new Callback(CallbackMode.STEP_TARGET, target));
                break;
            case DataManager.TARGET_WRITE:
                target = ByteBuffer.wrap(d, 1, 4).getInt();
                break;
            case DataManager.COMBINATION:
                if ((d[1] & DataManager.COMBINATION_BLOOD) != 0) out.add(new Callback(CallbackMode.BLOOD_PRESSURE, bloodList()));
                break;
            case DataManager.SLEEP:
                out.add(new Callback(CallbackMode.SLEEP_DATA, new SleepBean(new ArrayList<>(sleeps))));
                break;
            case DataManager.LONGSIT_READ:
                out.add(new Callback(CallbackMode.LONG_SIT, longsit));
                break;
            case DataManager.LONGSIT_WRITE:
                longsit = new Longsit();
                longsit.setDuration(d[1] & 0xFF);
                longsit.setStartHour(d[2]);
                longsit.setStartMin(d[3]);
                longsit.setEndHour(d[4]);
                longsit.setEndMin(d[5]);
                longsit.setMode(SwithMode.values()[d[6]]);
                longsit.setRepeat(Arrays.copyOfRange(d, 7, d.length));
                break;
            case DataManager.NOTREMIND_READ:
                out.add(new Callback(CallbackMode.NOT_REMIND, notRemind));
                break;
            case DataManager.NOTREMIND_WRITE:
                notRemind = new NotRemind();
                notRemind.setOpened(SwithMode.values()[d[1]]);
                notRemind.setStartHour(d[2]);
                notRemind.setStartMin(d[3]);
                notRemind.setEndHour(d[4]);
                notRemind.setEndMin(d[5]);
                break;
            case DataManager.MSG_READ:
                out.add(new Callback(CallbackMode.MSG_SWITCH, getMsgSwitches()));
                break;
            case DataManager.MSG_WRITE:
                for (int i = 1; i + 1 < d.length; i += 2) msg.put(MessageMode.values()[d[i]], SwithMode.values()[d[i + 1]]);
                break;
            case DataManager.ALARM_READ:
                out.add(new Callback(CallbackMode.CLOCK, new ArrayList<>(alarms)));
                break;
            case DataManager.ALARM_CLEAR:
                alarms = new ArrayList<>();
                break;
            case DataManager.ALARM_ADD:
                Alarm a = new Alarm();
                a.setType(d[1]);
                a.setHour(d[2]);
                a.setMunite(d[3]);
                a.setOpened(SwithMode.values()[d[4]]);
                a.setRepeat(Arrays.copyOfRange(d, 5, d.length));
                alarms.add(a);
                break;
            case DataManager.HEART_CHECK:
                if (d[1] != SwithMode.ON.ordinal()) break;
                List<Heartrate> rates = new ArrayList<>();
                if (heartNow > 0) {
                    String time = format("HH:mm", now);
                    addHeartRate(format("yyyy-MM-dd", now), time, heartNow);
                    rates.add(new Heartrate(time, heartNow));
                }
                out.add(new Callback(CallbackMode.HEART_RATE, new HeartrateBean(format("yyyy-MM-dd", now), rates)));
                break;
            case DataManager.BLOOD_CHECK:
                if (d[1] != SwithMode.ON.ordinal()) break;
                List<BloodPressure> reading = new ArrayList<>();
                if (highNow > 0) {
                    reading.add(new BloodPressure(now, highNow, lowNow));
                    bloods.add(reading.get(0));
                }
                out.add(new Callback(CallbackMode.BLOOD_PRESSURE, reading));
                break;
        }
        return out;
    }
}
