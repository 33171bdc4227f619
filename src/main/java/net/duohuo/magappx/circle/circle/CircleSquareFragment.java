/*
 * A plain holder rather than a Fragment subclass: its constructor inflates include_listview, binds
 * the list, runs ProxyTool.inject and starts loading at once. init builds a cached adapter for
 * pageAllContent whose rows are FriendDynamicBean items shown by FriendDynamicDataView, then
 * requests the first page. Callers take the built view through getView.
 */
package net.duohuo.magappx.circle.circle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.FriendDynamicDataView;
import net.duohuo.magappx.main.user.model.FriendDynamicBean;

public class CircleSquareFragment {
    @BindView(R.id.listview)
    MagListView listview;
    View view;
    Activity activity;
    public CircleSquareFragment(Activity activity){
        this.activity = activity;
        view = LayoutInflater.from(activity).inflate(R.layout.include_listview,null);
        ButterKnife.bind(this,view);
        ProxyTool.inject(this);
        init();
    }

    public View getView(){return view;}

    public void init() {

        // The adapter is kept only in this local variable; after setAdapter the list view is what
        // holds it.
        DataPageAdapter adapter = new DataPageAdapter(activity,"http://app.portal.example/mag/circle/v1/circle/pageAllContent", FriendDynamicBean.class, FriendDynamicDataView.class);
        adapter.cache();
        listview.setAdapter(adapter);
        adapter.next();
    }





}
