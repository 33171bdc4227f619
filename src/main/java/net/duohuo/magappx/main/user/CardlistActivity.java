/*
 * Shows the member-card screen with two tabs over one list view: the left tab pages through usable
 * cards from vipCardPage, and the right tab pages through used cards from vipUsedCardPage. Each
 * tab click recolors the tab labels, moves the underline, and builds a new DataPageAdapter with
 * its own JSON parser, which replaces the list's adapter. The empty view is inflated once in
 * onCreate and its text changes with each tab, so emptyTextV must be set before either adapter
 * method runs. Only card items respond to taps, by opening their link.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Result;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName("cardlist")
public class CardlistActivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {
    @BindView(R.id.listview)
    MagListView listV;
    DataPageAdapter adapter;
    @BindView(R.id.column_layout)
    View columnLayoutV;
    @BindView(R.id.text_left)
    TextView textLeftV;
    @BindView(R.id.text_right)
    TextView textRightV;
    @BindView(R.id.list_line_left)
    View listLineLeftV;
    @BindView(R.id.list_line_right)
    View listLineRightV;
    /**
     * Set in onCreate from the inflated empty box, not by view binding.
     */
    TextView emptyTextV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("会员卡");
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        listV.setPadding(0, IUtil.dip2px(CardlistActivity.this, 15),0, 0);
        // The stub must be inflated before listview_empty and its children can be found by ID.
        ViewStub emptyEpit = (ViewStub) findViewById(R.id.empty_box);
        emptyEpit.inflate();
        View empty = findViewById(R.id.listview_empty);
        ImageView emptyImg = (ImageView) findViewById(R.id.list_empty_image);
        emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyImg.setImageResource(R.drawable.exception_no_content);
        listV.setEmptyView(empty);
        // Starts on the left tab, which matches the underline visibility set above.
        setDataList();
    }

    private void setDataList() {
        emptyTextV.setText("暂无可用卡券");
        adapter = new DataPageAdapter(getActivity(), "http://app.site.example/mag/user/v1/Card/vipCardPage",
                Card.class,
                CardView.class);
        adapter.setOnItemClickListener(this);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int isCache) {
                if (result.success()) {
                    List<Card> list = new ArrayList<Card>();
                    JSONObject jsonObject = result.json().getJSONObject("data");
                    JSONArray jsonArray = jsonObject.getJSONArray("list");
                    // The parsed list replaces the empty list created above.
                    list = JSON.parseArray(jsonArray.toJSONString(), Card.class);
                    return list;
                }
                return null;
            }

        });
        // This tab starts loading with refresh, while the right tab starts with next; both do so
        // before calling setAdapter.
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    private void setRightAdapter()  {
        emptyTextV.setText("暂无历史卡券 ");
        adapter = new DataPageAdapter(getActivity(), "http://app.site.example/mag/user/v1/card/vipUsedCardPage",
                Ticket.class,
                TicketView.class);
        // Unlike the left tab, here data itself is the array, and its entries are parsed as Ticket
        // items drawn by TicketView.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int isCache) {
                if (result.success()) {
                    List<Ticket> list = new ArrayList<Ticket>();
                    JSONArray jsonArray = result.json().getJSONArray("data");
                    list = JSON.parseArray(jsonArray.toJSONString(), Ticket.class);
                    return list;
                }
                return null;
            }

        });
        adapter.next();
        listV.setAdapter(adapter);
    }

    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        // The selected tab's text uses grey_dark and the other tab's uses grey_shallow;
        // clickTextRight mirrors this.
        textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
        textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        // Builds a fresh adapter even when this tab is already selected.
        setDataList();
    }

    @OnClick(R.id.text_right)
    public void clickTextRight() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
        textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeftV.setVisibility(View.GONE);
        listLineRightV.setVisibility(View.VISIBLE);
        setRightAdapter();
    }
    @Override
    public void onItemClick(Object o, int position) {
        // Ticket items from the right tab fail this check, so tapping them does nothing.
        if(o instanceof Card){
            UrlScheme.toUrl(CardlistActivity.this, ((Card) o).getLink());
        }
    }
}
