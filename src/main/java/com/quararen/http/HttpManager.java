/*
 * Static entry point that sets up networking and starts requests through the RequestManager
 * singleton. Each init sets the shared ErrorCodes (success 0, failure -2, exception -3), replaces
 * the response interceptor list and installs a RetrofitFactory. The request methods then pick a
 * RequestManager route, wrapping the callback in a BeanSubscriber when the body is a BaseBean
 * envelope. HttpCallback.onError reads the interceptor list and the debug flag from here.
 */
package com.quararen.http;

import android.content.Context;

import com.quararen.http.bean.BaseBean;
import com.quararen.http.client.HttpClientBuilder;
import com.quararen.network.BeanSubscriber;
import com.quararen.network.RequestManager;
import com.quararen.request.RequestOptions;
import com.quararen.network.RetrofitFactory;
import com.quararen.network.codes.ErrorCodes;
import com.quararen.network.upload.UploadListener;
import com.quararen.util.collection.InterceptorList;
import com.quararen.util.AppConfig.DebugConfig;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Subscription;
import rx.Subscriber;

public class HttpManager {
    public static final int DEFAULT_TIMEOUT = 5000;
    private static ClientConfigurer clientConfigurer = null;
    /**
     * Null until an init call; each init swaps in a new empty list, so interceptors added earlier
     * are dropped.
     */
    private static InterceptorList<ResponseInterceptor> interceptors = null;

    /**
     * When true, HttpCallback logs each onDisPose with its request URL.
     */
    public static boolean debug = true;

    public static void init(final Context context, final String baseUrl) {
        ErrorCodes.successCode = 0;
        ErrorCodes.failureCode = -2;
        ErrorCodes.exceptionCode = -3;
        interceptors = new InterceptorList<ResponseInterceptor>();
        // The factory builds a new Retrofit on every create() call; when that happens is decided
        // by RequestManager.
        RequestManager.getInstance().setRetrofitFactory(new RetrofitFactory() {

            @Override
            public Retrofit create() {
                // The scalars converter maps bodies to String and primitives, and the RxJava
                // adapter lets service methods return Observable. validateEagerly checks every
                // service method when a service is created while DebugConfig.debug is set. A fresh
                // OkHttpClient comes from HttpClientBuilder each time.
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(new HttpClientBuilder(context).build())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addCallAdapterFactory(
                                RxJavaCallAdapterFactory.create())

                        .validateEagerly(DebugConfig.debug)
                        .build();
            }
        });
    }

    public static void init(final Context context, final String baseUrl, final ClientConfigurer configurer) {
        ErrorCodes.successCode = 0;
        ErrorCodes.failureCode = -2;
        ErrorCodes.exceptionCode = -3;
        interceptors = new InterceptorList<ResponseInterceptor>();
        // Stored before the factory is installed, and readable through getClientConfigurer.
        setClientConfigurer(configurer);
        RequestManager.getInstance().setRetrofitFactory(new RetrofitFactory() {

            @Override
            public Retrofit create() {
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(new HttpClientBuilder(context).build())
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addCallAdapterFactory(
                                RxJavaCallAdapterFactory.create())

                        .validateEagerly(DebugConfig.debug)
                        .build();
            }
        });
    }

    /**
     * Uses the caller's OkHttpClient as is, so no Context or HttpClientBuilder is involved and
     * every Retrofit built shares that one client.
     */
    public static void init(final String baseUrl, final OkHttpClient okHttpClient) {
        ErrorCodes.successCode = 0;
        ErrorCodes.failureCode = -2;
        ErrorCodes.exceptionCode = -3;
        interceptors = new InterceptorList<ResponseInterceptor>();
        setClientConfigurer(clientConfigurer);
        RequestManager.getInstance().setRetrofitFactory(new RetrofitFactory() {

            @Override
            public Retrofit create() {
                return new Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(okHttpClient)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addCallAdapterFactory(
                                RxJavaCallAdapterFactory.create())

                        .validateEagerly(DebugConfig.debug)
                        .build();
            }
        });
    }

    public static void setClientConfigurer(ClientConfigurer configurer) {
        clientConfigurer = configurer;
    }

    public static ClientConfigurer getClientConfigurer() {
        return clientConfigurer;
    }




    /**
     * Returns the live list, not a copy; HttpCallback iterates its list field directly.
     */
    public synchronized static InterceptorList<ResponseInterceptor> getInterceptors() {
        return interceptors;
    }

    /**
     * Must follow init, since the list is null before it.
     */
    public static void addInterceptor(ResponseInterceptor responseInterceptor) {
        interceptors.add(responseInterceptor);
    }

    public static void removeInterceptor(ResponseInterceptor responseInterceptor) {
        interceptors.remove(responseInterceptor);
    }

