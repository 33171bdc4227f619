package net.duohuo.magappx;

import android.app.Application;
import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.concurrent.TimeUnit;

import net.duohuo.core.dataview.TypeBeanRegister;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.ForumItemDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleFriend;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleWeiBo;
import net.duohuo.magappx.circle.forum.dataview.FroumFriendsDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.CommentDataView;
import net.duohuo.magappx.common.dataview.TestEmptyDataView;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.model.InfoItem;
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
        registerTypes();
        if (!Ioc.get(AppPreference.class).needShowPrivacy) {
            UmengInitializer.init(this);
        }
    }

    /**
     * The list item types ("_type" of an item, or an adapter's view type): the bean each is read
     * into and the DataView that shows it; "test_empty_view" is what a list shows for a type it
     * does not know.
     */
    private static void registerTypes() {
        TypeBeanRegister register = TypeBeanRegister.instance();
        register.registerDataView("test_empty_view", TestEmptyDataView.class);
        register.register("weibo", ForumDataItem.class).register("friends", ForumDataItem.class)
                .register("friends_comment", ForumDataItem.class).register("normal", ForumDataItem.class);
        register.registerDataView("weibo", FroumDataViewStyleWeiBo.class);
        register.registerDataView("friends", FroumDataViewStyleFriend.class);
        register.registerDataView("friends_comment", FroumFriendsDataView.class);
        register.registerDataView("normal", ForumItemDataView.class);
        register.register("show_item", ShowItem.class).register("pintu", ShowItem.class)
                .register("show_friends", ShowItem.class);
        register.registerDataView("show_item", ShowItemDataView.class);
        register.registerDataView("pintu", ShowItemDataView.class);
        register.registerDataView("show_friends", ShowFriendsDataView.class);
        register.register("comment", Comment.class);
        register.registerDataView("comment", CommentDataView.class);
        register.register("info_item", InfoItem.class);
        register.registerDataView("info_item", InfoDataView.class);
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
