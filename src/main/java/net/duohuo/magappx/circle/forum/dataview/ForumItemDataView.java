/*
 * Renders one forum thread row and handles its taps. bindView stores the item in threadContent and
 * fills the avatar, author name and level, time, title, view count and like state. It shows one
 * large image for one or two pictures, or a three-thumbnail strip for three or more. click,
 * thumbsUp and share all read threadContent, so a row must be bound before it is tapped. click
 * routes by view id to the thread link, the author's home or a like toggle (both behind
 * UserApi.afterLogin), the share popup, or a photo pager.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.forum.model.ForumDataItem;
import net.duohuo.magappx.common.activity.PhotoPagerActivity;
import net.duohuo.magappx.common.comp.share.Collect;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ForumItemDataView extends DataView<ForumDataItem> {

    @BindView(R.id.head)
    FrescoImageView headV;
    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;
    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;
    @BindView(R.id.pic_layout_single_pic)
    FrescoImageView bigPicV;
    @BindView(R.id.pic_layout_picboxs)
    LinearLayout picBoxV;
    @BindView(R.id.video_play)
    ImageView imageViewV;
    @BindView(R.id.pic_layout_single_play_1)
    ImageView imageView1V;
    @BindView(R.id.pic_layout_single_play_2)
    ImageView imageView2V;
    @BindView(R.id.pic_layout_single_play_3)
    ImageView imageView3V;
    @BindView(R.id.pic1)
    FrescoImageView pic1V;
    @BindView(R.id.pic2)
    FrescoImageView pic2V;
    @BindView(R.id.pic3)
    FrescoImageView pic3V;
    @BindView(R.id.click_number)
    TextView clickNumberV;
    @BindView(R.id.applauds_count)
    TextView applaudsCountV;
    @BindView(R.id.pic_zan)
    TextView zanV;


    /**
     * Side of each square thumbnail in pixels, computed once in the constructor and shared by all
     * three thumbnails.
     */
    int width;
    int height;

    /**
     * Static, so one value is shared by every row; toUrl overwrites it with the last converted
     * link.
     */
    private static String preLink = "";

    UserNameDataView userNameDataView;
    /**
     * One User object is reused across binds; bindView overwrites its name and level each time.
     */
    User user = new User();
    Share share;
    Collect collect;
    SharePopWindow window;
    /**
     * The constructor's Context cast to Activity. The login gate and the share popup need it, so a
     * non-Activity context throws ClassCastException at construction.
     */
    Activity activity;
    /**
     * Item from the latest bindView. click, thumbsUp and share read it, and thumbsUp changes it in
     * place.
     */
    ForumDataItem threadContent;
    /**
     * Filled by ForumItemDataView$$Proxy.inject from the Ioc container; share() reads isManage
     * from it.
     */
    @Inject
    UserPreference preference;


    public ForumItemDataView(Context context) {
        super(context);
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.weibo_style_show, null);
        setView(view);
        // Three thumbnails fill the display width minus 30dp of spacing. On a 1080px screen at
        // density 3, 30dp is 90px, so each side is (1080 − 90) / 3 = 330px.
        width = (IUtil.getDisplayWidth() - IUtil.dip2px(context, 30)) / 3;
        height = width;
        layoutPic(pic1V, width, height);
        layoutPic(pic2V, width, height);
        layoutPic(pic3V, width, height);
        // Every image view gets a listener that overlays a GIF badge when the loaded image turns
        // out to be animated.
        bigPicV.setControllerListener(new GifsControllerListener(bigPicV, context));
        pic1V.setControllerListener(new GifsControllerListener(pic1V, context));
        pic2V.setControllerListener(new GifsControllerListener(pic2V, context));
        pic3V.setControllerListener(new GifsControllerListener(pic3V, context));

        userNameDataView = new UserNameDataView(context, view);
    }


    /**
     * Sets both the layout params and FrescoImageView's own size so the two agree. The params must
     * already be set, so this relies on the pic views sitting inside a parent in the inflated
     * layout.
     */
    public void layoutPic(FrescoImageView pic, int width, int height) {
        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        pic.setWidthAndHeight(width, height);
        pic.setLayoutParams(layoutParams);
    }

    @Override
    public void bindView(ForumDataItem data) {
        threadContent = data;
        headV.loadView(data.getUserHead(), R.drawable.default_avatar, true);
        user.setName(data.getUserName());
        // The group icon URL passes through API.fixUrl before it is used as the user's level
        // image.
        user.setLevel(API.fixUrl(data.getGroup_ico_src()));
        userNameDataView.setData(user);
        timeV.setText(data.getLastpost());
        titleV.setText(data.getTitleSpannable());

        List<ForumDataItem.PicsData> pics = data.getPics();
        // With one or two pictures, only the first is shown, at large size. The tag 0 tells click
        // which index to open in the pager.
        boolean isSingle = (pics != null && pics.size() > 0 && pics.size() < 3);
        if (isSingle) {
            bigPicV.loadView(pics.get(0).getTburl(), R.color.image_def);
            bigPicV.setTag(0);
        }
        bigPicV.setVisibility(isSingle ? View.VISIBLE : View.GONE);
        // Three or more pictures fill the three thumbnails, tagged 0–2. With five pictures only
        // the first three show here, but the pager still receives all five. Zero or null pictures
        // hide both layouts.
        boolean isPics = (pics != null && pics.size() > 2);
        if (isPics) {
            pic1V.loadView(pics.get(0).getTburl(), R.color.image_def);
            pic2V.loadView(pics.get(1).getTburl(), R.color.image_def);
            pic3V.loadView(pics.get(2).getTburl(), R.color.image_def);
            pic1V.setTag(0);
            pic2V.setTag(1);
            pic3V.setTag(2);
        }
        picBoxV.setVisibility(isPics ? View.VISIBLE : View.GONE);
        clickNumberV.setText(data.getClick());
        // The like icon is chosen from the item's applaud flag, so a rebind after thumbsUp shows
        // the new state.
        zanV.setBackgroundResource(data.isApplaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
        // A zero count shows the word 赞 instead of a number; a count of 12 shows as 12.
        applaudsCountV.setText(data.getApplaudCount() == 0 ? "赞" : data.getApplaudCount() + "");

    }

    @OnClick({R.id.thumbs_up, net.duohuo.core.R.id.top, R.id.head, R.id.share, R.id.comment, R.id.pic_box, R.id.pic1, R.id.pic2, R.id.pic3, R.id.pic_layout_single_pic, R.id.layout})
    public void click(final View view) {
        // Read on each click; the picture list may be null.
        final List<ForumDataItem.PicsData> pics = threadContent.getPics();
        switch (view.getId()) {
            // The title area, the row body and the comment button all open the thread's own link.
            case net.duohuo.core.R.id.top:
            case R.id.layout:
            case R.id.comment:
                UrlScheme.toUrl(context, getData().getLink());
                LogUtil.i("xsx", "进入详情");
                break;
            case R.id.head:
                LogUtil.i("xsx", "进入用户主页");
                // The author's home opens from the login callback, so it is reached only through
                // UserApi.afterLogin. The user id is read from getData() when the callback runs.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        UrlSchemeProxy.userHome(context).userId(getData().getUserId()).go();
                    }
                });
                break;
            case R.id.thumbs_up:
                LogUtil.i("xsx","点赞");
                // Liking goes through the same login gate before thumbsUp sends the request.
                UserApi.afterLogin(activity, new UserApi.LoginCallBack() {
                    @Override
                    public void onLogin() {
                        thumbsUp();
                    }
                });
                break;
            case R.id.share:
                LogUtil.i("xsx", "分享");
                // Any exception while filling Share or Collect is only logged, and share() still
                // runs. It shows its loading toast only when the share field is null, that is,
                // when no Share was built on this or an earlier click.
                try {
                    share = new Share();
                    share.platforms = "ALL";
                    if (pics != null && pics.size() > 0) {
                        share.pic = pics.get(0).toString();
                    } else {
                        share.pic = null;
                    }
                    share.type = 0;
                    // toUrl rewrites the link and also stores it in the static preLink.
                    share.url = toUrl(getData().getLink());
                    share.shareType = share.shareChat;
                    share.typeText = "";

                    collect = new Collect();
                    collect.setPic("");
                    collect.setUserId("");
                    collect.setLink("");
                    collect.setTitle("嘿嘿");
                    collect.setValue("");
                } catch (Exception e) {
                    LogUtil.i("xsx", "error: " + e.getMessage());
                }
                share();
                break;
            case R.id.pic_box:
            case R.id.pic1:
            case R.id.pic2:
            case R.id.pic3:
            case R.id.pic_layout_single_pic:
                LogUtil.i("xsx", "查看大图");
                try {
                    // The tag is the picture index set in bindView. A view without an Integer tag,
                    // or a null picture list, throws inside this block, and the catch opens the
                    // thread link instead.
                    int index = (int) view.getTag();
                    LogUtil.i("xsx", "参数：" + index);
                    Intent intent = new Intent(context, PhotoPagerActivity.class);

                    // The pager gets the thumbnail URL of every picture, not just the three on
                    // screen, and index selects the one to start at.
                    String[] picsData = new String[pics.size()];
                    for (int i = 0; i < pics.size(); i++) {
                        picsData[i] = pics.get(i).getTburl();
                    }
                    intent.putExtra("pics", picsData);
                    intent.putExtra("index", index);
                    context.startActivity(intent);

                } catch (Exception e) {
                    UrlScheme.toUrl(context, getData().getLink());
                }
                break;

        }
    }


    private void thumbsUp(){
        // The like state picks the path: cancel when already liked, add otherwise; the row flips
        // only after the server accepts.
        Net net = Net.url(threadContent.isApplaud() ? "http://app.example/mag/circle/v1/Forum/contentCancelApplaud" : "http://app.example/mag/circle/v1/Forum/contentAddApplaud");
        // The thread id is sent as content_id to both the add and the cancel endpoint.
        net.param("content_id", threadContent.getTid());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // The flag flips first, so the count moves by the new state. Not liked with 4
                    // becomes liked with 5; liked with 5 becomes not liked with 4. A failed result
                    // leaves the item untouched.
                    threadContent.setApplaud(!threadContent.isApplaud());
                    threadContent.setApplaudCount(threadContent.getApplaudCount() + (threadContent.isApplaud() ? 1 : -1));
                    notifyChange();
                }
            }
        });
    }

    /**
     * 将链接的 scheme 换成 magapp 并补全地址
     */
    private String toUrl(String lastUrl) {
        preLink = lastUrl.replace("magdemoappInfo", "magapp");
        preLink = API.fixUrl(preLink);
        return preLink;
    }


    private void share() {
        // The share field is null only until the first share click has built a Share.
        if (share == null) {
            showToast("数据加载中，请稍后再试...");
            return;
        }
        LogUtil.i("xsx", "shareData: " + share);
        window = new SharePopWindow(activity);
        window.setShare(share);
        window.setCollect(collect);

        // The current user's id is joined with an empty string so it compares as text with the
        // author id; for example, 42 becomes "42". A match adds the delete entry.
        if (threadContent.getUserId().equals(Ioc.get(UserPreference.class).getUserId()+"")) {
            //是我发布的，就显示删除按钮
            window.addDelete(new SharePopWindow.DeleteCallBack() {
                @Override
                public void onDelete() {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                        @Override
                        public void onClick(int which) {
                            // -1 为确定按钮
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                showToast("删除成功");
                            }
                        }
                    }).show();

                }
            });
        }
        // Managers get an extra entry that hands the thread id to ManageComp.manageThread.
        if (preference.isManage) {
            //是管理员
            window.setManageCallBack(new SharePopWindow.ManageCallBack() {
                @Override
                public void onManage() {
                    ManageComp.manageThread(context, threadContent.getTid());
                }
            });
        }
        // The popup is shown only after all optional entries are attached.
        window.show(activity);
    }

    /**
     * Shows a short toast through the IDialog service taken from the Ioc container.
     */
    public void showToast(String message) {
        Ioc.get(IDialog.class).showToastShort(context, message);
    }


    /**
     * Fresco controller listener for one image view; only onFinalImageSet acts, and the other
     * callbacks are empty.
     */
    class GifsControllerListener implements ControllerListener {
        SimpleDraweeView draweeView;
        Context context;

        public GifsControllerListener(SimpleDraweeView draweeView, Context context) {
            this.draweeView = draweeView;
            this.context = context;
        }

        @Override
        public void onSubmit(String id, Object callerContext) {

        }

        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable anim) {
            // Fresco passes a non-null Animatable only for animated images such as GIFs, so only
            // those get the gif badge drawn as the controller overlay.
            if (anim != null) {
                draweeView.getHierarchy().setControllerOverlay(context.getResources().getDrawable(R.drawable.gif));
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
    }


}
