// Stand-in for the band SDK (com.android.mltcode.blecorelib): encodes each command as an opcode byte followed by its payload bytes; StandInBand decodes them.
package com.android.mltcode.blecorelib.manager;

import com.android.mltcode.blecorelib.bean.Alarm;
import com.android.mltcode.blecorelib.bean.Longsit;
import com.android.mltcode.blecorelib.bean.MsgSwith;
import com.android.mltcode.blecorelib.bean.NotRemind;
import com.android.mltcode.blecorelib.mode.SwithMode;
import com.android.mltcode.blecorelib.mode.SyncDataMode;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class DataManager {
    static final int BIND = 1, UNBIND = 2, SYNC = 3, BATTERY = 4, TARGET_READ = 5, TARGET_WRITE = 6, COMBINATION = 7,
            SLEEP = 8, LONGSIT_READ = 9, LONGSIT_WRITE = 10, NOTREMIND_READ = 11, NOTREMIND_WRITE = 12, MSG_READ = 13,
            MSG_WRITE = 14, ALARM_READ = 15, ALARM_CLEAR = 16, ALARM_ADD = 17, HEART_CHECK = 18, BLOOD_CHECK = 19;
    /** Bit of a combination read that asks for blood pressure. */
    static final int COMBINATION_BLOOD = 8;

    private static byte[] op(int op, byte[] tail, int... payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(op);
        for (int b : payload) out.write(b);
        if (tail != null) out.write(tail, 0, tail.length);
        return out.toByteArray();
    }

    public static byte[] getBindDeviceBytes(String userId, String mac, boolean flag) { return op(BIND, null); }

    public static byte[] getUnBindDeviceBytes(boolean a, boolean b) { return op(UNBIND, null); }

    public static byte[] getSyncRealdateBytes(SyncDataMode mode, boolean b) { return op(SYNC, null, mode.ordinal()); }

    public static byte[] getBatteryBytes(boolean b) { return op(BATTERY, null); }

    public static byte[] getReadSportTargetBytes(boolean b) { return op(TARGET_READ, null); }

    public static byte[] getWriteSportTargetBytes(int target, boolean b) {
        return op(TARGET_WRITE, ByteBuffer.allocate(4).putInt(target).array());
    }

    public static byte[] getCombinationDataBytes(int types, boolean b) { return op(COMBINATION, null, types); }

    public static byte[] getSleepBytes(boolean b) { return op(SLEEP, null); }

    public static byte[] getReadLongsitBytes(boolean b) { return op(LONGSIT_READ, null); }

    public static byte[] getSettingLongsitBytes(Longsit l, boolean b) {
        return op(LONGSIT_WRITE, l.getRepeat(), l.getDuration(), l.getStartHour(), l.getStartMin(), l.getEndHour(), l.getEndMin(), l.getMode().ordinal());
    }

    public static byte[] getReadNotremindBytes(boolean b) { return op(NOTREMIND_READ, null); }

    public static byte[] getNotremindBytes(NotRemind n, boolean b) {
        return op(NOTREMIND_WRITE, null, n.getOpened().ordinal(), n.getStartHour(), n.getStartMin(), n.getEndHour(), n.getEndMin());
    }

    public static byte[] getMsgSwitchStateBytes(boolean b) { return op(MSG_READ, null); }

    public static byte[] getMessagePushSwitchBytes(ArrayList<MsgSwith> list, boolean b) {
        byte[] pairs = new byte[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            pairs[2 * i] = (byte) list.get(i).getType().ordinal();
            pairs[2 * i + 1] = (byte) list.get(i).getMode().ordinal();
        }
        return op(MSG_WRITE, pairs);
    }

    public static byte[] getReadAlarmInfoBytes(boolean b) { return op(ALARM_READ, null); }

    /** The whole alarm list: a clear packet, then one packet per alarm. */
    public static ArrayList<byte[]> getWriteAlarmInfoBytes(List<Alarm> alarms, boolean b) {
        ArrayList<byte[]> packets = new ArrayList<>();
        packets.add(op(ALARM_CLEAR, null));
        for (Alarm a : alarms) packets.add(op(ALARM_ADD, a.getRepeat(), a.getType(), a.getHour(), a.getMunite(), a.getOpened().ordinal()));
        return packets;
    }

    public static byte[] getCheckHeartRateBytes(SwithMode mode, boolean b) { return op(HEART_CHECK, null, mode.ordinal()); }

    public static byte[] getCheckBloodPressureBytes(SwithMode mode, boolean b) { return op(BLOOD_CHECK, null, mode.ordinal()); }
}
