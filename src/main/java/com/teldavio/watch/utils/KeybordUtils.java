/*
 * Soft keyboard helpers: force it open or closed for a given EditText, and two ways to judge
 * whether it is showing. isSoftInputShow asks the input method manager, while isSoftShowing
 * measures how much of the window stays visible.
 */
package com.teldavio.watch.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeybordUtils {

    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Requests the keyboard for the field, then toggles it with forced-show flags.
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // 显示键盘
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // 关闭软键盘
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 判断软键盘是否弹出
     *
     * @param act
     * @return
     */
    public static boolean isSoftInputShow(Activity act) {
        // 判断view是否为空
        View view = act.getWindow().peekDecorView();
        if (view != null) {
            // True when the input method is active and the window has a focused view; a window
            // with no decor view yet gives false.
            InputMethodManager inputmanger = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // 输入法处于活动状态且当前有焦点view
            return inputmanger.isActive() && act.getWindow().getCurrentFocus() != null;
        }
        return false;
    }


    /**
     * 判断软件盘是否显示
     */
    public static boolean isSoftShowing(Activity act) {
        //获取当前屏幕内容的高度
        int screenHeight = act.getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Counts as open when the visible frame ends above two thirds of the decor height: with a
        // 1920-pixel decor the limit is 1280, so a visible bottom of 1100 gives true.
        return screenHeight * 2 / 3 > rect.bottom;
    }


}
