/*
 * Drives one conversation's screen from a MagappChatConversation. Its message list backs the
 * adapter, its listener refreshes the view when messages change, and all sending goes through
 * conversation.sendMessage: text, voice, pictures, goods and resends. Older messages come in pages
 * of 20 on pull-to-refresh. The static current_chat_id is set on open and cleared on destroy, and
 * the conversation listener is removed at the same time. Group chats add the announcement bar, the
 * @ notice and the group detail action, while one-to-one chats get a bottom dialog instead.
 */
package net.duohuo.magappx.openimui.chat;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.List;

import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.bean.AtMessage;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magapp.chat.message.AtMessageManager;
import net.duohuo.magapp.chat.message.MessageManager;
import net.duohuo.magapp.chat.message.model.MagappMessage;
import net.duohuo.magappx.chat.util.audio.AudioRecorderButton;
import net.duohuo.magappx.chat.view.MsgEditText;
import net.duohuo.magappx.chat.view.dialog.ChatBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.main.user.tool.RedPackSendActivity;
import net.duohuo.magappx.openimui.adaptre.ChatMsgAdapter;
import net.duohuo.magappx.openimui.group.GroupDetailActivity;

/**
 * The chat screen of one conversation, a user ("id") or a group ("id" with "group"): it shows the
 * stored messages, pages older ones in on pull, and sends text, faces, voice and pictures through
 * the conversation. Scheme name "chat".
 */
@SchemeName("chat")
public class ChatView extends MagBaseActivity {

    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    private static final int PICK_PIC = 0x1002;
    /**
     * Number of messages fetched on open and on each pull for older ones.
     */
    private static final int PAGE = 20;

    /** Id of the conversation on screen, so its messages raise no notification. */
    public static String current_chat_id = "";

    ImageView chatBottomVoice;
    MsgEditText chatInputFrame;
    ImageView chatMore;
    TextView chatBottomSend;
    RecyclerView chatMainRecyclerView;
    ImageView chatFace;
    AudioRecorderButton chatBtnRecorder;
    ImageView chatBottomType;
    GridView menuGv;
    View gvLl;
    SwipeRefreshLayout chatMainRefresh;
    LinearLayout activityChat;
    LinearLayout chatLlBottom;
    LinearLayout rootLayout;
    FaceLayout facelayout;
    ImageView groupAnnouncementClose;
    TextView groupAnnouncementContent;
    LinearLayout groupAnnouncementLayout;
    TextView chatMessageTv;
    LinearLayout chatMessage;
    View titleMore;
    View atMsgView;
    TextView atUser;
    View sendGoodsLayut;
    TextView sendGoodsV;

    EventBus bus;
    String type;

    String chatId;
    boolean isGroup;
    MagappChatConversation conversation;
    ChatMsgAdapter adapter;
    LinearLayoutManager layoutManager;
    String goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        chatId = getIntent().getStringExtra("id");
        // The group flag may arrive as a boolean extra or as the string "true", and either form
        // counts.
        isGroup = getIntent().getBooleanExtra("group", false) || "true".equals(getIntent().getStringExtra("group"));
        goods = getIntent().getStringExtra("goods");
        current_chat_id = chatId;
        getNavigator().setTitle(getIntent().getStringExtra("name"));

