/*
 * Drives the account screens end to end under Robolectric, mixing taps on real activities with
 * direct NetWorks calls against the server that AppServer also reads. Each test starts from
 * TestSupport.reset, and most rely on TestSupport.signIn to hold an account before the screen or
 * request under test runs. Screen steps go through type and click, where click idles the main
 * looper so posted work finishes, and pick drives the wheel pickers. Navigation is checked by
 * popping started intents with assertStarted and building the next activity from that very intent.
 * Server state is read back through profile and fields, and callback-style NetWorks calls are made
 * blocking with await.
 */
package com.teldavio.watch;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.teldavio.watch.bottom.mine.EditInfoActivity;
import com.teldavio.watch.entiy.GetCodeBean;
import com.teldavio.watch.entiy.LoginBean;
import com.teldavio.watch.entiy.UploadInfoBean;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.ui.ImproveInfoActivity;
import com.teldavio.watch.ui.login.LoginActivity;
import com.teldavio.watch.ui.login.RegistActivity;
import com.teldavio.watch.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import rx.Observer;
import standin.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, complete the profile, reset the password, edit the profile, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void loginStoresTokenAndOpensHome() throws Exception {
        TestSupport.signIn("13800000001", "right");
        // Wipes local prefs only, so the login screen opens signed out while the account with
        // password right still exists for the server to check below.
        SharedPrefUtil.clearAllData();
        // The launcher intent must resolve to LoginActivity, so the login screen is the app's
        // entry point, and the same intent then starts it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.teldavio.watch");
        assertEquals(LoginActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0).activityInfo.name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.tv_login);
        // A wrong password must end in the error toast and leave the screen open; the right one
        // then finishes it.
        TestSupport.idleUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        type(login, R.id.et_password, "right");
        click(login, R.id.tv_login);
        TestSupport.idleUntil(login::isFinishing);
        assertStarted(login, MainActivity.class);
        // A successful login stores the flag 1 under LOGING and a user record under USERBASE that
        // includes the token returned by getjwt.
        assertEquals("1", SharedPrefUtil.getString(SharedPrefUtil.LOGING));
        assertTrue(SharedPrefUtil.getString(SharedPrefUtil.USERBASE).contains(SharedPrefUtil.getjwt()));
        // With those prefs in place a fresh login screen finishes at once and forwards to
        // MainActivity without any input.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertStarted(again, MainActivity.class);
    }

    @Test
    public void firstLoginAfterRegisterCompletesProfile() throws Exception {
        // register returns the login screen after it has received the registration result, which
        // fills in the phone and the password pass1.
        LoginActivity login = register("13800000003");
        assertEquals("13800000003 pass1", texts(login, R.id.et_phone, R.id.et_password));
        click(login, R.id.tv_login);
        TestSupport.idleUntil(login::isFinishing);
        // The first login after registering goes to ImproveInfoActivity instead of MainActivity;
        // the screen is built from the intent the login screen started.
        ImproveInfoActivity info = Robolectric.buildActivity(ImproveInfoActivity.class,
                assertStarted(login, ImproveInfoActivity.class)).setup().get();
        // The nickname field is prefilled with the mobile number once the screen's data arrives.
        TestSupport.idleUntil(() -> texts(info, R.id.ed_nickname).equals("13800000003"));
        // Wheel values map to server values as the final assertion shows: month 5 and day 6 give
        // 1990-05-06, sex index 0 gives gender 1, and height value 90 gives 170.
        pick(info, R.id.tv_age, 1990, 5, 6);
        pick(info, R.id.tv_sex, 0);
        pick(info, R.id.tv_height, 90);
        type(info, R.id.ed_nickname, "Ann");
        click(info, R.id.tv_upload);
        TestSupport.idleUntil(info::isFinishing);
        assertStarted(info, MainActivity.class);
        assertEquals("Ann 1990-05-06 1 170", fields(profile(), "nickname", "birthday", "gender", "height"));
    }

    @Test
    public void editProfileUploadsHeadAndSaves() throws Exception {
        TestSupport.signIn("13800000021", "pw");
        // Seeds a full profile on the server through UpdataInfo, so the edit screen has every
        // field to load.
        UploadInfoBean set = await(o -> NetWorks.UpdataInfo(map("nickname", "Ann", "birthday", "1990-05-06",
                "gender", "1", "height", "170", "weight", "60", "education", "本科", "job", "技能型"), o));
        assertEquals(1, set.getCode());
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class).setup().get();
        TestSupport.idleUntil(() -> texts(edit, R.id.ed_nickname).equals("Ann"));
        // Server gender 1 is shown as 男, and height and weight get cm and Kg suffixes.
        assertEquals("1990-05-06 男 170cm 60Kg 本科 技能型", texts(edit, R.id.tv_age, R.id.tv_sex,
                R.id.tv_height, R.id.tv_weight, R.id.tv_education, R.id.tv_job));
        // A nickname of only a space is refused with a toast before any upload, so a
        // whitespace-only name counts as missing.
        type(edit, R.id.ed_nickname, " ");
        click(edit, R.id.toolbar_subtitle);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // From the last assertions: sex index 1 saves gender 2, height 95 saves 175, weight 35
        // saves 65, and education index 4 and job index 3 save the labels checked at the end.
        pick(edit, R.id.tv_age, 1985, 3, 12);
        pick(edit, R.id.tv_sex, 1);
        pick(edit, R.id.tv_height, 95);
        pick(edit, R.id.tv_weight, 35);
        pick(edit, R.id.tv_education, 4);
        pick(edit, R.id.tv_job, 3);
        // Tapping the head opens a dialog of text options; the one reading 相册 is clicked, which
        // starts the gallery for a result.
        click(edit, R.id.iv_head);
        for (TextView item : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class)) {
            if (item.getText().toString().equals("相册")) click(item);
        }
        // The gallery request is captured so its result can be delivered back as if the picker had
        // returned.
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        File png = new File(edit.getCacheDir(), "head.png");
        // A real 8 by 8 PNG is written to the cache dir so there are actual bytes to upload and
        // compare later.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        LocalMedia media = new LocalMedia();
        // The image reaches the screen as the media's cut path.
        media.setCutPath(png.getPath());
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
        // Only after the head is set is a valid nickname entered and save tapped, so one save
        // carries the picture and every picked field.
        type(edit, R.id.ed_nickname, "Bob");
        click(edit, R.id.toolbar_subtitle);
        TestSupport.idleUntil(edit::isFinishing);
        JSONObject u = profile();
        assertEquals("Bob 1985-03-12 2 175 65 硕士 艺术型",
                fields(u, "nickname", "birthday", "gender", "height", "weight", "education", "job"));
        // The avatar URL the server returns is fetched and must give back exactly the bytes of the
        // written file.
        assertTrue(Arrays.equals(Files.readAllBytes(png.toPath()), new URL(u.getString("avatar")).openStream().readAllBytes()));
    }

    @Test
    public void logoutClosesAllAndOpensLogin() throws Exception {
        TestSupport.signIn("13800000022", "pw");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops intents started while MainActivity was set up, so the next popped intent is the
        // one from the edit tap.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.iv_edit);
        EditInfoActivity edit = Robolectric.buildActivity(EditInfoActivity.class,
                assertStarted(home, EditInfoActivity.class)).setup().get();
        // On the edit screen tv_upload opens a confirmation dialog, and its tv_commit performs the
        // logout.
        click(edit, R.id.tv_upload);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        // Logout finishes the home screen as well as the edit screen.
        assertTrue(home.isFinishing() && edit.isFinishing());
        Intent toLogin = assertStarted(edit, LoginActivity.class);
        // Concatenating the three values checks them at once: the result is empty only if each is
        // the empty string, since a null would add the text null.
        assertEquals("", SharedPrefUtil.getjwt() + SharedPrefUtil.getString(SharedPrefUtil.LOGING)
                + SharedPrefUtil.getString(SharedPrefUtil.USERBASE));
        // With the login state cleared, the login screen reached from logout stays open instead of
        // forwarding to home.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get().isFinishing());
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        String m = "13800000004";
        TestSupport.signIn(m, "old");
        // The resetpwd event asks the server for an SMS code, which AppServer.lastCode then reads
        // back for the reset request.
        GetCodeBean sent = await(o -> NetWorks.GetCodeBase(map("mobile", m, "event", "resetpwd"), o));
        assertEquals(1, sent.getCode());
        GetCodeBean reset = await(o -> NetWorks.ForgetPsd(map("mobile", m, "newpassword", "new", "code", AppServer.lastCode(m)), o));
        assertEquals(1, reset.getCode());
        // After the reset the new password logs in, and the old one gets the same message the
        // login screen shows for a wrong password.
        assertEquals(1, login(m, "new").getCode());
        assertEquals("账号或密码错误", login(m, "old").getMsg());
    }

    @Test
    public void registerChecksAndServerRefusals() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Checks run in a fixed order, each reported by a toast: the agreement box first, then an
        // empty phone, a malformed phone and a short password.
        click(regist, R.id.tv_register);
        assertEquals("请勾选同意用户协议跟隐私政策", ShadowToast.getTextOfLatestToast());
        click(regist, R.id.iv_choice);
        click(regist, R.id.tv_register);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        // Eleven digits are not enough: this number is still refused as malformed.
        type(regist, R.id.et_phone, "12345678901");
        click(regist, R.id.tv_register);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_phone, "13800000005");
        type(regist, R.id.et_sms_code, "0000");
        // Three characters are refused and four pass, so the minimum length is four.
        type(regist, R.id.et_password, "123");
        click(regist, R.id.tv_register);
        assertEquals("请输入四位数以上密码", ShadowToast.getTextOfLatestToast());
        type(regist, R.id.et_password, "1234");
        click(regist, R.id.tv_register);
        // The wrong code 0000 passes every local check and reaches the server; its refusal shows
        // only in the log under tag jsonObject, and the screen stays open.
        TestSupport.idleUntil(() -> !ShadowLog.getLogsForTag("jsonObject").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("jsonObject").get(0).msg.contains("验证码错误"));
        assertFalse(regist.isFinishing());
    }

    /** Registration as a user runs it, from the login screen's link back to the filled login screen. */
    private static LoginActivity register(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_to_regist);
        Intent toRegist = assertStarted(login, RegistActivity.class);
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, toRegist).setup().get();
        click(regist, R.id.iv_choice);
        type(regist, R.id.et_phone, mobile);
        // Requesting a code starts a countdown on the button: 60 right after success, 59 a second
        // later with the button not clickable, and the retry text after 60 seconds in all.
        click(regist, R.id.tv_get_sms_code);
        TestSupport.idleUntil(() -> texts(regist, R.id.tv_get_sms_code).equals("60"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Main looper time is advanced by hand, so the countdown is checked without real waiting.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59", texts(regist, R.id.tv_get_sms_code));
        assertFalse(regist.findViewById(R.id.tv_get_sms_code).isClickable());
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertEquals("重新获取", texts(regist, R.id.tv_get_sms_code));
        // The code the server sent is typed back, so the registration request is accepted.
        type(regist, R.id.et_sms_code, AppServer.lastCode(mobile));
        type(regist, R.id.et_password, "pass1");
        click(regist, R.id.tv_register);
        TestSupport.idleUntil(regist::isFinishing);
        // The register screen finishes with result code 1, which is handed to the login screen as
        // if it came back from startActivityForResult.
        assertEquals(1, shadowOf(regist).getResultCode());
        shadowOf(login).receiveResult(toRegist, shadowOf(regist).getResultCode(), shadowOf(regist).getResultIntent());
        return login;
    }

    private static LoginBean login(String mobile, String password) throws Exception {
        // Calls the login API directly, bypassing the screen, and waits for its reply.
        return await(o -> NetWorks.Login(map("mobile", mobile, "password", password), o));
    }

    /**
     * Makes a callback-style NetWorks call blocking: the call gets an Observer, and the test idles
     * until that observer fills the slot.
     */
    @SuppressWarnings("unchecked")
    private static <T> T await(Consumer<Observer<T>> call) throws Exception {
        // A one-slot array, since the anonymous Observer can only write through an effectively
        // final local.
        Object[] got = new Object[1];
        call.accept(new Observer<T>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                // An error fills the same slot as a value, so waiting also ends on failure.
                got[0] = e;
            }

            public void onNext(T t) {
                got[0] = t;
            }
        });
        // Waiting ends on the first non-null result; onCompleted alone does not end it.
        TestSupport.idleUntil(() -> got[0] != null);
        return (T) got[0];
    }

    /**
     * Builds a map from alternating keys and values: ("a","1","b","2") gives {a=1, b=2}; a
     * repeated key keeps its last value, and an odd count throws ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static JSONObject profile() throws Exception {
        // Reads the current user from the server rather than from the screen, taking data.userinfo
        // from the getProfile reply.
        return JSON.parseObject(TestSupport.get("api/user/getProfile")).getJSONObject("data").getJSONObject("userinfo");
    }

    /**
     * Joins the named fields with single spaces in the given order; a missing key adds the text
     * null.
     */
    private static String fields(JSONObject o, String... keys) {
        List<String> out = new ArrayList<>();
        for (String k : keys) out.add(o.getString(k));
        return String.join(" ", out);
    }

    /**
     * Joins the texts of the given views with single spaces; every id must name a TextView or the
     * cast fails.
     */
    private static String texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(((TextView) a.findViewById(id)).getText().toString());
        return String.join(" ", out);
    }

    /**
     * Sets the text directly, with no key events, though text watchers on the view still fire.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // The assertion requires a click listener on the view, since performClick returns false
        // otherwise; idling the main looper then runs what the click posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a picker by its field, sets its wheels in order and confirms. */
    private static void pick(Activity a, int field, int... values) {
        // Wheels are set by position in the order given, so callers pass year, month and day for a
        // date or one value for a single wheel; tv_finish confirms.
        click(a, field);
        List<NumberPicker> wheels = TestSupport.wheels(a);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        click(a, R.id.tv_finish);
    }

    private static Intent assertStarted(Activity from, Class<?> cls) {
        // Pops the next started intent, so each call consumes one; if none is left, next is null
        // and the following line throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Collects every view of the type depth first, each parent before its children.
     */
    private static <T extends View> List<T> all(View v, Class<T> cls) {
        List<T> out = new ArrayList<>();
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), cls));
        }
        return out;
    }
}
