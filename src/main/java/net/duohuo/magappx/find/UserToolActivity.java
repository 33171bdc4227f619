package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.ViewGroup;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserToolDataView;

/**
 * The user's tools on a screen of their own: the same tools box as on the find page, which loads
 * the tools, follows "user_tools_change" and leads to ToolsActivity to manage them.
 */
public class UserToolActivity extends MagBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_tool_activity);
        setTitle("我的工具");
        UserToolDataView userToolDataView = new UserToolDataView(this);
        ((ViewGroup) findViewById(R.id.find_content)).addView(userToolDataView.getRootView());
    }
}
