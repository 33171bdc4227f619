/*
 * Shows a chat conversation in a RecyclerView, drawing each MagappMessage from a list shared with
 * the caller as one of several row layouts: text, welcome, image, video, voice, location, gift,
 * meet card, share card, red packet, card, and centred notices. getItemViewType maps a message to
 * an int view type, and onCreateViewHolder inflates the matching layout into a ButterKnife-bound
 * holder. onBindViewHolder then fills that holder, choosing the "me" or "other" half of the row by
 * comparing the sender id with the logged-in user id. Sender names and avatars come from the
 * contact manager, and a contact that is not yet cached starts an asynchronous fetch whose success
 * redraws the whole list. Taps go either to shared listeners held by a ChatViewOnItemClickManager,
 * with the row position stored in the view tag, or to the OnItemClickListener and
 * HeadLongClickListener the caller sets, and those two only take effect on rows bound after they
 * are set.
 */
package net.duohuo.magappx.openimui.adaptre;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.message.model.MagAudioMessage;
import net.duohuo.magapp.chat.message.model.MagGiftMessage;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagVideoMessage;
import net.duohuo.magapp.chat.message.model.MagWelcomeMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magapp.chat.message.model.MeetMessage;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.util.DimenUtils;
import net.duohuo.magappx.chat.util.FrescoUtils;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.common.base.IconImageGet;
import net.duohuo.magappx.common.util.FrescoResizeUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.ActionSheet;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * Adapter over a list of chat messages that picks a holder class per view type and rebinds
 * recycled holders completely on every bind.
 */
