/*
 * Presents a received ticket or card for the user to claim. onCreate slides the box up, parses the
 * infos JSON and shows the sender's head, name and message. Tapping the claim button sends the
 * receive request; on success the message id is stored as received, and when the server's data is
 * 1 the infos are returned with RESULT_OK. The activity then finishes with a fade and opens the
 * receive view page for the item.
 */
package net.duohuo.magappx.main.user.tool;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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

public class TicketOpenActivity extends LyeahActivity {
    @BindView(R.id.head)
    SimpleDraweeView headV;
    @BindView(R.id.name)
    TextView nameV;
    @BindView(R.id.subtitle)
    TextView subtitleV;
    @BindView(R.id.des)
    TextView desV;
    @BindView(R.id.box)
    LinearLayout box;
    @Extra(name = "infos")
    String infos;
    JSONObject jo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_ticket);
        ButterKnife.bind(this);
        // Views are bound first, then the proxy fills infos; the parse below needs infos already
        // set.
        ProxyTool.inject(this);
        // Starts the box 400dp below its resting place and moves it back to 0 over 200 ms.
        ObjectAnimator.ofFloat(box, "translationY", IUtil.dip2px(this, 400),0).setDuration(200).start();
        // jo is kept for getTicket, which reads id, user_id, group_id and msgId from it.
        jo = JSON.parseObject(infos);
        headV.setImageURI(jo.getString("user_head"));
        nameV.setText(jo.getString("user_name"));
        desV.setText(jo.getString("des"));
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the closing transition with a fade after every finish, including the one in
        // getTicket.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }

    @OnClick(R.id.getticket)
    public void getTicket() {
        Net net = Net.url("http://host.example/mag/user/v1/Card/receiveCard");
        net.param("id", jo.getString("id"));
        // The sender id is user_id with every occurrence of MagappChatCore.user_prefix removed.
        net.param("send_userid", SafeJsonUtil.getString(jo, "user_id").replace(MagappChatCore.user_prefix, ""));
        net.param("group_id", SafeJsonUtil.getString(jo, "group_id"));
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result r) {
                if (r.success()) {
                    String mid = jo.getString("msgId");
                    Ioc.get(SharedPreferencesUtil.class).setReceiveState(mid,true);
                    // Only a data value of 1 reports RESULT_OK with infos to the caller; other
                    // values leave the result unset.
                    if (Integer.valueOf(r.get("data").toString()) == 1) {
                        Intent intent = getIntent();
                        intent.putExtra("infos",infos);
                        setResult(RESULT_OK, intent);
                    }
                }
                // Reached on failure as well as success, so the screen closes and the view page
                // for the item opens either way.
                finish();
                UrlScheme.toUrl(TicketOpenActivity.this, "http://host.example/mag/user/v1/card/receiveCardView?id=" + jo.getString("id"));
            }
        });
    }
}
