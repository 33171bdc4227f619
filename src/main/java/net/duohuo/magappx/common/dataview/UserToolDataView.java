/*
 * Shows the user's tools in a five-column grid under a title, with a "more" button that leads to
 * the tools screen. The tool list is loaded through ConfigService at construction. It is loaded
 * again whenever a "user_tools_change" event arrives while the host screen is resumed. Each load
 * replaces userTools and rebuilds the grid, reusing existing cells. bindView only sets the title
 * and the top spacer from a UserToolItem; the tool list never comes from bound data.
 */
package net.duohuo.magappx.common.dataview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dataview.DataView;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.UserToolItem;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.FixedGridLayout;
import net.duohuo.magappx.find.ToolsActivity;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;
import net.duohuo.magappx.main.login.UserApi;

public class UserToolDataView extends DataView<Object> {

    @BindView(R.id.grid)
    FixedGridLayout userToolGrid;
    //用户工具集合
    List<ToolItem> userTools = new ArrayList<>();
    @BindView(net.duohuo.core.R.id.title)
    TextView title;
    @BindView(R.id.more)
    ImageView moreV;

    private TopBlankDataView topBlankDataView;

    public UserToolDataView(Context context) {
        super(context);
        setView(LayoutInflater.from(context).inflate(R.layout.find_tools_box_item, null));
        // Each cell is 85dp high and one fifth of the display width, so five cells fit in a row.
        userToolGrid.setCellHeight(IUtil.dip2px(context, 85));
        userToolGrid.setCellWidth(IUtil.getDisplayWidth() / 5);
        moreV.setVisibility(View.VISIBLE);
        // Loading starts only after setView has bound the grid, because the result is drawn
        // straight into it.
        loadData();
        //监听由用户编辑的工具 导致的用户工具变化
        Ioc.get(ActivityManager.class).registerLifecycle(context, new ActivityManager.CallBack() {
            @Override
            public void onResume(Context context) {
                // The same key, this object's toString, is used to register on each resume and to
                // unregister on stop, so the listener is active only while the screen is resumed.
                Ioc.get(EventBus.class).registerListener("user_tools_change", UserToolDataView.this.toString(), new OnEventListener() {
                    @Override
                    public boolean doInUI(Event event) {
                        loadData();
                        // Reloads the tools, then returns whatever the base listener's doInUI
                        // returns.
                        return super.doInUI(event);
                    }
                });
            }

            @Override
            public void onStop(Context context) {
                // Any exception thrown while unregistering is swallowed, so it does not propagate
                // out of onStop.
                try {
                    Ioc.get(EventBus.class).unregisterListener("user_tools_change", UserToolDataView.this.toString());
                } catch (Exception e) {

                }
            }
        });

        // The top spacer wraps the top_blank child of this view's own layout.
        topBlankDataView = new TopBlankDataView(context, getRootView().findViewById(R.id.top_blank));
    }


    @Override
    public void bindView(Object data) {
        if (data == null) {
            return;
        }
        // Data of any other type is ignored.
        if (data instanceof UserToolItem) {
            UserToolItem userToolItem = (UserToolItem) data;
            title.setText(userToolItem.getName());
            topBlankDataView.setData(userToolItem.getTopBlank());
        }
    }


    /**
     * 加载
     */
    public void loadData() {
        Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> toolItems) {
                // The new list replaces the old one outright, null included, and bindUserTools
                // returns early on null.
                userTools = toolItems;
                bindUserTools();
            }
        });
    }

    /**
     * 展示用户工具
     */
    public void bindUserTools() {
        if (userTools == null) {
            return;
        }
        //重用已经有得
        for (int i = 0; i < userToolGrid.getChildCount(); i++) {
            View itemView = userToolGrid.getChildAt(i);
            ToolDataView itemDataView = (ToolDataView) itemView.getTag();
            if (i < userTools.size()) {
                itemDataView.setData(userTools.get(i));
            } else {
                //系统数据的顺序就是和数据中相同
                userToolGrid.removeView(itemView);
                i--;
            }
        }
        //增补需要有得 前面用过的不会重复
        for (int index = userToolGrid.getChildCount(); index < userTools.size(); index++) {
            ToolItem item = userTools.get(index);
            ToolDataView itemDataView = new ToolDataView(context);
            itemDataView.setData(item);
            userToolGrid.addView(itemDataView.getRootView());
        }
    }


    /**
     * A logged-in user opens ToolsActivity; anyone else is sent to the login flow.
     */
    @OnClick(R.id.more)
    public void moreClick() {
        //我的工具
        if (UserApi.checkLogin()) {
            Intent intent = new Intent(context, ToolsActivity.class);
            context.startActivity(intent);
        } else {
            UrlSchemeProxy.login(context).go();
        }
    }

}
