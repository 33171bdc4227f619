/*
 * Renders one friend-feed entry from a FriendDynamicBean and handles its taps. The constructor
 * inflates the item layout and hands sub-areas to UserNameDataView and PicBoxDataView. bindView
 * then fills the header, title, counters and pictures, and reads the optional "isShowDigest" and
 * "type" extras through get. Tapping the applaud box sends an add or cancel request, chosen by the
 * entry's type and current applaud state, and flips the local bean only on success. The digest
 * control confirms a pin or unpin request and then reloads the list, while the head and body open
 * the author's home page or the entry link.
 */
package net.duohuo.magappx.main.user.dataview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.BrowseRecords;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.activity.NearByActivity;
import net.duohuo.magappx.circle.show.NewPostSquareActivity;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.User;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.FriendDynamicActivity;
import net.duohuo.magappx.main.user.UserHomeActivity;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class FriendDynamicDataView extends DataView<FriendDynamicBean> {

    @BindView(R.id.applaudicon)
    ImageView applaudiconV;

    @BindView(R.id.applaudbox)
    View applaudboxV;

    @BindView(R.id.theme)
    TextView themeV;

    @BindView(R.id.user_name)
    TextView nameV;

    @BindView(net.duohuo.core.R.id.time)
    TextView timeV;

    @BindView(net.duohuo.core.R.id.title)
    TextView titleV;


    @BindView(R.id.comment_count)
    TextView commentCountV;

    @BindView(R.id.applauds_count)
    TextView applaudsCountV;

    @BindView(R.id.typeinfor)
    TextView typeinforV;

    @BindView(R.id.friend_dynamic_box)
    @ClickAlpha
    View friendDynamicBoxV;

    @BindView(R.id.head)
    FrescoImageView headV;

    @BindView(R.id.head_tag)
    FrescoImageView headTag;

    @BindView(R.id.digest)
    View digestV;


    /**
     * Child views filled from bindView: picBoxDataView gets the bean's pics and nameDataView its
     * user.
     */
    PicBoxDataView picBoxDataView;
    UserNameDataView nameDataView;
    User user = new User();

    int width;


    public FriendDynamicDataView(Context context) {
        super(context);
        // Inflated with a null parent, so the root's layout params come from no container; the
        // name box is wrapped before setView and the pic box after it.
        View v = LayoutInflater.from(context).inflate(R.layout.friend_dynamic_item, null);
        this.nameDataView = new UserNameDataView(context, v.findViewById(R.id.name_box));
        setView(v);
        this.picBoxDataView = new PicBoxDataView(context, v.findViewById(R.id.pic_box));
        // The pic box width is the display width minus 110 dp; on a 1080-px screen where 110 dp is
        // 330 px, that leaves 750 px.
        this.picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
    }


    @Override
    public void bindView(FriendDynamicBean friendDynamicBean) {
        // A null bean returns at once and leaves every view as the earlier bind left it.
        if (friendDynamicBean == null) {
            return;
        }
        nameDataView.setData(friendDynamicBean.getUser());
        // The digest control is shown only when a true Boolean sits under "isShowDigest"; a
        // missing extra short-circuits before the cast.
        if (get("isShowDigest") != null && (Boolean) get("isShowDigest")) {
            digestV.setVisibility(View.VISIBLE);
        }
        if (friendDynamicBean.getUser() != null) {
            headV.loadView(friendDynamicBean.getUser().getHead(), R.color.image_def, true);
        }
        // The head load and the cert badge check getUser() for null.
        if (friendDynamicBean.getUser() == null || TextUtils.isEmpty(friendDynamicBean.getUser().getCertPicUrl())) {// 认证标识
            headTag.setVisibility(View.GONE);
        } else {
            headTag.setVisibility(View.VISIBLE);
            headTag.loadView(friendDynamicBean.getUser().getCertPicUrl(), R.color.image_def);
        }
        // Only "show" entries on a list whose "type" extra is "newPost" are cut to two title
        // lines; every other case allows eight.
        if("show".equals(friendDynamicBean.getType())){//新帖列表中标题只显示两行
            String type = (String) get("type");
            if (type != null && type.equals("newPost")) {
                titleV.setMaxLines(2);
            }else{
                titleV.setMaxLines(8);
            }
        }else{
            titleV.setMaxLines(8);
        }
        themeV.setText(friendDynamicBean.getForumName());
        // An empty click string falls back to the zero-reads label and a null comment count to 0,
        // so with both missing the text reads "0阅读·0评论".
        commentCountV.setText((TextUtils.isEmpty(friendDynamicBean.getClick()) ? "0阅读" : friendDynamicBean.getClick()) + "·"
                + (friendDynamicBean.getCommentCount() == null ? 0 : friendDynamicBean.getCommentCount())
                + "评论");
        // Zero applauds shows the plain applaud label instead of a number; a count of 5 shows "5".
        applaudsCountV.setText(friendDynamicBean.getApplaudCount() == 0 ? "赞" : friendDynamicBean.getApplaudCount() + "");
        // Top entries pass 1 and others -1 to the parser, together with the digest value;
        // visibility follows the raw title, so an empty title hides the view whatever the parser
        // returns.
        titleV.setText(TextFaceUtil.parseTopicAndTopLink(friendDynamicBean.getTitle(), friendDynamicBean.isTop() ? 1 : -1, friendDynamicBean.getDigest()));
        titleV.setVisibility(TextUtils.isEmpty(friendDynamicBean.getTitle())?View.GONE:View.VISIBLE);
        // Links are added after setText and underlines stripped after that, so both work on the
        // parsed text.
        TextFaceUtil.addLinks(titleV);
        TextFaceUtil.stripUnderlines(titleV);
        timeV.setText(friendDynamicBean.getCreateTimeStr());
        // 设置视频缩略图
        String videoUrl = friendDynamicBean.getVideoUrl();
        // For video entries each pic gets the video URL as its thumbnail before the list reaches
        // the pic box, so this loop must run before picBoxDataView.setData.
        if (!TextUtils.isEmpty(videoUrl)) {
            List<Pic> pics = friendDynamicBean.pics;
            if (pics != null && pics.size() > 0) {
                for (int i = 0; i < pics.size(); i++) {
                    pics.get(i).setVideoThumbnail(videoUrl);
                }
            }
        }
        picBoxDataView.setData(friendDynamicBean.pics);
        // Type info is written only inside these four screens; elsewhere the text view keeps what
        // it already held.
        if (context instanceof UserHomeActivity ||  context instanceof FriendDynamicActivity
                ||context instanceof NearByActivity || context instanceof NewPostSquareActivity) {
            typeinforV.setText(friendDynamicBean.getType_info());
        }
        // Applauded entries get the link colour and the _f icon; all others get grey and the _n
        // icon.
        applaudsCountV.setTextColor(friendDynamicBean.is_applaud() ? context.getResources().getColor(R.color.link) : context.getResources().getColor(R.color.grey_light));
        applaudiconV.setImageResource(friendDynamicBean.is_applaud() ? R.drawable.list_weibo_icon_zan_f : R.drawable.list_weibo_icon_zan_n);
    }


    /**
     * Returns true and shows a toast only for "forum" entries whose author id equals the logged-in
     * user id; other types always return false.
     */
    public boolean isSelf(String type) {
        if ("forum".equals(type)) {
            if (Ioc.get(UserPreference.class).getUserId() == getData().getUser().getId()) {
                Toast.makeText(context, "不能给自己点赞", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /**
     * 设置动态点赞
     */
    @OnClick(R.id.applaudbox)
    public void onApplaud(){
        // Chooses the cancel endpoint when already applauded and the add endpoint otherwise, by
        // entry type; a type other than punchCard, forum or show sends nothing.
        if (getData().is_applaud()) {//已点赞
            if ("punchCard".equals(getData().getType())) {
                addApplaud("http://api.demoapp.example/mag/circle/v1/PunchCard/contentCancelApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("http://api.demoapp.example/mag/circle/v1/Forum/contentCancelApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("http://api.demoapp.example/mag/circle/v1/show/contentCancelApplaud");
            }
        } else {//非点赞
            if ("punchCard".equals(getData().getType())) {
                addApplaud("http://api.demoapp.example/mag/circle/v1/PunchCard/contentAddApplaud");
            } else if ("forum".equals(getData().getType())) {
                addApplaud("http://api.demoapp.example/mag/circle/v1/Forum/contentAddApplaud");
            } else if ("show".equals(getData().getType())) {
                addApplaud("http://api.demoapp.example/mag/circle/v1/show/contentAddApplaud");
            }
        }
    }

    private void addApplaud(String url) {
        // The self check runs before any request, so on one's own forum entry both adding and
        // cancelling only show the toast.
        if (isSelf(getData().getType())) return;
        Net request = Net.url(url);
        // Forum entries are identified by tid and all others by id; pinning uses the same rule.
        request.param("content_id", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
        request.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The bean changes only after the server reports success, so a failed request
                // leaves flag and count untouched; for example, count 4 and not applauded becomes
                // count 5 and applauded.
                if (result.success()) {
                    getData().setIs_applaud(!getData().is_applaud());
                    if (getData().is_applaud()) {//切换为点赞状态
                        getData().setApplaudCount(getData().getApplaudCount() + 1);
                    } else {
                        getData().setApplaudCount(getData().getApplaudCount() - 1);
                    }
                    notifyChange();
                }
            }
        });
    }

    @OnClick(R.id.head_box)
    public void headBoxClick() {
        // Opens the author's home page; a null bean returns before any user lookup.
        FriendDynamicBean friendDynamicBean = getData();
        if (friendDynamicBean == null) {
            return;
        }
        String userId = friendDynamicBean.getUser().getId() + "";
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        UrlSchemeProxy.userHome(context).userId(userId).go();
    }


    @OnClick(R.id.digest)
    public void onDigest() {
        // The sheet offers a single item whose label follows isTop; choosing it opens a
        // confirmation dialog instead of acting at once.
        final ActionSheet actionSheet = new ActionSheet(getContext());
        actionSheet.setItems(getData().isTop() ? "取消置顶" : "置顶", true);
        actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {
            @Override
            public void onAction(Integer integer) {
                Ioc.get(IDialog.class).showDialog(getContext(), "提示", getData().isTop() ? "是否取消该条内容的置顶" : "是否置顶该条内容", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        // Only the positive button sends a request; isTop is read again here, so
                        // the endpoint matches the state at confirmation time.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            Net request = Net.url(getData().isTop() ? "http://api.demoapp.example/mag/user/v2/User/cancelUserTopRecord" : "http://api.demoapp.example/mag/user/v2/User/userTopRecord");
                            request.param("type", getData().getType());
                            request.param("type_value", "forum".equals(getData().getType()) ? getData().getTid() : getData().getId());
                            request.get(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        ((DataPageAdapter) getAdapter()).refresh();
                                        Ioc.get(EventBus.class).fireEvent("refresh_dynamic_userhome");
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // The context must be an Activity for this cast to succeed.
        actionSheet.show((Activity) getContext());
    }

    @OnClick(R.id.friend_dynamic_box)
    public void friendDynamicBoxClick() {
        FriendDynamicBean data = getData();
        if (data == null) {
            return;
        }
        // An entry with no link ignores the tap; otherwise the visit is recorded with its title
        // before the link opens.
        String link = data.getLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }
        BrowseRecords.browseRecords(data.getTitle(),link);
        UrlScheme.toUrl(context, link);
    }


}
