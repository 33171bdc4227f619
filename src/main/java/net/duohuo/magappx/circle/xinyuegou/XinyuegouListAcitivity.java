/*
 * Shows one circle's content feed as a paged list with three header views above it: a circle
 * summary, a block of nearby business views, and a seller strip. onCreate sets the layout, then
 * initView sets up the navigation icons. After that, initData builds the adapter, adds the headers
 * and starts three independent loads: the feed refresh, the circle home info, and a
 * location-driven nearby-store request. The circle home info is stored in circle and pushed to
 * headV. The share and detail buttons read circle, so until that load returns they only show a
 * toast. onJoinChange updates the header's joined state when an event names this circleId.
 */
package net.duohuo.magappx.circle.xinyuegou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.OnEvent;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.net.cache.CachePolicy;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowInfoActivity;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.xinyuegou.dataview.XygListHeadDataView;
import net.duohuo.magappx.circle.xinyuegou.model.XygCircle;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.DataViewUtil;
import net.duohuo.magappx.common.util.LocationCmp;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("xygBusinessCircle")
public class XinyuegouListAcitivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listview;

    @BindView(R.id.floatButton)
    ImageView floatButtonV;

    /**
     * Set by the generated proxy from the Intent, defaulting to "2" when the extra is missing or
     * empty.
     */
    @Extra(def = "2")
    String fid;
    @BindView(R.id.navi_action)
    ImageView select;

    @BindView(R.id.navi_action_second)
    ImageView shareV;

    @BindView(R.id.navi_action_third)
    ImageView details;

    /**
     * Sent as circle_id with every feed page. It is also used for search, share links, the detail
     * screen and matching join events, and the proxy defaults it to "98".
     */
    @Extra(def = "98")
    String circleId;

    DataPageAdapter adapter;

    LayoutInflater inflater;

    LinearLayout topLayout;

    View sellerLayout;

    XygListHeadDataView headV;

    /**
     * Stays null until the circle home request returns; shareClick and detail check it before use.
     */
    XygCircle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinyuegou_list);

        listview.setBackgroundResource(R.color.white);

        inflater = LayoutInflater.from(getActivity());

        floatButtonV.setVisibility(View.GONE);
        initView();
        initData();
    }

    public void initView(){
        select.setVisibility(View.VISIBLE);
        // The share and detail icons are shown only when circleId is non-empty.
        shareV.setVisibility(TextUtils.isEmpty(circleId)?View.GONE:View.VISIBLE);
        details.setVisibility(TextUtils.isEmpty(circleId)?View.GONE:View.VISIBLE);
        select.setImageResource(R.drawable.navi_icon_search_f);
        shareV.setImageResource(R.drawable.navi_icon_share);
        details.setImageResource(R.drawable.navi_icon_detail);
    }

    public void initData(){
        // Pages the feed and renders items under the "show_item" type; the refresh override only
        // delegates to the base class.
        adapter = new DataPageAdapter(getActivity(),"http://app.site.example/mag/circle/v1/show/contentNewv3","show_item"){
            @Override
            public void refresh() {
                super.refresh();
            }
        };

        adapter.param("circle_id", circleId);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if(result.success()){
                    JSONArray list = result.json().getJSONArray("list");
                    if(list.size()>0){
                        // Only page 1 decides the wrap layout. If its first item is "pintu", rows
                        // are wrapped in dataview_wrap_layout's container; otherwise wrapping is
                        // cleared. For example, a refresh whose first item is "video" undoes a
                        // wrap set earlier, while page 2 never changes it.
                        if(page == 1){
                            JSONObject jsonObject = list.getJSONObject(0);
                            if(jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")){
                                jsonObject.put("_type","pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            }else{
                                adapter.setWrapLayout(0, 0);
                            }
                        }

                        // The first item is tagged again here, so tagging holds on every page, not
                        // just page 1.
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jsonObject = list.getJSONObject(i);
                            if(jsonObject.getString("style_type") != null && jsonObject.getString("style_type").equals("pintu")){
                                jsonObject.put("_type","pintu");
                            }
                        }

                        return TypeBean.parseList(list.toJSONString(), ShowItem.class);
                    }

                }
                return null;

            }
        });
        // Headers are added in display order: circle summary, then business views, then the seller
        // strip.
        headV = new XygListHeadDataView(this);

        listview.addHeaderView(headV.getRootView());

        topLayout = new LinearLayout(getActivity());
        topLayout.setOrientation(LinearLayout.VERTICAL);
        listview.addHeaderView(topLayout);

        sellerLayout = inflater.inflate(R.layout.head_xinyuegou_shop_layout,null);
        listview.addHeaderView(sellerLayout);

        listview.setAdapter(adapter);
        adapter.refresh();

        // The response data gets id set to circleId before it is parsed into XygCircle, so the
        // model and the header carry this activity's circle id.
        Net.url(API.XinYueGou.xygCircleHome).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                JSONObject data = result.getData();
                data.put("id",circleId);
                circle = JSON.parseObject(data.toJSONString(),XygCircle.class);
                headV.setData(circle);

            }
        });


        Ioc.get(LocationCmp.class).getLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Without a location, no nearby-store request is sent and both lower headers stay
                // empty.
                if(location == null)return;
                final double lat = location.getLatitude();
                final double lng = location.getLongitude();
                Net request = Net.url(API.XinYueGou.xygNearByStore);
                // With this cache policy, onResult can run more than once, first with cached data
                // and then with network data, so each run must rebuild its views from scratch.
                request.cache(CachePolicy.POLICY_BEFORE_AND_AFTER_NET);
                request.param("xygkey", Ioc.get(SiteConfig.class).xyg_app_key);
                // Coordinates are sent as decimal strings built by concatenation, e.g. 31.2
                // becomes "31.2".
                request.param("lat", lat+"");
                request.param("lng", lng+"");
                request.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        final JSONObject jsonObject = result.getData();
                        // Clearing topLayout first keeps business views from stacking up across
                        // repeated results.
                        topLayout.removeAllViews();
                        DataViewUtil.addView(topLayout,jsonObject.getJSONArray("business"));
                        final JSONArray seller = jsonObject.getJSONArray("seller");
                        ((LinearLayout) sellerLayout.findViewById(R.id.recomments)).removeAllViews();
                        // The "all" link is bound only when there is at least one seller. With a
                        // null or empty array the strip stays empty.
                        if(seller != null && seller.size()>0){
                            sellerLayout.findViewById(R.id.all).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    UrlScheme.toUrl(getActivity(), jsonObject.getString("all_seller_link"));
                                }
                            });
                            for (int i=0;i<seller.size();i++){
                                View v = inflater.inflate(R.layout.head_xinyuegou_shop_item,null);
                                JSONObject sellerItem = seller.getJSONObject(i);
                                // Seller rows are appended to the recomments layout, which is
                                // cleared above so a second callback, such as cached data followed
                                // by network data, does not add them again.
                                LinearLayout recommentsLayout = (LinearLayout) sellerLayout.findViewById(R.id.recomments);
                                recommentsLayout.addView(v);
                                FrescoImageView pic = (FrescoImageView) v.findViewById(R.id.pic);
                                pic.asCircle(IUtil.dip2px(getActivity(), 5));
                                pic.loadView(sellerItem.getString("head"),R.color.image_def);
                                TextView name = (TextView) v.findViewById(R.id.name);
                                name.setText(sellerItem.getString("name"));
                                // Each row keeps its seller JSON as its tag, so the shared
                                // cellClickListener can read that row's "link".
                                v.setTag(sellerItem);
                                v.setOnClickListener(cellClickListener);
                            }

                        }
                    }
                });
            }
        });
    }

    /**
     * One listener serves every seller row and opens the link stored in the clicked row's tag.
     */
    View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject sellerItem = (JSONObject) v.getTag();
            UrlScheme.toUrl(getActivity(), sellerItem.getString("link"));
        }
    };

    //搜索
    @OnClick(R.id.navi_action)
    public void onNavActionClick(View view){
        // Search opens only with a circle id, using the site's configured seekUrl.
        if(!TextUtils.isEmpty(circleId)) {
            SiteConfig siteConfig = Ioc.get(SiteConfig.class);
            UrlSchemeProxy.search(getActivity()).circleId(circleId).url(siteConfig.seekUrl).go();
        }
    }

    @OnClick(R.id.navi_action_second)
    public void shareClick(){
        // Sharing needs the loaded circle and its share info; until both are present, it shows a
        // toast and returns.
        if(circle == null || circle.getShareInfo() == null){
            showToast("数据加载中，请稍后再试...");
            return;
        }

        Share share = new Share();
        share.platforms = "ALL";
        share.pic = circle.getShareInfo().getSharePic();
        share.title = circle.getShareInfo().getTitle();
        share.description = circle.getShareInfo().getDes();
        share.url = circle.getShareInfo().getShareUrl();
        share.shareType = share.shareChatCard;
        share.typeText = share.circle;
        share.toChatUrl = UrlScheme.appcode+"://"+"xygBusinessCircle"+"?circleId="+ circleId;
        share.originalUrl = UrlScheme.appcode+"://"+"xygBusinessCircle"+"?circleId="+circleId;
        final SharePopWindow sharePopWindow = new SharePopWindow(this);
        sharePopWindow.setShare(share);
        sharePopWindow.setTopicStyle();
        sharePopWindow.showWordOfCommand();

        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onShareSuccess(String platform) {

            }

            @Override
            public void onReport() {

            }

            @Override
            public void onCard() {
                // Uses the circle's card share rather than its share info. Null cover or
                // description become empty strings before they are passed to the card builder.
                Share share = circle.getCardShare();
                if(share==null){
                    return;
                }
                if(share.coverPicUrl==null){
                    share.coverPicUrl="";
                }
                if(share.description==null){
                    share.description="";
                }
                UrlSchemeProxy.shareCard(getActivity()).linkUrl(share.url).topicHeadBgUrl(share.coverPicUrl).topicHeadUrl(share.pic).topicTitle(share.title).des(share.description).go();
            }

            @Override
            public void onRefresh() {

            }
        });
        sharePopWindow.show(this);

    }

    @OnClick(R.id.navi_action_third)
    public void detail(){
        // The detail screen needs the card share, so a missing circle or card share stops here
        // with a toast.
        if(circle == null || circle.getCardShare() == null){
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share circleShare = circle.getCardShare();
        Intent intent = new Intent();
        intent.setClass(getActivity(), ShowInfoActivity.class);
        // Putting the Share bean into a JSONObject and reading it back with getJSONObject makes
        // fastjson convert the bean, so the extra carries it as JSON text.
        JSONObject obj = new JSONObject();
        obj.put("shareCard",circleShare);
        intent.putExtra("shareCardData",obj.getJSONObject("shareCard").toString());
        intent.putExtra("circle_id", circleId);
        intent.putExtra("type_share","3");
        startActivity(intent);
    }

    @OnEvent(name = "circle_join_change")
    public boolean onJoinChange(Event event){
        Object[] obj = event.getParams();
        if (obj != null && obj.length == 2) {
            String circleId = (String) obj[0];
            boolean joined = (Boolean) obj[1];
            if(this.circleId.equals(circleId)){
                headV.getData().setJoined(joined);
                headV.notifyChange();
            }
        }
        return true;
    }
}
