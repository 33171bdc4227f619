/*
 * Shows forum content in one list with two tabs, posts and replies. Each tab has its own
 * DataPageAdapter that requests a URL with type 1. onCreate adds two list headers, a header data
 * view and an empty-content placeholder, and builds both adapters, but only the posts adapter
 * starts loading. The tab click handlers restyle the tab strip, hide the placeholder and call
 * adapterRefresh, which swaps the list's adapter and refreshes it. Both adapters' first-page
 * callbacks control the same placeholder, and an event-bus listener held from onStart to onStop
 * reloads the posts adapter.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.dataview.ReplyDataView;
import net.duohuo.magappx.main.user.dataview.UserPostHeadDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;
import net.duohuo.magappx.main.user.model.ReplyModel;

/**
 * 我的内容详细页面
 */

@SchemeName("userForumPost")
public class UserForumContentActivity extends MagBaseActivity{



    @BindView(R.id.listview)
    MagListView listview;
    @BindView(R.id.nearby_left)
    TextView nearbyTextLeft;
    @BindView(R.id.list_line_left)
    View listLineLeft;
    @BindView(R.id.nearby_right)
    TextView nearbyTextRight;
    @BindView(R.id.list_line_right)
    View listLineRight;

    /**
     * Empty-content placeholder, added as the second list header. It starts GONE together with its
     * image and text, and it is shown only after a page-1 load that fails or returns no items.
     */
    View listHeadView;
    @Inject
    EventBus bus;
    ImageView imageView;
    TextView textView;

    private DataPageAdapter postAdapter;
    /**
     * Configured in onCreate but never loaded there; its first request comes from
     * adapterRefresh(false) when the replies tab is tapped.
     */
    private DataPageAdapter replyAdapter;
    /**
     * Header data view and first list header; it is given "forum" while posts are shown and null
     * while replies are shown.
     */
    UserPostHeadDataView userPostDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("论坛帖子");

        userPostDataView = new UserPostHeadDataView(UserForumContentActivity.this);
        userPostDataView.setData("forum");
        // Added before listHeadView, so this header sits above the placeholder.
        listview.addHeaderView(userPostDataView.getRootView());

        listHeadView = LayoutInflater.from(this).inflate(R.layout.include_list_empty, null);
        listHeadView.setBackgroundResource(R.color.white);
        imageView = (ImageView) listHeadView.findViewById(R.id.list_empty_image);
        textView = (TextView) listHeadView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        // Everything starts hidden so the screen does not look empty before the first page
        // answers. The text set here is the posts wording, and rightAdapter swaps it.
        listHeadView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        textView.setText("暂无发布内容");

        listview.addHeaderView(listHeadView);
        postAdapter = new DataPageAdapter(this, "http://app.sample-host.example/mag/user/v1/user/userContentList", FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 1);
        postAdapter.cache();
        // Only the posts list loads on entry, and it is also the first adapter attached to the
        // list.
        postAdapter.next();
        listview.setAdapter(postAdapter);
        postAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                // Only page 1 decides the placeholder. A successful page 1 with 0 items shows it,
                // and one with 3 items hides it. A failed page 1 shows it without reading the
                // list, and later pages never change it.
                if (page == 1) {
                    if (task.getResult().success() && task.getResult().getList().size() > 0) {
                        listHeadView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {
                        listHeadView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // Replies source. Its callback applies the same page-1 rule to the same shared
        // placeholder.
        replyAdapter = new DataPageAdapter(this, "http://app.sample-host.example/mag/user/v1/User/userReplyList?type=1",  ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 1);
        replyAdapter.cache();
        replyAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if (page == 1) {
                    if (task.getResult().success() && task.getResult().getList().size() > 0) {
                        listHeadView.setVisibility(View.GONE);
                        imageView.setVisibility(View.GONE);
                        textView.setVisibility(View.GONE);
                    } else {
                        listHeadView.setVisibility(View.VISIBLE);
                        imageView.setVisibility(View.VISIBLE);
                        textView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Posts tab. It hides the placeholder so the other tab's empty state does not stay up during
     * the reload, highlights the left label and underline, restores the posts empty text and
     * refreshes the posts adapter.
     */
    @OnClick(R.id.forum_layout)
    public void liftAdapter(){
        if (listHeadView != null) {
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        textView.setText("暂无发布内容");
        adapterRefresh(true);
    }

    /**
     * Replies tab: the mirror of liftAdapter, with the right side highlighted, the replies empty
     * text and the reply adapter refreshed.
     */
    @OnClick(R.id.show_layout)
    public void rightAdapter(){
        if (listHeadView != null) {
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        textView.setText("暂无回复内容");
        adapterRefresh(false);
    }


    /**
     * true selects posts and false selects replies. The header data is switched before the list
     * gets the new adapter, and that adapter is then refreshed.
     */
    public void adapterRefresh(boolean bool) {
        if (bool) {
            userPostDataView.setData("forum");
            listview.setAdapter(postAdapter);
            postAdapter.refresh();
        } else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
            replyAdapter.refresh();
        }

    }


    /**
     * Registered under the activity's simple class name here and removed under the same name in
     * onStop, so it only listens while the activity is started.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bus.registerListener("threadPost", getClass().getSimpleName(), new OnEventListener(){
            @Override
            public boolean doInUI(final Event event) {
                // Reloads the posts adapter whichever tab is showing.
                postAdapter.refresh();
                return super.doInUI(event);
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("threadPost", getClass().getSimpleName());
    }
}
