// Stand-in for the band SDK (com.android.mltcode.blecorelib): on/off switch.
package com.android.mltcode.blecorelib.mode;

public enum SwithMode { ON, OFF }
