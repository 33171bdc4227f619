/*
 * Shows a mixed history list in a RecyclerView: JSON cards (activity, pay, coupon, single big
 * picture, multi-picture) and plain chat messages, each with its own layout and holder. Rows whose
 * is_json is 1 have their content parsed with fastjson into an AssistantContentBean, and its type
 * string picks the view type. Rows with any other is_json value become chat bubbles, split by
 * is_own into a right or left side and by is_pic into picture or text. Clicks go through one
 * OnItemClickListener. Binding the last row asks the host for the next page, using the page,
 * hasMore and loadingMore fields as shared state.
 */
package net.duohuo.magappx.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.AssistantContentBean;
import net.duohuo.magappx.chat.bean.CommunityHistoryBean;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class CommunityHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are both the view type codes and the keys used in onCreateViewHolder;
     * TYPE_ACTIVITY is 0, the same value RecyclerView.Adapter returns by default.
     */
    private static final int TYPE_ACTIVITY = 0;
    private static final int TYPE_PAY = 1;
    private static final int TYPE_COUPON = 2;
    private static final int TYPE_SINGLE_PIC_BIG = 3;
    private static final int TYPE_THREE_PIC = 4;
    private static final int TYPE_SERVICE_CHAT = 5;
    /**
     * This is the caller's own list, not a copy, so add, addAll and clear change the list the
     * caller passed in.
     */
    private List<CommunityHistoryBean> mList;
    private Context context;
    /**
     * Screen width in pixels, read once at construction; the two picture holders size their covers
     * from it.
     */
    private int displayWidth;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts at 1 because the host is expected to have loaded the first page; the first load-more
     * request therefore asks for page 2.
     */
    private int page = 1;
    /**
     * Set by the host through setMore; once false, binding the last row no longer asks for data.
     */
    private boolean hasMore = true;
    /**
     * Set while a page request is waiting, so rebinding the last row doesn't fire a second
     * request; setMore and addAll clear it.
     */
    private boolean loadingMore = false;
    private OnLoadMore onLoadMore;

    public CommunityHistoryAdapter(Activity context, List list) {
        this.context = context;
        this.mList = list;
        // Captured here and not re-read, so a later rotation keeps the old width for holders
        // created afterwards.
        this.displayWidth = IUtil.getDisplayWidth();
    }


    @Override
    public int getItemViewType(int position) {
        // RecyclerView's default view type is 0, so a JSON row with an unrecognised type string
        // falls through to TYPE_ACTIVITY.
        int type = super.getItemViewType(position);
        CommunityHistoryBean bean = mList.get(position);

        if (bean.is_json == 1) {
            // The content is parsed here and again in onBindViewHolder, once for each call.
            AssistantContentBean data = JSON.parseObject(bean.content, AssistantContentBean.class);
            switch (data.getType()) {
                case "activity":
                    return TYPE_ACTIVITY;
                case "pay":
                    return TYPE_PAY;
                case "card":
                    return TYPE_COUPON;
                case "pic":
                    return TYPE_SINGLE_PIC_BIG;
                case "pics":
                    return TYPE_THREE_PIC;
                default:
                    break;
            }
        } else {
            // Any is_json value other than 1, including 0, is shown as a chat message.
            return TYPE_SERVICE_CHAT;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields the six constants, so every case is covered and the holder
        // is never left null.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ACTIVITY:
                View view = LayoutInflater.from(context).inflate(R.layout.item_community_active, parent, false);
                viewHolder = new ActivityHolder(view);
                break;
            case TYPE_PAY:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_pay, parent, false);
                viewHolder = new PayHolder(view);
                break;
            case TYPE_COUPON:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_small_coupon, parent, false);
                viewHolder = new CouponHolder(view);
                break;
            case TYPE_SINGLE_PIC_BIG:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_big, parent, false);
                viewHolder = new SinglePicBigHolder(view);
                break;
            case TYPE_THREE_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.item_community_three_pic, parent, false);
                viewHolder = new ManyPicHolder(view);
                break;
            case TYPE_SERVICE_CHAT:
                view = LayoutInflater.from(context).inflate(R.layout.item_service_chat, parent, false);
                viewHolder = new ServiceChatHolder(view);
                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed rather than taken from the holder, so it always matches the
        // current bean at this position.
        int viewType = getItemViewType(position);
        CommunityHistoryBean bean = mList.get(position);
        AssistantContentBean data = null;
        // True only when des exists and its HTML renders to at least one character; coupon and
        // activity rows use it to hide the description view.
        boolean desnotnull = false;
        // For chat rows data stays null, which only the TYPE_SERVICE_CHAT branch accepts; every
        // other branch reads from data.
        if (bean.is_json == 1) {
            data = JSON.parseObject(bean.content, AssistantContentBean.class);
            if (data.getDes() != null) {
                desnotnull = !TextUtils.isEmpty(convertHtmlToString(data.getDes()).toString());
            }
        }
        switch (viewType) {
            case TYPE_THREE_PIC:
                ManyPicHolder manyPicHolder = (ManyPicHolder) holder;
                // create_time is in seconds; multiplying by 1000L gives milliseconds in long
                // arithmetic, so large second counts don't overflow int.
                manyPicHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));

                manyPicHolder.titleV.setText(convertHtmlToString(data.getTitle()));
                manyPicHolder.picV.loadView(data.getCover_url(), R.color.image_def);

                List<AssistantContentBean.ItemBean> itemBeens = data.getItems();
                // The holder may be recycled from another row, so the previous row's thumbnails
                // are removed before this row's are inflated.
                manyPicHolder.smallPicBoxV.removeAllViews();
                if (itemBeens != null && itemBeens.size() > 0) {
                    for (int i = 0; i < itemBeens.size(); i++) {
                        // A fresh item view is inflated for every entry on each bind; each carries
                        // its own link and reports TYPE_THREE_PIC when tapped.
                        final View view = LayoutInflater.from(context).inflate(R.layout.community_title_pic_item, null);
                        TextView titleV = (TextView) view.findViewById(net.duohuo.core.R.id.title);
                        titleV.setText(convertHtmlToString(itemBeens.get(i).getText()));
                        FrescoImageView picV = (FrescoImageView) view.findViewById(R.id.pic);
                        picV.loadView(itemBeens.get(i).getPic_url(), R.color.image_def);
                        setOnClickListener(view, itemBeens.get(i).getLink(), position, TYPE_THREE_PIC);
                        manyPicHolder.smallPicBoxV.addView(view);

                    }
                }

                // The cover box reports TYPE_COUPON as its type, not TYPE_THREE_PIC, so the
                // listener can't tell cover taps on this card from coupon taps.
                setOnClickListener(manyPicHolder.picBoxV, data.getLink(), position, TYPE_COUPON);
                break;
            case TYPE_SINGLE_PIC_BIG:
                SinglePicBigHolder singlePicBigHolder = (SinglePicBigHolder) holder;
                singlePicBigHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                singlePicBigHolder.titleV.setText(convertHtmlToString(data.getTitle()));
                singlePicBigHolder.picV.loadView(data.getCover_url(), R.color.image_def);
                // assembleString drops entries with empty keys and falls back to des when
                // extra_info is null.
                singlePicBigHolder.keyValueV.setText(convertHtmlToString(assembleString(data)));
                singlePicBigHolder.timeV.setText(data.getCreateTimeStr());
                setOnClickListener(singlePicBigHolder.itemView, data.getLink(), position, TYPE_COUPON);
                break;
            case TYPE_COUPON:
                CouponHolder couponHolder = (CouponHolder) holder;
                couponHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                // The image is still loaded when hidden, so an empty URL just goes to the loader
                // with the view set to GONE.
                boolean hasPic = !TextUtils.isEmpty(data.getPic_url());
                couponHolder.picV.setVisibility(hasPic ? View.VISIBLE : View.GONE);
                couponHolder.picV.loadView(data.getPic_url(), R.color.image_def);
                // Rounds the coupon picture's corners with a 5 dp radius converted to pixels.
                couponHolder.picV.asCircle(IUtil.dip2px(context, 5));
                couponHolder.tagV.setText(convertHtmlToString(data.getTag()));
                couponHolder.timeV.setText(data.getCreateTimeStr());
                couponHolder.titleV.setText(convertHtmlToString(data.getTitle()));
                // The coupon variant keeps entries with empty keys and gives an empty string
                // instead of des when extra_info is null.
                couponHolder.keyValueV.setText(convertHtmlToString(assembleStringForCoupon(data)));
                couponHolder.desV.setText(convertHtmlToString(data.getDes()));
                couponHolder.desV.setVisibility(desnotnull ? View.VISIBLE : View.GONE);
                setOnClickListener(couponHolder.itemView, data.getLink(), position, TYPE_COUPON);
                break;
            case TYPE_PAY:
                PayHolder payHolder = (PayHolder) holder;
                payHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                payHolder.tagV.setText(convertHtmlToString(data.getTag()));
                payHolder.timeV.setText(data.getCreateTimeStr());
                payHolder.titleV.setText(convertHtmlToString(data.getTitle()));
                payHolder.subtitleV.setText(convertHtmlToString(data.getSubtitle()));
                payHolder.keyValueV.setText(convertHtmlToString(assembleString(data)));
                setOnClickListener(payHolder.itemView, data.getLink(), position, TYPE_PAY);
                break;
            case TYPE_ACTIVITY:
                ActivityHolder activityHolder = (ActivityHolder) holder;
                activityHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                activityHolder.tagV.setText(convertHtmlToString(data.getTag()));
                activityHolder.timeV.setText(data.getCreateTimeStr());
                activityHolder.titleV.setText(convertHtmlToString(data.getTitle()));
                activityHolder.desV.setVisibility(desnotnull ? View.VISIBLE : View.GONE);
                activityHolder.desV.setText(convertHtmlToString(data.getDes()));
                // With extra_info present but empty and des non-empty, this branch shows keyValue,
                // but assembleString loops zero times and returns "", so the view is visible and
                // empty.
                if ((data.getExtra_info() != null && data.getExtra_info().size() > 0) || !TextUtils.isEmpty(data.getDes())) {
                    activityHolder.keyValueV.setText(convertHtmlToString(assembleString(data)));
                    activityHolder.keyValueV.setVisibility(View.VISIBLE);
                } else {
                    activityHolder.keyValueV.setVisibility(View.GONE);
                }
                setOnClickListener(activityHolder.itemView, data.getLink(), position, TYPE_ACTIVITY);
                break;
            case TYPE_SERVICE_CHAT:
                ServiceChatHolder serviceChatHolder = (ServiceChatHolder) holder;
                // Chat rows get their own timestamp rules in showTime instead of the unconditional
                // time shown on card rows.
                serviceBindView(serviceChatHolder, bean, position, data);
                break;
        }

        // Binding the last row is the load-more trigger. page is raised before the callback, so
        // the first request asks for page 2, and it is raised again when the last row is rebound
        // while hasMore is true and no earlier request is still waiting for its data.
        if (position == getItemCount() - 1) {
            if (onLoadMore != null && hasMore && !loadingMore) {
                // Set before the callback so a synchronous rebind of the last row during
                // onLoadMore can't send a second request for the same page.
                loadingMore = true;
                page++;
                // The host must later call addAll or setMore; until then no further request is
                // made.
                onLoadMore.onLoadMore(page);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clear() {
        // Locks on the adapter, the same lock as add and addAll, but it calls no notify method, so
        // the caller has to notify the RecyclerView itself. page and hasMore aren't reset here.
        synchronized (this) {
            if (mList != null && mList.size() > 0) {
                mList.clear();
            }
        }

    }

    /**
     * Used by the host to report the end of paging or a failed request; clearing loadingMore lets
     * the next bind of the last row try again when hasMore is true.
     */
    public void setMore(boolean hasMore) {
        this.hasMore = hasMore;
        this.loadingMore = false;
    }

    public void setOnLoadMore(OnLoadMore onLoadMore) {
        this.onLoadMore = onLoadMore;
    }

    /**
     * Null becomes an empty Spanned, so callers can pass bean fields straight through. From API 24
     * (N) on the explicit legacy mode is used; older versions take the single-argument form.
     */
    private Spanned convertHtmlToString(String text) {
        if (text == null) {
            text = "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Builds one "key: val" line per entry, joined with <br/>; no break follows the last entry or
     * any entry whose val is empty. Example: a=1, b="", c=3 gives "a: 1<br/>b: c: 3", so the b and
     * c entries share a line.
     */
    private String assembleString(AssistantContentBean contentBean) {
        List<AssistantContentBean.ExtraInfoBean> extra_info = contentBean.getExtra_info();
        String str = "";
        if (extra_info != null) {
            // Entries with an empty or null key are removed first, so they never show up as ":
            // value" lines.
            extra_info = convertList(extra_info, new ArrayList<AssistantContentBean.ExtraInfoBean>());
            for (int i = 0; i < extra_info.size(); i++) {
                str += extra_info.get(i).getKey() + ": " + extra_info.get(i).getVal();
                if (i != extra_info.size() - 1 && !TextUtils.isEmpty(extra_info.get(i).getVal())) {
                    str += "<br/>";
                }
            }
        } else {
            // May return null when des is also null; convertHtmlToString turns that into empty
            // text.
            str = contentBean.getDes();
        }
        return str;
    }

    /**
     * Adds to the given result list and returns that same list, so the caller can pass a fresh
     * ArrayList and use the return value.
     */
    public List convertList(List<AssistantContentBean.ExtraInfoBean> extra_infoList, List<AssistantContentBean.ExtraInfoBean> result) {
        for (AssistantContentBean.ExtraInfoBean extraInfoBean : extra_infoList) {
            if (!TextUtils.isEmpty(extraInfoBean.getKey())) {
                result.add(extraInfoBean);
            }
        }
        return result;
    }

    /**
     * Same joining rule as assembleString, but every entry is kept, even one with an empty key,
     * and a null extra_info yields "" instead of des.
     */
    private String assembleStringForCoupon(AssistantContentBean contentBean) {
        List<AssistantContentBean.ExtraInfoBean> extra_info = contentBean.getExtra_info();
        String str = "";
        if (extra_info != null) {
            for (int i = 0; i < extra_info.size(); i++) {
                str += extra_info.get(i).getKey() + ": " + extra_info.get(i).getVal();
                if (i != extra_info.size() - 1 && !TextUtils.isEmpty(extra_info.get(i).getVal())) {
                    str += "<br/>";
                }
            }
        }
        return str;
    }

    /**
     * A listener is attached only if one was registered before this bind; rows bound earlier pick
     * up a later listener only when they are rebound.
     */
    private void setOnClickListener(View view, String link, final int position, final int type) {
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This adapter always passes null for the avatar and body views, so listeners
                    // can only use the link, position and type.
                    mOnItemClickListener.onItemClick(v, null, null, link, position, type);
                }
            });
        }
    }

    /**
     * A null list is ignored and leaves loadingMore set; otherwise the page is appended, the load
     * guard is cleared and the whole list is redrawn.
     */
    public void addAll(List<CommunityHistoryBean> list) {
        if (list == null) {
            return;
        }
        synchronized (this) {
            mList.addAll(list);
        }
        loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Unlike addAll, this doesn't touch loadingMore, so a pending page request stays pending.
     */
    public void add(CommunityHistoryBean bean) {
        if (bean == null) {
            return;
        }
        synchronized (this) {
            mList.add(bean);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * The first row always shows its time. Any later row hides the time bar when it is within one
     * minute of the row before it, whatever that row's type. Example: create_time 100 and 150
     * differ by 50,000 ms, under 60,000, so the second bar is hidden.
     */
    private void showTime(CommunityHistoryBean bean, TextView chatTimeTv, int position, LinearLayout chatTimeLayout) {
        CommunityHistoryBean currentBean = mList.get(position);
        if (chatTimeTv != null) {
            if (position == 0) {
                chatTimeTv.setText(TimeStampUtil.getTime(currentBean.create_time * 1000L));
                chatTimeLayout.setVisibility(View.VISIBLE);
            } else {
                //判断当前时间与上一条时间的关系
                CommunityHistoryBean lastBean = mList.get(position - 1);
                if (lastBean != null && isCloseEnough(bean.create_time * 1000L, lastBean.create_time * 1000L)) {
                    chatTimeLayout.setVisibility(View.GONE);
                } else {
                    chatTimeTv.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    chatTimeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * The two sides mirror each other: each shows one half of the bubble layout, then either a
     * picture sized from the pic JSON or linkified text.
     */
    public void serviceBindView(ServiceChatHolder holder, CommunityHistoryBean item, int position, AssistantContentBean data) {
        if (item == null) {
            return;
        }
        // Only is_own equal to 1 counts as the user's own message; any other value is drawn on the
        // left.
        boolean isMe = item.is_own == 1;
        holder.mailMeLl.setVisibility(isMe ? View.VISIBLE : View.GONE);
        holder.mailOtherLl.setVisibility(isMe ? View.GONE : View.VISIBLE);
        showTime(item, holder.chatTimeV, position, holder.chatTimeLayoutV);

        boolean isPic = item.is_pic == 1;
        if (isMe) {
            holder.chatPicMeV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            holder.chatLlMe.setVisibility(isPic ? View.GONE : View.VISIBLE);
            holder.chatAvatarMe.setImageURI(item.head);

            if (isPic) {
                // Pictures are 120 dp wide. The height follows the image's aspect ratio when both
                // sizes are positive and is 120 dp otherwise.
                int defaultwidth = DimenUtils.dip2px(context, 120);
                int defaultHeight = DimenUtils.dip2px(context, 120);
                ServiceChatBean.PicBean picBean = JSON.parseObject(item.pic, ServiceChatBean.PicBean.class);
                if(picBean==null){
                    return;
                }
                if (picBean.getWidth() > 0 && picBean.getHeight() > 0) {
                    // Integer math: at 3x density 120 dp is 360 px, and an 800x600 image gives 360
                    // * 600 / 800 = 270 px high.
                    defaultHeight = defaultwidth * picBean.getHeight() / picBean.getWidth();
                    // A very wide image can round down to 0 (for example 360 * 1 / 10000), so the
                    // height falls back to 120 dp.
                    if (defaultHeight < 1) {
                        defaultHeight = DimenUtils.dip2px(context, 120);
                    }
                    ViewGroup.LayoutParams params = holder.chatPicMeV.getLayoutParams();
                    params.width = defaultwidth;
                    params.height = defaultHeight;
                    holder.chatPicMeV.setLayoutParams(params);
                }
                // Called even when the layout params were left alone, so the loader always gets a
                // size, 120 by 120 dp by default.
                holder.chatPicMeV.setWidthAndHeight(defaultwidth, defaultHeight);
                // The thumbnail URL is passed first and the full URL second; the full URL is also
                // the link sent on a click.
                holder.chatPicMeV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                setOnClickListener(holder.chatPicMeV, picBean.getUrl(), position, TYPE_SERVICE_CHAT);
            } else {
                // Own text goes through the face parser as-is, while the other side's text has its
                // newlines turned into <br/> for HTML parsing.
                holder.chatTvMe.setText(TextFaceUtil.chatParseFaceLink(item.content),
                        TextView.BufferType.SPANNABLE);

                TextFaceUtil.addLinks(holder.chatTvMe);
                // The app_code string resource plus "://" is the scheme prefix given to Linkify
                // for this pattern's matches.
                String linkCode = context.getResources().getString(R.string.app_code)+"://";

                // Matches a run of letters, then "://", then everything up to the next whitespace.
                Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                Linkify.addLinks(holder.chatTvMe,pattern,linkCode);
                //for remove link underlines
                TextFaceUtil.stripUnderlines(holder.chatTvMe);
                // The custom touch listener does the span clicks because no movement method is set
                // on this TextView.
                holder.chatTvMe.setOnTouchListener(ClickMovementMethod.getInstance());
            }
        } else {

            holder.chatPicOtherV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            holder.chatLlOther.setVisibility(isPic ? View.GONE : View.VISIBLE);
            // The left side shows the assistant's avatar from assistant_head, not the sender's
            // head.
            holder.chatAvatarOther.setImageURI(item.assistant_head);
            if (isPic) {
                int defaultwidth = DimenUtils.dip2px(context, 120);
                int defaultHeight = DimenUtils.dip2px(context, 120);
                ServiceChatBean.PicBean picBean = JSON.parseObject(item.pic, ServiceChatBean.PicBean.class);
                if(picBean==null){
                    return;
                }
                if (picBean.getWidth() > 0 && picBean.getHeight() > 0) {
                    defaultHeight = defaultwidth * picBean.getHeight() / picBean.getWidth();
                    if (defaultHeight < 1) {
                        defaultHeight = DimenUtils.dip2px(context, 120);
                    }
                    ViewGroup.LayoutParams params = holder.chatPicOtherV.getLayoutParams();
                    params.width = defaultwidth;
                    params.height = defaultHeight;

                    holder.chatPicOtherV.setLayoutParams(params);
                }
                holder.chatPicOtherV.setWidthAndHeight(defaultwidth, defaultHeight);
                holder.chatPicOtherV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                setOnClickListener(holder.chatPicOtherV, picBean.getUrl(), position, TYPE_SERVICE_CHAT);
            } else {

                // Raw newlines would be lost in HTML parsing, so they become <br/> first.
                if (!TextUtils.isEmpty(item.content)) {
                    holder.chatTvOther.setText(TextFaceUtil.getClickableHtml(item.content.replace("\n", "<br/>")),
                            TextView.BufferType.SPANNABLE);
                }
                TextFaceUtil.addLinks(holder.chatTvOther);
                String linkCode = context.getResources().getString(R.string.app_code)+"://";
                Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                Linkify.addLinks(holder.chatTvOther,pattern,linkCode);
                //for remove link underlines
                TextFaceUtil.stripUnderlines(holder.chatTvOther);
                holder.chatTvOther.setOnTouchListener(ClickMovementMethod.getInstance());
            }
        }

    }

    /**
     * The gap is taken as an absolute value, so order doesn't matter; both arguments are
     * milliseconds, and a gap under 60,000 counts as close.
     */
    private boolean isCloseEnough(long currentTime, long lastTime) {
        long interval = currentTime - lastTime;
        if (interval < 0) {
            interval = -interval;
        }
        return interval < 1000 * 60;
    }

    /**
     * viewType is the TYPE_ constant given at bind time, which for cover taps on multi-picture
     * cards is TYPE_COUPON.
     */
    public interface OnItemClickListener {
        void onItemClick(View clickView, ImageView nickImageView, View bodyView, String link, int position, int viewType);
    }

    public interface OnLoadMore {
        /**
         * Receives the page number already incremented, 2 for the first request.
         */
        void onLoadMore(int page);
    }

    /**
     * A touch listener that fires ClickableSpans in a TextView without making it scrollable or
     * focusable through a movement method. It keeps no per-view state, so one shared instance
     * serves every bubble.
     */
    static class ClickMovementMethod implements View.OnTouchListener {
        //clickable
        private static ClickMovementMethod sInstance;

        /**
         * Lazily created; the adapter uses it only from view binding on the UI thread.
         */
        public static ClickMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new ClickMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouch(View widget, MotionEvent event) {
            TextView textView = (TextView) widget;
            CharSequence text = textView.getText();
            // Wraps the current text so getSpans works whether the TextView holds a Spanned or
            // plain text.
            Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();
            // Both down and up are consumed over a link, so the row doesn't see a half gesture;
            // the click itself fires only on up.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Position within text
                x -= textView.getTotalPaddingLeft();
                // Subtracting the total padding and adding the scroll turns view coordinates into
                // layout coordinates, as getLineForVertical and getOffsetForHorizontal expect.
                y -= textView.getTotalPaddingTop();

                x += textView.getScrollX();
                y += textView.getScrollY();

                final Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-length range at the touched offset returns the spans covering that
                // character; with overlapping spans only the first one found is clicked.
                ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(textView);
                    }
                    return true;
                }
            }

            // Touches off a link, and other actions such as move or cancel, return false so other
            // handlers still get them.
            return false;
        }
    }

    /**
     * Holds a cover image plus a container that onBindViewHolder fills with one inflated thumbnail
     * row per item.
     */
    class ManyPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.pic_box)
        View picBoxV;
        @BindView(R.id.pic_first)
        FrescoImageView picV;
        @BindView(R.id.small_pic_box)
        LinearLayout smallPicBoxV;

        public ManyPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The cast requires the cover's parent in item_community_three_pic to be a
            // RelativeLayout, or a ClassCastException is thrown when the holder is built.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) picV
                    .getLayoutParams();
            // The cover is the screen width minus 40 dp, at a 2:1 ratio: a 1080 px screen at 3x
            // density gives 960 by 480 px. It is set once here because it doesn't depend on the
            // row.
            params.width = displayWidth - IUtil.dip2px(context, 40);
            params.height = params.width / 2;
            picV.setWidthAndHeight(params.width, params.height);
            picV.setLayoutParams(params);
        }
    }

    /**
     * Single large cover card; its key-value text comes from assembleString and its time text from
     * the bean's createTimeStr.
     */
    class SinglePicBigHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;

        public SinglePicBigHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Here the cover's parent in item_community_single_pic_big must be a LinearLayout for
            // this cast to succeed.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV
                    .getLayoutParams();
            params.width = displayWidth - IUtil.dip2px(context, 40);
            params.height = params.width / 2;
            picV.setWidthAndHeight(params.width, params.height);
            picV.setLayoutParams(params);
        }
    }

    /**
     * Every field is bound by ButterKnife, so each id must exist in the coupon layout.
     */
    class CouponHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.des)
        TextView desV;


        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Pay card with tag, title, subtitle and the key-value block; it has no picture and no
     * description view.
     */
    class PayHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.subtitle)
        TextView subtitleV;
        @BindView(R.id.keyValue)
        TextView keyValueV;

        public PayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Activity card; onBindViewHolder switches its description and key-value views on or off
     * separately.
     */
    class ActivityHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.des)
        TextView desV;

        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds both the right-hand (me) and left-hand (other) bubble trees; serviceBindView shows one
     * and hides the other on each bind.
     */
    class ServiceChatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.chat_time)
        LinearLayout chatTimeLayoutV;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOtherV;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMeV;
        @BindView(R.id.mail_me_ll)
        LinearLayout mailMeLl;
        @BindView(R.id.mail_other_ll)
        LinearLayout mailOtherLl;

        public ServiceChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
