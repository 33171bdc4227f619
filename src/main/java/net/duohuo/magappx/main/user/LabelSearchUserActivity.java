/*
 * Lists users filtered by a tag (type "1") or a class (type "2") identified by tag_id, with a
 * bottom dialog that refilters the list by sex. init builds the adapter, wires the dialog's choice
 * to a refresh, fills the tag label from the first page's tag_name and installs the empty-state
 * view. Any other type shows nothing but the title.
 */
package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.view.dialog.NearByBottomDialog;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.main.user.dataview.LabelSearchUserDataView;
import net.duohuo.magappx.main.user.model.LabelSearchUserItem;

@SchemeName("finduserlist")
public class LabelSearchUserActivity extends MagBaseActivity {

    DataPageAdapter adapter;
    @BindView(R.id.listview)
    MagListView listview;
    @Extra(def = "")
    String type;
    @Extra(def = "",name="tag_id")
    String tagId;
    @BindView(R.id.label)
    TextView labelV;

    @BindView(R.id.empty_box)
    ViewStub stub;
    View viewStub;
    private NearByBottomDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.label_search_user_activity);
        setTitle("用户列表");
        // Created before init because init registers the sex callback on it, and screenClick shows
        // it even when init never ran.
        dialog = new NearByBottomDialog(getActivity());
        if ("1".equals(type) || "2".equals(type)) {
            init();
        }
    }

    public void init() {
        adapter = new DataPageAdapter(getActivity(), "1".equals(type) ? "http://api.example/mag/user/v1/user/userTagDetailsPage" : "http://api.example/mag/user/v1/User/getUserListByClass", LabelSearchUserItem.class, LabelSearchUserDataView.class);
        // Both endpoints receive the id under the same tag_id key.
        adapter.param("tag_id", tagId);
        adapter.next();
        listview.setAdapter(adapter);
        dialog.getSex(new NearByBottomDialog.onSexChosen() {
            @Override
            public void setSex(int sex) {
                dialog.dismiss();
                // The sex param replaces any earlier choice, and refresh reloads the list with it.
                adapter.param("sex", sex);
                adapter.refresh();
            }
        });
        adapter.addOnLoadSuccessCallBack(new DataPage.OnLoadSuccessCallBack() {
            @Override
            public void onLoadSuccess(Task task, int page) {
                if(task.getResult().success() && page == 1){
                    // Read from the response's top level, not its list, and only on a successful
                    // first page.
                    String tagName = task.getResult().get("tag_name").toString();
                    labelV.setText(" “ "+tagName +" ” 标签");
                }
            }
        });
        // The ViewStub is inflated here, so the empty view exists only when init runs.
        viewStub = stub.inflate();
        ImageView imageView = (ImageView)viewStub.findViewById(R.id.list_empty_image);
        TextView textView = (TextView)viewStub.findViewById(R.id.list_empty_text);
        listview.setEmptyView(viewStub);
        imageView.setImageResource(R.drawable.exception_no_search_results);
        textView.setText("暂无内容~");

    }

    /**
     * Both the search and the screen buttons open the same sex dialog.
     */
    @OnClick({R.id.search, R.id.screen})
    public void screenClick() {
        dialog.show();
    }
}
