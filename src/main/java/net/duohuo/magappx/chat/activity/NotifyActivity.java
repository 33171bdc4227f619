/*
 * Shows one kind of notice, chosen by the code extra, for the current user from a local DhDB
 * table. On open it fetches the server's list for that code, saves the entries not stored yet,
 * then calls show, which lists the stored entries newest first, marks them read and resets the
 * kind's conversation count. show also runs when the request fails, so stored notices still
 * appear. Tapping a row opens its link through UrlScheme, and the history action opens
 * SystemHistoryActivity with the same title and code.
 */
package net.duohuo.magappx.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import java.text.SimpleDateFormat;
import java.util.List;

import com.alibaba.fastjson.JSONArray;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.NotifyConversation;
import net.duohuo.magappx.chat.bean.SystemNotifyBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.dataview.SystemNotifyDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

/**
 * The notices of one kind (code: at, focus, applaud, comment, chat) stored for the user, newest
 * first, after the new ones of the server's list are stored; opening marks them read and clears
 * the kind's count. The navigator action leads to the server's history of the kind. Scheme name "NotifyActivity" with the extras title and code.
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
        // The history screen receives the same title and code as this one.
        getNavigator().setActionText("历史", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SystemHistoryActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("code", code);
                startActivity(intent);
            }
        });
        final DhDB db = Ioc.get(DhDB.class);
        // Stored notices are kept per user, so userId is part of each lookup and query below.
        final int userId = Ioc.get(UserPreference.class).userId;
        // The adapter is attached empty and filled only by show, once the request ends.
        final BeanAdapter adapter = new BeanAdapter(getActivity(), "default");
        adapter.setDataView("default", SystemNotifyDataView.class);
        listV.setAdapter(adapter);
        // The kind's notices come from the server's list; those not stored yet are saved unread,
        // oldest first so that the newest takes the highest id.
        Net net = Net.url(API.Chat.historyNotifyList);
        net.param("code", code);
        // No progress dialog is shown for this request.
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result counts as an empty list, so only notices already stored are
                // shown.
                JSONArray items = result.success() ? result.getList() : new JSONArray();
                // Example: a list [n3, n2, n1] is saved as n1, n2, n3, so n3 gets the largest id
                // and comes first under show's order by id desc.
                for (int i = items.size() - 1; i >= 0; i--) {
                    SystemNotifyBean item = SafeJsonUtil.parseBean(items.getJSONObject(i).toJSONString(), SystemNotifyBean.class);
                    // A notice already stored for this notifyId, user and code is skipped, so
                    // reopening the screen adds no duplicate rows; the same notice under another
                    // user or code is stored apart.
                    if (item == null || db.queryFrist(SystemNotifyDbBean.class, "notifyId=? and userId=? and code=?", item.getId(), userId, code) != null) {
                        continue;
                    }
                    SystemNotifyDbBean bean = new SystemNotifyDbBean();
                    bean.userId = userId;
                    bean.code = code;
                    bean.notifyId = item.getId();
                    bean.head = item.getHead();
                    bean.content = item.getContent();
                    bean.pic = item.getPic();
                    // The stored type is taken from the notice's quote field.
                    bean.type = item.getQuote();
                    bean.title = item.getTitle();
                    bean.link = item.getLink();
                    bean.video_url = item.getVideo_url();
                    bean.create_time = item.getCreate_time();
                    // time holds create_time as text to the minute, in the device's default time
                    // zone.
                    bean.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreate_time());
                    db.save(bean);
                }
                // Runs after all saves, so the list includes the new notices.
                show(db, adapter, userId, code);
            }

            @Override
            public void onError() {
                // On a network error the stored notices are still shown and marked read.
                show(db, adapter, userId, code);
            }
        });
        listV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ListView positions count header views, so their number is subtracted to get the
                // adapter index.
                SystemNotifyDbBean bean = (SystemNotifyDbBean) adapter.getItem(position - listV.getHeaderViewsCount());
                if (bean != null) {
                    UrlScheme.toUrl(getActivity(), bean.link);
                }
            }
        });
    }

    /**
     * Replaces the adapter's content with the stored notices of this user and code, newest first,
     * then saves each unread one as read.
     */
    void show(DhDB db, BeanAdapter adapter, int userId, String code) {
        List<SystemNotifyDbBean> list = db.queryList(SystemNotifyDbBean.class, "userId=? and code=? order by id desc", userId, code);
        adapter.clear();
        adapter.addAll(list);
        for (SystemNotifyDbBean bean : list) {
            if (bean.isRead == 0) {
                bean.isRead = 1;
                db.save(bean);
            }
        }
        // The conversation is looked up by code alone; its count is reset and saved only when
        // above zero, so a count already at zero causes no write.
        NotifyConversation conversation = db.queryFrist(NotifyConversation.class, "code=?", code);
        if (conversation != null && conversation.getCount() > 0) {
            conversation.setCount(0);
            db.save(conversation);
        }
    }
}
