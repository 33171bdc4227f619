/*
 * Runs the card-swiping meeting screen. The activity holds only views and click handlers, while
 * the nested Page does the work and can be reused by a fragment. Page first gets a location fix
 * into the shared static LocationBean, then asks MakeFriendsSwipeCallback for page 1 of cards, and
 * the results come back through next(), which puts them under the current cards. Swipes and the
 * like, pass and super-like buttons all end in like(), which posts the answer and, on a match,
 * opens the pair box here or a popup elsewhere. Running out of cards makes isListEmpty fetch the
 * next page, so the stack keeps refilling.
 */
package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import java.util.ArrayList;
import java.util.List;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.MagappChatCore;
import net.duohuo.magapp.chat.conversation.MagappChatConversation;
import net.duohuo.magapp.chat.conversation.bean.Conversation;
import net.duohuo.magappx.chat.bean.LocationBean;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.membermakefriends.LayoutManager.OverLayCardLayoutManager;
import net.duohuo.magappx.membermakefriends.adapter.CardAdapter;
import net.duohuo.magappx.membermakefriends.model.MakeFriendsListItem;
import net.duohuo.magappx.membermakefriends.popuview.MeetMatchingPopwindow;
import net.duohuo.magappx.membermakefriends.preference.MeetInfoScreenPreference;
import net.duohuo.magappx.membermakefriends.swipcallback.MakeFriendsSwipeCallback;
import net.duohuo.magappx.membermakefriends.view.WaveView;

/**
 * Meeting people ("meet"): the stack of member cards nearby to like, pass or super-like, with the
 * filter and the likes list in the bar. Page holds the card stack, shared with
 * IndexRunIntoSbFragment.
 */
public class IndexRunIntoSbActivity extends MagBaseActivity {

    /**
     * Static, so the last coordinates outlive this screen and are shared by every reader of this
     * field.
     */
    public static LocationBean locationBean = new LocationBean();

    EventBus bus;

    ImageView naviActionV;
    ImageView emptyImageV;
    View navigatorBarV;
    View navigatorBarV2;
    LinearLayout tipBoxV;
    ImageView tipPicV;
    TextView tipTitleV;
    TextView tipDesV;
    TextView tipTextV;
    LinearLayout lookupBoxV;
    FrescoImageView heardPicV;
    LinearLayout noCardBoxV;
    LinearLayout perfectInfoBoxV;
    View cardboxV;
    RecyclerView recyclerV;
    View pairBoxV;
    FrescoImageView pairPicV;
    EditText pairEditTextV;
    WaveView wave;
    View leibo1V;
    FrescoImageView heardPic2V;
    int white;
    /**
     * User id of the last match, read when the pair box's message is sent.
     */
    int pairUserId;

