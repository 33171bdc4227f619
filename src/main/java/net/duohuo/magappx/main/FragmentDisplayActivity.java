package net.duohuo.magappx.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows alone, under the navigation bar, the fragment that an app link names
 * ("code://key?a=1&b=2" in the "url" extra); the link's parameters become its arguments.
 */
public class FragmentDisplayActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_display_activity);
        String url = getIntent().getStringExtra("url");
        Fragment fragment = UrlScheme.urlToFragment(url);
        // With no fragment for the link there is nothing to show, so the screen closes before the
        // title or transaction steps.
        if (fragment == null) {
            finish();
            return;
        }
        // The fragment's "title" argument replaces the screen title only when it is non-empty.
        String title = fragment.getArguments().getString("title");
        if (!TextUtils.isEmpty(title)) setTitle(title);
        // Lets the commit go through even after state was saved, at the cost of losing it on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commitAllowingStateLoss();
    }

    public void showNaviBar() {
        getNavigator().setVisible(true);
    }

    /**
     * Hides the bar (for full-screen video); the flag is the caller's wish to animate, which the
     * plain bar here does not do.
     */
    public void hideNaviBar(boolean animate) {
        getNavigator().setVisible(false);
    }
}