        conversation = MagappChatCore.getInstance().getConversationService().createConversatinIfNotExist(chatId, isGroup ? Conversation.GROUP : Conversation.P2P);
        // Opening the chat marks all its messages read.
        conversation.remarkAllRead();
        // The adapter is given the conversation's message list, and adapter positions index that
        // same list, which the resend click relies on.
        adapter = new ChatMsgAdapter(this, conversation.getMessageList(), chatId, isGroup);
        adapter.setGroupInfor(isGroup, chatId);
        adapter.setOnItemClickListener(new ChatMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ImageView imageView, View ll, int position, int type) {
                if (type == ChatMsgAdapter.TYPE_RESEND) {
                    resend(conversation.getMessageList().get(position));
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        chatMainRecyclerView.setLayoutManager(layoutManager);
        chatMainRecyclerView.setAdapter(adapter);
        conversation.setOnMessageListener(new MagappChatConversation.OnMessageListener() {
            @Override
            public void onMessageChange() {
                // The listener's thread is not assumed, so the refresh is posted to the UI thread;
                // each change also scrolls to the newest message and marks everything read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                        conversation.remarkAllRead();
                    }
                });
            }
        });
        // Loads the first page of up to 20 stored messages, then jumps to the newest.
        conversation.loadMessage(PAGE, new MagappChatConversation.OnloadMoreMessageListener() {
            @Override
            public void onLoadSuccess(int count) {
                adapter.notifyDataSetChanged();
                scrollToBottom();
            }
        });
        chatMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                conversation.loadMoreMessage(PAGE, new MagappChatConversation.OnloadMoreMessageListener() {
                    @Override
                    public void onLoadSuccess(int count) {
                        chatMainRefresh.setRefreshing(false);
                        adapter.notifyDataSetChanged();
                        // Scrolls to index count, e.g. 20 after a full page, instead of to the
                        // bottom.
                        layoutManager.scrollToPosition(count);
                    }
                });
            }
        });

        facelayout.bindContentView(chatInputFrame);
        chatInputFrame.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button replaces the more button while the field has any text, even
                // whitespace; sending itself ignores blank text.
                boolean hasContent = s.length() > 0;
                chatBottomSend.setVisibility(hasContent ? View.VISIBLE : View.GONE);
                chatMore.setVisibility(hasContent ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        chatBtnRecorder.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // The recorded length is cut to whole seconds, e.g. 3.8 s is sent as 3.
                conversation.sendMessage(conversation.getMessageCreater().createAudioMessage(new File(filePath), (int) seconds), null);
            }
        });
        // Menu order matters: position 0 is pictures and 1 is the red packet, matching
        // onItemClick.
        menuGv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{"图片", "红包"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setGravity(Gravity.CENTER);
                item.setCompoundDrawablesWithIntrinsicBounds(0, position == 0 ? R.drawable.chat_icon_pic : R.drawable.pic_groupchat_redpacket_n, 0, 0);
                return item;
            }
        });
        getNavigator().setSecondAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGroup) {
                    Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
                    intent.putExtra("id", chatId);
                    startActivity(intent);
                } else {
                    // One-to-one chats get a bottom dialog, which is also given the adapter.
                    new ChatBottomDialog(getActivity(), chatId, adapter).show();
                }
            }
        });
        sendGoodsLayut.setVisibility(TextUtils.isEmpty(goods) ? View.GONE : View.VISIBLE);
        showAtMessage();
        if (isGroup) {
            loadAnnouncement();
        } else {
            groupAnnouncementLayout.setVisibility(View.GONE);
        }
    }

    void scrollToBottom() {
        // Guards against an empty list, where the last index would be -1.
        if (adapter.getItemCount() > 0) {
            chatMainRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows who mentioned the user while they were away; the unread @ records mark it. */
    void showAtMessage() {
        // @ notices are looked up only for groups, so a one-to-one chat always hides the bar.
        List<AtMessage> atMessages = isGroup ? AtMessageManager.quaryAtMessage(MagappChatCore.getInstance().getUserid(), chatId) : null;
        atMsgView.setVisibility(atMessages != null && atMessages.size() > 0 ? View.VISIBLE : View.GONE);
        if (atMessages != null && atMessages.size() > 0) {
            atUser.setText("有人@了你");
        }
    }

    void loadAnnouncement() {
        // Hidden until the request brings a non-empty announcement; a failed request keeps it
        // hidden and leaves the title unchanged.
        groupAnnouncementLayout.setVisibility(View.GONE);
        Net net = Net.url("http://app.example/mag/easemob/ChatGroups/groupInfo");
        net.param("id", chatId);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                JSONObject data = result.getData();
                String announcement = SafeJsonUtil.getString(data, "announcement");
                if (!TextUtils.isEmpty(announcement)) {
                    groupAnnouncementContent.setText(announcement);
                    groupAnnouncementLayout.setVisibility(View.VISIBLE);
                }
                // The group's name from the server replaces the title passed in the intent.
                getNavigator().setTitle(SafeJsonUtil.getString(data, "name"));
            }
        });
    }

    /** A failed message is taken out and sent again as new. */
    void resend(MagappMessage message) {
        // Removed from the on-screen list and from storage first, so only the new send of the
        // message remains.
        conversation.getMessageList().remove(message);
        MessageManager.clearMessage(MagappChatCore.getInstance().getUserid(), chatId, message);
        conversation.sendMessage(message, null);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.chat_bottom_send) {
            String text = chatInputFrame.getText().toString();
            // Whitespace-only text is not sent, but other text is sent untrimmed.
            if (TextUtils.isEmpty(text.trim())) {
                return;
            }
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), null);
            chatInputFrame.setText("");
        } else if (id == R.id.chat_face) {
            // The face panel and the more menu close each other, so at most one is open.
            gvLl.setVisibility(View.GONE);
            if (facelayout.getVisibility() == View.VISIBLE) {
                facelayout.hide();
            } else {
                facelayout.show();
            }
        } else if (id == R.id.chat_more) {
            facelayout.hide();
            gvLl.setVisibility(gvLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.chat_bottom_voice) {
            // Voice mode swaps the text field for the record button and the voice icon for the
            // keyboard icon; the type branch below undoes this.
            chatBtnRecorder.setVisibility(View.VISIBLE);
            chatInputFrame.setVisibility(View.GONE);
            chatBottomVoice.setVisibility(View.GONE);
            chatBottomType.setVisibility(View.VISIBLE);
        } else if (id == R.id.chat_bottom_type) {
            chatBtnRecorder.setVisibility(View.GONE);
            chatInputFrame.setVisibility(View.VISIBLE);
            chatBottomVoice.setVisibility(View.VISIBLE);
            chatBottomType.setVisibility(View.GONE);
        }
    }

    public void onItemClick(int position) {
        gvLl.setVisibility(View.GONE);
        if (position == 0) {
            Intent intent = new Intent(this, PicPickAlbumActivity.class);
            intent.putExtra("single", true);
            intent.putExtra("iscamera", 1);
            startActivityForResult(intent, PICK_PIC);
        } else if (position == 1) {
            // the chat's red packet: type "2" to a user, "1" to a group, with the chat's id
            Intent intent = new Intent(this, RedPackSendActivity.class);
            intent.putExtra("type", isGroup ? "1" : "2");
            intent.putExtra("conversation_id", chatId);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, missing data or an empty result list sends nothing.
        if (resultCode == RESULT_OK && requestCode == PICK_PIC && data != null) {
            JSONArray result = JSONArray.parseArray(data.getStringExtra("result"));
            if (result == null || result.size() == 0) {
                return;
            }
            // Only the first picked path is used.
            File file = new File(result.getString(0));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads just the picture's size without loading its pixels, and the width and height
            // go into the image message.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            conversation.sendMessage(conversation.getMessageCreater().createImageMessage(file, options.outWidth, options.outHeight), null);
        }
    }

    public void onCloseClick() {
        groupAnnouncementLayout.setVisibility(View.GONE);
    }

    public void onLayoutClick() {
        UrlSchemeProxy.groupAnnouncement(getActivity()).group_id(chatId).go();
    }

    public void unReadMsgClick(View view) {
        chatMessage.setVisibility(View.GONE);
        scrollToBottom();
    }

    /** Goes to the earliest unread message that mentions the user and marks the mentions read. */
    public void atMsgClick() {
        atMsgView.setVisibility(View.GONE);
        List<AtMessage> atMessages = AtMessageManager.quaryAtMessage(MagappChatCore.getInstance().getUserid(), chatId);
        if (atMessages == null || atMessages.size() == 0) {
            return;
        }
        List<MagappMessage> list = conversation.getMessageList();
        for (int i = 0; i < list.size(); i++) {
            // Only the first @ record is searched for; if its message is not loaded, nothing
            // scrolls, yet all records are still deleted below.
            if (atMessages.get(0).msgId != null && atMessages.get(0).msgId.equals(list.get(i).getMsgId())) {
                chatMainRecyclerView.scrollToPosition(i);
                break;
            }
        }
        for (AtMessage atMessage : atMessages) {
            AtMessageManager.deleteMessage(atMessage);
        }
    }

    /** Sends the goods passed in "goods" as a text message. */
    public void sendGoods(View view) {
        if (!TextUtils.isEmpty(goods)) {
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(goods), null);
        }
        // The goods bar closes even when there was nothing to send.
        sendGoodsLayut.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that no screen counts as open for this chat any more.
        current_chat_id = "";
        if (conversation != null) {
            // Detaches this screen from the conversation so later messages no longer update a
            // destroyed view.
            conversation.clearOnMessageListener();
        }
    }
}
