/*
 * Shows advertisement images for a show detail page as a ViewPager that advances on its own, with
 * page dots. bindView builds one page view per item and wires each to open its link through
 * UrlScheme. It then installs the adapter and page listener and starts a Handler loop that moves
 * forward one page every 3000 ms. The page listener pauses that loop while the user drags and
 * re-arms the 3-second delay once scrolling settles or goes idle, so a manual swipe is not
 * overridden at once. release removes pending messages and drops the Handler, which ends the loop
 * because each tick schedules only the next one.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.circle.adapter.ViewPagerAdapter;
import net.duohuo.magappx.circle.show.model.ShowDetailAdvertisementItem;
import net.duohuo.magappx.common.view.PageDotView;
import net.duohuo.magappx.common.view.SlidingConflictViewPager;

public class ShowDetailAdvertisementDataView extends DataView<List<ShowDetailAdvertisementItem>> {

    @BindView(R.id.viewpager)
    SlidingConflictViewPager page;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.ads_item)
    LinearLayout adsItem;
    @BindView(R.id.text_ads)
    TextView textAds;
    @BindView(R.id.gallerybox)
    ViewGroup galleryboxV;
    @BindView(R.id.list_line)
    View listLineV;



    public ShowDetailAdvertisementDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.show_detail_ads_item, null));
        inflater = LayoutInflater.from(context);
        viewList = new ArrayList<>();
    }
    LayoutInflater inflater;
    /**
     * Rebuilt on every bind. The Handler also reads it to get the page count for wrap-around.
     */
    private List<View> viewList;
    @Override
    public void bindView(List<ShowDetailAdvertisementItem> showDetailAdvertisementItems) {
        // A null or empty list hides the ad item, text, gallery and divider together.
        if (showDetailAdvertisementItems != null && showDetailAdvertisementItems.size() != 0) {

                adsItem.setVisibility(View.VISIBLE);
                galleryboxV.setVisibility(View.VISIBLE);
                // textAds is hidden in both branches.
                textAds.setVisibility(View.GONE);
                listLineV.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams=galleryboxV.getLayoutParams();
                // The gallery spans the display width minus 20dp, and its height is width*8/29 in
                // integer math. For example, a width of 1060 px gives 8480/29 = 292 px, truncated
                // from 292.4.
                layoutParams.width=IUtil.getDisplayWidth()-IUtil.dip2px(context,20);
                layoutParams.height=layoutParams.width*8/29;
                galleryboxV.setLayoutParams(layoutParams);

                // Clearing first keeps pages from an earlier bind out of the new adapter.
                viewList.clear();
                for (int i=0;i<showDetailAdvertisementItems.size();i++){
                    LinearLayout adsIamgeItem= (LinearLayout) inflater.inflate(R.layout.show_detail_viewpage_item,null);
                    FrescoImageView pic= (FrescoImageView) adsIamgeItem.findViewById(R.id.pic);
                    // Only the first picture of each item is shown. Every item needs a non-empty
                    // pic_arr, or get(0) throws.
                    pic.loadView(showDetailAdvertisementItems.get(i).getPic_arr().get(0).getUrl(),R.color.image_def);
                    // A final copy of the loop index lets the anonymous click listener capture
                    // which item it belongs to.
                    final int index=i;
                    adsIamgeItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Items whose link is null or empty do nothing when tapped.
                            if(!TextUtils.isEmpty(showDetailAdvertisementItems.get(index).getLink())){
                            UrlScheme.toUrl(context,showDetailAdvertisementItems.get(index).getLink());
                            }
                        }
                    });
                    viewList.add(adsIamgeItem);
                }
                ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
                page.setAdapter(adapter);
                page.addOnPageChangeListener(listener);
                // Schedules the first automatic advance 3000 ms after binding.
                mHandler.sendEmptyMessageDelayed(0,3000);

                // Existing dots are removed, then the dot view is bound to the pager with one dot
                // per item.
                dot1V.removeAllViews();
                dot1V.setDotSize(IUtil.dip2px(context,1));
                dot1V.setCheckBg(R.drawable.dot_page_light_f,R.drawable.dot_page_light_n);

                dot1V.bindPgeView(page, showDetailAdvertisementItems.size());
                // A single ad has nothing to page between, so its dots are hidden.
                if(showDetailAdvertisementItems.size()==1){
                    dot1V.setVisibility(View.GONE);
                }

        } else {
            adsItem.setVisibility(View.GONE);
            textAds.setVisibility(View.GONE);
            galleryboxV.setVisibility(View.GONE);
            listLineV.setVisibility(View.GONE);
        }
    }
    /**
     * viewpager监听
     */
    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
            // Dragging cancels any pending advance. Settling and idle each cancel it and post a
            // fresh 3000 ms delay, so the next automatic step is timed from when the user's
            // interaction ended.
            switch (arg0) {
                case ViewPager.SCROLL_STATE_DRAGGING:
                    if (mHandler != null)
                        mHandler.removeCallbacksAndMessages(null);
                    break;
                case ViewPager.SCROLL_STATE_SETTLING:
                    if (mHandler != null){
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);}
                    break;
                case ViewPager.SCROLL_STATE_IDLE:
                    if (mHandler != null){
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler.sendEmptyMessageDelayed(0, 3000);}
                    break;
            }
        }
    };
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this view,
     * so messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    // Wrap-around example: with 3 pages at index 2, next becomes 3, which is
                    // greater than 2, so it resets to 0. That jump back to the first page has no
                    // animation; every other step scrolls smoothly.
                    int max = viewList.size();
                    int next = page.getCurrentItem() + 1;
                    if (next > max - 1)
                        next = 0;
                    if(next==0){
                        page.setCurrentItem(next, false);
                    }else{
                    page.setCurrentItem(next);}
                    // Each handled tick posts the next one, which keeps the loop running until its
                    // messages are removed.
                    sendEmptyMessageDelayed(0, 3000);
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * After this, mHandler is null. The page listener checks for null, so scroll events no longer
     * re-arm the loop.
     */
    public void release(){
        if(mHandler!=null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler=null;
        }
    }
}
