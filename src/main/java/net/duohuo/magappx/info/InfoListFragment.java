/*
 * Shows a paged information list for one category in a MagListView, loaded from the
 * infoListByCatId endpoint through a DataPageAdapter. init builds the header views and the
 * adapter. The adapter's data builder turns each page's JSON into typed rows, and for the "kapian"
 * style it regroups items into rows of two. Its callbacks keep page 1's totalList, switch
 * is_app_first after the first network load, and send filtered content ids with later pages. When
 * a "_page" argument is present, a page header and a floating ad are added. Scrolling then slides
 * the ad aside and going idle slides it back, with four flags keeping the two animations from
 * overlapping.
 */
package net.duohuo.magappx.info;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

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
import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.FragmentSchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.circle.show.model.ShowItem;
import net.duohuo.magappx.common.dataview.PageDataViews;
import net.duohuo.magappx.common.dataview.TopBlankDataView;
import net.duohuo.magappx.common.dataview.model.Pic;
import net.duohuo.magappx.common.dataview.model.PicAd;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.util.ReadRecordUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.info.dataview.InfoHeadDataView;
import net.duohuo.magappx.info.model.InfoHeadItem;
import net.duohuo.magappx.info.model.InfoItem;
import net.duohuo.magappx.main.indextab.TabFragment;

/**
 * info列表的fragment
 */

@FragmentSchemeName(value = "infolist")
public class InfoListFragment extends TabFragment implements DataPage.OnLoadSuccessCallBack {

    public boolean showNavi = false;
    @BindView(R.id.listview)
    MagListView listview;
    /**
     * Root view kept across view recreation. onCreateView builds and initialises it only while it
     * is null, so the headers and the adapter are set up once per fragment instance.
     */
    View view;
    DataPageAdapter adapter;
    boolean isLoad = false;
    TopBlankDataView topBlankDataView;
    FrescoImageView floatAdV;
    BeanAdapter headAdapter;
    InfoHeadDataView infoHeadDataView;
    /**
     * Page 1's totalList, kept so that later page requests can pass
     * FilterUtil.filterVideoIds(page, totalArray) as content_id. It stays null until page 1 loads
     * successfully.
     */
    private JSONArray totalArray;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            String page = getArguments().getString("_page");
            // A non-empty "_page" argument selects the layout that also holds the floating ad
            // view. Without it, floatAdV stays null, and neither loadAd nor the slide animations
            // are ever reached.
            if (!TextUtils.isEmpty(page)) {
                view = inflater.inflate(R.layout.info_with_ad_list, null);
                floatAdV = (FrescoImageView) view.findViewById(R.id.float_ad);
            } else {
                view = inflater.inflate(R.layout.include_listview, null);
            }
            view.setBackgroundResource(R.color.white);
            ButterKnife.bind(this, view);
            ProxyTool.inject(this);
            // init uses listview, so it must run after ButterKnife has bound it.
            init();

