/*
 * Screen for sending a red packet, either into a chat conversation or, when formChat is not
 * "true", through the share/read-task flow. onCreate shapes the form from formChat and type and
 * loads the read-task rules into array. pay checks the inputs, posts them to the chat or the share
 * endpoint, and opens a PayPopWindow with the reply. After payment, the chat path calls checkPay
 * to confirm and push the returned im_data into MagappChatCore. The other path hands the readPack
 * JSON back to the caller through setResult. clickNumberClick and onActivityResult round-trip with
 * ShareTaskClickActivity to choose clickNumber and position.
 */
package net.duohuo.magappx.main.user.tool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.util.InputNumUtil;
import net.duohuo.magappx.common.view.RedTabView;
import net.duohuo.magappx.main.login.model.UserPreference;

public class RedPackSendActivity extends MagBaseActivity {

    @BindView(R.id.money)
    EditText moneyV;

    @BindView(R.id.num)
    EditText numV;
    @BindView(R.id.des)
    EditText desV;
    @ClickAlpha
    @BindView(R.id.to_pay)
    TextView toPayV;
    @BindView(R.id.money_all)
    TextView moneyTv;
    @BindView(R.id.tab)
    RedTabView tabView;
    @BindView(R.id.random_hint)
    View randomHintV;
    @BindView(R.id.random_write_hint)
    View randomWriteHintV;
    @BindView(R.id.rl_share_hint)
    View rlShareHintV;
    @BindView(R.id.click_number_hint)
    TextView clickNumberHintV;
    @BindView(R.id.red_packet_refund)
    TextView redPacketRefundV;
    /**
     * Recomputed in onCreate from formChat, so the initial true only matters before onCreate runs.
     */
    private boolean isFromChat = true;
    /**
     * "1" for the first tab and "2" for the second, set by setPager. It is sent as red_type
     * outside chat and becomes is_normal_redpacket for chat packets of type "1".
     */
    private String redType = "1";
    /**
     * Zero until ShareTaskClickActivity returns a choice. It is sent as need_click on the non-chat
     * path.
     */
    private int clickNumber;
    /**
     * Read-task rule list from the server. It stays null if that request has not succeeded, in
     * which case clickNumberClick sends no list.
     */
    private JSONArray array;
    /**
     * Index returned by ShareTaskClickActivity, handed back to it on the next open.
     */
    private int position;

    @BindColor(R.color.grey_light_deep)
    int grey_light_deep;
    @BindColor(R.color.grey_dark)
    int grey_dark;

