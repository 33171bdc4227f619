/*
 * Confirmation screen shown after an application is sent. It displays the injected content and des
 * text, and a tap on the finish button broadcasts the apply_add_group event and closes the screen.
 */
package net.duohuo.magappx.chat.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.duohuo.core.R;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("sendApply")
public class SendApplyActivity extends MagBaseActivity {

    @Extra
    String title;
    @Extra
    String content;
    @Extra
    String des;

    @BindView(R.id.content)
    TextView contentV;
    @BindView(net.duohuo.magapp.R.id.des)
    TextView desV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(net.duohuo.magapp.R.layout.send_apply_atcivity);
        setTitle("申请已发送");
        // A null content or des, from an intent that lacked both key forms, shows as empty text.
        contentV.setText(content);
        desV.setText(des);
    }

    @OnClick(net.duohuo.magapp.R.id.finish)
    public void onClick() {
        // The event is fired before finish(), so listeners receive it even though this screen is
        // about to close.
        Ioc.get(EventBus.class).fireEvent("apply_add_group");
        finish();
    }
}
