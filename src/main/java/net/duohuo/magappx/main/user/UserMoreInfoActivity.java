package net.duohuo.magappx.main.user;

import android.os.Bundle;
import android.view.View;

import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.main.IndexTabActivity;

/**
 * The profile step after registering when the site asks for more data: every field may be set
 * here, required ones are marked; done (or back) finishes the sign-in flow.
 */
public class UserMoreInfoActivity extends UserInformationActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("完善资料");
        // Done goes through onBackPressed, so both exits run the same steps.
        getNavigator().setActionText("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Back and done both end the flow in this order: loginSuccess fires, the screens above
     * IndexTabActivity are popped, then this one finishes.
     */
    @Override
    public void onBackPressed() {
        Ioc.get(EventBus.class).fireEvent("loginSuccess");
        Ioc.get(ActivityManager.class).popUntil(IndexTabActivity.class);
        finish();
    }
}
