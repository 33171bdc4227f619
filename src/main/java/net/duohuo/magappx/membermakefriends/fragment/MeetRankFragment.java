/*
 * Hosts three rank lists in a pager, one per order type from 1 to 3, with tabs that jump to them
 * and a button that flips every list between two display styles. Style changes fan out to the
 * registered OnChangStyleListener objects, so a list must register through AddOnChangStyleListener
 * to follow the toggle. onCallback lets the server's choice set the starting style by replaying
 * the toggle.
 */
package net.duohuo.magappx.membermakefriends.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * The rank tab of the meeting index (popular, new, nearby), the fragment form of
 * MeetRankListActivity: its lists switch together between the grid and the big-picture style;
 * the first list's server style is taken over once.
 */
public class MeetRankFragment extends TabFragment {

    public interface OnChangStyleListener {
        void onChangStyle(int info);
    }

    @BindView(R.id.pager)
    ViewPager pageView;
    @BindView(R.id.icon_view)
    ImageView iconViewV;
    @BindView(net.duohuo.core.R.id.text)
    TextView textView;
    @BindViews({R.id.tab_popular, R.id.tab_new, R.id.tab_nearby})
    TextView[] tabVs;

    final List<Fragment> fragments = new ArrayList<>();
    public List<OnChangStyleListener> onChangStyleListener = new ArrayList<>();
    public int style = 1;
    public boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meet_rank, container, false);
        ButterKnife.bind(this, view);
        for (int i = 0; i < 3; i++) {
            MeetRankListFragment fragment = new MeetRankListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("refreshable", false);
            // Tab i loads order type i + 1, following the tab order.
            bundle.putInt("orderType", i + 1);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            final int index = i;
            tabVs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageView.setCurrentItem(index);
                }
            });
        }
        // A limit of 3 keeps all three lists alive while paging between them.
        pageView.setOffscreenPageLimit(3);
        pageView.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        return view;
    }

    public void AddOnChangStyleListener(OnChangStyleListener listener) {
        // A listener is registered once; adding it again is ignored.
        if (!onChangStyleListener.contains(listener)) {
            onChangStyleListener.add(listener);
        }
    }

    /**
     * The style the server gives for the first list: 1 grid, otherwise big pictures.
     */
    public void onCallback(int info) {
        // Starts from grid; a non-1 value is then reached by the toggle below.
        style = 1;
        showStyle();
        // info 1 leaves the grid shown and notifies no listener; any other value, e.g. 2 or 0,
        // toggles to style 2 and notifies every listener.
        if (info != 1) {
            onChangeStyleClick();
        }
    }

    void showStyle() {
        iconViewV.setImageResource(style == 1 ? R.drawable.navigation_arrangement_palace : R.drawable.navigation_arrangement_big);
        textView.setText(style == 1 ? "宫格" : "大图");
    }

    @OnClick(R.id.change_style)
    public void onChangeStyleClick() {
        // isFirst is cleared on any toggle, including the one replayed by onCallback.
        isFirst = false;
        // The style only alternates between 1 and 2.
        style = style == 1 ? 2 : 1;
        showStyle();
        for (OnChangStyleListener listener : onChangStyleListener) {
            listener.onChangStyle(style);
        }
    }
}
