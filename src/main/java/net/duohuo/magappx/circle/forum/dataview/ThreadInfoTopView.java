/*
 * Renders a circle's header: avatar, name, tappable group list, description and fan count, and
 * handles taps on the member and share areas. bindView fills the views from a ThreadInfoModel.
 * Both click handlers read the model back through getData(), so they return early until data is
 * bound. The share handler builds a Share from the first share-info entry, stores it in cardShare,
 * and opens a SharePopWindow whose card callback reads that stored share.
 */
package net.duohuo.magappx.circle.forum.dataview;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.model.ThreadInfoModel;
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

public class ThreadInfoTopView extends DataView<ThreadInfoModel> {

    @BindView(net.duohuo.core.R.id.icon)
    FrescoImageView iconV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.group)
    TextView groupV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.count)
    TextView countV;
    @BindView(R.id.member)
    @ClickAlpha
    View memberV;

    @BindView(R.id.share_view)
    View shareView;

    /**
     * Picks the share label: 2 selects the business-circle text, and any other value selects the
     * plain circle text.
     */
    int type;
    Share cardShare;

    public ThreadInfoTopView(Context context, View convertView, int type) {
        super(context, convertView);
        this.type = type;
    }

    public ThreadInfoTopView(Context context, View convertView, int type, Share cardShare) {
        super(context, convertView);
        this.type = type;
        this.cardShare = cardShare;
    }


    /**
     * Inflates circle_info_top itself; type is not assigned here, so it stays 0 and shares from
     * this instance get the plain circle label.
     */
    public ThreadInfoTopView(Context context, int type) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.circle_info_top, null);
        setView(view);
    }

    @Override
    public void bindView(ThreadInfoModel data) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(data.getIcon(), R.color.grey_bg);
        nameV.setText(data.getName());

        // Joins group names with newlines, adding a separator only once some text exists, so there
        // is no leading newline; an empty list gives empty text and no spans.
        String groupName = "";
        List<ShowInfo.GroupsBean> groups = data.getGroups();
        for (ShowInfo.GroupsBean g : groups) {
            if (!TextUtils.isEmpty(groupName)) {
                groupName += "\n";
            }
            groupName += g.getName();
        }

        // Span offsets are recomputed with the same layout: each name takes its length, then one
        // newline. For groups A and Bc the text is A, newline, Bc, and the spans cover [0,1) and
        // [2,4).
        SpannableString ss = new SpannableString(groupName);
        int index = 0;
        for (ShowInfo.GroupsBean group : groups) {
            ss.setSpan(new ClickableSpan() {
                // Left empty without calling super, so the span keeps the TextView's normal colour
                // and gets no underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                }

                @Override
                public void onClick(View widget) {
                    // Each span captures its own group, so a tap opens the list for that group's
                    // id and name.
                    UrlSchemeProxy.grouplist(context).cateId(group.getId() + "").title(group.getName()).go();
                }
            }, index, index + group.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // skip the newline separator between group names
            index += (group.getName().length() + 1);
        }
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // group names would not respond.
        groupV.setMovementMethod(LinkMovementMethod.getInstance());
        groupV.setText(ss);

        desV.setText(data.getDes());

        countV.setText(data.getFansCount() + "");
    }

    /**
     * Routes to the business or the thread member list by isBusiness, passing the circle id and
     * fid either way.
     */
    @OnClick(R.id.member)
    public void forumMemberClick(View view) {
        if (getData() == null) {
            return;
        }
        if (getData().isBusiness()) {
            UrlSchemeProxy.businessMember(context).circle_id(getData().getId()).fid(getData().getFid()).go();
        } else {
            UrlSchemeProxy.threadMember(context).circle_id(getData().getId()).fid(getData().getFid()).go();
        }
    }

    @OnClick(R.id.share_view)
    public void shareClick() {
        // A null or empty share list leaves nothing to share.
        if (getData() == null || getData().getShareInfo() == null || getData().getShareInfo().isEmpty()) {
            return;
        }
        // Every field comes from the first share-info entry; its link serves as both the chat
        // target and the original URL.
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = getData().getShareInfo().get(0).getSharePic();
        share.title = getData().getShareInfo().get(0).getTitle();
        share.description = getData().getShareInfo().get(0).getDes();
        share.url = getData().getShareInfo().get(0).getShareUrl();
        share.type = 0;
        share.shareType = share.shareChatCard;
        if (type == 2) {
            share.typeText = share.bussinessCircle;
        } else {
            share.typeText = share.circle;
        }
        share.toChatUrl = getData().getShareInfo().get(0).getLink();
        share.originalUrl = getData().getShareInfo().get(0).getLink();

        // Storing the new share here is what the onCard callback below reads when the card option
        // is chosen.
        cardShare = share;
        // The context must be an Activity, since it is cast for construction and for show; any
        // other Context throws ClassCastException.
        SharePopWindow sharePopWindow = new SharePopWindow((Activity) context);
        sharePopWindow.setShare(share);
        sharePopWindow.setTopicStyle();
        sharePopWindow.showWordOfCommand();
        sharePopWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onCard() {
                if (cardShare == null) {
                    return;
                }
                // Null cover and description become empty strings before reaching the card
                // builder; the other fields pass through unchanged.
                if (cardShare.coverPicUrl == null) {
                    cardShare.coverPicUrl = "";
                }
                if (cardShare.description == null) {
                    cardShare.description = "";
                }
                UrlSchemeProxy.shareCard(context).linkUrl(cardShare.url).topicHeadBgUrl(cardShare.coverPicUrl)
                        .topicHeadUrl(cardShare.pic).topicTitle(cardShare.title).des(cardShare.description).go();
            }

            @Override
            public void onReport() {

            }

            @Override
            public void onShareSuccess(String platform) {

            }
        });
        sharePopWindow.show((Activity) context);
    }

    public void showToast(String text) {
        Ioc.get(IDialog.class).showToastShort(context, text);
    }

}
