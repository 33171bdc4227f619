/*
 * Shows a circle task's detail page from a link in a web view and gives the page a JavaScript
 * bridge for location. When the page calls getLocation, the activity checks location permissions.
 * If the checker's judgePermissions returns true it requests them; otherwise it calls
 * setLocation(true) right away. Results of that request come back through
 * onRequestPermissionsResult and are reported to the page with setLocation. The "完成" action fires
 * "clockInSuccess", returns RESULT_OK and closes the screen.
 */
package net.duohuo.magappx.circle.clockin;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.webkit.JavascriptInterface;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.umeng.R;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.chat.util.PermissionsChecker;
import net.duohuo.magappx.common.web.BaseWebActivity;
import net.duohuo.magappx.common.web.WebObj;

@SchemeName("taskDetail")
public class TaskDetailsActivity extends BaseWebActivity {
    @Extra
    String title;
    @BindView(R.id.webView)
    WebView webView;
    @Extra
    String taskId;
    @Extra
    String circleId;
    @Extra
    String link;
    /**
     * Kept as a field so the permission callback can report back through the same bridge object
     * that was registered with addWebObj.
     */
    WebObj webObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.taskdetail_activity);
        webObj = new WebObj(this) {
            @Override
            @JavascriptInterface
            public void getLocation() {
                // Bridge methods are called from the web view's script thread, so the permission
                // check and request are moved onto the UI thread.
                TaskDetailsActivity.this.runOnUiThread(new Runnable() {
                    @JavascriptInterface
                    @Override
                    public void run() {
                        PermissionsChecker permissionsChecker = new PermissionsChecker(TaskDetailsActivity.this.getActivity());
                        if (permissionsChecker.judgePermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                ) {
                            ActivityCompat.requestPermissions(TaskDetailsActivity.this.getActivity(), new String[]{
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION}, WebObj.WEB_FOR_JSLOCATION_CODE);
                        } else {
                            setLocation(true);
                        }
                    }
                });
            }
        };
        // The bridge is registered before initView loads the link, so the page can use it from the
        // start.
        addWebObj(webObj);
        initView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 4000: location permission request from getLocation()
        if (requestCode == WebObj.WEB_FOR_JSLOCATION_CODE) {
            // An empty grantResults array contains no denial, so it is reported as granted.
            if (hasAllPermissionsGranted(grantResults)) {
                webObj.setLocation(true);
            } else {
                webObj.setLocation(false);
            }
        }
    }

    /**
     * Returns false at the first denied entry; for example, {GRANTED, DENIED} gives false.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;

    }

    private void initView() {
        // Appending "" means a missing title is shown as the text "null" instead of throwing.
        getNavigator().setTitle(title + "");
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners receive taskId first and circleId second.
                Ioc.get(EventBus.class).fireEvent("clockInSuccess", taskId, circleId);
                setResult(RESULT_OK);
                finish();
            }
        });
        webView.loadUrl(link);
    }

}
