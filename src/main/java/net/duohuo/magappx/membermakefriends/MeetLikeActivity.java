/*
 * Shows a three-tab pager of MeetLikeFragment pages to a logged-in user, with a MagicIndicator
 * title bar that tracks the ViewPager. onCreate first sends users who are not logged in to the
 * login screen and closes. Otherwise it builds the indicator and the fragment adapter, then picks
 * the opening page from the tabType extra. Each fragment learns which tab it is from the
 * "lovePosition" argument the adapter sets, and activity results are forwarded to whichever page
 * is showing.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.membermakefriends.fragment.MeetLikeFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

@SchemeName("meetLike")
public class MeetLikeActivity extends MagBaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager pageView;
    /**
     * Filled by the generated proxy from the intent, with "0" in place of a null or empty extra;
     * it is parsed as the starting page index.
     */
    @Extra(def = "0")
    String tabType;

    /**
     * Built in onCreate in the same order as tabs. The indicator and adapter both use
     * fragments.size() as the count, so tabs must have at least that many entries or getTitleView
     * would index past its end.
     */
    List<Fragment> fragments = new ArrayList<>();
    String tabs[] = {"喜欢我", "我喜欢", "已匹配"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_eachother);
        // When not logged in, the activity launches login and returns at once. pageView then has
        // no adapter and fragments stays empty, a case the bounds check in onActivityResult
        // covers.
        if (!UserApi.checkLogin()) {
            UrlSchemeProxy.login(this).go();
            finish();
            return;
        }
        setTitle("匹配中心");
        fragments.add(new MeetLikeFragment());
        fragments.add(new MeetLikeFragment());
        fragments.add(new MeetLikeFragment());

        getNavigator().getNaviBackTextView().setVisibility(View.INVISIBLE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the titles across the bar's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // The captured final index selects both this title's text and the page its click
                // opens.
                simplePagerTitleView.setText(tabs[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getActivity(), R.color.grey_shallow));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getActivity(), R.color.grey_dark));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pageView.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 20dp width set below rather than the
                // title's width; dip2px converts 2dp, 20dp and 1dp to pixels for the screen
                // density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(getActivity(), R.color.link));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Relays the pager's scroll and selection events to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, pageView);

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                // A fresh Bundle holding the page index is set on the cached fragment each time
                // the pager asks for it; for example, position 2 gives lovePosition 2 for the
                // third tab.
                Bundle args = new Bundle();
                args.putInt("lovePosition", position);
                fragments.get(position).setArguments(args);
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public long getItemId(int position) {
                // The fragment's hashCode serves as the item id, which FragmentPagerAdapter uses
                // in the tag it gives the fragment.
                return fragments.get(position).hashCode();
            }

            @Override
            public void finishUpdate(ViewGroup container) {
                // Exceptions from committing the pager's pending fragment transaction are caught
                // and dropped here.
                try {
                    super.finishUpdate(container);
                } catch (Exception e) {
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                super.destroyItem(container, position, object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE reports every item as changed whenever the adapter is notified.
                return POSITION_NONE;
            }
        };

        // A limit of 3 is at least the page count minus one, so all three fragments stay attached
        // once created.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(pagerAdapter);
        // A tabType of "0", "1" or "2" opens the matching tab; ViewPager clamps an index outside 0
        // to 2 to the nearest page.
        pageView.setCurrentItem(SafeJsonUtil.getInteger(tabType));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result only to the page on screen, and only when that index exists in
        // fragments.
        if (pageView.getCurrentItem() < fragments.size()) {
            fragments.get(pageView.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }
}
