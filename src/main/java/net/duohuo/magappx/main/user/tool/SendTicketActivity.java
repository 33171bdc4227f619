/*
 * Gives a previously chosen ticket or membership card to others. initView reads the item from the
 * intent and shows it, and send validates the amount and posts the give request. On success, send
 * fires send_card_success_close, which SelectTicketActivity listens for to finish. It then fires
 * send_card_success with the result data plus the sender's user id. This activity also listens for
 * send_card_success from onCreate until onDestroy and finishes on it. A from of "single" fixes the
 * amount at 1 and sends give_type 2; any other value sends give_type 1.
 */
package net.duohuo.magappx.main.user.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.main.user.model.Card;
import net.duohuo.magappx.main.user.model.Ticket;
import net.duohuo.magappx.main.user.view.CardView;
import net.duohuo.magappx.main.user.view.TicketView;

public class SendTicketActivity extends MagBaseActivity {
    @BindView(R.id.contain)
    ViewGroup container;
    @BindView(R.id.send)
    @ClickAlpha
    View sendV;
    @BindView(R.id.num)
    EditText numV;
    @BindView(R.id.des)
    EditText desV;
    @BindView(R.id.numlayout)
    View numlayoutV;
    @Extra(name = "from", def = "")
    String from;
    /**
     * Only one of ticket or card is set, chosen by type in initView, and send reads the matching
     * one.
     */
    Ticket ticket;
    Card card;
    String type;
    EventBus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_ticket);
        initView();
        bus = Ioc.get(EventBus.class);
        bus.clearEvents("send_card_success");
        bus.registerListener("send_card_success", getClass().getName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event event) {
                finish();
                return true;
            }
        });
    }

    private void initView() {
        // Any type other than "ticket", including null, takes the card branch.
        type = getIntent().getStringExtra("type");
        if ("ticket".equals(type)) {
            setTitle("发优惠券");
            ticket = (Ticket) getIntent().getSerializableExtra("ticket");
            TicketView view = new TicketView(getActivity());
            view.addToView(container);
            view.setData(ticket);
            // "single" overwrites the count with 1, which hides the amount row below and caps the
            // amount at 1.
            if (from.equals("single")) {
                ticket.setNum(1);
            }
            // The amount row shows only when more than one is available: a count of 3 shows it,
            // while a count of 1 hides it and send then sends 1.
            numlayoutV.setVisibility(ticket.getNum() > 1 ? View.VISIBLE : View.GONE);
        } else {
            setTitle("发会员卡");
            card = (Card) getIntent().getSerializableExtra("card");
            CardView view = new CardView(getActivity());
            view.addToView(container);
            view.setData(card);
            if (from.equals("single")) {
                card.setNum(1);
            }
            numlayoutV.setVisibility(card.getNum() > 1 ? View.VISIBLE : View.GONE);
        }
        // Restricts numV to integer input.
        InputNumUtil.IntegerStyle(numV, null);
    }

    @OnClick({R.id.send})
    public void send() {
        // An amount is required only while the row is visible; empty text or exactly "0" is
        // rejected.
        if (numlayoutV.getVisibility() != View.GONE) {
            if (TextUtils.isEmpty(numV.getText().toString()) || "0".equals(numV.getText().toString())) {
                showToast("请填写发放数量！");
                return;
            }
        }
        // Compares the entered amount with the available count: for example, 5 entered with 3
        // available is refused. If the text does not parse, as with a hidden, empty row, the check
        // is skipped and the request goes on.
        try {
            int num = Integer.parseInt(numV.getText().toString());
            if ((ticket != null && num > ticket.getNum()) || (card != null && num > card.getNum())) {
                showToast("超出数量!");
                return;
            }
        } catch (Exception e) {
        }
        Net net = Net.url("http://host.example/mag/user/v1/Card/cardGiveSend");
        net.param("id", "ticket".equals(type) ? ticket.getId() : card.getId());
        // A hidden row sends 1; otherwise the entered text is sent as is.
        net.param("num", numlayoutV.getVisibility() != View.GONE ? numV.getText().toString() : 1);
        // An empty description falls back to a default message that depends on type.
        net.param("des", TextUtils.isEmpty(desV.getText()) ? (("ticket".equals(type)) ? "送你一张优惠券~" : "送你一张会员卡~") : desV.getText());
        net.param("give_type", from.equals("single") ? 2 : 1);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                // On failure nothing is fired and the activity stays open.
                if (!r.success()) {
                    return;
                }
                JSONObject jo = r.getData();
                // The result data gains the current user's id before it becomes the
                // send_card_success payload.
                jo.put("user_id", Ioc.get(UserPreference.class).getUserId());
                // The close event goes out first so the picker finishes. This activity's own
                // send_card_success listener also calls finish, as does the line below.
                Ioc.get(EventBus.class).fireEvent("send_card_success_close");
                Ioc.get(EventBus.class).fireEvent("send_card_success", jo);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, using the same class-name key.
        bus.unregisterListener("send_card_success", getClass().getName());
    }
}
