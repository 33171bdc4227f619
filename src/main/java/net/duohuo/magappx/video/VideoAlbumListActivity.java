/*
 * Shows one video album: a header with album info, then its videos laid out two per row, opened
 * through the videoAlbum scheme. init wires an IncludeEmptyAdapter on API.Video.albumDetail. Its
 * data builder regroups each page's flat list into pairs and moves a lone trailing item into the
 * next page's first row. The first successful page fills the header, title, share data and
 * totalArray, and the page listener uses totalArray to send videoIds for each later page.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.adapter.IncludeEmptyAdapter;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.share.Share;
import net.duohuo.magappx.common.comp.share.SharePopWindow;
import net.duohuo.magappx.common.util.FilterUtil;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoAlbumListDataView;
import net.duohuo.magappx.video.dataview.VideoAlbumListTopDataView;
import net.duohuo.magappx.video.model.VideoAlbumListItem;
import net.duohuo.magappx.video.model.VideoAlbumListTopItem;

@SchemeName("videoAlbum")
public class VideoAlbumListActivity extends MagBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_album_list_activity);
        setTitle("详情");
        // The popup opens only after setShareData has run on a successful first page with album
        // info; before that the button shows a wait toast.
        getNavigator().setAction(R.drawable.navi_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(share == null){
                    showToast("数据加载中，请稍后再试...");
                    return;
                }
                SharePopWindow pop=new SharePopWindow(getActivity());
                pop.setShare(share);
                pop.hideShareCard();
                pop.setUserHomeSelfStyle();
                pop.hideRefresh();
                pop.hideCopyLink();
                pop.showWordOfCommand();
                pop.show(getActivity());
            }
        });
        init();
    }

    @BindView(R.id.listview)
    MagListView listView;
    @Extra(def = "")
    String albumId;
    @Extra(def = "")
    String title;
    IncludeEmptyAdapter adapter;
    /**
     * Holds what buildList last stored: after a non-empty page, the paired rows rather than the
     * raw list. onLoadSuccess reads it to detect an empty album.
     */
    JSONArray jsonArray;
    /**
     * Set from page 1's totalList and read before pages 2 and up are requested.
     */
    JSONArray totalArray = new JSONArray();
    /**
     * Stays null until page 1 succeeds with info, and it gates the share button.
     */
    Share share;

    public void init(){
        VideoAlbumListTopDataView dataView = new VideoAlbumListTopDataView(this);
        listView.addHeaderView(dataView.getRootView());

        adapter = new IncludeEmptyAdapter(this, API.Video.albumDetail, VideoAlbumListItem.class, VideoAlbumListDataView.class);
        adapter.param("album_id", albumId);

        // Returns one VideoAlbumListItem per row of up to two videos, or null when the request
        // failed or the list is empty.
        adapter.setDataBuilder(new DataPage.DataBuilder() {
            @Override
            public List buildList(Result result, int page) {
                if(result.success()){
                    jsonArray = result.json().getJSONArray("list");
                    if(jsonArray.size()>0){
                        JSONArray foramAtList = new JSONArray();
                        //后台返回的数据 需要给与处理，去除一条，放到前面形成一个个的
                        if(page>1){
                            try {
                                // If the previous page's last row holds one item, the first new
                                // item moves into it so rows stay paired across pages. Any
                                // exception skips this step and the page is paired as it is.
                                if(adapter.getValues().size()>0 && ((VideoAlbumListItem)adapter.<TypeBean>getTItem(adapter.getCount() -1).getData()).getAlbumItem().size() ==1){
                                    ((VideoAlbumListItem)adapter.<TypeBean>getTItem(adapter.getCount() -1).getData()).getAlbumItem().add(JSON.parseObject(jsonArray.getJSONObject(0).toJSONString(), VideoAlbumListItem.AlbumItem.class));
                                    jsonArray.remove(0);
                                }
                            }catch (Exception e){
                            }
                        }

                        // The bound rounds odd sizes up: for 5 items it is 6, so i = 0, 2, 4 gives
                        // rows [0,1], [2,3], [4]. For 4 items it is 4, which gives two full rows.
                        for(int i=0;i<jsonArray.size()+jsonArray.size()%2;i+= 2){
                            JSONObject thisitem = new JSONObject();
                            JSONArray array = new JSONArray();
                            foramAtList.add(thisitem);
                            thisitem.put("album_item",array);
                            array.add(jsonArray.getJSONObject(i));
                            if(i+1< jsonArray.size()){
                                array.add(jsonArray.getJSONObject(i+1));
                            }
                        }
                        jsonArray = foramAtList;
                        return  TypeBean.parseList(jsonArray.toJSONString(),VideoAlbumListItem.class);


                    }
                }
                return null;
            }
        });

        adapter.cache();
        listView.setAdapter(adapter);
        adapter.set(adapter.EMPTY_KEY_HINT, "内容找不到了，请查看其他精彩内容");
        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_empty);
        adapter.set(adapter.BACK_ROUND, "2");
        listView.setBackgroundResource(R.color.white);

        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Header, title, share data and totalArray are set only from page 1.
                if (task.getResult().success() && page == 1) {
                    JSONObject json = SafeJsonUtil.getJSONObject(task.getResult().json(), "info");
                    // No info and no items means the album was not found: keep the not-found hint,
                    // hide the action button and stop.
                    if (json.size() == 0&&(jsonArray == null || jsonArray.size()==0)) {
                        adapter.set(adapter.EMPTY_KEY_HINT, "内容找不到了，请查看其他精彩内容");
                        adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_empty);
                        adapter.set(adapter.BACK_ROUND, "2");
                        setTitle("详情");
                        findViewById(R.id.navi_action).setVisibility(View.GONE);
                        return;
                    }
                    adapter.set(adapter.EMPTY_KEY_HINT, "暂无视频");
                    adapter.set(adapter.EMPTY_KEY_PIC, R.drawable.exception_inaccessible);
                    adapter.set(adapter.BACK_ROUND, "2");

                    findViewById(R.id.navi_action).setVisibility(View.VISIBLE);
                    JSONObject jsonObject = SafeJsonUtil.getJSONObject(task.getResult().json(), "shareInfo");
                    totalArray = (JSONArray) task.getResult().get("totalList");
                    // total is copied into info so the header item is parsed from a single object.
                    json.put("total", task.getResult().get("total"));
                    VideoAlbumListTopItem videoAlbumListTopItem = JSON.parseObject(json.toJSONString(), VideoAlbumListTopItem.class);
                    dataView.setData(videoAlbumListTopItem);
                    setShareData(jsonObject);
                    setTitle(TextUtils.isEmpty(videoAlbumListTopItem.getTitle())?"详情":videoAlbumListTopItem.getTitle());
                }
            }
        });

        adapter.setOnLoadPageListener(new DataPage.OnLoadPageListener() {
            @Override
            public void onLoadPageListener(int page) {
                // Page 1 leaves videoIds unset; for later pages it is recomputed from totalArray
                // and the page number before the request.
                if(page == 1) return;
                String videoIds = FilterUtil.filterVideoIds(page, totalArray);
                adapter.param("videoIds",videoIds);

            }
        });

        adapter.next();
    }

    /**
     * Builds the Share from shareInfo. Both urls link back to the videoAlbum scheme, whose albumId
     * and title extras VideoAlbumListActivity$$Proxy reads.
     */
    public void setShareData(JSONObject jsonObject){
        share = new Share();
        share.platforms = "ALL";
        share.type =0;
        share.pic = jsonObject.getString("share_pic");
        share.title = jsonObject.getString("title");
        share.description = jsonObject.getString("des");
        share.url = jsonObject.getString("share_url");
        share.shareType = share.shareChat;
        share.typeText = "";
        // The deep link joins title with "&".
        share.toChatUrl = UrlScheme.appcode+"://videoAlbum?albumId="+albumId + "&title=" +title;
        share.originalUrl = UrlScheme.appcode + "://videoAlbum?albumId=" + albumId + "&title=" +title;
    }

}
