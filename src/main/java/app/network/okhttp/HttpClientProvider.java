/*
 * Builds and caches OkHttp clients and creates Retrofit services on top of them. init must store
 * the application context first, because each new client puts its disk cache under that context's
 * cache directory and the offline interceptor passes the context to the connectivity check.
 * getClient keeps one client per redirect/cache flag pair in clientCache and reuses it, so
 * settings changed later (loggingEnabled, the customizer) only reach clients not yet built.
 * createService normalizes the endpoint, passes the Gson converter and RxJava3 call adapter
 * through the optional CallTransformer, attaches the matching client, and lets the
 * ServiceCustomizer adjust the Retrofit builder last.
 */
package app.network.okhttp;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.strings.codec.StringDecoder;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.crypto2.Decryptor;
import app.file.NetworkUtils;
import app.json.GsonHelper;
import app.log.Logger2;
import app.network.okhttp.logging.LogMode;
import app.network.okhttp.logging.LoggingInterceptor;
import app.network.okhttp.logging.PrefixedLogSink;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class HttpClientProvider {
    /**
     * Set by the first init call and never replaced afterwards; it stays null until init runs, and
     * getClient dereferences it when building a client.
     */
    private static Context appContext;
    /**
     * Read only when a client is first built, so toggling it later leaves clients already in
     * clientCache unchanged.
     */
    public static boolean loggingEnabled;

    /**
     * Optional; when null, createService falls back to identityTransformer.
     */
    private static CallTransformer callTransformer;
    /**
     * Optional; the same instance is consulted while building each new client and on every
     * createService call.
     */
    private static ServiceCustomizer serviceCustomizer;

    // Without a connection, the response gets an extra header carrying a 28-day value.
    private static final Interceptor cacheControlInterceptor = new Interceptor() {
        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // The request is always sent first; only the received response is rewritten, and only
            // while the device reports no connection.
            Response response = chain.proceed(chain.request());
            if (NetworkUtils.isNetworkConnected(HttpClientProvider.getContext())) {
                return response;
            }
            // 28 days is 2,419,200 seconds; the number is appended as digits to the decrypt2 text
            // to form the header value.
            long maxAge = TimeUnit.DAYS.toSeconds(28);
            return response.newBuilder()
                    .header(Decryptor.decrypt2(new byte[]{}, 0xab), Decryptor.decrypt2(new byte[]{}, 0xd5) + maxAge)
                    .build();
        }
    };
    /**
     * The base value is a decrypt2 prefix, the device SDK level and a decrypt2 suffix; one
     * instance is shared by every client, so setUserAgent affects them all.
     */
    private static final HeaderInterceptor headerInterceptor = new HeaderInterceptor(
            Decryptor.decrypt2(new byte[]{}, 0xcf) + Build.VERSION.SDK_INT + Decryptor.decrypt2(new byte[]{}, 0x87));

    /**
     * Exactly four slots, indexed by clientIndex; each stays null until that combination is first
     * requested.
     */
    private static OkHttpClient[] clientCache = new OkHttpClient[4];

    /**
     * Used when no CallTransformer is set: both methods return the given factory unchanged.
     */
    private static final CallTransformer identityTransformer = new CallTransformer() {
        @NonNull
        @Override
        public Converter.Factory transformRequest(@NonNull Converter.Factory call) {
            return call;
        }

        @NonNull
        @Override
        public CallAdapter.Factory transformResponse(@NonNull CallAdapter.Factory call) {
            return call;
        }
    };

    public static final int REQUEST_LIMIT = 0x0c;

    // One cached client per combination of the redirect and cache flags.
    private static int clientIndex(boolean followRedirects, boolean enableCache) {
        // Example: followRedirects=true with enableCache=false gives 0; followRedirects=false with
        // enableCache=true gives 3.
        if (followRedirects) return enableCache ? 1 : 0;

        return enableCache ? 3 : 2;
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Lets callers wrap or replace the converter and call-adapter factories before they are added
     * to each Retrofit builder.
     */
    public interface CallTransformer {
        @NonNull
        Converter.Factory transformRequest(@NonNull Converter.Factory call);

        @NonNull
        CallAdapter.Factory transformResponse(@NonNull CallAdapter.Factory call);
    }

    /**
     * onBuildClient runs once per newly built client; onCreateService runs on every createService
     * call, after base URL, factories and client are set.
     */
    public interface ServiceCustomizer {
        void onCreateService(Class<?> s, @NonNull Retrofit.Builder builder);

        void onBuildClient(@NonNull OkHttpClient.Builder builder);
    }

    @NonNull
    public static OkHttpClient getClient(boolean followRedirects, boolean enableCache) {
        int i = clientIndex(followRedirects, enableCache);

        OkHttpClient client = clientCache[i];
        if (client == null) {
            // Always connect directly, ignoring any system proxy.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .proxySelector(new ProxySelector() {
                        @NonNull
                        @Override
                        public List<Proxy> select(@NonNull URI uri) {
                            return Collections.singletonList(Proxy.NO_PROXY);
                        }

                        @Override
                        public void connectFailed(@NonNull URI uri, @NonNull SocketAddress sa, @NonNull IOException ioe) {
                        }
                    });

            // Interceptors run in the order added: header, offline cache-control, any added by the
            // customizer, then logging, so the logger sees the header already applied.
            builder.addInterceptor(headerInterceptor);
            if (enableCache) {
                builder.addInterceptor(cacheControlInterceptor);
            }

            // The disk cache, capped at 10 MiB (10,485,760 bytes), is attached to all four
            // clients; enableCache only decides whether the offline header rewrite is added.
            File cacheDir = new File(getContext().getCacheDir(), Decryptor.decrypt2(new byte[]{}, 0xfb));
            builder.cache(new Cache(cacheDir, 10L * 1024 * 1024));

            if (serviceCustomizer != null) {
                // Runs before the redirect and timeout settings, so the timeouts set below replace
                // any the customizer chose.
                serviceCustomizer.onBuildClient(builder);
            }

            if (loggingEnabled) {
                Logger2.log(Decryptor.decrypt2(new byte[]{}, 0x08));
                // Body logging in BODY mode at INFO level through PrefixedLogSink; the header
                // given to addHeader is merged into each request by the logging interceptor.
                builder.addInterceptor(new LoggingInterceptor.LoggingInterceptorBuilder()
                        .setBodyLogging(true)
                        .setLogMode(LogMode.BODY)
                        .setLogLevel(Log.INFO)
                        .setLogger(new PrefixedLogSink())
                        .setResponseTagName(StringDecoder.decode(new byte[]{}, 0xb2))
                        .setRequestTagName(StringDecoder.decode(new byte[]{}, 0x08))
                        .addHeader(Decryptor.decrypt2(new byte[]{}, 0x3d), StringDecoder.decode(new byte[]{}, 0x73))
                        .build2());
            } else {
                Logger2.log(StringDecoder.decode(new byte[]{}, 0x88));
            }

            // OkHttp follows redirects by default, so only the false case needs both plain and
            // protocol-switching redirects turned off.
            if (!followRedirects) {
                builder.followRedirects(false);
                builder.followSslRedirects(false);
            }

            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);

            // Stored before returning so later calls with the same flags reuse this instance.
            clientCache[i] = client = builder.build();
        }

        return client;
    }

    public static <S> S createService(final Class<S> s, String endpoint, boolean followRedirects, boolean enableCache) {
        // A null endpoint becomes empty and an empty one is left as is; any other endpoint whose
        // last character is not '/' gets the StringDecoder suffix appended.
        if (endpoint == null) {
            endpoint = "";
        } else if (endpoint.length() > 0) {
            char last = endpoint.charAt(endpoint.length() - 1);
            if (last != 0x2f) {
                endpoint += StringDecoder.decode(new byte[]{}, 0x4c);
            }
        }

        CallTransformer callTransformer2 = callTransformer != null ? callTransformer : identityTransformer;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(endpoint);
        builder.addConverterFactory(callTransformer2.transformRequest(GsonConverterFactory.create(GsonHelper.getGson())));
        // The call adapter subscribes calls on the io scheduler, so the returned reactive types do
        // their network work off the subscribing thread.
        builder.addCallAdapterFactory(callTransformer2.transformResponse(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())));
        builder.client(getClient(followRedirects, enableCache));

        if (serviceCustomizer != null) {
            // Runs last, so it can override anything set above, including the base URL and client.
            serviceCustomizer.onCreateService(s, builder);
        }

        return builder.build().create(s);
    }

    public static void setUserAgent(String str) {
        // Each call rebuilds the value from the fixed prefix, so suffixes replace one another
        // rather than accumulate.
        headerInterceptor.setSuffix(str);
    }

    public static void setCallTransformer(@Nullable CallTransformer callAdapter) {
        HttpClientProvider.callTransformer = callAdapter;
    }

    public static void customizer(@Nullable ServiceCustomizer customizer) {
        serviceCustomizer = customizer;
    }

    public static void init(Context context) {
        // Only the first context is kept; its application context is stored so that no activity is
        // held in a static field.
        if (appContext == null) {
            HttpClientProvider.appContext = context.getApplicationContext();
        }
    }

    private HttpClientProvider() {
    }

    public static final String DEFAULT_PREFIX = StringDecoder.decode(new byte[]{}, 0x24);

    /**
     * Adds one header to every outgoing request, whose value is the prefix plus an optional
     * suffix.
     */
    public static class HeaderInterceptor implements Interceptor {
        private String prefix;
        private String headerValue;

        public synchronized void setSuffix(String str) {
            // A null or empty str resets the value to the prefix alone.
            this.headerValue = !TextUtils.isEmpty(str) ? this.prefix + str : this.prefix;
        }

        private HeaderInterceptor(String str) {
            this.prefix = str;
            this.headerValue = str;
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            // Read once into a local so the emptiness check and the header use the same value even
            // if setSuffix runs concurrently.
            String str = headerValue;

            if (!TextUtils.isEmpty(str)) {
                Request.Builder builder = request.newBuilder();
                // header() replaces any value the request already had under this name.
                builder.header(Decryptor.decrypt2(new byte[]{}, 0x85), str);
                builder.method(request.method(), request.body());
                return chain.proceed(builder.build());
            }

            // With an empty value the request passes through unchanged.
            return chain.proceed(request);
        }
    }
}
