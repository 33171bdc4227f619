/*
 * Shows the user's cards of type 1 in a paged list. Tapping one opens SendTicketActivity with it
 * as a ticket and passes on the from extra. Between onResume and onStop the activity listens for
 * send_card_success_close and finishes when that event arrives, so a successful send in
 * SendTicketActivity also closes this picker.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

public class SelectTicketActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
    @BindView(R.id.listview)
    MagListView listV;
    /**
     * Not read here except to forward it unchanged to SendTicketActivity on item click.
     */
    @Extra(name = "from", def = "")
    String from;
    DataPageAdapter adapter;
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        setTitle("选择优惠券");
        setDataList();
        bus = Ioc.get(EventBus.class);
        // Runs before onResume registers the listener for the same event name.
        bus.clearEvents("send_card_success_close");
        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        // The empty-state layout is inflated from a ViewStub. Its image and text are then set, and
        // it becomes the list's empty view, shown when the adapter has no rows.
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        stub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView imageView = (ImageView) findViewById(R.id.list_empty_image);
        TextView textView = (TextView) findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无可用卡券 ");
        listV.setEmptyView(emptyView);
    }

    private void setDataList() {
        // Each row is built as a Ticket bean and drawn by TicketView. The request carries type=1,
        // and refresh loads the first page before the adapter is attached.
        adapter = new DataPageAdapter(getActivity(), "http://host.example/mag/user/v1/Card/getUserCardList", Ticket.class, TicketView.class);
        adapter.param("type", 1);
        adapter.setOnItemClickListener(this);
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    @Override
    public void onItemClick(Object o, int i) {
        // o is the tapped row's bean, which the adapter builds as a Ticket, so the cast holds. The
        // "ticket" type makes SendTicketActivity take its ticket branch.
        Intent intent = new Intent(getActivity(), SendTicketActivity.class);
        intent.putExtra("type","ticket");
        intent.putExtra("ticket",(Ticket)o);
        intent.putExtra("from",from);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered under this class's name, the same key onStop uses to unregister, so each
        // resume replaces nothing but this screen's own listener. On the event the activity
        // finishes.
        bus.registerListener("send_card_success_close", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return false;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("send_card_success_close", getClass().getName());
    }
}
