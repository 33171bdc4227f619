/*
 * Hosts one ForumStyleListFragment in the fragment_box container, passing the intent's fid and
 * circleId extras on as arguments with the same names.
 */
package net.duohuo.magappx.circle.forum;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows ForumStyleListFragment for the fid and circleId extras.
 */
public class ForumStyleListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_box);
        ForumStyleListFragment fragment = new ForumStyleListFragment();
        Bundle args = new Bundle();
        // A missing extra becomes a null argument; nothing is checked here.
        args.putString("fid", getIntent().getStringExtra("fid"));
        args.putString("circleId", getIntent().getStringExtra("circleId"));
        // Arguments are attached before the commit so the fragment can read them once it is
        // created.
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_box, fragment).commit();
    }
}
