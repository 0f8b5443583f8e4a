/*
 * Lazily builds one shared Retrofit instance and returns service proxies created from it. The
 * instance uses Gson for bodies and an RxJava adapter, so calls return Observables. Its OkHttp
 * client has a parameter interceptor, a silent logging interceptor, and 30-second connect and read
 * timeouts. Each getter asks that same instance for its interface, so every service shares one
 * client.
 */
package com.lannovia.hippocommune_android.model.api.service;

import com.lannovia.hippocommune_android.model.api.interceptor.ParamsInterceptor;
import com.lannovia.hippocommune_android.util.DeviceUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {

    /**
     * Used as the base URL unless the hippo.base.url system property is set. Retrofit requires a
     * base URL ending in a slash, and each service path such as xmapi.php?s=... is resolved
     * relative to it.
     */
    public static final String BASE_URL_RELEASE = "https://www.backend.example/";

    /**
     * Connect timeout in seconds. The read timeout below is separate, and the write timeout is
     * left at OkHttp's default.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    private static final int DEFAULT_READ_TIMEOUT = 30;

    /**
     * Volatile so that the double-checked locking in getDefaultRetrofit hands a fully built
     * instance to other threads.
     */
    private static volatile Retrofit requestRetrofit;

    private ServiceFactory() {
    }

    /**
     * Builds a new interceptor on each call. The device serial is read once here, when the
     * interceptor is built, not per request, alongside the fixed ostype and ver values.
     */
    public static ParamsInterceptor getBaseParamsInterceptor() {
        return new ParamsInterceptor.Builder()
                .addParam("devicetoken", DeviceUtils.getSerial())
                .addParam("ostype", "2")
                .addParam("ver", "1.1.1")
                .build();
    }

    public static HttpLoggingInterceptor getLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor =
                new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing, so request and response bodies are not
        // printed while this level stays.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    /**
     * The parameter interceptor is an application interceptor, so it runs once per call before
     * redirects or retries. The logging one is a network interceptor and sees each request as
     * sent, after the parameters are added.
     */
    public static OkHttpClient getDefaultClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(getBaseParamsInterceptor())
                .addNetworkInterceptor(getLoggingInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    private static Retrofit getDefaultRetrofit() {
        // The unlocked check skips synchronisation once the instance is built. The second check
        // inside the lock stops a thread that was waiting from building a second instance.
        if (requestRetrofit == null) {
            synchronized (ServiceFactory.class) {
                if (requestRetrofit == null) {
                    // The base URL and client are fixed on the first build, so setting
                    // hippo.base.url later has no effect on this process.
                    requestRetrofit = new Retrofit.Builder()
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .baseUrl(System.getProperty("hippo.base.url", BASE_URL_RELEASE)).client(getDefaultClient()).build();
                }
            }
        }
        return requestRetrofit;
    }

    /**
     * Each service getter asks the shared Retrofit for a new proxy of its interface, and every
     * proxy uses the same client and converters.
     */
    public static AccountService getAccountService() {
        return getDefaultRetrofit().create(AccountService.class);
    }

    public static MainPageService getMainPageService() {
        return getDefaultRetrofit().create(MainPageService.class);

    }

    public static ProjectService getProjectService() {
        return getDefaultRetrofit().create(ProjectService.class);
    }

    public static ModelService getModelService() {
        return getDefaultRetrofit().create(ModelService.class);
    }

    public static RentService getRentService() {
        return getDefaultRetrofit().create(RentService.class);
    }

    public static FunctionService getFunctionService() {
        return getDefaultRetrofit().create(FunctionService.class);
    }

    public static MineService getMineService() {
        return getDefaultRetrofit().create(MineService.class);
    }

    public static PayService getPayService() {
        return getDefaultRetrofit().create(PayService.class);
    }

    public static CurrencyService getCurrencyService() {
        return getDefaultRetrofit().create(CurrencyService.class);
    }

    public static OtherService getOtherService() {
        return getDefaultRetrofit().create(OtherService.class);
    }

    public static PushService getPushService() {
        return getDefaultRetrofit().create(PushService.class);
    }

    public static BankService getBankService() {
        return getDefaultRetrofit().create(BankService.class);

    }

    public static CouponsService getCouponsService() {

        return getDefaultRetrofit().create(CouponsService.class);
    }

    public static CertificationService getCertificationService() {

        return getDefaultRetrofit().create(CertificationService.class);
    }

    public static ReturnRentService getReturnRentService() {

        return getDefaultRetrofit().create(ReturnRentService.class);
    }

    public static GoodsService getGoodsService() {

        return getDefaultRetrofit().create(GoodsService.class);
    }

    public static LaboratoryService getLaboratoryService() {
        return getDefaultRetrofit().create(LaboratoryService.class);
    }

    public static PandaCircleService getPandaCircleService() {
        return getDefaultRetrofit().create(PandaCircleService.class);
    }

    public static CotenantService getCotenantService() {
        return getDefaultRetrofit().create(CotenantService.class);
    }

    public static HomeService getHomeService() {
        return getDefaultRetrofit().create(HomeService.class);
    }

    public static AmmeterService getAmmeterService() {
        return getDefaultRetrofit().create(AmmeterService.class);
    }

    public static MyLeaseService getMyLeaseService() {
        return getDefaultRetrofit().create(MyLeaseService.class);
    }

    public static LockService getLockService() {
        return getDefaultRetrofit().create(LockService.class);
    }

    public static DispersionService getDispersionService() {
        return getDefaultRetrofit().create(DispersionService.class);
    }
}
