/*
 * Shows a paged coupon list with two tabs. The left tab loads coupons the user can still use, and
 * the right tab loads past coupons. Each tab switch builds a new DataPageAdapter for its own
 * endpoint and attaches it to the same list view. The empty-state box is inflated once in onCreate
 * and is shared by both tabs; only its text changes between them. Tapping a coupon opens its link
 * through UrlScheme.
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
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.TicketView;

@SchemeName("ticketlist")
public class TicketlistAcitivity extends MagBaseActivity implements BeanAdapter.OnItemClickListener {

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
    @BindView(R.id.listview)
    MagListView listV;
    /**
     * Replaced on every tab switch, so the list always shows whichever adapter was built last.
     */
    DataPageAdapter adapter;
    /**
     * Assigned in onCreate from the inflated empty box. Both list loaders rewrite its text, so
     * they must run after it is set.
     */
    TextView emptyTextV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardlist);
        // The row holding the two tabs is made visible. The left tab starts selected, so only its
        // underline is shown.
        columnLayoutV.setVisibility(View.VISIBLE);
        setTitle("优惠券");
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        listV.setPadding(0, IUtil.dip2px(this, 15), 0, 0);
        ((ViewStub) findViewById(R.id.empty_box)).inflate();
        View emptyView = findViewById(R.id.listview_empty);
        ImageView emptyImageV = (ImageView) findViewById(R.id.list_empty_image);
        emptyTextV = (TextView) findViewById(R.id.list_empty_text);
        emptyImageV.setImageResource(R.drawable.exception_no_content);
        listV.setEmptyView(emptyView);

        // Loads the left tab's data at startup.
        setDataList();
    }

    private void setDataList() {
        emptyTextV.setText("暂无可用卡券");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/Card/couponPage", Ticket.class,
                TicketView.class);
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int index) {
                if (result.success()) {
                    List<Ticket> datas = new ArrayList<>();
                    datas = JSON
                            .parseArray(result.json().getJSONObject("data").getJSONArray("list")
                                    .toJSONString(), Ticket.class);
                    return datas;
                }
                return null;
            }
        });
        adapter.setOnItemClickListener(this);
        // Loading is started with refresh() before the adapter is attached to the list view.
        adapter.refresh();
        listV.setAdapter(adapter);
    }

    private void setRightAdapter() {
        emptyTextV.setText("暂无历史优惠券 ");
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/card/couponUsedPage", Ticket.class,
                TicketView.class);

        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int index) {
                if (result.success()) {
                    List<Ticket> datas = new ArrayList<>();
                    datas = JSON
                            .parseArray(result.json().getJSONArray("data").toJSONString(),
                                    Ticket.class);
                    return datas;
                }
                return null;
            }
        });
        // This tab starts loading with next(), where the left tab uses refresh().
        adapter.next();
        listV.setAdapter(adapter);
    }

    /**
     * Marks the left tab as active through its colours and underline, then reloads usable coupons
     * with a fresh adapter.
     */
    @OnClick(R.id.text_left)
    public void clickTextLeft() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_dark));
        textRightV.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeftV.setVisibility(View.VISIBLE);
        listLineRightV.setVisibility(View.GONE);
        setDataList();
    }

    /**
     * Marks the right tab as active, then loads past coupons with a fresh adapter.
     */
    @OnClick(R.id.text_right)
    public void clickTextRight() {
        textLeftV.setTextColor(getResources().getColor(R.color.grey_shallow));
        textRightV.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeftV.setVisibility(View.GONE);
        listLineRightV.setVisibility(View.VISIBLE);
        setRightAdapter();
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (item instanceof Ticket) {
            UrlScheme.toUrl(getActivity(), ((Ticket) item).getLink());
        }
    }
}
