/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript on, under a bar
 * whose title follows each loaded page's title. The back icon and the back text both go through
 * onBackPressed, which steps back through the WebView's history and closes the activity only once
 * none is left. The close control finishes at once.
 */
package net.duohuo.magappx.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Opens the "url" extra in the system WebView with its own bar: back goes back in the page
 * history and then closes, close always closes, the title follows the page.
 */
public class OriginWebViewAcitivity extends MagBaseActivity {

    TextView textBack;
    View naviCloseText;
    TextView naviTitle;
    ImageView iconNaviBack;

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.origin_webview_activity);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link loads inside this WebView rather than handing them to
        // another app, so canGoBack has history to walk.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                naviTitle.setText(title);
            }
        });
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        iconNaviBack.setOnClickListener(back);
        textBack.setOnClickListener(back);
        naviCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Example: open page A, tap a link to B; the first back shows A, the second closes the
        // activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
