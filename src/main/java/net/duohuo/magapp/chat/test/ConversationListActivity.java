package net.duohuo.magapp.chat.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.conversation.MagappGroupConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.chat.activity.MagSocketChatActivity;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Test screen listing every conversation from the conversation service, with its unread total
 * shown as the title.
 */
public class ConversationListActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    ListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_test_list);
        // The adapter holds the service's list itself, so notifyDataSetChanged shows whatever that
        // list now contains.
        final ConversationAdapter adapter = new ConversationAdapter(getActivity());
        listV.setAdapter(adapter);
        // Every change kind just redraws the whole list; the adapter does not look at which
        // conversation changed.
        conversationChangeCallback = new MagappConversationManager.ConversationChangeCallback() {
            @Override
            public void addConversation(MagappChatConversation MagappChatConversation) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void deleteConversation(MagappChatConversation MagappChatConversation) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void deleteConversationList(List<MagappChatConversation> MagappChatConversationList) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void conversationStateChange(MagappChatConversation MagappChatConversation) {
                adapter.notifyDataSetChanged();
            }
        };
        // The title is computed once here and is not refreshed by the callbacks below.
        setTitle("" + MagappChatCore.getInstance().getConversationService().getAllUnreadCount());
    }

    MagappConversationManager.ConversationChangeCallback conversationChangeCallback;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (conversationChangeCallback != null) {
            MagappChatCore.getInstance().getConversationService().addConversationChangeCallback(conversationChangeCallback);
        }
    }


    class ConversationAdapter extends BaseAdapter {

        Context mcontext;
        List<MagappChatConversation> list;

        public ConversationAdapter(Context mcontext) {
            this.mcontext = mcontext;
            list = MagappChatCore.getInstance().getConversationService().getConversationList();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView , ViewGroup parent) {
            // A new row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(mcontext).inflate(R.layout.activity_chat_conversation_list_item, null);
            final MagappChatConversation conversation = (MagappChatConversation) getItem(position);
            FrescoImageView head = (FrescoImageView) view.findViewById(R.id.head);
            head.asCircle();
            // Conversation type 2 looks up contact kind 2; every other type looks up kind 1.
            Contact contact = MagappChatCore.getInstance().getContactManager().getContact(conversation.getConversation().conversationId,
                    conversation.getConversationType() != Conversation.GROUP ? Contact.CONTACT_TYPE_PERSON : Contact.CONTACT_TYPE_GROUP);
            TextView name = (TextView) view.findViewById(R.id.name);
            // The raw conversation id is the fallback name, replaced below when a contact is
            // found.
            name.setText(conversation.getConversation().conversationId);

            if (contact != null) {
                head.loadView(contact.head, R.drawable.head_default);
                name.setText(contact.showName);
            }

            TextView msg = (TextView) view.findViewById(R.id.msg);
            // Group rows get the "someone at you" prefix; last-message text is appended after it,
            // so the prefix stays in front.
            if (conversation instanceof MagappGroupConversation){
                msg.setText(((MagappGroupConversation) conversation).hasAtMessage() ? "有人at你" : "");
            }
            if (conversation.getLastMessage() != null) {
                msg.setText(msg.getText().toString() + conversation.getLastMessage().getContent().toJSONString());
            }

            TextView time = (TextView) view.findViewById(R.id.time);
            // The raw time_stamp value is shown unformatted.
            time.setText("" + conversation.getConversation().time_stamp);

            TextView count = (TextView) view.findViewById(R.id.count);
            count.setText("" + conversation.getUnReadNum());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MagSocketChatActivity.class);
                    // This key is spelled "convsersationid"; the chat screen must read it with
                    // exactly this spelling.
                    intent.putExtra("convsersationid", conversation.getConversation().conversationId);
                    // The type is passed as a String, not an int.
                    intent.putExtra("conversationtype", "" + conversation.getConversationType());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
