/*
 * Full-screen photo pager built in code: a black frame holds a ViewPager of Fresco image views and
 * a white caption pinned to the bottom. The photos come from the "picList" extra. The caption is
 * rewritten on each page selection and once for the starting page, showing the page number, the
 * total and the photo's description.
 */
package net.duohuo.magappx.circle.business;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.business.model.GridViewPhotoItem;
import net.duohuo.magappx.circle.circle.adapter.ViewPagerAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Pages through a merchant's photos ("picList" extra) from "position", with each photo's
 * description and its number.
 */
public class LookPicDesActivity extends MagBaseActivity {

    List<GridViewPhotoItem> pics;
    TextView desV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pics = (List<GridViewPhotoItem>) getIntent().getSerializableExtra("picList");
        // A missing extra becomes an empty list, so the pager simply has no pages.
        if (pics == null) {
            pics = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        desV = new TextView(this);
        desV.setTextColor(Color.WHITE);
        int padding = IUtil.dip2px(this, 15);
        desV.setPadding(padding, padding, padding, padding);
        root.addView(desV, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        List<View> views = new ArrayList<>();
        for (GridViewPhotoItem item : pics) {
            FrescoImageView picV = new FrescoImageView(this);
            picV.loadView(item.getPicUrl(), R.color.image_def);
            views.add(picV);
        }
        pager.setAdapter(new ViewPagerAdapter(views));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDes(position);
            }
        });
        // Clamps the requested start into the list. With 5 photos, a position of 7 becomes 4 and
        // -2 becomes 0. With no photos, min gives -1 and max lifts it to 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), pics.size() - 1));
        pager.setCurrentItem(position);
        // Sets the caption for the opening page directly instead of relying on the page listener.
        showDes(position);
    }

    void showDes(int position) {
        // Guards the empty list, where position 0 is out of range.
        if (position >= pics.size()) {
            return;
        }
        String des = pics.get(position).getDes();
        // For example, the third of five photos with description "A" shows 3/5, two spaces and A.
        // A null description leaves only 3/5.
        desV.setText((position + 1) + "/" + pics.size() + (des == null ? "" : "  " + des));
    }
}
