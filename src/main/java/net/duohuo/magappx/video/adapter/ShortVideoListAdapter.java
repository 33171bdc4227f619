/*
 * Drives a full-screen feed of short videos. Each row binds one VideoItem's show, circle, gift and
 * red_packet JSON into a player, a cover, counters and overlay buttons. Playback is steered from
 * outside through a current holder, which is set on window attach or by setCurViewHolder and then
 * started, paused or stopped by the public methods. Attached holders are also kept in a list so
 * stopAll can reach them. Each holder tags its root view with its adapter position at bind time,
 * and every click handler reads that tag to find its item. Paging, closing, sharing and content
 * taps go to an optional LoadListener, while praise, follow, gifts and comments call the server
 * directly and update both the item JSON and the visible views.
 */
package net.duohuo.magappx.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.tongdun.android.shell.FMAgent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.circle.show.dataview.ShowCommentChoiceDataView;
import net.duohuo.magappx.circle.show.dataview.ShowHotCommentDataView;
import net.duohuo.magappx.common.activity.CommonCommentActivity;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.comp.comment.CommentInfo;
import net.duohuo.magappx.common.dataview.model.Comment;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.net.NetParams;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.ShapeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.GiftPopWindow;
import net.duohuo.magappx.common.view.LikeLayout;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.RichContent;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.model.VideoItem;
import net.duohuo.magappx.video.util.AnimationUtil;
import net.duohuo.magappx.video.util.NumberUtil;
import net.duohuo.magappx.video.util.Utils;
import net.duohuo.magappx.video.videoplay.view.VideoPopupWindow;

/**
 * Every row uses the one layout R.layout.view_short_video, so there are no view types. The holder
 * does all one-time wiring, and onBindViewHolder refills it for each item.
 */
