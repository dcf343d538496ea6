package com.teldavio.watch.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldavio.watch.MainActivity;
import com.teldavio.watch.R;
import com.teldavio.watch.bottom.mine.EditInfoActivity;

/**
 * Profile completion after the first login of a new account: the edit screen, whose upload view
 * saves the profile (as the title bar's save does) and then goes on to the home screen.
 */
public class ImproveInfoActivity extends EditInfoActivity {

    @Override
    protected void initViews() {
        super.initViews();
        getToolbarTitle().setText("完善资料");
        ((TextView) findViewById(R.id.tv_upload)).setText("完成");
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_upload) {
            getSubTitle().performClick();
        } else {
            super.onViewClicked(view);
        }
    }

    @Override
    protected void onSaved() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
