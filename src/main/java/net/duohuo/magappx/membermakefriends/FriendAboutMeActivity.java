/*
 * Edits one text value and returns it to the caller as the "data" extra with RESULT_OK: a one-line
 * nickname when type is "1", otherwise a multi-line about-me text. onCreate records the starting
 * text in content. The overridden finish compares the field against that record and asks before
 * dropping edits. isFinish marks exits that skip that prompt.
 */
package net.duohuo.magappx.membermakefriends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.base.MagBaseActivity;

/**
 * 交友资料编辑（昵称或关于我）
 */
@SchemeName("friendAboutMe")
public class FriendAboutMeActivity extends MagBaseActivity {

    @BindView(R.id.edit_text)
    EditText editTextV;

    @BindView(R.id.tips)
    View tipsV;

    @Extra(def = "2") //1昵称 2关于我
    String type;

    @Extra(def = "") //内容
    String text;

    boolean isFinish = false;

    String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_me_activity);
        getNavigator().setActionText("\u5b8c\u6210", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editTextV.getText().toString();
                // Nickname mode never checks length; otherwise empty text or text of up to 500
                // characters is accepted, so 501 characters shows the toast and keeps the screen
                // open.
                if("1".equals(type) || TextUtils.isEmpty(content) || content.length()<=500){
                    isFinish = true;
                    // The launching intent is reused as the result, so the caller's own extras
                    // come back alongside "data".
                    Intent intent = getIntent();
                    intent.putExtra("data",editTextV.getText().toString());
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else{
                    showToast("\u5b57\u6570\u8d85\u51fa\u9650\u5236");
                }

            }
        });
        if("1".equals(type)){
            editTextV.setMinLines(1);
            editTextV.setMaxLines(1);
            tipsV.setVisibility(View.GONE);
            setTitle("\u4ea4\u53cb\u6635\u79f0");
            editTextV.setHint("\u6635\u79f0");
        }else{
            editTextV.setMinLines(6);
            tipsV.setVisibility(View.VISIBLE);
            setTitle("\u5173\u4e8e\u6211");
        }
        editTextV.setText(TextUtils.isEmpty(text) ? "" : text);
        editTextV.setSelection(editTextV.getText().length());

        // Taken after setText so the record matches what the field shows, which is the empty
        // string when text was null or empty.
        content = editTextV.getText().toString();
    }


    @OnTextChanged(R.id.edit_text)
    public void onTextChange(){
        String content = editTextV.getText().toString();
        // Only warns once the text passes 500 characters and does not trim it; whether it can be
        // saved is decided in the action handler.
        if(!TextUtils.isEmpty(content)){
            if(content.length()>500){
                showToast("\u5b57\u6570\u8d85\u51fa\u9650\u5236");
            }
        }
    }

    @Override
    public void finish() {
        // An unconfirmed exit with changed text shows a dialog; the positive button sets isFinish
        // and calls finish again, which then reaches super.finish, while any other choice keeps
        // the screen open.
        if(!isFinish && !content.equals(editTextV.getText().toString())){
            Ioc.get(IDialog.class).showDialog(getActivity(), "\u63d0\u793a", "\u4fee\u6539\u7684\u5185\u5bb9\u6682\u672a\u4fdd\u5b58\uff0c\u662f\u5426\u8981\u7ee7\u7eed\u79bb\u5f00\uff1f", new DialogCallBack() {
                @Override
                public void onClick(int which) {
                    if(which == Dialog.BUTTON_POSITIVE){
                        isFinish = true;
                        finish();
                    }
                }
            });
        }else{
            super.finish();
        }

    }
}
