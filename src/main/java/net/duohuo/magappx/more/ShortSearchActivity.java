/*
 * Shows a hint and a tools row until a word is searched, then swaps that area for a web view. The
 * web view loads the result page with the word as the keyword parameter. Unlike the index search,
 * it keeps no history and adds no fid or circle parameters. onTextChanged brings the hint area
 * back once the text is emptied.
 */
package net.duohuo.magappx.more;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.web.BaseWebActivity;

/**
 * A search inside one part of the site (the "url" extra names its result page, "tip" what is
 * searched): before a search it shows the tip and the tools line, a search shows the result page
 * with the word.
 */
public class ShortSearchActivity extends BaseWebActivity {

    EditText shortSearchEdit;
    TextView shortSearchCancel;
    LinearLayout activitySearchPeople;
    WebView webView;
    View tooltitleV;
    LinearLayout toollayoutV;
    TextView tipV;
    View searchClearV;

    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url");
        hasNavigatorBar(false);
        setContentView(R.layout.short_search_activity);
        String tip = getIntent().getStringExtra("tip");
        // An empty or missing tip keeps the text that the layout gives.
        if (!TextUtils.isEmpty(tip)) tipV.setText(tip);
        // The tools title and tools row show only when the layout puts at least one view into the
        // row.
        boolean tools = toollayoutV.getChildCount() > 0;
        tooltitleV.setVisibility(tools ? View.VISIBLE : View.GONE);
        toollayoutV.setVisibility(tools ? View.VISIBLE : View.GONE);
        onTextChanged();
    }

    public void onTextChanged() {
        boolean empty = TextUtils.isEmpty(shortSearchEdit.getText().toString());
        searchClearV.setVisibility(empty ? View.GONE : View.VISIBLE);
        shortSearchCancel.setText(empty ? "取消" : "搜索");
        if (empty) {
            activitySearchPeople.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    public void onSearch(View v) {
        String key = shortSearchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            finish();
            return;
        }
        // The url extra is used as it is when present. Example: key "tea" with no extra loads the
        // default search page with keyword=tea appended.
        Uri.Builder builder = Uri.parse(TextUtils.isEmpty(url) ? "http://app.example/mag/search/v1/search/index" : url).buildUpon();
        builder.appendQueryParameter("keyword", key);
        activitySearchPeople.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(builder.build().toString());
    }

    public void onClear(View v) {
        shortSearchEdit.setText("");
    }

    public void cancel(View v) {
        finish();
    }
}
