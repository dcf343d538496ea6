// Stand-in for the band SDK (com.android.mltcode.blecorelib): reply kinds.
package com.android.mltcode.blecorelib.mode;

public enum CallbackMode { BATTERY, STEP_TARGET, BLOOD_PRESSURE, HEART_RATE, SPORTS_DATA, SLEEP_DATA, CLOCK, MSG_SWITCH, LONG_SIT, NOT_REMIND, SYSNC_STATUS, BIND_RESULT }
