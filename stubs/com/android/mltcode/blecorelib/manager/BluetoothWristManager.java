// Stand-in for the band SDK (com.android.mltcode.blecorelib): entry point; initialize makes the IBleDevice, the scanner finds the StandInBand while it is powered.
package com.android.mltcode.blecorelib.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.mltcode.blecorelib.listener.InitializeListener;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;

public class BluetoothWristManager {
    private static final BluetoothWristManager INSTANCE = new BluetoothWristManager();
    private IBleDevice device;
    private WristScannerListener scanListener;

    public static BluetoothWristManager getInstance() { return INSTANCE; }

    /** Picks the OTA server; the stand-in has none. */
    public void setDevelopmentEnvironment(boolean development) {
    }

    public void initialize(Context context, String appId, String appSecret, InitializeListener listener) {
        device = new IBleDevice();
        listener.onInitializeSuccess();
    }

    public IBleDevice getBleDevice() { return device; }

    /** Reports the band once, on the main thread, if it is powered and its name contains the filter (null: any). */
    public void startWristScanner(String nameFilter, WristScannerListener listener) {
        scanListener = listener;
        listener.onScannerStatus(WristScannerListener.ScannerStatus.SCANNING);
        new Handler(Looper.getMainLooper()).post(() -> {
            StandInBand band = StandInBand.get();
            if (scanListener == listener && band.isPowered() && (nameFilter == null || band.getName().contains(nameFilter))) {
                listener.onScanSuccess(new ExtendedBluetoothDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(band.getAddress()),
                        band.getName(), -50, band.isBound()));
            }
        });
    }

    public void stopWristScanner() {
        if (scanListener != null) scanListener.onScannerStatus(WristScannerListener.ScannerStatus.STOPPED);
        scanListener = null;
    }
}
