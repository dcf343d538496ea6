/*
 * Scans for bands and lists each one once, keeping the scan results and the list rows in the same
 * order. Tapping a row stops scanning, remembers that band's address and starts the connect with a
 * progress dialog. The outcome arrives later as a BlueEven on the main thread; success stores the
 * bound flag and address and closes the screen. Leaving the screen unregisters the event handler
 * and stops the scanner.
 */
package com.teldavio.watch.bottom.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.evens.BlueEven;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.android.mltcode.blecorelib.listener.WristScannerListener;
import com.android.mltcode.blecorelib.manager.BluetoothWristManager;
import com.android.mltcode.blecorelib.scanner.ExtendedBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Band binding: lists the bands the scanner finds; picking one connects it. MainActivity binds
 * the connected band and posts BlueEven with the result.
 */
public class BondActivity extends BaseActivity implements WristScannerListener {

    @BindView(R.id.lv_device)
    ListView lv_device;

    /**
     * Kept in step with the adapter's rows: both are appended together, so a tapped row position
     * indexes the matching device.
     */
    private final List<ExtendedBluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The address of the band last tapped, saved when the connect starts and written to
     * preferences only after the success event.
     */
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens after super.onCreate, so initViews has already started the scanner
        // by this point.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bond;
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("绑定手环");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lv_device.setAdapter(adapter);
        lv_device.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scanning is stopped before connecting, so no new rows arrive while the connect
                // runs.
                BluetoothWristManager.getInstance().stopWristScanner();
                ExtendedBluetoothDevice device = devices.get(position);
                address = device.device.getAddress();
                showDialog2("正在连接");
                device.connect();
            }
        });
        // Scanning starts as soon as the views are set up, with no filter argument.
        BluetoothWristManager.getInstance().startWristScanner(null, this);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onScanSuccess(ExtendedBluetoothDevice device) {
        // Scan results can arrive off the main thread; the list and adapter are only changed on
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A device whose address is already listed is ignored, so repeated scan results
                // add one row per band.
                for (ExtendedBluetoothDevice d : devices) {
                    if (d.device.getAddress().equals(device.device.getAddress())) {
                        return;
                    }
                }
                devices.add(device);
                // The row text is the device name and its address on a second line.
                adapter.add(device.name + "\n" + device.device.getAddress());
            }
        });
    }

    @Override
    public void onScanFailure(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCustomToast("搜索失败");
            }
        });
    }

    @Override
    public void onScannerStatus(WristScannerListener.ScannerStatus scannerStatus) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlueEven(BlueEven even) {
        // Status 2 hides the dialog, stores is_band true and the tapped address under band_blue,
        // then closes the screen.
        if (even.getStatus() == 2) {
            hideDialog2();
            SharedPrefUtil.putBoolean("is_band", true);
            SharedPrefUtil.putString("band_blue", address);
            showCustomToast("绑定成功");
            finish();
        } else if (even.getStatus() == 3) {
            hideDialog2();
            showCustomToast("绑定失败");
        }
    }

    @Override
    protected void onDestroy() {
        // After destruction the screen no longer receives BlueEven, and scanning stops even when
        // no row was tapped.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BluetoothWristManager.getInstance().stopWristScanner();
    }
}
