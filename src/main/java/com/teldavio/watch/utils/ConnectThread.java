package com.teldavio.watch.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

/**
 * Opens an RFCOMM connection to one device on its own thread, because connect blocks.
 */
public class ConnectThread extends Thread {
    private BluetoothAdapter mBluetoothAdapter;
    private final BluetoothSocket mmSocket;
    private final BluetoothDevice mmDevice;

    public ConnectThread(BluetoothDevice device, BluetoothAdapter m) {
        // Use a temporary object that is later assigned to mmSocket
        // because mmSocket is final
        BluetoothSocket tmp = null;
        mmDevice = device;
        mBluetoothAdapter =m;//把全局的mBluetoothAdapter值赋值到类里面的mBluetoothAdapter
        // Get a BluetoothSocket to connect with the given BluetoothDevice
        try {
            // Serial port profile UUID
            tmp = device.createRfcommSocketToServiceRecord(
                    UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        } catch (IOException e) { }
        // Stays null if creating the socket threw. run and cancel then have nothing to do.
        mmSocket = tmp;
    }
    /**
     * Discovery is stopped first because an ongoing scan slows the connection attempt. The adapter
     * passed in must not be null.
     */
    public void run() {
        // Cancel discovery before connecting
        mBluetoothAdapter.cancelDiscovery();
        if (mmSocket == null) {
            return;
        }

        try {
            // Connect the device through the socket. This will block
            // until it succeeds or throws an exception
            mmSocket.connect();
        } catch (IOException connectException) {
            // Unable to connect; close the socket and get out
            try {
                mmSocket.close();
            } catch (IOException closeException) { }
            // On failure the socket is closed and the thread ends. On success the socket stays
            // open and run returns.
            return;
        }
    }

    /** Will cancel an in-progress connection, and close the socket */
    public void cancel() {
        if (mmSocket == null) {
            return;
        }
        try {
            mmSocket.close();
        } catch (IOException e) { }
    }
}
