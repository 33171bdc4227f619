/*
 * Renders one row of a circle-member list: avatar, certification badge, a ranking ribbon for the
 * first three positions, name, level icon, info text, up to four content thumbnails, and a follow
 * button. The constructor inflates the layout, gives each thumbnail a Fresco listener that reveals
 * that slot's tag when the picture turns out to be animated, and sizes the four cells as squares.
 * bindView then fills the row from a ShowCircleFriendInfo. Because a row can be rebound to
 * different data, it first clears every tag, ribbon and marker before showing the ones this item
 * needs. The follow button calls the fansAdd endpoint and hides itself on success, and a click on
 * the row opens the member's home page through toUserHome.
 */
package net.duohuo.magappx.circle.show.dataview;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.model.NewsContentPics;
import net.duohuo.magappx.circle.show.model.ShowCircleFriendInfo;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.main.login.UserApi;

/**
 * Its own onClick body is empty, so clicks are handled by toUserHome and by the listener that
 * bindView sets on btnFocus.
 */
public class ShowCircleFriendDataView extends DataView<ShowCircleFriendInfo> implements  View.OnClickListener{

    /**
     * The whole row: it gets the alpha press effect from the proxy, and the view binding routes
     * its clicks to toUserHome.
     */
    @BindView(R.id.item_view)
    @ClickAlpha
    LinearLayout itemView;

