/*
 * Runs the make-friends card screen. The screen, the CardAdapter and the swipe callback all share
 * one item list, whose last element is the top card. load fetches the card list and the index
 * data, which hold the background, the profile state and navigation links. Liking or passing
 * removes the top card; a like also posts to the server, whose reply may show the pair panel. Most
 * other clicks open links from the index or pair data, and do nothing until that data has loaded.
 */
package net.duohuo.magappx.makefriends;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.annotation.Inject;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.RoundImageView;
import net.duohuo.magappx.makefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.makefriends.adapter.CardAdapter;
import net.duohuo.magappx.makefriends.model.MakeFriendsIndexBean;
import net.duohuo.magappx.makefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.makefriends.model.PairSuccessBean;
import net.duohuo.magappx.makefriends.popuview.PerfectInfoPopuView;
import net.duohuo.magappx.makefriends.swipcallback.MakeFriendsSwipeCallback;

/**
 * The make-friends (heartbeat) home ("datingIndex"): a stack of member cards to like or pass, the
 * radar while they load, the prompt to complete one's profile, and the pair panel when the server
 * says two members liked each other.
 */
public class MakeFriendsActivity extends MagBaseActivity {

    @Inject
    EventBus bus;

    RecyclerView recyclerV;
    ImageView radarImageView;
    ImageView leiboImg;
    View loadingPager;
    View titleView;
    View titleView1;
    View bottom;
    View bottom1;
    RoundImageView head;
    View perfectInfo;
    View perfectInfo1;
    View defaultPage;
    View pairSuccess;
    RoundImageView leftHead;
    RoundImageView rightHead;
    TextView pairSuccessText;
    ImageView pairSuccessImg;
    ImageView pairSuccessLike;
    TextView startChat;
    TextView continueChat;
    FrescoImageView makefriendbgV;
    ViewStub viewStub;
    ViewGroup leidaV;
    TextView textView;

    /**
     * This one list object is shared with the adapter and the swipe callback, so it is never
     * replaced, only cleared and refilled. Every change must be followed by a notify.
     */
    final List<MakeFriendsListItem> items = new ArrayList<>();
    CardAdapter adapter;
    MakeFriendsIndexBean indexBean;
    PairSuccessBean pairSuccessBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.activity_make_friends);
        textView.setText("心动交友");
        recyclerV.setLayoutManager(new OverLayCardLayoutManager());
        adapter = new CardAdapter(getActivity(), items);
        recyclerV.setAdapter(adapter);
        // The swipe callback gets the same list and view as the buttons.
        new ItemTouchHelper(new MakeFriendsSwipeCallback(recyclerV, items)).attachToRecyclerView(recyclerV);
        load();
    }

    void load() {
        // The loading page shows and the empty page hides before the request. On reply the loading
        // page is hidden even on failure, and a failed reply leaves the old cards in place.
        loadingPager.setVisibility(View.VISIBLE);
        defaultPage.setVisibility(View.GONE);
        Net net = Net.url(API.MakeFriends.makeFriendsList);
        net.showProgress(false);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                loadingPager.setVisibility(View.GONE);
                if (!result.success()) {
                    return;
                }
                // If the index data does not parse, the background and the profile prompt stay as
                // they were, and the link clicks stay inactive.
                indexBean = SafeJsonUtil.parseBean(result.json(), MakeFriendsIndexBean.class);
                if (indexBean != null) {
                    makefriendbgV.loadView(indexBean.getIndexBg(), R.color.image_def);
                    perfectInfo.setVisibility(indexBean.isInfoPerfect() ? View.GONE : View.VISIBLE);
                }
                items.clear();
                // Re-reads the reply list as card items and replaces the whole stack.
                items.addAll(JSON.parseArray(result.getList().toJSONString(), MakeFriendsListItem.class));
                adapter.notifyDataSetChanged();
                defaultPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Shows the pair panel when the server's reply to a like says the two are paired.
     */
    void showPair(Result result) {
        pairSuccessBean = SafeJsonUtil.parseBean(result.json(), PairSuccessBean.class);
        // Hides nothing: when there is no match, the panel keeps its current state.
        if (pairSuccessBean == null || !pairSuccessBean.isPairSuccess()) {
            return;
        }
        pairSuccess.setVisibility(View.VISIBLE);
    }

    void removeTop(boolean like) {
        if (items.isEmpty()) {
            return;
        }
        // The top card is the last element. When the last card goes, the empty page shows; a pass
        // ends here without a request.
        MakeFriendsListItem top = items.remove(items.size() - 1);
        adapter.notifyDataSetChanged();
        defaultPage.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        if (!like) {
            return;
        }
        Net net = Net.url(API.MakeFriends.likeUser);
        // Only a like sends the removed card's user id, and only a successful reply is checked for
        // a match.
        net.param("like_user_id", top.getUserId());
        net.showProgress(false);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    showPair(result);
                }
            }
        });
    }

    public void perfectInfoClick(View view) {
        if (indexBean != null) {
            new PerfectInfoPopuView(getActivity(), indexBean, 0).showAtLocation(view, android.view.Gravity.CENTER, 0, 0);
        }
    }

    public void startChatClick() {
        // The panel closes first. The chat link comes from the most recent matching reply.
        pairSuccess.setVisibility(View.GONE);
        if (pairSuccessBean != null) {
            UrlScheme.toUrl(getActivity(), pairSuccessBean.getChatUrl());
        }
    }

    public void continueClick(View view) {
        pairSuccess.setVisibility(View.GONE);
    }

    public void beckoningClick(View view) {
        if (indexBean != null) {
            UrlScheme.toUrl(getActivity(), indexBean.getHeartRankLink());
        }
    }

    public void wodeClick() {
        if (indexBean != null) {
            UrlScheme.toUrl(getActivity(), indexBean.getHomeLink());
        }
    }

    public void dislikeClick() {
        removeTop(false);
    }

    public void likeClick() {
        removeTop(true);
    }

    public void hiClick(View view) {
        if (!items.isEmpty()) {
            // Opens the paid chat for the user of the top card. It does nothing when the stack is
            // empty.
            UrlSchemeProxy.datingChatPay(getActivity()).userId(items.get(items.size() - 1).getUserId()).go();
        }
    }

    public void lookBeckoningClick(View view) {
        beckoningClick(view);
    }

    public void lookAgainClick(View view) {
        // Starts a full reload, which also brings back the loading page.
        load();
    }
}
