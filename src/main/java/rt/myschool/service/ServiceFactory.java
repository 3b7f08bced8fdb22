package rt.myschool.service;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rt.myschool.MyApplication;

/**
 * Builds the Retrofit proxies of the service interfaces. Each interface names its server in its
 * BASE_URL field; the system property SERVER_PROPERTY, when set, sends every request to that
 * server instead (same path).
 */
public class ServiceFactory {

    /** System property with the server to use instead of the code's hosts, e.g. "http://127.0.0.1:8080/". */
    public static final String SERVER_PROPERTY = "rt.myschool.server";

    private static final ServiceFactory instance = new ServiceFactory();

    private final OkHttpClient client;
    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();

    private ServiceFactory() {
        client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder request = chain.request().newBuilder();
                MyApplication app = MyApplication.getInstance();
                if (app != null && app.token != null && !app.token.isEmpty()) {
                    request.header("Authorization", app.token);
                }
                if (app != null && app.cookie != null && !app.cookie.isEmpty()) {
                    request.header("Cookie", app.cookie);
                }
                return chain.proceed(request.build());
            }
        }).build();
    }

    public static ServiceFactory getInstance() {
        return instance;
    }

    public <S> S createService(Class<S> serviceClass) {
        String baseUrl;
        try {
            baseUrl = serverUrl((String) serviceClass.getField("BASE_URL").get(null));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalArgumentException(serviceClass.getName() + " has no BASE_URL", e);
        }
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(serviceClass);
    }

    /** The given address of the code, moved to the server of SERVER_PROPERTY when that is set. */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        HttpUrl code = HttpUrl.parse(url);
        if (target == null || code == null) {
            throw new IllegalArgumentException("not an http(s) address: " + (target == null ? server : url));
        }
        return code.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }
}
