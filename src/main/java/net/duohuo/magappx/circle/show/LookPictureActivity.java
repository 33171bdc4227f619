/*
 * Shows a swipeable pager of pictures or videos passed in the launching intent as a Pic list,
 * starting at a given index, with the current item's comment count, applaud count and text below
 * it. Every page is drawn by one of a fixed pool of VideoAndPicView instances, with position p
 * using the view at p % size. When a page is selected, the activity updates the counts, the text
 * and the id used by the bottom bar, attaches its tap listeners to that pool view, and starts that
 * view's video while pausing the rest. Tapping the picture shows or hides the navigation bar and
 * bottom bar, tapping the bottom bar opens the show view for the current item, and onPause pauses
 * every video.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.navibar.NavigatorBar;
import net.duohuo.magappx.common.comp.videopic.VideoAndPicView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FixedViewPager;

@SchemeName("lookPicture")
public class LookPictureActivity extends MagBaseActivity implements VideoAndPicView.PicClickListener, View.OnClickListener {
    @Inject
    EventBus bus;
    @BindView(R.id.viewpager)
    FixedViewPager viewPager;
    @BindView(R.id.applaudCount)
    TextView applaudV;
    @BindView(R.id.commentCount)
    TextView commentV;
    @BindView(R.id.picContent)
    TextView contentV;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.viewfinder_mask)
    int grey;
    @BindView(net.duohuo.core.R.id.bottom)
    View bottomV;
    /**
     * True while the navigation bar and bottom bar are visible; each tap flips it before openTitle
     * applies it.
     */
    private boolean isShowTitle = true;
    /**
     * Page views shared by all positions; position p is drawn by the entry at p % size.
     */
    List<VideoAndPicView> picViews = new ArrayList<VideoAndPicView>();

    // number of page views recycled by the pager
    int size = 4;

    /**
     * Items from the "picList" intent extra; its size is the pager's page count.
     */
    private List<Pic> pics = new ArrayList<>();

    /**
     * Start index from the "position" extra, default 0; the page listener does not change it.
     */
    private int position;

    /**
     * Numeric id of the item on screen, read by bottomClick and refreshed on each page selection.
     */
    private int contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_picture);
        setSwipeBackEnable(false);
        initView();
    }

    private void initView() {
        NavigatorBar navBar = getNavigator();
        navBar.setBackgroundColor(grey);
        navBar.setIconNaviBack(R.drawable.navi_icon__white_back);
        navBar.getNaviBackTextView().setTextColor(white);
        navBar.hideLineV();
        pics = (ArrayList<Pic>) getIntent().getSerializableExtra("picList");
        position = getIntent().getIntExtra("position", 0);
        // With an empty list or a start index past its end, setup stops here and no adapter is
        // installed, so the pager stays empty.
        if (pics.size() == 0 || position >= pics.size()) {
            return;
        }
        Pic pic = pics.get(position);
        if (pic == null) {
            return;
        }
        contentId = SafeJsonUtil.getInteger(pic.getId());
        commentV.setText(pic.getCommentCount()+"");
        applaudV.setText(pic.getApplaudCount()+"");
        contentV.setText(TextFaceUtil.parseTopicLink(pic.getContent()));
        // Fills the pool to size entries even when there are fewer pictures, and entries past the
        // list get a null tag; with 2 pics, views 0 and 1 carry them and views 2 and 3 carry null.
        for (int i = 0; i < size; i++) {
            VideoAndPicView addPicView;
            if (picViews.size() > i) {
                addPicView = picViews.get(i);
            } else
                addPicView = new VideoAndPicView(this);
            addPicView.setTag(i < pics.size() ? pics.get(i) : null);
            picViews.add(addPicView);
        }
        // Takes pool entries that have no picture out of the pager, e.g. indices 2 and 3 when only
        // two pics were passed.
        for (int i = pics.size(); i < picViews.size(); i++) {
            View view = picViews.get(i);
            viewPager.removeView(view);
        }

        viewPager.setAdapter(new LookViewPagerAdapter());
        // Only the starting page's view gets tap listeners here; for a start index of 5 that is
        // pool view 5 % 4 = 1, and onPageSelected attaches them to later pages.
        picViews.get(position % size).setPicClickListener(this);
        picViews.get(position % size).setOnClickListener(this);
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // position here is the newly selected page, not the field of the same name; page 6
                // maps to pool view 2.
                int curNum = position % size;
                if (position < pics.size()) {
                    Pic pic = pics.get(position);
                    if (pic == null) {
                        return;
                    }
                    contentId = SafeJsonUtil.getInteger(pic.getId());
                    picViews.get(curNum).setPicClickListener(LookPictureActivity.this);
                    picViews.get(curNum).setOnClickListener(LookPictureActivity.this);
                    commentV.setText(pic.getCommentCount()+"");
                    applaudV.setText(pic.getApplaudCount()+"");
                    contentV.setText(TextFaceUtil.parseTopicLink(pic.getContent()));
                    // Plays the selected pool view's video and pauses the other three, so at most
                    // one video runs at a time.
                    for (int i = 0; i < size; i++) {
                        if (i == curNum) {
                            picViews.get(i).startVideo();
                        } else {
                            picViews.get(i).setVideoPause();
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Maps every position onto the shared pool instead of building a view per page; the pool view
     * itself is returned as the page key, which is why isViewFromObject tests identity.
     */
    class LookViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pics.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes whichever pool view the position maps to; positions 1 and 5 both map to view
            // 1.
            int curNum = position % size;
            container.removeView(picViews.get(curNum));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int curNum = position % size;
            Pic pic = pics.get(position);
            if (pic != null) {
                picViews.get(curNum).loadView(pic);
            }
            // ViewGroup.addView throws IllegalStateException if the pool view still has a parent;
            // the exception is only printed and the same view is still returned. The -1 sizes are
            // MATCH_PARENT for width and height.
            try {
                container.addView(picViews.get(curNum), -1, -1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return picViews.get(curNum);
        }
    }

    /**
     * Shows or hides the bottom bar and the navigation bar together from isShowTitle.
     */
    private void openTitle() {
        bottomV.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        getNavigator().setVisible(isShowTitle);
    }

    @Override
    public void picClick() {
        isShowTitle = !isShowTitle;
        openTitle();
    }

    /**
     * Taps on the pool view itself toggle the bars the same way picClick does.
     */
    @Override
    public void onClick(View v) {
        isShowTitle = !isShowTitle;
        openTitle();
    }

    @OnClick(R.id.bottom)
    public void bottomClick() {
        // Opens the show view for the item on screen, using the contentId kept from the last page
        // selection.
        UrlSchemeProxy.showView(this).id(contentId + "").go();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every pooled view, not only the current one, so no video keeps playing after the
        // activity leaves the foreground.
        if (picViews == null) {
            return;
        }
        for (int i = 0; i < picViews.size(); i++) {
            picViews.get(i).setVideoPause();
        }
    }
}
