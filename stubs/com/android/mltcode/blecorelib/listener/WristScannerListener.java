// Stand-in for the band SDK (com.android.mltcode.blecorelib): scan results.
package com.android.mltcode.blecorelib.listener;

import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;

public interface WristScannerListener {
    enum ScannerStatus { SCANNING, STOPPED }

    void onScanSuccess(ExtendedBluetoothDevice device);

    void onScanFailure(String msg);

    void onScannerStatus(ScannerStatus status);
}
