/*
 * Shows one video column as a two-column grid that is loaded page by page through a
 * DataPageRecycleAdapter with the "columnId" argument. The handler for the first page fills a
 * recommended-album header, shows or hides an empty view, and sets the title. It also saves
 * "totalList". The load-page listener passes that array to FilterUtil to build a "videoIds"
 * parameter for later pages, which pull-to-refresh clears again.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.DataPageRecycleAdapter;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagScollerRecyclerView;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoRecommendAlbumDataView;
import net.duohuo.magappx.video.model.RecommendAlbumBean;
import net.duohuo.magappx.video.model.VideoListBean;
import net.duohuo.magappx.video.viewholder.VideoDoubleColumnViewHolder;

@FragmentSchemeName("videoColumnCardList")
public class VideoDoubleColumnFragment extends TabFragment {
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.list)
    MagScollerRecyclerView listView;

    View viewStub;

    /**
     * This makes sure the album header is added to the list adapter at most once, while its data
     * is replaced on each first-page load.
     */
    boolean isRecommnedAdd = false;

    VideoRecommendAlbumDataView videoRecommendAlbumDataView;

    /**
     * This is the "totalList" array from the latest first-page response. It is read when building
     * the filter for pages after the first.
     */
    private JSONArray totalArray;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_common_recycleview_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The empty view is inflated once here and starts hidden. Later code finds its image and
        // text through viewStub.
        viewStub = stub.inflate();
        ImageView imageView = viewStub.findViewById(R.id.list_empty_image);
        TextView textView = viewStub.findViewById(R.id.list_empty_text);

        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("内容找不到了，请查看其他精彩内容");
        viewStub.setVisibility(View.GONE);

        //** 设置推荐专辑 **//
        isRecommnedAdd = false;

        final DataPageRecycleAdapter adapter = new DataPageRecycleAdapter(getActivity(), API.Video.columnVideoList, VideoListBean.class) {
            @Override
            public MagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new VideoDoubleColumnViewHolder(getActivity());
            }
        };

        videoRecommendAlbumDataView = new VideoRecommendAlbumDataView(getActivity());
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int index) {
                // Header, empty state and title are handled only for page 1. Later pages return
                // right away.
                if (index != 1) {
                    return;
                }
                // The header is updated only when "recommend_album" exists and is non-empty.
                // Otherwise any header added earlier keeps its old data.
                if (task.getResult().json().containsKey("recommend_album")
                        && task.getResult().json().getJSONArray("recommend_album").size() > 0) {
                    List<RecommendAlbumBean> recommend_album = SafeJsonUtil.parseList(task.getResult().json().getJSONArray("recommend_album"), RecommendAlbumBean.class);
                    videoRecommendAlbumDataView.setData(recommend_album);
                    if (isRecommnedAdd == false) {
                        isRecommnedAdd = true;
                        adapter.getLRecyclerViewAdapter().addHeaderView(videoRecommendAlbumDataView.getRootView());
                    }
                }
                // Each first-page load replaces the saved array, so later pages are filtered
                // against the newest response.
                totalArray = task.getResult().json().getJSONArray("totalList");
                // The empty view is shown only when the first page has no items.
                if (task.getResult().getList().size() == 0) {
                    viewStub.setVisibility(View.VISIBLE);
                } else {
                    viewStub.setVisibility(View.GONE);
                }
                //** 设置详情 **//
                if (TextUtils.isEmpty(SafeJsonUtil.getString(task.getResult().json(), "name"))) {
                    setFragmentTitle(index, "详情");
                    ImageView imageView = viewStub.findViewById(R.id.list_empty_image);
                    TextView textView = viewStub.findViewById(R.id.list_empty_text);
                    imageView.setImageResource(R.drawable.exception_no_content);
                    textView.setText("内容找不到了，请查看其他精彩内容");

                } else {
                    setFragmentTitle(index, SafeJsonUtil.getString(task.getResult().json(), "name"));
                    ImageView imageView = viewStub.findViewById(R.id.list_empty_image);
                    TextView textView = viewStub.findViewById(R.id.list_empty_text);
                    imageView.setImageResource(R.drawable.exception_inaccessible);
                    textView.setText("暂无视频");
                }
            }
        });
        // getArguments() must be non-null here, and its "columnId" is sent as "column_id" with
        // every page request.
        adapter.param("column_id", getArguments().getString("columnId"));
        adapter.refresh();
        listView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        listView.setAdapter(adapter.getLRecyclerViewAdapter());
        listView.setOnRefreshListener(new OnRefreshListener(){
            @Override
            public void onRefresh() {
                // Clearing "videoIds" on pull-to-refresh keeps page 1 from being sent with the
                // filter left over from an earlier paging.
                adapter.param("videoIds",null);
                adapter.refresh();
            }
        });
        listView.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore() {
                adapter.next();
            }
        });

        //** 解决重复 **//
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // From page 2 on, "videoIds" comes from FilterUtil with the page number and the
                // saved totalArray. Page 1 keeps whatever value the parameter already has.
                if(page>1){
                    adapter.param("videoIds", FilterUtil.filterVideoIds(page,totalArray));
                }
            }
        });
    }


    @Override
    public void refresh() {
        // Before the view is created listView is null and nothing happens. When the list is
        // already at the top it reloads, otherwise it only scrolls back to the top.
        if(listView!=null){
            if(listView.isOnTop()){
                listView.forceToRefresh();
            }else{
                listView.smoothScrollToPosition(0);
            }
        }
    }
}
