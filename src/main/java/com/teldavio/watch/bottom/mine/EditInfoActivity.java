/*
 * Lets the signed-in user view and edit their profile, and also offers a sign-out dialog.
 * initViews calls getUserInfo, which fills the form from the server and seeds the height and
 * weight fields. The pickers and the avatar chooser then change the labels and the shared fields:
 * height, weight, birthdayTime, selectList and is_mo_he. When the toolbar subtitle is tapped, the
 * trimmed nickname is checked first. If a new avatar was chosen, the flow goes through UpLoadPic
 * before saveInfo, so the uploaded URL is in headUrl when saveInfo builds its request; otherwise
 * saveInfo runs directly.
 */
package com.teldavio.watch.bottom.mine;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldavio.watch.R;
import com.teldavio.watch.base.BaseActivity;
import com.teldavio.watch.entiy.LoginBean;
import com.teldavio.watch.entiy.UploadBean;
import com.teldavio.watch.entiy.UploadInfoBean;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.ui.login.LoginActivity;
import com.teldavio.watch.utils.ActivityHelper;
import com.teldavio.watch.utils.KeybordUtils;
import com.teldavio.watch.utils.PhoneUtils;
import com.teldavio.watch.utils.PhotoSelectUtils;
import com.teldavio.watch.utils.ProvideDataUtils;
import com.teldavio.watch.utils.SharedPrefUtil;
import com.teldavio.watch.utils.TimeUtils;
import com.teldavio.watch.utils.imageload.ImageLoaderV4;
import com.teldavio.watch.views.CustomRoundAngleImageView;
import com.teldavio.watch.views.dialogview.BottomListDialog;
import com.teldavio.watch.views.dialogview.OnClickPositionListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ninetripods.sydialoglib.IDialog;
import com.ninetripods.sydialoglib.SYDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observer;

/**
 * Screen behind R.layout.activity_edit. Its labels double as the source for the education, job and
 * gender values that saveInfo sends.
 */
