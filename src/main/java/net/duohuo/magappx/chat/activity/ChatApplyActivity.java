package net.duohuo.magappx.chat.activity;

import android.os.Bundle;

import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.ChatApplicationBean;
import net.duohuo.magappx.chat.dataview.ChatApplicationDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * Requests of other users to chat, each agreed or deleted in its row; scheme name "chatApply".
 */
@SchemeName("chatApply")
public class ChatApplyActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;

    /**
     * A field, so setCallback can reload the list.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        getNavigator().setTitle("聊天申请");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserRelation/friendApplyList", ChatApplicationBean.class, ChatApplicationDataView.class);
        adapter.next();
        listV.setAdapter(adapter);
    }

    /** Called by a row after its request was deleted: the list is read again. */
    public void setCallback() {
        // Needs onCreate to have run, since the adapter is created there.
        adapter.refresh();
    }
}
