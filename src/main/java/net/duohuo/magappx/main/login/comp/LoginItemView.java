/*
 * Holds the phone and verification-code inputs of a login box in an activity, with their icons,
 * clear buttons and get-code view. init builds the holder and binds its fields through ButterKnife
 * only if the activity contains the login_box view; without it the fields stay null and every
 * setter and getter would throw NullPointerException. Callers then set hints, text watchers and
 * icons, and read the current phone and code text.
 */
package net.duohuo.magappx.main.login.comp;

import android.app.Activity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.duohuo.magapp.R;

public class LoginItemView {

    Activity activity;

    @BindView(R.id.phone)
    EditText phoneV;

    @BindView(R.id.code)
    EditText codeV;

    @BindView(R.id.getcode)
    TextView getCodeV;

    @BindView(R.id.icon_phone)
    ImageView iconPhoneV;

    @BindView(R.id.icon_code)
    ImageView iconCodeV;

    @BindView(R.id.clearphone)
    View clearPhoneV;

    @BindView(R.id.clearcode)
    View clearCodeV;

    public static LoginItemView init(Activity activity){
        LoginItemView loginItemView = new LoginItemView();
        loginItemView.activity = activity;
        // Skipping the bind here avoids ButterKnife failing on required views that this layout
        // lacks.
        if(activity.findViewById(R.id.login_box)==null){
            return loginItemView;
        }
        ButterKnife.bind(loginItemView,activity);
        return loginItemView;
    }


    public void setTextPhoneVChange(String hint, TextWatcher textWatcher){
        phoneV.setHint(hint);
        // addTextChangedListener adds to the existing watchers, so calling this twice leaves both
        // watchers active.
        phoneV.addTextChangedListener(textWatcher);
    }

    public void setCodeV(String hint, TextWatcher textWatcher){
        codeV.setHint(hint);
        codeV.addTextChangedListener(textWatcher);
    }

    /**
     * Only swaps the stored reference; the view bound from the layout is left on screen unchanged.
     */
    public void setGetCodeV(TextView getCodeV) {
        this.getCodeV = getCodeV;
    }


    public void setIconPhoneV(int ico){
        iconPhoneV.setImageResource(ico);
    }

    public void setIconCodeV(int ico){
        iconCodeV.setImageResource(ico);
    }

    public String getPhoneVString(){
        // getText returns the Editable, so an empty field yields "" rather than null.
        return phoneV.getText().toString();
    }

    public String getCodeVString(){
        return codeV.getText().toString();
    }
}