public class ChatMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids produced by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. All three must stay in step, because each bind branch casts the holder to
     * the class that onCreateViewHolder built for the same id.
     */
    public static final int TYPE_MSG = 0;
    public static final int TYPE_PIC = 1;
    public static final int TYPE_AUDIO = 2;
    public static final int TYPE_LOCATION = 3;
    /**
     * TYPE_RESEND is never returned as a view type. It is the type argument handed to
     * OnItemClickListener when a failed-send marker is tapped.
     */
    public static final int TYPE_RESEND = 4;
    public static final int TYPE_NOTICE = 5;
    public static final int TYPE_ANNOUNCEMENT = 6;
    public static final int TYPE_REDPACKET = 7;
    public static final int TYPE_REDPACKET_NOTICE = 8;
    public static final int TYPE_AVATAR_OTHER_CLICK = 9;
    public static final int TYPE_TICKET = 10;
    public static final int TYPE_BLACK_NOTICE = 11;
    public static final int TYPE_AUDIO_ME = 12;
    /**
     * TYPE_AUDIO_OTHER has the same value, 13, as TYPE_TICKET_TIPS. A row mapped to it is
     * therefore inflated as a NoticeHolder and filled by the TYPE_TICKET_TIPS branch of
     * onBindViewHolder.
     */
    public static final int TYPE_AUDIO_OTHER = 13;
    public static final int TYPE_AVATAR_ME_CLICK = 14;
    public static final int Type_black = 15;
    public static final int Type_WELCOME = 16;
    public static final int Type_SHARE = 17;
    public static final int TYPE_VIDEO = 18;
    public static final int TYPE_GIFT = 19;
    public static final int TYPE_MEET = 20;
    public static final int TYPE_MEET_TIP = 21;
    /**
     * getItemViewType produces 13 only through TYPE_AUDIO_OTHER, for CARD_RECEIVED system
     * messages, and the switches then reach this label because the values match.
     */
    public static final int TYPE_TICKET_TIPS = 13;

    /**
     * Result for any message that no rule in getItemViewType matches. onBindViewHolder returns at
     * once for it, and onCreateViewHolder falls through to the default EmptyHolder.
     */
    public static final int Type_unknown = -99;

    /**
     * Holds the shared listeners attached to row views: head, image, video, voice, location, gift,
     * card, red packet and tip. The constructor creates it with a reference back to this adapter.
     */
    ChatViewOnItemClickManager clickManager;

    /**
     * Fetched again from Ioc at the start of every bind. It supplies the current user's id, avatar
     * and name.
     */
    UserPreference preference;


    /**
     * Read only while a row is being bound. Rows bound before it is set get no long-press handler
     * until they are bound again.
     */
    private HeadLongClickListener headLongClickListener;

    /**
     * Passes the group flag and id only to the click manager. This adapter's own isGroup field,
     * which decides whether sender names are shown, keeps the value given to the constructor.
     */
    public void setGroupInfor(boolean isGroup,String groupId){
        this.clickManager.setGroupInfor(isGroup,groupId);
    }

    /**
     * Receives the display name and user id of the sender whose avatar was long-pressed in a group
     * chat.
     */
    public interface HeadLongClickListener{
        void onLongClick(String name,String userId);
    }

    public void setHeadLongClickListener(HeadLongClickListener headLongClickListener) {
        this.headLongClickListener = headLongClickListener;
    }

    private SpannableString contentSpannable;

    /**
     * Turns HTML content into a SpannableString through StrUtil.htmlToSpan, using IconImageGet as
     * the image getter. The field is cleared just before the null check, so every call builds a
     * new span, and the field only keeps the latest result.
     */
    public SpannableString getTitleSpannable(String content){
        contentSpannable = null;
        if(contentSpannable == null){
            Spanned spanned =StrUtil.htmlToSpan(content,
                    IconImageGet.instance(), null);
            contentSpannable = new SpannableString(spanned);
        }
        return contentSpannable;
    }



    /**
     * Called with the tapped view, null for both the image view and the layout, the row position
     * captured at bind time, and a type such as TYPE_RESEND.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, ImageView imageView, View ll, int position, int type);
    }


    private OnItemClickListener mOnItemClickListener;

    /**
     * The message list exactly as the caller passed it, not a copy. getItemCount, getItemViewType
     * and every bind index into it, so any change to it needs a matching notify call before the
     * rows are read again.
     */
    private List<MagappMessage> mList;

    /**
     * Acts as the Context for inflating layouts, reading resources, showing action sheets and
     * toasts, and starting activities.
     */
    private ChatView context;

    private String chatId;

    /**
     * Returns the adapter's own list object, so an edit made through it shows only after a notify
     * call.
     */
    public List<MagappMessage> getMessageList() {
        return mList;
    }

    /**
     * Set once by the constructor. When true, rows from other senders show the sender's name and
     * accept a long-press on the avatar.
     */
    boolean isGroup;

    /**
     * Keeps the list reference as given. The click manager is built last, after every other field
     * is assigned.
     */
    public ChatMsgAdapter(ChatView context, List<MagappMessage> mList, String chatId , boolean isGroup) {
        this.context = context;
        this.mList = mList;
        this.chatId = chatId;
        this.isGroup = isGroup;
        clickManager = new ChatViewOnItemClickManager(context,this);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case Type_WELCOME:
            case TYPE_MSG:
                viewHolder = new MsgHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_msg, parent, false));
                break;
            case TYPE_PIC:
                viewHolder = new PicHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_pic, parent, false));
                break;
            case TYPE_AUDIO:
                viewHolder = new AudioHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_audio, parent, false));
                break;
            case TYPE_LOCATION:
                viewHolder = new LocationHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_location, parent, false));
                break;
            case TYPE_NOTICE:
            // This label also receives TYPE_AUDIO_OTHER rows, since both constants are 13.
            case TYPE_TICKET_TIPS:
            case Type_black:
            case TYPE_MEET_TIP:
                viewHolder = new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false));
                break;
            case TYPE_REDPACKET_NOTICE:
                // Uses the same layout as the notice rows but its own holder class, whose field
                // reads the same text view id.
                viewHolder = new RedPacketNoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false));
                break;
                case Type_SHARE:
                viewHolder = new ShareHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_share, parent, false));
                break;
              case TYPE_BLACK_NOTICE:
                viewHolder = new NoticeHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_red_packet_notice, parent, false));
                break;
            case TYPE_TICKET:
                viewHolder = new TicketHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_ticket, parent, false));
                break;
            case TYPE_REDPACKET:
                viewHolder = new RedPacketHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_redpacket, parent, false));
                break;
            case TYPE_VIDEO:
                viewHolder = new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_video, parent, false));
                break;
            case TYPE_GIFT:
                viewHolder = new GiftHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_gift, parent, false));
                break;
            case TYPE_MEET:
                viewHolder = new MeetHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_meet_pic, parent, false));
                break;
            case TYPE_ANNOUNCEMENT:
            default:
                // The default branch also catches Type_unknown (-99), so every position gets a
                // holder, even one that bind skips.
                viewHolder = new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_announcement, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A Type_unknown row has an EmptyHolder with nothing to fill.
        if (Type_unknown == getItemViewType(position)) {
            return;
        }
        preference = Ioc.get(UserPreference.class);
        final MagappMessage message = mList.get(position);
        // Sender ids carry the account prefix, so the stored user id gets
        // MagappChatAccount.user_prefix before any comparison. With a prefix P and a stored id 42,
        // only messages whose sender is P42 count as the user's own.
        String myUserId = MagappChatAccount.user_prefix + preference.getUserId();
        // The empty strings are the fallback when the contact is not cached yet or the lookup
        // throws. On a first bind this shows an empty name and the default avatar.
        String name = "";
        String head = "";
        try {
            // Skips the lookup for the user's own messages and for view type 13 rows, the
            // card-received notices, which show no sender.
            if (getItemViewType(position) != TYPE_AUDIO_OTHER && !myUserId.equals(message.getFromUserId())) {
                Contact contact = MagappChatCore.getInstance().getContactManager().getContact(message.getFromUserId(), Contact.CONTACT_TYPE_PERSON);
                // For a contact not yet cached, the fetch runs asynchronously. On success the
                // whole list is redrawn so that every row from this sender picks up the name and
                // avatar, while a failure leaves the empty defaults. Each bind of a row whose
                // sender is still uncached calls fetchContact again.
                if (contact == null) {
                    MagappChatCore.getInstance().getContactManager().fetchContact(message.getFromUserId(), Contact.CONTACT_TYPE_PERSON, new ContactManager.FetchContactCallback() {
                        @Override
                        public void onSuccess() {
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure() {
                        }
                    });
                } else {
                    name = contact.showName;
                    head = contact.head;
                }
            }
        } catch (Exception e) {
        }

        switch (getItemViewType(position)) {
            case TYPE_MSG:
                final MsgHolder msgHolder = (MsgHolder) holder;
                final MagappTextMessage textMessage = (MagappTextMessage) mList.get(position);
                showTime(textMessage, msgHolder.chatTimeTv, position, msgHolder.chatTime);
                // The user's own text goes in the right-hand bubble, with the stored avatar and a
                // failed-send marker.
                if (myUserId.equals(textMessage.getFromUserId())) {
                    hideView(msgHolder.chatMsgOtherLl);
                    showView(msgHolder.chatMsgMeLl);
                    // chatParseFaceLink converts the raw text into the CharSequence that setText
                    // shows; the link passes then work on the text already in the view.
                    CharSequence spannable = TextFaceUtil.chatParseFaceLink(textMessage.getText());
                    msgHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    msgHolder.chatTvMe.setText(spannable);
                    TextFaceUtil.addLinks(msgHolder.chatTvMe);
                    String business = context.getResources().getString(R.string.app_code)+"://";
                    // The pattern matches a run of letters, then "://", then any run of non-space
                    // characters. The app's own scheme, the app_code string plus "://", is passed
                    // to Linkify as the scheme prefix for the matched links.
                    Pattern p = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(msgHolder.chatTvMe, p,business);
                    // Runs after both link passes, so it acts on the spans that both of them
                    // added.
                    TextFaceUtil.stripUnderlines(msgHolder.chatTvMe);
                    // The marker is VISIBLE only for SEND_FAIL and GONE otherwise, so a recycled
                    // row never keeps an old failure marker.
                    msgHolder.msgState.setVisibility(textMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
                } else {
                    // In a group the sender name is shown and a long-press on the avatar reports
                    // the name and id. While the contact is still being fetched, that name is the
                    // empty string.
                    if(isGroup){
                        showView(msgHolder.chatOtherName);
                        msgHolder.chatOtherName.setText(name);
                        setOnLongClickListener(msgHolder.chatAvatarOther,name,textMessage.getFromUserId());
                    }else {
                        hideView(msgHolder.chatOtherName);
                    }

                    showView(msgHolder.chatMsgOtherLl);
                    hideView(msgHolder.chatMsgMeLl);
                    msgHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                    // The other side's text runs through the same parse, link, Linkify and
                    // underline steps as the user's own text, but in the left-hand text view.
                    CharSequence spannable = TextFaceUtil.chatParseFaceLink(textMessage.getText());
                    msgHolder.chatTvOther.setText(spannable);
                    TextFaceUtil.addLinks(msgHolder.chatTvOther);
                    String business = context.getResources().getString(R.string.app_code)+"://";
                    Pattern p = Pattern.compile("[a-zA-z]+://[^\\s]*");
                    Linkify.addLinks(msgHolder.chatTvOther, p,business);
                    TextFaceUtil.stripUnderlines(msgHolder.chatTvOther);
                }
                // setOnClickListener attaches a handler only when an OnItemClickListener is
                // already set. Tapping the marker then reports TYPE_RESEND with this row's
                // position.
                setOnClickListener(msgHolder.msgState, position, TYPE_RESEND);
                // Each clickManager listener is one instance shared by all rows, so the row
                // position is stored in the view's tag next to it.
                msgHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                msgHolder.chatAvatarOther.setTag(position);
                msgHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            case TYPE_BLACK_NOTICE:
                NoticeHolder noticeHolder1 = (NoticeHolder) holder;
                MagSystemMessage magSysMessage = (MagSystemMessage) mList.get(position);
                // The item view's params were created by its RecyclerView parent, so this cast
                // holds.
                RecyclerView.LayoutParams pl = (RecyclerView.LayoutParams) noticeHolder1.itemView.getLayoutParams();
                // MATCH_PARENT and WRAP_CONTENT, so notice rows span the full list width.
                pl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                pl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                noticeHolder1.itemView.setLayoutParams(pl);
                noticeHolder1.noticeV.setText(magSysMessage.getText());
                break;
            case TYPE_TICKET_TIPS:
                // Card-received notices (type 13) whose text, when tapped, goes to the shared tip
                // handler with the position in the tag.
                final NoticeHolder noticeHolder2 = (NoticeHolder) holder;
                final MagSystemMessage tipsMessage = (MagSystemMessage) mList.get(position);
                noticeHolder2.noticeV.setText(tipsMessage.getText());
                noticeHolder2.noticeV.setOnClickListener(clickManager.onTipClick);
                noticeHolder2.noticeV.setTag(position);
                break;
            case Type_WELCOME:
                // A welcome row is always drawn on the other side with no sender name, and
                // phone-like runs in its text become red clickable spans.
                final MsgHolder msgHolder1 = (MsgHolder) holder;
                final MagWelcomeMessage welcomeMessage = (MagWelcomeMessage) mList.get(position);
                showView(msgHolder1.chatMsgOtherLl);
                hideView(msgHolder1.chatMsgMeLl);
                msgHolder1.chatAvatarOther.loadView(head
                        , R.drawable.default_user, true);
                // phone numbers in the welcome text become clickable
                Pattern pattern = Pattern.compile(  "[-0-9]{7,}" );
                // [-0-9]{7,} matches seven or more digits or hyphens in a row. "Tel 0571-8888"
                // gives one span over "0571-8888" (9 characters), while a 6-digit code gives none.
                Matcher matcher = pattern.matcher(welcomeMessage.getText());
                SpannableString spannableString = new SpannableString(welcomeMessage.getText());
                // LinkMovementMethod is what lets the TextView pass taps to its ClickableSpans;
                // without it the spans would be drawn but would not respond.
                msgHolder1.chatTvOther.setMovementMethod(LinkMovementMethod.getInstance());
                while(matcher.find()){
                    // The matched substring is captured once per match, so each span's handler
                    // acts on its own number.
                    final String telphone = welcomeMessage.getText().substring(matcher.start(),matcher.end());
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#FF0000"));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            ActionSheet actionSheet = new ActionSheet(context );
                            // Item 0 ("呼叫", call) opens the dialer filled with tel: plus the
                            // number through ACTION_DIAL, which needs no call permission. Item 1
                            // ("复制号码", copy number) puts the number on the clipboard and shows the
                            // short toast "复制成功". Data that is not an Integer is ignored.
                            actionSheet.setItems(new String[]{"呼叫","复制号码"} );
                            actionSheet.setOnActionClickListener(new ActionSheet.OnActionClickListener() {
                                @Override
                                public void onAction(Object data) {
                                    if( data instanceof Integer){
                                        int index = (int) data;
                                        if( index == 0){
                                            Intent phone = new Intent();
                                            phone.setAction( Intent.ACTION_DIAL );
                                            phone.setData( Uri.parse( "tel:"+telphone ) );
                                            context.startActivity(phone);
                                        }else if (index == 1) {
                                            // The framework ClipboardManager's setText stores the
                                            // number as plain text.
                                            ClipboardManager clipboard = (ClipboardManager) context .getSystemService(Context.CLIPBOARD_SERVICE);
                                            clipboard.setText(telphone );

                                            clipboard.getText();
                                            Ioc.get(IDialog.class).showToastShort(context , "复制成功");
                                        }
                                    }
                                }
                            });
                            actionSheet.show(context );
                        }
                    };
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted
                    // at either edge.
                    spannableString.setSpan( clickableSpan ,matcher.start(),matcher.end(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                }
                // The spans go in before setText so the view shows them; with no match the plain
                // text is shown.
                msgHolder1.chatTvOther.setText(spannableString);
                showTime(welcomeMessage, msgHolder1.chatTimeTv, position, msgHolder1.chatTime);
                msgHolder1.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                msgHolder1.chatAvatarOther.setTag(position);
                hideView(msgHolder1.chatOtherName);
                break;
            case TYPE_PIC:
                // Image rows. The user's own image uses the local file if it still exists and the
                // remote path otherwise, while images from others always use the remote path.
                final PicHolder picHolder = (PicHolder) holder;
                final MagImageMessage imageMessage = (MagImageMessage) mList.get(position);
                showTime(imageMessage, picHolder.chatTimeTv, position, picHolder.chatTime);
                if (myUserId.equals(imageMessage.getFromUserId())) {
                    showView(picHolder.chatPicMeLl);
                    hideView(picHolder.chatPicOtherLl);
                    final String picPath;
                    picHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    // The aspect ratio is width divided by height, and the base size is 160dp for
                    // landscape and 120dp for portrait or square. An 800×600 image gives a ratio
                    // of 1.333 and 160dp; a 600×800 image gives 0.75 and 120dp.
                    float width = (float) imageMessage.getPicWidth() / imageMessage.getPicHight();
                    // Prefers the local file the image was sent from, which may exist before or
                    // without a finished upload.
                    if (new File(imageMessage.getLocalPicPath()).exists()) {
                        picPath = imageMessage.getLocalPicPath();
                    } else {
                        picPath = imageMessage.getRemotePicPath();
                    }
                    FrescoUtils.loadNetImage(picHolder.chatPicMe,
                            picPath, DimenUtils.dip2px(context,imageMessage.getPicWidth()>imageMessage.getPicHight()?160:120),
                            width);
                    picHolder.msgState.setVisibility(imageMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
                } else {
                    if(isGroup){
                        showView(picHolder.chatOtherName);
                        picHolder.chatOtherName.setText(name);
                        setOnLongClickListener(picHolder.chatAvatarOther,name,imageMessage.getFromUserId());
                    }else {
                        hideView(picHolder.chatOtherName);
                    }
                    float width = (float) imageMessage.getPicWidth() / imageMessage.getPicHight();
                    showView(picHolder.chatPicOtherLl);
                    hideView(picHolder.chatPicMeLl);
                    picHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                    FrescoUtils.loadNetImage(picHolder.chatPicOther,
                            imageMessage.getRemotePicPath(), DimenUtils.dip2px(context,imageMessage.getPicWidth()>imageMessage.getPicHight()?160:120),
                            width);

                }
                // Both image views get the same listener and tag whichever half is visible, so a
                // recycled row never keeps another row's position.
                picHolder.chatPicMe.setOnClickListener(clickManager.imageClick);
                picHolder.chatPicMe.setTag(position);
                picHolder.chatPicOther.setOnClickListener(clickManager.imageClick);
                picHolder.chatPicOther.setTag(position);
                setOnClickListener(picHolder.msgState, position, TYPE_RESEND);
                picHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                picHolder.chatAvatarOther.setTag(position);
                picHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            case TYPE_VIDEO:
                // Video rows follow the image layout and size rules, showing the thumbnail and
                // using videoClick for taps.
                final VideoHolder videoHolder = (VideoHolder) holder;
                final MagVideoMessage videoMessage = (MagVideoMessage) mList.get(position);
                showTime(videoMessage, videoHolder.chatTimeTv, position, videoHolder.chatTime);
                if (myUserId.equals(videoMessage.getFromUserId())) {
                    showView(videoHolder.chatPicMeLl);
                    hideView(videoHolder.chatPicOtherLl);
                    final String picPath;
                    videoHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);

                    if (new File(videoMessage.getLocalPicPath()).exists()) {
                        picPath = videoMessage.getLocalPicPath();
                    } else {
                        picPath = videoMessage.getRemotePicPath();
                    }
                    // A zero width or height would make the ratio 0, infinite or NaN, so the
                    // thumbnail falls back to a 120dp base with ratio 1.
                    if(videoMessage.getPicHight()==0 || videoMessage.getPicWidth() ==0){
                        FrescoUtils.loadNetImage(videoHolder.chatPicMe,
                                picPath, DimenUtils.dip2px(context,120),
                                1);
                    }else{
                        // With both sides known, the same rule as images applies: 1920×1080 gives
                        // a ratio of 1.778 and a 160dp base.
                        float width = (float) videoMessage.getPicWidth() / videoMessage.getPicHight();
                        FrescoUtils.loadNetImage(videoHolder.chatPicMe,
                                picPath, DimenUtils.dip2px(context,videoMessage.getPicWidth()>videoMessage.getPicHight()?160:120),
                                width);
                    }

                    videoHolder.msgState.setVisibility(videoMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
                } else {
                    if(isGroup){
                        showView(videoHolder.chatOtherName);
                        videoHolder.chatOtherName.setText(name);
                        setOnLongClickListener(videoHolder.chatAvatarOther,name,videoMessage.getFromUserId());
                    }else {
                        hideView(videoHolder.chatOtherName);
                    }
                    showView(videoHolder.chatPicOtherLl);
                    hideView(videoHolder.chatPicMeLl);
                    videoHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);

                    if(videoMessage.getPicHight()==0 || videoMessage.getPicWidth() ==0){
                        FrescoUtils.loadNetImage(videoHolder.chatPicOther,
                                videoMessage.getRemotePicPath(), DimenUtils.dip2px(context,120),
                                1);
                    }else{
                        float width = (float) videoMessage.getPicWidth() / videoMessage.getPicHight();
                        FrescoUtils.loadNetImage(videoHolder.chatPicOther,
                                videoMessage.getRemotePicPath(), DimenUtils.dip2px(context,videoMessage.getPicWidth()>videoMessage.getPicHight()?160:120),
                                width);
                    }
                }
                // Both thumbnails carry the position for the shared videoClick handler.
                videoHolder.chatPicMe.setOnClickListener(clickManager.videoClick);
                videoHolder.chatPicMe.setTag(position);
                videoHolder.chatPicOther.setOnClickListener(clickManager.videoClick);
                videoHolder.chatPicOther.setTag(position);
                videoHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                videoHolder.chatAvatarOther.setTag(position);
                videoHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(videoHolder.msgState, position, TYPE_RESEND);
                break;
            case TYPE_AUDIO:
                // Voice rows show a bubble whose width grows with the duration, a length label and
                // a play animation.
                final AudioHolder audioHolder = (AudioHolder) holder;
                final MagAudioMessage audioMessage = (MagAudioMessage) mList.get(position);
                showTime(audioMessage, audioHolder.chatTimeTv, position, audioHolder.chatTime);
                if (myUserId.equals(audioMessage.getFromUserId())) {
                    showView(audioHolder.chatAudioMeLl);
                    hideView(audioHolder.chatAudioOtherLl);
                    audioHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    // The duration is cut to a whole number, so 7.9 becomes 7 and shows as 7''.
                    int length = (int) audioMessage.getDuring().floatValue();
                    audioHolder.chatVoiceLengthMe.setText(length + "''");
                    // The bubble width comes from the duration; see setLayoutParams for the
                    // formula and its cap.
                    setLayoutParams(audioHolder.chatVoiceMe, length);
                    // The play icon's drawable must be an AnimationDrawable for this cast. A
                    // playing message restarts the animation through the click manager; any other
                    // message stops it, so a recycled row does not keep animating.
                    AnimationDrawable avd = (AnimationDrawable) audioHolder.chatVoicePlayMeAni.getDrawable();
                    if (audioMessage.isPlaying()) {
                        clickManager.playVoiceAnimation(avd);
                    } else {
                        avd.stop();
                    }
                    audioHolder.msgState.setVisibility(audioMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
                } else {
                    if(isGroup){
                        showView(audioHolder.chatOtherName);
                        audioHolder.chatOtherName.setText(name);
                        setOnLongClickListener(audioHolder.chatAvatarOther,name,audioMessage.getFromUserId());
                    }else {
                        hideView(audioHolder.chatOtherName);
                    }
                    showView(audioHolder.chatAudioOtherLl);
                    hideView(audioHolder.chatAudioMeLl);
                    audioHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                    // The unheard dot is hidden once the "hassee" extra has any non-empty value
                    // and shown while it is empty or missing.
                    audioHolder.chatVoiceCircle.setVisibility(!TextUtils.isEmpty(audioMessage.getExtraValue("hassee")) ? View.GONE : View.VISIBLE);
                    int length = (int) audioMessage.getDuring().floatValue();
                    audioHolder.chatVoiceLengthOther.setText(length + "''");
                    setLayoutParams(audioHolder.chatVoiceOther, length);
                    AnimationDrawable avd = (AnimationDrawable) audioHolder.chatVoicePlayOtherAni.getDrawable();
                    if (audioMessage.isPlaying()) {
                        clickManager.playVoiceAnimation(avd);
                    } else {
                        avd.stop();
                    }
                }
                setOnClickListener(audioHolder.msgState, position, TYPE_RESEND);
                audioHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                audioHolder.chatAvatarOther.setTag(position);
                audioHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                // The user's own and other senders' voice bubbles use different shared handlers,
                // each reading the row position from the tag.
                audioHolder.chatVoiceMe.setOnClickListener(clickManager.myViceClick);
                audioHolder.chatVoiceMe.setTag(position);
                audioHolder.chatVoiceOther.setOnClickListener(clickManager.otherViceClick);
                audioHolder.chatVoiceOther.setTag(position);
                break;
            case TYPE_LOCATION:
                // Location rows show the address name and detail over a fixed map picture.
                final LocationHolder localHolder = (LocationHolder) holder;
                final MagappLocationMessage localMessage = (MagappLocationMessage) mList.get(position);
                showTime(localMessage, localHolder.chatTimeTv, position, localHolder.chatTime);
                if (myUserId.equals(localMessage.getFromUserId())) {
                    showView(localHolder.chatLocationMeLl);
                    hideView(localHolder.chatLocationOtherLl);
                    localHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    localHolder.chatMapLocationMe.setText(localMessage.getDetailAddress());
                    localHolder.chatMapTitleMe.setText(localMessage.getLocationName());

                    // The map is the bundled map_location drawable, not a view of the actual
                    // coordinates.
                    FrescoUtils.loadResPic(context, localHolder.chatMapMe, R.drawable.map_location);
                    localHolder.msgState.setVisibility(localMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
                } else {
                    if(isGroup){
                        showView(localHolder.chatOtherName);
                        localHolder.chatOtherName.setText(name);
                        setOnLongClickListener(localHolder.chatAvatarOther,name,localMessage.getFromUserId());
                    }else {
                        hideView(localHolder.chatOtherName);
                    }
                    showView(localHolder.chatLocationOtherLl);
                    hideView(localHolder.chatLocationMeLl);
                    localHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                    localHolder.chatMapLocationOther.setText(localMessage.getDetailAddress());

                    localHolder.chatMapTitleOther.setText(localMessage.getLocationName());
                    FrescoUtils.loadResPic(context, localHolder.chatMapOther, R.drawable.map_location);
                }
                // The whole bubble on either side opens the location through the shared localClick
                // with the position in the tag.
                localHolder.chatLlMe.setOnClickListener(clickManager.localClick);
                localHolder.chatLlMe.setTag(position);
                localHolder.chatLlOther.setOnClickListener(clickManager.localClick);
                localHolder.chatLlOther.setTag(position);
                localHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                localHolder.chatAvatarOther.setTag(position);
                localHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(localHolder.msgState, position, TYPE_RESEND);
                break;
            case TYPE_GIFT:
                // Gift rows show the gift picture, a line naming the recipient and the gift, and a
                // description.
                final GiftHolder giftHolder = (GiftHolder) holder;
                final MagGiftMessage giftMessage = (MagGiftMessage) mList.get(position);
                showTime(giftMessage, giftHolder.chatTimeTv, position, giftHolder.chatTime);
                // The recipient name starts as the raw recipient id. A cached contact replaces it
                // with the contact's display name, an uncached one starts a fetch that redraws the
                // list on success, and when the user is the recipient their own stored name is
                // used.
                String myOtherName = giftMessage.getToUserId();
                if(!myUserId.equals(giftMessage.getToUserId())){
                    Contact contact = MagappChatCore.getInstance().getContactManager().getContact(giftMessage.getToUserId(), Contact.CONTACT_TYPE_PERSON);
                    if (contact == null) {
                        MagappChatCore.getInstance().getContactManager().fetchContact(giftMessage.getToUserId(), Contact.CONTACT_TYPE_PERSON, new ContactManager.FetchContactCallback() {
                            @Override
                            public void onSuccess() {
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    } else {
                        myOtherName = contact.showName;
                    }

                }else {
                    myOtherName = preference.getName();
                }
                if (myUserId.equals(giftMessage.getFromUserId())) {
                    showView(giftHolder.chatMsgMeLl);
                    hideView(giftHolder.chatMsgOtherLl);
                    giftHolder.gitMePicV.setImageURI(giftMessage.getGiftPic());
                    // "送给" reads "to", and the recipient name and gift name are joined with no
                    // separator.
                    giftHolder.giftMeDesV.setText("送给"+myOtherName +giftMessage.getGiftName());
                    giftHolder.giftMeTipV.setText(giftMessage.getGiftDes());
                    giftHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    // Uses INVISIBLE rather than GONE, so the marker keeps its space even when
                    // hidden, unlike the other rows.
                    giftHolder.msgState.setVisibility(giftMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.INVISIBLE);
                    giftHolder.giftMeV.setOnClickListener(clickManager.giftClick);
                } else {
                    giftHolder.gitOhterPicV.setImageURI(giftMessage.getGiftPic());
                    giftHolder.giftOtherDesV.setText("送给"+myOtherName +giftMessage.getGiftName());
                    giftHolder.giftOtherTipV.setText(giftMessage.getGiftDes());
                    giftHolder.chatAvatarMe.loadView(head
                            , R.drawable.default_user, true);
                    showView(giftHolder.chatMsgOtherLl);
                    hideView(giftHolder.chatMsgMeLl);
                    giftHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                    giftHolder.giftOtherV.setOnClickListener(clickManager.giftClick);
                }
                giftHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                giftHolder.chatAvatarOther.setTag(position);
                giftHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(giftHolder.msgState, position, TYPE_RESEND);
                break;
            case TYPE_MEET:
                // Meet rows are always drawn on the other side with no name. Tapping the picture
                // opens the message link through UrlScheme.
                final MeetHolder meetHolder = (MeetHolder) holder;
                final MeetMessage meetMessage = (MeetMessage) mList.get(position);
                showTime(meetMessage, meetHolder.chatTimeTv, position, meetHolder.chatTime);
                hideView(meetHolder.chatOtherName);
                meetHolder.chatAvatarOther.loadView(head
                        , R.drawable.default_user, true);
                meetHolder.picV.loadView(meetMessage.getPicUrl(),R.color.image_def);
                meetHolder.nameAgeV.setText(meetMessage.getTitle());
                meetHolder.otherInfoV.setText(meetMessage.getDes());
                // A new listener is attached on each bind, so the one that holds a stale message
                // from a previous row is replaced.
                meetHolder.picV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       UrlScheme.toUrl(context,meetMessage.getLink());
                    }
                });
                meetHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                meetHolder.chatAvatarOther.setTag(position);
                break;
            case Type_SHARE:
                    // Share rows show one of three card styles on either side, chosen by the share
                    // type string.
                    final ShareHolder shareHolder = (ShareHolder) holder;
                    final MagappShareMessage shareMessage = (MagappShareMessage) mList.get(position);
                    showTime(shareMessage, shareHolder.chatTimeTv, position, shareHolder.chatTime);
                    // The 30dp side margins are applied on every bind to the item's two halves.
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) shareHolder.chatShareOther.getLayoutParams();
                    llp.rightMargin= IUtil.dip2px(context, 30);
                    shareHolder.chatShareOther.setLayoutParams(llp);
                    LinearLayout.LayoutParams llm = (LinearLayout.LayoutParams) shareHolder.chatShareMe.getLayoutParams();
                    llm.leftMargin=IUtil.dip2px(context, 30);
                    shareHolder.chatShareMe.setLayoutParams(llm);
                    if(myUserId.equals(shareMessage.getFromUserId())){
                        shareHolder.chatShareOther.setVisibility( View.GONE);
                        shareHolder.chatShareMe.setVisibility(View.VISIBLE);
                        shareHolder.chatAvatarMe.loadView(preference.getHead
                                (), R.drawable.default_user, true);
                        // The type string picks a sub-layout. "2" shows view1 (avatar, tag image,
                        // name, description, divider, type text), "1" shows view2 (icon, title,
                        // description, no divider or type text), and "3" shows view3 (wide
                        // picture, title, divider, type text). For any other value no branch runs,
                        // and the sub-layouts keep the visibility the constructor or a previous
                        // bind gave them.
                        if("2".equals(shareMessage.getType())){
                            shareHolder.view1Me.setVisibility(View.VISIBLE);
                            shareHolder.view2Me.setVisibility(View.GONE);
                            shareHolder.view3Me .setVisibility(View.GONE);
                            shareHolder.listLineMe .setVisibility(View.VISIBLE);
                            shareHolder.typeTextMe .setVisibility(View.VISIBLE);
                            shareHolder.headMe .setImageURI(shareMessage.getPic_url());
                            FrescoResizeUtil.loadPic(shareHolder.sexMe,shareMessage.getTag_url());
                            shareHolder.titleMe.setText(shareMessage.getDes());
                            shareHolder.typeTextMe.setText(shareMessage.getType_text());
                            shareHolder.nameMe.setText(shareMessage.getTitle());
                        }
                        if("1".equals(shareMessage.getType())){
                            shareHolder.view1Me.setVisibility(View.GONE);
                            shareHolder.view2Me.setVisibility(View.VISIBLE);
                            shareHolder.view3Me .setVisibility(View.GONE);
                            shareHolder.listLineMe .setVisibility(View.GONE);
                            shareHolder.typeTextMe .setVisibility(View.GONE);
                            shareHolder.title1Me .setText(shareMessage.getTitle());
                            shareHolder.des2Me .setText(shareMessage.getDes());
                            shareHolder.iconMe.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                        }
                        if("3".equals(shareMessage.getType())){
                            shareHolder.view1Me.setVisibility(View.GONE);
                            shareHolder.view2Me.setVisibility(View.GONE);
                            shareHolder.view3Me .setVisibility(View.VISIBLE);
                            shareHolder.listLineMe .setVisibility(View.VISIBLE);
                            shareHolder.typeTextMe .setVisibility(View.VISIBLE);
                            shareHolder.picMe.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                            shareHolder.title2Me.setText(shareMessage.getTitle());
                            shareHolder.typeTextMe .setText(shareMessage.getType_text());
                        }

                        // Tapping the user's own card opens the shared link through UrlScheme.
                        shareHolder.chatllOtherMe.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(context,shareMessage.getLink());
                            }
                        });

                    }else{
                        shareHolder.chatShareOther.setVisibility( View.VISIBLE);
                        shareHolder.chatShareMe.setVisibility(View.GONE);
                        shareHolder.chatAvatarOther.loadView(head
                                , R.drawable.default_user, true);
                        // As in the other rows, only a group shows the sender's name and enables
                        // the avatar long-press.
                        if (isGroup) {
                            shareHolder.chatNameOther.setVisibility( View.VISIBLE);
                            shareHolder.chatNameOther.setText(name);
                            setOnLongClickListener(shareHolder.chatAvatarOther, name, shareMessage.getFromUserId());
                        } else {
                            shareHolder.chatNameOther.setVisibility(View.GONE);
                        }

                        if("2".equals(shareMessage.getType())){
                            shareHolder.view1Other.setVisibility(View.VISIBLE);
                            shareHolder.view2Other.setVisibility(View.GONE);
                            shareHolder.view3Other .setVisibility(View.GONE);
                            shareHolder.listLineOther .setVisibility(View.VISIBLE);
                            shareHolder.typetextOther .setVisibility(View.VISIBLE);
                            shareHolder.headOther .setImageURI(shareMessage.getPic_url());
                            shareHolder.nameOther .setText(shareMessage.getTitle());
                            FrescoResizeUtil.loadPic(shareHolder.sexOther,shareMessage.getTag_url());
                            shareHolder.titleOther.setText(shareMessage.getDes());
                            shareHolder.typetextOther.setText(shareMessage.getType_text());
                        }
                        if("1".equals(shareMessage.getType())){
                            shareHolder.view1Other.setVisibility(View.GONE);
                            shareHolder.view2Other.setVisibility(View.VISIBLE);
                            shareHolder.view3Other .setVisibility(View.GONE);
                            shareHolder.listLineOther .setVisibility(View.GONE);
                            shareHolder.typetextOther .setVisibility(View.GONE);
                            shareHolder.title1Other.setText(shareMessage.getTitle());
                            shareHolder.des2Other.setText(shareMessage.getDes());
                            shareHolder.iconOther.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                        }
                        if("3".equals(shareMessage.getType())){
                            shareHolder.view1Other.setVisibility(View.GONE);
                            shareHolder.view2Other.setVisibility(View.GONE);
                            shareHolder.view3Other .setVisibility(View.VISIBLE);
                            shareHolder.listLineOther .setVisibility(View.VISIBLE);
                            shareHolder.typetextOther .setVisibility(View.VISIBLE);
                            shareHolder.picOther.loadView(shareMessage.getPic_url(),R.drawable.icon_default_link);
                            shareHolder.title2Other.setText(shareMessage.getTitle());
                            shareHolder.typetextOther .setText(shareMessage.getType_text());
                        }
                        // Tapping a card from the other side opens its link through UrlScheme.
                        shareHolder.chatllOther.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UrlScheme.toUrl(context,shareMessage.getLink());
                            }
                        });

                    }

                    shareHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                    shareHolder.chatAvatarOther.setTag(position);
                    shareHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                    // The share holder names its failed-send marker itemMsgState, not msgState.
                    setOnClickListener(shareHolder.itemMsgState, position, TYPE_RESEND);
                    break;

            case TYPE_REDPACKET:
                // Red-packet rows show the description, the type text and whether the packet has
                // been opened.
                final RedPacketHolder redPacketHolder = (RedPacketHolder) holder;
                final MagappRedPacketMessage redPacketMessage = (MagappRedPacketMessage) mList.get(position);
                showTime(redPacketMessage, redPacketHolder.chatTimeTv, position, redPacketHolder.chatTime);
                if (myUserId.equals(redPacketMessage.getFromUserId())) {
                    showView(redPacketHolder.chatRedPacketMeLl);
                    hideView(redPacketHolder.chatRedPacketOtherLl);
                    redPacketHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    redPacketHolder.chatRedPacketTitleMe.setText(redPacketMessage.getDes());

                    redPacketHolder.chatRedPacketTypeMe.setText(redPacketMessage.getTypeText());
                    redPacketHolder.itemMsgState.setVisibility(redPacketMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);

                    // A "hassee" extra of exactly "1" gives the opened look: the _f backgrounds
                    // and the hint "已领取" (claimed). Any other value, including a missing one,
                    // gives the _n backgrounds and "领取红包" (claim red packet).
                    if ("1".equals(redPacketMessage.getExtraValue("hassee"))) {
                        redPacketHolder.chatLlMe.setBackgroundResource(R.drawable.chat_round_red_packet_f);
                        redPacketHolder.ivChatRedMe.setBackgroundResource(R.drawable.pic_groupchat_redpacket_f);
                        redPacketHolder.tvChatRedHintMe.setText("已领取");
                    } else {
                        redPacketHolder.chatLlMe.setBackgroundResource(R.drawable.chat_round_red_packet_n);
                        redPacketHolder.ivChatRedMe.setBackgroundResource(R.drawable.pic_groupchat_redpacket_n);
                        redPacketHolder.tvChatRedHintMe.setText("领取红包");
                    }
                } else {
                    if(isGroup){
                        showView(redPacketHolder.chatOtherName);
                        redPacketHolder.chatOtherName.setText(name);
                        setOnLongClickListener(redPacketHolder.chatAvatarOther,name,redPacketMessage.getFromUserId());
                    }else {
                        hideView(redPacketHolder.chatOtherName);
                    }
                    showView(redPacketHolder.chatRedPacketOtherLl);
                    hideView(redPacketHolder.chatRedPacketMeLl);
                    redPacketHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                    redPacketHolder.chatRedPacketTitleOther.setText(redPacketMessage.getDes());
                    redPacketHolder.chatRedPacketTypeOther.setText(redPacketMessage.getTypeText());
                    if ("1".equals(redPacketMessage.getExtraValue("hassee"))) {
                        redPacketHolder.chatLlOther.setBackgroundResource(R.drawable.chat_round_red_packet_f);
                        redPacketHolder.ivChatRedOther.setBackgroundResource(R.drawable.pic_groupchat_redpacket_f);
                        redPacketHolder.tvChatRedHintOther.setText("已领取");
                    } else {
                        redPacketHolder.chatLlOther.setBackgroundResource(R.drawable.chat_round_red_packet_n);
                        redPacketHolder.ivChatRedOther.setBackgroundResource(R.drawable.pic_groupchat_redpacket_n);
                        redPacketHolder.tvChatRedHintOther.setText("领取红包");
                    }
                }
                // Both halves get redPackClick with the position, and the visible half is what
                // receives taps.
                redPacketHolder.chatRedPacketOtherLl.setOnClickListener(clickManager.redPackClick);
                redPacketHolder.chatRedPacketOtherLl.setTag(position);
                redPacketHolder.chatRedPacketMeLl.setOnClickListener(clickManager.redPackClick);
                redPacketHolder.chatRedPacketMeLl.setTag(position);
                setOnClickListener(redPacketHolder.itemMsgState, position, TYPE_RESEND);
                redPacketHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                redPacketHolder.chatAvatarOther.setTag(position);
                redPacketHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                break;
            case TYPE_TICKET:
                // Card rows show the card description and type text on the sender's side.
                final TicketHolder ticketHolder = (TicketHolder) holder;
                final MagappCardMessage ticketMessage = (MagappCardMessage) mList.get(position);
                showTime(ticketMessage, ticketHolder.chatTimeTv, position, ticketHolder.chatTime);
                if (myUserId.equals(ticketMessage.getFromUserId())) {
                    showView(ticketHolder.chatTicketMeLl);
                    hideView(ticketHolder.chatTicketOtherLl);
                    ticketHolder.chatTicketTitleMe.setText(ticketMessage.getDes());
                    ticketHolder.chatTicketTypeMe.setText(ticketMessage.getTypeText());
                    ticketHolder.chatAvatarMe.loadView(preference.getHead
                            (), R.drawable.default_user, true);
                    ticketHolder.itemMsgState.setVisibility(ticketMessage.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
                } else {
                    if(isGroup){
                        showView(ticketHolder.chatOtherName);
                        ticketHolder.chatOtherName.setText(name);
                        setOnLongClickListener(ticketHolder.chatAvatarOther,name,ticketMessage.getFromUserId());
                    }else {
                        hideView(ticketHolder.chatOtherName);
                    }
                    showView(ticketHolder.chatTicketOtherLl);
                    hideView(ticketHolder.chatTicketMeLl);
                    ticketHolder.chatTicketTypeOther.setText(ticketMessage.getTypeText());
                    ticketHolder.chatTicketTitleOther.setText(ticketMessage.getDes());
                    ticketHolder.chatAvatarOther.loadView(head
                            , R.drawable.default_user, true);
                }
                // Both bubbles use the shared cardClick with the position in the tag.
                ticketHolder.chatLlMe.setOnClickListener(clickManager.cardClick);
                ticketHolder.chatLlMe.setTag(position);
                ticketHolder.chatLlOther.setOnClickListener(clickManager.cardClick);
                ticketHolder.chatLlOther.setTag(position);
                ticketHolder.chatAvatarOther.setOnClickListener(clickManager.otherHeadClick);
                ticketHolder.chatAvatarOther.setTag(position);
                ticketHolder.chatAvatarMe.setOnClickListener(clickManager.myHeadClick);
                setOnClickListener(ticketHolder.itemMsgState, position, TYPE_RESEND);
                break;
            case TYPE_REDPACKET_NOTICE:
                // Red-packet notices show system text that is tappable through the shared tip
                // handler.
                RedPacketNoticeHolder redPacketNoticeHolder = (RedPacketNoticeHolder) holder;
                MagSystemMessage magSystemMessage = (MagSystemMessage) mList.get(position);
                redPacketNoticeHolder.chatRedPacketNoticeTv.setText(magSystemMessage.getText());
                redPacketNoticeHolder.chatRedPacketNoticeTv.setOnClickListener(clickManager.onTipClick);
                redPacketNoticeHolder.chatRedPacketNoticeTv.setTag(position);
                break;

                case TYPE_MEET_TIP:
                    // Meet-tip notices show fixed text: the 15-character prefix "你们互相喜欢了对方，查看ta的"
                    // in white, then the 4-character "交友主页".
                    NoticeHolder noticeHolder3 = (NoticeHolder) holder;
                    RecyclerView.LayoutParams pl2 = (RecyclerView.LayoutParams) noticeHolder3.itemView.getLayoutParams();
                    pl2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    pl2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    noticeHolder3.itemView.setLayoutParams(pl2);
                    // The prefix covers indices 0 to 15 and the link text 15 to 19, so both span
                    // ranges below are built from the string lengths.
                    SpannableString content = new SpannableString("你们互相喜欢了对方，查看ta的"+"交友主页" );
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.qq_color)),"你们互相喜欢了对方，查看ta的".length(),("你们互相喜欢了对方，查看ta的").length()+("交友主页").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)),0,("你们互相喜欢了对方，查看ta的").length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                noticeHolder3.noticeV.setText(content);
                noticeHolder3.noticeV.setTag(position);
                noticeHolder3.noticeV.setOnClickListener(clickManager.onTipClick);
            break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        final MagappMessage message = mList.get(position);
        int type = Type_unknown;
        if (message instanceof MagSystemMessage) {
            if (message.getMessageType() == Message.TRIBE_NOTICE) {
                return TYPE_ANNOUNCEMENT;
            } else if (message.getMessageType() == Message.CARD_RECEIVED) {
                // CARD_RECEIVED gives 13, which is then created and bound as TYPE_TICKET_TIPS.
                return TYPE_AUDIO_OTHER;
            } else if (message.getMessageType() == Message.REDPACK_RECEIVED) {
                return TYPE_REDPACKET_NOTICE;
            } else if (message.getMessageType() == Message.GROUP_USER_BLACK || message.getMessageType() == Message.GROUP_USER_Remove || message.getMessageType() == Message.USER_BLACK) {
                return TYPE_BLACK_NOTICE;
            } else if (message.getMessageType() == Message.MEET_TIP) {
                return TYPE_MEET_TIP;
            }
        } else {
            int bodyType = message.getBodyType();
            // The welcome body is tested before the switch and returns directly.
            if (bodyType == Message.BOSY_TYPE_WELCOME) {
                return Type_WELCOME;
            }
            switch (bodyType) {
                case Message.BODY_TYPE_TEXT:
                case Message.BODY_TYPE_AT:
                    type = TYPE_MSG;
                    break;
                case Message.BODY_TYPE_IMG:
                    type = TYPE_PIC;
                    break;
                case Message.BODY_TYPE_LOCATION:
                    type = TYPE_LOCATION;
                    break;
                case Message.BODY_TYPE_VOICE:
                    type = TYPE_AUDIO;
                    break;
                case Message.BODY_TYPE_VIDEO:
                    type = TYPE_VIDEO;
                    break;
                case Message.BODY_TYPE_RED_PACKET:
                    type = TYPE_REDPACKET;
                    break;
                case Message.BODY_TYPE_CARD:
                    type = TYPE_TICKET;
                    break;
                case Message.BODY_TYPE_SHARE:
                    type = Type_SHARE;
                    break;
                // A system body type on a message that is not a MagSystemMessage still maps to the
                // black-notice row.
                case Message.BODY_TYPE_SYSTEM:
                    type = TYPE_BLACK_NOTICE;
                    break;
                case Message.BODY_TYPE_GIFT:
                    type = TYPE_GIFT;
                    break;
                case Message.BODY_TYPE_MEET:
                    type = TYPE_MEET;
                    break;
            }
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // Counts every message, including Type_unknown rows, which still take a position with an
        // empty holder.
        return mList.size();
    }

    /**
     * Shows the time row for the first message, and for any later message whose timestamp is at
     * least 60000 away from the one before it. If a timestamp fails Long.parseLong, the exception
     * is caught and the row's visibility is left as it was.
     */
    private void showTime(MagappMessage message, TextView chatTimeTv, int position, LinearLayout chatTime) {
        final MagappMessage compareMessage = mList.get(position);
        if (chatTimeTv != null) {
            try {
                // Position 0 always shows its time, since it has no earlier message to compare
                // with.
                if (position == 0) {
                    chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(compareMessage.getTimeStamp())));
                    chatTime.setVisibility(View.VISIBLE);
                } else {
                    final MagappMessage lastMsg = mList.get(position - 1);
                    if (lastMsg != null) {
                        final long lastTimestamp = Long.parseLong(lastMsg.getTimeStamp());
                        if (!isCloseEnough(Long.parseLong(message.getTimeStamp()), lastTimestamp)) {
                            chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(message.getTimeStamp())));
                            chatTime.setVisibility(View.VISIBLE);
                        } else {
                            chatTime.setVisibility(View.GONE);
                        }
                    } else {
                        chatTimeTv.setText(TimeStampUtil.getTime(Long.parseLong(message.getTimeStamp())));
                        chatTime.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Sets a voice bubble to 60 + 3 × seconds dp wide, capped at 200dp, and 40dp tall. A 10 s clip
     * gives 90dp; 46 s gives 198dp; 47 s would give 201dp and is capped to 200dp.
     */
    private void setLayoutParams(RelativeLayout view, int length) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = DimenUtils.dip2px(context, 60 + 3 * length);
        params.width = width > DimenUtils.dip2px(context, 200) ? DimenUtils.dip2px(context, 200) : width;
        params.height = DimenUtils.dip2px(context, 40);
        view.setLayoutParams(params);
    }

    /**
     * Attaches a click handler only if an OnItemClickListener is already set. The position is
     * captured now, so the report names the row as it was when bound.
     */
    private void setOnClickListener(View view, final int position, final int type) {
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, null, null, position, type);
                }
            });
        }
    }

    /**
     * Attaches a long-press handler only if a HeadLongClickListener is set. Returning true
     * consumes the press, so no click follows it.
     */
    private void setOnLongClickListener(View view, final String name, final String id) {
        if (headLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    headLongClickListener.onLongClick(name, id);
                   return true;
                }
            });
        }
    }

    /**
     * Must be called before rows are bound, or their failed-send markers get no handler until they
     * are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Sets the view to VISIBLE.
     */
    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the view to GONE, so the view also gives up its layout space.
     */
    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Compares the absolute difference with 60000. Timestamps of 1000 and 60999 differ by 59999
     * and count as close; 1000 and 61000 differ by exactly 60000 and do not.
     */
    private boolean isCloseEnough(long timeInterval, long lastTimeInterval) {
        long interval = timeInterval - lastTimeInterval;
        return (interval < 0 ? -interval : interval) < 60 * 1000;
    }

    /**
     * Holder for text and welcome rows. ButterKnife fills each annotated field from item_chat_msg,
     * so every id listed here must exist in that layout or binding fails.
     */
    class MsgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_msg_me_ll)
        LinearLayout chatMsgMeLl;
        @BindView(R.id.chat_msg_other_ll)
        LinearLayout chatMsgOtherLl;
        @BindView(R.id.chat_tv_me)
        TextView chatTvMe;
        @BindView(R.id.chat_tv_other)
        TextView chatTvOther;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;


        MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared holder for the notice types, bound over the red-packet notice layout; noticeV carries
     * the text.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_red_packet_notice_tv)
        TextView noticeV;
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;

        NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder with no bound views, used for announcements and for any unknown or unmatched type.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for image rows, with separate bubbles, images and avatars for each side.
     */
    class PicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_pic_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.chat_pic_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_pic_me)
        FrescoImageView chatPicMe;
        @BindView(R.id.chat_pic_other)
        FrescoImageView chatPicOther;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;


        PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for video rows. Its fields named Pic are bound to the chat_video ids, which lets the
     * bind code mirror the image rows.
     */
    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_video_me_ll)
        LinearLayout chatPicMeLl;
        @BindView(R.id.chat_video_other_ll)
        LinearLayout chatPicOtherLl;
        @BindView(R.id.chat_video_me)
        FrescoImageView chatPicMe;
        @BindView(R.id.chat_video_other)
        FrescoImageView chatPicOther;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;


        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for location rows, with a tappable wrapper, a map picture, a title and a detail line
     * for each side.
     */
    class LocationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_location_me_ll)
        LinearLayout chatLocationMeLl;
        @BindView(R.id.chat_location_other_ll)
        LinearLayout chatLocationOtherLl;
        @BindView(R.id.chat_map_me)
        FrescoImageView chatMapMe;
        @BindView(R.id.chat_map_other)
        FrescoImageView chatMapOther;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.chat_map_location_me)
        TextView chatMapLocationMe;
        @BindView(R.id.chat_map_location_title_me)
        TextView chatMapTitleMe;
        @BindView(R.id.chat_map_location_other)
        TextView chatMapLocationOther;
        @BindView(R.id.chat_map_location_title_other)
        TextView chatMapTitleOther;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;

        LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for share cards with all three styles on both sides. The constructor hides every
     * style and sizes the wide pictures once.
     */
    class ShareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_ll_other)
        View chatllOther;
        @BindView(R.id.chat_ll_other_me)
        LinearLayout chatllOtherMe;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_share_other_ll)
        LinearLayout chatShareOther;
        @BindView(R.id.chat_share_me)
        LinearLayout chatShareMe;
        @BindView(R.id.chat_name_other)
        TextView chatNameOther;

        @BindView(R.id.icon_me)
        FrescoImageView iconMe;
        @BindView(R.id.title1_me)
        TextView title1Me;
        @BindView(R.id.des2_me)
        TextView des2Me;
        @BindView(R.id.view2_me)
        LinearLayout view2Me;

        @BindView(R.id.head_me)
        FrescoImageView headMe;
        @BindView(R.id.sex_me)
        FrescoImageView sexMe;
        @BindView(R.id.name_me)
        TextView nameMe;
        @BindView(R.id.title_me)
        TextView titleMe;
        @BindView(R.id.view1_me)
        LinearLayout view1Me;

        @BindView(R.id.pic_me)
        FrescoImageView picMe;
        @BindView(R.id.title2_me)
        TextView title2Me;
        @BindView(R.id.view3_me)
        LinearLayout view3Me;

        @BindView(R.id.list_line_me)
        View listLineMe;
        @BindView(R.id.type_text_me)
        TextView typeTextMe;


        @BindView(R.id.icon_other)
        FrescoImageView iconOther;
        @BindView(R.id.title1_other)
        TextView title1Other;
        @BindView(R.id.des2_other)
        TextView des2Other;
        @BindView(R.id.view2_other)
        LinearLayout view2Other;

        @BindView(R.id.head_other)
        FrescoImageView headOther;
        @BindView(R.id.name_other)
        TextView nameOther;

        @BindView(R.id.sex_other)
        FrescoImageView sexOther;
        @BindView(R.id.title_other)
        TextView titleOther;
        @BindView(R.id.view1_other)
        LinearLayout view1Other;

        @BindView(R.id.pic_other)
        FrescoImageView picOther;
        @BindView(R.id.title2_other)
        TextView title2Other;
        @BindView(R.id.view3_other)
        LinearLayout view3Other;

        @BindView(R.id.list_line_other)
        View listLineOther;
        @BindView(R.id.type_text_other)
        TextView typetextOther;



        ShareHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
          // All six style blocks, the dividers and the type labels start hidden, and bind shows
          // only the one the share type picks.
          List< LinearLayout> list =new ArrayList<>();
            list.add(view1Other);
            list.add(view2Other);
            list.add(view3Other);
            list.add(view1Me);
            list.add(view2Me);
            list.add(view3Me);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setVisibility(View.GONE);
            }
            listLineOther.setVisibility(View.GONE);
            typetextOther.setVisibility(View.GONE);
            listLineMe.setVisibility(View.GONE);
            typeTextMe.setVisibility(View.GONE);

            // The wide picture is the display width minus 100dp, with half that as its height. On
            // a 1080-pixel screen where 100dp is 300 pixels this gives 780×390, set both on the
            // layout params and on the image view itself.
            int widthp = IUtil.getDisplayWidth()-IUtil.dip2px(context, 100);
            ViewGroup.LayoutParams vl = picOther.getLayoutParams();
            vl.width = widthp;
            vl.height = widthp/2;
            picOther.setLayoutParams(vl);
            picOther.setWidthAndHeight(widthp,widthp/2);
            ViewGroup.LayoutParams vm = picMe.getLayoutParams();
            vm.width = widthp;
            vm.height = widthp/2;
            picMe.setLayoutParams(vm);
            picMe.setWidthAndHeight(widthp,widthp/2);
        }
    }




    /**
     * Holder for red-packet rows, including the icon and hint that change once the packet is
     * opened.
     */
    class RedPacketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_red_packet_other_ll)
        LinearLayout chatRedPacketOtherLl;
        @BindView(R.id.chat_red_packet_me_ll)
        LinearLayout chatRedPacketMeLl;
        @BindView(R.id.chat_red_packet_title_me)
        TextView chatRedPacketTitleMe;
        @BindView(R.id.chat_red_packet_type_me)
        TextView chatRedPacketTypeMe;
        @BindView(R.id.chat_red_packet_title_other)
        TextView chatRedPacketTitleOther;
        @BindView(R.id.chat_red_packet_type_other)
        TextView chatRedPacketTypeOther;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;
        @BindView(R.id.iv_chat_red_me)
        ImageView ivChatRedMe;
        @BindView(R.id.tv_chat_red_hint_me)
        TextView tvChatRedHintMe;
        @BindView(R.id.iv_chat_red_other)
        ImageView ivChatRedOther;
        @BindView(R.id.tv_chat_red_hint_other)
        TextView tvChatRedHintOther;

        RedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for card rows, with a title and a type line on each side.
     */
    class TicketHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_state)
        ImageView itemMsgState;
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_ll_other)
        LinearLayout chatLlOther;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_ll_me)
        LinearLayout chatLlMe;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_ticket_me_ll)
        LinearLayout chatTicketMeLl;
        @BindView(R.id.chat_ticket_other_ll)
        LinearLayout chatTicketOtherLl;
        @BindView(R.id.chat_ticket_title_me)
        TextView chatTicketTitleMe;
        @BindView(R.id.chat_ticket_type_me)
        TextView chatTicketTypeMe;
        @BindView(R.id.chat_ticket_title_other)
        TextView chatTicketTitleOther;
        @BindView(R.id.chat_ticket_type_other)
        TextView chatTicketTypeOther;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;


        TicketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for red-packet notices. It uses the same layout and text id as NoticeHolder but is a
     * separate class, because bind casts by type.
     */
    class RedPacketNoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_red_packet_notice_tv)
        TextView chatRedPacketNoticeTv;
        @BindView(R.id.chat_red_packet)
        LinearLayout chatRedPacket;

        RedPacketNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for voice rows. Both play icons must use an AnimationDrawable, since bind casts their
     * drawables.
     */
    class AudioHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_audio_me_ll)
        LinearLayout chatAudioMeLl;
        @BindView(R.id.chat_audio_other_ll)
        LinearLayout chatAudioOtherLl;
        @BindView(R.id.chat_voice_me)
        RelativeLayout chatVoiceMe;
        @BindView(R.id.chat_voice_length_me)
        TextView chatVoiceLengthMe;
        @BindView(R.id.chat_voice_play_me_ani)
        ImageView chatVoicePlayMeAni;
        @BindView(R.id.chat_voice_other)
        RelativeLayout chatVoiceOther;
        @BindView(R.id.chat_voice_progress_other)
        ProgressBar chatVoiceProgressOther;
        @BindView(R.id.chat_voice_length_other)
        TextView chatVoiceLengthOther;
        @BindView(R.id.chat_voice_play_other_ani)
        ImageView chatVoicePlayOtherAni;
        @BindView(R.id.chat_voice_circle)
        View chatVoiceCircle;
        @BindView(R.id.item_msg_state)
        ImageView msgState;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;

        AudioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for gift rows. The layout has no sender-name view, so gift rows show no name in
     * groups.
     */
    class GiftHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.chat_avatar_me)
        FrescoImageView chatAvatarMe;
        @BindView(R.id.chat_msg_me_ll)
        LinearLayout chatMsgMeLl;
        @BindView(R.id.chat_msg_other_ll)
        LinearLayout chatMsgOtherLl;
        @BindView(R.id.gift_me)
        View giftMeV;
        @BindView(R.id.gift_me_des)
        TextView giftMeDesV;
        @BindView(R.id.git_me_pic)
        FrescoImageView gitMePicV;
        @BindView(R.id.gift_me_tips)
        TextView giftMeTipV;
        @BindView(R.id.item_msg_state)
        ImageView msgState;

        @BindView(R.id.gift_other)
        View giftOtherV;
        @BindView(R.id.gift_other_des)
        TextView giftOtherDesV;
        @BindView(R.id.git_other_pic)
        FrescoImageView gitOhterPicV;
        @BindView(R.id.gift_other_tips)
        TextView giftOtherTipV;


        GiftHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for meet cards. The constructor sizes the card from the screen width.
     */
    class MeetHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.chat_time_tv)
        TextView chatTimeTv;
        @BindView(R.id.chat_time)
        LinearLayout chatTime;
        @BindView(R.id.chat_avatar_other)
        FrescoImageView chatAvatarOther;
        @BindView(R.id.pic)
        FrescoImageView picV;
        @BindView(R.id.name_age)
        TextView nameAgeV;
        @BindView(R.id.other_info)
        TextView otherInfoV;
        @BindView(R.id.item_chat_meet_layout)
        ViewGroup layoutV;
        @BindView(R.id.chat_other_name)
        TextView chatOtherName;

        MeetHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card is 154/320 of the display width with a 154:208 width-to-height ratio. A
            // 1080-pixel screen gives 1080·154/320 = 519 after integer division, and a height of
            // 519·208/154 = 700.
            int width = IUtil.getDisplayWidth() * 154/320;
            int height = width * 208/154;
            ViewGroup.LayoutParams lp = layoutV.getLayoutParams();
            lp.width = width;
            lp.height =  height;
            layoutV.setLayoutParams(lp);
        }
    }



}
