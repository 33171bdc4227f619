/*
 * Hosts a ShowTopicContentFragment in the fragment_box container and passes the topicId extra on
 * as its topic_id argument.
 */
package net.duohuo.magappx.circle.show;

import android.os.Bundle;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * Shows ShowTopicContentFragment, the contents of the topic named by the topicId extra.
 */
public class ShowTopicContentListActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_box);
        ShowTopicContentFragment fragment = new ShowTopicContentFragment();
        Bundle args = new Bundle();
        args.putString("topic_id", getIntent().getStringExtra("topicId"));
        fragment.setArguments(args);
        // replace rather than add, so the box holds one fragment even when onCreate runs again
        // after recreation; a missing extra passes a null topic_id.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_box, fragment).commit();
    }
}
