// Stand-in for the band SDK (com.android.mltcode.blecorelib): the handler a reply comes from.
package com.android.mltcode.blecorelib.imp;

public interface CmdHandler {
}
