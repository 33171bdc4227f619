/*
 * Builds the search start screen as a stack of list headers over an empty adapter. The history
 * comes from the local database, and the hot words and recommendations come from one network call.
 * Every search goes through search, whether it is typed, tapped in the history or tapped as a hot
 * word. search writes the word to the history, reloads the history and swaps the list for a web
 * view with the result page. onTextChanged sets the start state at the end of onCreate. Later
 * calls bring the list back once the text is empty.
 */
package net.duohuo.magappx.more;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebView;

import net.duohuo.core.db.DhDB;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.view.MagListView;
import net.duohuo.magappx.more.adapter.HotSearchHistoryDataView;
import net.duohuo.magappx.more.adapter.HotSearchWordDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataView;
import net.duohuo.magappx.more.adapter.IndexSearchDataViewTop;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;
import net.duohuo.magappx.more.bean.HotSearchItem;
import net.duohuo.magappx.more.bean.IndexSearchBean;

import java.util.List;

/**
 * The site search: before a search it lists the browse-record entry, the search history, the hot
 * words and the recommended entries; a search keeps the word in the history and shows the result
 * page of the "url" extra (or the site's search page) with the word, fid and circleId.
 */
public class IndexSearchActivity extends BaseWebActivity {

    EditText shortSearchEdit;
    TextView shortSearchCancel;
    MagListView listView;
    WebView webView;
    View searchClearV;

    /**
     * These come from the intent extras; searchUrl appends fid and circleId only when they are not
     * empty.
     */
    String url;
    String fid;
    String circleId;

    HotSearchHistoryDataView historyDataView;
    HotSearchWordDataView hotWordDataView;
    IndexSearchDataView indexSearchDataView;
    DhDB db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        fid = getIntent().getStringExtra("fid");
        circleId = getIntent().getStringExtra("circleId");
        hasNavigatorBar(false);
        setContentView(R.layout.index_search_activity);
        db = Ioc.get(DhDB.class);
        // The headers are added in this order, so the list shows the top entry, then the history,
        // then the hot words, then the recommendations.
        IndexSearchDataViewTop top = new IndexSearchDataViewTop(this);
        top.setData(null);
        listView.addHeaderView(top.getRootView());
        historyDataView = new HotSearchHistoryDataView(this);
        historyDataView.AddOnClickListener(new HotSearchHistoryDataView.OnClickListener() {
            @Override
            public void onClickListener(String key) {
                search(key);
            }
        });
        listView.addHeaderView(historyDataView.getRootView());
        hotWordDataView = new HotSearchWordDataView(this);
        hotWordDataView.addOnClickListener(new HotSearchWordDataView.AddOnClickListener() {
            @Override
            public void addOnClickListener(String key) {
                search(key);
            }
        });
        listView.addHeaderView(hotWordDataView.getRootView());
        indexSearchDataView = new IndexSearchDataView(this);
        listView.addHeaderView(indexSearchDataView.getRootView());
        // The empty ArrayAdapter only makes the list a scroll container for its headers. The
        // headers are added before setAdapter because older Android versions require that order.
        listView.setAdapter(new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_list_item_1));
        bindHistory();
        // A failed call or a missing data object leaves both headers empty. Each array is checked
        // on its own, so "hot_words" alone still fills its header.
        Net.url("http://app.example/mag/search/v1/search/hotSearch").get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                if (!result.success() || result.getData() == null) return;
                if (result.getData().getJSONArray("hot_words") != null) {
                    hotWordDataView.setData(JSON.parseArray(result.getData().getJSONArray("hot_words").toJSONString(), HotSearchItem.class));
                }
                if (result.getData().getJSONArray("recommend") != null) {
                    indexSearchDataView.setData(JSON.parseArray(result.getData().getJSONArray("recommend").toJSONString(), IndexSearchBean.class));
                }
            }
        });
        onTextChanged();
    }

    void bindHistory() {
        // The "1=1" condition selects every row, ordered with the newest timestamp first.
        List<HotSearchHistoryBean> list = db.queryList(HotSearchHistoryBean.class, "1=1 order by timestamp desc");
        historyDataView.setData(list);
    }

    /**
     * Keeps a word once in the history, newest first.
     */
    void saveHistory(String key) {
        // Deleting any earlier row with the same text keeps one row per word. Searching "tea"
        // again moves it to the top with a new timestamp instead of adding a duplicate.
        db.delete(HotSearchHistoryBean.class, "text=?", key);
        HotSearchHistoryBean bean = new HotSearchHistoryBean();
        bean.setText(key);
        bean.timestamp = System.currentTimeMillis();
        db.save(bean);
    }

    String searchUrl(String key) {
        // Example: with no url extra, key "tea", fid "5" and an empty circleId, the result is the
        // default search page with keyword=tea&fid=5 appended. The Uri builder encodes the word.
        Uri.Builder builder = Uri.parse(TextUtils.isEmpty(url) ? "http://app.example/mag/search/v1/search/index" : url).buildUpon();
        builder.appendQueryParameter("keyword", key);
        if (!TextUtils.isEmpty(fid)) builder.appendQueryParameter("fid", fid);
        if (!TextUtils.isEmpty(circleId)) builder.appendQueryParameter("circle_id", circleId);
        return builder.build().toString();
    }

    void search(String key) {
        if (TextUtils.isEmpty(key)) return;
        // The word is written back only when it differs from the edit text, such as after a tap in
        // the history or on a hot word, or when onSearch trimmed spaces. The cursor then moves to
        // the end.
        if (!key.equals(shortSearchEdit.getText().toString())) {
            shortSearchEdit.setText(key);
            shortSearchEdit.setSelection(key.length());
        }
        saveHistory(key);
        bindHistory();
        // Hides the list and shows the web view before loading, the reverse of what onTextChanged
        // does for empty text.
        listView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(searchUrl(key));
    }

    public void onTextChanged() {
        boolean empty = TextUtils.isEmpty(shortSearchEdit.getText().toString());
        searchClearV.setVisibility(empty ? View.GONE : View.VISIBLE);
        // The button reads cancel while the text is empty and search otherwise, matching onSearch,
        // which finishes on empty text.
        shortSearchCancel.setText(empty ? "取消" : "搜索");
        // Only the empty case switches views back; typing more text keeps the current results
        // shown until the next search.
        if (empty) {
            listView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    public void onSearch(View v) {
        // The text is trimmed, so text of only spaces counts as empty and closes the screen.
        String key = shortSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            finish();
        } else {
            search(key);
        }
    }

    public void onClear(View v) {
        shortSearchEdit.setText("");
    }

    public void cancel(View v) {
        finish();
    }
}
