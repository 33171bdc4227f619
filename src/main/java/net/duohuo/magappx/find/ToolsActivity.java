/*
 * Shows every tool of the site in a grid whose cells are a fifth of the display width and lets the
 * user choose their own. The full tool list is fetched first, then the user's tools. Each tool is
 * marked added if the user's list contains it, and only then is the grid built. One EditState
 * object is given to every tile, so flipping it and calling notifyChange moves all tiles between
 * normal and edit mode together. Leaving edit mode posts the markings of the added tools and, on
 * success, fires "user_tools_change".
 */
package net.duohuo.magappx.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.FixedGridLayout;
import net.duohuo.magappx.find.dataview.ToolDataView;
import net.duohuo.magappx.find.model.ToolItem;

/**
 * Manages the user's tools: all tools of the site in a grid, the user's own marked as added. In
 * edit mode each tile's plus/minus adds or removes it; leaving edit mode saves the user's tools
 * and posts "user_tools_change".
 */
public class ToolsActivity extends MagBaseActivity {

    FixedGridLayout gridV;
    ToolItem.EditState state = new ToolItem.EditState();
    List<ToolItem> tools = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_activity);
        setTitle("全部工具");
        gridV = (FixedGridLayout) findViewById(R.id.grid);
        gridV.setCellHeight(IUtil.dip2px(this, 85));
        gridV.setCellWidth(IUtil.getDisplayWidth() / 5);
        getNavigator().setActionText("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves only on the way out of edit mode, before isEdit is flipped; entering edit
                // mode sends nothing.
                if (state.isEdit) save();
                state.isEdit = !state.isEdit;
                state.notifyChange();
                getNavigator().setActionText(state.isEdit ? "完成" : "编辑");
            }
        });
        Net.url("http://app.example/mag/info/v1/tool/toolList").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // A failed or list-less answer leaves tools empty and the grid unbuilt.
                if (!result.success() || result.getList() == null) return;
                tools = JSON.parseArray(result.getList().toJSONString(), ToolItem.class);
                Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
                    @Override
                    public void onResult(List<ToolItem> userTools) {
                        for (ToolItem item : tools) {
                            // List.contains compares with ToolItem's equals; a null user list
                            // marks no tool as added.
                            item.isAdd = userTools != null && userTools.contains(item);
                        }
                        bindTools();
                    }
                });
            }
        });
    }

    /**
     * Clears the grid first, so calling it again rebuilds the tiles instead of appending
     * duplicates.
     */
    void bindTools() {
        gridV.removeAllViews();
        for (ToolItem item : tools) {
            ToolDataView dataView = new ToolDataView(this);
            dataView.setState(state);
            dataView.setData(item);
            gridV.addView(dataView.getRootView());
        }
    }

    void save() {
        List<String> markings = new ArrayList<>();
        for (ToolItem item : tools) {
            // Example: with tools whose markings are "a", "b" and "c", and only the first and last
            // added, the posted value is "a,c"; with none added it is an empty string.
            if (item.isAdd) markings.add(item.marking);
        }
        Net net = Net.url("http://app.example/mag/user/v1/user/saveUserTools");
        net.param("markings", TextUtils.join(",", markings));
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (result.success()) {
                    Ioc.get(EventBus.class).fireEvent("user_tools_change");
                }
            }
        });
    }
}
