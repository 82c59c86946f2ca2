/*
 * Builds the app's HTTP clients and the pieces they share. Two LannorenApi instances, for the
 * plain and the secure base URL, come from the older Retrofit RestAdapter over the older OkHttp
 * client. Both use one Gson converter with custom deserializers and one RequestInterceptor.
 * SubsApi is built with Retrofit 2 over okhttp3, with a coroutine call adapter and its own okhttp3
 * Interceptor. Both interceptors read the token and the device language again on every request, so
 * changes made after the clients are built still reach later requests.
 */
package com.lannoren.appmakerstorenative.di;

import android.content.Context;
import android.text.TextUtils;

import com.lannoren.appmakerstorenative.data.entity.DeliveryLocation;
import com.lannoren.appmakerstorenative.data.entity.ErrorResponse;
import com.lannoren.appmakerstorenative.data.entity.program.FormValue;
import com.lannoren.appmakerstorenative.data.network.LannorenApi;
import com.lannoren.appmakerstorenative.data.network.CountryDeserializer;
import com.lannoren.appmakerstorenative.data.network.DeliveryLocationSerializerDeserializer;
import com.lannoren.appmakerstorenative.data.network.ErrorDetailsDeserializer;
import com.lannoren.appmakerstorenative.data.network.FormValueDeserializer;
import com.lannoren.appmakerstorenative.data.network.GadgetDeserializer;
import com.lannoren.appmakerstorenative.data.network.RealmListLongDeserializer;
import com.lannoren.appmakerstorenative.data.network.RealmListStringDeserializer;
import com.lannoren.appmakerstorenative.data.network.RealmUserDeserializer;
import com.lannoren.appmakerstorenative.data.network.TemplateDeserializer;
import com.lannoren.appmakerstorenative.data.realm.Country;
import com.lannoren.appmakerstorenative.data.realm.RealmGadget;
import com.lannoren.appmakerstorenative.data.realm.RealmLong;
import com.lannoren.appmakerstorenative.data.realm.RealmString;
import com.lannoren.appmakerstorenative.data.user_realm.RealmUser;
import com.lannoren.appmakerstorenative.data.user_realm.UserToken;
import com.lannoren.appmakerstorenative.gadgets.notificator.model.Template;
import com.lannoren.appmakerstorenative.gadgets.take_away.subscriptions.api.SubsApi;
import com.lannoren.appmakerstorenative.utils.UtilExtensionsKt;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.squareup.okhttp.OkHttpClient;

import dagger.Provides;

