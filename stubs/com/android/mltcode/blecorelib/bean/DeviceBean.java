// Stand-in for the band SDK (com.android.mltcode.blecorelib): the connected band's info.
package com.android.mltcode.blecorelib.bean;

public class DeviceBean {
    private final String name;

    public DeviceBean(String name) {
        this.name = name;
    }

    public String getName() { return name; }
}
