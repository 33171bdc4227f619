/*
 * Shows the letters with one user in a paged list loaded for the uid extra, and sends the text of
 * the input box to that user. The uid is kept in a field because both the list request and each
 * send need it. After a send succeeds the box is emptied and the list is read again so the new
 * letter shows.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.LetterChatBean;
import net.duohuo.magappx.chat.dataview.LetterChatDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

/**
 * The on-site letters exchanged with one user, with a box to write a new one; scheme name
 * "letterChat" with the extras uid and name.
 */
@SchemeName("letterChat")
public class LetterChatActivity extends MagBaseActivity {
    @BindView(R.id.mail_chat_lv)
    MagListView mailChatLv;
    @BindView(R.id.mail_chat_et)
    EditText mailChatEt;

    DataPageAdapter adapter;
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_chat);
        uid = getIntent().getStringExtra("uid");
        getNavigator().setTitle(getIntent().getStringExtra("name"));
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/UserNotify/letterDetail", LetterChatBean.class, LetterChatDataView.class);
        adapter.param("uid", uid);
        adapter.next();
        mailChatLv.setAdapter(adapter);
    }

    @OnClick(R.id.chat_bottom_send)
    void onSendClick() {
        final String content = mailChatEt.getText().toString();
        // Empty text is not sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Net net = Net.url("http://app.example/mag/user/v1/UserNotify/sendLetter");
        net.param("uid", uid);
        net.param("content", content);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the text stays in the box for another try, and the server's message
                // is shown as a short toast.
                if (result.success()) {
                    mailChatEt.setText("");
                    adapter.refresh();
                } else {
                    Ioc.get(IDialog.class).showToastShort(getActivity(), result.msg());
                }
            }
        });
    }
}
