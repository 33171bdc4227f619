/*
 * Lists blacklisted users fetched from a blacklist endpoint through DataPageAdapter, which hands
 * each result to buildList to get BlackAlls items. Tapping a row opens that user's home page.
 * Long-pressing asks for confirmation and then posts a removal request, and the row is dropped
 * locally only when the server reports success. List-view positions are shifted by the header
 * count before they index the adapter.
 */
package net.duohuo.magappx.main.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;

import java.util.List;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.BlackAlls;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.SlideMagListView;
import net.duohuo.magappx.main.user.dataview.UserBlackListDataView;

public class BlackListActivity extends MagBaseActivity implements DataPage.DataBuilder {

    @BindView(R.id.listview)
    SlideMagListView listview;
    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        initView();
        initAdapter();
        setListener();

        // A ViewStub can be inflated only once, because inflate removes it from the hierarchy. The
        // inflated layout is then found by its own id, listview_empty, and set as the list's empty
        // view.
        ViewStub viewStub = (ViewStub) findViewById(R.id.empty_box);
        viewStub.inflate();
        View view = findViewById(R.id.listview_empty);
        TextView empty_text = (TextView) view.findViewById(R.id.list_empty_text);
        empty_text.setText("暂无拉黑用户");
        ImageView empty_image = (ImageView) view.findViewById(R.id.list_empty_image);
        empty_image.setImageResource(R.drawable.exception_no_user);
        listview.setEmptyView(view);
    }

    private void setListener(){
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Header rows give negative adapter indices. Returning false leaves such a long
                // press unhandled.
                if(position - listview.getHeaderViewsCount() < 0){
                    return false;
                }
                // Declared final so that the dialog and network callbacks can read the chosen
                // user.
                final BlackAlls all = (BlackAlls) adapter.getItem(position - listview.getHeaderViewsCount());
                //移出黑名单
                Ioc.get(IDialog.class).showDialog(BlackListActivity.this, "提示", "是否把该用户移除黑名单？", new DialogCallBack() {
                    @Override
                    public void onClick(int v) {
                        if(v == DialogInterface.BUTTON_POSITIVE) {
                            Net request = Net.url("http://app.example/mag/user/v1/User/blackDelete");
                            request.param("black_id", all.getUserId());
                            request.post(new Task<Result>() {
                                @Override
                                public void onResult(Result result) {
                                    if (result.success()) {
                                        Toast.makeText(BlackListActivity.this, "移除成功", Toast.LENGTH_SHORT).show();
                                        // The same header-adjusted position used to look up the
                                        // item removes it, and refresh redraws the list. Failure
                                        // leaves the row in place.
                                        adapter.remove(position - listview.getHeaderViewsCount());
                                        adapter.refresh();
                                    } else {
                                        Toast.makeText(BlackListActivity.this, "移除失败，请重试", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                });
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position - listview.getHeaderViewsCount() < 0){
                    return;
                }
                BlackAlls item = (BlackAlls) adapter.getItem(position - listview.getHeaderViewsCount());
                UrlSchemeProxy.userHome(BlackListActivity.this).userId(item.getUserId()).go();
            }
        });
    }

    private void initAdapter(){
        // Items are parsed as BlackAlls and shown with UserBlackListDataView. buildList below is
        // what actually turns each response into rows.
        adapter = new DataPageAdapter(this, "http://app.example/mag/user/v1/User/blacks", BlackAlls.class, UserBlackListDataView.class);
        adapter.next();
        adapter.singlePage();
        adapter.setDataBuilder(this);
        listview.setAdapter(adapter);
        // Hides the list's load-more footer, matching the single-page setup above.
        listview.hideMoreView();
    }

    private void initView() {
        getNavigator().setTitle("黑名单");
    }

    @Override
    public List buildList(Result result, int alreadyPage) {
        if(result.success() && alreadyPage == 1) {
            return JSON.parseArray(result.getList().toString(), BlackAlls.class);
        }
        return null;
    }
}
