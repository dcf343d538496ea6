/*
 * Builds the shared Retrofit lazily on the first getRetrofit() call, from an OkHttpClient with one
 * header interceptor, an RxJava call adapter so service methods can return Observables, and a
 * fastjson converter for bodies. Every later call returns that same instance.
 */
package com.teldavio.watch.okhttp.utils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.teldavio.watch.MyApplication;
import com.teldavio.watch.R;
import com.teldavio.watch.utils.SharedPrefUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The one Retrofit of the app: base URL from R.string.server_url, the stored token sent as header
 * "token" on every call.
 */
public class RetrofitUtils {
    private static Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // getjwt() is read on each request rather than once at build time, so
                            // a value stored after login is picked up without rebuilding Retrofit;
                            // header() replaces any existing "token" header.
                            return chain.proceed(chain.request().newBuilder()
                                    .header("token", SharedPrefUtil.getjwt()).build());
                        }
                    })
                    .build();
            // Retrofit rejects a base URL whose path does not end in "/", so the string resource
            // has to keep that trailing slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(MyApplication.getInstance().getString(R.string.server_url))
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
