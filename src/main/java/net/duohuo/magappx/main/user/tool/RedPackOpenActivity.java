/*
 * Screen for opening a red packet described by a JSON string in the infos extra. onCreate binds
 * views, injects infos, slides the card up and fills head, name and description from the parsed
 * object jo. Tapping open spins the button and posts id, key, sender and group to the receive
 * endpoint; the numeric data in a successful reply chooses between the detail page and a none-left
 * view.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.LyeahActivity;
import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class RedPackOpenActivity extends LyeahActivity {

    @BindView(R.id.head)
    SimpleDraweeView headV;

    @BindView(R.id.name)
    TextView nameV;

    @BindView(R.id.subtitle)
    TextView subtitleV;

    @BindView(R.id.des)
    TextView desV;

    @BindView(R.id.box)
    RelativeLayout box;

    @BindView(R.id.open)
    View openV;
    @BindView(R.id.detail)
    TextView detailV;

    /**
     * JSON text set by ProxyTool.inject; onCreate expects a JSON object with user_head, user_name
     * and des.
     */
    @Extra
    String infos;

    JSONObject jo;

    /**
     * Static, so it outlives any one instance; finish resets it to null, so each opening needs it
     * set again.
     */
    public static OnopenCallback onCallBack;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.read_pack_open_activity);
        ButterKnife.bind(this);
        // Runs before parseObject below, since infos is only set by this call.
        ProxyTool.inject(this);
        // Slides the box up from 400 dp below its place to 0 over 200 ms.
        ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(this, 400), 0).setDuration(200).start();
        jo = JSONObject.parseObject(infos);
        headV.setImageURI(jo.getString("user_head"));
        nameV.setText(jo.getString("user_name"));
        desV.setText(jo.getString("des"));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        if (onCallBack != null) {
            onCallBack = null;
        }
    }

    @OnClick(R.id.open)
    public void onClick() {
        final ObjectAnimator anim = ObjectAnimator.ofFloat(openV, "rotationY", 0, 360).setDuration(500);
        // 100 repeats after the first 500 ms turn, about 50.5 s in all; it is cancelled once a
        // successful reply is handled.
        anim.setRepeatCount(100);
        anim.start();
        Net request = Net.url("http://app.redpack.example/mag/operative/v1/redPacket/receiveRedPacket");
        request.param("id", jo.getString("id"));
        request.param("key", jo.getString("key"));
        // Drops MagappChatCore.user_prefix from the sender id before sending it.
        request.param("send_userid", SafeJsonUtil.getString(jo, "user_id").replace(MagappChatCore.user_prefix, ""));
        request.param("group_id", SafeJsonUtil.getString(jo, "group_id"));
        request.post(new Task<net.duohuo.core.net.Result>() {
            @Override
            public void onResult(Result result) {
                // Only a successful result changes state; data then picks the branch, e.g. "0"
                // parses to 0 and shows the none-left view.
                if (result.success()) {
                    if (onCallBack != null) {
                        onCallBack.onOpen();
                    }
                    String msgId = jo.getString("msgId");
                    // Records the message as received under msgId, whichever branch follows.
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(msgId,true);
                    // Data 1: store the detail link in jo, return it as infos with RESULT_OK, open
                    // the detail page and close.
                    if (Integer.valueOf(result.get("data").toString()) == 1){
                        Intent intent = getIntent();
                        jo.put("link",
                                "http://app.redpack.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
                        intent.putExtra("infos", jo.toJSONString());
                        setResult(Activity.RESULT_OK, intent);
                        UrlScheme.toUrl(RedPackOpenActivity.this,
                                "http://app.redpack.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
                        finish();
                    }else if (Integer.valueOf(result.get("data").toString()) == -1){
                        UrlScheme.toUrl(RedPackOpenActivity.this,
                                "http://app.redpack.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
                        finish();
                    }else if (Integer.valueOf(result.get("data").toString()) == 0){
                        // Data 0: hide the subtitle and open button, show a fixed message and the
                        // detail button, and stay open.
                        subtitleV.setVisibility(View.INVISIBLE);
                        desV.setText("手慢了，红包派完了");
                        detailV.setVisibility(View.VISIBLE);
                        openV.setVisibility(View.GONE);
                    }
                    anim.cancel();
                }
            }
        });

    }

    public interface OnopenCallback {
        void onOpen();
    }

    @OnClick(R.id.detail)
    public void toDetail(){
        UrlScheme.toUrl(RedPackOpenActivity.this,
                "http://app.redpack.example/mag/operative/v1/redPacket/redpacket?id=" + jo.getString("id"));
        finish();
    }

}
