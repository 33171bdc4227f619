/*
 * Builds the header of a member's profile page from one JSON object: a swipeable photo pager with
 * page dots, a row of identity badge icons, and text fields for name, age, body stats, distance,
 * likes, signature, constellation, sex or role, goal and emotional state. The constructor inflates
 * the layout and sizes the photo box, and each bindView call rebinds every view from the data.
 * Photos after the first are blurred and overlaid with a tip, and on those pages the name,
 * description and like count are hidden, unless "is_can_see_user_all_pics" is "1". The buy button
 * on each page opens the "buy_member_url" link through the shared buyClick listener.
 */
package net.duohuo.magappx.membermakefriends.dataview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.view.PageDotView;

/**
 * Holds no data of its own beyond view references; the values it shows are read from getData() or
 * the bindView argument each time.
 */
public class FriendIndexHeadDataview extends DataView<JSONObject> {

    @BindView(R.id.pager)
    ViewPager pagerV;

    @BindView(R.id.dot)
    PageDotView dotV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.likenum)
    TextView likenumV;
    @BindView(R.id.sign)
    TextView signV;
    @BindView(R.id.constellation)
    TextView constellationV;
    @BindView(R.id.sex)
    TextView sexV;
    @BindView(R.id.goal)
    TextView goalV;
    @BindView(R.id.emotional)
    TextView emotionalV;
    @BindView(R.id.box)
    View boxV;
    @BindView(R.id.inforlayout)
    View inforlayoutV;
    @BindView(R.id.constellationicon)
    FrescoImageView constellationiconV;
    @BindView(R.id.ll_member_group)
    LinearLayout llMemberGroup;

    /**
     * setView must run before any bound field is touched, because boxV and the other views only
     * exist once the layout is attached.
     */
    public FriendIndexHeadDataview(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.friend_index_head_view, null);
        setView(view);
        leftMargin = IUtil.dip2px(context, 5);
        memberHeight = IUtil.dip2px(context, 13);

        ViewGroup.LayoutParams layoutParams = boxV.getLayoutParams();
        // The box height follows the screen width at a fixed 426:320 ratio; for example, a 1080 px
        // wide display gives 1080 * 426 / 320 = 1437 px with integer division.
        layoutParams.height = IUtil.getDisplayWidth() * 426 / 320;
        boxV.setLayoutParams(layoutParams);
        FrescoImageView placeholderV = (FrescoImageView) view.findViewById(R.id.placeholder);

        // The placeholder is given the box's layout width and the height just computed, so it
        // matches the resized box.
        placeholderV.setWidthAndHeight(layoutParams.width,layoutParams.height);


    }

    /**
     * Pixel sizes for identity badges added at runtime in bindView: a 5dp gap to the left and a
     * 13dp height.
     */
    private int leftMargin;
    private int memberHeight;

    /**
     * Shared by every pager page's buy button; it reads the link from the current data when
     * clicked, not when the page was built.
     */
    View.OnClickListener buyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UrlScheme.toUrl(context, SafeJsonUtil.getString(getData(), "buy_member_url"));
        }
    };

    /**
     * Called on each rebind, so badge views are reused, a fresh pager adapter is set and the dots
     * are rebound to the new photo count.
     */
    @Override
    public void bindView(final JSONObject data) {
        final JSONArray indentityGroupUrl = SafeJsonUtil.getJSONArray(data, "identity_pics");
        // With no "identity_pics" or an empty array, the whole badge row is hidden and its
        // existing children stay untouched.
        if (indentityGroupUrl != null && indentityGroupUrl.size() > 0) {
            llMemberGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < indentityGroupUrl.size(); i++) {
                String identityUrl = indentityGroupUrl.getString(i);
                if (!TextUtils.isEmpty(identityUrl)) {
                    // Children left from an earlier bind are reused by index; only when the row
                    // has fewer children than URLs is a new view created and appended.
                    if (i < llMemberGroup.getChildCount()) {
                        SimpleDraweeView childA = (SimpleDraweeView) llMemberGroup.getChildAt(i);
                        childA.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(childA, identityUrl);
                    } else {
                        SimpleDraweeView childA = new SimpleDraweeView(context);
                        LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, memberHeight);
                        flp.leftMargin = leftMargin;
                        FrescoResizeUtil.loadPic(childA, identityUrl);
                        llMemberGroup.addView(childA, flp);
                    }
                }
            }
            // Hides children beyond the current URL count; for example, 2 URLs in a row that
            // already holds 3 children leaves child 2 gone.
            for (int i = indentityGroupUrl.size(); i < llMemberGroup.getChildCount(); i++) {
                llMemberGroup.getChildAt(i).setVisibility(View.GONE);
            }
        } else {
            llMemberGroup.setVisibility(View.GONE);
        }

        // Joins the fields with a full-width comma, giving "nickname，age".
        nameV.setText(SafeJsonUtil.getString(data, "nickname") + "，" + SafeJsonUtil.getString(data, "birthday_age"));
        desV.setText(SafeJsonUtil.getString(data, "height") + "cm，" + SafeJsonUtil.getString(data, "weight") + "kg，" + SafeJsonUtil.getString(data, "distance") + "，" + SafeJsonUtil.getString(data, "active_time_str"));
        // The count is followed by a fixed text suffix.
        likenumV.setText(SafeJsonUtil.getString(data, "be_liked_num") + "人喜欢");
        signV.setText(SafeJsonUtil.getString(data, "intro"));
        constellationV.setText(SafeJsonUtil.getString(data, "constellation"));
        // match_type 1 selects the "sex_name" field, and any other value selects "role_name".
        sexV.setText(SafeJsonUtil.getString(data, SafeJsonUtil.getInteger(data, "match_type") == 1 ? "sex_name" : "role_name"));
        goalV.setText(SafeJsonUtil.getString(data, "make_friends_goal_name"));
        emotionalV.setText(SafeJsonUtil.getString(data, "emotional_state_name"));
        constellationiconV.loadView(SafeJsonUtil.getString(data, "constellation_icon"), R.drawable.meet_icon_constellation);
        // getCount() calls size() on this array, so a missing "pic_list" is replaced by an empty
        // array.
        JSONArray picList = SafeJsonUtil.getJSONArray(data, "pic_list");
        final JSONArray picArray = picList != null ? picList : new JSONArray();
        // The adapter captures picArray, so each bindView replaces the pages with the new photo
        // list.
        pagerV.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picArray.size();
            }


            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.friend_index_viewpager_item, null);
                container.addView(view);
                FrescoImageView imageView = (FrescoImageView) view.findViewById(R.id.pic);
                View tip = view.findViewById(R.id.tip);
                // Page 0 is never blurred; any later page gets the tip and a box blur of 3
                // iterations at radius 10 unless the flag is "1", so with the flag "0" page 2 is
                // blurred.
                if (position > 0 && !"1".equals(SafeJsonUtil.getString(getData(), "is_can_see_user_all_pics"))) {
                    tip.setVisibility(View.VISIBLE);
                    imageView.setPostProcessor(new IterativeBoxBlurPostProcessor(3, 10));
                } else {
                    tip.setVisibility(View.GONE);
                }
                // Each entry of "pic_list" is an object whose "pic" field is the image URL; the
                // image_def color shows while it loads.
                imageView.loadView(SafeJsonUtil.getString(SafeJsonUtil.getJSONObjectFromArray(picArray, position), "pic"), R.color.image_def);
                view.findViewById(R.id.buy).setOnClickListener(buyClick);
                return view;
            }

            // Removes pages the pager drops from the container.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The page is removed by casting the key back to a view, which works because
                // instantiateItem returns the view itself as the key.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Identity check, since the page view is its own key.
                return view == o;
            }
        });

        dotV.setDotSize(IUtil.dip2px(context, 1));
        dotV.setCheckBg(R.drawable.dot_page_light_f, R.drawable.dot_page_light_n);
        // The dot count is the same photo count that the adapter returns.
        dotV.bindPgeView(pagerV, picArray.size());

        // Each bindView call adds one more listener to the same pager.
        pagerV.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.i("zmh", position + "  " + positionOffset + "  " + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Uses the same rule as the blur in instantiateItem, so the name, description and
                // like count disappear exactly on blurred pages.
                boolean tip = !"1".equals(SafeJsonUtil.getString(getData(), "is_can_see_user_all_pics")) && position > 0;
                nameV.setVisibility(tip ? View.GONE : View.VISIBLE);
                desV.setVisibility(tip ? View.GONE : View.VISIBLE);
                likenumV.setVisibility(tip ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
