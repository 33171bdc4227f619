/*
 * Shows a member's meeting profile or one's own. onCreate attaches the head dataview as the list
 * header and shows either editing or the like/chat menu, by comparing the signed-in user id with
 * userId. load then fetches userInfo and fills the title, the header and rows of pictures.
 * likeAction posts a like or super-like and, on a match, opens the pair box. The box's send path
 * creates or reuses the P2P conversation, sends the typed text and opens ChatView under the same
 * prefixed id.
 */
package net.duohuo.magappx.membermakefriends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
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
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.ScrollListView;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.openimui.chat.ChatView;
import net.duohuo.magappx.membermakefriends.dataview.FriendIndexDynamicDataview;
import net.duohuo.magappx.membermakefriends.dataview.FriendIndexHeadDataview;

/**
 * A member's meeting profile ("meetHome", userId, picUrl): pictures and details, their posted
 * pictures in rows of three, and liking, super-liking, chatting or sending a gift. One's own
 * profile offers editing instead.
 */
public class FriendIndexActivity extends MagBaseActivity {

    public static final String userInfo = API.HOST + "/mag/user/v1/MemberMakeFriends/userInfo";
    public static final String likeUser = API.HOST + "/mag/user/v1/MemberMakeFriends/likeUser";

    String userId;
    String picUrl;

    ScrollListView listV;
    View pairBoxV;
    FrescoImageView pairPicV;
    EditText pairEditTextV;
    View giftV;
    View chatV;
    ImageView likeV;
    View superlikeV;
    View editInfoV;
    View menuViewV;

    FriendIndexHeadDataview headDataview;
    JSONObject data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friend_index_activity);
        headDataview = new FriendIndexHeadDataview(getActivity());
        listV.addHeaderView(headDataview.getRootView());
        // String.valueOf turns the preference's id into text for the comparison; a null userId
        // never equals it, so the page then shows the menu rather than editing.
        boolean self = String.valueOf(Ioc.get(UserPreference.class).userId).equals(userId);
        editInfoV.setVisibility(self ? View.VISIBLE : View.GONE);
        menuViewV.setVisibility(self ? View.GONE : View.VISIBLE);
        load();
    }

    void load() {
        Net net = Net.url(userInfo);
        net.param("user_id", userId);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                // The profile is taken from the answer's data, or from the whole JSON when data is
                // absent, and is kept in the data field.
                data = result.getData() == null ? result.json() : result.getData();
                setTitle(SafeJsonUtil.getString(data, "nickname"));
                headDataview.setData(data);
                JSONArray pics = SafeJsonUtil.getJSONArray(data, "dynamic_pics");
                BeanAdapter adapter = new BeanAdapter(getActivity(), "default");
                adapter.setDataView("default", FriendIndexDynamicDataview.class);
                List<JSONArray> rows = new ArrayList<>();
                // Groups the pictures into rows of at most three: 7 pictures give rows 0–2, 3–5
                // and 6 alone, and a missing array gives no rows.
                for (int i = 0; pics != null && i < pics.size(); i += 3) {
                    rows.add(new JSONArray(pics.subList(i, Math.min(i + 3, pics.size()))));
                }
                // Besides the rows, the adapter holds the full picture list under "pics", as an
                // empty list when the answer has none.
                adapter.set("pics", pics == null ? new ArrayList() : new ArrayList(pics));
                adapter.addAll(rows);
                // Each load sets a fresh adapter, so earlier rows are replaced rather than
                // appended to.
                listV.setAdapter(adapter);
            }
        });
    }

    /**
     * type is 1 for like and 2 for superlike, as those methods pass it; a failed answer changes
     * nothing on screen.
     */
    void likeAction(final int type) {
        Net net = Net.url(likeUser);
        net.param("target_user_id", userId);
        net.param("type", type);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success()) {
                    return;
                }
                // The like button is marked selected after either kind of like succeeds.
                likeV.setSelected(true);
                // is_match is read as text and then converted by SafeJsonUtil.getBoolean; only a
                // true result loads picUrl into the pair picture and shows the box.
                if (SafeJsonUtil.getBoolean(SafeJsonUtil.getString(result.json(), "is_match"))) {
                    pairPicV.loadView(picUrl, R.color.image_def);
                    pairBoxV.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void like() {
        likeAction(1);
    }

    public void superlike() {
        likeAction(2);
    }

    /**
     * The box's own click and the continue button both only hide the pair box.
     */
    public void onPairBoxClick() {
        pairBoxV.setVisibility(View.GONE);
    }

    public void onContinuePair() {
        pairBoxV.setVisibility(View.GONE);
    }

    /**
     * The box closes before the text is checked, so empty text closes it without sending anything
     * or opening the chat.
     */
    public void pairSendMsgClick() {
        String text = pairEditTextV.getText().toString();
        pairBoxV.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(text)) {
            // The conversation id is user_prefix plus userId, the same id toChat passes to
            // ChatView, so the chat that opens holds this message.
            MagappChatConversation conversation = MagappChatCore.getInstance().getConversationService()
                    .createConversatinIfNotExist(MagappChatCore.user_prefix + userId, Conversation.P2P);
            conversation.sendMessage(conversation.getMessageCreater().createTextMessage(text), null);
            toChat(null);
        }
    }

    /**
     * The view argument is never read, which lets pairSendMsgClick call this with null.
     */
    public void toChat(View view) {
        Intent intent = new Intent(getActivity(), ChatView.class);
        intent.putExtra("id", MagappChatCore.user_prefix + userId);
        startActivity(intent);
    }

    public void giftClick() {
        UrlSchemeProxy.meetLike(getActivity()).go();
    }

    public void editInfoClick() {
        UrlSchemeProxy.meetEdit(getActivity()).go();
    }
}
