/*
 * Runs the chat screen for one conversation held by the chat core's conversation service, creating
 * it there if it does not exist. Each send action reads and clears the input box, builds a message
 * with the conversation's message creator and hands it to the conversation with no callback. The
 * conversation's message listener tells the screen that its list changed, and the screen then
 * refreshes the adapter on the UI thread. The adapter reads the conversation's list again on every
 * call. Pictures and videos come back from picker activities through onActivityResult and are
 * measured before they are sent. The listener is set in onCreate and cleared in onDestroy.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import net.duohuo.core.fresco.FrescoImageView;

import com.alibaba.fastjson.JSONArray;

import butterknife.ButterKnife;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.Message;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.message.model.MagSystemMessage;
import net.duohuo.magapp.chat.message.model.MagappCardMessage;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magapp.chat.message.model.MagappRedPacketMessage;
import net.duohuo.magapp.chat.message.model.MagappShareMessage;
import net.duohuo.magapp.chat.view.MagChatListView;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;

/**
 * The socket chat of one conversation of the conversation store (extras convsersationid and
 * conversationtype, "1" a user and "2" a group): text, @all, link shares, pictures and videos go
 * out through the conversation, the list shows what it holds.
 */
public class MagSocketChatActivity extends MagBaseActivity {

    /**
     * Request codes that tell onActivityResult which picker is answering.
     */
    private static final int PICK_PIC = 1;
    private static final int PICK_VIDEO = 2;

    String convsersationid;
    String conversationtype;
    EditText etInputV;
    MagChatListView listV;

