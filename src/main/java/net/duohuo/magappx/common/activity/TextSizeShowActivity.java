/*
 * Lets the user preview and choose an app font size on a four-tick slider. initData reads the
 * saved index and works out each preview view's unscaled text size from its current size. It then
 * wires the slider so that moving it rescales those views live through setTextSize. Tapping the
 * action text either closes the screen or, when the index has changed, saves it through refresh,
 * fires a "setting_font" event and closes two seconds later.
 */
package net.duohuo.magappx.common.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.DisplayUtils;
import net.duohuo.magappx.common.view.FontSliderBar;
import net.duohuo.magappx.main.login.model.UserPreference;

public class TextSizeShowActivity extends MagBaseActivity {

    @BindView(R.id.fontSliderBar)
    FontSliderBar fontSliderBar;
    /**
     * Unscaled pixel sizes of the three preview messages; onIndexChanged multiplies them by the
     * new factor.
     */
    private float textsize1;
    private float textsize2;
    private float textsize3;
    /**
     * Unscaled pixel size of the back text, which is also the base for the action text.
     */
    private float textSizeBack;
    private float textSizeTitle;
    @BindView(R.id.tv_chatcontent1)
    TextView tvContent1;
    @BindView(R.id.tv_chatcontent)
    TextView tvContent2;
    @BindView(R.id.tv_chatcontent3)
    TextView tvContent3;
    @BindView(R.id.iv_userhead)
    FrescoImageView ivUserhead;
    @BindView(R.id.navi_title)
    TextView naviTitleV;
    @BindView(R.id.navi_action_text)
    TextView naviActionTextV;
    /**
     * Slider index stored when the screen opened; the action tap compares the slider against it.
     */
    private int currentIndex;
    private float textSizef;
    /**
     * Set to false once a save starts, so later taps only finish the screen.
     */
    private boolean isClickable = true;
    /**
     * Tick count of the slider; the listener ignores any index at or beyond it.
     */
    private int maxIndex = 4;

    @BindColor(R.color.link)
    int link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textsizeshow);
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        setTitle("字体大小");
        getNavigator().setNaviBackTitle("取消").setIconNaviBackVisible(View.INVISIBLE);
        naviActionTextV.setTextColor(link);
        // With nothing cached, this falls back to the configured font size minus one, so a font
        // size of 2 gives index 1.
        currentIndex = CacheUtils.getInt(getActivity(), CacheUtils.fontCurrentIndex, TabConfig.getInstance().getFont_size() - 1);

        // Index 0 gives 0.9, index 1 gives 1.0 and index 3 gives 1.2.
        textSizef = 0.9f + currentIndex * 0.1f;

        // Dividing out the current factor gives the size at factor 1.0. For example, 33 px shown
        // at index 2 (factor 1.1) yields a base of 30 px.
        textsize1 = tvContent1.getTextSize() / textSizef;
        textsize2 = tvContent2.getTextSize() / textSizef;
        textsize3 = tvContent3.getTextSize() / textSizef;

        textSizeBack = getNavigator().getNaviBackTextView().getTextSize() / textSizef;
        textSizeTitle = naviTitleV.getTextSize() / textSizef;

        ivUserhead.loadCircleView(Ioc.get(UserPreference.class).head, R.drawable.default_user, true);
        fontSliderBar.setTickCount(maxIndex)
                .setTickHeight(DisplayUtils.convertDip2Px(this, 15))
                .setBarColor(Color.GRAY)
                .setTextColor(Color.BLACK)
                .setTextPadding(DisplayUtils.convertDip2Px(this, 10))
                .setTextSize(DisplayUtils.convertDip2Px(this, 14))
                .setThumbRadius(DisplayUtils.convertDip2Px(this, 10))
                .setThumbColorNormal(Color.GRAY)
                .setThumbColorPressed(Color.GRAY)
                .setOnSliderBarChangeListener(new FontSliderBar.OnSliderBarChangeListener() {


                    @Override
                    public void onIndexChanged(FontSliderBar fontSliderBar, int index) {

                        if (index >= maxIndex) {
                            return;
                        }

                        // This is the same scale as 0.9 + 0.1 * index in initData, so index 2
                        // gives 1.1.
                        float f = 1 + 0.1F * (index - 1);
                        setTextSize(f);

                    }
                })
                .setThumbIndex(currentIndex)
                .withAnimation(false)
                .applay();
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During the two-second delay after a save, isClickable is false, so another tap
                // finishes the screen at once.
                if (fontSliderBar.getCurrentIndex() != currentIndex && isClickable) {
                    isClickable = false;
                    refresh();
                } else {
                    finish();
                }
            }
        });
    }


    private void setTextSize(float f) {
        // TextView.setTextSize takes sp, so each scaled pixel size is converted back to sp first.
        tvContent1.setTextSize(DisplayUtils.px2sp(this, textsize1 * f));
        tvContent2.setTextSize(DisplayUtils.px2sp(this, textsize2 * f));
        tvContent3.setTextSize(DisplayUtils.px2sp(this, textsize3 * f));

        getNavigator().getNaviBackTextView().setTextSize(DisplayUtils.px2sp(this, textSizeBack * f));
        naviTitleV.setTextSize(DisplayUtils.px2sp(this, textSizeTitle * f));
        naviActionTextV.setTextSize(DisplayUtils.px2sp(this, textSizeBack * f));
    }


    private void refresh() {
        // The index is stored under the same key that initData reads, so the next visit starts
        // from it.
        CacheUtils.putInt(getActivity(), CacheUtils.fontCurrentIndex, fontSliderBar.getCurrentIndex());
        Ioc.get(EventBus.class).fireEvent("setting_font");

        // The Handler is created on the UI thread here, so finish runs on that thread after 2000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TextSizeShowActivity.this.finish();
            }
        }, 2000);
    }


}
