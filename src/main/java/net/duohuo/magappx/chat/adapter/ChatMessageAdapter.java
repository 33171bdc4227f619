/*
 * Feeds a RecyclerView with chat messages, picking one of eight row kinds for each message.
 * getItemViewType picks the kind from the message's type code and class, and onCreateViewHolder
 * inflates the matching layout into a holder of that kind. onBindViewHolder then fills the holder
 * from the message, showing either the user's half of the row or the other half. The list passed
 * in is the one the adapter reads and returns, so the caller's later changes to it appear once the
 * caller notifies the adapter.
 */
package net.duohuo.magappx.chat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;

import butterknife.ButterKnife;

import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.message.model.MagImageMessage;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappLocationMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappTextMessage;
import net.duohuo.magappx.chat.util.TimeStampUtil;

/**
 * Rows of a chat message list: text, picture, location, red packet and card messages on the
 * user's side or the other side, and the notices of received red packets and cards and of the
 * other system events.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder, where any
     * code not listed falls back to the text row.
     */
    static final int TYPE_MSG = 0;
    static final int TYPE_PIC = 1;
    static final int TYPE_LOCATION = 2;
    static final int TYPE_RED_PACKET = 3;
    static final int TYPE_TICKET = 4;
    static final int TYPE_RED_PACKET_NOTICE = 5;
    static final int TYPE_TICKET_NOTICE = 6;
    static final int TYPE_NOTICE = 7;

    /**
     * The caller's own list, stored without copying; getItemCount, getItemViewType and
     * onBindViewHolder all read it by position.
     */
    List<MagappMessage> list;

    public ChatMessageAdapter(List<MagappMessage> list) {
        this.list = list;
    }

    public List<MagappMessage> getMessageList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes for received notices are checked before any class, so a received red packet
        // or card becomes a one-line notice whatever its class; for example, a MagImageMessage
        // typed REDPACK_RECEIVED gets TYPE_RED_PACKET_NOTICE, not TYPE_PIC. After that the class
        // decides, and any other message, text included, becomes TYPE_MSG.
        MagappMessage message = list.get(position);
        if (message.getMessageType() == Message.REDPACK_RECEIVED) {
            return TYPE_RED_PACKET_NOTICE;
        } else if (message.getMessageType() == Message.CARD_RECEIVED) {
            return TYPE_TICKET_NOTICE;
        } else if (message instanceof MagSystemMessage) {
            return TYPE_NOTICE;
        } else if (message instanceof MagImageMessage) {
            return TYPE_PIC;
        } else if (message instanceof MagappLocationMessage) {
            return TYPE_LOCATION;
        } else if (message instanceof MagappRedPacketMessage) {
            return TYPE_RED_PACKET;
        } else if (message instanceof MagappCardMessage) {
            return TYPE_TICKET;
        }
        return TYPE_MSG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case inflates its layout without attaching it to parent, because RecyclerView adds
        // the row itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_PIC:
                return new PicHolder(inflater.inflate(R.layout.item_chat_pic, parent, false));
            case TYPE_LOCATION:
                return new LocationHolder(inflater.inflate(R.layout.item_chat_location, parent, false));
            case TYPE_RED_PACKET:
                return new RedPacketHolder(inflater.inflate(R.layout.item_chat_redpacket, parent, false));
            case TYPE_TICKET:
                return new TicketHolder(inflater.inflate(R.layout.item_chat_ticket, parent, false));
            case TYPE_RED_PACKET_NOTICE:
                return new RedPacketNoticeHolder(inflater.inflate(R.layout.item_chat_red_packet_notice, parent, false));
            case TYPE_TICKET_NOTICE:
                // Card notices inflate the same layout as red packet notices but are held by
                // TickNoticeHolder.
                return new TickNoticeHolder(inflater.inflate(R.layout.item_chat_red_packet_notice, parent, false));
            case TYPE_NOTICE:
                return new NoticeHolder(inflater.inflate(R.layout.item_chat_notice, parent, false));
            default:
                // Covers TYPE_MSG and any code not handled above.
                return new MsgHolder(inflater.inflate(R.layout.item_chat_msg, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MagappMessage message = list.get(position);
        // A row is the user's own only when the chat core has a user id equal to the sender's;
        // with no user id, every row shows on the other side.
        boolean me = MagappChatCore.getInstance().getUserid() != null && MagappChatCore.getInstance().getUserid().equals(message.getFromUserId());
        // Fallback text from the content's text key, or empty when there is no content; the text
        // row uses it for non-text messages, and all three notice rows use it.
        String text = String.valueOf(message.getContent() == null ? "" : message.getContent().getString("text"));
        // Time stamp of the message bean, turned into display text by TimeStampUtil.
        String time = TimeStampUtil.getTime(message.getMessageBean().getTimeStamp());
        // Each holder class is created only for the view type whose class checks in
        // getItemViewType admit its message class, and RecyclerView binds a holder only to
        // positions of that type, so the casts below hold.
        if (holder instanceof MsgHolder) {
            MsgHolder h = (MsgHolder) holder;
            // A MagappTextMessage shows its own text; any other message that fell back to a text
            // row shows the fallback text.
            h.chatTimeTv.setText(time);
            // Both halves are set on every bind because holders are recycled and would otherwise
            // keep the visibility left by the last row they showed.
            side(me, h.chatLlMe, h.chatLlOther);
            (me ? h.chatTvMe : h.chatTvOther).setText(message instanceof MagappTextMessage ? ((MagappTextMessage) message).getText() : text);
            // The failure mark shows only for SEND_FAIL and is hidden for every other state, for
            // the same recycling reason.
            h.msgState.setVisibility(message.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
        } else if (holder instanceof PicHolder) {
            PicHolder h = (PicHolder) holder;
            MagImageMessage image = (MagImageMessage) message;
            h.chatTimeTv.setText(time);
            side(me, h.chatPicMeLl, h.chatPicOtherLl);
            String url = image.getRemotePicPath() != null && image.getRemotePicPath().length() > 0 ? image.getRemotePicPath() : "file://" + image.getLocalPicPath();
            (me ? h.chatPicMe : h.chatPicOther).setImageURI(url);
            h.msgState.setVisibility(message.getMsgState() == Message.SEND_FAIL ? View.VISIBLE : View.GONE);
        } else if (holder instanceof LocationHolder) {
            LocationHolder h = (LocationHolder) holder;
            MagappLocationMessage location = (MagappLocationMessage) message;
            h.chatTimeTv.setText(time);
            // Location name and detail address go only on the visible half.
            side(me, h.chatLocationMeLl, h.chatLocationOtherLl);
            (me ? h.chatMapTitleMe : h.chatMapTitleOther).setText(location.getLocationName());
            (me ? h.chatMapLocationMe : h.chatMapLocationOther).setText(location.getDetailAddress());
        } else if (holder instanceof RedPacketHolder) {
            RedPacketHolder h = (RedPacketHolder) holder;
            MagappRedPacketMessage packet = (MagappRedPacketMessage) message;
            h.chatTimeTv.setText(time);
            // Red packet and card rows put the message's description and type text on whichever
            // half is visible.
            side(me, h.chatLlMe, h.chatLlOther);
            (me ? h.chatRedPacketTitleMe : h.chatRedPacketTitleOther).setText(packet.getDes());
            (me ? h.chatRedPacketTypeMe : h.chatRedPacketTypeOther).setText(packet.getTypeText());
        } else if (holder instanceof TicketHolder) {
            TicketHolder h = (TicketHolder) holder;
            MagappCardMessage card = (MagappCardMessage) message;
            h.chatTimeTv.setText(time);
            side(me, h.chatLlMe, h.chatLlOther);
            (me ? h.chatTicketTitleMe : h.chatTicketTitleOther).setText(card.getDes());
            (me ? h.chatTicketTypeMe : h.chatTicketTypeOther).setText(card.getTypeText());
        } else if (holder instanceof RedPacketNoticeHolder) {
            ((RedPacketNoticeHolder) holder).chatRedPacketNoticeTv.setText(text);
        } else if (holder instanceof TickNoticeHolder) {
            ((TickNoticeHolder) holder).chatTicketNoticeTv.setText(text);
        } else if (holder instanceof NoticeHolder) {
            ((NoticeHolder) holder).chatNoticeTv.setText(text);
        }
    }

    /** Shows the user's side of a row or the other side. */
    static void side(boolean me, View meView, View otherView) {
        // Exactly one of the two halves is visible after each call; with me false, meView is
        // hidden and otherView shown.
        meView.setVisibility(me ? View.VISIBLE : View.GONE);
        otherView.setVisibility(me ? View.GONE : View.VISIBLE);
    }

    /**
     * Views of a location row. The bind uses the two half layouts, each half's title and address,
     * and the time text.
     */
    static class LocationHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView chatMapOther;
        TextView chatMapLocationOther;
        LinearLayout chatLlOther;
        SimpleDraweeView chatAvatarMe;
        SimpleDraweeView chatAvatarOther;
        SimpleDraweeView chatMapMe;
        TextView chatMapLocationMe;
        LinearLayout chatLlMe;
        LinearLayout chatLocationMeLl;
        LinearLayout chatLocationOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatMapTitleMe;
        TextView chatMapTitleOther;
        TextView chatOtherName;

        LocationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a text row. The bind uses chatLlMe and chatLlOther for the halves, chatTvMe or
     * chatTvOther for the text, chatTimeTv and msgState.
     */
    static class MsgHolder extends RecyclerView.ViewHolder {
        TextView chatTvOther;
        LinearLayout chatLlOther;
        TextView chatTvMe;
        LinearLayout chatLlMe;
        SimpleDraweeView chatAvatarOther;
        SimpleDraweeView chatAvatarMe;
        LinearLayout chatMsgMeLl;
        LinearLayout chatMsgOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatOtherName;

        MsgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a system notice row, which has no halves and no time; only chatNoticeTv is written.
     */
    static class NoticeHolder extends RecyclerView.ViewHolder {
        TextView chatNoticeTv;
        LinearLayout chatNotice;

        NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a picture row. The bind switches chatPicMeLl and chatPicOtherLl and loads the
     * picture URI into chatPicMe or chatPicOther.
     */
    static class PicHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView chatAvatarOther;
        SimpleDraweeView chatAvatarMe;
        SimpleDraweeView chatPicOther;
        SimpleDraweeView chatPicMe;
        LinearLayout chatPicMeLl;
        LinearLayout chatPicOtherLl;
        LinearLayout chatTime;
        TextView chatTimeTv;
        ImageView msgState;
        TextView chatOtherName;

        PicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a red packet row. The bind writes the title and type text on the visible half and
     * sets the time.
     */
    static class RedPacketHolder extends RecyclerView.ViewHolder {
        TextView chatTimeTv;
        LinearLayout chatTime;
        SimpleDraweeView chatAvatarOther;
        TextView chatOtherName;
        TextView chatRedPacketTitleOther;
        TextView chatRedPacketTypeOther;
        LinearLayout chatLlOther;
        LinearLayout chatRedPacketOtherLl;
        TextView chatRedPacketTitleMe;
        TextView chatRedPacketTypeMe;
        LinearLayout chatLlMe;
        SimpleDraweeView chatAvatarMe;
        LinearLayout chatRedPacketMeLl;
        ImageView itemMsgState;

        RedPacketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a received red packet notice; only chatRedPacketNoticeTv is written, with the
     * fallback text.
     */
    static class RedPacketNoticeHolder extends RecyclerView.ViewHolder {
        TextView chatRedPacketNoticeTv;
        LinearLayout chatRedPacket;

        RedPacketNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a received card notice, inflated from the red packet notice layout; only
     * chatTicketNoticeTv is written.
     */
    static class TickNoticeHolder extends RecyclerView.ViewHolder {
        TextView chatTicketNoticeTv;
        LinearLayout chatTicket;

        TickNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a card row, laid out like the red packet row. The bind writes the title and type
     * text on the visible half.
     */
    static class TicketHolder extends RecyclerView.ViewHolder {
        TextView chatTimeTv;
        LinearLayout chatTime;
        SimpleDraweeView chatAvatarOther;
        TextView chatOtherName;
        TextView chatTicketTitleOther;
        TextView chatTicketTypeOther;
        LinearLayout chatLlOther;
        LinearLayout chatTicketOtherLl;
        ImageView itemMsgState;
        TextView chatTicketTitleMe;
        TextView chatTicketTypeMe;
        LinearLayout chatLlMe;
        SimpleDraweeView chatAvatarMe;
        LinearLayout chatTicketMeLl;

        TicketHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
