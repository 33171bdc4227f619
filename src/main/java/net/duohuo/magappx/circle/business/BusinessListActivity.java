/*
 * Screen for one business circle that runs two requests side by side. One is a paged content list
 * whose header shows recommended merchants. The other is a single home request whose result fills
 * the title text and that header. The home result is kept in head, which shareClick and
 * floatButtonClick read, so both depend on that response; detailsClick and selectClick use only
 * circleId and fid. Three navigator actions lead to search, share and details.
 */
package net.duohuo.magappx.circle.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.business.dataview.MerchantRecommendDataView;
import net.duohuo.magappx.circle.business.model.BusinessListHeadItem;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.view.MagListView;

/**
 * A business circle: its head (name, recommended merchants) and its contents.
 */
public class BusinessListActivity extends MagBaseActivity {

    MagListView listView;
    ImageView iconNaviBack;
    TextView naviBackText;
    ImageView searchV;
    ImageView shareV;
    RelativeLayout naviBar;
    LinearLayout navigatorBar;
    ImageView floatAdV;
    ViewGroup tabsLayout;
    ImageView detailV;
    View naviLine;
    int navigator_action;
    android.graphics.drawable.Drawable navi_fade_bg;

    EventBus bus;
    /**
     * Circle and forum ids, sent with both requests and built into the share and details links.
     */
    String circleId;
    String fid;

    DataPageAdapter adapter;
    /**
     * Null until the home request succeeds, and stays null if that request fails.
     */
    BusinessListHeadItem head;
    MerchantRecommendDataView recommendDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_list);
        // The floating ad view is hidden every time the screen opens.
        floatAdV.setVisibility(View.GONE);
        getNavigator().setAction(R.drawable.navi_icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectClick();
            }
        });
        getNavigator().setSecondAction(R.drawable.navi_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareClick();
            }
        });
        getNavigator().setThirdAction(R.drawable.navi_icon_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsClick();
            }
        });
        // The header is inflated and added before the adapter is set. Its data view gets its
        // content later, from the home request.
        View recommendV = View.inflate(this, R.layout.item_business_head, null);
        recommendDataView = new MerchantRecommendDataView(this, recommendV);
        listView.addHeaderView(recommendV);
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/show/contentNewv3", "show_item");
        adapter.param("circle_id", circleId);
        adapter.param("fid", fid);
        listView.setAdapter(adapter);
        listView.setAutoLoad();
        // The list request is issued without waiting for the head data below.
        adapter.next();
        Net net = Net.url("http://app.example/mag/circle/v1/Business/businessCircleHome");
        net.param("circle_id", circleId);
        net.param("fid", fid);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure, head stays null, so the title and recommendations remain empty and
                // share keeps showing the loading toast.
                if (!result.success()) {
                    return;
                }
                // Serialises the result data back to a JSON string so fastjson can bind it to
                // BusinessListHeadItem.
                head = JSON.parseObject(result.getData().toJSONString(), BusinessListHeadItem.class);
                naviBackText.setText(head.getName());
                recommendDataView.setData(head.getBusiness());
            }
        });
    }

    public void selectClick() {
        UrlSchemeProxy.search(getActivity()).circleId(circleId).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    public void shareClick() {
        // Tapping share before the home data arrives, or when that data has no share info, shows a
        // wait-and-retry message instead of the share sheet.
        if (head == null || head.getShareInfo() == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = head.getShareInfo().getSharePic();
        share.title = head.getShareInfo().getTitle();
        share.description = head.getShareInfo().getDes();
        share.url = head.getShareInfo().getShareUrl();
        share.shareType = share.shareChatCard;
        share.typeText = share.bussinessCircle;
        // In-app link back to this screen, carrying the circle and forum ids; it also serves as
        // originalUrl.
        share.toChatUrl = UrlScheme.appcode + "://businessCircle?circleId=" + circleId + "&fid=" + fid;
        share.originalUrl = share.toChatUrl;
        SharePopWindow popWindow = new SharePopWindow(this);
        popWindow.setShare(share);
        popWindow.show(this);
    }

    public void floatButtonClick() {
        // Does nothing until head has arrived with a non-empty circle id.
        if (head != null && !TextUtils.isEmpty(head.getCircleId())) {
            UrlSchemeProxy.showPost(getActivity()).circle_id(head.getCircleId()).circleTitle(head.getName()).go();
        }
    }

    public void detailsClick() {
        UrlSchemeProxy.BusinessInfo info = UrlSchemeProxy.businessInfo(getActivity());
        info.data("circle_id", circleId);
        info.data("fid", fid);
        info.data("type_share", "2");
        info.go();
    }
}
