/*
 * Runs the first-run guide. It collects the drawables guide_1, guide_2 and so on, in order, until
 * one is missing. It shows them in a ViewPager with one ImageView per page. The screen is left
 * through toIndex, either by a tap on the last page or by skip. toIndex records that the guide was
 * shown, opens IndexTabActivity and finishes this screen, so the guide does not stay behind it.
 */
package net.duohuo.magappx.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.AppPreference;

/**
 * First-run guide: pages through the guide pictures (drawables guide_1, guide_2, ...); a tap on
 * the last one, or skip, marks the guide shown and opens the index tabs.
 */
public class GuideActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        final List<Integer> pics = new ArrayList<>();
        for (int i = 1; ; i++) {
            int id = getResources().getIdentifier("guide_" + i, "drawable", getPackageName());
            // getIdentifier returns 0 for a missing resource, so counting stops at the first gap:
            // with guide_1, guide_2 and guide_4 present, only two pages are shown.
            if (id == 0) break;
            pics.add(id);
        }
        // With no guide pictures it goes straight to the index, before any layout is set.
        if (pics.isEmpty()) {
            toIndex();
            return;
        }
        setContentView(R.layout.guide_activity);
        ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toIndex();
            }
        });
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its ImageView itself, so identity comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(GuideActivity.this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(pics.get(position));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on earlier pages do nothing. position is captured per page, so with
                        // three pictures only the page at position 2 leaves.
                        if (position == pics.size() - 1) toIndex();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page the pager drops, pairing with the addView in instantiateItem.
                container.removeView((View) object);
            }
        });
    }

    void toIndex() {
        AppPreference appPreference = Ioc.get(AppPreference.class);
        appPreference.hasShowGuide = true;
        // The flag is committed before the next screen starts.
        appPreference.commit();
        startActivity(new Intent(this, IndexTabActivity.class));
        finish();
    }
}