    /**
     * @param formatUrl    接口地址
     * @param httpCallback 针对{@link BaseBean}中T的请求回调
     * @param <R>          {@link HttpCallback}中的泛型类型 （ {@link BaseBean}中的T）
     */
    public static <R> Subscriber requestBean(String formatUrl,
                                    HttpCallback<R> httpCallback) {
        // A new empty RequestOptions is made since the caller supplies none.
        RequestOptions options = new RequestOptions();
        prepareOptions(formatUrl, options);
        // The empty braces make an anonymous subclass of BeanSubscriber, which records BaseBean<R>
        // and R as its superclass's type arguments, where reflection can read them.
        return RequestManager.getInstance().request(formatUrl, options, new BeanSubscriber<BaseBean<R>, R>(httpCallback) {
        });
    }


    public static <R> Subscriber requestBeanWithOptions(String formatUrl, RequestOptions options,
                                               HttpCallback<R> httpCallback) {
        // Same as requestBean, but with caller-supplied options.
        prepareOptions(formatUrl, options);

        return RequestManager.getInstance().request(formatUrl, options, new BeanSubscriber<BaseBean<R>, R>(httpCallback) {
        });
    }

    public static <R> Subscriber requestBeanWithBody(String formatUrl, RequestBody requestBody, RequestOptions requestOptions, HttpCallback<R> httpCallback) {
        prepareOptions(formatUrl, requestOptions);
        // The RequestBody is passed alongside the options as the request body.
        return RequestManager.getInstance().request(formatUrl, requestBody, requestOptions, new BeanSubscriber<BaseBean<R>, R>(httpCallback) {
        });
    }

    public static <R> Subscriber requestRaw(String url, HttpCallback<R> callback) {
        // The RequestOptions built here is given only to prepareOptions; RequestManager.request
        // receives just the URL and the callback, passed straight in with no BeanSubscriber around
        // it.
        prepareOptions(url, new RequestOptions());
        return RequestManager.getInstance().request(url, callback);

    }

    public static <R> Subscriber requestRawWithOptions(String url, RequestOptions options, HttpCallback<R> callback) {
        prepareOptions(url, options);
        return RequestManager.getInstance().request(url, options, callback);

    }

    public static <R> Subscriber requestRawWithBody(String url, RequestBody requestBody, RequestOptions options, HttpCallback<R> callback) {
        prepareOptions(url, options);
        return RequestManager.getInstance().request(url, requestBody, options, callback);

    }

    public static <R> Subscriber requestPlain(String url, HttpCallback<R> callback) {
        // Routed to requestPlain rather than request; as in requestRaw, the options made here
        // reach only prepareOptions.
        prepareOptions(url, new RequestOptions());
        return RequestManager.getInstance().requestPlain(url,callback);
    }

    public static <R> Subscriber requestPlainWithOptions(String url, RequestOptions options, HttpCallback<R> callback) {
        prepareOptions(url, options);
        return RequestManager.getInstance().requestPlain(url, options, callback);
    }


    public static <R> Subscriber requestBeanRaw(String url, RequestOptions options, HttpCallback<R> callback) {
        prepareOptions(url, options);

        // Combines the plain route with BeanSubscriber wrapping, so the callback is still typed as
        // the T of BaseBean<R>.
        return RequestManager.getInstance().requestPlain(url, options, new BeanSubscriber<BaseBean<R>, R>(callback) {
        });
    }


    public static <R> Subscriber requestViaC(String url, RequestOptions requestOptions,
                                    HttpCallback<R> httpCallback) {
        prepareOptions(url, requestOptions);

        // Delegates to requestConverted with the callback unwrapped.
        return RequestManager.getInstance().requestConverted(url, requestOptions, httpCallback);
    }

    public static <R> Subscriber requestViaD(String url, RequestOptions requestOptions,
                                    HttpCallback<R> httpCallback) {
        prepareOptions(url, requestOptions);
        // Delegates to requestDirect with the callback unwrapped.
        return RequestManager.getInstance().requestDirect(url, requestOptions, httpCallback);
    }

    public static Subscriber uploadFiles(Map<String, String> params,
                                String token, String fileType, String filePath, UploadListener listener) {

        // Goes straight to RequestManager.upload without prepareOptions or RequestOptions.
        return RequestManager.getInstance().upload(params, token, fileType, filePath, listener);
    }


    // hook for per-request option setup; currently does nothing
    private static void prepareOptions(String formatUrl, RequestOptions options) {


    }

    public static void cancelRequest(Subscription subscription) {
        // Hands cancellation of a Subscription, such as a Subscriber returned by the request
        // methods, to RequestManager.
        RequestManager.getInstance().cancel(subscription);
    }

    /**
     * Callback given the OkHttpClient.Builder so an app can adjust the client before it is built;
     * stored by setClientConfigurer.
     */
    public interface ClientConfigurer {
        void configure(OkHttpClient.Builder builder);
    }
}