public class EditInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    public CustomRoundAngleImageView iv_head;
    @BindView(R.id.tv_age)
    public TextView tv_age;
    @BindView(R.id.tv_sex)
    public TextView tv_sex;
    @BindView(R.id.tv_height)
    public TextView tv_height;
    @BindView(R.id.tv_weight)
    public TextView tv_weight;
    @BindView(R.id.tv_education)
    public TextView tv_education;
    @BindView(R.id.tv_job)
    public TextView tv_job;
    @BindView(R.id.ed_nickname)
    public EditText ed_nickname;
    /**
     * Options picker rebuilt on every showLabel call. The custom layout's buttons reach it through
     * this field, so it must be assigned before those buttons are tapped.
     */
    private OptionsPickerView pvCustomOptions;
    private OptionsPickerView pvCustomOptions2;
    /**
     * Birthday picker, rebuilt by initCustomTimePicker each time the age label is tapped and shown
     * straight after.
     */
    private TimePickerView pvCustomTime;
    private String sexId = "";//1男 2女
    /**
     * Numeric height without the "cm" unit. It is set by getUserInfo or by the height picker and
     * sent as-is by saveInfo.
     */
    private String height = "";
    /**
     * Numeric weight without the "Kg" unit, filled the same way as height and sent by saveInfo.
     */
    private String weight = "";
    private String profession_id = "";
    /**
     * Only UpLoadPic writes this, after a successful upload. Without a new avatar, saveInfo sends
     * the initial value.
     */
    private String headUrl = "";//上传返回的头像
    private String picUrl = "";
    private PhotoSelectUtils photoSelectUtils = new PhotoSelectUtils(this);
    /**
     * Latest gallery result. onActivityResult replaces it, and UpLoadPic reads its first item's
     * crop path.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Written only by the birthday picker. getUserInfo fills the age label but leaves this field
     * unchanged.
     */
    private String birthdayTime = "";
    /**
     * Set true once a cropped image comes back in onActivityResult. The subtitle handler reads it
     * to decide whether to upload before saving.
     */
    private boolean is_mo_he = false;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        setTranslucentImage();
        setStatusBar(Color.parseColor("#1476FE"));
        getToolbarTitle().setText("编辑资料");
        // The request is asynchronous, so the form stays empty until onNext fills it.
        getUserInfo();
        getSubTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means a nickname made only of spaces counts as missing, and the toast
                // is shown instead of any request.
                if (checkIsNotNull(ed_nickname.getText().toString().trim())) {
                    if (is_mo_he) {
                        UpLoadPic();
                    } else {
                        saveInfo();
                    }
                } else {
                    showCustomToast("请输入昵称");
                }
            }
        });
    }

    /**
     * Builds and shows a single-column picker for the given type: "sex", "height", "weight",
     * "education" or "job". On confirm, the listener uses options1 to index the same
     * ProvideDataUtils list that was given to setPicker. For example, if heightList() holds 170 at
     * the chosen index, the label becomes "170cm" and height becomes "170". Only height and weight
     * keep a separate value. The other types change only their label, which saveInfo reads back
     * later. An unknown type builds a picker with no data.
     */
    private void showLabel(final String type) {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (type) {
                    case "sex":
                        tv_sex.setText(ProvideDataUtils.sexList().get(options1));
                        break;
                    case "height":
                        tv_height.setText(ProvideDataUtils.heightList().get(options1) + "cm");
                        height = ProvideDataUtils.heightList().get(options1) + "";
                        break;
                    case "weight":
                        tv_weight.setText(ProvideDataUtils.weightList().get(options1) + "Kg");
                        weight = ProvideDataUtils.weightList().get(options1) + "";
                        break;
                    case "education":
                        tv_education.setText(ProvideDataUtils.educationList().get(options1));
                        break;
                    case "job":
                        tv_job.setText(ProvideDataUtils.jobList().get(options1));
                        break;
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_sort_single, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f).build();
        // The list is set before the preselect search, so index i points into the same list the
        // picker shows. Height and weight items get their unit first, as the labels show them.
        // If no item equals the shown text, no preselect is made.
        switch (type) {
            case "sex":
                pvCustomOptions.setPicker(ProvideDataUtils.sexList());
                if (PhoneUtils.checkIsNotNull(tv_sex.getText().toString()) && ProvideDataUtils.sexList() != null && ProvideDataUtils.sexList().size() > 0) {
                    for (int i = 0; i < ProvideDataUtils.sexList().size(); i++) {
                        if (ProvideDataUtils.sexList().get(i).equals(tv_sex.getText().toString())) {
                            pvCustomOptions.setSelectOptions(i);
                            break;
                        }
                    }
                }
                break;
            case "height":
                pvCustomOptions.setPicker(ProvideDataUtils.heightList());
                if (PhoneUtils.checkIsNotNull(tv_height.getText().toString()) && ProvideDataUtils.heightList() != null && ProvideDataUtils.heightList().size() > 0) {
                    for (int i = 0; i < ProvideDataUtils.heightList().size(); i++) {
                        if ((ProvideDataUtils.heightList().get(i) + "cm").equals(tv_height.getText().toString())) {
                            pvCustomOptions.setSelectOptions(i);
                            break;
                        }
                    }
                }
                break;
            case "weight":
                pvCustomOptions.setPicker(ProvideDataUtils.weightList());
                if (PhoneUtils.checkIsNotNull(tv_weight.getText().toString()) && ProvideDataUtils.weightList() != null && ProvideDataUtils.weightList().size() > 0) {
                    for (int i = 0; i < ProvideDataUtils.weightList().size(); i++) {
                        if ((ProvideDataUtils.weightList().get(i) + "Kg").equals(tv_weight.getText().toString())) {
                            pvCustomOptions.setSelectOptions(i);
                            break;
                        }
                    }
                }
                break;
            case "education":
                pvCustomOptions.setPicker(ProvideDataUtils.educationList());
                if (PhoneUtils.checkIsNotNull(tv_education.getText().toString()) && ProvideDataUtils.educationList() != null && ProvideDataUtils.educationList().size() > 0) {
                    for (int i = 0; i < ProvideDataUtils.educationList().size(); i++) {
                        if (ProvideDataUtils.educationList().get(i).equals(tv_education.getText().toString())) {
                            pvCustomOptions.setSelectOptions(i);
                            break;
                        }
                    }
                }
                break;
            case "job":
                pvCustomOptions.setPicker(ProvideDataUtils.jobList());
                if (PhoneUtils.checkIsNotNull(tv_job.getText().toString()) && ProvideDataUtils.jobList() != null && ProvideDataUtils.jobList().size() > 0) {
                    for (int i = 0; i < ProvideDataUtils.jobList().size(); i++) {
                        if (ProvideDataUtils.jobList().get(i).equals(tv_job.getText().toString())) {
                            pvCustomOptions.setSelectOptions(i);
                            break;
                        }
                    }
                }
                break;
        }
        pvCustomOptions.show();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object arg0) {
            }
        });
    }


    /**
     * One ButterKnife handler for all tappable rows and the avatar. It dispatches on the view id.
     */
    @OnClick({R.id.tv_age, R.id.tv_sex, R.id.tv_height, R.id.tv_weight, R.id.tv_education, R.id.tv_job, R.id.iv_head, R.id.tv_upload})
    public void onViewClicked(View view) {
        // Any open soft keyboard, from typing the nickname, is closed first so the picker or
        // dialog opened below is not covered by it.
        if (KeybordUtils.isSoftShowing(this)) {
            KeybordUtils.closeKeybord(ed_nickname, this);
        }
        switch (view.getId()) {
            // This id opens the sign-out confirmation, not an upload.
            case R.id.tv_upload:
                showLoginOutDialog();
                break;
            case R.id.tv_age:
                // A new time picker is built on every tap, so the range ending today is recomputed
                // each time.
                initCustomTimePicker();
                pvCustomTime.show();
                break;
            case R.id.tv_sex:
                showLabel("sex");
                break;
            case R.id.iv_head:
                // Menu text comes from the selectList string array. Position 0 opens the gallery
                // with the current selection, and position 1 opens the camera. Results arrive
                // later through onActivityResult.
                String[] strings = getResources().getStringArray(R.array.selectList);
                BottomListDialog.Builder builder = new BottomListDialog.Builder(this);
                builder.addMenuListItem(strings, new OnClickPositionListener() {
                    @Override
                    public void onClickPosition(int position) {
                        switch (position) {
                            case 0:
                                photoSelectUtils.pickImageAction(selectList);
                                break;
                            case 1:
                                photoSelectUtils.showCameraAction();
                                break;
                        }
                    }
                });
                builder.show();
                break;
            case R.id.tv_height:
                showLabel("height");
                break;
            case R.id.tv_weight:
                showLabel("weight");
                break;
            case R.id.tv_education:
                showLabel("education");
                break;
            case R.id.tv_job:
                showLabel("job");
                break;
        }
    }

    /**
     * Sends the whole form in one update request. Gender is derived from the label: "男" maps to
     * "1", and any other text, including an empty label, maps to "2". Job and education are sent
     * as their displayed text, while height and weight come from the unit-free fields.
     */
    private void saveInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("avatar", headUrl);
        map.put("nickname", ed_nickname.getText().toString().trim());
        map.put("birthday", birthdayTime);
        map.put("gender", tv_sex.getText().toString().equals("男") ? "1" : "2");
        map.put("height", height);
        map.put("weight", weight);
        map.put("job", tv_job.getText().toString().trim());
        map.put("education", tv_education.getText().toString().trim());
        NetWorks.UpdataInfo(map, new Observer<UploadInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(UploadInfoBean bean) {
                // Only code 1 counts as success. Any other code produces neither a toast nor
                // navigation, and the screen stays open.
                if (bean.getCode() == 1) {
                    showCustomToast("修改成功");
                    onSaved();
                }
            }
        });
    }

    /**
     * Hook run after a successful save; by default it closes the screen. It is protected, so a
     * subclass can replace it.
     */
    protected void onSaved() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with PictureConfig.CHOOSE_REQUEST is handled; cancelled and
        // other results leave the avatar state unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        //获取返回结果
                        selectList = PictureSelector.obtainMultipleResult(data);
                        // The crop path of the first item is used both for the preview and,
                        // through selectList, for the later upload. Both rely on the result
                        // holding at least one item.
                        picUrl = selectList.get(0).getCutPath();
                        ImageLoaderV4.getInstance().displayImageByNet(this, selectList.get(0).getCutPath(), iv_head, R.mipmap.ic_launcher, new CenterCrop());
                        // From this point a save goes through UpLoadPic first.
                        is_mo_he = true;
                        break;
                }
                break;
        }
    }

    /**
     * 选择出生日期
     */
    private void initCustomTimePicker() {
        // Calendar months are zero-based, so set(year - 3, 0, 1) pre-selects January 1st three
        // years before the current year. The range start below uses the same zero-based month,
        // with 0 meaning January.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(selectedDate.get(Calendar.YEAR) - 3, 0, 1);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1950, 0, 31);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is today. The month value from TimeUtils is treated as one-based and
        // reduced by one for Calendar, and the day value is used unchanged.
        endDate.set(endDate.get(Calendar.YEAR), Integer.valueOf(TimeUtils.formatTimeDifference2(System.currentTimeMillis())) - 1, Integer.valueOf(TimeUtils.formatTimeDifference4(System.currentTimeMillis())));

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same yyyy-MM-dd string goes to birthdayTime, which is saved, and to the age
                // label, which is shown.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                birthdayTime = format.format(date);
                tv_age.setText(format.format(date));
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    /**
     * Uploads the cropped avatar from the first selected item. On code 1, it stores the returned
     * full URL in headUrl and only then calls saveInfo, so the profile update carries the new
     * avatar. On an error it shows only a toast; on any other code it does nothing, and no save
     * follows in either case.
     */
    public void UpLoadPic() {
        NetWorks.UploadPic(new File(selectList.get(0).getCutPath()), new Observer<UploadBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showCustomToast(e.getMessage());
            }

            @Override
            public void onNext(UploadBean bean) {
                if (bean.getCode() == 1) {
                    headUrl = bean.getData().getFullurl();
                    saveInfo();
                }
            }
        });
    }

    /**
     * Loads the current profile and fills the form. A response whose code is not 1, and any error,
     * leave the form untouched.
     */
    private void getUserInfo() {
        NetWorks.getUserInfo(new Observer<LoginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(LoginBean bean) {
                if (bean.getCode() == 1) {
                    ImageLoaderV4.getInstance().displayRoundImage(EditInfoActivity.this,
                            bean.getData().getUserinfo().getAvatar(), iv_head,
                            R.mipmap.ic_launcher, 90);
                    ed_nickname.setText(bean.getData().getUserinfo().getNickname());
                    tv_age.setText(bean.getData().getUserinfo().getBirthday());
                    // Gender 1 shows "男" and any other value shows "女". This matches the reverse
                    // mapping in saveInfo.
                    if (bean.getData().getUserinfo().getGender() == 1) {
                        tv_sex.setText("男");
                    } else {
                        tv_sex.setText("女");
                    }
                    // The unit-free values are kept, so saving without opening the pickers resends
                    // them. The labels get the same "cm"/"Kg" suffixes that showLabel compares
                    // against when it pre-selects the current item.
                    height = bean.getData().getUserinfo().getHeight() + "";
                    weight = bean.getData().getUserinfo().getWeight() + "";
                    tv_height.setText(bean.getData().getUserinfo().getHeight() + "cm");
                    tv_weight.setText(bean.getData().getUserinfo().getWeight() + "Kg");
                    tv_education.setText(bean.getData().getUserinfo().getEducation());
                    tv_job.setText(bean.getData().getUserinfo().getJob());
                }
            }
        });
    }

    /**
     * Shows a centred confirmation dialog that can be closed by tapping outside it. Cancel only
     * dismisses it.
     */
    public void showLoginOutDialog() {
        new SYDialog.Builder(this).setCancelableOutSide(true)
                .setCancelable(true).setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.3f).setDialogView(R.layout.dialog_login_out)
                .setAnimStyle(R.style.PracticeModeAnimation).setBuildChildListener(new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tv_commit = (TextView) view.findViewById(R.id.tv_commit);

                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the login flag, the token, the user data and the "is_login" key
                        // before any activity closes, so LoginActivity starts with none of them
                        // stored.
                        SharedPrefUtil.removeString(SharedPrefUtil.LOGING);
                        SharedPrefUtil.removeString(SharedPrefUtil.TOKEN);
                        SharedPrefUtil.removeString(SharedPrefUtil.USERBASE);
                        SharedPrefUtil.removeString("is_login");
                        dialog.dismiss();
                        // Every open activity is finished, then the login screen is started as the
                        // only screen.
                        ActivityHelper.getInstance().finishAllActivity();
                        startActivity(new Intent(EditInfoActivity.this, LoginActivity.class));
                    }
                });
            }
        }).show();
    }

}
