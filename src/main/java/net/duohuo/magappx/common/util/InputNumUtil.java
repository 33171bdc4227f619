/*
 * Attaches text watchers to EditText fields that keep the input in a given shape, either a money
 * amount or a nonzero number. Each watcher also forwards every onTextChanged call to an optional
 * ExtraHandle.
 */
package net.duohuo.magappx.common.util;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class InputNumUtil {
    //1.01  0.01  10 10.1 1.01
    //判断.前面的数值为0的判断
    public static void moneyStyle(final EditText editText,final ExtraHandle handle){
        editText.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);//只能输入数字和小数点
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(handle!=null){
                    handle.onTextChanged(s,start,before,count);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit to s fires this watcher again, so one rule is applied per pass and
                // return lets the next pass handle the rest. ".5" becomes "0.5", "005" becomes
                // "05" and then "5", while "0.5" is kept.
                String str = s.toString();
                if (str.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                if(str.startsWith("00")){
                    s.delete(0,1);
                    return;
                }
                if (str.startsWith("0") && str.length() > 1 && !str.startsWith("0.")) {
                    s.delete(0, 1);
                    return;
                }
                // Keeps at most two decimals by removing the third digit after the point. "1.2345"
                // loses one digit per pass until it reads "1.23".
                int index = str.indexOf(".");
                if (index > 0) {
                    if (str.length() - index - 1 > 2) {
                        s.delete(index + 3, index + 4);
                    }
                }
            }

        });
    }

    /**
     * Called from the watcher's onTextChanged, before afterTextChanged reshapes the text.
     */
    public interface ExtraHandle{
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    //输入内容不能单独为0
    public static void IntegerStyle(final EditText editText,final ExtraHandle handle){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(handle!=null){
                    handle.onTextChanged(s,start,before,count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text that is exactly "0" is removed; "05" or "10" stay as typed.
                if(s.toString().equals("0")){
                    s.delete(0, 1);
                    return;
                }
            }
        });
    }
}
