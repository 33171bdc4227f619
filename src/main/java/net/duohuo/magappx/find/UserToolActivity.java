package net.duohuo.magappx.find;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.dataview.UserToolDataView;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.find.model.ToolItem;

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
        // The box is placed in the layout before any tools have loaded.
        final UserToolDataView userToolDataView = new UserToolDataView(this);
        ((ViewGroup) findViewById(R.id.find_content)).addView(userToolDataView.getRootView());
        // The box stays hidden until it has data: the user's tools.
        Ioc.get(ConfigService.class).loadUserTools(new Task<List<ToolItem>>() {
            @Override
            public void onResult(List<ToolItem> tools) {
                userToolDataView.setData(tools);
            }
        });
    }
}
