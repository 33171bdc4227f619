/*
 * Builds the messages tab by merging three row sources into one ConversationWrapperManager: chat
 * conversations from the chat core's conversation service, and notice kinds and service accounts
 * from the server. reload clears the rows, adds the local chats and draws at once, then a silent
 * request adds notices and assistants and draws again. refreshList sorts the manager's list in
 * place and notifies the adapter, which reads straight from that list. A conversation-change
 * callback keeps the rows current: additions and state changes only re-sort, while deletions
 * rebuild. The callback is registered in onActivityCreated and removed in onDestroy.
 */
package net.duohuo.magappx.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.contact.ContactManager;
import net.duohuo.magapp.chat.contact.bean.Contact;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.chat.bean.ConversationWrapper;
import net.duohuo.magappx.chat.bean.ConversationWrapperManager;
import net.duohuo.magappx.chat.util.ConversationUtils;
import net.duohuo.magappx.chat.view.ChatPopupView;
import net.duohuo.magappx.chat.util.TimeStampUtil;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.openimui.chat.ChatView;

/**
 * The messages tab: the notice kinds and service accounts that the server lists, and the chat
 * conversations of the chat store, merged, pinned ones first and then the most recent.
 */
public class MessageFragment extends TabFragment {

    /**
     * Assigned in onCreateView, before onActivityCreated uses it.
     */
    ListView listV;
    /**
     * The one row store shared by the adapter, the change callback and reload; only reload clears
     * it.
     */
    ConversationWrapperManager wrapperManager = new ConversationWrapperManager();
    ConversationAdapter adapter = new ConversationAdapter();