    @BindView(R.id.iv_avatar)
    FrescoImageView ivAvatar;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.name)
    TextView name;

    /**
     * This id is taken from the core module's R class rather than the app's.
     */
    @BindView(net.duohuo.core.R.id.content)
    TextView content;

    @BindView(R.id.level)
    SimpleDraweeView level;

    @BindView(R.id.btn_focus)
    TextView btnFocus;

    @BindView(R.id.btn_chat)
    TextView btnChat;
    @BindView(R.id.pic_layout)
    LinearLayout picLayout;
    @BindView(R.id.circle_friends)
    ImageView circleFriends;
    /**
     * These are the four thumbnail slots in display order. Index i here lines up with
     * picLayoutSinglePlays[i], tags[i] and layouts[i], and bindView and setWidth index the other
     * arrays by the same counter.
     */
    @BindViews({R.id.icon_friend1, R.id.icon_friend2, R.id.icon_friend3, R.id.icon_friend4})
    FrescoImageView[] iconFriends;
    /**
     * These are scratch references that bindView reassigns on every loop pass, so after a bind
     * they point at the last slot.
     */
    private FrescoImageView iconFriend;
    private ImageView picLayoutSinglePlay;
    @BindViews({R.id.pic_layout_single_play1, R.id.pic_layout_single_play2, R.id.pic_layout_single_play3, R.id.pic_layout_single_play4})
    ImageView[] picLayoutSinglePlays;
    @BindViews({R.id.tag1, R.id.tag2, R.id.tag3, R.id.tag4})
    TextView[] tags;
    @BindViews({R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4})
    RelativeLayout[] layouts;
    private TextView tag;
    /**
     * Copied from the model on each bind. A successful follow updates the model's flag, not this
     * field.
     */
    private boolean isJoined = false;
    public ShowCircleFriendDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.showcirclefriend_view,null));
        // each tag is shown once its picture turns out to be animated
        iconFriends[0].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                // Fresco passes a non-null Animatable only for animated images such as GIFs, so
                // only those slots show their tag. This listener never hides a tag; bindView does
                // that.
                if (animatable != null) {
                    tags[0].setVisibility(View.VISIBLE);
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
        // Same as slot 0, for the second thumbnail and tags[1].
        iconFriends[1].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[1].setVisibility(View.VISIBLE);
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
        // Same as slot 0, for the third thumbnail and tags[2].
        iconFriends[2].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[2].setVisibility(View.VISIBLE);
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
        // Same as slot 0, for the fourth thumbnail and tags[3].
        iconFriends[3].setControllerListener(new ControllerListener() {
            @Override
            public void onSubmit(String id, Object callerContext) {

            }

            @Override
            public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
                if (animatable != null) {
                    tags[3].setVisibility(View.VISIBLE);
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
        // Splits the display width, less 35dp, into four equal integer cells. Example: a 1080px
        // display at density 3 gives (1080 - 105) / 4 = 243px, because the .75 is truncated.
        setWidth((IUtil.getDisplayWidth() - IUtil.dip2px(context,35)) / 4);

    }

    @Override
    public void bindView(final ShowCircleFriendInfo showCircleFriendInfo) {
        // All tags are reset here because the controller listeners only ever make them visible.
        // Without this, a recycled row would keep tags left over from earlier data.
        tags[0].setVisibility(View.GONE);
        tags[1].setVisibility(View.GONE);
        tags[2].setVisibility(View.GONE);
        tags[3].setVisibility(View.GONE);
        ivAvatar.loadView(showCircleFriendInfo.getUser_head(),R.color.image_def,true);
        // A null or empty certification URL hides the badge, and the badge is loaded only when it
        // is shown.
        if (TextUtils.isEmpty(showCircleFriendInfo.getCertPicUrl())) {
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(showCircleFriendInfo.getCertPicUrl(),R.color.image_def,true);
        }
        // Positions 0, 1 and 2 get the first, second and third ribbons. Every other position must
        // hide it explicitly, or a reused row would keep a stale ribbon.
        if (getPosition() == 0) {
            circleFriends.setImageResource(R.drawable.circle_friends_first);
            circleFriends.setVisibility(View.VISIBLE);
        }  else if(getPosition() == 1) {
            circleFriends.setImageResource(R.drawable.circle_friends_second);
            circleFriends.setVisibility(View.VISIBLE);
        } else if(getPosition() == 2) {
            circleFriends.setImageResource(R.drawable.circle_friends_third);
            circleFriends.setVisibility(View.VISIBLE);
        } else {
            circleFriends.setVisibility(View.GONE);
        }
        name.setText(showCircleFriendInfo.getUser_name());
        FrescoResizeUtil.loadPic(level, showCircleFriendInfo.getGroup_ico_src());

        isJoined = showCircleFriendInfo.isjoined();
        if (isJoined) {
            btnFocus.setVisibility(View.GONE);
        } else {
            btnFocus.setVisibility(View.VISIBLE);
        }
        content.setText(showCircleFriendInfo.getInfo());
        // For each slot i, the slot is shown only when the list has an element at i. Example: with
        // two pictures, slots 0 and 1 are filled and slots 2 and 3 become INVISIBLE (they keep
        // their space) with their play markers GONE. A null list hides all four.
        List<NewsContentPics> new_content_pics = showCircleFriendInfo.getNew_content_pics();
        for (int i = 0; i < iconFriends.length; i++) {
             iconFriend = iconFriends[i];
             picLayoutSinglePlay = picLayoutSinglePlays[i];
             if(new_content_pics == null || new_content_pics.size() <=i) {
                 iconFriend.setVisibility(View.INVISIBLE);
                 picLayoutSinglePlay.setVisibility(View.GONE);
             } else {
                 String videoUrl = new_content_pics.get(i).getVideo_url();
                 String url = new_content_pics.get(i).getPic();
                 iconFriend.loadView(url,R.color.image_def);
                 // The play marker appears only for entries whose video_url is non-empty. The
                 // thumbnail still loads the pic URL either way.
                 if (TextUtils.isEmpty(videoUrl)) {
                     picLayoutSinglePlay.setVisibility(View.GONE);
                 } else {
                     picLayoutSinglePlay.setVisibility(View.VISIBLE);
                 }
                 iconFriend.setVisibility(View.VISIBLE);
                 // Attaches this slot's picture model to the thumbnail view.
                 iconFriend.setTag(new_content_pics.get(i));
             }

        }
        // A new listener is set on each bind, replacing the previous one, so a click always acts
        // on the item bound last.
        btnFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the user is not logged in, the login scheme opens instead and no request is
                // sent.
                if (UserApi.checkLogin()) {
                    Net net = Net.url("http://api.example/mag/user/v1/UserRelation/fansAdd");
                    // The target user id is read through getData() at click time and sent as a
                    // query parameter of a GET request.
                    net.param("user_id", getData().getUser_id());
                    net.get(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            // Only a successful result changes state. Setting the model's flag
                            // keeps the button hidden on later rebinds. A failed result leaves the
                            // button and model unchanged, with no message.
                            if (result.success()) {
                                showCircleFriendInfo.setIsjoined(true);
                                btnFocus.setVisibility(View.GONE);
                                Ioc.get(IDialog.class).showToastShort(context, "关注成功");
                            }
                        }
                    });
                } else {
                    UrlSchemeProxy.login(context).go();
                }
             }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Called by the view binding's debounced listener on item_view. It opens the home page of the
     * user bound last.
     */
    @OnClick(R.id.item_view)
    public void toUserHome(){
        UrlSchemeProxy.userHome(context).userId(getData().getUser_id()).go();
    }


    /**
     * Makes each of the four cells a width-by-width square, sizing layouts[j] and iconFriends[j]
     * at the same index. It reads each layout's existing params, so they must already be set by
     * inflation.
     */
    public void setWidth(int width)
    {
        for(int j=0;j<layouts.length;j++)
        {
            RelativeLayout relativeLayout=layouts[j];
            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            iconFriends[j].setWidthAndHeight(width,width);
            layoutParams.height = width;
           layoutParams.width = width;
            relativeLayout.setLayoutParams(layoutParams);

        }
    }

}
