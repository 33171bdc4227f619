/*
 * The base of web screens that host a MagWebView found in the content view under R.id.webView. The
 * page's WebObj is exposed to scripts, and the helpers the page drives hang off this activity: a
 * lazily added bottom comment bar, the author controls in the navigation bar, and PicUpload.
 * PicUpload starts picking or capture activities, receives their results through onActivityResult
 * and reports uploads back via the WebObj. Loading state comes in through LoadingListener.
 * addWebObj and loadUrl need the layout set first, since they use webView.
 */
package net.duohuo.magappx.common.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.comp.picpick.PicPickAlbumActivity;
import net.duohuo.magappx.common.util.FileUploaderUtil;
import net.duohuo.magappx.common.util.UrlUtils;
import net.duohuo.magappx.common.view.MagWebView;
import net.duohuo.magappx.common.view.RichContent;

/**
 * The base of the screens that show a web page in the layout's R.id.webView: loads urls, keeps
 * the pages visited, links the page's WebObj, shows a progress view while loading, closes on back
 * when the page cannot go back, and offers the page a comment bar, the author box of the
 * navigation bar and picture picking with upload (results go back to the page as "picUpload").
 */
public class BaseWebActivity extends MagBaseActivity {
    /**
     * Request codes that onResult uses to tell gallery, camera and video-recorder results apart.
     */
    static final int code_pick = 4201, code_camera = 4202, code_video = 4203;

