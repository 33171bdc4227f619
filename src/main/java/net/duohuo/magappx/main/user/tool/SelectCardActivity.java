/*
 * Lists the user's cards in a paged list requested with type 2. Tapping a card opens
 * SendTicketActivity with the card and the from value. While resumed, the screen listens on the
 * EventBus for "send_card_success_close" and closes itself when that event arrives.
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
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.view.CardView;

public class SelectCardActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
    @BindView(R.id.listview)
    MagListView listV;
    DataPageAdapter adapter;
    EventBus bus;
    @Extra(name = "from", def = "")
    String from;
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cardlist);
        setTitle("选择会员卡");
     // Adds 15 dp of top padding above the list.
     listV.setPadding(0, IUtil.dip2px(SelectCardActivity.this, 15), 0, 0);
        setDataList();

        bus = Ioc.get(EventBus.class);
        // Events under this name are cleared before onResume registers the listener.
        bus.clearEvents("send_card_success_close");
     // The stub must be inflated before its inner views can be found. The inflated view is shown
     // by the list when the adapter is empty.
     ViewStub viewStub = (ViewStub) findViewById(R.id.empty_box);
     viewStub.inflate();
     View mEmptyView = findViewById(R.id.listview_empty);
     ImageView mEmptyLogo = (ImageView) findViewById(R.id.list_empty_image);
     TextView mEmptyText = (TextView) findViewById(R.id.list_empty_text);
     mEmptyLogo.setImageResource(R.drawable.exception_no_content);
     mEmptyText.setText("暂无可用卡券 ");
     listV.setEmptyView(mEmptyView);

    }

    private void setDataList() {
        String url = "http://app.example/mag/user/v1/Card/getUserCardList";
        // Each Card row is drawn by CardView. The type 2 parameter is sent with every page
        // request.
        adapter = new DataPageAdapter(this.getActivity(), url, Card.class, CardView.class);
        adapter.param("type",2);
        adapter.setOnItemClickListener(this);
        // Loading starts before the adapter is attached to the list.
        adapter.refresh();
        listV
                .setAdapter(adapter);
    }



    @Override
    public void onItemClick(Object object, int position) {
        // The chosen card goes out as an extra with type "card", plus the from value this screen
        // received.
        Intent intent=new Intent(getActivity(), SendTicketActivity.class);
        intent.putExtra("type","card");
        intent.putExtra("card",(Card)object);
        intent.putExtra("from",from);
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onStop, keyed by this class's name. The handler
        // finishes the screen and returns false.
        bus.registerListener("send_card_success_close", this.getClass().getName(),
                new OnEventListener() {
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
        bus.unregisterListener("send_card_success_close", this.getClass().getName());
    }
}
