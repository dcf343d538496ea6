/*
 * Runs one fixed startup order for every screen: layout, back view, view binding, registration,
 * then the subclass's initViews and updateViews. Subclasses supply the layout id and the two
 * hooks, and get title lookups, status bar colors, one reusable progress dialog and toast helpers.
 * On destroy the dialog is closed and the screen leaves ActivityHelper.
 */
package com.teldavio.watch.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.teldavio.watch.R;
import com.teldavio.watch.utils.ActivityHelper;
import com.teldavio.watch.utils.PhoneUtils;

/**
 * Base of every screen: sets the layout, wires the title bar's back view, binds the views and
 * keeps the screen in ActivityHelper until it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The runtime subclass's simple name, so each screen has its own tag without overriding.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Created lazily on the first showDialog2 and reused afterwards, so one screen never stacks
     * two progress dialogs.
     */
    private ProgressDialog progressDialog;

    protected abstract int attachLayoutRes();

    protected abstract void initViews();

    protected abstract void updateViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first; the back lookup and view binding below search the inflated
        // views.
        setContentView(attachLayoutRes());
        View back = findViewById(R.id.iv_back);
        // Layouts without an iv_back view are allowed; the back button is simply not wired for
        // them.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Binding runs before initViews, so annotated fields are ready when subclasses use them in
        // initViews.
        ButterKnife.bind(this);
        ActivityHelper.getInstance().addActivity(this);
        // initViews always runs before updateViews, and both run inside super.onCreate, before any
        // code a subclass puts after that call.
        initViews();
        updateViews();
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog still showing so it is not left attached to a destroyed window.
        hideDialog2();
        ActivityHelper.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Returns null when the layout has no toolbar_title view, so callers need the view in their
     * layout.
     */
    protected TextView getToolbarTitle() {
        return findViewById(R.id.toolbar_title);
    }

    protected TextView getSubTitle() {
        return findViewById(R.id.toolbar_subtitle);
    }

    /** Lets the layout draw under a transparent status bar. */
    protected void setTranslucentImage() {
        // The layout flags extend content behind the status bar and keep the insets stable; the
        // status bar color is then made transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    protected void setStatusBar(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Reuses the existing dialog and only changes its message, so repeated calls update one
     * dialog.
     */
    protected void showDialog2(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Safe to call before any dialog exists or when it is already hidden; both cases do nothing.
     */
    protected void hideDialog2() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void showCustomToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected boolean checkIsNotNull(String text) {
        return PhoneUtils.checkIsNotNull(text);
    }
}
