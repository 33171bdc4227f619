/*
 * Lists the latest posts from the new-post page endpoint and, above them, a NewPostSquareDataView
 * header that shows the first item of a loaded page together with share text, image, title and
 * link taken from the intent. The list carries a spacer header, then that header, then paged
 * FriendDynamicBean rows drawn by FriendDynamicDataView. When the header's cancel callback fires,
 * the header is taken out of the list.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.circle.show.dataview.NewPostSquareDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

@SchemeName("latestcontentlist")
public class NewPostSquareActivity extends MagBaseActivity {

    @BindView(R.id.listview)
    MagListView listView;
    NewPostSquareDataView newPostSquareDataView;
    DataPageAdapter adapter;
    /**
     * Share fields from the intent; all four are copied onto the header's bean on each successful
     * load.
     */
    @Extra(def = "")
    String des;
    @Extra(def = "")
    String picurl;
    @Extra(def = "")
    String title;
    @Extra(def = "")
    String linkurl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_post_square_activity);
        setTitle("新帖广场");
        newPostSquareDataView = new NewPostSquareDataView(this);
        View headView = View.inflate(getActivity(), R.layout.list_head_interval, null);
        listView.addHeaderView(headView);
        listView.addHeaderView(newPostSquareDataView.getRootView());
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/circle/v1/circle/newCardActivityPage",
                FriendDynamicBean.class, FriendDynamicDataView.class);
        // Sends type=newPost with every page request.
        adapter.set("type","newPost");
        adapter.next();
        listView.setAdapter(adapter);
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int loadType) {
                // loadType is not checked, so each successful load, later pages included, replaces
                // the header data with that page's first item; an empty page leaves the header as
                // it was.
                if(task.getResult().success()){
                    List<FriendDynamicBean> datas = new ArrayList<>();
                    // The result list is turned back into JSON text and parsed into
                    // FriendDynamicBean objects.
                    datas = JSON.parseArray(task.getResult().getList().toJSONString(),FriendDynamicBean.class);
                    if(datas.size()>0){
                        FriendDynamicBean bean = datas.get(0);
                        bean.setShareDes(des);
                        bean.setShareLinkurl(linkurl);
                        bean.setSharepicurl(picurl);
                        bean.setShareTitle(title);
                        newPostSquareDataView.setData(bean);
                    }
                }
            }
        });

        newPostSquareDataView.setCancelCallback(new NewPostSquareDataView.CancelCallback() {
            @Override
            public void cancelListener() {
                // Removing the header changes the list's rows, so the adapter is told to refresh.
                listView.removeHeaderView(newPostSquareDataView.getRootView());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
