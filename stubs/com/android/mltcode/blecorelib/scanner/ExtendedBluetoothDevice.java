// Stand-in for the band SDK (com.android.mltcode.blecorelib): a scan result; connect() links the IBleDevice to it.
package com.android.mltcode.blecorelib.scanner;

import android.bluetooth.BluetoothDevice;

import com.android.mltcode.blecorelib.manager.BluetoothWristManager;

public class ExtendedBluetoothDevice {
    public BluetoothDevice device;
    public String name;
    public int rssi;
    public boolean isBonded;

    public ExtendedBluetoothDevice(BluetoothDevice device, String name, int rssi, boolean isBonded) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.isBonded = isBonded;
    }

    public void connect() {
        BluetoothWristManager.getInstance().getBleDevice().connect(device.getAddress());
    }
}
