package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.dataview.SystemNotifyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The notices of one kind (code: at, focus, applaud, comment, chat) stored for the user, newest
 * first; opening marks them read and clears the kind's count. The navigator action leads to the
 * server's history of the kind. Scheme name "NotifyActivity" with the extras title and code.
 */
@SchemeName("NotifyActivity")
public class NotifyActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        final String title = getIntent().getStringExtra("title");
        final String code = getIntent().getStringExtra("code");
        getNavigator().setTitle(title);
        getNavigator().setActionText("历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SystemHistoryActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });
        DhDB db = Ioc.get(DhDB.class);
        int userId = Ioc.get(UserPreference.class).userId;
        List<SystemNotifyDbBean> list = db.queryList(SystemNotifyDbBean.class, "userId=? and code=? order by id desc", userId, code);
        final BeanAdapter adapter = new BeanAdapter(getActivity(), "default");
        adapter.setDataView("default", SystemNotifyDataView.class);
        adapter.addAll(list);
        listV.setAdapter(adapter);
        for (SystemNotifyDbBean bean : list) {
            if (bean.isRead == 0) {
                bean.isRead = 1;
                db.save(bean);
            }
        }
        NotifyConversation conversation = db.queryFrist(NotifyConversation.class, "code=?", code);
        if (conversation != null && conversation.getCount() > 0) {
            conversation.setCount(0);
            db.save(conversation);
        }
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemNotifyDbBean bean = (SystemNotifyDbBean) adapter.getItem(position - listV.getHeaderViewsCount());
                if (bean != null) {
                    UrlScheme.toUrl(getActivity(), bean.link);
                }
            }
        });
    }
}
