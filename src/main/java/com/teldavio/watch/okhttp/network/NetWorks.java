/*
 * Turns app requests into calls on one shared NetService built at class load from the Retrofit
 * instance that RetrofitUtils supplies. Each endpoint wrapper passes the caller's arguments to the
 * matching service method and hands the resulting Observable to setSubscribe, which starts the
 * request off the main thread and delivers results to the caller's Observer on the Android main
 * thread. The helper methods build request bodies: a JSON body from a fastjson object or a string,
 * and a multipart form carrying one image or audio file.
 */
package com.teldavio.watch.okhttp.network;

import android.util.Log;

import com.teldavio.watch.entiy.BloodBean;
import com.teldavio.watch.entiy.GetCodeBean;
import com.teldavio.watch.entiy.GetHeartBean;
import com.teldavio.watch.entiy.GetStepBean;
import com.teldavio.watch.entiy.LoginBean;
import com.teldavio.watch.entiy.SysnReBean;
import com.teldavio.watch.entiy.TzBean;
import com.teldavio.watch.entiy.UploadBean;
import com.teldavio.watch.entiy.UploadInfoBean;
import com.teldavio.watch.entiy.VersionBean;
import com.teldavio.watch.entiy.WeatherBean;
import com.teldavio.watch.okhttp.api.NetService;
import com.teldavio.watch.okhttp.utils.RetrofitUtils;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetWorks extends RetrofitUtils {

    /**
     * max-age=0 makes a cache revalidate with the server before using a stored response.
     */
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
    protected static final long CACHE_STALE_SEC = 86400L;

    /**
     * Accepts only a stored response, tolerating up to 86400 seconds (one day) of staleness,
     * without going to the network.
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    protected static final NetService service;

    static {
        // Created once, when the class is first used; every wrapper below shares this instance.
        service = getRetrofit().create(NetService.class);
    }

    public static <T> void setSubscribe(Observable<T> o, Observer<T> s) {
        // The upstream request runs on a background scheduler, and observeOn moves onNext, onError
        // and onCompleted to the Android main thread so observers can update views.
        o.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).
                // 回调到主线程
                        subscribe(s);
    }

    /**
     * Same threading as setSubscribe, fixed to Object-typed streams.
     */
    public static void setSubscribe2(Observable<Object> o, Observer<Object> s) {
        o.subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    /**
     * Each multipart helper replaces this shared builder with a fresh one before use, so parts
     * from an earlier call are not carried over.
     */
    private static MultipartBody.Builder builder;

    /**
     * Serializes the fastjson object to its JSON text and wraps it as a UTF-8 application/json
     * body; both the text and the body are logged under tag bk.
     */
    public static RequestBody addAuthKeyToMapForPost2(JSONObject value) {
        String params = value.toString();
        Log.e("bk", "addAuthKeyToMapForPost2: "+params );
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
        Log.e("bk", "addAuthKeyToMapForPost2: "+JSONObject.toJSONString(requestBody) );
        return requestBody;
    }

    public static MultipartBody addAuthKeyToMapForPost(File value) {
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            if (value.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), value);
                builder.addFormDataPart("file", value.getName(), requestBody);
            }
        } catch (Exception e) {
            // 文件无法读取时提交空表单
        }
        return builder.build();
    }

    /**
     * Wraps a caller-supplied JSON string as a UTF-8 application/json body; if creating it throws,
     * null is returned.
     */
    public static RequestBody addAuthKeyToMapForSysn(String requestMap) {
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody requestBody = null;
        try {
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestMap);
        } catch (Exception e) {

        }
        return requestBody;
    }

    public static MultipartBody addAuthKeyToMapForPostAudio(File value) {
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        try {
            if (value.exists()) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("audio/*"), value);
                builder.addFormDataPart("file", value.getName(), requestBody);
            }
        } catch (Exception e) {

        }
        return builder.build();
    }

    public static void Login(Map<String, String> map, Observer<LoginBean> s) {
        // The Retrofit Observable does nothing until subscribed, so setSubscribe is what actually
        // sends the login form.
        setSubscribe(service.Login(map), s);
    }

    public static void getUserInfo(Observer<LoginBean> s) {
        setSubscribe(service.getUserInfo(), s);
    }

    public static void UploadPic(File picPath, Observer<UploadBean> s) {
        // The file is first packed into a multipart form with one file part, then posted as the
        // raw body of the upload call.
        setSubscribe(service.UploadPic(addAuthKeyToMapForPost(picPath)), s);
    }

    public static void UpdataInfo(Map<String, String> map, Observer<UploadInfoBean> s) {
        setSubscribe(service.UpdataInfo(map), s);
    }

    public static void Regist(Map<String, String> map, Observer<LoginBean> s) {
        setSubscribe(service.Regist(map), s);
    }

    public static void GetCodeBase(Map<String, String> map, Observer<GetCodeBean> s) {
        setSubscribe(service.GetCodeBase(map), s);
    }

    public static void ForgetPsd(Map<String, String> map, Observer<GetCodeBean> s) {
        setSubscribe(service.ForgetPsd(map), s);
    }


    public static void SyncWalk(Map<String, String> map, Observer<SysnReBean> s) {
        setSubscribe(service.SyncWalk(map), s);
    }

    public static void SyncHeart(Map<String, String> map, Observer<SysnReBean> s) {
        setSubscribe(service.SyncHeart(map), s);
    }

    public  static void SyncBlood(Map<String, String> map, Observer<SysnReBean> s) {
        setSubscribe(service.SyncBlood(map), s);
    }

    public static void GetStep(String day, Observer<GetStepBean> s) {
        // The day string goes unchanged into the day query parameter; heart rate, blood pressure
        // and the notice page follow the same pattern.
        setSubscribe(service.GetStep(day), s);
    }

    public static void GetHeart(String day, Observer<GetHeartBean> s) {
        setSubscribe(service.GetHeart(day), s);
    }

    public static void GetBlood(String day, Observer<BloodBean> s) {
        setSubscribe(service.GetBlood(day), s);
    }

    public static void GetNodify(String page, Observer<TzBean> s) {
        setSubscribe(service.GetNodify(page), s);
    }

    public static void Getversion(Observer<VersionBean> s) {
        setSubscribe(service.Getversion(), s);
    }

    public static void GetWeather(String url, String city, Observer<WeatherBean> s) {

        // The caller supplies the full weather URL; city and a fixed key are added as query
        // parameters.
        setSubscribe(service.GetWeather(url,city,"YOUR_WEATHER_API_KEY"), s);
    }


}
