/*
 * Fills the column head from one GET of columnView and hosts ColumnCataLogFragment, which receives
 * the same columnId through its arguments. loadColumn fills the cover, the texts and the buy bar,
 * and it runs again after every successful purchase, so column holds the last reply that parsed.
 * The buy button posts the purchase from inside a login callback. On one known error code it
 * offers to recharge instead. introClick only acts once column has loaded.
 */
package net.duohuo.magappx.specialcolumn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.specialcolumn.bean.ColumnHomeItem;
import net.duohuo.magappx.specialcolumn.fragment.ColumnCataLogFragment;

/**
 * A paid column's home ("columnHome", columnId): cover, title, summary, the contents (catalog) and
 * a buy bar. The bar shows while the server says the column is not bought and can be bought; a
 * purchase reloads the column, so it counts as bought only when the server then says so.
 */
public class ColumnInfoActivity extends MagBaseActivity {

    /**
     * GET endpoint for the column head; loadColumn sends the column id as the "id" parameter.
     */
    public static final String columnView = API.HOST + "/mag/column/v1/SpecialColumn/columnView";

    /**
     * Set from the intent by ColumnInfoActivity$$Proxy. It is the id for the head request, the
     * catalog fragment's argument and the purchase post, so it must already be set when onCreate
     * runs.
     */
    @Extra
    String columnId;

    @BindView(R.id.pic)
    FrescoImageView picV;
    @BindView(R.id.title)
    TextView titleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.count)
    TextView countV;
    @BindView(R.id.buy_layout)
    View buyLayoutV;
    @BindView(R.id.buy_des)
    TextView buyDesV;

    /**
     * Last bean parsed by loadColumn. It is null until the first good reply, and introClick
     * ignores taps while it is null.
     */
    ColumnHomeItem column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_info);
        setTitle("专栏");
        // The catalog receives the id under the key "columnId". commitAllowingStateLoss lets the
        // add go through even after state is saved, with the documented risk that it is lost on
        // restore.
        ColumnCataLogFragment catalog = new ColumnCataLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("columnId", columnId);
        catalog.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, catalog).commitAllowingStateLoss();
        loadColumn();
    }

    void loadColumn() {
        Net net = Net.url(columnView);
        net.param("id", columnId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed request leaves every view and column as they were, so a failed reload
                // after a purchase keeps the old buy bar.
                if (!result.success()) {
                    return;
                }
                column = SafeJsonUtil.parseBean(result.getData(), ColumnHomeItem.class);
                // A null bean likewise leaves the page untouched.
                if (column == null) {
                    return;
                }
                setTitle(column.getTitle());
                picV.loadView(column.getPicCover(), R.color.image_def);
                titleV.setText(column.getTitle());
                desV.setText(column.getSimpleDes());
                countV.setText(column.getContentCountStr());
                // The bar shows only when the column is not bought and can be bought. For example,
                // hasBuy=false with canBuy=true gives VISIBLE, while hasBuy=true hides it whatever
                // canBuy says.
                boolean buyable = !column.getHasBuy() && column.getCanBuy();
                buyLayoutV.setVisibility(buyable ? View.VISIBLE : View.GONE);
                // The price text is set even while the bar is hidden.
                buyDesV.setText(column.getPriceStr());
            }
        });
    }

    @OnClick(R.id.des)
    public void introClick() {
        // Before the head has loaded there is no intro URL, so a tap does nothing.
        if (column != null) {
            UrlScheme.toUrl(getActivity(), column.getColumnintroUrl());
        }
    }

    @OnClick(R.id.buy)
    public void onBuy() {
        // The purchase is posted only from the LoginCallBack handed to afterLogin.
        UserApi.afterLogin(getActivity(), new UserApi.LoginCallBack() {
            @Override
            public void onLogin() {
                Net net = Net.url(API.SpecialColumn.buyContent);
                net.param("id", columnId);
                net.param("type", "column");
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result r) {
                        // On success the head is loaded again, so the buy bar follows the server's
                        // hasBuy rather than being hidden locally.
                        if (r.success()) {
                            loadColumn();
                        } else if ("200001".equals(r.code())) {
                            Ioc.get(IDialog.class).showDialog(getActivity(), "提示", "当前余额不足，充值后才能继续购买，是否去充值？", "取消", "充值", new DialogCallBack() {
                                @Override
                                public void onClick(int button) {
                                    // Only the positive button, labelled recharge, acts; any other
                                    // button leads to nothing here.
                                    if (button == DialogInterface.BUTTON_POSITIVE) {
                                        UrlScheme.toUrl(getActivity(), API.SpecialColumn.recharge);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }
}
