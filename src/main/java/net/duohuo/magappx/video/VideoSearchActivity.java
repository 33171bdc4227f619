/*
 * Video search screen, reachable through the "videoSearch" scheme. A paged adapter fills the list
 * with VideoSearchItem rows drawn by VideoSearchDataView from the API.Video.videoSearch endpoint.
 * The first page loads on creation with the edit text's starting contents as keywords. search
 * copies the current text into the "keywords" parameter, updates the title and refreshes the list.
 * The IME search key, the cancel button and the clear button all call it.
 */
package net.duohuo.magappx.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import net.duohuo.core.adapter.DataPageAdapter;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.video.dataview.VideoSearchDataView;
import net.duohuo.magappx.video.model.VideoSearchItem;

@SchemeName("videoSearch")
public class VideoSearchActivity extends MagBaseActivity{

    @BindView(R.id.short_search_edit)
    EditText shortSearchEdit;
    @BindView(R.id.search_clear)
    View searchClearV;

    @BindView(R.id.reecommend_title)
    TextView reecommendTitleV;
    @BindView(R.id.listview)
    MagListView listView;
    @BindView(R.id.empty_box)
    ViewStub stub;
    /**
     * Set by search to the trimmed query when the text is not empty. The request itself uses the
     * untrimmed text.
     */
    private String edInput;

    /**
     * Created in onCreate and reused by search, which changes its "keywords" parameter and
     * refreshes it.
     */
    DataPageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_search_activity);

        searchClearV.setVisibility(View.GONE);

        // The stub is inflated once and set as the list's empty view, so the image and text appear
        // whenever the adapter has no rows.
        View empty_Box = stub.inflate();
        ImageView imageView = (ImageView) empty_Box.findViewById(R.id.list_empty_image);
        TextView textView = (TextView) empty_Box.findViewById(R.id.list_empty_text);
        imageView.setImageResource(R.drawable.exception_no_search_results);
        textView.setText("暂无内容");
        listView.setEmptyView(empty_Box);

        adapter = new DataPageAdapter(this, API.Video.videoSearch, VideoSearchItem.class,VideoSearchDataView.class);
        // The first request uses whatever the edit text contains at creation, then next() fetches
        // the first page.
        adapter.param("keywords",shortSearchEdit.getText().toString());
        listView.setAdapter(adapter);
        adapter.next();

        // Only the IME search action starts a search. Returning false lets the keyboard apply its
        // default handling as well.
        shortSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
    }

    @OnClick(R.id.icon_navi_back)
    public void cancel(){
        finish();
    }

    @OnTextChanged(R.id.short_search_edit)
    public void onTextChanged(){
        // Runs on every text change, including setText from onClear, so the clear button shows
        // only while there is text.
        searchClearV.setVisibility(!TextUtils.isEmpty(shortSearchEdit.getText().toString()) ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.search_clear)
    public void onClear(View view){
        // Emptying the text hides the clear button through onTextChanged, and search then reloads
        // with empty keywords.
        shortSearchEdit.setText("");
        search();
    }

    @OnClick(R.id.short_search_cancel)
    public void onSearch(View view){
        search();
    }

    public void search(){
        // TextUtils.isEmpty does not trim, so whitespace-only input takes the query branch and is
        // sent as it is.
        if (TextUtils.isEmpty(shortSearchEdit.getText().toString())) {
            adapter.param("keywords","");
            reecommendTitleV.setText("推荐视频");
        }else{
            // The title quotes the raw text. An input of "cat" appears between the quote marks in
            // the heading.
            reecommendTitleV.setText("与“"+shortSearchEdit.getText().toString()+"”相关的");
            edInput = shortSearchEdit.getText().toString().trim();
            adapter.param("keywords",shortSearchEdit.getText().toString());
        }
        // Reloads the list with the parameter set above, which replaces the earlier results.
        adapter.refresh();
    }

}