    public MagWebView webView;
    /** The scheme and host of the page last loaded; the page's trust is judged by it. */
    public String baseUrl;
    public WebObj webobj;
    /**
     * Gets every url passed to loadUrl, in order; nothing here removes entries.
     */
    public List<String> loadHistoryUrls = new ArrayList<String>();
    /**
     * Created on first use by commentBar().
     */
    CommentBar commentBar;
    /**
     * Null until the page first asks for it; until then activity results are not routed to
     * uploads.
     */
    PicUpload picUpload;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View view = findViewById(R.id.webView);
        // Runs after every content change. The identity check attaches the loading listener only
        // once per web view.
        if (view instanceof MagWebView && view != webView) {
            webView = (MagWebView) view;
            webView.setOnShowLoadingListener(new LoadingListener());
        }
    }

    public void addWebObj(WebObj webObj) {
        this.webobj = webObj;
        // Scripts in the page reach the WebObj under the name "MagAndroidClient". webView must
        // already be set, or this call fails.
        webView.addJavascriptInterface(webObj, "MagAndroidClient");
    }

    public void loadUrl(String url) {
        // An empty url or a missing web view is ignored, and the history is left unchanged.
        if (TextUtils.isEmpty(url) || webView == null) return;
        baseUrl = UrlUtils.getBaseUrl(url);
        loadHistoryUrls.add(url);
        webView.loadFromNet(url);
    }

    public void showLoadProgressView(String url) {
        showProgress("加载中");
    }

    public void onWebPageLoadFinished() {
        hideProgress();
        // Refreshes baseUrl from the url actually shown, which can differ from the loaded one
        // after redirects or in-page navigation.
        if (webView != null && webView.getUrl() != null) baseUrl = UrlUtils.getBaseUrl(webView.getUrl());
    }

    public void closeWin() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen closes only when there is nowhere to go
        // back.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            closeWin();
        }
    }

    public CommentBar commentBar() {
        if (commentBar == null) {
            // The bar keeps the WebObj present at its creation, so addWebObj should run before the
            // first call.
            commentBar = new CommentBar(this, webobj);
            FrameLayout content = (FrameLayout) findViewById(android.R.id.content);
            // Added over the content at the bottom, outside the web view's own layout.
            content.addView(commentBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return commentBar;
    }

    public void showNaviAuthor() {
        setVisible(R.id.icons, View.VISIBLE);
        setVisible(R.id.attention, View.VISIBLE);
    }

    public void hideNaviAuthor() {
        setVisible(R.id.icons, View.GONE);
        setVisible(R.id.attention, View.GONE);
    }

    /**
     * Layouts without the given id are skipped quietly.
     */
    void setVisible(int id, int visibility) {
        View view = findViewById(id);
        if (view != null) view.setVisibility(visibility);
    }

    /** 1: the user follows the page's author. */
    public void setAttention(int isFans) {
        View view = findViewById(R.id.attention);
        // Any value other than 1 shows the not-following label.
        if (view instanceof TextView) ((TextView) view).setText(isFans == 1 ? "已关注" : "+关注");
    }

    public PicUpload picUpload() {
        if (picUpload == null) picUpload = new PicUpload();
        return picUpload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped, and so are results that come before any
        // PicUpload exists.
        if (picUpload != null && resultCode == RESULT_OK) picUpload.onResult(requestCode, data);
    }

    /**
     * Picks or shoots pictures (or a video) for the page, uploads each and tells the page every
     * finished upload through the "picUpload" callback: {type, url, aid, video_url, video_aid}.
     */
    public class PicUpload {
        String cameraPath;

        public void getPicFromPhoto(int limitCount, boolean isShowVideo) {
            Intent intent = new Intent(getActivity(), PicPickAlbumActivity.class);
            // A limit of 0 or less falls back to 9.
            intent.putExtra("limit", limitCount > 0 ? limitCount : 9);
            if (isShowVideo) intent.putExtra("loaderVideo", "1");
            startActivityForResult(intent, code_pick);
        }

        public void getPicFromCamera() {
            // Each shot gets its own time-stamped file in the external cache. The path is kept
            // because the camera writes to EXTRA_OUTPUT and may return no data.
            File file = new File(getExternalCacheDir(), "web_" + System.currentTimeMillis() + ".jpg");
            cameraPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, code_camera);
        }

        public void getVideoPicFromCamera() {
            UrlSchemeProxy.videoRecord(getActivity()).uploadType("1").goForResult(code_video);
        }

        void onResult(int requestCode, Intent data) {
            // Camera results use the stored path and ignore the intent.
            if (requestCode == code_camera && cameraPath != null) {
                upload(cameraPath, false);
            } else if ((requestCode == code_pick || requestCode == code_video) && data != null) {
                // The "result" extra is read as a JSON array of file paths; a mediatype of 2 marks
                // them all as video.
                JSONArray paths = JSONArray.parseArray(data.getStringExtra("result"));
                boolean video = data.getIntExtra("mediatype", 0) == 2;
                // A null array skips the loop, and each path is uploaded on its own, so the page
                // gets one callback per finished upload.
                for (int i = 0; paths != null && i < paths.size(); i++) {
                    upload(paths.getString(i), video);
                }
            }
        }

        void upload(String path, final boolean video) {
            RichContent.Pic pic = new RichContent.Pic();
            pic.isPic = !video;
            if (video) {
                pic.videoFile = new File(path);
            } else {
                pic.url = path;
            }
            pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
                @Override
                public void sucess(RichContent.Pic p) {
                    JSONObject result = new JSONObject();
                    // Type 2 is video and 1 is picture; for a video, "aid" carries the thumbnail's
                    // id.
                    result.put("type", video ? 2 : 1);
                    result.put("url", p.pic_url);
                    result.put("aid", video ? p.thumbAid : p.aid);
                    result.put("video_url", p.video_url);
                    result.put("video_aid", p.videoAid);
                    // Without a WebObj the result is dropped.
                    if (webobj != null) webobj.jsCallBack("picUpload", result);
                }

                @Override
                public void failed(RichContent.Pic p) {
                    showToast("上传失败");
                }
            });
            FileUploaderUtil.getFileUploader("1", pic).uploadPic(pic);
        }
    }

    /**
     * Forwards the web view's loading events to this activity: load finish, title, progress hiding
     * and author hiding. Events with empty bodies are deliberately ignored.
     */
    class LoadingListener implements MagWebView.OnLoadingListener {
        @Override
        public void onHideErrorPage() {
        }

        @Override
        public void onShowErrorPage() {
            // An error page ends the loading state, so the progress view does not stay up.
            hideProgress();
        }

        @Override
        public void onHideNaviAuthor() {
            hideNaviAuthor();
        }

        @Override
        public void onWebPageLoadFinished() {
            BaseWebActivity.this.onWebPageLoadFinished();
        }

        @Override
        public void onShowLoading() {
        }

        @Override
        public void onShowVideoNormal() {
        }

        @Override
        public void onShowVideoFull(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            setTitle(title);
        }

        @Override
        public void onShowFileUploadType(ValueCallback<Uri> valueCallback, ValueCallback<Uri[]> filePathCallback) {
        }

        @Override
        public void onShowProgress() {
        }

        @Override
        public void onHideProgress() {
            hideProgress();
        }

        @Override
        public void onHideCommonPlaceBg() {
        }

        @Override
        public void onClearShareInfo() {
        }
    }
}
