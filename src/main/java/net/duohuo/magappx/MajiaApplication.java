package net.duohuo.magappx;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.concurrent.TimeUnit;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.util.AppPreference;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * The application: makes the parts the code gets from Ioc (the HTTP client with the cookie jar,
 * the request interceptor that adds the app's headers; the dialogs, the database and the
 * preferences are made by Ioc on first use), starts Fresco, and starts the
 * push service when the user accepted the privacy policy before.
 */
public class MajiaApplication extends Application {

    /**
     * Corner radius (px) of pictures in assembled rows.
     */
    public static int assemblyRadius;

    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        Ioc.initApplication(this);
        IocContainer container = IocContainer.getShare();
        UrlScheme.appcode = getString(R.string.app_code);
        assemblyRadius = IUtil.dip2px(this, 4);
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(Ioc.get(CookieJar.class))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        container.bind(OkHttpClient.class, client);
        container.bind(NetInterceptor.class, new RequestInterceptor());
        Fresco.initialize(this);
        if (!Ioc.get(AppPreference.class).needShowPrivacy) {
            UmengInitializer.init(this);
        }
    }

    /**
     * The local caching proxy that audio and video play through.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MajiaApplication application = (MajiaApplication) context.getApplicationContext();
        if (application.proxy == null) {
            application.proxy = new HttpProxyCacheServer(application);
        }
        return application.proxy;
    }
}
