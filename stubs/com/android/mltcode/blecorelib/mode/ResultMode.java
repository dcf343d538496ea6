// Stand-in for the band SDK (com.android.mltcode.blecorelib): bind result.
package com.android.mltcode.blecorelib.mode;

public enum ResultMode { SUCCESS, WAIT }
