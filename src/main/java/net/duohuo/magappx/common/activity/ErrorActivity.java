/*
 * Shows a titled notice page whose message comes from the errorTips intent extra; the class is
 * annotated with the scheme name errorPage.
 */
package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

@SchemeName("errorPage")
public class ErrorActivity extends MagBaseActivity {

    @Extra
    String errorTips;

    @BindView(R.id.tip)
    TextView tipV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);
        setTitle("提示");
        // An empty or missing tip leaves the text view with whatever the activity_error layout
        // already gives it.
        if (!TextUtils.isEmpty(errorTips)) {
            tipV.setText(errorTips);
        }
    }
}
