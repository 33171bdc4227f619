/*
 * Sets the application up when the process starts, in an order that matters. Ioc is initialised
 * first, then the app code and the picture corner radius are set. The OkHttp client, whose cookie
 * jar comes from Ioc, and the request interceptor are bound into the Ioc container. Then Fresco
 * starts and every list item type is registered with its bean and DataView. The push service
 * starts only when the stored privacy flag no longer asks for the policy to be shown. The video
 * cache proxy is made lazily on its first request and reused afterwards.
 */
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
import net.duohuo.magappx.circle.circle.dataview.CircleDataView;
import net.duohuo.magappx.circle.circle.dataview.CircleSortView;
import net.duohuo.magappx.circle.circle.dataview.CircleUserDataView;
import net.duohuo.magappx.circle.circle.model.CircleItem;
import net.duohuo.magappx.circle.circle.model.CircleSortItem;
import net.duohuo.magappx.circle.forum.dataview.ForumItemDataView;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleFriend;
import net.duohuo.magappx.circle.forum.dataview.FroumDataViewStyleWeiBo;
import net.duohuo.magappx.circle.forum.dataview.FroumFriendsDataView;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.circle.show.dataview.ShowFriendsDataView;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataView;
import net.duohuo.magappx.circle.show.dataview.ShowWaterfallDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.*;
import net.duohuo.magappx.common.dataview.model.*;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.info.dataview.InfoDataView;
import net.duohuo.magappx.info.dataview.WeiBoInfoListDataView;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.info.model.WeiBoInfoItem;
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

    /**
     * Null until getProxy's first call builds it; kept for the life of the process after that.
     */
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: every Ioc.get and IocContainer call below needs the application to be
        // known to Ioc.
        Ioc.initApplication(this);
        IocContainer container = IocContainer.getShare();
        // UrlScheme and BrowseRecords read this static, and it stays null until this line runs.
        UrlScheme.appcode = getString(R.string.app_code);
        // 4 dp turned into pixels for this screen's density, for example 8 px at a density of 2.0.
        assemblyRadius = IUtil.dip2px(this, 4);
        // Connect timeout 15 s, read timeout 30 s; the cookie jar is fetched from Ioc, which is
        // why Ioc is set up before this.
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(Ioc.get(CookieJar.class))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        // Binding this instance makes later Ioc.get(OkHttpClient.class) calls, such as the one in
        // SiteConfig.getBitmap, receive this client.
        container.bind(OkHttpClient.class, client);
        // Binds RequestInterceptor as the NetInterceptor that Ioc hands out.
        container.bind(NetInterceptor.class, new RequestInterceptor());
        // Fresco must be initialised before any drawee view is inflated, so it runs here, before
        // any activity exists.
        Fresco.initialize(this);
        // Done at start so the registry is filled before any list adapter looks a type up.
        registerTypes();
        // needShowPrivacy true means the policy has not been accepted yet, so push is left off
        // here and starts only after acceptance.
        if (!Ioc.get(AppPreference.class).needShowPrivacy) {
            UmengInitializer.init(this);
        }
    }

    /**
     * The list item types ("_type" of an item, or an adapter's view type): the bean each is read
     * into and the DataView that shows it; "test_empty_view" is what a list shows for a type it
     * does not know. The blocks of the server-built pages (page configs, the user centre's
     * myCenter list, circle tops) name their DataView by the types registered last.
     */
    private static void registerTypes() {
        // register ties a type name to the bean class items are read into, and registerDataView
        // ties it to the view class; register returns the registry, so the calls chain.
        TypeBeanRegister register = TypeBeanRegister.instance();
        // Only a view is registered for this name, no bean class, as with "blank" further down.
        register.registerDataView("test_empty_view", TestEmptyDataView.class);
        // All four forum types read into ForumDataItem; only the DataView differs, so the same
        // kind of item renders as a weibo, friends, friends_comment or normal row depending on its
        // type name.
        register.register("weibo", ForumDataItem.class).register("friends", ForumDataItem.class)
                .register("friends_comment", ForumDataItem.class).register("normal", ForumDataItem.class);
        register.registerDataView("weibo", FroumDataViewStyleWeiBo.class);
        register.registerDataView("friends", FroumDataViewStyleFriend.class);
        register.registerDataView("friends_comment", FroumFriendsDataView.class);
        register.registerDataView("normal", ForumItemDataView.class);
        // show_item and pintu share ShowItemDataView, while show_friends has its own view over the
        // same ShowItem bean.
        register.register("show_item", ShowItem.class).register("pintu", ShowItem.class)
                .register("show_friends", ShowItem.class);
        register.registerDataView("show_item", ShowItemDataView.class);
        register.registerDataView("pintu", ShowItemDataView.class);
        register.registerDataView("show_friends", ShowFriendsDataView.class);
        register.register("comment", Comment.class);
        register.registerDataView("comment", CommentDataView.class);
        register.register("info_item", InfoItem.class);
        register.registerDataView("info_item", InfoDataView.class);
        // infoWaterfallList reuses InfoItem and InfoDataView, so it renders like info_item under
        // another name.
        register.register("infoWaterfallList", InfoItem.class).registerDataView("infoWaterfallList", InfoDataView.class);
        register.register("weibo_from_circle_forum", WeiBoInfoItem.class).registerDataView("weibo_from_circle_forum", WeiBoInfoListDataView.class);
        register.register("show_waterfally", ShowItem.class).registerDataView("show_waterfally", ShowWaterfallDataView.class);
        register.register("circle_item", CircleItem.class).registerDataView("circle_item", CircleDataView.class);
        register.register("circle_item_user", CircleItem.class).registerDataView("circle_item_user", CircleUserDataView.class);
        register.register("circle_sort_item", CircleSortItem.class).registerDataView("circle_sort_item", CircleSortView.class);
        register.register("icon_name_line", IconName.class).registerDataView("icon_name_line", IconNameItemLineDataView.class);
        // blank has a view and no bean class, like test_empty_view.
        register.registerDataView("blank", BlankDataView.class);
        register.register("pic_slide", PicSlideItem.class).registerDataView("pic_slide", PicSlideColorDataView.class);
        register.register("pic_ad", PicAdItem.class).registerDataView("pic_ad", PicAdDataView.class);
        register.register("banner", BannerItem.class).registerDataView("banner", BannerDataView.class);
        register.register("comb_pic", CombPicItem.class).registerDataView("comb_pic", CombPicDataView.class);
        register.register("pic_link_line", PicLinkLine.class).registerDataView("pic_link_line", PicLinkLineScrollDataView.class);
        register.register("pic_navigator", PicNavigatorItem.class).registerDataView("pic_navigator", PicNavigatorDataView.class);
        register.register("pic_navigator_scroll", PicNavigatorScrollItem.class).registerDataView("pic_navigator_scroll", PicNavigatorScrollDataView.class);
        register.register("icon_navigator", IconNavigatorItem.class).registerDataView("icon_navigator", IconNavigatorDataView.class);
        register.register("icon_navigator_scroll", IconNavigatorScrollItem.class).registerDataView("icon_navigator_scroll", IconNagatorScrollDataView.class);
        register.register("text_navigator", NavigatorTextItem.class).registerDataView("text_navigator", TextNavigatorDataView.class);
        register.register("icon_text", IconTextItem.class).registerDataView("icon_text", IconTextDataView.class);
        register.register("four_palaces", FourPalacesBean.class).registerDataView("four_palaces", FourPalacesDataView.class);
        register.register("panel_title", Title.class).registerDataView("panel_title", PanelTitleDataView.class);
        register.register("weather", WeatherItem.class).registerDataView("weather", WeatherDataView.class);
        register.register("recommend_circle", RecommendCircleItem.class).registerDataView("recommend_circle", RecommendCircleDataView.class);
        // Some block types share one bean class with different views: the three recommend_topic
        // types over RecommendTopicItem, and small_video and nearby_user over BaseModuleItem.
        register.register("recommend_topic", RecommendTopicItem.class).registerDataView("recommend_topic", RecommendTopicDataView.class);
        register.register("recommend_topic_two", RecommendTopicItem.class).registerDataView("recommend_topic_two", RecommendTopicTwoDataView.class);
        register.register("recommend_topic_grid", RecommendTopicItem.class).registerDataView("recommend_topic_grid", RecommendTopicGridDataView.class);
        register.register("recommend_hot_bask", RecommendHotBaskItem.class).registerDataView("recommend_hot_bask", RecommendHotBaskDataView.class);
        register.register("recommend_party", RecommendPartyItem.class).registerDataView("recommend_party", RecommendPartyDataView.class);
        register.register("recommend_subject", RecommendSubjectItem.class).registerDataView("recommend_subject", RecommendSubjectDataView.class);
        register.register("linear_recommend", LineRecommonderBean.class).registerDataView("linear_recommend", LinearRecommendDataView.class);
        register.register("shop_recommend_goods", ShopRecommendGoods.class).registerDataView("shop_recommend_goods", ShopRecommendGoodsDataView.class);
        register.register("hot_small_video", HotSmallVideoBean.class).registerDataView("hot_small_video", HotSmallVideoDataView.class);
        register.register("hot_video", HotVideoAssemblyBean.class).registerDataView("hot_video", HotVideoAssemblyDataView.class);
        register.register("small_video", BaseModuleItem.class).registerDataView("small_video", SmallVideoDataView.class);
        register.register("nearby_user", BaseModuleItem.class).registerDataView("nearby_user", NearbyUserDataView.class);
        register.register("text_component", TextComponentItem.class).registerDataView("text_component", TextComponentDataView.class);
        // A new type is added here with both its bean class and its DataView, in the same chained
        // form.
        register.register("user_tool", UserToolItem.class).registerDataView("user_tool", UserToolDataView.class);
    }

    /**
     * The local caching proxy that audio and video play through.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        // getApplicationContext is cast to this class, so the call works only when this is the
        // application class the process runs.
        MajiaApplication application = (MajiaApplication) context.getApplicationContext();
        // The first call builds the proxy on the application context; later calls return that same
        // proxy.
        if (application.proxy == null) {
            application.proxy = new HttpProxyCacheServer(application);
        }
        return application.proxy;
    }
}
