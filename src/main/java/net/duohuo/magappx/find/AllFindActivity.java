/*
 * Hosts the paged list of all site activities under a navigation bar titled "活动", by placing an
 * AllFindActivityFragment in the content frame.
 */
package net.duohuo.magappx.find;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Screen of AllFindActivityFragment: all activities of the site.
 */
public class AllFindActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_display_activity);
        setTitle("活动");
        // Allowing state loss lets this commit go through even if the activity's state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new AllFindActivityFragment()).commitAllowingStateLoss();
    }
}
