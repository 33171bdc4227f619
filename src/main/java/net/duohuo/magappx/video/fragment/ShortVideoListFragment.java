/*
 * Shows the videos in a full-screen RecyclerView whose PagerSnapHelper makes each swipe settle on
 * one page. playVisible runs when scrolling goes idle, on resume and after the first load; it
 * stops the adapter's current video and starts the holder that is fully on screen. load fetches a
 * page, with the loading flag blocking overlapping requests. onLoadNextPage, reached through the
 * adapter's loadListener, asks for the videos after a given id. Pause callbacks pause the current
 * video, and destroy stops all.
 */
package net.duohuo.magappx.video.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.ShareConfig;
import net.duohuo.magappx.common.comp.share.ShareDynamicPopWindow;
import net.duohuo.magappx.common.dataview.model.Topic;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.video.adapter.ShortVideoListAdapter;
import net.duohuo.magappx.video.model.VideoItem;

/**
 * Short videos one screen each, swiped up and down, starting at the video of the argument
 * "contentId": the page that comes to rest plays, the rest stop. Reaching the last one loads the
 * videos after it, once for each last id.
 */
public class ShortVideoListFragment extends Fragment implements FragmentLifecycle, ShortVideoListAdapter.LoadListener {

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ShortVideoListAdapter adapter;
    final ArrayList<VideoItem> items = new ArrayList<>();
    /**
     * True from a request's start until its result; a load asked for in between is dropped, not
     * queued.
     */
    boolean loading;
    /**
     * The last id passed to onLoadNextPage; null until the first one.
     */
    String nextId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new ShortVideoListAdapter(getActivity(), items);
        adapter.loadListener = this;
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state counts, so videos the list merely passes during a drag or
                // fling never start.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playVisible();
                }
            }
        });
        // With no arguments, or no contentId key, the start id is 0; first=true sends is_next 0
        // and shows the progress indicator.
        load(getArguments() == null ? 0 : getArguments().getInt("contentId"), true);
        return recyclerView;
    }

    /**
     * contentId is an Object because the first call passes the int from the arguments and later
     * calls pass a String id.
     */
    void load(Object contentId, final boolean first) {
        if (loading) {
            return;
        }
        loading = true;
        Net net = Net.url(API.Video.smallVideoList);
        net.param("content_id", contentId);
        net.param("is_next", first ? 0 : 1);
        net.showProgress(first);
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // Cleared before the checks, so a failed result or a detached fragment does not
                // block later loads.
                loading = false;
                if (!result.success() || getActivity() == null) {
                    return;
                }
                List<VideoItem> list = SafeJsonUtil.parseList(result.getList(), VideoItem.class);
                adapter.addAll(list);
                if (first) {
                    // Posting waits for the new items to be laid out; run at once, no holder may
                    // be completely visible yet and nothing would play.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            playVisible();
                        }
                    });
                }
            }
        });
    }

    void playVisible() {
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        // -1 (NO_POSITION) when no item is fully on screen, as with an empty list; the current
        // video then keeps its state.
        if (position < 0) {
            return;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        // instanceof also turns away null, which findViewHolderForAdapterPosition returns for a
        // position not laid out.
        if (holder instanceof ShortVideoListAdapter.ViewHolder) {
            // Stopping the old current one first keeps a single video playing; this runs even when
            // the settled page has not changed.
            adapter.stopCurVideoView();
            adapter.setCurViewHolder((ShortVideoListAdapter.ViewHolder) holder);
            adapter.startCurVideoView();
        }
    }

    public void stopAll() {
        // adapter is null until onCreateView runs.
        if (adapter != null) {
            adapter.stopAll();
        }
    }

    @Override
    public void onActivityPause() {
        adapter.pauseCurVideoView();
    }

    @Override
    public void onActivityResume() {
        // Rather than resuming the paused video, the visible holder is chosen again and started.
        playVisible();
    }

    @Override
    public void onActivityDestroy() {
        stopAll();
    }

    @Override
    public void onBackPressed() {
        // Back and close both end the whole activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void onFragmentResume() {
        playVisible();
    }

    @Override
    public void onFragmentPause() {
        adapter.pauseCurVideoView();
    }

    @Override
    public void onLoadNextPage(String id) {
        // nextId starts null, so the first id always passes; for ids a, a, b only two loads go
        // out, for a and b. id itself must not be null.
        if (!id.equals(nextId)) {
            nextId = id;
            load(id, false);
        }
    }

    @Override
    public void onClickPraise() {
    }

    @Override
    public void onClickComment(String userName, String commentId) {
    }

    /** The show's share (its first sharedata entry) in the share window, as a show row shares. */
    @Override
    public void onShare(VideoItem videoItem) {
        // Only the first entry of the show's sharedata array supplies the picture, link, text and
        // title.
        JSONObject data = SafeJsonUtil.getJSONObjectFromArray(SafeJsonUtil.getJSONArray(videoItem.show, "sharedata"), 0);
        Share share = new Share();
        share.platforms = "ALL";
        share.pic = SafeJsonUtil.getString(data, "picurl");
        share.url = SafeJsonUtil.getString(data, "linkurl");
        share.description = SafeJsonUtil.getString(data, "des");
        share.title = SafeJsonUtil.getString(data, "title");
        share.shareType = share.shareChat;
        share.typeText = "";
        share.toChatUrl = UrlScheme.appcode + "://showView?id=" + SafeJsonUtil.getString(videoItem.show, "id");
        ShareConfig config = ShareConfig.newBuilder(getActivity())
                .setShare(share)
                .appendPlatItems(ShareConfig.plats)
                .build();
        new ShareDynamicPopWindow(getActivity(), config).show(getActivity());
    }

    /** The whole text, with its marks and coloured topics, in the app's dialog. */
    @Override
    public void onClickContent(String content, List<Topic> topic, int digest, int topType, String colorStr) {
        CharSequence text = TextFaceUtil.parseTopicDigestAndTop(content, topic, digest, topType, colorStr);
        // showDialog takes a String, so the spans are lost here; they are put back on the
        // AlertDialog below when one is returned.
        Dialog dialog = Ioc.get(IDialog.class).showDialog(getActivity(), "", text.toString(), "", "确定", null);
        if (dialog != null) {
            ((AlertDialog) dialog).setMessage(text);
        }
    }

    @Override
    public void onClickCommentDetail(String commentId, String userName, String commentCount) {
    }

    @Override
    public void close() {
        getActivity().finish();
    }
}
