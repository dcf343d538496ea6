/*
 * Static helpers for text fields that keep no state: toggling password visibility, swapping a
 * label for an editable field, and null-to-empty and trimming conversions. Two hit tests tell
 * whether a touch falls outside an input so the caller can hide the keyboard. showPassword relies
 * on isNull, which relies on replace(String); the other methods stand alone.
 */
package com.teldavio.watch.utils;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class EditTextUtil {

    /**
     * A blank field shows the given toast instead of toggling. Otherwise the field's current
     * transformation decides the direction, and showpass is selected exactly when the text is
     * visible.
     */
    public static void showPassword(EditText editText_password,ImageButton showpass,Context context,String toast){
	    if (!isNull(editText_password)) {
			// Read from the field being toggled, so one field's state does not carry over to
			// another field or screen.
			boolean isHidden = editText_password.getTransformationMethod() instanceof PasswordTransformationMethod;
			if (isHidden) {
				// 显示密码
				editText_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				showpass.setSelected(true);
			} else {
				// 隐藏密码
				editText_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
				showpass.setSelected(false);
			}
			editText_password.postInvalidate();
			// 切换后将EditText光标置于末尾
			CharSequence charSequence = editText_password.getText();
			if (charSequence instanceof Spannable) {
				Spannable spanText = (Spannable) charSequence;
				Selection.setSelection(spanText, charSequence.length());
			}
		} else {
			Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
		}
    }

	/**
	 *TextView和EditTexet的切换显示
	 * @param isShow
	 * @param textView
	 * @param editText
     */
	public static void editTvNEt(boolean isShow,TextView textView,EditText editText){
		// true shows the EditText, focuses it and toggles the soft keyboard; false shows the
		// TextView and hides the field, leaving the keyboard as it is.
		if(isShow){
			textView.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			editText.requestFocus();
			InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		}else{
			textView.setVisibility(View.VISIBLE);
			editText.setVisibility(View.GONE);
		}
	}

	/**
	 * 判断EditText是否为空
	 * @param edit
	 * @return
	 */

	public static boolean isNull(EditText edit) {
		// Trims first, so a field holding only spaces counts as empty.
		return TextUtils.isEmpty(replace(edit.getText().toString().trim()));
	}

	/**
	 * 替换EditText中不合法输入字符
	 * @param edit
	 * @param regularexpression  正则表达式
	 * @return
	 */
	public static String toRegularExpression( EditText edit,String regularexpression){
		// A null field or an empty pattern yields ""; otherwise every match of the pattern is
		// removed, e.g. pattern [^0-9] turns "a1b2" into "12".
		if(edit==null||TextUtils.isEmpty(regularexpression))
		return "";
		return replace(edit.getText().toString()).replaceAll(regularexpression, "");

	}
	/**
	 * null转为空字符串
	 * @param str
	 * @return
	 */
	public static String replace(String str){
		// Maps null and "" to "" and returns any other string unchanged.
		return !TextUtils.isEmpty(str)?str:"";
	}
	/**
	 * 去空格
	 * @param edit
	 * @return
	 */
	public static String replace(EditText edit){

		// Returns the trimmed text, so "  ab " becomes "ab".
		String str=edit.getText().toString().trim();
		return !TextUtils.isEmpty(str)?str:"";
	}


	/**
	 * 点击EditText以外区域隐藏键盘
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isShouldHideInput(View v, MotionEvent event) {
		// Only an EditText can give true; null or any other view gives false. The touch is
		// compared, with strict bounds, to the field's rectangle in window coordinates.
		if (v != null && (v instanceof EditText)) {
			Log.e("status1ID","我操i");
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			// Edges count as outside: with left 40 and width 600, right is 640, so a touch at x =
			// 640 returns true.
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * 点击EditText上方区域隐藏键盘
	 * @param v
	 * @param event
	 * @return
	 */
	public static boolean isShouldHideInput2(View v, MotionEvent event) {
		// Checks only the vertical position: a touch below the field's top edge, at any x, keeps
		// the keyboard, and one at or above it returns true.
		if (v != null && (v instanceof EditText)) {
			Log.e("status1ID","我操i");
			int[] leftTop = {0, 0};
			//获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			Log.e("status1ID",event.getY()+"我操i"+top+"======"+bottom);
			if (event.getY() > top
					) {
				// 点击的是输入框顶部以下区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

}
