/*
 * Searches users by name. The edit box text goes to the userSearch endpoint as the name parameter
 * when Enter is pressed or the search button is tapped, and the results fill a single-page list.
 * initView inflates the empty stub and must run before initStub, which reads stubView. The empty
 * image and text start hidden; setAdapter shows them, so the no-results message can appear only
 * after a search. onTextChanged hides them again once the box is emptied. Empty input never starts
 * a search.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.chat.bean.SearchPeopleData;
import net.duohuo.magappx.chat.dataview.SearchPeopleDataView;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("usersearch")
public class SearchPeopleActivity extends MagBaseActivity {
    @BindView(R.id.friend_search_edit)
    EditText friendSearchEdit;
    @BindView(R.id.friend_search_cancel)
    TextView friendSearchCancel;
    @BindView(R.id.search_listView)
    MagListView searchListView;
    @BindView(R.id.search_clear)
    View searchClearV;

    /**
     * Holds the last submitted query. setAdapter reads it, so callers assign it first.
     */
    private String editInput;
    private DataPageAdapter adapter;
    private ViewStub stub;
    private View stubView;
    ImageView imageView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_people);
        initView();
    }

    private void setAdapter() {
        // Each search builds a new adapter, so rows from an earlier query are replaced rather than
        // appended.
        adapter = new DataPageAdapter(this,"http://app.example/mag/user/v1/User/userSearch", SearchPeopleData.class, SearchPeopleDataView.class);
        adapter.param("name",editInput);
        adapter.next();
        adapter.singlePage();
        searchListView.setAdapter(adapter);
        searchListView.hideMoreView();
        // Null checks cover the case where initStub has not run yet. After initView, both views
        // are set.
        if(imageView != null){
            imageView.setVisibility(View.VISIBLE);
        }
        if (textView != null){
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void initStub() {
        imageView = (ImageView) stubView.findViewById(R.id.list_empty_image);
        textView = (TextView) stubView.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_search_results);
        textView.setText("暂无匹配结果");
        searchListView.setEmptyView(stubView);
        // Both views are hidden at start so the list does not show a no-results message before any
        // search.
        imageView.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    private void initView() {
        stub = (ViewStub)findViewById(R.id.empty_box);
        stubView = stub.inflate();
        // The list stays invisible until the first non-empty search.
        searchListView.setVisibility(View.INVISIBLE);
        friendSearchEdit.requestFocus();
        friendSearchEdit.setFocusable(true);
        friendSearchEdit.setFocusableInTouchMode(true);
        initStub();
       // The keyboard is shown 500 ms after setup, posted through a Handler on the current thread.
       new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IUtil.showSoftInput(friendSearchEdit);
            }
        },500);
        friendSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // The key action is not checked, so this runs for both the down and up events of
                // Enter. Returning false lets the edit box handle the key as well.
                if (i == KeyEvent.KEYCODE_ENTER) {
                    editInput = friendSearchEdit.getText().toString();

                    if(!TextUtils.isEmpty(editInput)){
                        setAdapter();
                        IUtil.hideSoftInput(friendSearchEdit);
                        searchListView.setVisibility(View.VISIBLE);
                    }

                }
                return false;
            }
        });
    }


    @OnClick(R.id.icon_navi_back)
    void onCancelClick(){
        finish();
    }

    @OnClick(R.id.friend_search_cancel)
    void onSearchClick(){
        // This follows the same search path as the Enter key.
        editInput = friendSearchEdit.getText().toString();
        if(!TextUtils.isEmpty(editInput)) {
            setAdapter();
            IUtil.hideSoftInput(friendSearchEdit);
            searchListView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view){
        friendSearchEdit.setText("");
    }

    @OnTextChanged(R.id.friend_search_edit)
    public void onTextChanged() {
        // The clear button is visible only while the box has text.
        searchClearV.setVisibility(TextUtils.isEmpty(friendSearchEdit.getText().toString()) ? View.GONE : View.VISIBLE);
        if(TextUtils.isEmpty(friendSearchEdit.getText().toString())){
            if(imageView != null) imageView.setVisibility(View.GONE);
            if(textView != null) textView.setVisibility(View.GONE);
        }
    }
}
