/*
 * Renders community-assistant messages, held as CommunityDbBean rows, in a RecyclerView. A row
 * whose is_json is 1 carries JSON that is parsed into AssistantContentBean, and its type string
 * picks one of five card layouts; any other row is drawn as a chat bubble on the left or right.
 * getItemViewType and onBindViewHolder each parse the same content string, so the layout and the
 * bound data always agree. Taps go to the registered OnItemClickListener with a link, a position
 * and a type code. A long press asks for confirmation, then deletes the row from DhDB and from the
 * shared list.
 */
package net.duohuo.magappx.chat.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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

import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.activity.CommunityAssistantActivity;
import net.duohuo.magappx.chat.bean.AssistantContentBean;
import net.duohuo.magappx.chat.bean.CommunityDbBean;
import net.duohuo.magappx.chat.bean.ServiceChatBean;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes 0 to 5. getItemViewType returns them and onCreateViewHolder and
     * onBindViewHolder switch on them, so a new card kind needs a constant and a case in all
     * three.
     */
    private static final int TYPE_ACTIVITY = 0;
    private static final int TYPE_PAY = 1;
    private static final int TYPE_COUPON = 2;
    private static final int TYPE_SINGLE_PIC_BIG = 3;
    private static final int TYPE_THREE_PIC = 4;
    private static final int TYPE_SERVICE_CHAT = 5;

    /**
     * Set only through setOnItemClickListener. While it is null, setOnClickListener attaches
     * nothing, so rows bound before a listener is set get no tap or long-press handlers until they
     * are bound again.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * One instance serves every chat text view, so its downTime field is shared by all of them.
     */
    ClickMovementMethod clickMovementMethod = new ClickMovementMethod();
    private Context context;
    private List<CommunityDbBean> mList;

    /**
     * Read once in the constructor and used to size the large pictures in SinglePicBigHolder and
     * ManyPicHolder.
     */
    private int displayWidth;


    /**
     * The list is kept by reference, so add, addAll and the delete dialogs change the caller's
     * list as well. The raw List parameter is expected to hold CommunityDbBean items.
     */
    public CommunityAdapter(CommunityAssistantActivity context, List mList) {
        this.context = context;
        this.mList = mList;
        displayWidth = IUtil.getDisplayWidth();
    }

    @Override
    public int getItemViewType(int position) {
        CommunityDbBean bean = mList.get(position);
        // Only rows flagged 1 are JSON cards. The content is parsed again here on every call.
        if (bean.is_json == 1) {
            AssistantContentBean contentBean = JSON.parseObject(bean.content, AssistantContentBean.class);
            // The JSON type string picks the layout: "card" uses the coupon layout, "pic" the
            // single big picture and "pics" the cover-plus-items layout.
            switch (contentBean.getType()) {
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
                    // RecyclerView.Adapter's default view type is 0, the same value as
                    // TYPE_ACTIVITY, so an unknown JSON type is inflated and bound as an activity
                    // card.
                    return super.getItemViewType(position);
            }
        } else {
            // Every non-JSON row, whatever its is_json value, is a customer-service chat message.
            return TYPE_SERVICE_CHAT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a viewType outside 0 to 5, which getItemViewType never returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ACTIVITY: {
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_community_active, parent, false);
                viewHolder = new ActivityHolder(view1);
                break;
            }
            case TYPE_PAY: {
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_community_pay, parent, false);
                viewHolder = new PayHolder(view2);
                break;
            }
            case TYPE_COUPON: {
                // Coupons use the small-picture layout, and CouponHolder binds it.
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_small_coupon, parent, false);
                viewHolder = new CouponHolder(view3);
                break;
            }
            case TYPE_SINGLE_PIC_BIG: {
                View view4 = LayoutInflater.from(context).inflate(R.layout.item_community_single_pic_big, parent, false);
                viewHolder = new SinglePicBigHolder(view4);
                break;
            }
            case TYPE_THREE_PIC: {
                // Despite the layout name, ManyPicHolder fills this with one cover picture plus as
                // many small items as the JSON lists.
                View view5 = LayoutInflater.from(context).inflate(R.layout.item_community_three_pic, parent, false);
                viewHolder = new ManyPicHolder(view5);
                break;
            }
            case TYPE_SERVICE_CHAT:
                //智能客服
                View view6 = LayoutInflater.from(context).inflate(R.layout.item_service_chat, parent, false);
                viewHolder = new ServiceChatHolder(view6);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is computed again from the row, not taken from the holder, so it re-parses the
        // same JSON that is parsed just below.
        int type = getItemViewType(position);
        CommunityDbBean bean = mList.get(position);
        boolean hasDes = false;
        AssistantContentBean contentBean = null;
        // contentBean stays null for chat rows; only the TYPE_SERVICE_CHAT case runs for them, and
        // it reads the bean directly.
        if (bean.is_json == 1) {
            contentBean = JSON.parseObject(bean.content, AssistantContentBean.class);
            if (contentBean.getDes() != null) {
                // hasDes tests the rendered text, not the raw string, so markup with no text, such
                // as "<b></b>", counts as no description.
                hasDes = !TextUtils.isEmpty(convertHtmlToString(contentBean.getDes()).toString());
            }
        }
            switch (type) {
                case TYPE_ACTIVITY:
                    ActivityHolder activityHolder = (ActivityHolder) holder;
                    // create_time is in seconds, and the long literal keeps the millisecond
                    // product in long arithmetic.
                    activityHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    activityHolder.tagV.setText(convertHtmlToString(contentBean.getTag()));
                    activityHolder.timeV.setText(contentBean.getCreateTimeStr());
                    activityHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                    activityHolder.desV.setVisibility(hasDes ? View.VISIBLE : View.GONE);
                    activityHolder.desV.setText(convertHtmlToString(contentBean.getDes()));
                    // This test uses the raw des, unlike hasDes. When extra_info is null,
                    // assembleString returns des itself, so keyValueV then shows the description
                    // text.
                    if ((contentBean.getExtra_info() != null && contentBean.getExtra_info().size() > 0) || !TextUtils.isEmpty(contentBean.getDes())) {
                        activityHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                        activityHolder.keyValueV.setVisibility(View.VISIBLE);
                    } else {
                        activityHolder.keyValueV.setVisibility(View.GONE);
                    }
                    // The last argument is a type code passed to the listener: 0 activity, 1 pay,
                    // 2 coupon, big picture and cover, 4 cover sub-item, and 5 chat picture.
                    setOnClickListener(activityHolder.itemView, contentBean.getLink(), position, 0);
                    break;

                case TYPE_PAY:
                    PayHolder payHolder = (PayHolder) holder;
                    payHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    payHolder.tagV.setText(convertHtmlToString(contentBean.getTag()));
                    payHolder.timeV.setText(contentBean.getCreateTimeStr());
                    payHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                    payHolder.subtitleV.setText(convertHtmlToString(contentBean.getSubtitle()));
                    // Unlike the activity card, the pay card's key/value text is always visible;
                    // its visibility is never changed here.
                    payHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                    setOnClickListener(payHolder.itemView, contentBean.getLink(), position, 1);
                    break;

                case TYPE_COUPON:
                    CouponHolder couponHolder = (CouponHolder) holder;
                    couponHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    // The picture is hidden when there is no URL, but loadView and asCircle still
                    // run on it.
                    couponHolder.picV.setVisibility(TextUtils.isEmpty(contentBean.getPic_url()) ? View.GONE : View.VISIBLE);
                    couponHolder.picV.loadView(contentBean.getPic_url(), R.color.image_def);
                    couponHolder.picV.asCircle(IUtil.dip2px(context, 5));
                    couponHolder.tagV.setText(convertHtmlToString(contentBean.getTag()));
                    couponHolder.timeV.setText(contentBean.getCreateTimeStr());
                    couponHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                    // Coupons use assembleStringForCoupon. It keeps entries with empty keys and
                    // gives an empty string, not des, when extra_info is null.
                    couponHolder.keyValueV.setText(convertHtmlToString(assembleStringForCoupon(contentBean)));
                    couponHolder.desV.setText(convertHtmlToString(contentBean.getDes()));
                    couponHolder.desV.setVisibility(hasDes ? View.VISIBLE : View.GONE);
                    setOnClickListener(couponHolder.itemView, contentBean.getLink(), position, 2);
                    break;

                case TYPE_SINGLE_PIC_BIG:
                    SinglePicBigHolder singlePicHolder = (SinglePicBigHolder) holder;
                    singlePicHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    singlePicHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                    singlePicHolder.picV.loadView(contentBean.getCover_url(), R.color.image_def);
                    singlePicHolder.keyValueV.setText(convertHtmlToString(assembleString(contentBean)));
                    singlePicHolder.timeV.setText(contentBean.getCreateTimeStr());
                    setOnClickListener(singlePicHolder.itemView, contentBean.getLink(), position, 2);
                    break;

                case TYPE_THREE_PIC:
                    ManyPicHolder manyPicHolder = (ManyPicHolder) holder;
                    manyPicHolder.chatTimeV.setText(TimeStampUtil.getTime(bean.create_time * 1000L));
                    manyPicHolder.titleV.setText(convertHtmlToString(contentBean.getTitle()));
                    manyPicHolder.picV.loadView(contentBean.getCover_url(), R.color.image_def);
                    List<AssistantContentBean.ItemBean> items = contentBean.getItems();
                    // Holders are recycled, so the item views added by a previous binding must be
                    // removed first or they would pile up.
                    manyPicHolder.smallPicBoxV.removeAllViews();
                    if (items != null && items.size() > 0) {
                        for (int i = 0; i < items.size(); i++) {
                            // Inflated with no parent, so the root layout_ attributes in
                            // community_title_pic_item are not applied until addView gives it the
                            // container's default params.
                            View small = LayoutInflater.from(context).inflate(R.layout.community_title_pic_item, null);
                            TextView titleS = small.findViewById(net.duohuo.core.R.id.title);
                            titleS.setText(convertHtmlToString(items.get(i).getText()));
                            FrescoImageView picS = small.findViewById(R.id.pic);
                            picS.loadView(items.get(i).getPic_url(), R.color.image_def);
                            // Each sub-item opens its own link with type 4, separate from the
                            // cover link.
                            setOnClickListener(small, items.get(i).getLink(), position, 4);
                            manyPicHolder.smallPicBoxV.addView(small);
                        }
                    }
                    // The cover click goes on picBoxV, not itemView, so taps on sub-items reach
                    // their own listeners and not the card link.
                    setOnClickListener(manyPicHolder.picBoxV, contentBean.getLink(), position, 2);
                    break;

                case TYPE_SERVICE_CHAT:
                    //智能客服
                    ServiceChatHolder serviceChatHolder = (ServiceChatHolder) holder;
                    // Last case, so no break is needed.
                    serviceBindView(serviceChatHolder, bean, position, contentBean);
            }
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife binds these fields in the constructor. The ids for time and title come from the
     * core module's R class, the rest from the app's.
     */
    class ActivityHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public ActivityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Same fields as ActivityHolder except that subtitleV takes the place of desV.
     */
    class PayHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public PayHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds a picture, and unlike PayHolder it keeps desV, whose visibility the binding toggles.
     */
    class CouponHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tag)
        TextView tagV;
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.des)
        TextView desV;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public CouponHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class SinglePicBigHolder extends RecyclerView.ViewHolder {
        @BindView(net.duohuo.core.R.id.time)
        TextView timeV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.keyValue)
        TextView keyValueV;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public SinglePicBigHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast requires the picture's parent in item_community_single_pic_big to be a
            // LinearLayout. The picture is sized to 2:1 at screen width minus 40 dp: on a 1080 px
            // screen at density 3, 40 dp is 120 px, giving 960 by 480.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picV.getLayoutParams();
            params.width = displayWidth - IUtil.dip2px(context, 40);
            params.height = params.width / 2;
            picV.setWidthAndHeight(params.width, params.height);
            picV.setLayoutParams(params);
        }
    }

    class ManyPicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_first)
        FrescoImageView picV;
        @BindView(net.duohuo.core.R.id.title)
        TextView titleV;
        @BindView(R.id.small_pic_box)
        LinearLayout smallPicBoxV;
        @BindView(R.id.pic_box)
        View picBoxV;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;

        public ManyPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same 2:1 sizing as SinglePicBigHolder, but the cover's parent must be a
            // RelativeLayout for this cast.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) picV.getLayoutParams();
            layoutParams.width = displayWidth - IUtil.dip2px(context, 40);
            layoutParams.height = layoutParams.width / 2;
            picV.setWidthAndHeight(layoutParams.width, layoutParams.height);
            picV.setLayoutParams(layoutParams);
        }
    }

    //智能客服对话
    class ServiceChatHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time)
        LinearLayout chatTimeLayoutV;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeV;
        @BindView(R.id.mail_me_ll)
        LinearLayout mailMeLl;
        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;
        @BindView(R.id.chat_avatar_me)
        SimpleDraweeView chatAvatarMe;
        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMeV;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.mail_other_ll)
        LinearLayout mailOtherLl;
        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;
        @BindView(R.id.chat_avatar_other)
        SimpleDraweeView chatAvatarOther;
        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOtherV;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;


        public ServiceChatHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * HTML转换为String
     */
    private Spanned convertHtmlToString(String html) {
        if (html == null)
            html = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Builds HTML lines of "key: val" from extra_info after convertList drops entries with empty
     * keys. A <br/> follows an entry only when it is not the last and its value is non-empty, so
     * [a:1, b:"", c:3] gives "a: 1<br/>b: c: 3".
     */
    private String assembleString(AssistantContentBean contentBean) {
        List<AssistantContentBean.ExtraInfoBean> extra_info = contentBean.getExtra_info();
        String s = "";
        if (extra_info != null) {
            List<AssistantContentBean.ExtraInfoBean> extraInfoBeans = convertList(extra_info, new ArrayList<>());
            for (int i = 0; i < extraInfoBeans.size(); i++) {
                s += extraInfoBeans.get(i).getKey() + ": " + extraInfoBeans.get(i).getVal();
                if(i != extraInfoBeans.size()-1 && !TextUtils.isEmpty(extraInfoBeans.get(i).getVal())){
                    s+="<br/>";
                }
            }
        } else {
            // With no extra_info list, the description, possibly null, is returned instead;
            // convertHtmlToString turns a null into empty text.
            s = contentBean.getDes();
        }
        return s;
    }

    /**
     * Appends to newList each entry of oldList whose key is non-empty, in order, and returns
     * newList itself. assembleString passes a fresh list.
     */
    public List convertList(List<AssistantContentBean.ExtraInfoBean> oldList, List<AssistantContentBean.ExtraInfoBean> newList) {
        for (AssistantContentBean.ExtraInfoBean extraInfoBean : oldList) {
            if (!TextUtils.isEmpty(extraInfoBean.getKey())) {
                newList.add(extraInfoBean);
            }
        }
        return newList;
    }


    /**
     * Same "key: val" and <br/> rule as assembleString, but entries with empty keys are kept and a
     * null list gives "".
     */
    private String assembleStringForCoupon(AssistantContentBean contentBean) {
        List<AssistantContentBean.ExtraInfoBean> extra_info = contentBean.getExtra_info();
        String s = "";
        if (extra_info != null) {
            for (int i = 0; i < extra_info.size(); i++) {
                s += extra_info.get(i).getKey() + ": " + extra_info.get(i).getVal();
                if(i != extra_info.size()-1 && !TextUtils.isEmpty(extra_info.get(i).getVal())){
                    s+="<br/>";
                }
            }
        }
        return s;
    }

    /**
     * The position is captured when the row is bound. Because each delete calls
     * notifyDataSetChanged, visible rows are bound again and get their new positions. Returning
     * true from the long-click listener consumes the long press, so the tap listener does not also
     * fire.
     */
    private void setOnClickListener(View v, final String link, final int position, final int type) {
        if (mOnItemClickListener != null) {
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This adapter always passes null for moreText and root.
                    mOnItemClickListener.onItemClick(view, null, null, link, position, type);
                }
            });
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    Ioc.get(IDialog.class).showDialog(context, "提示", "删除这条消息？", "取消", "确定", new DialogCallBack() {
                        @Override
                        public void onClick(int i) {
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                // The row is removed from the database before it leaves the list.
                                // The list removal runs even when the element is null.
                                CommunityDbBean bean = mList.get(position);
                                if (bean != null) {
                                    Ioc.get(DhDB.class).delete(bean);
                                }
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    return true;
                }
            });
        }
    }

    /**
     * New items go in at index 0, ahead of the current rows, keeping their own order; a null list
     * is ignored. Only the list mutation is inside the lock; the notify call is outside it.
     */
    public void addAll(List<CommunityDbBean> items) {
        if (items == null) {
            return;
        }
        synchronized (this) {
            mList.addAll(0, items);
        }
        notifyDataSetChanged();
    }


    /**
     * Must be set before rows are bound, since setOnClickListener reads it at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * url is the link of the tapped card, item or picture, and type is one of the codes passed to
     * setOnClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ImageView moreText, View root, String url, int position, int type);
    }

    /**
     * Appends one message at the end; a null message is ignored.
     */
    public void add(CommunityDbBean message) {
        if (message == null) {
            return;
        }
        synchronized (this) {
            mList.add(message);
        }
        notifyDataSetChanged();
    }

    /**
     * The first row always shows its time. A later row hides its time bar when it is within a
     * minute of the row above, whatever that row's type: with times 1000 and 1059 the gap is 59,
     * so the bar is hidden, while 1060 shows it. If chatTimeTv is null, the layout is left as it
     * was.
     */
    private void showTime(CommunityDbBean message, TextView chatTimeTv, int position, LinearLayout timeLayout) {
        CommunityDbBean msg = mList.get(position);
        if (chatTimeTv != null) {
            if (position == 0) {
                chatTimeTv.setText(TimeStampUtil.getTime(msg.create_time * 1000L));
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                CommunityDbBean preMsg = mList.get(position - 1);
                // create_time is multiplied by 1000 elsewhere, so it is in seconds, as is the
                // threshold below.
                if (preMsg != null && (isCloseEnough(message.create_time, preMsg.create_time))) {
                    timeLayout.setVisibility(View.GONE);
                } else {
                    chatTimeTv.setText(TimeStampUtil.getTime(message.create_time * 1000L));
                    timeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 两条消息时间离得如果稍长，显示时间
     */
    private boolean isCloseEnough(long subTime, long compareTime) {
        long time = subTime - compareTime;
        if (time < 0) {
            time = -time;
        }
        // The threshold is 60 seconds, compared against the raw time difference in either
        // direction.
        return time < 60;
    }

    /**
     * 智能客服绑定视图数据
     */
    public void serviceBindView(ServiceChatHolder holder, final CommunityDbBean message, int position, AssistantContentBean contentBean) {
        if (message == null) {
            return;
        }
        //区分消息左或右
        boolean isMyMessage = message.is_own == 1;
        holder.mailMeLl.setVisibility(isMyMessage ? View.VISIBLE : View.GONE);
        holder.mailOtherLl.setVisibility(isMyMessage ? View.GONE : View.VISIBLE);

        //消息发送时间
        showTime(message, holder.chatTimeV, position, holder.chatTimeLayoutV);
        //判断单纯文字消息，还是图片消息
        boolean isPic = message.is_pic == 1;
        if (isMyMessage) {
            holder.chatPicMeV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            holder.chatLlMe.setVisibility(isPic ? View.GONE : View.VISIBLE);
            holder.chatAvatarMe.setImageURI(message.head);

            //判断消息是否是图片消息
            if (isPic) {
                // A picture keeps a fixed 120 dp width and scales its height to the source ratio.
                // At density 3, 800x400 gives 360 px wide and 400*360/800 = 180 px high;
                // multiplying before dividing keeps integer precision.
                final int fixMaxWidth = DimenUtils.dip2px(context, 120);
                int fixMaxHeight = DimenUtils.dip2px(context, 120);
                //处理图片显示大小
                ServiceChatBean.PicBean picBean = JSON.parseObject(message.pic, ServiceChatBean.PicBean.class);
                // When the pic JSON parses to null, binding stops here, after the side, time,
                // visibility and avatar are already set.
                if (picBean == null) {
                    return;
                }
                // Without a positive width and height, the layout params are left as they were,
                // but the image still gets a 120 by 120 dp size below.
                if (picBean.getWidth() > 0 && picBean.getHeight() > 0) {
                    fixMaxHeight = picBean.getHeight() * fixMaxWidth / picBean.getWidth();
                    // A very wide source can round the height to 0: 1x1000 gives 1*360/1000 = 0,
                    // so it falls back to 120 dp.
                    if (fixMaxHeight < 1) {
                        fixMaxHeight = DimenUtils.dip2px(context, 120);
                    }
                    ViewGroup.LayoutParams layoutParams = holder.chatPicMeV.getLayoutParams();
                    layoutParams.width = fixMaxWidth;
                    layoutParams.height = fixMaxHeight;
                    holder.chatPicMeV.setLayoutParams(layoutParams);
                }
                holder.chatPicMeV.setWidthAndHeight(fixMaxWidth, fixMaxHeight);
                // Both a thumbnail URL and a full URL are passed, and the full URL becomes the
                // click link with type 5.
                holder.chatPicMeV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                setOnClickListener(holder.chatPicMeV, picBean.getUrl(), position, 5);
            } else {
                holder.chatTvMe.setText(TextFaceUtil.chatParseFaceLink(message.content));
                TextFaceUtil.addLinks(holder.chatTvMe);
                // The app_code resource plus "://" is passed to Linkify as the scheme for the
                // links found by the pattern below.
                String url = context.getResources().getString(R.string.app_code) + "://";
                //兼容任意协议网址,只要是以://分割的,都可以解析
                Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                Linkify.addLinks(holder.chatTvMe, pattern, url);

                TextFaceUtil.stripUnderlines(holder.chatTvMe);
                // The touch listener sees each event before LinkMovementMethod. When it returns
                // true, on a link or a long press, the movement method does not get that event.
                holder.chatTvMe.setOnTouchListener(clickMovementMethod);
                holder.chatTvMe.setMovementMethod(LinkMovementMethod.getInstance());
                // The shared ClickMovementMethod reads this tag to find which row to delete.
                holder.chatTvMe.setTag(position);
            }
        } else {
            holder.chatPicOtherV.setVisibility(isPic ? View.VISIBLE : View.GONE);
            holder.chatLlOther.setVisibility(isPic ? View.GONE : View.VISIBLE);
            holder.chatAvatarOther.setImageURI(message.assistant_head);

            //判断消息是否是图片消息
            if (isPic) {
                final int fixMaxWidth = DimenUtils.dip2px(context, 120);
                int fixMaxHeight = DimenUtils.dip2px(context, 120);
                //处理图片显示大小
                ServiceChatBean.PicBean picBean = JSON.parseObject(message.pic, ServiceChatBean.PicBean.class);
                if (picBean == null) {
                    return;
                }
                if (picBean.getWidth() > 0 && picBean.getHeight() > 0) {
                    fixMaxHeight = picBean.getHeight() * fixMaxWidth / picBean.getWidth();
                    if (fixMaxHeight < 1) {
                        fixMaxHeight = DimenUtils.dip2px(context, 120);
                    }
                    ViewGroup.LayoutParams layoutParams = holder.chatPicOtherV.getLayoutParams();
                    layoutParams.width = fixMaxWidth;
                    layoutParams.height = fixMaxHeight;
                    holder.chatPicOtherV.setLayoutParams(layoutParams);
                }
                holder.chatPicOtherV.setWidthAndHeight(fixMaxWidth, fixMaxHeight);
                holder.chatPicOtherV.loadView(picBean.getTburl(), picBean.getUrl(), R.color.grey_light);
                setOnClickListener(holder.chatPicOtherV, picBean.getUrl(), position, 5);
            } else {
                // Raw newlines would collapse when the HTML is parsed, so they become <br/> first.
                // Empty content leaves the text unset.
                if (!TextUtils.isEmpty(message.content)) {
                    holder.chatTvOther.setText(TextFaceUtil.getClickableHtml(message.content.replace("\n", "<br/>")), TextView.BufferType.SPANNABLE);
                }
                TextFaceUtil.addLinks(holder.chatTvOther);
                String url = context.getResources().getString(R.string.app_code) + "://";
                //兼容任意协议网址,只要是以://分割的,都可以解析
                Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");
                Linkify.addLinks(holder.chatTvOther, pattern, url);

                TextFaceUtil.stripUnderlines(holder.chatTvOther);
                holder.chatTvOther.setOnTouchListener(clickMovementMethod);
                holder.chatTvOther.setMovementMethod(LinkMovementMethod.getInstance());
                holder.chatTvOther.setTag(position);
            }
        }
    }

    /**
     * Touch handler for chat text. It treats a release held longer than the long-press timeout as
     * a delete request, and on release over a ClickableSpan it calls that span itself.
     */
    class ClickMovementMethod implements View.OnTouchListener {
        long downTime;

        @Override
        public boolean onTouch(final View v, MotionEvent event) {
            boolean ret = false;
            TextView widget = (TextView) v;
            CharSequence text = widget.getText();
            // The spans are queried on a Spannable wrapper, so the lookup works even when the
            // widget's text is not itself Spannable.
            Spannable stext = Spannable.Factory.getInstance().newSpannable(text);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_DOWN) {
                    downTime = System.currentTimeMillis();
                }
                // The hold time is the gap since the last ACTION_DOWN seen by this shared
                // instance. If the timeout were 500 ms, a 600 ms hold opens the dialog and returns
                // true, so no link click follows.
                if (action == MotionEvent.ACTION_UP && System.currentTimeMillis() - downTime > ViewConfiguration.getLongPressTimeout()) {
                    Ioc.get(IDialog.class).showDialog(Ioc.getCurrentActivity(), "提示", "删除这条消息？", "取消", "确定", new DialogCallBack() {
                        @Override
                        public void onClick(int i) {
                            if (i == DialogInterface.BUTTON_POSITIVE) {
                                // The tag holds the position set at bind time. Every delete calls
                                // notifyDataSetChanged, which rebinds visible rows and refreshes
                                // their tags.
                                int position = (int) v.getTag();
                                CommunityDbBean bean = mList.get(position);
                                if (bean != null) {
                                    Ioc.get(DhDB.class).delete(bean);
                                }
                                mList.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    return true;
                }
                // Touch coordinates are moved into text-layout space: a touch at x=50 with 20 px
                // left padding and no scroll maps to x=30.
                int x = (int) event.getX();
                int y = (int) event.getY();
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();
                x += widget.getScrollX();
                y += widget.getScrollY();
                Layout layout = widget.getLayout();
                // The line is found from y, then the character offset from x; getSpans(off, off)
                // returns spans that cover that offset.
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] link = stext.getSpans(off, off, ClickableSpan.class);
                // A press over a link returns true for both DOWN and UP, but the span's onClick
                // runs only on UP. Other actions, such as MOVE and CANCEL, fall through and return
                // false.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    }
                    ret = true;
                }
            }
            return ret;
        }
    }
}
