package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The navigation bar of a home tab, styled from that tab's config: bar colour, the user head on
 * the left, the title (or the logo) in the middle and a search button. Tapping the bar asks the
 * page to scroll back to its top.
 */
public class NavibarView extends LinearLayout implements ScrollToTopHelper {
    /** Told of a filter chosen on the filter screen opened from a navigation bar. */
    public static ClickListenerCallback clickListenerCallback;

    public interface ClickListenerCallback {
        void onClick(String data);
    }

    RelativeLayout leftBoxV;
    FrescoImageView headV;
    ImageView leftlogoV;
    TextView naviTitleV;
    ImageView middleLogoV;
    View searchV;
    LinearLayout rightBoxV;
    RelativeLayout middleBoxV;
    ScollerTopCallback scollerTopCallback;

    public NavibarView(Context context) {
        this(context, null);
    }

    public NavibarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this bar itself as its children.
        LayoutInflater.from(context).inflate(R.layout.navibar_view, this);
        ButterKnife.bind(this, this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the bar asks the page to scroll to its top, once a callback
                // has been set.
                if (scollerTopCallback != null) scollerTopCallback.scollToTop();
            }
        });
    }

    public void setData(int position) {
        // position indexes the configured tabs, so it must be a valid index into that list.
        TabConfig.TabBean tab = TabConfig.getInstance().getTabs().get(position);
        if (!TextUtils.isEmpty(tab.getNavi_color())) {
            // A non-empty colour must be in a form Color.parseColor accepts, such as #RRGGBB;
            // otherwise it throws IllegalArgumentException. An empty value keeps the current
            // background.
            setBackgroundColor(Color.parseColor(tab.getNavi_color()));
        }
        naviTitleV.setText(tab.getName());
        if (!TextUtils.isEmpty(tab.getNavi_title_color())) {
            naviTitleV.setTextColor(Color.parseColor(tab.getNavi_title_color()));
        }
        // navi_middle 0 shows the title text; any other value shows the middle logo instead.
        boolean titleText = tab.getNavi_middle() == 0;
        naviTitleV.setVisibility(titleText ? VISIBLE : GONE);
        middleLogoV.setVisibility(titleText ? GONE : VISIBLE);
        // The left box with the user head shows only when navi_left is 1.
        leftBoxV.setVisibility(tab.getNavi_left() == 1 ? VISIBLE : GONE);
        // navi_left_color 1 selects navi_icon_my_w as the head's placeholder; any other value
        // selects navi_icon_my_b.
        headV.loadCircleView(Ioc.get(UserPreference.class).head, tab.getNavi_left_color() == 1 ? R.drawable.navi_icon_my_w : R.drawable.navi_icon_my_b, true);
    }

    public void searchClick() {
        UrlSchemeProxy.search(getContext()).url(Ioc.get(SiteConfig.class).seekUrl).go();
    }

    @Override
    public void setScollerToTopCallback(ScollerTopCallback scollerTopCallback) {
        this.scollerTopCallback = scollerTopCallback;
    }
}
