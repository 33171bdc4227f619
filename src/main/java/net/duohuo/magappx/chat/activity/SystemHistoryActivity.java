/*
 * History screen for the system notifications of one code. The adapter pages through
 * historyNotifyList with that code, and buildList turns each item into a SystemNotifyDbBean marked
 * as read. Tapping a row opens its link through UrlScheme. A confirmed long press deletes the
 * notification on the server and, only if that succeeds, removes the local database row and the
 * list row and fires the deleteNotify event.
 */
package net.duohuo.magappx.chat.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.chat.bean.SystemNotifyBean;
import net.duohuo.magappx.chat.bean.SystemNotifyDbBean;
import net.duohuo.magappx.chat.dataview.SystemNotifyDataView;
import net.duohuo.magappx.chat.util.OnClickUtil;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class SystemHistoryActivity extends MagBaseActivity implements DataPage.DataBuilder {

    @BindView(R.id.listview)
    MagListView listview;
    @Extra
    String title = "";
    @Extra
    String code;


    @Inject
    UserPreference userPreference;
    @Inject
    DhDB db;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.list_activity);
        setTitle("历史消息");

        // Declared final so the click and long-click listeners below can capture it.
        final DataPageAdapter adapter = new DataPageAdapter(this, API.Chat.historyNotifyList, SystemNotifyDbBean.class, SystemNotifyDataView.class);
        // code is null when the intent carried neither key form.
        adapter.param("code", code);
        // Set before next(): the first page is built on OkHttp's thread as soon as it is answered.
        adapter.setDataBuilder(this);
        adapter.next();
        listview.setAdapter(adapter);

        // The ViewStub is inflated once here, and the list shows the result whenever the adapter
        // is empty.
        View view = ((ViewStub) findViewById(R.id.empty_box)).inflate();
        ImageView list_empty_image = (ImageView) view.findViewById(R.id.list_empty_image);
        TextView list_empty_text = (TextView) view.findViewById(R.id.list_empty_text);

        list_empty_image.setImageResource(R.drawable.exception_no_notification_message);
        list_empty_text.setText("暂无历史消息");

        listview.setEmptyView(view);
        listview.setBackgroundResource(R.color.white);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (OnClickUtil.isFastDoubleClick()) return;
                // List positions count header rows but adapter positions do not: with one header,
                // tapping position 3 reads adapter item 2.
                final SystemNotifyDbBean postItem = (SystemNotifyDbBean) adapter.getItem(i - listview.getHeaderViewsCount());
                if (postItem == null) {
                    return;
                }
                UrlScheme.toUrl(getActivity(), postItem.link);

            }
        });
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning false for header rows leaves the long press unconsumed.
                if (position < listview.getHeaderViewsCount()) {
                    return false;
                }

                Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "确定删除这条系统通知？", new DialogCallBack() {
                    @Override
                    public void onClick(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The row is looked up when the dialog is confirmed, using the
                            // position captured at the long press.
                            final SystemNotifyDbBean systemNotifyDbBean = (SystemNotifyDbBean) adapter.getItem(position - listview.getHeaderViewsCount());
                            Net.url(API.Chat.deleteNotify).param("id", systemNotifyDbBean.notifyId).post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        // The local row is matched on notifyId, the current userId
                                        // and code, so the same id stored under another user or
                                        // code is kept.
                                        db.delete(SystemNotifyDbBean.class, "notifyId=? and userId=? and code=?", systemNotifyDbBean.notifyId, userPreference.userId, code);
                                        // Removal uses the same header offset as the lookup, and
                                        // the list is then redrawn.
                                        adapter.remove(position - listview.getHeaderViewsCount());
                                        adapter.notifyDataSetChanged();
                                        Ioc.get(EventBus.class).fireEvent(API.Event.deleteNotify);
                                    }
                                }
                            });
                        }
                    }
                });
                // Returning true consumes the long press, so the row's tap handler does not fire
                // as well.
                return true;
            }
        });
    }

    @Override
    public List buildList(Result result, int i) {
        // A failed result yields null instead of a list.
        if (result.success()) {
            List<SystemNotifyDbBean> beans = new ArrayList<>();
            List<SystemNotifyBean> socialNotifyBeans = JSON.parseArray(result.getList().toJSONString(), SystemNotifyBean.class);
            for (SystemNotifyBean item : socialNotifyBeans) {
                SystemNotifyDbBean socialNotifyDbBean = new SystemNotifyDbBean();
                socialNotifyDbBean.head = item.getHead();
                socialNotifyDbBean.content = item.getContent();
                socialNotifyDbBean.pic = item.getPic();
                // type is filled from the item's quote field.
                socialNotifyDbBean.type = item.getQuote();
                // DateFormat.format(Object) accepts a Date or a Number of milliseconds, so
                // create_time must be one of those; the text follows the yyyy-MM-dd HH:mm pattern.
                socialNotifyDbBean.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreate_time());
                socialNotifyDbBean.title = item.getTitle();
                socialNotifyDbBean.link = item.getLink();
                socialNotifyDbBean.video_url = item.getVideo_url();
                socialNotifyDbBean.notifyId = item.getId();
                // History items are always built as read, with isRead set to 1.
                socialNotifyDbBean.isRead = 1;
                beans.add(socialNotifyDbBean);
            }
            return beans;
        }
        return null;
    }
}
