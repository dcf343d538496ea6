// Stand-in for the band SDK (com.android.mltcode.blecorelib): sport kinds.
package com.android.mltcode.blecorelib.mode;

public enum SportMode { WALK }
