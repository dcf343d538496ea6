// Stand-in for the band SDK (com.android.mltcode.blecorelib): message kinds.
package com.android.mltcode.blecorelib.mode;

public enum MessageMode { CALL, SMSS, WETCHAT, QQ }
