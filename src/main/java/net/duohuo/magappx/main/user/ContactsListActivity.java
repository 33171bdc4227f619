/*
 * Shows recent chat conversations as share targets for the content passed in the shareInfo extra.
 * onCreate parses that extra into share and loads the conversation list, sorting it newest first.
 * It then adds a header row that opens MutualConcernActivity with the same share, plus an
 * empty-state header when there are no chats. A shareChat bus event, listened to only while the
 * screen is resumed, closes the screen.
 */
package net.duohuo.magappx.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.openimui.adaptre.ContactsAdapter;

@SchemeName("contactsList")
public class ContactsListActivity extends MagBaseActivity{

    ContactsAdapter adapter;
    /**
     * Parsed once in onCreate and handed to both the adapter and the new-chat row, so they share
     * the same content.
     */
    Share share;

    @BindView(R.id.listview)
    ListView listView;
    @Inject
    EventBus bus;
    /**
     * Filled by the proxy; this screen's code does not read it.
     */
    @Extra(def = "")
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_list_activity);
        setTitle("选择最近聊天");
        // Clears shareChat events queued earlier, before onResume registers the listener that
        // finishes this screen.
        bus.clearEvents("shareChat");
        // If the extra is absent, fastjson returns null, and null is passed on to the adapter and
        // to the header click.
        share = JSON.parseObject(getIntent().getStringExtra("shareInfo"),Share.class);
        List<MagappChatConversation> data = MagappChatCore.getInstance().getConversationService().getConversationList();
        // Sorts the list in place before it reaches the adapter, so rows appear newest first.
        sortConversationByLastTime(data);
        View contacts = View.inflate(getActivity(), R.layout.at_group_member_list_head, null);
        View head = contacts.findViewById(R.id.search_item);
        // Hides the search row from the reused group-member header, leaving only the new-chat
        // entry and the recent chats label.
        head.setVisibility(View.GONE);
        ImageView mImg = (ImageView)contacts.findViewById(net.duohuo.core.R.id.image);
        TextView mTv = (TextView) contacts.findViewById(net.duohuo.core.R.id.title);
        mTv.setText("创建新的聊天");
        TextView mgroup = (TextView) contacts.findViewById(R.id.groupmember);
        mgroup.setText("最近聊天");
        ImageView toImage = (ImageView) contacts.findViewById(R.id.toImage);
        toImage.setVisibility(View.VISIBLE);
        mImg.setImageResource(R.drawable.icon_newmessage);
        View view = contacts.findViewById(R.id.allmember);
        // Wraps share in a JSONObject and reads it back out to serialize it as the shareInfo
        // extra, the same key this screen reads on entry.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MutualConcernActivity.class);
                JSONObject json = new JSONObject();
                json.put("share", share);
                JSONObject obj = new JSONObject();
                intent.putExtra("shareInfo", json.getJSONObject("share").toString());
                startActivity(intent);
            }
        });

        View defaultPage = View.inflate(getActivity(), R.layout.contacts_list_defaultpage, null);
        adapter = new ContactsAdapter(getActivity(), data,share);
        listView.addHeaderView(contacts);
        // When there are no conversations, a second header carries the empty-state page above the
        // empty list.
        if(data.size()<=0)listView.addHeaderView(defaultPage);
        listView.setAdapter(adapter);
    }

    /**
     * Orders by the conversation time_stamp, descending. With stamps 5 and 9, compare(5, 9) sees 9
     * > 5 and returns 1, so 9 comes first. Equal stamps return 0 and keep their relative order.
     */
    private void sortConversationByLastTime(List<MagappChatConversation> conversations){
        Collections.sort(conversations, new Comparator<MagappChatConversation>() {
            @Override
            public int compare(MagappChatConversation conversation1, MagappChatConversation conversation2)
            {
                if(conversation2.getConversation().time_stamp==conversation1.getConversation().time_stamp)return 0;
                else if(conversation2.getConversation().time_stamp > conversation1.getConversation().time_stamp) return 1;
                else return -1;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered under the class's simple name so onStop removes this exact listener. Any
        // shareChat event finishes the screen.
        bus.registerListener("shareChat", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                ContactsListActivity.this.finish();

                return super.doInUI(event);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistered in onStop, so a shareChat event sent while the screen is stopped does not
        // close it.
        bus.unregisterListener("shareChat", getClass().getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
