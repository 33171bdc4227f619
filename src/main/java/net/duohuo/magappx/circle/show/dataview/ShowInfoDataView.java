/*
 * Shows a circle's header card. bindView fills the icon, name, description, fan count and a stack
 * of clickable group names from a ShowInfo, and click handlers on the member and share views open
 * member lists or a share popup. Group names are joined into one string with one clickable span
 * per name, and each span leads to that group's list. The type passed at construction chooses the
 * share label, and the cardShare field carries the last built share into the popup's card
 * callback. Sharing casts the context to Activity, so it must be one.
 */
package net.duohuo.magappx.circle.show.dataview;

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
import net.duohuo.magappx.circle.show.model.ShowInfo;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;

public class ShowInfoDataView extends DataView<ShowInfo>{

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

    /**
     * Share label selector: 2 picks the business-circle label, and any other value picks the plain
     * circle label.
     */
    int type;

    public ShowInfoDataView(Context context,int type) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.circle_info_top, null));
        this.type=type;
    }
    /**
     * Share read by the card callback; shareClick overwrites it each time it builds a new share.
     */
    Share cardShare;

    public ShowInfoDataView(Context context,int type,Share cardShare) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.circle_info_top, null));
        this.type=type;
        this.cardShare=cardShare;
    }


    @Override
    public void bindView(ShowInfo data) {
        iconV.asCircle(IUtil.dip2px(context, 5));
        iconV.loadView(data.getIcon(), R.color.grey_bg);
        nameV.setText(data.getName());
        String groupTxt = "";

        // groups must be non-null. An empty list yields empty text and no spans.
        List<ShowInfo.GroupsBean> groups = data.getGroups();
        for (ShowInfo.GroupsBean group : groups) {
            if (!TextUtils.isEmpty(groupTxt)) {
                groupTxt += "\n";
            }
            groupTxt += group.getName();

        }

        // Span ranges follow the join above: groups "ab" and "cde" give "ab", a line break, then
        // "cde", so the spans cover [0,2) and [3,6).
        SpannableString spannableString = new SpannableString(groupTxt);
        int start = 0;
        for (final ShowInfo.GroupsBean group : groups) {
            spannableString.setSpan(new ClickableSpan() {
                // Leaving updateDrawState empty leaves the paint untouched, so group names get no
                // link color or underline.
                @Override
                public void updateDrawState(TextPaint ds) {
                }
                @Override
                public void onClick(View widget) {

                    UrlSchemeProxy.grouplist(context)
                            .title(group.getName())
                            .cateId("" + group.getId()).go();
                }

            },start, start + group.getName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // skip the name and its trailing line break
            start += group.getName().length() + 1;

        }

        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        groupV.setMovementMethod(LinkMovementMethod.getInstance());
        groupV.setText(spannableString);

        desV.setText(data.getDes());
        // Concatenating with "" passes a String; setText(int) would treat the count as a resource
        // id.
        countV.setText("" + data.getFansCount());
    }

    @OnClick(R.id.member )
    public void memberClick(View View) {
        // Business circles open the business member route and others the show member route, both
        // keyed by the circle id.
        if (getData().isBusiness()) {
            UrlSchemeProxy.businessMember(context).circle_id(getData().getId()).go();
        } else {
            UrlSchemeProxy.showMember(context).circle_id(getData().getId()).go();
        }
    }

    @OnClick(R.id.share_view)
    public void shareClick() {
        // A null or empty share list leaves nothing to share.
        if (getData().getShareInfo() == null || getData().getShareInfo().isEmpty()) {
            return;
        }
        Share share=new Share();
        share.platforms="ALL";
        // Only the first share-info entry is used.
        share.pic = getData().getShareInfo().get(0).getSharePic();
        share.title = getData().getShareInfo().get(0).getTitle();
        share.description = getData().getShareInfo().get(0).getDes();
        share.url = getData().getShareInfo().get(0).getShareUrl();
        share.type = 0;
        share.shareType = share.shareChatCard;
        if(type==2){
            share.typeText=share.bussinessCircle;
        }else{
            share.typeText=share.circle;
        }

        share.toChatUrl = getData().getShareInfo().get(0).getLink();
        share.originalUrl = getData().getShareInfo().get(0).getLink();
        // Storing the share in cardShare lets onCard below build the card from this same data.
        cardShare=share;

        SharePopWindow popWindow = new SharePopWindow((Activity) context);
        popWindow.setShare(share);
        popWindow.setTopicStyle();
        popWindow.showWordOfCommand();

        popWindow.setCallBack(new SharePopWindow.CallBack() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onReport() {

            }

            @Override
            public void onShareSuccess(String shareType) {
            }

            @Override
            public void onCard() {
                if (cardShare == null) {
                    return;
                }
                // Null cover and description are replaced with empty strings before they are
                // passed to the share card route.
                if (cardShare.coverPicUrl == null) {
                    cardShare.coverPicUrl = "";
                }
                if (cardShare.description == null) {
                    cardShare.description = "";
                }

                UrlSchemeProxy.shareCard(context)
                        .linkUrl(cardShare.url)
                        .topicHeadBgUrl(cardShare.coverPicUrl)
                        .topicHeadUrl(cardShare.pic)
                        .topicTitle(cardShare.title)
                        .des(cardShare.description)
                        .go();
            }
        });
        popWindow.show((Activity) context);
    }



    public void showToast(String s) {
        // The toast goes through the IDialog instance fetched from Ioc.
        Ioc.get(IDialog.class).showToastShort(context, s);
    }
}
