/*
 * Shows a topic's paged content list under a header and slides a container as the list scrolls.
 * onCreateView binds the views, and onActivityCreated then uses them: it reads the fragment
 * arguments, picks one of two list endpoints, and gives the adapter a DataBuilder that reshapes
 * each page's JSON before parsing. It also requests the topic info, which fills the header and
 * stores circle and topic fields. The scroll callback moves the header tabs into containV and
 * calls Up or Down. Those two methods share the isUpping, isDowning and isContainShow flags, so
 * only one slide animation runs at a time.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.forum.dataview.ForumFragmentHeadDataView;
import net.duohuo.magappx.circle.forum.model.ForumFragmentHeadBean;
import net.duohuo.magappx.circle.show.dataview.ShowItemDataViewOld;
import net.duohuo.magappx.circle.show.dataview.TopicApplaudDataView;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.TopicApplaudItem;
import net.duohuo.magappx.circle.show.model.TopicInfo;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName("topicContentList")
public class ShowTopicContentFragment extends TabFragment implements  AbsListView.OnScrollListener {

    /**
     * Overwritten from the "topic_id" argument in onActivityCreated before any request reads it.
     */
    String topicId = "241";

    @BindView(R.id.listview)
    MagListView listview;

    DataPageAdapter picPageAdapter;

    ForumFragmentHeadDataView headDataView;

    TopicInfo model;

    @BindView(R.id.contain)
    LinearLayout containV;


    String circleTitle;

    String circleId;

    String topicTitle;

    /**
     * isUpping is true while the animation started by Down runs. If either it or isDowning is
     * true, neither Up nor Down starts a new animation.
     */
    boolean isUpping = false;

    /**
     * isDowning is true while the animation started by Up runs.
     */
    boolean isDowning = false;

    /**
     * Set true by Down and false by Up, so the two methods alternate and neither runs twice in a
     * row.
     */
    boolean isContainShow = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.view_topic_fragment, null);
        // Binding here fills listview and containV, which onActivityCreated uses right away.
        ButterKnife.bind(this, mainView);
        ProxyTool.inject(this);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        topicId = getArguments().getString("topic_id");

        String tab = getArguments().getString("tab");

        // tt is 0 only when tab equals "2", which selects the applaud list. A null, empty or other
        // value such as "1" gives 1 and selects the content list.
        final int tt = (TextUtils.isEmpty(tab) == false && "2".equals(tab)) ? 0 : 1;

        listview.setBackgroundResource(R.color.white);

        headDataView = new ForumFragmentHeadDataView(getContext());

        // The header is added before setAdapter below, because ListView requires that order on
        // older platform versions.
        listview.addHeaderView(headDataView.getRootView());

        if(tt != 0){
            picPageAdapter = new DataPageAdapter(getActivity(), "http://app.topichub.example/mag/circle/v1/show/contentTopicNewv2", ShowItem.class, ShowItemDataViewOld.class);
            picPageAdapter.param("topic_id", topicId);
            picPageAdapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    if (result.success()) {
                        JSONArray jsonArray = result.json().getJSONArray("list");
                        if(jsonArray.size()>0){
                            // Only the first page decides the wrap layout, and it does so from the
                            // first item's style_type. When that is "pintu" every row gets
                            // wrapped; otherwise wrapping is cleared with 0,0.
                            if(page == 1){
                                JSONObject j = jsonArray.getJSONObject(0);
                                if(j.getString("style_type") != null && j.getString("style_type").equals("pintu")){
                                    j.put("_type", "pintu");
                                    picPageAdapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                                }else{
                                    picPageAdapter.setWrapLayout(0,0);
                                }
                            }
                            // Tags every "pintu" item with _type, including the first item, which
                            // is tagged again. TypeBean.parseList can then carry that type on each
                            // bean.
                            for(int i=0;i<jsonArray.size();i++){
                                JSONObject j = jsonArray.getJSONObject(i);
                                if(j.getString("style_type") != null && j.getString("style_type").equals("pintu")){
                                    j.put("_type", "pintu");
                                }
                            }
                            return TypeBean.parseList(jsonArray.toJSONString(),ShowItem.class);
                        }
                    }
                    // A failed request or an empty list both return null.
                    return null;
                }
            });
        }else{

            picPageAdapter = new DataPageAdapter(getActivity(), "http://app.topichub.example/mag/circle/v1/Show/contentTopicApplaud", TopicApplaudItem.class, TopicApplaudDataView.class);

            picPageAdapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    if (result.success()) {
                        JSONArray array = result.json().getJSONArray("list");
                        if (array.size() > 0) {

                            JSONArray handleArray = new JSONArray();

                            // 之前如果是一条 等新的加载来时 就把新拿到的一条动态放进去
                            if (page > 1) {
                                try {
                                    // Example: page 1 had a, b and c, which gave rows [a,b] and
                                    // [c]. Page 2 brings d, e and f. Item d joins [c] to make
                                    // [c,d], and the page then yields the single row [e,f].
                                    if (picPageAdapter.getValues().size() > 0 && ((TopicApplaudItem) ((TypeBean) picPageAdapter.getTItem(picPageAdapter.getCount() - 1)).getData()).getFlowItem().size() == 1) {
                                        ((TopicApplaudItem) ((TypeBean) picPageAdapter.getTItem(picPageAdapter.getCount() - 1)).getData()).getFlowItem().add(JSON.parseObject(array.getJSONObject(0).toJSONString(),
                                                TopicApplaudItem.FlowItemBean.class));

                                        // 把第一条删除
                                        array.remove(0);
                                    }
                                } catch (Exception e) {

                                }

                            }
                            // Rounds an odd count up to even so that the step-by-2 loop also
                            // reaches the last item. For example, 5 items give rows = 6, so i
                            // takes 0, 2 and 4, producing three rows with the last holding one
                            // item. If the merge above emptied the array, the size is 0 and an
                            // empty list is returned.
                            int rows = array.size() % 2 + array.size();

                            // 每两条合成一行
                            for (int i = 0; i < rows; i += 2) {
                                JSONObject j = new JSONObject();
                                JSONArray flow = new JSONArray();
                                handleArray.add(j);
                                j.put("flow_item", flow);
                                flow.add(array.getJSONObject(i));

                                // Guards the odd tail, so the final row may hold a single item.
                                if (i + 1 < array.size()) {
                                    flow.add(array.getJSONObject(i + 1));
                                }

                            }
                            return TypeBean.parseList(handleArray.toJSONString(), TopicApplaudItem.class);
                        }
                    }
                    return null;
                }
            });
        }

        picPageAdapter.cache();

        picPageAdapter.param("topic_id", topicId);
        // uniqid and tab are sent only when a uniqid argument exists, and tab takes its value from
        // the "position" argument.
        if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
            picPageAdapter.param("uniqid", getArguments().getString("uniqid"));
            picPageAdapter.param("tab", getArguments().getString("position"));
        }
        // Requests the first page with the parameters set above.
        picPageAdapter.next();
        listview.setAdapter(picPageAdapter);
        listview.setOnScrollListener(this);

        // Loads the topic header data separately from the list pages.
        Net net = Net.url("http://app.topichub.example/mag/circle/v1/Show/topicInfov2");
        net.param("topic_id", topicId);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    // A successful response with no data leaves the header unfilled.
                    if (result.getData() == null)
                        return;

                    ForumFragmentHeadBean forumFragmentHeadModel = JSON.parseObject(result.getData().toJSONString(), ForumFragmentHeadBean.class);

                    // For example, watch_count "10" and dynamic_count "3" give "10人围观 | 3条动态".
                    forumFragmentHeadModel.setDes(result.getData().getString("watch_count") + "人围观 | " + result.getData().getString("dynamic_count") + "条动态");
                    headDataView.setData(forumFragmentHeadModel);
                    headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the header opens the same topic list screen for this
                            // topicId.
                            UrlSchemeProxy.topicContentList(getContext()).topicId(topicId).go();
                        }
                    });

                    ((TextView) headDataView.getRootView().findViewById(R.id.enter)).setText("立即参与");
                    // Parses the same data a second time as TopicInfo to keep the circle and topic
                    // names and the circle id.
                    model = JSON.parseObject(result.getData().toJSONString(), TopicInfo.class);

                    circleTitle = model.getCircleName();
                    circleId = model.getCircleId();
                    topicTitle = model.getName();
                }
            }
        });
    }

    /**
     * Animates containV's translationY from 0 to its height over 300 ms. The height is read once
     * at start, so a container with height 0 does not move. isUpping stays true until the
     * animation ends.
     */
    public void Down() {
        if (isContainShow == false && !isDowning && !isUpping) {
            isUpping = true;
            isContainShow = true;
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, containV.getHeight());
            valueAnimator.setTarget(containV);
            valueAnimator.setDuration(300).start();
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isUpping = false;
                }
            });
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setTranslationY(containV, (float) animation.getAnimatedValue());
                }
            });
        }
    }

    /**
     * 上拉时把容器移回原位
     */
    public void Up() {
        // Only runs after a Down, while no animation is running.
        if (isContainShow && !isDowning && !isUpping) {
            isContainShow = false;
            isDowning = true;
            // Reverses Down, animating translationY from the current height back to 0. isDowning
            // blocks further calls until the animation ends.
            final ValueAnimator valueAnimator = ValueAnimator.ofFloat(containV.getHeight(), 0);
            valueAnimator.setTarget(containV);
            valueAnimator.setDuration(300).start();

            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isDowning = false;
                }
            });

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ViewHelper.setTranslationY(containV, (float) animation.getAnimatedValue());
                }
            });
        }
    }


    /**
     * The first visible position seen on the previous scroll callback, used to tell the scroll
     * direction.
     */
    int oldVisibleItem = 0;


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Once the first visible position reaches past the headers, the tabs are moved into
        // containV, and they are reset when the header shows again. With one header,
        // firstVisibleItem 1 gives 2 > 1, so the tabs move. This runs on every scroll callback.
        if (firstVisibleItem + 1 > listview.getHeaderViewsCount()) {
            headDataView.tabsAddTo(containV);
        } else {
            headDataView.resetTabs();
        }

        // Scrolling toward later items calls Up, and scrolling back calls Down. Equal positions
        // call neither.
        if (firstVisibleItem > oldVisibleItem) {
            Up();
        }

        if (firstVisibleItem < oldVisibleItem) {
            Down();
        }

        oldVisibleItem = firstVisibleItem;

    }

}
