/*
 * A bottom comment bar that displays a CommentInfo. bindView copies that object's counts,
 * visibility flags and applaud state into the bar's views. A tap on the applaud icon posts to an
 * add URL or a cancel URL, chosen by the current state. After the server reports success, the tap
 * changes the count by one, flips isApplaud, calls notifyChange and tells an optional
 * ApplaudCallBck. A tap on share_icon goes to an optional shareListenClick.
 * CommentApplaudView_ViewBinding assigns the view fields and the hint string.
 */
package net.duohuo.magappx.common.comp.comment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.activity.CommentActivity;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.main.login.UserApi;

public class CommentApplaudView extends DataView<CommentInfo> {

    @BindView(R.id.comment)
    @ClickAlpha
    TextView commentV;

    @BindView(R.id.page)
    @ClickAlpha
    TextView pageV;

    @BindView(R.id.applauds_icon)
    @ClickAlpha
    ImageView applaudsIconV;

    @BindView(R.id.icon_share)
    @ClickAlpha
    ImageView iconShareV;

    @BindView(R.id.page_icon)
    ImageView pageIcon;

    @BindView(R.id.zan_number)
    TextView applaudCount;

    @BindView(R.id.comment_number)
    TextView commentCount;

    @BindView(R.id.share_icon_red)
    ImageView shareIconRedV;

    @BindString(R.string.content_bottom_comment)
    String contentHint;

    private boolean isApplaudComment;

    CommentActivity.CommentCallBack commentCallBack;

    ApplaudCallBck applaudCallback;


    public CommentApplaudView(Context context, View attachView) {
        super(context, attachView);
    }

    /**
     * Inflates include_comment_bar with no parent and passes it to setView. The other constructor
     * uses a view that already exists instead.
     */
    public CommentApplaudView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.include_comment_bar, null));
    }

    public void setCommentCallBack(CommentActivity.CommentCallBack commentCallBack) {
        this.commentCallBack = commentCallBack;
    }

    public void setApplaudCallback(ApplaudCallBck applaudCallback) {
        this.applaudCallback = applaudCallback;
    }

    @OnClick(R.id.applauds_icon)
    public void setApplaudIconVClick(View view){
        // Ignores a tap that OnClickUtil reports as a fast repeat, so one gesture cannot send two
        // toggle requests.
        if (OnClickUtil.isFastDoubleClick()) {
            return;
        }
        // The request is built inside the onLogin callback given to UserApi.afterLogin, so it
        // reads getData() when that callback runs.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current state picks the endpoint: if already applauded it posts to
                // applaudCancelUrl, otherwise to applaudAddUrl. The only parameter is
                // applaudKey=applaudValue, and applaudKey is content_id by default.
                Net net = Net.url(getData().isApplaud ? getData().applaudCancelUrl : getData().applaudAddUrl);
                net.param(getData().applaudKey, getData().applaudValue);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // Local state changes only on success. A failed result leaves the count,
                        // the flag and the icon unchanged.
                        if (result.success()) {
                            // The count is adjusted before the flag flips, so the old flag sets
                            // the direction. For example, applauded with a count of 5 becomes 4
                            // and not applauded; not applauded with 5 becomes 6 and applauded.
                            getData().setApplaudCount(getData().isApplaud() ? getData().getApplaudCount() - 1 : getData().getApplaudCount() + 1);
                            getData().isApplaud = !getData().isApplaud;
                            notifyChange();
                            if (applaudCallback != null) {
                                // Passes true whether the applaud was added or cancelled.
                                applaudCallback.onApplaudCallBck(true);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void bindView(CommentInfo data) {
        // Null data leaves every view unchanged.
        if (data == null) {
            return;
        }
        String commentText = data.getCommentText();
        if(!TextUtils.isEmpty(commentText)) {
        }
        commentV.setText(TextFaceUtil.parseCommentHint("C " + contentHint));

        pageIcon.setVisibility(data.showPage ? View.VISIBLE : View.GONE);

        iconShareV.setVisibility(data.isShowShare() ? View.VISIBLE : View.GONE);
        iconShareV.setVisibility(View.GONE);
        isApplaudComment = data.isApplaud();
        applaudsIconV.setVisibility(data.isShowApplaud() ? View.VISIBLE : View.GONE);
        // A comment that is not yet applauded shows icon_detail_praise_h; an applauded one shows
        // share_list_praise_f.
        applaudsIconV.setImageResource(!data.isApplaud() ? R.drawable.icon_detail_praise_h : R.drawable.share_list_praise_f);
        // A zero count hides its number view. For example, applaudCount 0 hides zan_number, while
        // commentCount 3 shows "3".
        applaudCount.setVisibility(data.getApplaudCount() == 0 ? View.GONE : View.VISIBLE);
        applaudCount.setText(data.getApplaudCount() + "");
        commentCount.setVisibility(data.getCommentCount() == 0 ? View.GONE : View.VISIBLE);
        commentCount.setText(data.getCommentCount() + "");
        // The red dot on the share icon appears only when redPacket carries a true has_red_packet
        // flag.
        boolean hasRed = SafeJsonUtil.getBoolean(data.redPacket, "has_red_packet");
        shareIconRedV.setVisibility(hasRed ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.page, R.id.icon_share})
    public void onClick(View view){
        switch (view.getId()){
            default:
                break;
        }
    }

    /**
     * Share taps do nothing until setShareListen supplies a listener.
     */
    @OnClick(R.id.share_icon)
    public void onShare(){
        if(shareListenClick!=null){
            shareListenClick.shareClick();
        }
    }


    public void setShareListen(shareListenClick shareListenClick){
        this.shareListenClick = shareListenClick;
    }
    private shareListenClick shareListenClick;
  public   interface   shareListenClick{
      void shareClick();
    }


    public interface ApplaudCallBck {
        void onApplaudCallBck(Boolean applaud);
    }
}
