/*
 * Shows a full-screen, swipeable pager over the items passed in the "picList" extra, one
 * VideoPicFragment per item, starting at the "position" extra. The caption below shows the current
 * item's content and follows page changes. Each shown index is written to the "video_position" key
 * through CacheUtils.
 */
package net.duohuo.magappx.membermakefriends;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.main.user.adapter.UserFragmentAdapter;
import net.duohuo.magappx.main.user.fragment.VideoPicFragment;
import net.duohuo.magappx.main.user.model.UserPhotoAlbumItem;

public class FriendDynamicPicActivity extends MagBaseActivity {


    @BindView(net.duohuo.magapp.R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.content)
    TextView contentV;

    private int position;
    private List<UserPhotoAlbumItem.ItemsBean> pics;
    /**
     * Holds one fragment per item in list order, so page index i maps to pics index i.
     */
    private List<Fragment> mFragmentList = new ArrayList<>(50);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.friend_dynamic_pic_activity);


        // From API 23 the content is laid out behind the status bar, and the blank_for_statue view
        // is made transparent.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            findViewById(net.duohuo.magapp.R.id.blank_for_statue).setBackgroundColor(Color.parseColor("#00000000"));
        }

        setSwipeBackEnable(false);
        pics = (ArrayList<UserPhotoAlbumItem.ItemsBean>) getIntent().getSerializableExtra("picList");
        position = getIntent().getIntExtra("position", 0);

        // With no list, the screen stays open with no adapter and no caption set.
        if(pics==null || pics.isEmpty()){
            return;
        }


        for (int i = 0; i < pics.size() ; i++) {
            VideoPicFragment f = new VideoPicFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putSerializable("item", pics.get(i));
            f.setArguments(bundle);
            mFragmentList.add(f);
        }

        UserFragmentAdapter pagerAdapter = new UserFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(pagerAdapter);
        // Example: with three items and position 1, the pager opens on the second fragment and the
        // caption shows pics.get(1).
        viewPager.setCurrentItem(position);

        contentV.setText(pics.get(position).getContent());

        // Written here because the listener is added after setCurrentItem, so it does not report
        // the starting page.
        CacheUtils.putInt(getActivity(), "video_position", position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This parameter shadows the field position, which keeps the starting index.
                CacheUtils.putInt(getActivity(), "video_position", position);
                contentV.setText(pics.get(position).getContent());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {

            }
        });
    }

    @OnClick(net.duohuo.magapp.R.id.close)
    public void onClose(View v) {
        finish();
    }
}
