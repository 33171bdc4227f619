/*
 * Shows recent visitors as a single-page list loaded from the listUserVisitor endpoint, with each
 * VisiterBean rendered by VisiterDataView. onCreate first sets the background and title, then
 * installs the empty view, then builds the adapter: it is cached, loaded, limited to one page and
 * attached. Finally the more view is hidden.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.VisiterBean;
import net.duohuo.magappx.chat.dataview.VisiterDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("visitorlist")
public class ResentVisitActivity extends MagBaseActivity {
    @BindView(R.id.listview)
    MagListView listV;
    @BindColor(R.color.grey_bg)
    int grey_bg;
    DataPageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        initView();
        initStub();
        adapter = new DataPageAdapter(getActivity(), "http://app.example/mag/user/v1/User/listUserVisitor", VisiterBean.class, VisiterDataView.class);
        adapter.cache();
        adapter.next();
        // singlePage and hideMoreView together keep the list to one page with no load-more footer.
        adapter.singlePage();
        listV.setAdapter(adapter);
        listV.hideMoreView();
    }

    private void initStub() {
        ViewStub stub = (ViewStub) findViewById(R.id.empty_box);
        View stubView = stub.inflate();
        ImageView imageView = (ImageView) stubView.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) stubView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_user);
        textView.setText("最近没有访客");
        // A ViewStub can be inflated only once, because it leaves its parent after the first
        // inflate. This method must therefore run a single time per activity.
        listV.setEmptyView(stubView);

    }

    private void initView() {
        listV.setBackgroundColor(grey_bg);
        getNavigator().setTitle("最近访客");

    }

}
