/*
 * Hosts a ShortVideoListFragment that plays short videos, starting from the content id passed in.
 * Guests without large-picture access see a login hint, and no fragment is created for them. For
 * that reason the resume, pause, destroy and back-press hooks check getCurrentFragment for null
 * and forward to the fragment only when it exists.
 */
package net.duohuo.magappx.video.videoplay;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.SiteConfig;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.LoginHintUtil;
import net.duohuo.magappx.common.util.PermissionChecker;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.video.fragment.FragmentLifecycle;
import net.duohuo.magappx.video.fragment.ShortVideoListFragment;

@SchemeName("videoPlayer")
public class VideoPlayActivity extends MagBaseActivity {
    private ShortVideoListFragment shortVideoListFragment;
@Extra
    String contentId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_video_paly);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setSwipeBackEnable(false);
        // The result is ignored: without storage permission on API 23 and up, the user only sees a
        // toast and setup goes on.
        isStoragePermissionOK();
        boolean visitor = false;
        if (!UserApi.checkLogin() && !SafeJsonUtil.getBoolean(Ioc.get(SiteConfig.class).user_is_open_big_pic)) {
            visitor = true;
        }
        if (visitor) {
            LoginHintUtil.showLoginHint(getActivity());
            return;
        }
        shortVideoListFragment = new ShortVideoListFragment();
        Bundle bundle = new Bundle();
        // contentId is read as a string extra, so a caller that passed an int finds it empty here.
        // That case falls back to the int extra, defaulting to 0. A string such as "42" is parsed
        // to 42.
        if(TextUtils.isEmpty(contentId)){
            bundle.putInt("contentId", getIntent().getIntExtra("contentId",0));
        }else {
            bundle.putInt("contentId", SafeJsonUtil.getInteger(contentId));
        }
        shortVideoListFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go ahead even after the activity's state has been
        // saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame, shortVideoListFragment).commitAllowingStateLoss();
    }

    public boolean isStoragePermissionOK() {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        boolean isOK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionChecker.isStoragePermissionOK()) {
            isOK = false;
        } else {
            isOK = true;
        }
        if (!isOK) {
            Toast.makeText(this, "Storage permissions is necessary !!!", Toast.LENGTH_SHORT).show();
        }
        return isOK;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both calls reach the same fragment: first onActivityDestroy through the
        // FragmentLifecycle type, then stopAll directly.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityDestroy();
        }
        if (shortVideoListFragment != null) {
            shortVideoListFragment.stopAll();
        }
    }

    @Override
    public void onBackPressed() {
        // For guests there is no fragment, so back falls through to the default handling.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public FragmentLifecycle getCurrentFragment() {
        return shortVideoListFragment;
    }

}
