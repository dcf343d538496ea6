package com.teldavio.watch;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.android.mltcode.blecorelib.manager.StandInBand;
import com.teldavio.watch.utils.ActivityHelper;
import com.teldavio.watch.utils.SharedPrefUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.server.AppServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test set-up: the server stand-in on 127.0.0.1:18080, a fresh stand-in band, and the app's
 * static state (preferences cache, event bus, open screens) cleared between tests.
 */
public class TestSupport {
    public static final String SERVER = "http://127.0.0.1:18080/";

    public static void reset() throws Exception {
        AppServer.start(18080);
        AppServer.setVersion(null);
        AppServer.setDown(false);
        StandInBand.reset();
        setStatic(SharedPrefUtil.class, "mSp", null);
        setStatic(EventBus.class, "defaultInstance", null);
        ActivityHelper.getInstance().finishAllActivity();
        // A click re-enables ButterKnife's clicks from the main looper, which is cleared between tests.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Registers a user on the server stand-in and stores its token as a login does. */
    public static void signIn(String mobile, String password) throws Exception {
        post("api/sms/send", new FormBody.Builder().add("mobile", mobile).add("event", "register").build());
        post("api/user/register", new FormBody.Builder().add("mobile", mobile).add("password", password)
                .add("code", AppServer.lastCode(mobile)).build());
        String login = post("api/user/login", new FormBody.Builder().add("mobile", mobile).add("password", password).build());
        SharedPrefUtil.putString(SharedPrefUtil.TOKEN, JSON.parseObject(login).getJSONObject("data")
                .getJSONObject("userinfo").getString("token"));
        SharedPrefUtil.putBoolean("is_login", true);
    }

    /** Reads a server reply with the stored token, as the app's own calls send it. */
    public static String get(String path) throws Exception {
        return call(new Request.Builder().url(SERVER + path).header("token", SharedPrefUtil.getjwt()).build());
    }

    public static String getQuiet(String path) {
        try {
            return get(path);
        } catch (Exception e) {
            return "";
        }
    }

    /** The picker wheels on screen, in order. */
    public static List<NumberPicker> wheels(Activity activity) {
        List<NumberPicker> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** A private field of a view or screen, searched up its class chain. */
    public static Object field(Object o, String name) throws ReflectiveOperationException {
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                if (c == Object.class) throw e;
            }
        }
    }

    private static String post(String path, FormBody body) throws Exception {
        return call(new Request.Builder().url(SERVER + path).post(body).build());
    }

    private static String call(Request request) throws Exception {
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
