// Stand-in for the band SDK (com.android.mltcode.blecorelib): sync status.
package com.android.mltcode.blecorelib.mode;

public enum SyncStatusMode { START, FINISH }