    Page page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasNavigatorBar(false);
        setContentView(R.layout.activity_index_run_into_sb);
        // false marks the activity form of Page, which passes it on to the layout manager and the
        // adapter.
        page = new Page(this, recyclerV, wave, cardboxV, noCardBoxV, perfectInfoBoxV, locationBean, false);
        page.start();
    }

    public void naviBackClick() {
        finish();
    }

    public void naviActionClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void naviActionSecond() {
        startActivity(new Intent(getActivity(), ScreenActivity.class));
    }

    public void tipTextClick() {
        tipBoxV.setVisibility(View.GONE);
    }

    public void onClick() {
        pairBoxV.setVisibility(View.GONE);
    }

    public void pairSendMsgClick() {
        pairBoxV.setVisibility(View.GONE);
        String text = pairEditTextV.getText().toString();
        // An empty message just closes the box; otherwise a one-to-one conversation with the
        // matched member is created if missing and the text is sent into it.
        if (!TextUtils.isEmpty(text)) {
            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService()
                    .createConversatinIfNotExist(MagappChatCore.user_prefix + pairUserId, Conversation.P2P);
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), null);
            pairEditTextV.setText("");
        }
    }

    /** A mutual like shows the pair box with the card's picture; its message goes to that member. */
    void pair(int userId, String picUrl) {
        pairUserId = userId;
        pairPicV.loadView(picUrl, R.color.image_def);
        pairBoxV.setVisibility(View.VISIBLE);
    }

    public void ontinuePairClick() {
        pairBoxV.setVisibility(View.GONE);
    }

    public void lookUpTextviewClick() {
        lookupBoxV.setVisibility(View.GONE);
    }

    public void perfectInfoTextviewClick() {
        perfectInfoBoxV.setVisibility(View.GONE);
        UrlSchemeProxy.meetEdit(getActivity()).go();
    }

    public void giftClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void unlikeClick() {
        // The three buttons act on the top card like a swipe: -1 is dislike, 1 like and 2 super
        // like.
        page.passTop(-1);
    }

    public void likeClick() {
        page.passTop(1);
    }

    public void superlikeClick() {
        page.passTop(2);
    }

    /**
     * Owns the card list shared by the adapter and the swipe callback, so every change to items
     * must be followed by an adapter notify.
     */
    public static class Page implements MakeFriendsSwipeCallback.SwipeActionCallback {

        final Activity activity;
        final RecyclerView recyclerV;
        final View wave;
        final View cardboxV;
        final View noCardBoxV;
        final View perfectInfoBoxV;
        final LocationBean locationBean;
        /**
         * Cards in stack order: the last element is the card on top and the first is the bottom.
         */
        final List<MakeFriendsListItem> items = new ArrayList<>();
        CardAdapter adapter;
        MakeFriendsSwipeCallback callback;

        public Page(Activity activity, RecyclerView recyclerV, View wave, View cardboxV, View noCardBoxV, View perfectInfoBoxV, LocationBean locationBean, boolean isFragment) {
            this.activity = activity;
            this.recyclerV = recyclerV;
            this.wave = wave;
            this.cardboxV = cardboxV;
            this.noCardBoxV = noCardBoxV;
            this.perfectInfoBoxV = perfectInfoBoxV;
            this.locationBean = locationBean;
            // The adapter and the swipe callback both hold this same list, and the callback
            // reports swipes back through this Page.
            recyclerV.setLayoutManager(new OverLayCardLayoutManager(isFragment));
            adapter = new CardAdapter(activity, items, isFragment);
            recyclerV.setAdapter(adapter);
            callback = new MakeFriendsSwipeCallback(activity, recyclerV, items, null, Ioc.get(MeetInfoScreenPreference.class));
            callback.setSwipeActionCall(this);
            new ItemTouchHelper(callback).attachToRecyclerView(recyclerV);
        }

        /**
         * Locates, then loads the first page.
         */
        public void start() {
            wave.setVisibility(View.VISIBLE);
            final LocationClient client = new LocationClient(activity);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            client.setLocOption(option);
            // One fix is enough: the client stops on the first report, and the cards load even
            // when no location came back, keeping whatever coordinates were stored before.
            client.registerLocationListener(new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    if (location != null) {
                        locationBean.setLatitude(location.getLatitude());
                        locationBean.setLongitude(location.getLongitude());
                    }
                    client.stop();
                    reload();
                }
            });
            client.start();
        }

        void reload() {
            items.clear();
            adapter.notifyDataSetChanged();
            // Resets the callback's page counter to 1, so isListEmpty then fetches page 2, 3 and
            // so on.
            callback.p = 1;
            callback.getNetDate(1);
        }

        /**
         * Passes the top card as the buttons do: 1 like, -1 dislike, 2 super like.
         */
        public void passTop(int how) {
            if (items.isEmpty()) {
                return;
            }
            // The last element is the card drawn on top.
            MakeFriendsListItem top = items.get(items.size() - 1);
            if (how == 1) {
                slideRight(top.getUserId(), top.getPicUrl());
            } else if (how == 2) {
                slideUp(top.getUserId(), top.getPicUrl());
            } else {
                // Any value besides 1 and 2 ends here as a dislike, not only -1.
                slideLeft(top.getUserId(), top.getPicUrl());
            }
            // Removed after the request starts; an empty stack then triggers the next page load
            // through isListEmpty.
            items.remove(top);
            adapter.notifyDataSetChanged();
            isListEmpty(items.isEmpty());
        }

        /**
         * Sends the card's answer as the member's profile does (likeUser): 1 like, -1 dislike, 2
         * super like; a match shows the screen's pair box, or on the home's tab the match popup.
         */
        void like(final int userId, final String picUrl, int type) {
            Net net = Net.url(FriendIndexActivity.likeUser);
            net.param("target_user_id", userId);
            net.param("type", type);
            // No progress dialog, so swiping is not interrupted.
            net.showProgress(false);
            net.post(new Task<Result>() {
                @Override
                public void onResult(Result result) {
                    // The match flag arrives as a string and is read as a boolean; a failed
                    // request never counts as a match.
                    boolean match = result.success() && SafeJsonUtil.getBoolean(SafeJsonUtil.getString(result.json(), "is_match"));
                    // Only this activity has the pair box; any other host activity gets the match
                    // popup instead.
                    if (match && activity instanceof IndexRunIntoSbActivity) {
                        ((IndexRunIntoSbActivity) activity).pair(userId, picUrl);
                    } else if (match) {
                        new MeetMatchingPopwindow(activity, "" + userId, picUrl).show(activity);
                    }
                }
            });
        }

        @Override
        public void slideRight(int userId, String picUrl) {
            like(userId, picUrl, 1);
        }

        @Override
        public void slideLeft(int userId, String picUrl) {
            like(userId, picUrl, -1);
        }

        @Override
        public void slideUp(int userId, String picUrl) {
            like(userId, picUrl, 2);
        }

        @Override
        public void slideDown() {
        }

        @Override
        public void isListEmpty(boolean isEmpty) {
            // A page counter of 0 or less stops the paging; after reload p is 1, so the first
            // empty stack asks for page 2.
            if (isEmpty && callback.p > 0) {
                callback.p++;
                callback.getNetDate(callback.p);
            }
        }

        @Override
        public void isShow(boolean isShow) {
            perfectInfoBoxV.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }

        @Override
        public void next(Result r) {
            wave.setVisibility(View.GONE);
            // Read from every page's response, so the latest page decides the flag.
            boolean perfect = SafeJsonUtil.getBoolean(SafeJsonUtil.getString(r.json(), "is_perfect"));
            callback.setInfoPerfect(perfect);
            List<MakeFriendsListItem> list = SafeJsonUtil.parseList(r.getList(), MakeFriendsListItem.class);
            // New cards go in at index 0, beneath the cards still showing, so the top card does
            // not change while a page loads.
            items.addAll(0, list);
            adapter.notifyDataSetChanged();
            // Exactly one of the card box and the no-card box is shown, depending on whether any
            // card remains.
            cardboxV.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            noCardBoxV.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
