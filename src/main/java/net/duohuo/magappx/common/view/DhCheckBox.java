/*
 * An ImageView used as a checkbox: the checked flag chooses between two drawables, and a click
 * flips it. setChecked notifies OnCheckChangeListener only when the value actually changes,
 * whereas setCheckedOnly updates the flag and image without notifying. The drawables can be
 * swapped at runtime with setCheckBg.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import net.duohuo.magapp.R;

public class DhCheckBox extends ImageView{


    boolean checked=false;

    OnCheckChangeListener onCheckChangeListener;


    /**
     * Default drawables; setCheckBg replaces both.
     */
    int checkon= R.drawable.uikit_check_on;

    int checkun= R.drawable.uikit_check_un;

    public boolean isChecked() {
        return checked;
    }

    public OnCheckChangeListener getOnCheckChangeListener() {
        return onCheckChangeListener;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /**
     * Re-applying the current state shows the new drawables at once; since the value does not
     * change, no listener is called.
     */
    public  void setCheckBg(int checkon,int checkun){
        this.checkon=checkon;
        this.checkun=checkun;
          setChecked(isChecked());
    }

    public interface OnCheckChangeListener{
        void onChange(View v,boolean checked);
    }

    /**
     * Inflated from XML it starts unchecked, and a click toggles the state through setChecked.
     */
    public DhCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCheckBg(checkon,checkun);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                   setChecked(!checked);
            }
        });
    }

    /**
     * Created in code it starts checked; no listener is set yet, so nothing is notified.
     */
    public DhCheckBox(Context context) {
        super(context);
        setChecked(true);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCheckChangeListener==null) {
                    setChecked(!checked);
                }else if(onCheckChangeListener!=null){
                    if(!isChecked()){
                        setChecked(true);
                    }else {
                        setChecked(false);
                    }
                }
            }
        });
    }

    public void setChecked(boolean checked) {
        // The old value is kept so that a repeat such as true to true skips the callback.
        boolean beforeChecked=this.checked;
        this.checked = checked;
        if(checked){
            this.setImageResource(checkon);
        }else {
            this.setImageResource(checkun);
        }
        if(beforeChecked!=checked&&onCheckChangeListener!=null) {
            onCheckChangeListener.onChange(this,checked);
        }
    }

    /**
     * Changes state silently, for callers that must not trigger the listener.
     */
    public void setCheckedOnly(boolean checked) {
         this.checked = checked;
        if(checked){
            this.setImageResource(checkon);
        }else {
            this.setImageResource(checkun);
        }

    }
}
