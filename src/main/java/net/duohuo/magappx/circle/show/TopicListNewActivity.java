/*
 * Screen that lists topics from one of two endpoints chosen by the type extra. It puts an
 * empty-state view in the list header and feeds the list through a paging adapter that reads from
 * cache and then loads the first page. When type is "1" the adapter is single-page and a custom
 * builder merges followed topics with the user's created topics, adding section titles. A load
 * callback shows or hides the empty view from page 1's result and the login state.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.ListUtil;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.circle.show.dataview.TopicItemDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.model.IconName;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.login.UserApi;

/**
 * The type field must already be filled when onCreate runs, because the title, the endpoint and
 * the row builder all read it there.
 */
@SchemeName("topiclistnew")
public class TopicListNewActivity extends MagBaseActivity {
    @Extra
    String type;

    @BindView(R.id.listview)
    MagListView listView;

    View emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        // Only the exact string "1" selects the "my" title and endpoint; null or any other value
        // falls back to the "all" variant.
        setTitle("1".equals(type)?R.string.topic_recommend_my:R.string.topic_recommend_all);

        listView.setBackgroundResource(R.color.white);

        // The empty-state layout is added as a list header rather than as the list's empty view,
        // so it stays in the list even when rows exist; it is hidden until page 1 reports no data.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.list_empty_view, null);
        emptyView = (LinearLayout) view.findViewById(R.id.emptylayout);
        final ImageView listEmptyImage = (ImageView) emptyView.findViewById(R.id.list_empty_image);
        final TextView listEmptyText = (TextView) emptyView.findViewById(R.id.list_empty_text);
        emptyView.setVisibility(View.GONE);
        listView.addHeaderView(view);

        DataPageAdapter adapter = new DataPageAdapter(this, "1".equals(type)?API.Show.myTopic :API.Show.allTopic , IconName.class, TopicItemDataView.class);
        // These string keys match the plain String items that the builder below puts in the list,
        // so each such item draws the title view registered here.
        adapter.setView("title_attention", LayoutInflater.from(this).inflate(R.layout.common_attetion_title_item, null));
        adapter.setView("title_creation", LayoutInflater.from(this).inflate(R.layout.common_creation_title_item, null));
        listView.setAdapter(adapter);
        // Cache is enabled before next() asks for the first page.
        adapter.cache();
        adapter.next();
        if("1".equals(type)){
            adapter.singlePage();
            // Builds the rows in this order: a blank spacer, the followed title and the followed
            // topics, then a spacer, the created title and the created topics. For example, a
            // logged-in user with 2 followed topics and 1 created topic gets 7 entries: blank,
            // "title_attention", t1, t2, blank, "title_creation", c1.
            adapter.setDataBuilder(new DataPage.DataBuilder() {
                @Override
                public List buildList(Result result, int page) {
                    List list = new ArrayList();
                    List lishot = TypeBean.parseList(result.getList().toJSONString(),IconName.class);
                    if(lishot != null && lishot.size() > 0){
                        TypeBean blankBean = new TypeBean();
                        blankBean.setType("blank");
                        list.add(blankBean);
                        list.add("title_attention");
                        ListUtil.addAll(list, lishot);
                    }


                    // Reads "my_create" straight from the response JSON; the created section is
                    // added only for a logged-in user.
                    List mylist = JSON.parseArray(result.json().getJSONArray("my_create").toJSONString(),IconName.class);
                    if(mylist.size() > 0){
                        if(UserApi.checkLogin()) {
                            TypeBean blankBean = new TypeBean();
                            blankBean.setType("blank");
                            list.add(blankBean);
                            list.add("title_creation");

                            ListUtil.addAll(list, mylist);
                        }

                    }

                    return list;
                }
            });
        }

        // Only page 1 changes the empty state. The text and image depend on login: logged-in users
        // see the empty notice, others see the login prompt.
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success()){
                    if(page == 1) {
                        listEmptyText.setText(UserApi.checkLogin()?"暂无关注话题":"您还没有登录哦~");
                        listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
                        // The empty view shows only when both the main list and "my_create" are
                        // empty, so created topics alone are enough to hide it.
                        if((task.getResult().getList() == null || task.getResult().getList().size()== 0)
                                &&( SafeJsonUtil.getJSONArray(task.getResult().json(),"my_create").size() == 0)){
                            emptyView.setVisibility(View.VISIBLE);
                        }else{
                            emptyView.setVisibility(View.GONE);
                        }
                    }
                }else{
                    // A failed first load always shows the empty view, with the same
                    // login-dependent text and image.
                    if(page == 1) {
                        listEmptyText.setText(UserApi.checkLogin()?"暂无关注话题":"您还没有登录哦~");
                        listEmptyImage.setImageResource(UserApi.checkLogin()?R.drawable.exception_empty:R.drawable.exception_no_user);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }
}
