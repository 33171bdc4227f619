/*
 * Shows a centred row of page-indicator dots and highlights the one for the current page.
 * bindCount rebuilds the dots; bindGallery and bindPgeView call it and then hook the gallery or
 * pager so each selection moves the highlight and is forwarded to an optional listener. The row
 * hides itself when there are fewer than two pages.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;

public class PageDotView extends LinearLayout {

    List<ImageView> dots;

    ViewPager.OnPageChangeListener listener;

    int checkon = R.drawable.dot_page_light_f;

    int checkun = R.drawable.dot_page_light_n;

    /**
     * Dot edge length in dp; a new value only takes effect on the next bindCount, since existing
     * dots keep their layout params.
     */
    int dotSize = 4;

    public PageDotView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        dots = new ArrayList<>();
    }


    public PageDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        dots = new ArrayList<>();
    }

    public void bindGallery(Gallery gallery, int count) {
        bindCount(count);
        // Starts at the middle item: count 5 selects dot 2, and count 4 also selects dot 2.
        setCurrent(count/2);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4) {
                setCurrent(p3);
                if (listener != null)
                    listener.onPageSelected(p3);
            }

            public void onNothingSelected(AdapterView<?> p1) {

            }
        });
    }

    public void setDotSize(int size){
        dotSize=size;
    }

    /**
     * 绑定数目变更
     *
     * @param count 数目
     */
    public void bindCount(int count) {
        // Clears both the list and the child views so repeated binds do not pile up dots.
        dots.clear();
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams param = new LayoutParams(IUtil.dip2px(getContext(), dotSize),
                    IUtil.dip2px(getContext(), dotSize));
            dot.setScaleType(ImageView.ScaleType.CENTER);
            param.leftMargin = IUtil.dip2px(getContext(), 3);
            param.rightMargin = IUtil.dip2px(getContext(), 3);
            dots.add(dot);
            addView(dot, param);
        }
        // 绑定改变初始化数据
        if (listener != null) {
            listener.onPageSelected(0);
        }
        setCurrent(0);

        // A single page or none needs no indicator, so the row is gone; two or more pages show it.
        if (count < 2) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * 绑定ViewPage
     *
     * @param pager ViewPage
     * @param count 数目
     */
    public void bindPgeView(ViewPager pager, int count) {
        bindCount(count);
        setCurrent(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageSelected(int pos) {
                // Reduces the pager position modulo count so a pager with more pages than dots
                // wraps around: with 3 dots, page 7 lights dot 1, while the listener still
                // receives the raw 7.
                setCurrent(pos % count);
                if (listener != null) {
                    listener.onPageSelected(pos);
                }
            }


            public void onPageScrolled(int pos, float arg1, int arg2) {
                if (listener != null) {
                    listener.onPageScrolled(pos, arg1, arg2);
                }
            }


            public void onPageScrollStateChanged(int pos) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(pos);
                }
            }

        });
    }

    /**
     * 设置 按钮的背景
     *
     * @param checkon 选中
     * @param checkun 未选中
     */
    public void setCheckBg(int checkon, int checkun) {
        this.checkon = checkon;
        this.checkun = checkun;
        invalidate();
    }

    public void setCurrent(int index) {

        // An index at or past the dot count is ignored and leaves the current highlight unchanged;
        // with no dots nothing happens.
        if (dots.size() > index) {
            for (int i = 0; i < dots.size(); i++) {
                ImageView dot = dots.get(i);
                if (i == index) {
                    dot.setImageResource(checkon);
                } else {
                    dot.setImageResource(checkun);

                }
            }
        }
    }


    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

}
