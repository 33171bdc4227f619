/*
 * A screen that adds another account from a name and a password. It posts both to the
 * child-account endpoint and finishes with RESULT_OK when the server reports success. The
 * preference and bus fields come from the injection proxy. The views come from the view binding,
 * which also sends text changes and clicks to the methods here. loadingIcon is built in onCreate
 * and is what onLogin checks to ignore taps while a request is in flight, so it must exist before
 * any click.
 */
package net.duohuo.magappx.main.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.nineoldandroids.view.ViewHelper;

import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Inject;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.net.LoadingIcon;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("addAccountLogin")
public class AddAccountLoginActivity extends MagBaseActivity {
    @Inject
    UserPreference preference;

    @Inject
    EventBus bus;

    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.name)
    EditText nameV;
    @BindView(R.id.name_clear)
    @ClickAlpha
    View nameClearV;
    @BindView(R.id.password)
    EditText passwordV;
    @BindView(R.id.password_clear)
    @ClickAlpha
    View passwordClearV;
    @BindView(R.id.login_text)
    TextView loginText;
    /**
     * Wraps loginIcon. Its loading state is the only guard against sending the same login twice.
     */
    LoadingIcon loadingIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_login);
        setSwipeBackEnable(false);
        setTitle("登录");
        getNavigator().setNaviBackTitle("取消");
        loadingIcon = new LoadingIcon(loginIcon);
        // Called once by hand because the text watchers only fire on later edits. This makes the
        // clear buttons and label match whatever text the fields start with.
        onTextChanged();
        // Puts the cursor after any text already in the name field.
        nameV.setSelection(nameV.length());
        bus.clearEvents("loginSuccess");
    }

    @OnClick(R.id.password_show_or_hide)
    public void setPasswordShowOrHide(View view) {
        TextView textView = (TextView) view;
        if ("显示".equals(textView.getText())) {
            textView.setText("隐藏");
            passwordV.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            textView.setText("显示");
            passwordV.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor back to the end of the password after the display mode changes.
        passwordV.setSelection(passwordV.length());
    }

    @OnClick({R.id.name_clear, R.id.password_clear})
    public void onClear(View view) {
        // Depends on the layout. The clear button's parent must hold the EditText as its second
        // child (index 1). Reordering those children would clear the wrong view or throw
        // ClassCastException. Setting the text to "" fires the watcher, which then hides this
        // button.
        ViewGroup relativeLayout = (ViewGroup) view.getParent();
        EditText editText = (EditText) relativeLayout.getChildAt(1);
        editText.setText("");
    }

    @OnClick(R.id.login)
    public void onLogin(View view) {
        // A tap while a request is pending is dropped, not queued.
        if (loadingIcon.isLoading()) {
            return;
        }
        String name = nameV.getText().toString();
        // TextUtils.isEmpty only checks length, so a name or password of spaces passes. A dimmed
        // login label does not block this method; the empty checks here give the toasts.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入用户名");
            return;
        }
        String password = passwordV.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Start the spinner only after both checks pass; an early return leaves it stopped.
        loadingIcon.loading();
        Net net = Net.url(API.User.addChildrenAccount);
        net.param("account", name);
        net.param("password", password);
        net.post(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                // The spinner stops on every answer, so a refused try can be made again.
                loadingIcon.stopLoading();
                if (result.success()) {
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError() {
                // A network error also stops the spinner and leaves the screen open for another
                // try.
                loadingIcon.stopLoading();
            }
        });
    }

    @OnTextChanged({R.id.name, R.id.password})
    public void onTextChanged() {
        // Each clear button shows only while its own field has text. The label is at full alpha
        // only when both fields have text. For example, name "a" with an empty password gives
        // alpha 0.6.
        nameClearV.setVisibility(TextUtils.isEmpty(nameV.getText().toString()) ? View.GONE : View.VISIBLE);
        passwordClearV.setVisibility(TextUtils.isEmpty(passwordV.getText().toString()) ? View.GONE : View.VISIBLE);
        ViewHelper.setAlpha(loginText, (!TextUtils.isEmpty(nameV.getText().toString()) && !TextUtils.isEmpty(passwordV.getText().toString()) ? 1f : 0.6f));
    }

    @OnClick(R.id.forget)
    public void toForget(View view) {
        // Opens the change_pwd scheme with fromWhere set to "forget".
        UrlSchemeProxy.change_pwd(this).fromWhere("forget").go();
    }
}
