// Stand-in for the band SDK (com.android.mltcode.blecorelib): sync modes.
package com.android.mltcode.blecorelib.mode;

public enum SyncDataMode { CLOSE, ALL }
