/*
 * Builds the head of a show list. It holds a strip of three recommended topics that open their
 * links, a more-topics link and a hot-list entry, each keyed by the model's circle id. bindView
 * fills the topic strip only when at least three topics exist and always hides the recommend row,
 * its line and its layout. The click handlers read the same model back through getData(). zanClick
 * toggles a like locally and posts the change without reading the reply.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.ShowHotListActivity;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.circle.show.model.ShowRecomment;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * 分类列表头部的视图
 */
public class ShowIndexListHeadDataView extends DataView<ShowListHeadModel> {

    /**
     * Holder for one recommend row; its constructor binds the views and shows the tag only once an
     * animated image has loaded.
     */
    static class RecommentBox {
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name)
        TextView nameV;
        @BindView(R.id.zan)
        ImageView zanV;
        @BindView(R.id.play)
        ImageView playV;
        @BindView(R.id.tag)
        TextView tag;

        RecommentBox(View v) {
            ButterKnife.bind(this, v);
            picV.setControllerListener(new ControllerListener() {
                @Override
                public void onSubmit(String id, Object callerContext) {
                }

                @Override
                public void onFinalImageSet(final String id, final Object callerContext, final Animatable animatable) {
                    // A non-null Animatable means the loaded image can animate; the tag is only
                    // ever set visible here, never hidden again.
                    if (animatable != null) {
                        tag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onIntermediateImageSet(String id, Object imageInfo) {

                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onRelease(String id) {

                }
            });
        }

    }

    private RecommentBox box;

    @BindView(R.id.recomments)
    LinearLayout recommentsLine;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.topic_more)
    @ClickAlpha
    View topicMoreV;
    @BindViews({R.id.topic1_img, R.id.topic2_img, R.id.topic3_img})
    FrescoImageView[] topicsImgV;
    @BindViews({R.id.topic1, R.id.topic2, R.id.topic3})
    TextView[] topicsV;
    @BindView(R.id.topic_box)
    LinearLayout topicBox;
    @BindView(R.id.topic_top_line)
    View topicTopLineV;
    @BindView(R.id.view_line)
    View viewLine;

    LayoutInflater inflater;

    /**
     * Fetched from the Ioc container once, in the constructor.
     */
    UserPreference preference;

    public ShowIndexListHeadDataView(Context context) {
        super(context);
        LayoutInflater.from(context);
        inflater = LayoutInflater.from(context);
        setView(inflater.inflate(R.layout.show_index_list_head_item, null));
        preference = Ioc.get(UserPreference.class);

    }

    /**
     * Shared by all three topic labels; each label's tag holds the link string bindView set, which
     * is passed to UrlScheme.
     */
    View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            UrlScheme.toUrl(context, tag);
        }
    };

    /**
     * Expects the tapped view to be an ImageView whose tag is a ShowRecomment; the like runs only
     * after afterLogin calls back.
     */
    View.OnClickListener zanClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {

                @Override
                public void onLogin() {
                    final ShowRecomment recomment = (ShowRecomment) v.getTag();
                    // The flag and icon flip before the request is sent, and the reply in onResult
                    // is not used, so the screen keeps the new state whatever the server returns.
                    recomment.is_applaud = !recomment.is_applaud;
                    ((ImageView) v).setImageResource(recomment.is_applaud ? R.drawable.recommend_zan_f : R.drawable.recommend_zan_n);
                    //点赞
                    Net net = Net.url(!recomment.is_applaud ? "http://app.example/mag/circle/v1/show/contentCancelApplaud" : "http://app.example/mag/circle/v1/show/contentAddApplaud");
                    // The URL above is picked from the already flipped flag: now liked posts to
                    // contentAddApplaud, now unliked to contentCancelApplaud.
                    net.param("content_id", recomment.id);
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {

                        }
                    });

                }

            });


        }
    };

    @Override
    public void bindView(ShowListHeadModel model) {
        // A null model or null circle returns before any view changes, so earlier visibility and
        // text stay as they were.
        if (model == null) {
            return;
        }
        if (model.getCircle() == null) {
            return;
        }

        List<IconName> topicRecommend = model.getTopicRecommend();
        // Fewer than three topics hides the whole strip. With five topics only the first three
        // fill the three slots, since the loop is bounded by topicsV.length.
        if (topicRecommend == null || topicRecommend.size() < 3) {
            topicTopLineV.setVisibility(View.GONE);
            topicBox.setVisibility(View.GONE);
        } else {
            topicTopLineV.setVisibility(View.VISIBLE);
            topicBox.setVisibility(View.VISIBLE);
            for (int i = 0; i < topicsV.length; i++) {
                TextView topicTv = topicsV[i];
                topicTv.setText(TextFaceUtil.parseNoticeLink(topicRecommend.get(i).getName()));
                topicsImgV[i].loadView(topicRecommend.get(i).getIconPath(), R.color.image_def);
                topicTv.setOnClickListener(click);
                // The link is stored as the tag so the shared click listener can read it back.
                topicTv.setTag(topicRecommend.get(i).getLink());
            }
        }

        // These three views are hidden on every bind that gets past the null checks.
        recommentsLine.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        layout.setVisibility(View.GONE);
    }

    /**
     * Ignored while the more link is hidden; otherwise opens all topics for the current circle.
     */
    @OnClick(R.id.topic_more)
    public void topicMoreClick(View v) {
        if (topicMoreV.getVisibility() == View.GONE) {
            return;
        }
        // Without data or a circle there is no id to open, so the tap is ignored.
        if (getData() == null || getData().getCircle() == null) {
            return;
        }
        // The all-topic flag is passed as the string "true".
        UrlSchemeProxy.showAllTopics(context).circleId(getData().getCircle().getId()).isAllTopic("true").go();
    }

    /**
     * Opens the hot list for the current circle; the id is turned into a string for the "circleId"
     * extra.
     */
    @OnClick(R.id.to_hot)
    public void toHot() {
        if (getData() == null || getData().getCircle() == null) {
            return;
        }
        Intent hotIntent = new Intent(context, ShowHotListActivity.class);
        hotIntent.putExtra("circleId", getData().getCircle().getId() + "");
        context.startActivity(hotIntent);
    }

}
