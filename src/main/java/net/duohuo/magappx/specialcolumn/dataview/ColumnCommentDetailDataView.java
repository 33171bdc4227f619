/*
 * Renders one comment row: bindView fills the head, name, pictures, applaud state, reply preview,
 * text and time from a CommentDetail, and the click handlers then act on that same item through
 * getData(). Each click handler first goes through UserApi.afterLogin. Applaud, reply and delete
 * requests use URLs from commentInfo, which bindView refreshes from the adapter's "commenttag"
 * entry, so bindView must run before those handlers can use the adapter's endpoints. Replying
 * opens CommonCommentActivity and hands it a static callback that posts the second-level comment.
 * A touch listener on the content makes links clickable and records the touch point where the
 * long-press copy popup is placed.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.CommentDetailDataView;
import net.duohuo.magappx.circle.show.model.CommentDetail;
import net.duohuo.magappx.circle.show.view.CoupPopWin;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.comp.share.ManageComp;
import net.duohuo.magappx.common.dataview.HeadDataView;
import net.duohuo.magappx.common.dataview.PicBoxDataView;
import net.duohuo.magappx.common.dataview.UserNameDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class ColumnCommentDetailDataView extends DataView<CommentDetail>{

	@BindView(R.id.applauds_count)
	TextView applaudsCountV;
	@BindView(R.id.applauds_icon)
	ImageView applaudsIconV;
	HeadDataView headDataView;  //头像
	UserNameDataView nameDataView;  //昵称
	PicBoxDataView picBoxDataView;   //显示图片
	@BindView(R.id.more)
	ImageView moreV;
	@BindView(net.duohuo.core.R.id.time)
	TextView timeV;
	@BindView(R.id.reply_info)
	TextView replyInfoV;
	@BindView(R.id.reply_content)
	TextView replyContentV;
	@BindView(R.id.reply_box)
	LinearLayout replyBoxV;

	@BindView(net.duohuo.core.R.id.content)
	TextView contentV;

    private boolean replyBoxVisible = true;

    Context mContext;
	@BindView(R.id.reply_lzl_box)
	View replyLzlBox;
	@BindView(R.id.item_view)
	@ClickAlpha
	View itemV;
	@BindViews({R.id.reply_lzl_first, R.id.reply_lzl_second})
	TextView[] replyLzLs;
	@BindColor(R.color.link)
	int link;
	@BindColor(R.color.grey_light)
	int grey;
    UserPreference preference;

    /**
     * Key under which the adapter holds the CommentInfo; bindView reads the same literal.
     */
    public static final String commenttag = "commenttag";
	/**
	 * Starts as a default CommentInfo so the URL getters have an object before the first bindView;
	 * bindView then replaces it with the adapter's instance.
	 */
	CommentInfo commentInfo = new CommentInfo();
	private boolean openLzl;

	public ColumnCommentDetailDataView(Context context) {
		super(context);
        this.mContext = context;
		View view = LayoutInflater.from(context).inflate(R.layout.data_view_comment, null);
		setView(view);
		headDataView = new HeadDataView(context, view.findViewById(R.id.head_box));
		nameDataView = new UserNameDataView(context, view.findViewById(R.id.name_box));
		picBoxDataView = new PicBoxDataView(context, view.findViewById(R.id.pic_box));
		// The picture box is made narrower than the display by IUtil.dip2px(context, 110).
		picBoxDataView.width(IUtil.getDisplayWidth() - IUtil.dip2px(context, 110));
        preference = Ioc.get(UserPreference.class);
	}

	/**
	 * Recomputed each time the more menu opens; it decides whether the delete item is offered.
	 */
	private boolean isSelf;
	@Override
	public void bindView(final CommentDetail info) {
		// A null item returns early and leaves the views showing whatever the previous bind set.
		if (info == null) {
			return;
		}
		// Without an adapter, the house flag and commentInfo keep their current values.
		if (getAdapter() != null) {
            if(info.getUser() != null){
				// The author is flagged when the cached ISHOUSE int equals their id and unflagged
				// otherwise, so the flag is recomputed on every bind.
				boolean isHouse = CacheUtils.getInt(context,"ISHOUSE") == info.getUser().getId();
                info.getUser().setHouser(isHouse);
            }
			commentInfo = (CommentInfo) getAdapter().get("commenttag");
			// Falls back to a fresh CommentInfo when the adapter holds nothing under the key.
			if (commentInfo == null) {
				commentInfo = new CommentInfo();
			}
		}
		headDataView.setData(info.getUser());
		nameDataView.setData(info.getUser());
        // With a video, the first picture gets video_url through setVideoThumbnail; if the list is
        // null or empty, the video URL is not passed on.
        if(!TextUtils.isEmpty(info.video_url)){
            List<Pic> picList = info.getPic_arr();
            if(picList != null && picList.size() > 0){
                picList.get(0).setVideoThumbnail(info.video_url);
                info.setPic_arr(picList);
            }
        }
		picBoxDataView.setData(info.getPic_arr());
		// A positive count shows the number, so 3 shows as "3"; zero or a negative count shows the
		// fixed label instead.
		applaudsCountV.setText(info.getApplaudCount() > 0 ? info.getApplaudCount() + "" : "赞");
		applaudsIconV.setImageResource(info.isApplaud() ? R.drawable.list_weibo_icon_zan_f
				: R.drawable.list_weibo_icon_zan_n);
		// The icon and the count colour both follow isApplaud: the link colour when applauded,
		// grey otherwise.
		applaudsCountV.setTextColor(info.isApplaud() ? link : grey);

		// The reply text is still set below even when the box is hidden.
		replyBoxV.setVisibility(!TextUtils.isEmpty(info.getReplyInfo()) ? View.VISIBLE
                : View.GONE);
		// Reply info and reply content are joined with a full-width colon before faces and links
		// are parsed.
		replyInfoV.setText(TextFaceUtil.parseFaceLink(info.getReplyInfo() + "：" + info.getReplyContent(), false));

		contentV.setVisibility(TextUtils.isEmpty(info.getContent()) ? View.GONE
				: View.VISIBLE);
		contentV.setText(TextFaceUtil.parseFaceLink(info.getContent(), true));
		// LinkMovementMethod makes spans in the content tappable; the touch listener set next also
		// records the touch point and handles span taps itself.
		contentV.setMovementMethod(LinkMovementMethod.getInstance());
		contentV.setOnTouchListener(new LinkMovementMethodOverride());
		// Copy on long press is attached only when the parsed content is non-empty.
		if (!TextUtils.isEmpty(contentV.getText().toString())) {
			contentV.setOnLongClickListener(onLongClickListener);
		}
		timeV.setText(info.getCreateTimeStr());
	}

	@OnClick({ R.id.item_view, net.duohuo.core.R.id.content})
	public void itemClick(final View view) {

        // The context is cast to Activity, and the item given to toComment is read inside the
        // callback, so it is whatever is bound at that moment.
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {

            @Override
            public void onLogin() {
                CommentDetail info = getData();
                toComment(info);
            }

        });
	}

    @OnClick({ R.id.applauds_icon,R.id.applauds_count})
    public void onZan(){
        UserApi.afterLogin((Activity) context, new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                // The current isApplaud picks the endpoint: an item that is not applauded posts to
                // the add URL, an applauded one to the cancel URL, each with type 2 and the
                // comment id.
                Net net = Net.url(!getData().isApplaud ? commentInfo.getCommentApplaudAddUrl() : commentInfo.getCommentApplaudCancelUrl());
                net.param("type","2");
                net.param("type_id", getData().getId());
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        // On failure nothing changes, so the view keeps its previous applaud
                        // state.
                        if (!result.success()) {
                            return;
                        }
                        // The count and flag are flipped once the server has accepted the request.
                        if (getData().isApplaud) {
                            // For example, an applauded count of 5 becomes 4 and the flag turns
                            // false, while an unapplauded 5 becomes 6; notifyChange then redraws
                            // from the updated data.
                            getData().setApplaudCount(getData().getApplaudCount() - 1);
                        } else {
                            getData().setApplaudCount(getData().getApplaudCount() + 1);
                        }
                        getData().isApplaud = !getData().isApplaud;
                        notifyChange();
                    }
                });
            }

        });
    }

	@OnClick(R.id.more)
	public void onClick(final View view) {
        UserApi.afterLogin((Activity)context, new UserApi.LoginCallBack() {

            @Override
            public void onLogin() {
                final CommentDetail comment = getData();
                // No menu is shown when the comment or its author is missing.
                if(comment==null ||comment.getUser() == null){
                    return;
                }

                ActionSheet actionSheet = new ActionSheet(context);
                // Reads the logged-in user's id fresh from Ioc at the moment the menu opens.
                int uid = Ioc.get(UserPreference.class).getUserId();
                isSelf = uid == comment.getUser().getId();
                // The owner gets a comment item at index 0 and a delete item at index 1; other
                // users get only index 0.
                if (isSelf) {
                    actionSheet.setItems(new String[]{"评论","删除"});
                } else {
                    actionSheet.setItems(new String[]{"评论"});
                }

                actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener<Integer>() {

                    @Override
                    public void onAction(Integer item) {
                        int itemIndex=item+0;
                        // A negative index goes to ManageComp.manageComment with the content id
                        // and comment id, 0 opens the reply screen, and any other index asks for
                        // confirmation before deleting.
                        if (itemIndex < 0) {
                            ManageComp.manageComment(context, getData().getContentId(),"" + getData().getId());
                        	return;
                        } else if (itemIndex == 0) {
                            toComment(comment);
                        } else {
                            IDialog iDialog = Ioc.get(IDialog.class);
                            iDialog.showDialog(context, "提示", "确定删除？", new DialogCallBack() {
                                @Override
                                public void onClick(int which) {
                                    // -1 is the confirm button
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        toDeleteComment(comment);
                                    }
                                }
                            }).show();
                        }

                    }
                });

                actionSheet.show((Activity) context);
            }
        });
	}

    /**
     * Posts the content id and comment id to commentInfo's delete URL; a failed result is ignored.
     */
    private void toDeleteComment(CommentDetail comment) {
        Net net = Net.url(commentInfo.getDeleteComment());
        net.param("content_id", comment.getContentId());
        net.param("comment_id", comment.getId());
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
// 1代表是包含二级评论的详情
                	if (!"1".equals(get(CommentDetailDataView.HEADVIEW_KEY))) {
						// Inside a list, the adapter reloads instead of closing the screen.
						toRefresh(result);
					}else {
						((Activity)getContext()).finish();
						// Fired after finish() is requested, notifying subscribers of
						// comment_delete that the comment was removed.
						Ioc.get(EventBus.class).fireEvent("comment_delete");
					}
                }
            }
        });
    }

    /**
     * Sets isDelete to "1" on the adapter, hides its progress indicator and reloads; it does
     * nothing without an adapter, and result is not used.
     */
    private void toRefresh(Result result) {
        DataPageAdapter pageAdapter = (DataPageAdapter)getAdapter();
        if(pageAdapter != null){
            pageAdapter.set("isDelete","1");
            pageAdapter.hideProgress();
            pageAdapter.refresh();
        }
    }

    public void toComment(final CommentDetail comment) {
		// The reply screen is started from the current activity held by Ioc, not from this view's
		// context.
		final Intent intent = new Intent(Ioc.getCurrentActivity(), CommonCommentActivity.class);
		intent.putExtra("picupload", "open");
		if(comment.getUser() != null){
			intent.putExtra("toUserName",comment.getUser().getName());
			intent.putExtra("toUserId",comment.getUser().getId());
		}
		intent.putExtra("uploadType","1");  //外部调用 不缓存评论的东西
		// Stored in a static field, so opening the reply screen from another row replaces this
		// callback.
		CommonCommentActivity.commentCallBack= new CommonCommentActivity.CommentCallBack() {
			@Override
			public void onCommentSuccess(String content, String picsAid, String users,int picType, RichContent.Pic pic) {
				final UserPreference preference=Ioc.get(UserPreference.class);
				Net net = Net.url(commentInfo.getCommentUrl());
				net.param("type","1");  //二级评论
				// type_id carries the content id and comment_id the parent comment, so the new
				// text is posted as a reply under this comment.
				net.param("type_id",comment.getContentId());
				net.param("content",content);
				net.param("comment_id",comment.getId());
				if (!TextUtils.isEmpty(users)) {
					net.param("users", users);
				}
				// picType 1 sends the uploaded picture ids; picType 2 with a pic sends the video
				// id plus its thumbnail as pics; any other value sends no media.
				if(picType == 1){
                    net.param("pics",picsAid);
                }
                if(picType == 2 && pic != null){
                    net.param("video",pic.videoAid);
                    net.param("pics",pic.thumbAid);
                }
				net.post(new Task<Result>() {
					@Override
					public void onResult(Result result) {
						// On success, the cached draft text is emptied and the cached @-user list
						// is reset to an empty JSON array, "[]".
						if (result.success()) {
                            CacheUtils.putString(context,CacheUtils.commentKey,"");
                            CacheUtils.putString(context,CacheUtils.commentAtUsers, new JSONArray().toJSONString());
						}
					}
				});

			}
		};
		Ioc.getCurrentActivity().startActivity(intent);
		// Fade animations replace the default activity transition.
		Ioc.getCurrentActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
	}

	/**
	 * Handles taps on ClickableSpans directly: the touch point is mapped to a text offset, and a
	 * span found there consumes both the down and up events, firing onClick only on up. Every
	 * event also stores the raw touch position in the outer x and y fields.
	 */
	public class LinkMovementMethodOverride implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
        	x = (int) event.getX();
        	y = (int) event.getY();
            TextView widget = (TextView) v;
            Object text = widget.getText();
            if (text instanceof Spanned) {
                Spanned buffer = (Spanned) text;

                int action = event.getAction();

                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    // Moves from view coordinates to layout coordinates; for example, a touch at
                    // x=50 with 16px total left padding and no scroll gives x=34 in the text
                    // layout.
                    x -= widget.getTotalPaddingLeft();
                    y -= widget.getTotalPaddingTop();

                    x += widget.getScrollX();
                    y += widget.getScrollY();

                    Layout layout = widget.getLayout();
                    int line = layout.getLineForVertical(y);
                    int off = layout.getOffsetForHorizontal(line, x);

                    // A zero-length range at off returns the spans that cover that character.
                    ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                    if (link.length != 0) {
                        if (action == MotionEvent.ACTION_UP) {
                            link[0].onClick(widget);
                        }
                        return true;
                    }
                }

            }
            // Touches outside any span return false, leaving the TextView's own handling,
            // including click and long click, to run.
            return false;
        }
    }

	/**
	 * Last touch position on the content in view coordinates, written by the touch listener and
	 * read when the copy popup opens.
	 */
	int x,y;
	View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(final View view) {
			// The text is captured when the popup opens, so the copy uses the content shown at
			// long-press time.
			final String textC = contentV.getText().toString();
			final CoupPopWin win = new CoupPopWin(mContext, x, y);
			win.setOnClickCallback(new CoupPopWin.OnClickCallback() {
				@Override
				public void onClic() {
					ClipboardManager cm = (ClipboardManager) context
							.getSystemService(Context.CLIPBOARD_SERVICE);
					// Leading and trailing whitespace is trimmed before copying, and the clip has
					// no label.
					ClipData clip = ClipData.newPlainText(null,textC.trim());
					// 将ClipData内容放到系统剪贴板里。
					cm.setPrimaryClip(clip);
					showToast("复制成功");
					win.dismiss();
				}
			});
			win.show(view);
			// Returning true consumes the long press, so the click handler does not also run.
			return true;
		}
	};
	/**
	 * Short toast through the injected IDialog, using this view's context.
	 */
	private void showToast(String str) {
		Ioc.get(IDialog.class).showToastShort(context, str);
	}

    public void setReplyBoxVisible(boolean replyBoxVisible) {
        this.replyBoxVisible = replyBoxVisible;
    }
}