    MagappChatConversation conversation;
    MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mag_socket_chat);
        // Only the value "2" opens a group conversation; any other value, including null, opens a
        // one-to-one conversation. The conversation must exist before the listener is set and
        // messages are loaded below.
        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(convsersationid, "2".equals(conversationtype) ? Conversation.GROUP : Conversation.P2P);
        listV.setAdapter(adapter);
        // The listener may be called off the main thread, and the adapter may only be notified on
        // the UI thread, so the refresh is posted with runOnUiThread.
        conversation.setOnMessageListener(new MagappChatConversation.OnMessageListener() {
            @Override
            public void onMessageChange() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        // Asks for 20 messages with no callback, so this screen sees the loaded messages only
        // through the listener above. All messages are then marked read on opening.
        conversation.loadMessage(20, null);
        conversation.remarkAllRead();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen's listener from the conversation, so it no longer posts refreshes to
        // a destroyed activity.
        conversation.clearOnMessageListener();
    }

    /**
     * Reads the text and empties the box in one step, so each send action uses a typed text once.
     * Blank input is then skipped by the callers.
     */
    String input() {
        String text = etInputV.getText().toString();
        etInputV.setText("");
        return text;
    }

    void sendMessage() {
        String text = input();
        if (!TextUtils.isEmpty(text)) {
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), null);
        }
    }

    /** Sends the text as a message to everyone of the group. */
    void onAtMessage() {
        String text = input();
        if (!TextUtils.isEmpty(text)) {
            // Uses the at-message flag with an empty list of user ids, and the same text as the
            // other send paths.
            conversation.sendMessage(conversation.getMessageCreater().createAtMessage(text, true, new ArrayList<String>()), null);
        }
    }

    /** Sends the link typed in as a share. */
    void shareClick() {
        String link = input();
        if (!TextUtils.isEmpty(link)) {
            // The typed link is passed twice, together with the "link" type and the label "链接";
            // the other fields are left blank.
            conversation.sendMessage(conversation.getMessageCreater().createShareMessage("link", link, "", "", "", "链接", link), null);
        }
    }

    void onNotify() {
        // Clears every message of the conversation, not only those on screen.
        conversation.clearAllMessage();
    }

    void onrefreshOk() {
        // Loads 20 more messages through the conversation. As with the first load, no callback is
        // passed.
        conversation.loadMoreMessage(20, null);
    }

    void onImage() {
        Intent intent = new Intent(this, PicPickAlbumActivity.class);
        // Asks the picker for a single picture. The picker answers with a JSON array of paths
        // under "result", and only its first entry is used.
        intent.putExtra("single", true);
        startActivityForResult(intent, PICK_PIC);
    }

    void onVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty reply sends nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_PIC) {
            JSONArray result = JSONArray.parseArray(data.getStringExtra("result"));
            if (result != null && result.size() > 0) {
                // inJustDecodeBounds reads only the picture's size and not its pixels, so large
                // pictures are measured cheaply. If the file cannot be decoded, outWidth and
                // outHeight are -1, and those values are sent with the message.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(result.getString(0), options);
                conversation.sendMessage(conversation.getMessageCreater().createImageMessage(new File(result.getString(0)), options.outWidth, options.outHeight), null);
            }
        } else if (requestCode == PICK_VIDEO && data.getData() != null) {
            sendVideo(data.getData());
        }
    }

    /** Sends a picked video with a frame of it as its picture. */
    void sendVideo(Uri uri) {
        String path = null;
        // Turns the content URI from the video picker into a file path through the DATA column.
        // With no cursor or no row, path stays null and nothing is sent.
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        if (path == null) {
            return;
        }
        // The thumbnail may be null. In that case an empty JPEG file is still written, and the
        // message carries a picture size of 0 by 0.
        Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
        // The timestamp in the name gives each send its own thumbnail file in the app cache.
        File thumbFile = new File(getCacheDir(), "video_" + System.currentTimeMillis() + ".jpg");
        int duration = 0;
        try {
            FileOutputStream out = new FileOutputStream(thumbFile);
            if (thumb != null) {
                thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            out.close();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // The duration metadata is in milliseconds and becomes whole seconds by integer
            // division, for example 65432 ms gives 65. Missing metadata makes parseInt throw, and
            // any exception in this block ends the send quietly.
            duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
            retriever.release();
        } catch (Exception e) {
            return;
        }
        File video = new File(path);
        // Sends the file size in bytes as an int, with the thumbnail's pixel size, or 0 by 0 when
        // there is no thumbnail.
        conversation.sendMessage(conversation.getMessageCreater().createVideoMessage(video, thumbFile, duration, (int) video.length(),
                thumb == null ? 0 : thumb.getWidth(), thumb == null ? 0 : thumb.getHeight()), null);
    }

    /**
     * Keeps no copy of the messages: every call asks the conversation again, so a change is shown
     * on the next notifyDataSetChanged. Before the conversation exists, it shows an empty list.
     */
    class MessageAdapter extends BaseAdapter {

        List<MagappMessage> list() {
            return conversation == null ? new ArrayList<MagappMessage>() : conversation.getMessageList();
        }

        @Override
        public int getCount() {
            return list().size();
        }

        @Override
        public Object getItem(int position) {
            return list().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must stay above the largest value returned by getItemViewType (0 to 4). Adding a
            // view type means raising this number.
            return 5;
        }

        @Override
        public int getItemViewType(int position) {
            // The checks run in order, so a red packet message is type 1 even if its message type
            // is REDPACK_RECEIVED. Anything not matched, system messages included, is a plain text
            // row.
            MagappMessage message = list().get(position);
            if (message instanceof MagappRedPacketMessage) {
                return 1;
            } else if (message.getMessageType() == Message.REDPACK_RECEIVED) {
                return 2;
            } else if (message instanceof MagappShareMessage) {
                return 3;
            } else if (message instanceof MagappCardMessage) {
                return 4;
            }
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MagappMessage message = list().get(position);
            // Compares the core's user id with the sender. If there is no current user id, every
            // message is drawn as another member's.
            boolean me = MagappChatCore.getInstance().getUserid() != null && MagappChatCore.getInstance().getUserid().equals(message.getFromUserId());
            LayoutInflater inflater = LayoutInflater.from(MagSocketChatActivity.this);
            // Each row shows the "text" entry of the message content, or an empty string when the
            // content is null.
            String text = message.getContent() == null ? "" : message.getContent().getString("text");
            switch (getItemViewType(position)) {
                case 1: {
                    View view = convertView != null ? convertView : inflater.inflate(R.layout.item_chat_redpacket, parent, false);
                    // ListView passes back only rows of the same view type, so a recycled view
                    // already holds the holder of this case, and a new holder is made only for a
                    // freshly inflated view.
                    RedPacketHolder h = convertView != null ? (RedPacketHolder) view.getTag() : new RedPacketHolder(view);
                    view.setTag(h);
                    MagappRedPacketMessage packet = (MagappRedPacketMessage) message;
                    // The layout holds both a mine and a theirs block, and only one of them is
                    // shown. The title and type then go into the visible block.
                    h.chatLlMe.setVisibility(me ? View.VISIBLE : View.GONE);
                    h.chatLlOther.setVisibility(me ? View.GONE : View.VISIBLE);
                    (me ? h.chatRedPacketTitleMe : h.chatRedPacketTitleOther).setText(packet.getDes());
                    (me ? h.chatRedPacketTypeMe : h.chatRedPacketTypeOther).setText(packet.getTypeText());
                    return view;
                }
                case 2: {
                    View view = convertView != null ? convertView : inflater.inflate(R.layout.item_chat_red_packet_notice, parent, false);
                    RedPacketNoticeHolder h = convertView != null ? (RedPacketNoticeHolder) view.getTag() : new RedPacketNoticeHolder(view);
                    view.setTag(h);
                    h.chatRedPacketNoticeTv.setText(text);
                    return view;
                }
                case 3: {
                    View view = convertView != null ? convertView : inflater.inflate(R.layout.item_chat_share, parent, false);
                    ShareHolder h = convertView != null ? (ShareHolder) view.getTag() : new ShareHolder(view);
                    view.setTag(h);
                    MagappShareMessage share = (MagappShareMessage) message;
                    h.chatShareMe.setVisibility(me ? View.VISIBLE : View.GONE);
                    h.chatShareOther.setVisibility(me ? View.GONE : View.VISIBLE);
                    (me ? h.titleMe : h.titleOther).setText(share.getTitle());
                    (me ? h.typeTextMe : h.typetextOther).setText(share.getType_text());
                    return view;
                }
                case 4: {
                    View view = convertView != null ? convertView : inflater.inflate(R.layout.item_chat_ticket, parent, false);
                    TicketHolder h = convertView != null ? (TicketHolder) view.getTag() : new TicketHolder(view);
                    view.setTag(h);
                    MagappCardMessage card = (MagappCardMessage) message;
                    h.chatLlMe.setVisibility(me ? View.VISIBLE : View.GONE);
                    h.chatLlOther.setVisibility(me ? View.GONE : View.VISIBLE);
                    (me ? h.chatTicketTitleMe : h.chatTicketTitleOther).setText(card.getDes());
                    (me ? h.chatTicketTypeMe : h.chatTicketTypeOther).setText(card.getTypeText());
                    return view;
                }
                default: {
                    // Plain rows are code-made TextViews, with no layout or holder. Any TextView
                    // passed back is reused.
                    TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(MagSocketChatActivity.this);
                    String state = message.getMsgState() == Message.SEND_FAIL ? " (!)" : "";
                    // Other members' rows start with the sender id, your own with "我: ", and
                    // system messages with nothing. For example, a failed "hi" from user 42 reads
                    // "42: hi (!)".
                    view.setText((message instanceof MagSystemMessage ? "" : (me ? "我: " : message.getFromUserId() + ": ")) + text + state);
                    return view;
                }
            }
        }
    }

    /**
     * ButterKnife.bind fills the view fields from the inflated layout. getView sets only the
     * title, type and side blocks, so other fields keep what the layout shows.
     */
    static class RedPacketHolder {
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the single text view of a red packet notice row, which shows the message text.
     */
    static class RedPacketNoticeHolder {
        TextView chatRedPacketNoticeTv;
        LinearLayout chatRedPacket;

        RedPacketNoticeHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has a mine and a theirs version of every part of the share card. Only the side blocks, title
     * and type text are set by getView.
     */
    static class ShareHolder {
        TextView chatTimeTv;
        LinearLayout chatTime;
        LinearLayout chatllOtherMe;
        TextView chatNameOther;
        LinearLayout chatShareOther;
        SimpleDraweeView chatAvatarOther;
        LinearLayout view1Other;
        SimpleDraweeView headOther;
        TextView nameOther;
        SimpleDraweeView sexOther;
        TextView titleOther;
        LinearLayout view2Other;
        TextView title1Other;
        TextView des2Other;
        FrescoImageView iconOther;
        LinearLayout view3Other;
        FrescoImageView picOther;
        TextView title2Other;
        TextView typetextOther;
        LinearLayout chatShareMe;
        LinearLayout view1Me;
        SimpleDraweeView headMe;
        TextView nameMe;
        SimpleDraweeView sexMe;
        TextView titleMe;
        ImageView itemMsgState;
        LinearLayout view2Me;
        TextView title1Me;
        TextView des2Me;
        FrescoImageView iconMe;
        LinearLayout view3Me;
        FrescoImageView picMe;
        TextView title2Me;
        TextView typeTextMe;
        SimpleDraweeView chatAvatarMe;
        View chatllOther;
        View listLineOther;
        View listLineMe;

        ShareHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound like the red packet holder. getView sets only the side blocks and the card's
     * description and type text.
     */
    static class TicketHolder {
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
            ButterKnife.bind(this, itemView);
        }
    }
}
