/*
 * Declares the Retrofit endpoints for login, registration, codes, profile, health-data sync and
 * reads, notices, version and weather; each method returns an RxJava Observable that issues its
 * request once subscribed. Form posts send their map entries as url-encoded fields, GETs take the
 * day or page as a query parameter, and relative paths resolve against the Retrofit base URL.
 * Weather differs: the caller passes its full URL through @Url, with city and key added as query
 * parameters, and the upload takes a prebuilt request body. NetWorks creates one implementation of
 * this interface and wraps every method.
 */
package com.teldavio.watch.okhttp.api;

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

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 接口文件
 */

public interface NetService {

    // 获取天气
    @GET
    Observable<WeatherBean> GetWeather(@Url  String url, @Query("city") String city,@Query("key") String key);

    // 登陆接口
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginBean>Login(@FieldMap Map<String, String> map);

    // 获取用户信息
    @GET("api/user/getProfile")
    Observable<LoginBean> getUserInfo();



    // 上传图片
    @POST("api/common/upload")
    Observable<UploadBean> UploadPic(@Body RequestBody requestBody);

    /**
     * Sends the profile fields in the map as a url-encoded form; the field names are whatever keys
     * the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("api/user/profile")
    Observable<UploadInfoBean> UpdataInfo(@FieldMap Map<String, String> map);

    // 用户注册
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<LoginBean> Regist(@FieldMap Map<String, String> map);


    // 获取验证码
    @FormUrlEncoded
    @POST("api/sms/send")
    Observable<GetCodeBean> GetCodeBase(@FieldMap Map<String, String> map);


    // 忘记密码
    @FormUrlEncoded
    @POST("api/user/resetpwd")
    Observable<GetCodeBean> ForgetPsd(@FieldMap Map<String, String> map);



    // 同步计步数据
    @FormUrlEncoded
    @POST("api/user/syncWalk")
    Observable<SysnReBean> SyncWalk(@FieldMap Map<String, String> map);

    // 同步心率数据
    @FormUrlEncoded
    @POST("api/user/syncHeartbeat")
    Observable<SysnReBean> SyncHeart(@FieldMap Map<String, String> map);

    // 同步血压数据
    @FormUrlEncoded
    @POST("api/user/syncPressure")
    Observable<SysnReBean> SyncBlood(@FieldMap Map<String, String> map);



    //     获取计步数据
    @GET("api/user/getWalks")
    Observable<GetStepBean> GetStep(@Query("day") String day);

    //     获取心率数据
    @GET("api/user/getHeartbeats")
    Observable<GetHeartBean> GetHeart(@Query("day") String day);


    //     获取血压数据
    @GET("api/user/getPressures")
    Observable<BloodBean> GetBlood(@Query("day") String day);

    //     获取通知信息
    @GET("api/user/getNoticeList")
    Observable<TzBean> GetNodify(@Query("page") String page);


    //     app版本信息
    @GET("api/user/getVersion")
    Observable<VersionBean> Getversion();



}
