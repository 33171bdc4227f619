/*
 * Loads the home columns from the saved page config and shows them in a four-column grid inside a
 * full-screen focusable popup. It also wires an edit toggle and a close button. The adapter gets
 * its own copy of the list, so drags reorder only that copy while the loaded list keeps the saved
 * order. A tap fires the column's index in the loaded list on the event bus and closes the popup.
 * show places the popup at the top of the activity's window.
 */
package net.duohuo.magappx.more.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.dataview.model.Tab;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.more.adapter.AllColumnAdapter;
import net.duohuo.magappx.more.adapter.ColunmItemDragCallback;

/**
 * All columns of the home page ("index_fragment") over the whole screen, the shown one marked;
 * tapping one switches the home page to it through "index_fragment_change", edit lets the columns
 * be dragged into another order.
 */
public class AllColumnPopuView extends PopupWindow {

    List<Tab> configTabs;
    AllColumnAdapter adapter;

    public AllColumnPopuView(Activity activity, String uniqid) {
        super(LayoutInflater.from(activity).inflate(R.layout.all_column_popu_view, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Older Android versions close a focusable PopupWindow on an outside touch or the back key
        // only when it has a background. A transparent color keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(0));
        View root = getContentView();
        configTabs = JSON.parseArray(Ioc.get(ConfigService.class).loadPage("index_fragment"), Tab.class);
        // When parsing yields null, an empty list keeps the adapter working with no columns.
        if (configTabs == null) configTabs = new ArrayList<>();
        // The copy holds the same Tab objects as configTabs, but in its own list, so itemMove
        // changes only the copy's order.
        adapter = new AllColumnAdapter(activity, new ArrayList<>(configTabs), uniqid);
        adapter.setOnColumnClickListener(new AllColumnAdapter.OnColumnClickListener() {
            @Override
            public void onColumnClick(Tab tab) {
                // indexOf searches the loaded list, whose order drags do not change. A tapped
                // column therefore gives its saved position, for example 2 for the third saved
                // column even after it was dragged to the front.
                Ioc.get(EventBus.class).fireEvent("index_fragment_change", configTabs.indexOf(tab));
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ColunmItemDragCallback(adapter)).attachToRecyclerView(recyclerView);
        final TextView editV = (TextView) root.findViewById(R.id.edit);
        editV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every cell is rebound because the adapter reads isEdit only while binding.
                adapter.isEdit = !adapter.isEdit;
                editV.setText(adapter.isEdit ? "完成" : "编辑");
                adapter.notifyDataSetChanged();
            }
        });
        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show(Activity activity) {
        // Gravity.TOP with zero offsets lays the full-screen popup over the whole decor view.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }
}