    /**
     * "2" is the personal case noted in onCreate. In pay, every other value is sent to a group.
     */
    @Extra(def = "1",name = "type")
    String type;
    @Extra(def = "0",name = "typeValue")
    String typeValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.red_pack_activity);
        // The back arrow is hidden, and the navigator's back item shows a text title instead.
        findViewById(R.id.icon_navi_back).setVisibility(View.INVISIBLE);
        setTitle("发红包");
        getNavigator().setBackgroundColor(ContextCompat.getColor(this.getActivity(), R.color.white));
        getNavigator().hideLineV();
        getNavigator().setNaviBackTitle("关闭");
        ((TextView) findViewById(R.id.navi_back_text)).setTextColor(grey_light_deep);
        ((TextView) findViewById(R.id.navi_title)).setTextColor(grey_dark);
        // Only the exact string "true" selects the chat layout. "false", any other text or null
        // all give the share layout.
        isFromChat = "true".equals(formChat);
        if(isFromChat){
            // Chat packets start at quantity 1. For a personal packet the quantity row and tabs
            // are hidden, and pay sends 1 regardless.
            numV.setText("1");
            if(type.equals("2")){//个人
                findViewById(R.id.numLayout).setVisibility(View.GONE);
                randomHintV.setVisibility(View.GONE);
                randomWriteHintV.setVisibility(View.GONE);
                tabView.setVisibility(View.GONE);
            }
            rlShareHintV.setVisibility(View.GONE);
            // Chat packets show the 24-hour refund note, while other packets show the 15-day note.
            redPacketRefundV.setText("未领取的红包，将于24小时后退至钱包");
        }else {
            rlShareHintV.setVisibility(View.VISIBLE);
            redPacketRefundV.setText("未领取的红包，将于15天后退至钱包");
        }
        // Runs on the main thread 10 ms after being posted, after onCreate has returned, rather
        // than opening the keyboard inline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(moneyV);

            }
        },10);


        // The total mirrors the raw field text on every change, so typing "5.2" shows "5.2元" with
        // no formatting or validation.
        InputNumUtil.moneyStyle(moneyV, new InputNumUtil.ExtraHandle() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                moneyTv.setText( s.toString()+"元");
            }

            public void afterTextChanged(Editable s) {

            }
        });
        InputNumUtil.IntegerStyle(numV,null);
        tabView.addTab("拼手气红包", "普通红包");
        // Tab 0 matches redType's initial "1" without calling setPager.
        tabView.setCurrentItem(0);
        tabView.setTabClickListener(new RedTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // Index 0 selects the random type (redType "1", hints shown), and index 1 selects
                // the normal type (redType "2", hints hidden). Other indices change nothing.
                switch (index) {
                    case 0:
                        setPager(true);
                        break;
                    case 1:
                        setPager(false);
                        break;
                }
            }
        });

        // Response caching is enabled for this request. On a failed result the hint and array are
        // left as they were.
        Net net = Net.url("http://app.example/mag/circle/v1/redPacketShare/listReadTaskRule");
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    array = SafeJsonUtil.getJSONArray(result.json(),"list");
                    // If the list has entries, the first one's text becomes the hint. An empty
                    // list gets the default share hint.
                    if(array.size() > 0){

                        JSONObject object = SafeJsonUtil.getJSONObjectFromArray(array,0);
                        clickNumberHintV.setText(SafeJsonUtil.getString(object, "text"));
                    }else{
                        clickNumberHintV.setText("分享即可领取红包");
                    }

                }
            }
        });
    }

    /**
     * The boolean selects the first tab when true. It updates both the random-type hints and
     * redType.
     */
    public void setPager(boolean index) {
        randomHintV.setVisibility(index ? View.VISIBLE : View.GONE);
        randomWriteHintV.setVisibility(index ? View.VISIBLE : View.GONE);
        redType = index ? "1" : "2";
    }

    /**
     * Target user id for a personal chat packet or group id otherwise. It has no default.
     */
    @Extra
    String conversation_id;
    @Extra(def = "true")
    String formChat;

    @OnClick(R.id.to_pay)
    public void pay() {

        // Only emptiness is checked here. For example, "" stops with a toast, while "0.00" is
        // passed to the server.
        if(TextUtils.isEmpty(moneyV.getText().toString())) {
            showToast("金额不可为空");
            return;
        }
        String num = numV.getText().toString();
        // For example, "" or "0" stops with a toast, and "3" goes on.
        if(TextUtils.isEmpty(num) || Integer.parseInt(num) < 1){
            showToast("数量必须大于0");
            return;
        }
        IUtil.hideSoftInput(moneyV);
        IUtil.hideSoftInput(numV);
        // isFromChat picks the endpoint. The chat one needs conversation_id, and the other one
        // needs red_type and need_click.
        Net net = Net.url(isFromChat ? "http://app.example/mag/operative/v2/redPacket/sendRedPacket" : API.Common.showForumRedPacket);
        net.param("money", moneyV.getText().toString());
        if(isFromChat){
            // A personal chat packet always sends num 1, whatever the hidden field holds.
            net.param("num", type.equals("2") ?1: numV.getText().toString());

        }else {
            net.param("num", numV.getText().toString());
        }
        if(isFromChat){
            // Only group chat packets of type "1" carry the tab choice: tab 0 sends -1 and tab 1
            // sends 1.
            if("1".equals(type)) net.param("is_normal_redpacket", "1".equals(redType) ? -1 : 1);
            if("2".equals(type)){
                net.param("to_user_id", conversation_id);
            }else {
                net.param("to_group_id", conversation_id);
            }
        }else {
            // clickNumber is 0 when no read task was picked.
            net.param("red_type", redType);
            net.param("need_click", clickNumber);
        }

        // An empty description falls back to the field's hint text.
        net.param("des", TextUtils.isEmpty(desV.getText().toString()) ? desV.getHint().toString() : desV.getText().toString());
        net.param("type",type);
        net.param("type_value",typeValue);

        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed result does nothing here: no toast and no pop window.
                if (result.success()) {
                    if(isFromChat){
                        // Saves the packet's id, key and type in AppPreference before payment
                        // starts, so they persist whether or not payment completes.
                        JSONObject data = result.getData().getJSONObject("readPack");
                        AppPreference appPreference = Ioc.get(AppPreference.class);
                        appPreference.id = data.getString("id");
                        appPreference.key = data.getString("key");
                        appPreference.type = type;
                        appPreference.commit();
                    }
                    // The whole data object is re-parsed as PayInfo for the pop window.
                    PayInfo info = JSONObject.parseObject(result.getData().toJSONString(), PayInfo.class);
                    PayPopWindow popWindow = new PayPopWindow(getActivity(), info);
                    popWindow.setPayCallBack(new MagPayer.PayCallBack() {
                        @Override
                        public void onSuccess() {
                            // When isWalletPaid() is true the screen just closes. Otherwise a chat
                            // packet is confirmed through checkPay, which may finish the screen
                            // later. A share packet gets user_id, type and a link added and is
                            // returned on the launch intent with RESULT_OK.
                            if (!isWalletPaid()) {
                                JSONObject json = result.getData().getJSONObject("readPack");
                                if(isFromChat){
                                    checkPay(json, true, true);
                                }else {
                                    Intent intent = getIntent();
                                    json.put("user_id", Ioc.get(UserPreference.class).getUserId());
                                    json.put("type", type);
                                    json.put("link", "http://app.example/mag/operative/v1/redPacket/redpacket?id=" + json.getString("id"));
                                    intent.putExtra("readPack",json.toJSONString());
                                    getActivity().setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onWalletSuccess() {
                            // Same branching as onSuccess, except the chat check is told not to
                            // finish the screen and the share path sets the result without calling
                            // finish.
                            JSONObject json = result.getData().getJSONObject("readPack");
                            if(isFromChat){
                                checkPay(json, true, false);
                            }else {
                                Intent intent = getIntent();
                                json.put("user_id",Ioc.get(UserPreference.class).getUserId());
                                json.put("type", type);
                                json.put("link", "http://app.example/mag/operative/v1/redPacket/redpacket?id=" + json.getString("id"));
                                intent.putExtra("readPack",json.toJSONString());
                                getActivity().setResult(RESULT_OK,intent);
                            }

                            super.onWalletSuccess();//红包支付不关闭
                        }

                        // Failures are ignored, so the form stays open for another attempt.
                        @Override
                        public void onFail(int code, String msg) {

                        }
                    });
                    popWindow.show(getActivity());
                }
            }

        });
    }


    // 确认支付结果，失败时 5 秒后再试一次
    public void checkPay(JSONObject readpack, boolean retry, boolean finishImmediately) {
        // The first call passes retry=true and the rescheduled call passes false, so at most two
        // requests are made. For example, an error leads to one more try 5000 ms later, and if
        // that also fails, the screen finishes only when finishImmediately is set.
        Net net = Net.url(API.Common.checkPaySuccess);
        net.param("id", readpack.getString("id"));
        net.param("key", readpack.getString("key"));
        net.get(new Task<Result>() {

            @Override
            public void onError() {
                super.onError();
                if (retry) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            checkPay(readpack, false, finishImmediately);
                        }
                    }, 5000);
                } else if (finishImmediately) {
                    finish();
                }
            }

            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // Routes the message by type: "2" uses im_data's to_user_id as the
                    // conversation key, and anything else uses group_id.
                    JSONObject im_data = SafeJsonUtil.getJSONObject(result.getData(), "im_data");
                    if ("2".equals(type)) {
                        MagappChatCore.getInstance().dispatcher.addMessage(SafeJsonUtil.getString(im_data,"to_user_id"), im_data);
                    } else {
                        MagappChatCore.getInstance().dispatcher.addMessage(SafeJsonUtil.getString(im_data,"group_id"), im_data);

                    }
                    // On success the screen closes only when finishImmediately is set, as it is
                    // for the onSuccess path but not the wallet path.
                    if (finishImmediately) {
                        finish();
                    }
                } else if (retry) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            checkPay(readpack, false, finishImmediately);
                        }
                    }, 5000);
                } else if (finishImmediately) {
                    finish();
                }
            }
        });

    }

    @OnClick(R.id.click_number)
    public void clickNumberClick(){
        // Sends the current choice and, once loaded, the rule list as JSON text. Request code 1 is
        // not checked again in onActivityResult.
        Intent intent = new Intent(this,ShareTaskClickActivity.class);
        intent.putExtra("click_number",clickNumber);
        intent.putExtra("position",position);
        if(array != null && array.size() > 0){
            intent.putExtra("list",array.toJSONString());
        }
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is accepted. For example, click_number 20 shows "20人阅读", and 0 or a
        // missing value restores the default share hint.
        if(resultCode == RESULT_OK){
            clickNumber = data.getIntExtra("click_number",0);
            position = data.getIntExtra("position",0);
            if(clickNumber == 0){
                clickNumberHintV.setText("分享即可领取红包");
            }else{
                clickNumberHintV.setText(clickNumber + "人阅读");
            }
        }
    }

}
