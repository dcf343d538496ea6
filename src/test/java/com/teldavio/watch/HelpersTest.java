package com.teldavio.watch;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageButton;

import com.alibaba.fastjson.JSONObject;
import com.teldavio.watch.entiy.WeatherBean;
import com.teldavio.watch.okhttp.Constant;
import com.teldavio.watch.okhttp.cache.SecretUtil;
import com.teldavio.watch.okhttp.network.NetWorks;
import com.teldavio.watch.okhttp.utils.MD5;
import com.teldavio.watch.okhttp.utils.SerializableOkHttpCookies;
import com.teldavio.watch.utils.EditTextUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import okhttp3.Cookie;
import okhttp3.MultipartBody;
import okio.Buffer;
import rx.observers.TestSubscriber;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void digestsKeysAndCookies() throws Exception {
        // md5("pw620") starts with 0x00
        assertEquals("00a0a5757a07b1b9fe9a59134ff96f97", MD5.md5("pw620"));
        // SecretUtil's digest of "a" must equal this 32-character lowercase hex string, which is
        // 128 bits.
        assertEquals("0c9669ec677a29edba9daea8a68227df", SecretUtil.getMD5Result("a"));
        // Both overloads are joined by a space so one assert checks them together: "token" gives
        // "token__" and ("token", "12") gives "token_12_", so the second argument goes between the
        // two underscores.
        assertEquals("token__ token_12_", Constant.DynamicKey("token") + " " + Constant.DynamicKey("token", "12"));

        // Domain, path, expiry and httpOnly are all set so that Cookie.equals, which compares
        // every attribute, fails if the wrapper drops any of them.
        Cookie c = new Cookie.Builder().name("sid").value("v1").hostOnlyDomain("127.0.0.1").path("/api")
                .expiresAt(4102444800000L).httpOnly().build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The wrapper is written to memory and read back, so it must rebuild an equal Cookie from
        // its serialized form alone.
        new ObjectOutputStream(out).writeObject(new SerializableOkHttpCookies(c));
        Object back = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(c, ((SerializableOkHttpCookies) back).getCookies());
    }

    @Test
    public void passwordFieldAndTextRules() {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        // Two spaces and nothing else must count as empty for isNull.
        e.setText("  ");
        assertTrue(EditTextUtil.isNull(e));
        ImageButton eye = new ImageButton(e.getContext());
        EditTextUtil.showPassword(e, eye, e.getContext(), "请输入密码");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        e.setText("13a8-00");
        // Every character matching "[^0-9]" is removed, so "13a8-00" becomes "13800".
        assertEquals("13800", EditTextUtil.toRegularExpression(e, "[^0-9]"));
        // Starting from masked input, showPassword with an empty message must switch to a
        // non-password transformation and select the eye button.
        e.setTransformationMethod(PasswordTransformationMethod.getInstance());
        EditTextUtil.showPassword(e, eye, e.getContext(), "");
        assertFalse(e.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(eye.isSelected());
    }

    @Test
    public void requestBodiesAndWeather() throws Exception {
        // The temp file's generated name must appear as the filename in the part's
        // Content-Disposition header.
        File f = File.createTempFile("head", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        MultipartBody pic = NetWorks.addAuthKeyToMapForPost(f);
        assertEquals("image/*", pic.part(0).body().contentType().toString());
        assertTrue(pic.part(0).headers().get("Content-Disposition").contains("name=\"file\"; filename=\"" + f.getName()));
        assertEquals("audio/*", NetWorks.addAuthKeyToMapForPostAudio(f).part(0).body().contentType().toString());
        Buffer b = new Buffer();
        // The body is written into an okio Buffer so its exact bytes can be read back and
        // compared.
        NetWorks.addAuthKeyToMapForPost2(JSONObject.parseObject("{\"a\":1}")).writeTo(b);
        assertEquals("{\"a\":1}", b.readUtf8());
        assertEquals("application/json; charset=utf-8", NetWorks.addAuthKeyToMapForSysn("[]").contentType().toString());

        String url = RuntimeEnvironment.getApplication().getString(R.string.weather_url);
        TestSubscriber<WeatherBean> hz = new TestSubscriber<>();
        NetWorks.GetWeather(url, "杭州", hz);
        // The reply is delivered on another thread, so the main looper is idled until the
        // subscriber has received exactly one item.
        TestSupport.idleUntil(() -> hz.getOnNextEvents().size() == 1);
        WeatherBean.ResultBean r = hz.getOnNextEvents().get(0).getResult();
        // The city and the realtime info are joined so one assert checks both.
        assertEquals("杭州阴", r.getCity() + r.getRealtime().getInfo());
    }
}
