package net.duohuo.magappx.makefriends;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.pay.MagPayer;
import net.duohuo.magappx.common.pay.PayInfo;
import net.duohuo.magappx.common.pay.PayPopWindow;
import net.duohuo.magappx.makefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.makefriends.adapter.SayHelloCardAdapter;
import net.duohuo.magappx.makefriends.model.MakeFriendsIndexBean;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.makefriends.popuview.PerfectInfoPopuView;

/**
 * Saying hello to a member before being paired ("datingChatPay", userId): the member's card and
 * the offer to pay a reward for chatting straight away, paid through the app's pay sheet. Chatting
 * stays closed until the server says the reward is paid.
 */
public class SayHelloActivity extends MagBaseActivity {

    /**
     * Filled from the Intent by SayHelloActivity$$Proxy.inject, then sent as user_id in both the
     * list request and the chatPay request.
     */
    @Extra
    String userId;

    @BindView(R.id.recycler)
    RecyclerView recyclerV;

    /**
     * Set only after a successful list load; while it is null, hiClick returns at once, so the hi
     * button does nothing until the server answers.
     */
    MakeFriendsIndexBean indexBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_say_hello);
        setTitle("打招呼");
        recyclerV.setLayoutManager(new OverLayCardLayoutManager());
        Net net = Net.url(API.MakeFriends.makeFriendsList);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure indexBean stays null and no adapter is set, which leaves the recycler
                // empty.
                if (!result.success()) {
                    return;
                }
                // indexBean is read from the whole response and is set even when the list turns
                // out empty, so hi can still open the popup with no card shown.
                indexBean = SafeJsonUtil.parseBean(result.json(), MakeFriendsIndexBean.class);
                List<MakeFriendsListItem> list = JSON.parseArray(result.getList().toJSONString(), MakeFriendsListItem.class);
                if (list != null && !list.isEmpty()) {
                    // Only the first member of the list becomes the card, and any later ones are
                    // not shown.
                    recyclerV.setAdapter(new SayHelloCardAdapter(getActivity(), list.get(0)));
                }
            }
        });
    }

    @OnClick(R.id.hi)
    public void hiClick(View view) {
        if (indexBean == null) {
            return;
        }
        // The popup reads indexBean, which is why the null check above has to come first.
        PerfectInfoPopuView popup = new PerfectInfoPopuView(getActivity(), indexBean, 1);
        popup.payCallBck(new PerfectInfoPopuView.payCallBack() {
            @Override
            public void payCallBck(boolean isPay) {
                // The server makes the order at its price and answers it as the pay sheet reads it.
                Net net = Net.url(API.MakeFriends.chatPay);
                net.param("user_id", userId);
                net.post(new Task<Result>() {
                    @Override
                    public void onResult(Result result) {
                        if (!result.success()) {
                            return;
                        }
                        // The data object is turned back into a string and parsed into PayInfo for
                        // PayPopWindow.
                        PayInfo info = JSON.parseObject(result.getData().toJSONString(), PayInfo.class);
                        PayPopWindow payWindow = new PayPopWindow(getActivity(), info);
                        payWindow.setPayCallBack(new MagPayer.PayCallBack() {
                            @Override
                            public void onFail(int errcode, String errmsg) {
                                showToast("支付未完成");
                            }
                        });
                        // The pay window opens only after the order request succeeds.
                        payWindow.show(getActivity());
                    }
                });
            }
        });
        // Shown centred in the window, with the clicked view used only for its window token.
        popup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
}
