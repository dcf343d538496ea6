// Stand-in for the band SDK (com.android.mltcode.blecorelib): one command packet.
package com.android.mltcode.blecorelib.cmd;

public class Command {
    public byte[] data;
    public String tag;

    public static Command newInstance() {
        return new Command();
    }
}
