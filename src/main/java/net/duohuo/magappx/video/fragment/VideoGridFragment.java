/*
 * Shows the video home tab: a paged list of video rows under a featured-video header, fed by a
 * DataPageAdapter that loads API.Video.videoHome. onCreateView inflates the layout and binds the
 * views, and onActivityCreated then calls initData, which needs those bound fields. Each
 * successful page-1 result decides whether the header has data, whether the empty view appears and
 * which title the fragment shows. The navigation bar is shown only for a non-negative homePosition
 * argument, and its scroll-to-top callback goes through refresh.
 */
package net.duohuo.magappx.video.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.common.view.NavibarView;
import net.duohuo.magappx.common.view.ScollerTopCallback;
import net.duohuo.magappx.main.indextab.TabFragment;
import net.duohuo.magappx.video.dataview.VideoChoicenessDataView;
import net.duohuo.magappx.video.dataview.VideoGridDataView;
import net.duohuo.magappx.video.model.VideoChoiceItem;
import net.duohuo.magappx.video.model.VideoGridHomeItem;

@FragmentSchemeName("videoHome")
public class VideoGridFragment extends TabFragment {
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(net.duohuo.core.R.id.top)
    LinearLayout topLinearLayout;
    @BindView(R.id.empty_box)
    ViewStub stub;
    @BindView(R.id.navibar)
    NavibarView navibarView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_grid, container, false);
        // Binding here, before onActivityCreated runs, is what lets initData use listView,
        // navibarView and stub; calling initData earlier would hit null fields.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        // With no arguments the bar keeps whatever visibility the layout gives it; a missing
        // homePosition key reads as -1 and hides the bar.
        if (getArguments() != null) {
            int homePosition = getArguments().getInt("homePosition", -1);
            if (homePosition < 0) {
                navibarView.setVisibility(View.GONE);
            } else {
                navibarView.setData(homePosition);
                navibarView.setVisibility(View.VISIBLE);
                navibarView.setScollerToTopCallback(new ScollerTopCallback() {
                    @Override
                    public void scollToTop() {
                        refresh();
                    }
                });
            }
        }


        final VideoChoicenessDataView choicenessDataView = new VideoChoicenessDataView(getContext());
        // The header is attached before the adapter is set, so it stays above every loaded row.
        listView.addHeaderView(choicenessDataView.getRootView());
        DataPageAdapter adapter = new DataPageAdapter(getActivity(), API.Video.videoHome, VideoGridHomeItem.class, VideoGridDataView.class);
        listView.setAdapter(adapter);
        adapter.next();
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 carries the header, empty-view and title handling; later pages are
                // left to the adapter alone.
                if (page == 1 && task.getResult().success()) {

                    // 如果 精选视频 推荐为空 则不显示
                    JSONObject recommendJsonObject = SafeJsonUtil.getJSONObject(task.getResult().json(), "recommend");
                    JSONArray listJSONArray = SafeJsonUtil.getJSONArray(recommendJsonObject, "list");
                    int count = listJSONArray.size();// 推荐列表 数量
                    // An empty recommend list clears the header with null data, and only then is
                    // the main list checked for emptiness.
                    if (count == 0) {
                        choicenessDataView.setData(null);

                        // 如果 精选视频 和 列表 都为空 显示ViewStub
                        JSONArray jsonArray = task.getResult().getList();
                        if (jsonArray.size() == 0 && stub.getParent() != null) {
                            // ViewStub.inflate can run only once; a second empty page-1 result,
                            // such as after a refresh, skips this because the stub has
                            // already been replaced and its view stays the empty view.
                            View inflate = stub.inflate();
                            ImageView imgView = (ImageView) inflate.findViewById(R.id.list_empty_image);
                            TextView textView = (TextView) inflate.findViewById(R.id.list_empty_text);
                            imgView.setImageResource(R.drawable.exception_inaccessible);
                            textView.setText("暂无视频");
                            // The inflated stub becomes the list's empty view, so the list itself
                            // decides when to show it.
                            listView.setEmptyView(inflate);
                        }
                    } else {
                        // The whole recommend object, not just its list, is parsed into one
                        // VideoChoiceItem for the header.
                        choicenessDataView.setData(SafeJsonUtil.parseBean(task.getResult().json().getJSONObject("recommend"), VideoChoiceItem.class));
                    }

                    // The title is set on every successful page-1 load, including reloads, whether
                    // or not the recommend list was empty.
                    setFragmentTitle(page, SafeJsonUtil.getString(task.getResult().json(), "nav_name"));

                }
            }
        });

    }

    @Override
    public void refresh() {
        super.refresh();
        // At the top means position 0 is first visible and its view sits flush at y 0; an empty
        // list with no child view never counts.
        boolean isTop = false;
        View c = listView.getChildAt(0);
        if (listView.getFirstVisiblePosition() == 0 && c != null && c.getTop() == 0) {
            isTop = true;
        }
        if (isTop) {
            listView.autoRefresh();
        } else {
            listView.smoothScrollToPosition(0);
            // When not at the top no reload happens: the list scrolls up, and after 900 ms
            // setSelection(0) jumps there in case the scroll has not arrived.
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                }
            }, 900);
        }
    }
}
