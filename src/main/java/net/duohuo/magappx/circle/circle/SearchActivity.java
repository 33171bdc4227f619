/*
 * Searches circles by name: the text in contentV is sent as the name parameter of a single-page
 * list request, and the results fill the list. toNet() runs on create, on the keyboard search
 * action and on the cancel button, but does nothing while the box is empty. The header box above
 * the list is shown only while there is text, and its title is filled in onLoadSuccess after a
 * successful request.
 */
package net.duohuo.magappx.circle.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPage;
import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;

@SchemeName("circleSearch")
public class SearchActivity extends MagBaseActivity implements DataPage.OnLoadSuccessCallBack {
    @BindView(R.id.listview)
    MagListView listView;//列表
    @BindView(R.id.search_clear)
    View searchClearV;//清除文字按钮
    @BindView(net.duohuo.core.R.id.content)
    EditText contentV;//搜索框

    View headBoxV;
    TextView titleV;

    private View headView;//列表头部视图

    //网络请求
    private DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_topic_all);

        // The empty view sits inside a ViewStub, so the stub must be inflated before findViewById
        // can return listview_empty.
        ViewStub emptyStub = (ViewStub) findViewById(R.id.empty_box);
        emptyStub.inflate();
        View emptyView = findViewById(R.id.listview_empty);
        TextView emptytext = (TextView) emptyView.findViewById(R.id.list_empty_text);
        emptytext.setText("暂无相关圈子");
        listView.setEmptyView(emptyView);

        // headBoxV and titleV are assigned only in setDataList, and onTextChanged and
        // onLoadSuccess both use them.
        setDataList();

        //回车时隐藏软键盘
        contentV.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The action is not checked, so the keyboard is hidden on both the down and the up
                // Enter events; returning false leaves the key to the EditText's default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    IUtil.hideSoftInput(contentV);
                }
                return false;
            }
        });

        //键盘上的搜索按钮触发搜索
        contentV.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a request; returning false keeps the editor's
                // default action handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    toNet();
                }
                return false;
            }
        });
    }

    /**
     * 展示列表
     */
    private void setDataList() {
        listView.setBackgroundResource(R.color.white);

        // The header is inflated with no parent, so the root's layout params from XML are not
        // applied; it starts with an empty title and a hidden box.
        headView = LayoutInflater.from(this).inflate(R.layout.data_view_circle_title, null);
        headBoxV = headView.findViewById(R.id.box);
        titleV = (TextView) headView.findViewById(net.duohuo.core.R.id.title);
        titleV.setText("");
        listView.addHeaderView(headView);
        headBoxV.setVisibility(View.GONE);//隐藏头部视图
        // Sends a request here only if the search box already holds text.
        toNet();
    }

    @Override
    public void onLoadSuccess(Task task, int statusCode) {
        // The title is set only when the result succeeds and statusCode equals 1. It quotes the
        // box's current text, so typing cat gives 与"cat"相关的圈子; if the text changed after the
        // request was sent, the new text is shown.
        if (task.getResult().success() && statusCode == 1) {
            if (!TextUtils.isEmpty(contentV.getText().toString())) {
                titleV.setText("与\"" + contentV.getText().toString() + "\"相关的圈子");
            }
        }
    }

    /**
     * Called by the bound TextWatcher on every change, including the clear in onClear; the clear
     * button and the header box are both visible only while the text is non-empty.
     */
    @OnTextChanged(net.duohuo.core.R.id.content)
    public void onTextChanged() {
        //显示隐藏清除键
        searchClearV.setVisibility(TextUtils.isEmpty(contentV.getText().toString()) ? View.GONE : View.VISIBLE);

        boolean empty = TextUtils.isEmpty(contentV.getText().toString());
        if (!empty) {
            headBoxV.setVisibility(View.VISIBLE);
        } else {
            headBoxV.setVisibility(View.GONE);
        }
    }

    /**
     * 网络请求
     */
    private void toNet() {
        // An empty box sends nothing and leaves the previous adapter and results on screen. Each
        // search builds a new adapter with the name parameter, starts the load with next(), marks
        // it single-page, registers this activity for the success callback, and replaces the
        // list's adapter.
        if (!TextUtils.isEmpty(contentV.getText().toString())) {
            adapter = new DataPageAdapter(this, "http://app.example/mag/circle/v1/circle/circleNewList", "circle_item");
            adapter.param("name", contentV.getText().toString());
            adapter.next();
            adapter.singlePage();
            adapter.addOnLoadSuccessCallBack(this);
            listView.setAdapter(adapter);
        }
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view) {
        // Setting empty text fires onTextChanged, which hides the clear button and the header,
        // while the list keeps its last results.
        contentV.setText("");
    }

    /**
     * The cancel button runs the search again with the current text.
     */
    @OnClick(R.id.cancel)
    public void cacelClick(View view) {
        toNet();
    }

    @OnClick(R.id.icon_navi_back)
    void cancel(View view) {
        finish();
    }
}