public class ShortVideoListAdapter  extends RecyclerView.Adapter<ShortVideoListAdapter.ViewHolder> {
    /**
     * This is the same list object the constructor received. addAll appends to it, and the holders
     * write praise, comment-count and gift changes back into its JSON, so the caller sees those
     * edits and they survive rebinding.
     */
    private ArrayList<VideoItem> mItemList;
    /**
     * This holder is the target of startCurVideoView, pauseCurVideoView and stopCurVideoView. It
     * is the last holder attached to the window unless setCurViewHolder replaced it, and it stays
     * null until the first attach, which those methods check.
     */
    private ViewHolder mCurViewHolder;//当前的ViewHolder
    /**
     * Holds the holders currently attached to the window. Each is added on attach, removed on
     * detach, and walked by stopAll.
     */
    List<ViewHolder> mViewHolderList;
    /**
     * 上拉加载更多重要接口
     */
    public LoadListener loadListener;
    /**
     * The context is used only to build NetParams, which later adds its parameters to the comment
     * post in openCommentPopup.
     */
    public ShortVideoListAdapter(Context c, ArrayList<VideoItem> itemList) {
        this.mItemList = itemList;
        this.mViewHolderList = new ArrayList<>();
        netParams=new NetParams(c);
    }
    NetParams netParams;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can add it itself. Each call
        // builds a new holder, and that holder wires all of its listeners once in its constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_short_video,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bind rereads every field from the item's JSON and resets each view it touches, because a
        // reused holder may still show data from an earlier item.
        final VideoItem item = mItemList.get(position);
        // Only the path is stored here. The player receives it in startCurVideoView, so a bound
        // row shows just its cover until it becomes current and is started.
        holder.videoPath = SafeJsonUtil.getString(item.show, "video_url");
        JSONArray pic = SafeJsonUtil.getJSONArray(item.show, "pics_arr");
        // With no picture in pics_arr, the cover keeps whatever image and size it had before.
        if (pic.size() > 0) {
            holder.coverPath = SafeJsonUtil.getString((JSON) pic.get(0), "url");
            holder.coverImage.loadView(holder.coverPath, R.color.grey_dark);
            int width = SafeJsonUtil.getInteger((JSON) pic.get(0), "width");
            int height = SafeJsonUtil.getInteger((JSON) pic.get(0), "height");
            int displayWidth = holder.displayWidth;
            int displayHeight = holder.displayHeight;
            // A zero in either the picture size or the screen size skips all resizing, which also
            // keeps the divisions below from dividing by zero.
            if (width != 0 && height != 0 && displayHeight != 0 && displayWidth != 0) {
                // Screens taller than 16:9 get their own handling. Example: a 1080x2340 screen
                // gives 2340/1080 ≈ 2.17, above 16/9 ≈ 1.78, so this branch runs. A 1080x1920
                // screen gives exactly 16/9 and falls to the else branch.
                if (holder.displayRate > holder.rate_16_9) {
                    // Only a portrait picture is stretched to fill, and it must have a ratio above
                    // 1.75, a height of at least 960 pixels and a width of at least 540. Example:
                    // 720x1280 gives 1280/720 ≈ 1.78, with 1280 ≥ 960 and 720 ≥ 540, so it is
                    // paved.
                    if (height > width && (float) height / width > 1.75 && height >= 16 * 60 && width >= 9 * 60) {
                        // 铺满父布局
                        holder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_PAVED_PARENT);
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        // The cover takes the screen height plus the status bar and keeps the
                        // picture's ratio. Example: 2340 + 72 = 2412 high, then width 2412 * 720 /
                        // 1280 = 1356, which is wider than a 1080 screen and is cropped by the
                        // parent.
                        layoutParams.height = displayHeight + holder.statusHeight;
                        layoutParams.width = layoutParams.height * width / height;
                        holder.coverImage.setLayoutParams(layoutParams);
                    } else {
                        // 适应父布局
                        holder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        // Fit by width. Example: a 1280x720 picture on a 1080-wide screen gets a
                        // height of 1080 * 720 / 1280 = 607.
                        layoutParams.width = displayWidth;
                        layoutParams.height = layoutParams.width * height / width;
                        holder.coverImage.setLayoutParams(layoutParams);
                    }
                } else {
                    holder.videoView.setDisplayAspectRatio(PLVideoTextureView.ASPECT_RATIO_FIT_PARENT);
                    if (height / width > displayHeight / displayWidth && height > width) {
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        // Fit by height: the cover takes the full screen height and a width scaled
                        // by the picture's ratio.
                        layoutParams.height = displayHeight;
                        layoutParams.width = layoutParams.height * width / height;
                        holder.coverImage.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.LayoutParams layoutParams = holder.coverImage.getLayoutParams();
                        // Fit by width, keeping the picture's ratio, the same as the wide-picture
                        // case above.
                        layoutParams.width = displayWidth;
                        layoutParams.height = layoutParams.width * height / width;
                        holder.coverImage.setLayoutParams(layoutParams);
                    }
                }
            }
        }
        // The position is stored on the root view so the listeners, which are created once in the
        // holder constructor, can find the item that is bound now. Every click handler casts this
        // tag back to Integer.
        holder.holderRootView.setTag(position);
        // Once started, the bound video plays on repeat.
        holder.videoView.setLooping(true);
        holder.tvUserName.setText("@" + SafeJsonUtil.getString(item.show, "user.name"));
        // member_group_ico holds a JSON string that is parsed into a list of icon URLs. A null or
        // empty list hides the whole row of icons.
        List<String> memberGroupIcon = SafeJsonUtil.parseList(SafeJsonUtil.getString(item.show,"user.member_group_ico"),String.class);
        if(memberGroupIcon!=null&&memberGroupIcon.size()>0){
            holder.llMemberGroup.setVisibility(View.VISIBLE);
            for (int i = 0; i < memberGroupIcon.size(); i++) {
                String url = memberGroupIcon.get(i);
                if(!TextUtils.isEmpty(url)){
                    // Child views are reused across binds. An existing child at this index is
                    // shown and reloaded; otherwise a new icon 13dp high with a 5dp left margin is
                    // appended, so the row only grows.
                    if(i<holder.llMemberGroup.getChildCount()){
                        SimpleDraweeView child = (SimpleDraweeView)holder.llMemberGroup.getChildAt(i);
                        child.setVisibility(View.VISIBLE);
                        FrescoResizeUtil.loadPic(child,url);
                    }else{
                        SimpleDraweeView frescoImageView = new SimpleDraweeView( holder.holderRootView.getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, IUtil.dip2px(holder.holderRootView.getContext(), 13));
                        layoutParams.leftMargin = IUtil.dip2px(holder.holderRootView.getContext(),5);
                        FrescoResizeUtil.loadPic(frescoImageView,url);
                        holder.llMemberGroup.addView(frescoImageView,layoutParams);
                    }
                }
            }
            // Children beyond the icon count, left over from an item with more icons, are hidden
            // rather than removed so later binds can reuse them.
            for (int i = memberGroupIcon.size(); i < holder.llMemberGroup.getChildCount(); i++) {
                holder.llMemberGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }else{
            holder.llMemberGroup.setVisibility(View.GONE);
        }
        holder.userAvatarV.loadCircleView(SafeJsonUtil.getString(item.show, "user.head"), R.color.image_def, true);
        // Anchor tags are stripped from the raw content first. The topic list and the digest and
        // top markers are then turned into styled text in the given highlight colour.
        String rawContent = TextFaceUtil.removeALabel(SafeJsonUtil.getString(item.show, "content"));
        CharSequence spannableString = TextFaceUtil.parseTopicDigestAndTop(rawContent, SafeJsonUtil.parseList(item.show.getJSONArray("topic"), Topic.class), SafeJsonUtil.getInteger(item.show, "digest"), SafeJsonUtil.getInteger(item.show, "top"), "#F0CB37");
        holder.tvContent.setText(spannableString);
        // LinkMovementMethod makes the clickable spans in the content respond to taps.
        holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty styled text hides the content view altogether.
        holder.tvContent.setVisibility(TextUtils.isEmpty(spannableString) ? View.GONE : View.VISIBLE);
        // Links are added after the text is set, then stripUnderlines removes their underlines and
        // applies the link colour.
        TextFaceUtil.addLinks(holder.tvContent);
        TextFaceUtil.stripUnderlines(holder.tvContent, "#F8DA1D");
        holder.ivPraise.setImageResource(SafeJsonUtil.getBoolean(item.show, "is_applaud") ? R.drawable.video_icon_fab_f : R.drawable.video_icon_fab_n);
        int applaudCount = SafeJsonUtil.getInteger(item.show, "applaud_count");
        // The applaud and comment counts are each formatted by NumberUtil together with a label
        // string.
        holder.tvPraiseCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(item.show, "applaud_count"), "点赞"));
        holder.tvCommentCount.setText(NumberUtil.numberHandle(SafeJsonUtil.getInteger(item.show, "comment_count"), "评论"));
        holder.circleNameBottomV.setText(SafeJsonUtil.getString(item.circle, "name"));
        holder.circleNameBottomV.setVisibility(TextUtils.isEmpty(SafeJsonUtil.getString(item.circle, "name"))? View.GONE: View.VISIBLE);
        // The follow button shows only when the author is neither the logged-in user nor already
        // followed (is_fans false). attentionToNet hides it after a successful follow.
        boolean isSelf = SafeJsonUtil.getInteger(item.show, "user.id") == Ioc.get(UserPreference.class).userId;
        holder.tvAttentionV.setVisibility(!SafeJsonUtil.getBoolean(item.show,"is_fans")&&!isSelf?View.VISIBLE:View.GONE);
        //礼物和赠送榜
        JSONArray giftArray = SafeJsonUtil.getJSONArray(item.gift, "gift_info");
        // Gift avatars show only for entries that have a child slot in the gift box, so minSize is
        // the smaller of the two counts. Example: 5 gift entries and 3 slots give 3; 2 entries and
        // 3 slots give 2.
        int minSize;
        if(giftArray.size()>holder.llGiftBox.getChildCount()){
            minSize = holder.llGiftBox.getChildCount();
        }else{
            minSize = giftArray.size();
        }
        // The gift visuals need at least one entry and is_open_gift to be true.
        boolean hasGift = minSize>0&&SafeJsonUtil.getBoolean(item.gift, "is_open_gift");
        if(hasGift){
            // Children of the gift box are cast to FrescoImageView, so the layout must supply only
            // that type there.
            for (int i = 0; i < minSize; i++) {
                JSONObject giftUserDetail = SafeJsonUtil.getJSONObjectFromArray(giftArray,i);
                FrescoImageView child = (FrescoImageView)holder.llGiftBox.getChildAt(i);
                child.setVisibility(View.VISIBLE);
                child.loadCircleView(SafeJsonUtil.getString(giftUserDetail,"from_user_head"),R.color.transparent,true);
            }
        }
        // Slots from minSize onward are hidden. Example: 2 entries and 3 slots hide slot index 2
        // only.
        for (int i = minSize; i < holder.llGiftBox.getChildCount(); i++) {
            holder.llGiftBox.getChildAt(i).setVisibility(View.GONE);
        }
        /**
         * 有红包显示红包icon
         */
        boolean hasRedPacket = SafeJsonUtil.getBoolean(item.red_packet,"has_red_packet");
        // The share icon switches to its red variant when the item reports a red packet.
        holder.ivShare.setImageResource(hasRedPacket?R.drawable.video_icon_share_red:R.drawable.video_icon_share);
        /**
         * 有礼物显示礼物icon
         */
        holder.ivGiftIconV.setVisibility(hasGift?View.VISIBLE:View.GONE);
        /**
         * 有礼物显示礼物送礼物icon
         */
        holder.ivGift.setVisibility(SafeJsonUtil.getBoolean(item.gift,"is_open_gift")?View.VISIBLE:View.GONE);
        /**
         * 赠送人数
         */
        ShapeUtil.shapeOval(holder.giftUserNumV, IUtil.dip2px(holder.holderRootView.getContext(),15),"#7a000000");
        // The giver-count badge gets a translucent oval background and shows only together with
        // the gift avatars, using the same hasGift flag.
        holder.giftUserNumV.setText(SafeJsonUtil.getString(item.gift,"gift_giving_user_num"));
        holder.giftUserNumV.setVisibility(hasGift?View.VISIBLE:View.GONE);
        /**
         * 商品信息
         */
        final JSONObject goodsJo = SafeJsonUtil.getJSONObject(item.show,"goods_info");
        // A goods_info object with at least one key shows the product card, and tapping the card
        // opens its linkurl through UrlScheme.
        if(goodsJo!=null&&goodsJo.size()>0){
            holder.llGoodsV.setVisibility(View.VISIBLE);
            holder.goodPicV.asCircle(2);
            holder.goodPicV.loadView(SafeJsonUtil.getString(goodsJo,"cover"),R.color.image_def);
            holder.goodTitleV.setText(SafeJsonUtil.getString(goodsJo,"title"));
            holder.goodCostV.setText(SafeJsonUtil.getString(goodsJo,"price"));
            holder.llGoodsV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UrlScheme.toUrl(holder.holderRootView.getContext(),SafeJsonUtil.getString(goodsJo,"linkurl"));
                }
            });
        }else{
            holder.llGoodsV.setVisibility(View.GONE);
        }
        // The buffering indicator shows on every bind, and the info listener in startCurVideoView
        // hides it once the first frame renders.
        holder.loadingView.setVisibility(View.VISIBLE);
        // A new infinite pulse animator is started on every bind. The holder's previous one is
        // cancelled first, so each holder runs at most one.
        if (holder.loadingAnimator != null) {
            holder.loadingAnimator.cancel();
        }
        // The pulse scales the indicator horizontally from half to full width every 500 ms. It
        // repeats until it is cancelled on the next bind or in onViewRecycled.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.loadingView, "scaleX", 0.5f, 1f);
        holder.loadingAnimator = objectAnimator;
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
        // Progress resets to zero for the new item, and the info listener updates it during
        // playback.
        holder.videoProgress.setProgress(0);
        // Binding the last row asks the listener for the next page and passes that item's id. This
        // fires each time the last row is bound, so the listener must cope with repeated calls;
        // the new page then arrives through addAll.
        if (position == getItemCount() - 1 && loadListener != null) {
            loadListener.onLoadNextPage(SafeJsonUtil.getString(item.show, "id"));
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder stops its infinite pulse so that no animator keeps running for a view
        // that is off screen.
        if (holder.loadingAnimator != null) {
            holder.loadingAnimator.cancel();
            holder.loadingAnimator = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The most recently attached holder becomes current and replaces any earlier one.
        // setCurViewHolder can change the choice before startCurVideoView is called.
        mCurViewHolder = holder;
        // The pause icon is hidden and the cover shown again, so a row that comes back into view
        // looks unplayed until it is started.
        mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
        mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        if (mViewHolderList != null) {
            this.mViewHolderList.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Detaching stops the stream so a row that scrolled away does not keep playing or
        // buffering. mCurViewHolder is not changed here.
        holder.videoView.stopPlayback();
        holder.videoView.pause();
        if (mViewHolderList != null) {
            mViewHolderList.remove(holder);
        }
    }

    /**
     * Overrides the holder chosen on attach, since the playback methods act on whichever holder
     * was set last.
     */
    public void setCurViewHolder(ViewHolder holder) {
        mCurViewHolder = holder;
    }

    public void startCurVideoView() {
        // A holder that is already playing is left alone, so calling this again does not restart
        // the video.
        if (mCurViewHolder!=null&&!mCurViewHolder.videoView.isPlaying()) {
            // The options, the buffering indicator and the info listener are all set before
            // setVideoPath and start, so the first-frame event is already being listened for.
            mCurViewHolder.videoView.setAVOptions(Utils.createAVOptions(2));
            mCurViewHolder.videoView.setBufferingIndicator(mCurViewHolder.loadingView);
            mCurViewHolder.videoView.setOnInfoListener(new PLOnInfoListener() {

                @Override
                public void onInfo(int what, int i1) {
                    if (what == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) {
                        // 第一帧后隐藏封面
                        mCurViewHolder.coverImage.setVisibility(View.GONE);

                        // The buffering indicator is hidden together with the cover, while its
                        // pulse animator keeps its own lifecycle.
                        mCurViewHolder.loadingView.setVisibility(View.GONE);
                    }
                    // For info code 10004, the second argument is folded into one duration and
                    // scaled to a percentage. Example: a duration of 20000 and a value of 45000
                    // give 45000 % 20000 = 5000, then 5000 * 100 / 20000 = 25.
                    if (what == 10004) {
                        // A zero duration would make the division fail, so progress is skipped
                        // until the duration is known.
                        if (mCurViewHolder.videoView.getDuration() > 0) {
                            int progress = (int) (i1 % (mCurViewHolder.videoView.getDuration()) * 100 / mCurViewHolder.videoView.getDuration());
                            mCurViewHolder.videoProgress.setProgress(progress);
                        }
                    }
                }

            });
            // The path comes from this holder's last bind.
            mCurViewHolder.videoView.setVideoPath(mCurViewHolder.videoPath);
            mCurViewHolder.videoView.start();
            mCurViewHolder.pausePlayImage.setVisibility(View.GONE);
        }
    }

    /**
     * Pause keeps the playback position. stopCurVideoView ends playback and shows the cover again
     * so the stopped frame is hidden.
     */
    public void pauseCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.pause();
        }
    }

    public void stopCurVideoView() {
        if (mCurViewHolder != null) {
            mCurViewHolder.videoView.stopPlayback();
            mCurViewHolder.coverImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null page is ignored. Only the append is synchronized on the adapter, and the whole list
     * is then redrawn with notifyDataSetChanged.
     */
    public void addAll(List list) {
        if (list == null) {
            return;
        }
        synchronized (this) {
            mItemList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * @description 停止所有显示的视频
     */
    public void stopAll() {
        // Only attached holders are stopped here, and their covers are not restored, unlike in
        // stopCurVideoView.
        for (ViewHolder holder : mViewHolderList) {
            holder.videoView.stopPlayback();
        }
    }

    /**
     * This is an inner class so its listeners can reach the adapter's item list, listener and
     * netParams. All listeners are created once in the constructor and find their item through the
     * root view's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.blank_for_statue)
        View blankForStatusV;
        /**
         * commentAdapter, detailCommtentCountV and commentListView are set each time the comment
         * popup opens and kept on the holder, so a comment posted through openCommentPopup can be
         * appended to the open list.
         */
        IncludeEmptyAdapter commentAdapter;
        private TextView detailCommtentCountV;
        MagListView commentListView;
        public ViewHolder( View itemView) {
            super(itemView);
            // ButterKnife must bind first, because it fills blankForStatusV, which is used below,
            // and hooks up the @OnClick methods.
            ButterKnife.bind(this,itemView);
            holderRootView = itemView;
            videoView = itemView.findViewById(R.id.video_texture_view);
            coverImage = itemView.findViewById(R.id.cover_image);
            nameText = itemView.findViewById(R.id.name_text);
            detailText = itemView.findViewById(R.id.detail_text);
            pausePlayImage = itemView.findViewById(R.id.image_pause_play);
            topView = itemView.findViewById(R.id.top_view);
            ivCloseWindow = itemView.findViewById(R.id.iv_close_window);
            llPraise = itemView.findViewById(R.id.ll_praise);
            llComment = itemView.findViewById(R.id.ll_comment);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvUserName = itemView.findViewById(R.id.tv_username);
            ivPraise = itemView.findViewById(R.id.iv_praise);
            tvPraiseCount = itemView.findViewById(R.id.tv_praise_count);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            circleNameBottomV = itemView.findViewById(R.id.circle_name_bottom);
            userAvatarV = itemView.findViewById(R.id.user_avatar);
            tvAttentionV = itemView.findViewById(R.id.tv_attention);
            llCommentDetail = itemView.findViewById(R.id.ll_comment_detail);
            ivShare = itemView.findViewById(R.id.iv_share);
            ivShareNavi = itemView.findViewById(R.id.iv_share_navi);
            ivGift = itemView.findViewById(R.id.iv_gift);
            videoProgress = itemView.findViewById(R.id.video_progress);
            llGiftBox = itemView.findViewById(R.id.ll_gift_box);
            giftUserNumV = itemView.findViewById(R.id.gift_user_num);
            ivGiftIconV = itemView.findViewById(R.id.iv_gift_icon);
            llGoodsV = itemView.findViewById(R.id.ll_goods);
            goodPicV = itemView.findViewById(R.id.good_pic);
            goodTitleV = itemView.findViewById(R.id.good_title);
            goodCostV = itemView.findViewById(R.id.good_cost);
            tvShare = itemView.findViewById(R.id.tv_share);
            llMemberGroup = itemView.findViewById(R.id.ll_member_group);
            // Screen metrics are read once per holder and used by onBindViewHolder to size the
            // cover. Example: a 1080x2340 screen gives a rate of about 2.17, compared against 16/9
            // ≈ 1.78.
            displayRate = (float) IUtil.getDisplayHeight() / IUtil.getDisplayWidth();
            rate_16_9 = (float)16/9;
            displayWidth = IUtil.getDisplayWidth();
            displayHeight = IUtil.getDisplayHeight();
            tvPraiseCount.setShadowLayer(8, 3, 3, R.color.grey_shallow);
            tvCommentCount.setShadowLayer(8, 3, 3, R.color.grey_shallow);
            tvShare.setShadowLayer(8, 3, 3, R.color.grey_shallow);
            // The status bar height sizes the spacer below and is also added to the cover height
            // in the paved case.
            statusHeight = IUtil.getStatusHeight();
            // From KITKAT on, the spacer is shown. Its height comes from the status bar only when
            // that value is strictly between 18dp and 50dp; otherwise the layout's own height
            // stays. Example: at density 3 the bounds are 54 and 150 px, so a 72 px status bar is
            // applied.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                blankForStatusV.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = blankForStatusV.getLayoutParams();
                layoutParams.height = statusHeight;
                if(layoutParams.height<IUtil.dip2px(holderRootView.getContext(), 50)&&layoutParams.height>IUtil.dip2px(holderRootView.getContext(), 18)){
                    blankForStatusV.setLayoutParams(layoutParams);
                }
            }
            loadingView = itemView.findViewById(R.id.loading_view);
            // Opens a comment list for the tapped item. An adapter pages comments by content_id,
            // two header views show the hot comments and the sort choices, and a load callback
            // fills the hot list from the first page.
            llCommentDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position comes from the tag set at bind time, so the popup always
                    // matches the item now shown in this row.
                    int position = (Integer) holderRootView.getTag();
                    Activity activity = Ioc.getCurrentActivity();
                    String userName =  SafeJsonUtil.getString(mItemList.get(position).show, "user.name");
                    final String contentId = SafeJsonUtil.getString(mItemList.get(position).show, "id");
                    int commentCount = SafeJsonUtil.getInteger(mItemList.get(position).show, "comment_count");
                    final ViewGroup popupView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.video_list_comment, null, false);
                    VideoPopupWindow videoPopupWindow= new VideoPopupWindow(activity,
                            popupView);
                    // A new adapter is built each time the popup opens and stored on the holder,
                    // replacing any earlier one.
                    commentAdapter=new IncludeEmptyAdapter(activity, "http://server.example/mag/circle/v2/show/showCommentv2", "comment");
                    final ShowHotCommentDataView showHotCommentDataView = new ShowHotCommentDataView(activity);
                    showHotCommentDataView.setAdapter(commentAdapter);
                    final ShowCommentChoiceDataView choiceDataView = new ShowCommentChoiceDataView(activity);
                    choiceDataView.setData(2);
                    // Each choice sets a query parameter and then reloads from the start with
                    // refresh. isPoster passes its flag as poster, isHot sets sort to hot, and
                    // order picks asc or desc.
                    choiceDataView.setCommentChoiceCallback(new ShowCommentChoiceDataView.CommentChoiceCallback() {
                        @Override
                        public void isPoster(boolean isPoster) {
                            commentAdapter.param("poster", isPoster);
                            commentAdapter.refresh();
                        }

                        @Override
                        public void isHot(boolean isHot) {
                            commentAdapter.param("sort", "hot");
                            commentAdapter.refresh();
                        }

                        @Override
                        public void order(boolean isOrder) {
                            commentAdapter.param("sort", isOrder ? "asc" : "desc");
                            commentAdapter.refresh();
                        }
                    });
                    // The input bar inside the popup opens the same comment editor as the row's
                    // comment button.
                    LinearLayout llPopComment=popupView.findViewById(R.id.ll_pop_comment);
                    llPopComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openCommentPopup();
                        }
                    });
                    // The count shown here is read from the item when the popup opens, and
                    // openCommentPopup raises it after a successful post.
                    detailCommtentCountV = popupView.findViewById(R.id.comment_count);
                    detailCommtentCountV.setText(commentCount +"条评论");
                    commentListView=popupView.findViewById(R.id.listview);
                    // The hot-comment and sort-choice headers are added before the adapter is set
                    // and before the first load.
                    commentListView.addHeaderView(showHotCommentDataView.getRootView());
                    commentListView.addHeaderView(choiceDataView.getRootView());
                    commentAdapter.hideProgress();
                    CommentInfo info = new CommentInfo();
                    info.setApplaudAddUrl("http://server.example/mag/circle/v1/show/contentAddApplaud");
                    info.setApplaudCancelUrl("http://server.example/mag/circle/v1/show/contentCancelApplaud");
                    info.setCommentApplaudAddUrl("http://server.example/mag/circle/v1/show/applaudComment");
                    info.setCommentApplaudCancelUrl("http://server.example/mag/circle/v1/show/cancelApplaudComment");
                    // The CommentInfo with the applaud endpoints and the list view are stored on
                    // the adapter under keys, together with the empty-state text and picture.
                    commentAdapter.set("commenttag", info );
                    commentAdapter.set("listView", commentListView);

                    commentAdapter.set("EMPTY_KEY_HINT", "暂无回复");
                    commentAdapter.set("EMPTY_KEY_PIC", R.drawable.exception_no_comment);


                    // content_id limits the request to this item. next() then loads the first
                    // page, and setAutoLoad lets the list fetch further pages.
                    commentAdapter.param("content_id",contentId);
                    commentListView.setAdapter(commentAdapter);
                    commentAdapter.next();
                    commentListView.setAutoLoad();
                    commentAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
                        @Override
                        public void onLoadSuccess(Task task, int curpage) {
                            // Only a successful first page carries the hot list and the
                            // is_open_comment_lzl flag; later pages are not read here.
                            if(curpage==1&&task.getResult().success()){
                                commentAdapter.set("is_open_comment_lzl", SafeJsonUtil.getString(task.getResult().json(),"is_open_comment_lzl"));
                                List<Comment> commentList = SafeJsonUtil.parseList(task.getResult().json().getString("hot_list"), Comment.class);
                                showHotCommentDataView.setData(commentList);
                            }
                        }
                    });
                    videoPopupWindow.show(activity);
                }
            });
            // The detector on topView separates single taps from double taps: a single tap toggles
            // play, and a double tap adds a heart and a praise.
            GestureDetectorCompat gestureDetector = new GestureDetectorCompat(holderRootView.getContext(),
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            //防止和双击手势同时触发
                            if (Math.abs(System.currentTimeMillis() - doubleTime) < 600) {
                                // A single tap confirmed within 600 ms of the last double tap is
                                // swallowed. Example: a double tap at t=1000 and a confirmed
                                // single tap at t=1400 give 400 < 600, so it is ignored.
                                return true;
                            }
                            // The current play state decides the toggle, and the pause icon
                            // follows it.
                            if (videoView.isPlaying()) {
                                videoView.pause();
                                pausePlayImage.setVisibility(View.VISIBLE);
                            } else {
                                videoView.start();
                                pausePlayImage.setVisibility(View.GONE);
                            }
                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            // doubleTime is recorded before anything else so the single-tap check
                            // above sees it.
                            doubleTime = System.currentTimeMillis();
                            int action = e.getAction();
                            // onDoubleTap receives the down event of the second tap, and this
                            // check limits the heart and the praise to that event.
                            if (action == MotionEvent.ACTION_DOWN) {
                                topView.addHeartView(e.getX(), e.getY());
                                doubleClickPraiseToNet();
                            }
                            return true;
                        }
                    }
            );
            // Returning true consumes every touch on topView, so all gestures go to the detector.
            topView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    gestureDetector.onTouchEvent(event);
                    return true;
                }
            });
            // Closing is left entirely to the listener, and nothing happens when none is set.
            ivCloseWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回
                    if (loadListener != null) {
                        loadListener.close();
                    }
                }
            });
            // The praise row only forwards to the listener, while praiseClick updates the icon and
            // the count itself.
            llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        loadListener.onClickPraise();
                    }
                }
            });
            llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCommentPopup();
                }
            });
            // A tap on the content outside a link passes the raw text, topics, markers and a
            // highlight colour different from the one used in bind to the listener.
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (loadListener != null) {
                        int position = (Integer) holderRootView.getTag();
                        VideoItem item = mItemList.get(position);
                        String rawContent = TextFaceUtil.removeALabel(SafeJsonUtil.getString(item.show, "content"));
                        loadListener.onClickContent(rawContent,SafeJsonUtil.parseList(item.show.getJSONArray("topic"), Topic.class),SafeJsonUtil.getInteger(item.show, "digest"), SafeJsonUtil.getInteger(item.show, "top"), "#F5A623");
                    }
                }
            });
            tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) holderRootView.getTag();
                    // Both the name and the avatar open the author's home page by user.id.
                    UrlSchemeProxy.userHome(holderRootView.getContext()).userId(SafeJsonUtil.getString(mItemList.get(position).show, "user.id")).go();
                }
            });
            circleNameBottomV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) holderRootView.getTag();
                    // The circle name opens the circle's link from the item's circle JSON.
                    UrlScheme.toUrl(holderRootView.getContext(),SafeJsonUtil.getString(mItemList.get(position).circle,"link"));
                }
            });
            userAvatarV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) holderRootView.getTag();
                    UrlSchemeProxy.userHome(holderRootView.getContext()).userId(SafeJsonUtil.getString(mItemList.get(position).show, "user.id")).go();
                }
            });
            tvAttentionV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Following goes straight to the server, and no login check is done here.
                   attentionToNet();
                }
            });
            // All three share controls send the bound item to the listener.
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loadListener!=null) {
                        int position = (Integer) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(position));
                    }
                }
            });
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loadListener!=null) {
                        int position = (Integer) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(position));
                    }
                }
            });
            ivShareNavi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (loadListener!=null) {
                        int position = (Integer) holderRootView.getTag();
                        loadListener.onShare(mItemList.get(position));
                    }
                }
            });
            // The gift window opens only when is_open_gift reads as the integer 1.
            ivGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int position = (Integer) holderRootView.getTag();
                    String userId = SafeJsonUtil.getString(mItemList.get(position).show, "user.id");
                    String contentId = SafeJsonUtil.getString(mItemList.get(position).show, "id");
                    boolean isOpenGift = 1==SafeJsonUtil.getInteger(mItemList.get(position).gift,"is_open_gift");
                    if(isOpenGift){
                        GiftPopWindow window = new GiftPopWindow(Ioc.getCurrentActivity(), userId, contentId,3);
                        window.setOnUserGivingGiftListener(new GiftPopWindow.OnUserGivingGiftListener() {
                            @Override
                            public void onUserGivingGiftListener(JSONObject jsonObject) {

                            }

                            // A non-null reply replaces the item's gift data. The avatars, the
                            // badge and the icon are then redrawn from the reply with the same
                            // rules as onBindViewHolder.
                            @Override
                            public void onGivingGiftListener(JSONObject newGift) {
                                if(newGift!=null){
                                    mItemList.get(position).gift=newGift;
                                }
                                JSONArray giftArray = SafeJsonUtil.getJSONArray(newGift, "gift_info");
                                int minSize;
                                if(giftArray.size()>llGiftBox.getChildCount()){
                                    minSize = llGiftBox.getChildCount();
                                }else{
                                    minSize = giftArray.size();
                                }
                                boolean hasGift = minSize>0&&SafeJsonUtil.getBoolean(newGift, "is_open_gift");
                                if(hasGift){
                                    for (int i = 0; i < minSize; i++) {
                                        JSONObject giftUserDetail = SafeJsonUtil.getJSONObjectFromArray(giftArray,i);
                                        FrescoImageView child = (FrescoImageView)llGiftBox.getChildAt(i);
                                        child.setVisibility(View.VISIBLE);
                                        child.loadCircleView(SafeJsonUtil.getString(giftUserDetail,"from_user_head"),R.color.transparent,true);
                                    }
                                }
                                for (int i = minSize; i < llGiftBox.getChildCount(); i++) {
                                    llGiftBox.getChildAt(i).setVisibility(View.GONE);
                                }
                                ShapeUtil.shapeOval(giftUserNumV, IUtil.dip2px(holderRootView.getContext(),15),"#7a000000");
                                giftUserNumV.setText(SafeJsonUtil.getString(newGift,"gift_giving_user_num"));
                                giftUserNumV.setVisibility(hasGift?View.VISIBLE:View.GONE);
                                ivGiftIconV.setVisibility(hasGift?View.VISIBLE:View.GONE);
                            }
                        });
                        window.show(Ioc.getCurrentActivity());
                    }
                }
            });

        }

        TextView detailText;
        ImageView pausePlayImage;
        PLVideoTextureView videoView;
        LikeLayout topView;
        FrescoImageView coverImage;
        ImageView ivCloseWindow;
        LinearLayout llPraise;
        LinearLayout llComment;
        TextView nameText;
        TextView tvContent;
        TextView tvUserName;
        ImageView ivPraise;
        TextView tvPraiseCount;
        TextView tvCommentCount;
        TextView circleNameBottomV;
        FrescoImageView userAvatarV;
        TextView tvAttentionV;
        LinearLayout llCommentDetail;
        ImageView ivShare;
        ImageView ivShareNavi;
        ImageView ivGift;
        ProgressBar videoProgress;
        LinearLayout llGiftBox;
        TextView giftUserNumV;
        ImageView ivGiftIconV;
        LinearLayout llGoodsV;
        FrescoImageView goodPicV;
        TextView goodTitleV;
        TextView goodCostV;
        TextView tvShare;
        LinearLayout llMemberGroup;
        View holderRootView;
        View loadingView;
        ObjectAnimator loadingAnimator;
        private long doubleTime;
        String coverPath;
        String videoPath;
        public float displayRate;
        public float rate_16_9;
        public int displayWidth;
        public int displayHeight;
        public int statusHeight;
        /**
         * The gift box, the count badge and the gift icon all open the gift data's link.
         */
        @OnClick({R.id.ll_gift_box,R.id.gift_user_num,R.id.iv_gift_icon})
        public void giftBoxClick(){
            int position = (Integer) holderRootView.getTag();
            UrlScheme.toUrl(holderRootView.getContext(),SafeJsonUtil.getString(mItemList.get(position).gift,"link"));
        }
        @OnClick({R.id.iv_praise,R.id.tv_praise_count})
        public void praiseClick(final View v){
            // Fast repeated taps are dropped before login is checked.
            if(OnClickUtil.isFastDoubleClick()){
                return;
            }
            final int position = (Integer) holderRootView.getTag();
            // The change runs only after login. The holder's context is cast to Activity, so the
            // list must be hosted in one.
            UserApi.afterLogin(((Activity)holderRootView.getContext()), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    // Toggle: the state and count are flipped in the item JSON and in the views
                    // before the request, and the endpoint is picked from the old state. Example:
                    // is_applaud false with count 9 becomes true with 10 and posts to the add
                    // endpoint.
                    boolean isApplaud = SafeJsonUtil.getBoolean(mItemList.get(position).show, "is_applaud");
                    int applaudCount = SafeJsonUtil.getInteger(mItemList.get(position).show, "applaud_count");
                    // Only the icon gets the fade animation, not the count text.
                    if (v.getId() == R.id.iv_praise) {
                        AnimationUtil.alphaAnimation(v);
                    }
                    mItemList.get(position).show.put("is_applaud", !isApplaud);
                    mItemList.get(position).show.put("applaud_count", isApplaud ? applaudCount - 1 : applaudCount + 1);
                    tvPraiseCount.setText(NumberUtil.numberHandle(isApplaud? applaudCount - 1 : applaudCount + 1, "点赞"));
                    ivPraise.setImageResource(isApplaud?R.drawable.video_icon_fab_n:R.drawable.video_icon_fab_f);
                    Net net = Net.url(isApplaud ? "http://server.example/mag/circle/v1/show/contentCancelApplaud" : "http://server.example/mag/circle/v1/show/contentAddApplaud");
                    net.param("content_id", SafeJsonUtil.getString(mItemList.get(position).show, "id"));
                    net.showProgress(false);
                    net.post(new Task<Result>() {
                        @Override
                        public void onResult(Result result) {
                            result.success();
                        }
                    });
                }
            });
        }
        /**
         * Unlike praiseClick, a double tap only adds a praise; when the item is already praised,
         * nothing changes and no request is sent.
         */
        public void doubleClickPraiseToNet() {
            if(OnClickUtil.isFastDoubleClick()){
                return;
            }
            final int position = (Integer) holderRootView.getTag();
            UserApi.afterLogin(((Activity)holderRootView.getContext()), new UserApi.LoginCallBack() {
                @Override
                public void onLogin() {
                    boolean isApplaud = SafeJsonUtil.getBoolean(mItemList.get(position).show, "is_applaud");
                    if (!isApplaud) {
                        int applaudCount = SafeJsonUtil.getInteger(mItemList.get(position).show, "applaud_count");
                        AnimationUtil.alphaAnimation(ivPraise);
                        mItemList.get(position).show.put("is_applaud", !isApplaud);
                        mItemList.get(position).show.put("applaud_count", isApplaud ? applaudCount - 1 : applaudCount + 1);
                        tvPraiseCount.setText(NumberUtil.numberHandle(isApplaud? applaudCount - 1 : applaudCount + 1, "点赞"));
                        ivPraise.setImageResource(isApplaud?R.drawable.video_icon_fab_n:R.drawable.video_icon_fab_f);
                        Net net = Net.url("http://server.example/mag/circle/v1/show/contentAddApplaud");
                        net.param("content_id", SafeJsonUtil.getString(mItemList.get(position).show, "id"));
                        net.showProgress(false);
                        net.post(new Task<Result>() {
                            @Override
                            public void onResult(Result result) {
                                result.success();
                            }
                        });
                    }
                }
            });
        }
        /**
         * The item data is read before the login check, so the callback uses the item that was
         * tapped even if the row is rebound later.
         */
        public void openCommentPopup() {
            final int position = (Integer) holderRootView.getTag();
            final Activity activity = Ioc.getCurrentActivity();
            final String userName=  SafeJsonUtil.getString(mItemList.get(position).show, "user.name");
            final String contentId=  SafeJsonUtil.getString(mItemList.get(position).show, "id");
            UserApi.afterLogin(activity, new UserApi.LoginCallBack() {

                @Override
                public void onLogin() {
                    Intent intent = new Intent(activity, CommonCommentActivity.class);
                    // The extras open the editor with picture upload on, plus a reply hint naming
                    // the author when the name is non-empty.
                    intent.putExtra("picupload", "open");
                    intent.putExtra("uploadType", "1");

                    if (!TextUtils.isEmpty(userName)) {
                        intent.putExtra(
                                "hint",
                                "回复" + userName + ":");
                    }

                    // The callback goes into a static field of CommonCommentActivity before
                    // startActivity, so it is in place when the activity runs. Each open replaces
                    // the previous callback.
                    CommonCommentActivity.commentCallBack = new CommonCommentActivity.CommentCallBack() {
                        @Override
                        public void onCommentSuccess(String value, String ImgId, String callBackData, int type, RichContent.Pic pic) {
                            UserPreference userPrefrence = Ioc.get(UserPreference.class);
                            Net net = Net.url("http://server.example/mag/circle/v2/show/contentAddComment");
                            net.param("content", value);
                            net.param("content_id",contentId);
                            // Type 1 sends ImgId as pics. Type 2 with a pic sends the video and
                            // its thumbnail ids.
                            if (type == 1)
                                net.param("pics", ImgId);
                            if (type == 2&&pic!=null) {
                                net.param("video", pic.videoAid);
                                net.param("pics", pic.thumbAid);
                            }
                            // The FMAgent event token is added only when android_partner_key is
                            // non-empty.
                            if(!TextUtils.isEmpty(Ioc.getApplicationContext().getString(R.string.android_partner_key))){
                                net.param("auth", FMAgent.onEvent(Ioc.getApplicationContext()));
                            }
                            if(!TextUtils.isEmpty(callBackData)){
                                net.param("users",callBackData);
                            }
                            // netParams adds its own shared parameters after the comment fields.
                            netParams.setNetParams(net);
                            net.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        // On success the saved draft text and the cached @-users
                                        // are cleared.
                                        CacheUtils.putString(activity, CacheUtils.commentKey, "");
                                        CacheUtils.putString(activity, CacheUtils.commentAtUsers, new JSONArray().toJSONString());
                                        // The comment count goes up by one in the item JSON and in
                                        // the row's counter.
                                        int commentCount = SafeJsonUtil.getInteger(mItemList.get(position).show, "comment_count") + 1;
                                        mItemList.get(position).show.put("comment_count", commentCount);
                                        tvCommentCount.setText(NumberUtil.numberHandle(commentCount, "评论"));
                                        // When a popup was opened from this holder, the new
                                        // comment is added to its list, the list scrolls after 100
                                        // ms, and the popup's count text is updated.
                                        if (commentAdapter != null && commentListView != null && detailCommtentCountV != null) {
                                            Comment comment = SafeJsonUtil.parseBean(result.json().getString("comment"), Comment.class);
                                            commentAdapter.add(comment);
                                            commentListView.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    commentListView.smoothScrollToPosition(commentListView.getBottom());
                                                }
                                            }, 100);
                                            commentAdapter.notifyDataSetChanged();
                                            detailCommtentCountV.setText(commentCount +"条评论");
                                        }
                                    }
                                }
                            });
                        }
                    };
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.alpha_in,
                            R.anim.alpha_out);
                }
            });
        }
        public void attentionToNet(){
            int position = (Integer) holderRootView.getTag();
            // The follow request is sent as a GET with the author's user.id. Success hides the
            // follow button, and failure leaves it shown.
            Net net = Net.url("http://server.example/mag/user/v1/UserRelation/fansAdd");
            net.showProgress(false);
            net.param("user_id", SafeJsonUtil.getString(mItemList.get(position).show, "user.id"));
            net.get(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    if (result.success()) {
                        tvAttentionV.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
    /**
     * The listener may stay null. Every call site checks it first, so paging, closing, praise
     * forwarding, sharing and content taps then do nothing.
     */
    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }
    /**
     * 上拉加载更多接口
     */
    public interface LoadListener {

        /**
         * 加载下一页回调
         */
        void onLoadNextPage(String id);

        /**
         * 点赞回调
         */
        void onClickPraise();

        /**
         * 点击评论，回复评论回调
         */
        void onClickComment(String userName, String commentId);

        /**
         * 分享回调
         */
        void onShare( VideoItem videoItem);

        /**
         * 点击内容回调
         *
         */
        void onClickContent(String content, List<Topic> topic, int digest, int topType, String colorStr);

        /**
         * 点击评论详情
         */
        void onClickCommentDetail(String commentId, String userName, String commentCount);

        /**
         * 关闭回调
         */
        void close();
    }
}