    /**
     * Additions are merged into the current rows without a request. Deletions go through reload,
     * which rebuilds every row and fetches the server part again.
     */
    MagappConversationManager.ConversationChangeCallback callback = new MagappConversationManager.ConversationChangeCallback() {
        @Override
        public void addConversation(MagappChatConversation conversation) {
            wrapperManager.addMagappChatConversationIfNotExist(conversation);
            refreshList();
        }

        @Override
        public void deleteConversation(MagappChatConversation conversation) {
            reload();
        }

        @Override
        public void deleteConversationList(List<MagappChatConversation> list) {
            reload();
        }

        @Override
        public void conversationStateChange(MagappChatConversation conversation) {
            refreshList();
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, null);
        listV = (ListView) view.findViewById(R.id.listview);
        view.findViewById(R.id.navi_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pop-up opens at the top, anchored to the navigation action.
                new ChatPopupView(getActivity()).showAtLocation(v, Gravity.TOP, 0, 0);
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listV.setAdapter(adapter);
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header views, so they are subtracted. A tap on a header
                // gives a negative index; getItem returns null for it and open ignores null.
                open((ConversationWrapper) adapter.getItem(position - listV.getHeaderViewsCount()));
            }
        });
        // Paired with the removal in onDestroy, so the service does not keep calling into a
        // destroyed fragment's list.
        MagappChatCore.getInstance().getConversationService().addConversationChangeCallback(callback);
        reload();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MagappChatCore.getInstance().getConversationService().removeConversationChangeCallback(callback);
    }

    /** Tapping the messages tab again lists the server's notices anew. */
    @Override
    public void refresh() {
        reload();
    }

    /** Rebuilds the rows: chat conversations at once, notices and service accounts from the server. */
    void reload() {
        // Clearing also drops the notice and assistant rows. Until the request returns, only chats
        // are shown; the first refreshList shows them at once.
        wrapperManager.clearAll();
        for (MagappChatConversation conversation : MagappChatCore.getInstance().getConversationService().getConversationList()) {
            wrapperManager.addMagappChatConversationIfNotExist(conversation);
        }
        refreshList();
        Net net = Net.url("http://app.example/mag/user/v1/UserNotify/messageIndex");
        // Runs with no progress dialog, since it fires on every tab refresh and on every deletion.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the list keeps just the local chats, because the notice rows were
                // cleared above.
                if (!result.success()) {
                    return;
                }
                JSONArray notifies = SafeJsonUtil.getJSONArray(result.getData(), "notify");
                for (int i = 0; i < notifies.size(); i++) {
                    wrapperManager.addNotifyConversationIfNotExist(SafeJsonUtil.getJSONObjectFromArray(notifies, i));
                }
                JSONArray assistants = SafeJsonUtil.getJSONArray(result.getData(), "assistantList");
                for (int i = 0; i < assistants.size(); i++) {
                    wrapperManager.addServiceStateBeanIfNotExist(SafeJsonUtil.getJSONObjectFromArray(assistants, i));
                }
                refreshList();
            }
        });
    }

    void refreshList() {
        // The sort must come before the notify, since the adapter indexes this same list. Sorting
        // on every change keeps the order stable after additions and state changes.
        Collections.sort(wrapperManager.getConversationWrappers());
        adapter.notifyDataSetChanged();
    }

    void open(ConversationWrapper wrapper) {
        if (wrapper == null) {
            return;
        }
        // Notice rows open the notice list by code, and service rows open the assistant screen
        // with id, name, type and menu. Every other row is treated as a chat.
        if (wrapper.getConversationType() == ConversationWrapper.Notify_TYPE) {
            UrlSchemeProxy.NotifyActivity(getActivity()).title(wrapper.getName()).code(wrapper.getNotifyConversation().getCode()).go();
        } else if (wrapper.getConversationType() == ConversationWrapper.Service_TYPE) {
            UrlSchemeProxy.assistant(getActivity()).id(wrapper.getStateBean().getId()).name(wrapper.getName())
                    .type(wrapper.getStateBean().getType()).menu(wrapper.getStateBean().getMenu()).go();
        } else {
            MagappChatConversation conversation = wrapper.getMagappConversation();
            Intent intent = new Intent(getActivity(), ChatView.class);
            intent.putExtra("id", conversation.getConversation().conversationId);
            // Tells ChatView whether the id names a group or a person.
            intent.putExtra("group", conversation.getConversationType() == Conversation.GROUP);
            intent.putExtra("name", wrapper.getName());
            startActivity(intent);
        }
    }

    class ConversationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return wrapperManager.getConversationWrappers().size();
        }

        @Override
        public Object getItem(int position) {
            List<ConversationWrapper> list = wrapperManager.getConversationWrappers();
            // Out-of-range positions return null instead of throwing, which open and the item
            // click rely on.
            return position >= 0 && position < list.size() ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reused rows carry the previous row's values. Every field is therefore set on each
            // call, including the empty content for service rows and the badge visibility.
            View view = convertView != null ? convertView : LayoutInflater.from(getActivity()).inflate(R.layout.item_message_conversation, null);
            ConversationWrapper wrapper = (ConversationWrapper) getItem(position);
            FrescoImageView head = (FrescoImageView) view.findViewById(R.id.head);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView content = (TextView) view.findViewById(R.id.content);
            TextView time = (TextView) view.findViewById(R.id.time);
            TextView count = (TextView) view.findViewById(R.id.count);
            name.setText(wrapper.getName());
            long when = wrapper.getTime();
            // A time of zero or less shows no time at all.
            time.setText(when > 0 ? TimeStampUtil.getTime(when) : "");
            int unread = 0;
            if (wrapper.getConversationType() == ConversationWrapper.Notify_TYPE) {
                head.setImageResource(wrapper.getNotifyConversation().getIcon());
                content.setText(wrapper.getNotifyConversation().getContent());
                unread = wrapper.getNotifyConversation().getCount();
            } else if (wrapper.getConversationType() == ConversationWrapper.Service_TYPE) {
                head.loadView(wrapper.getStateBean().getPic_url(), R.color.image_def);
                content.setText("");
            } else {
                MagappChatConversation conversation = wrapper.getMagappConversation();
                // The contact is looked up by the conversation id, as a group or a person to match
                // the conversation type.
                Contact contact = MagappChatCore.getInstance().getContactManager().getContact(conversation.getConversation().conversationId, conversation.getConversationType() == Conversation.GROUP ? Contact.CONTACT_TYPE_GROUP : Contact.CONTACT_TYPE_PERSON);
                // With no contact, an empty URL leaves the placeholder color showing.
                head.loadView(contact == null ? "" : contact.head, R.color.image_def);
                if (contact == null) {
                    name.setText(conversation.getConversation().conversationId);
                    // Shows the id until the contact is fetched, then redraws the rows.
                    MagappChatCore.getInstance().getContactManager().fetchContact(conversation.getConversation().conversationId,
                            conversation.getConversationType() == Conversation.GROUP ? Contact.CONTACT_TYPE_GROUP : Contact.CONTACT_TYPE_PERSON, new ContactManager.FetchContactCallback() {
                                // A success redraws all rows, so every row whose contact has just
                                // arrived picks it up.
                                @Override
                                public void onSuccess() {
                                    notifyDataSetChanged();
                                }

                                // On failure the id stays as the name. The next getView for this
                                // row, contact still missing, tries the fetch again.
                                @Override
                                public void onFailure() {
                                }
                            });
                }
                // With no last message the summary is empty; otherwise ConversationUtils turns the
                // message into preview text.
                content.setText(conversation.getLastMessage() == null ? "" : ConversationUtils.getMessageType(conversation.getLastMessage(), null, this, getActivity()));
                unread = conversation.getUnReadNum();
            }
            // The badge shows only for a positive count. Service rows always stay at 0, so they
            // never show one.
            count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            count.setText(String.valueOf(unread));
            return view;
        }
    }
}
