/*
 * Shows an auto-advancing picture carousel with captions and page dots. bindView sizes the pager
 * from the display width and the style, and chooses whether the caption sits inside or outside the
 * pictures. It adds a page listener, then either uses the pictures carried by the item or fetches
 * them by place over the network. bindPic attaches an adapter that repeats the real pictures
 * LOOPER_COUNT times and starts in the middle. The handler then moves one page every 3000 ms.
 * Dragging stops that timer and releasing restarts it. A lifecycle observer stops it on pause and
 * destroy and restarts it on resume. picItems is shared by the adapter, the listener and the click
 * handler.
 */
package net.duohuo.magappx.common.dataview;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.nineoldandroids.animation.ArgbEvaluator;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.PicItem;
import net.duohuo.magappx.common.dataview.model.PicSlideItem;
import net.duohuo.magappx.common.view.PageDotView;

public class PicSlideColorDataView extends DataView<PicSlideItem> implements View.OnClickListener {
    /**
     * The only message code the handler acts on; it means "advance one page".
     */
    private static final int IMG = 0;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.dot1s)
    PageDotView dot1V;
    @BindView(R.id.dot2s)
    PageDotView dot2V;
    @BindView(R.id.normal_dot)
    PageDotView normalDot;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.pic_slide_item)
    View picSlideItemV;
    @BindView(R.id.title_inner)
    TextView titleInnerV;
    @BindView(R.id.style_inner)
    View styleInnerV;
    @BindView(R.id.style1)
    View styleOutsideV;

    /**
     * Set when the user starts dragging, so only a user-started scroll restarts the timer once it
     * settles or goes idle.
     */
    private boolean isDragging;

    private boolean isRemove ;

    /**
     * Replaced as a whole by bindView or by the network result; the adapter, page listener and
     * dots all read this list.
     */
    private List<PicItem> picItems = new ArrayList<>();

    /**
     * With 4 pictures the adapter reports 200000 pages, so swiping seems endless in both
     * directions.
     */
    private int LOOPER_COUNT = 50000;
    private HorizontalPagerAdapter adapter=new HorizontalPagerAdapter();

    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IMG:
                    // At the last virtual page it jumps to 0 without animation. It then
                    // reschedules itself, so advancing goes on until the messages are removed.
                    int currentItem = viewPager.getCurrentItem()+1;
                    if(currentItem==adapter.getCount()){
                        viewPager.setCurrentItem(0,false);
                    }else{
                        viewPager.setCurrentItem(currentItem);
                    }
                    handler.sendEmptyMessageDelayed(IMG,3000);
                    break;

            }
        }
    };
    LayoutInflater inflater;

    /**
     * The else branch casts to FragmentActivity, so ctx must be a MagBaseActivity or a
     * FragmentActivity.
     */
    public PicSlideColorDataView(final Context ctx) {
        super(ctx);
        inflater = LayoutInflater.from(ctx);
        View rootView =  inflater.inflate(R.layout.pic_slide_layout, null);
        setView(rootView);// 设置该Item View
        PicObserver picObserver = new PicObserver();
        if(ctx instanceof  MagBaseActivity){
            ((MagBaseActivity) ctx).getLifecycle().addObserver(picObserver);
        }else {
            ((FragmentActivity) ctx).getLifecycle().addObserver(picObserver);
        }
    }

    @Override
    public void bindView(final PicSlideItem item) {

        picSlideItemV.setVisibility(item==null?View.GONE:View.VISIBLE);
        if(item==null){
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        switch (item.getStyle()){
            case 1:
                // Height is a fraction of the display width; e.g. width 1080 with style 1 gives
                // 1080*7/16 = 472 after integer division.
                layoutParams.height = IUtil.getDisplayWidth() * 7 / 16;
                break;
            case 2:
                layoutParams.height = IUtil.getDisplayWidth() * 5 / 16;
                break;
            case 3:
                layoutParams.height = IUtil.getDisplayWidth() * 3 / 16;
                break;
            case 4:
                layoutParams.height = IUtil.getDisplayWidth() * 9 / 16;
                break;
            case 5:
                // Style 5 takes the ratio from the item's sh and sw, with 7 and 16 given as
                // defaults, and lets the inner caption use two lines.
                int sh = SafeJsonUtil.getInteger(item.getSh(), 7);
                int sw = SafeJsonUtil.getInteger(item.getSw(), 16);
                layoutParams.height = IUtil.getDisplayWidth() * sh / sw;
                titleInnerV.setMaxLines(2);
                break;
            default:
                layoutParams.height = IUtil.getDisplayWidth() * 7 / 16;
                break;
        }
        viewPager.setLayoutParams(layoutParams);

        // With no outside flag only the outer caption is toggled. "true" picks the outer caption,
        // "false" the inner one, and any other string hides both, always subject to getTitleShow.
        if (item.getTitle_show_outside() == null) {
            styleOutsideV.setVisibility(item.getTitleShow() ? View.VISIBLE : View.GONE);
        } else {
            styleOutsideV.setVisibility("true".equals(item.getTitle_show_outside()) && item.getTitleShow() ? View.VISIBLE : View.GONE);
            styleInnerV.setVisibility("false".equals(item.getTitle_show_outside()) && item.getTitleShow() ? View.VISIBLE : View.GONE);
        }
        //添加页面监听
        addListener();
        // Pictures already in the item are used directly; otherwise they are requested by place.
        if (item.getPicItems() != null && item.getPicItems().size() > 0) {
            picItems = item.getPicItems();
            bindPic();
            setDot(item);
        } else {
            toNet(item);
        }

    }




    private void toNet(final PicSlideItem item) {
        Net net = Net.url("http://app.example/mag/operative/v1/ad/listNotEndByPlace");
        net.param("place", item.getPlace());
        net.showProgress(false);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request hides the section; on success the list is parsed into PicItem
                // objects, and an empty list also hides it.
                picSlideItemV.setVisibility(result.success()?View.VISIBLE:View.GONE);
                if (!result.success()) {
                    return;
                }
                picItems = JSON.parseArray(result.getList().toJSONString(),PicItem.class);

                boolean hide = picItems == null || picItems.size() == 0;
                picSlideItemV.setVisibility(hide?View.GONE:View.VISIBLE);
                if(hide){
                    return;
                }

                // The first caption is set here because the listener only updates captions when
                // the page changes.
                titleV.setText(picItems.get(0).getTitle());
                titleInnerV.setText(picItems.get(0).getTitle());
                bindPic();
                setDot(item);
            }
        });
    }

    public void bindPic() {
        viewPager.setAdapter(adapter);
        // A single picture stays on page 0 with no timer, matching the adapter count of 1.
        if (picItems.size() > 1) {
            viewPager.setCurrentItem(getStartItem());
            startMsg();
        }
    }



    private int getStartItem() {//计算出从哪里开始
        // Starting on a multiple of the real count maps the first shown page to picture 0; e.g. 3
        // pictures gives 75000, and 75000 % 3 is 0.
        int startItem = getRealCount() * LOOPER_COUNT / 2;
        if (startItem % getRealCount() == 0) {
            return startItem;
        }
        while (true) {
            startItem++;
            if (startItem % getRealCount() == 0) {
                return startItem;
            }
        }
    }
    public int getRealCount() {
        return picItems == null ? 0 : picItems.size();
    }



    private void setDot(PicSlideItem item) {
        // Dot views are cleared first so repeated binds don't stack dots. Outside or absent
        // captions use dot2V with the selected and normal drawables; other values use dot1V.
        dot1V.removeAllViews();
        dot2V.removeAllViews();
        normalDot.removeAllViews();
        if("true".equals(item.getTitle_show_outside())||item.getTitle_show_outside()==null ) {
            dot2V.setDotSize(IUtil.dip2px(context,1));
            dot2V.bindPgeView(viewPager,picItems.size());
            dot2V.setCheckBg(R.drawable.dot_selected, R.drawable.dot_normal);
        } else {
            dot1V.setDotSize(IUtil.dip2px(context,1));
            dot1V.bindPgeView(viewPager,picItems.size());
        }
        // Reads the caption visibilities set in bindView, so setDot must run after them; normalDot
        // is shown only when both caption areas are hidden.
        if(styleInnerV.getVisibility()==View.GONE&&styleOutsideV.getVisibility()==View.GONE){
            normalDot.setDotSize(IUtil.dip2px(context,1));
            normalDot.bindPgeView(viewPager,picItems.size());
        }else{
            normalDot.setVisibility(View.GONE);
        }
    }

    /**
     * 为viewPager设置监听
     */
    private void addListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private ArgbEvaluator evaluator = new ArgbEvaluator();

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isRemove ||picItems==null ||getRealPosition(position) > picItems.size()) {
                    return;
                }

                // Maps the virtual position to a picture index and shows that picture's title in
                // both caption views.
                PicItem item = picItems.get(getRealPosition(position));
                titleV.setText(item.getTitle());
                titleInnerV.setText(item.getTitle());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        // Cancels the pending advance so the timer doesn't fight the user's swipe.
                        removeAllMsg();
                        isDragging = true;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        // Restarts the timer once after a drag; isDragging is cleared so other
                        // scrolls don't restart it.
                        if (isDragging) { //dragged and release ok
                            isDragging = false;
                            startMsg();
                        }
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (isDragging) {
                            isDragging = false;
                            startMsg();
                        }
                        break;
                }
            }
        });

    }

    /**
     * 返回真实位置
     * @param position
     * @return 下标，从0开始
     */
    public int getRealPosition(int position) {
        // E.g. 3 pictures at virtual position 75004 gives index 1.
        return position % picItems.size();
    }

    @Override
    public void onClick(View v) {
        PicItem data = (PicItem) v.getTag();
        UrlScheme.toUrl(context, data.getLink());
    }

    class HorizontalPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One picture gives one page and no picture gives zero; otherwise the count is the
            // real count times LOOPER_COUNT.
            return getRealCount() == 1 ? 1 : getRealCount() * LOOPER_COUNT;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new image view is built for each page. Any exception while loading or tagging is
            // swallowed, so the page is still added.
            FrescoImageView iv = new FrescoImageView(context);
            try {
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.loadView(picItems.get(getRealPosition(position)).getPicArr().get(0).getUrl(), R.color.image_def);
                iv.setOnClickListener(PicSlideColorDataView.this);
                iv.setTag(picItems.get(getRealPosition(position)));
            } catch (Exception ex) {
            }

            container.addView(iv);
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view made by instantiateItem; isViewFromObject compares by identity
            // because the page object is the view itself.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public void startMsg() {
        if (handler != null && !isRemove) {
            // Clears any pending message before scheduling one, so repeated calls never stack
            // several advances.
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(IMG, 3000);
        }
    }

    public void removeAllMsg() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Registered in the constructor so the timer follows the host's lifecycle.
     */
    public class PicObserver implements LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void onPause() {
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestory() {
            removeAllMsg();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            startMsg();
        }

    }
}
