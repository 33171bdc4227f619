/*
 * Shows a circle's show list below a header of circle info whose tabs move into a fixed container
 * during scrolling. onActivityCreated reads circle_id, plus uniqid and position when uniqid is
 * set, and builds an adapter for contentNewv3. Each adapter refresh also calls loadCircleInfo,
 * which fills the header and updates circleId. The data builder tags pintu and friends items and,
 * for refer 1, picks the wrap layout from the first item. The scroll listener moves the header's
 * tabs into containV once the header is scrolled past, and slides containV through Up and Down as
 * the first visible position changes.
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
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.circle.show.model.ShowListHeadModel;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.indextab.TabFragment;

@FragmentSchemeName(value = "showList")
public class ShowFragment extends TabFragment {

    @BindView(R.id.contain)
    LinearLayout containV;
    ForumFragmentHeadDataView headDataView;
    /**
     * First visible position from the previous onScroll call; comparing against it gives the
     * scroll direction.
     */
    int oldVisibleItem = 0;
    /**
     * isUpping is set while the animation started by Down runs, and isDowning while the one
     * started by Up runs; either flag blocks any new animation.
     */
    boolean isUpping =false;
    boolean isDowning =false;
    /**
     * True after Down has started sliding containV and false after Up has; it picks which of the
     * two may run next.
     */
    boolean isContainShow =false;
    ShowListHeadModel model = null;
    @BindView(R.id.listview)
    MagListView listview;
    DataPageAdapter adapter;
    /**
     * Starts as the circle_id argument and becomes the id returned by circleInfo. The adapter's
     * circle_id param keeps the value set in onActivityCreated, while later circleInfo requests
     * and the head click use the updated one.
     */
    String circleId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rt =inflater.inflate(R.layout.view_forum_style_list_fragment,null);
        ButterKnife.bind(this, rt);
        ProxyTool.inject(this);
        return rt;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        circleId = getArguments().getString("circle_id");
        listview.setBackgroundResource(R.color.white);
        headDataView = new ForumFragmentHeadDataView(getContext());
        adapter = new DataPageAdapter(getActivity(),"http://app.circleshow.example/mag/circle/v1/show/contentNewv3","show_item"){
            // Every list refresh also reloads the circle info, so header and list reload together.
            @Override
            public void refresh() {
                super.refresh();
                loadCircleInfo();
            }
        };
        adapter.param("circle_id",circleId);
        // uniqid and tab are sent only when uniqid is non-empty; tab takes its value from the
        // "position" argument.
        if(!TextUtils.isEmpty(getArguments().getString("uniqid"))){
            adapter.param("uniqid",getArguments().getString("uniqid"));
            adapter.param("tab",getArguments().getString("position"));
        }
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int refer) {
                if(result.success()){
                    JSONArray array = result.json().getJSONArray("list");
                    if(array.size()>0){
                        // For refer 1 the first item decides the wrap layout. A leading pintu item
                        // wraps rows in dataview_wrap_layout with the container id, and anything
                        // else resets it with 0,0; loads with other refer values keep the earlier
                        // choice.
                        if(refer==1){
                            JSONObject item = array.getJSONObject(0);
                            if(item.getString("style_type")!=null&&item.getString("style_type").equals("pintu")){
                                item.put("_type","pintu");
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout, R.id.container);
                            }else{
                                adapter.setWrapLayout(0,0);
                            }
                        }
                        // Every item is tagged: style_type "pintu" gives _type "pintu" and
                        // "friends" gives "show_friends"; the first item may be tagged again with
                        // the same value.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            if(item.getString("style_type")!=null&&item.getString("style_type").equals("pintu")){
                                item.put("_type","pintu");
                            }
                            if(item.getString("style_type")!=null&&item.getString("style_type").equals("friends")){
                                item.put("_type","show_friends");
                            }
                        }
                        return TypeBean.parseList(array.toJSONString(), ShowItem.class);
                    }
                    return null;
                }
                return null;
            }
        });

        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        listview.addHeaderView(headDataView.getRootView());
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position, so i+1 > header count means every header is
                // scrolled past. With one header, i = 1 moves the tabs into containV and i = 0
                // hands them back.
                if (i + 1 > listview.getHeaderViewsCount()) {
                    headDataView.tabsAddTo(containV);
                } else {
                    headDataView.resetTabs();
                }

                // Only changes of the first visible row count, so scrolling by pixels within the
                // same row calls neither. A larger position calls Up and a smaller one calls Down.
                if (i > oldVisibleItem) {
                    Up();
                }
                if (i < oldVisibleItem) {
                    Down();

                }
                oldVisibleItem = i;
            }
        });
        listview.setAdapter(adapter);
        adapter.cache();
        adapter.refresh();
        listview.setAutoLoad();
    }



    public void Down() {
        // Down runs only when the container is not marked shown and no animation is running;
        // isUpping stays set until its animation ends.
        if (isContainShow||isDowning||isUpping) {
            return;
        } else {
            this.isUpping =true;
        }
        isContainShow = true;
        // Animates translationY from 0 to the container height over 300 ms; e.g. a 120 px
        // container ends offset by 120 px.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, containV.getHeight());
        valueAnimator.setTarget(containV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ShowFragment.this.isUpping =false;
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationY(containV, (float) animation.getAnimatedValue());
            }
        });
    }

    public void Up() {
        // Up runs only when the container is marked shown and no animation is running;
        // isContainShow is cleared at once, and isDowning blocks Down until this animation ends.
        if (!isContainShow||isDowning||isUpping) {
            return;
        } else {
            isContainShow = false;
            this.isDowning =true;
        }
        //出现
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(containV.getHeight(), 0);
        valueAnimator.setTarget(containV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ShowFragment.this.isDowning =false;
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewHelper.setTranslationY(containV, (float) animation.getAnimatedValue());
            }
        });
    }

    private void loadCircleInfo() {
        Net net = Net.url("http://app.circleshow.example/mag/circle/v1/show/circleInfo");
        net.param("circle_id", circleId);
        // The info request runs with no progress dialog and with cache() called on the request.
        net.showProgress(false);
        net.cache();
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if(result.success()){
                    // Any exception is swallowed: a missing "circle" object leaves circleId and
                    // the header unchanged, while a failure after the id is read keeps the new id.
                    try {
                        circleId = result.json().getJSONObject("circle").getString("id");
                        ForumFragmentHeadBean bean = JSON.parseObject(result.json().getJSONObject("circle").toJSONString(),ForumFragmentHeadBean.class);
                        headDataView.setData(bean);
                        // The listener is set again on each load and reads circleId when clicked,
                        // so it always uses the latest value.
                        headDataView.getRootView().findViewById(R.id.head).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the show list for the current circleId through
                                // UrlSchemeProxy.
                                UrlSchemeProxy.showList(getContext()).circleId(circleId).go();
                            }
                        });
                    }catch (Exception e){

                    }

                }
            }
        });
    }
}