import io.realm.RealmList;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.Converter;
import retrofit.converter.GsonConverter;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {
    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    /**
     * Only the application context is kept, taken in the constructor. Both interceptors read the
     * current locale from it on every request.
     */
    private Context mContext;

    public ApiModule(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Plain-endpoint client. The converter and interceptor arrive from their own providers, so
     * this client shares them with provideSecureApi.
     */
    @Provides
    @Singleton
    @Named(HTTP)
    public LannorenApi provideApi(Converter converter, RequestInterceptor interceptor) {
        return getRestAdapter(converter, interceptor).create(LannorenApi.class);
    }

    /**
     * Used only by provideApi. provideSecureApi repeats the same chain with the HTTPS base URL
     * instead of calling this.
     */
    private RestAdapter getRestAdapter(Converter converter, RequestInterceptor interceptor) {
        OkHttpClient okHttpClient = getOkHttpClient();

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(LannorenApi.Companion.getBASE_URL())
                .setConverter(converter)
                .setClient(new OkClient(okHttpClient))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(interceptor);
        return builder.build();
    }

    /**
     * Each call makes a separate client, so the plain and the secure API never share a connection
     * pool. Reads never time out, connecting may take up to 90 s and writing up to 60 s.
     */
    private OkHttpClient getOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // 0 disables the read timeout
        okHttpClient.setReadTimeout(0, TimeUnit.SECONDS);
        okHttpClient.setConnectTimeout(90, TimeUnit.SECONDS);
        okHttpClient.setWriteTimeout(60, TimeUnit.SECONDS);
        return okHttpClient;
    }

    /**
     * SubsApi gets its own okhttp3 client with 180 s on all four timeouts; callTimeout caps the
     * whole call, not only one phase. It uses a default GsonConverterFactory, so the custom
     * deserializers from provideGsonBuilder do not apply to SubsApi responses. The base URL is the
     * plain one, not the HTTPS one.
     */
    @Provides
    @Singleton
    public SubsApi provideSubsApi(Interceptor interceptor) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        builder.callTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(interceptor);

        retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(LannorenApi.Companion.getBASE_URL());
        return retrofitBuilder.build().create(SubsApi.class);
    }

    /**
     * Same setup as getRestAdapter, but the endpoint is BASE_HTTPS_URL and a second OkHttpClient
     * is created.
     */
    @Provides
    @Singleton
    @Named(HTTPS)
    public LannorenApi provideSecureApi(Converter converter, RequestInterceptor interceptor) {
        OkHttpClient okHttpClient = getOkHttpClient();

        RestAdapter.Builder builder = new RestAdapter.Builder();
        builder.setEndpoint(LannorenApi.Companion.getBASE_HTTPS_URL())
                .setConverter(converter)
                .setClient(new OkClient(okHttpClient))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(interceptor);
        return builder.build().create(LannorenApi.class);
    }

    /**
     * Despite the name, this returns the finished GsonConverter. The one instance is used by both
     * LannorenApi clients.
     */
    @Provides
    @Singleton
    public Converter provideGsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(FormValue.class, new FormValueDeserializer());
        builder.registerTypeAdapter(ErrorResponse.Details.class, new ErrorDetailsDeserializer());
        builder.registerTypeAdapter(RealmGadget.class, new GadgetDeserializer());
        builder.registerTypeAdapter(Country.class, new CountryDeserializer());
        builder.registerTypeAdapter(DeliveryLocation.class, new DeliveryLocationSerializerDeserializer());
        builder.registerTypeAdapter(RealmUser.class, new RealmUserDeserializer());
        builder.registerTypeAdapter(Template.class, new TemplateDeserializer());
        // The anonymous TypeToken subclasses keep the full generic type. Without them, erasure
        // would make RealmList<RealmLong> and RealmList<RealmString> look the same, and one
        // adapter could not be bound per element type.
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmLong>>() {
        }.getType(), new RealmListLongDeserializer());
        builder.registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
        }.getType(), new RealmListStringDeserializer());

        return new GsonConverter(builder.create());
    }

    /**
     * Runs for each request on the two LannorenApi clients. The token is read at send time, so
     * logging in or out after the client exists takes effect on the next call.
     */
    @Provides
    @Singleton
    public RequestInterceptor provideRequestInterceptor() {
        return new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade facade) {
                facade.addHeader("User-Agent", "LannorenTemplate");
                String tempToken = UserToken.getStaticToken();
                if (tempToken != null) {
                    facade.addHeader("Authorization", "Token token=" + tempToken);
                }

                // Only the language part of the locale is sent. For example, an en_US device adds
                // force_locale=en, and a locale with an empty language adds nothing.
                String languageCode = mContext.getResources().getConfiguration().locale.getLanguage();
                if (!TextUtils.isEmpty(languageCode)) {
                    facade.addQueryParam("force_locale", languageCode);
                }
            }
        };
    }

    @Provides
    @Singleton
    public Interceptor provideOkRequestInterceptor() {
        // The okhttp3 counterpart for SubsApi. It rebuilds the request with force_locale in the
        // URL, a JSON Content-Type and the token header when one is set. Unlike the older
        // interceptor, it sets no User-Agent.
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                String languageCode = mContext.getResources().getConfiguration().locale.getLanguage();
                Request.Builder builder = request.newBuilder();
                if (!TextUtils.isEmpty(languageCode)) {
                    HttpUrl newUrl = request.url()
                            .newBuilder()
                            .addQueryParameter("force_locale", languageCode)
                            .build();
                    builder.url(newUrl);
                }
                builder.addHeader("Content-Type", "application/json");
                String tempToken = UserToken.getStaticToken();
                if (tempToken != null) {
                    builder.addHeader("Authorization", "Token token=" + tempToken);
                }
                request = builder.build();

                // On a network IOException the request is logged and the stack trace printed. The
                // same exception is then rethrown, so the caller still sees the failure. HTTP
                // error statuses are not exceptions and pass straight through.
                try {
                    return chain.proceed(request);
                } catch (IOException e) {
                    UtilExtensionsKt.log(request, "", "");
                    e.printStackTrace();
                    throw e;
                }
            }
        };
    }
}
