/*
 * Shows one user's content in a list with two tabs, one for posted content and one for replies,
 * each fed by its own paged DataPageAdapter against a remote endpoint. onCreate builds both
 * adapters and adds a data-view header plus a hidden empty-state header. Only the post adapter
 * starts loading at creation. The reply adapter loads when the reply tab calls
 * adapterRefresh(false). Tab clicks restyle the labels and underlines, set the empty-state text
 * and swap the list's adapter. Both adapters' first-page callbacks drive the same empty-state
 * views. While the activity is started, a "show_post" bus event refreshes the post adapter.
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
 * 用户的发布和回复
 */
@SchemeName("userSharePost")
public class UserReplyActivity extends MagBaseActivity {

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
     * Header shown above the list; adapterRefresh passes it "show" on the post tab and null on the
     * reply tab.
     */
    UserPostHeadDataView userPostDataView;

    /**
     * Empty-state header inflated from include_list_empty; it and its image and text stay GONE
     * until a first page loads empty or fails.
     */
    View listHeadView;

    ImageView imageView;

    TextView textView;

    private DataPageAdapter postAdapter; // 动态

    private DataPageAdapter replyAdapter; // 回复

    /**
     * Set by UserReplyActivity$$Proxy.inject and used only to register and unregister the
     * "show_post" listener.
     */
    @Inject
    EventBus bus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_contentlist);
        setTitle("圈子内容");
        userPostDataView = new UserPostHeadDataView(this);
        userPostDataView.setData("show");
        // Added before the empty-state header, so the data-view header stays above it in the list.
        listview.addHeaderView(userPostDataView.getRootView());
        // Inflated without a parent; it is attached only through addHeaderView below.
        listHeadView = LayoutInflater.from(this).inflate(
                R.layout.include_list_empty, null);
        imageView = listHeadView.findViewById(R.id.list_empty_image);
        textView = listHeadView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_content);
        textView.setText("暂无发布内容");
        // All three views start GONE so no empty message shows before the first response arrives.
        listHeadView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);

        listview.addHeaderView(listHeadView);
        postAdapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/user/userContentList",
                FriendDynamicBean.class, FriendDynamicDataView.class);
        postAdapter.param("type", 2);
        // Caching is switched on before next() asks for the first page.
        postAdapter.cache();
        postAdapter.next();
        listview.setAdapter(postAdapter);
        // Only page 1 decides the empty state: page 1 succeeding with 0 items, or failing, shows
        // the image and text, while later pages never change it.
        postAdapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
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
        // Unlike the post adapter, next() is not called here, so nothing is requested until the
        // reply tab is chosen.
        replyAdapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/User/userReplyList?type=1",
                ReplyModel.class, ReplyDataView.class);
        replyAdapter.param("type", 2);
        replyAdapter.cache();
        // Same first-page rule as the post adapter, acting on the same shared views, so whichever
        // list last loaded page 1 sets the empty state.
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

    @OnClick(R.id.forum_layout)
    public void liftAdapter() {
        // Hides the previous tab's empty message before reloading; the load callback shows it
        // again if the new first page is empty.
        if (listHeadView != null) {
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        // The active tab gets grey_dark text and a VISIBLE underline; the other gets grey_shallow
        // and an INVISIBLE underline, which keeps its space in the layout.
        nearbyTextLeft.setTextColor(getResources().getColor(R.color.grey_dark));
        nearbyTextRight
                .setTextColor(getResources().getColor(R.color.grey_shallow));
        listLineLeft.setVisibility(View.VISIBLE);
        listLineRight.setVisibility(View.INVISIBLE);
        // The text is set while hidden so it is ready if the post list's first page comes back
        // empty.
        textView.setText("暂无发布内容");
        adapterRefresh(true);
    }

    @OnClick(R.id.show_layout)
    public void rightAdapter() {
        if (listHeadView != null) {
            listHeadView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        nearbyTextLeft
                .setTextColor(getResources().getColor(R.color.grey_shallow));
        nearbyTextRight.setTextColor(getResources().getColor(R.color.grey_dark));
        listLineLeft.setVisibility(View.INVISIBLE);
        listLineRight.setVisibility(View.VISIBLE);
        // Reply-tab wording for the shared empty-state text.
        textView.setText("暂无回复内容");
        adapterRefresh(false);
    }

    /**
     * true selects the post list and false the reply list; each call sets the header state, puts
     * that adapter on the list, then refreshes it from the start.
     */
    public void adapterRefresh(boolean whether) {
        if (whether) {
            userPostDataView.setData("show");
            listview.setAdapter(postAdapter);
            postAdapter.refresh();
        } else {
            userPostDataView.setData(null);
            listview.setAdapter(replyAdapter);
            replyAdapter.refresh();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener is keyed by event name plus the class's simple name, the same pair onStop
        // removes, so it is live only between onStart and onStop. It refreshes the post adapter
        // even while the reply tab is shown.
        bus.registerListener("show_post", getClass().getSimpleName(), new OnEventListener() {
            @Override
            public boolean doInUI(Event e) {
                postAdapter.refresh();
                return super.doInUI(e);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregisterListener("show_post",getClass().getSimpleName());
    }
}