            if (!TextUtils.isEmpty(page)) {
                listview.addHeaderFromBottom(new PageDataViews(getActivity(), page).getRootView());
                loadAd();
                listview.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        // Idle slides the ad back in and any other state slides it out.
                        // isScrolling is set after the call; the animations read it only in their
                        // end callbacks, so a state change during an animation queues the opposite
                        // one.
                        if (scrollState == SCROLL_STATE_IDLE) {
                            switchIn();
                            isScrolling = false;
                        } else {
                            switchOut();
                            isScrolling = true;
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    }
                });
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs once the list is bound. It adds the head and blank headers, configures the adapter's
     * parameters, callbacks and data builder, then requests page 1 with next().
     */
    public void init() {

        infoHeadDataView = new InfoHeadDataView(getActivity());
        listview.addHeaderView(infoHeadDataView.getRootView());


        topBlankDataView = new TopBlankDataView(getActivity(), LayoutInflater.from(getActivity()).inflate(R.layout.top_blank, null));
        // The blank header's data depends on how many children the list head holds at this moment:
        // more than one gives "1", otherwise "2". Adding headers before this call changes the
        // choice.
        topBlankDataView.setData(listview.getHeadView().getChildCount() > 1 ? "1" : "2");

        // Pull-to-refresh defaults to on when the "refreshable" argument is absent.
        listview.isRefreshAble(getArguments().getBoolean("refreshable", true));

        listview.addHeaderView(topBlankDataView.getRootView());

        adapter = new DataPageAdapter(getActivity(), "http://api.example/mag/info/v3/info/infoListByCatId", "info_item");
        // tab is sent only together with uniqid; without uniqid neither is sent.
        if (!TextUtils.isEmpty(getArguments().getString("uniqid"))) {
            adapter.param("uniqid", getArguments().getString("uniqid"));
            adapter.param("tab", getArguments().getString("position"));
        }
        // Starts as 1 and is flipped to -1 by the success callback below after the first load that
        // is not from cache, so only requests up to then carry 1.
        adapter.param("is_app_first", 1);
        adapter.param("cat_id", getArguments().getString("cat_id"));
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int pos) {
                // Failed results leave both totalArray and is_app_first unchanged.
                if (task.getResult().success()) {
                    if (pos == 1) {
                        totalArray = (JSONArray) task.getResult().get("totalList");
                    }
                    if (!task.getResult().isCache()) {
                        adapter.param("is_app_first", -1);
                    }
                }
            }
        });
        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Page 1 sends no content_id. For page 3, for example, the ids filtered from the
                // page-1 totalList for page 3 are sent; if page 1 never succeeded, totalArray is
                // still null when passed.
                if (page != 1) {
                    String ids = FilterUtil.filterVideoIds(page, totalArray);
                    adapter.param("content_id", ids);
                }

            }
        });
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result r, int curpage) {
                if (r.success()) {
                    JSONArray array = r.json().getJSONArray("list");
                    String style = r.json().getString("style");
                    // A result without a list yields an empty page instead of a null array.
                    if (array == null) {
                        array = new JSONArray();
                    }
                    if (("kapian".equals(style))) {
                        JSONArray newArray = new JSONArray();
                        // On later pages the adapter's last row may be a ShowItem holding one
                        // item. In that case the first new item is parsed into a WetherFallyItem,
                        // appended to that row and removed from the array, so odd counts across
                        // pages still fill rows of two. Any exception, such as an empty array, is
                        // ignored and the page is used as received.
                        if (curpage > 1) {
                            // 处理上一页的最后内容
                            try {
                                if (adapter.getValues().size() > 0 && ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData() instanceof ShowItem && ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().size() == 1) {
                                    ((ShowItem) ((TypeBean) adapter.getTItem(adapter.getCount() - 1)).getData()).getWetherFallyItems().add(JSON.parseObject(array.getJSONObject(0).toJSONString(), ShowItem.WetherFallyItem.class));
                                    array.remove(0);
                                }
                            } catch (Exception e) {
                            }
                        }
                        // j works out to zero here, so the loop walks the array in steps of two.
                        // For example, 5 items give rows (0,1), (2,3) and (4): three
                        // show_waterfally rows, the last holding one item.
                        int i = array.size(), j = (array.size() - i) % 2;
                        for (i = 0; i < array.size() + j; i += 2) {
                            JSONObject show = new JSONObject();
                            JSONArray subs = new JSONArray();
                            newArray.add(show);
                            show.put("show_item", subs);
                            show.put("_type", "show_waterfally");
                            subs.add(array.getJSONObject(i));
                            if (i + 1 < array.size()) {
                                subs.add(array.getJSONObject(i + 1));
                            }
                        }
                        array = newArray;
                    } else {
                        // The wrap layout is chosen only on page 1, from the page's style. weibo
                        // and pintu lists use dataview_wrap_layout_q with its container, and any
                        // other style clears it with 0, 0.
                        if (curpage == 1) {
                            if ("weibo".equals(style) || "pintu".equals(style)) {
                                adapter.setWrapLayout(R.layout.dataview_wrap_layout_q, R.id.container);
                            } else {
                                adapter.setWrapLayout(0, 0);
                            }
                        }
                        // _type is set per item from style_type pintu or normal, else from style
                        // weibo. Only items matching none of these get isReadContent, looked up
                        // from the read record for the item id, and only when the result is not
                        // from cache.
                        for (int i = 0; i < array.size(); i++) {
                            JSONObject itemJson = array.getJSONObject(i);
                            if ("pintu".equals(itemJson.getString("style_type"))) {
                                itemJson.put("_type", "pintu");
                            } else if ("normal".equals(itemJson.getString("style_type"))) {
                                itemJson.put("_type", "show_item");
                            } else if ("weibo".equals(itemJson.getString("style"))) {
                                itemJson.put("_type", "weibo_from_circle_forum");
                            } else if (!r.isCache()) {
                                itemJson.put("isReadContent", ReadRecordUtil.isReadRecord(itemJson.getString("id"), "info_item"));
                            }
                        }
                    }
                    return TypeBean.parseList(array.toJSONString(), InfoItem.class);
                }
                return null;

            }

        });

        // The fragment's own onLoadSuccess fills the head view and the title from page 1.
        adapter.addOnLoadSuccessCallBack(this);
        adapter.cache();
        listview.setAdapter(adapter);
        listview.setAutoLoad();

        // Requests page 1, so the data builder and callbacks must already be set.
        adapter.next();

    }

    /**
     * Shows the first picture of the first "index_floating" ad in floatAdV and opens the ad's link
     * on tap. A null or empty list returns early. Any exception, such as an ad with no pictures,
     * leaves the view as it was.
     */
    public void loadAd() {
        Ioc.get(ConfigService.class).loadAd("index_floating", new Task<List<PicAd>>() {
            @Override
            public void onResult(List<PicAd> picAds) {
                if (picAds == null || picAds.size() <= 0) return;
                try {
                    final PicAd ad = picAds.get(0);
                    final Pic pic = ad.getPics().get(0);
                    floatAdV.loadView(pic.getUrl(), R.color.transparent);
                    floatAdV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            UrlScheme.toUrl(getActivity(), ad.getLink());
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Animation state for the floating ad. isSwitchShow is true while the ad rests in place, the
     * two -ing flags mark a running slide, and isScrolling mirrors the last scroll state the list
     * reported.
     */
    boolean isSwitchining = false;
    boolean isSwitchOuting = false;
    boolean isSwitchShow = true;
    boolean isScrolling = false;

    /**
     * Slides the ad back into place over 300 ms, doing nothing when it is already shown,
     * mid-animation or detached. The value runs from minus 50 dp in pixels to 0, and the
     * translation is minus three times that value. If 50 dp is 150 px, the ad moves from 450 px
     * right of its place back to 0. When it ends, it starts switchOut if scrolling resumed
     * meanwhile.
     */
    public void switchIn() {
        if (isSwitchShow || isSwitchOuting || isSwitchining || isDetached()) {
            return;
        }
        isSwitchining = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-IUtil.dip2px(getActivity(), 50), 0);
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isSwitchShow = true;
                isSwitchining = false;
                if (isScrolling) {
                    switchOut();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewHelper.setTranslationX(floatAdV, -(float) valueAnimator.getAnimatedValue() * 3);
            }
        });

    }

    /**
     * Mirror of switchIn: it moves the shown ad from 0 out to three times 50 dp in pixels to the
     * right. When it ends, it slides the ad back in if the list went idle meanwhile.
     */
    public void switchOut() {
        if (!isSwitchShow || isSwitchOuting || isSwitchining || isDetached()) {
            return;
        }
        isSwitchOuting = true;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, -IUtil.dip2px(getActivity(), 50));
        valueAnimator.setTarget(floatAdV);
        valueAnimator.setDuration(300).start();
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                isSwitchShow = false;
                isSwitchOuting = false;
                if (!isScrolling) {
                    switchIn();
                }
            }
        });
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ViewHelper.setTranslationX(floatAdV, -(float) valueAnimator.getAnimatedValue() * 3);
            }
        });

    }

    @Override
    public void onLoadSuccess(Task task, int page) {
        // Handles page 1 only, and skips null tasks, missing results and failures.
        if (task == null || task.getResult() == null || !task.getResult().success()) {
            return;
        }
        if (page == 1) {
            JSONObject json = task.getResult().json();
            if (json == null) {
                return;
            }
            // Without a toppics key, the head view keeps its current data. With one, the first
            // item is shown unless a "_page" argument is set; an empty list or a set _page clears
            // the head with null.
            if (json.containsKey("toppics")) {
                List<InfoHeadItem> list = JSON.parseArray(json.getString("toppics"), InfoHeadItem.class);
                String page1 = getArguments().getString("_page"); //有_page时头部轮播图不显示
                if (list != null && list.size() > 0 && TextUtils.isEmpty(page1)) {
                    infoHeadDataView.setData(list.get(0));
                } else {
                    infoHeadDataView.setData(null);
                }
            }
            // The title comes from cat_name in the page-1 JSON.
            setFragmentTitle(page, SafeJsonUtil.getString(json, "cat_name"));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // infoHeadDataView is null if init never ran.
        if (infoHeadDataView != null) {
            infoHeadDataView.removeAllMsg();
        }
    }

    @Override
    public DataPageAdapter getAdapter() {
        return adapter;
    }


}
