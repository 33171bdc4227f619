/*
 * Shows a four-column grid of gift names along the bottom of the screen. The constructor starts
 * loading the list at once, and each gift's JSON goes into gifts in the same order its name goes
 * into the adapter, so a grid position finds its gift. A tap posts a giveGift request. On success
 * the window closes and the listener gets the server's data and then the gift; on failure a toast
 * shows the server message and the window stays open.
 */
package net.duohuo.magappx.common.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.API;

/**
 * Gives a gift to a user for a piece of content: loads the gift list, and a tapped gift is sent
 * for (toUserId, sourceId, source). The listener hears the sent gift.
 */
public class GiftPopWindow extends PopupWindow {
    /**
     * Both endpoints are built on API.HOST; the first returns the gift list, the second records
     * one gift given.
     */
    public static final String giftList = API.HOST + "/mag/user/v1/Gift/giftList";
    public static final String giveGift = API.HOST + "/mag/user/v1/Gift/giveGift";

    private final Activity activity;
    private final String toUserId;
    private final String sourceId;
    private final int source;
    /**
     * Kept in step with the adapter rows: entry i here is the gift whose name is row i.
     */
    private final List<JSONObject> gifts = new ArrayList<JSONObject>();
    private final ArrayAdapter<String> adapter;
    private OnUserGivingGiftListener onUserGivingGiftListener;

    public interface OnUserGivingGiftListener {
        void onUserGivingGiftListener(JSONObject data);

        void onGivingGiftListener(JSONObject gift);
    }

    public GiftPopWindow(Activity activity, String toUserId, String sourceId, int source) {
        // The GridView is the whole content, as wide as the screen and as tall as its rows.
        super(new GridView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        this.toUserId = toUserId;
        this.sourceId = sourceId;
        this.source = source;
        // Focusable so the window takes key input while it is shown; the background drawable gives
        // it an opaque white backing.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        GridView grid = (GridView) getContentView();
        grid.setNumColumns(4);
        adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to look up by position only because the loading loop fills gifts and the
                // adapter together.
                give(gifts.get(position));
            }
        });
        Net.url(giftList).get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On a failed load no rows are added, and the grid stays empty without any
                // message.
                if (!result.success()) return;
                JSONArray list = SafeJsonUtil.getJSONArray(result.getData(), "list");
                // A missing or null "list" ends the loop at once and adds no rows.
                for (int i = 0; list != null && i < list.size(); i++) {
                    gifts.add(list.getJSONObject(i));
                    // ArrayAdapter.add tells the grid to refresh by default, so rows appear as
                    // they are added.
                    adapter.add(list.getJSONObject(i).getString("name"));
                }
            }
        });
    }

    /**
     * Posts the recipient, the content id, the source code and the gift's "id" read as a string.
     * The result arrives later in the Task callback.
     */
    void give(final JSONObject gift) {
        Net net = Net.url(giveGift);
        net.param("to_user_id", toUserId);
        net.param("source_id", sourceId);
        net.param("source", source);
        net.param("gift_id", gift.getString("id"));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // On failure the server's message is shown as a short toast and the window stays
                // open, so the user can choose another gift.
                if (!result.success()) {
                    Ioc.get(IDialog.class).showToastShort(activity, result.msg());
                    return;
                }
                // The window closes before the listener runs, so the listener sees it already
                // dismissed.
                dismiss();
                if (onUserGivingGiftListener != null) {
                    // The server's response data is passed first, then the gift JSON that was
                    // tapped.
                    onUserGivingGiftListener.onUserGivingGiftListener(result.getData());
                    onUserGivingGiftListener.onGivingGiftListener(gift);
                }
            }
        });
    }

    public void setOnUserGivingGiftListener(OnUserGivingGiftListener onUserGivingGiftListener) {
        this.onUserGivingGiftListener = onUserGivingGiftListener;
    }

    public void show(Activity activity) {
        // Anchored to the activity's decor view and placed at the bottom of the window, with no
        // offset.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
