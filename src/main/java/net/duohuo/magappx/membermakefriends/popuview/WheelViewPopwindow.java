/*
 * Popup holding a single WheelView that lists weights from 40 to 150 kg for type 1, or heights
 * from 140 to 250 cm for any other type, starting at a given value. Each wheel selection is stored
 * and passed at once to an optional SetCallBack, so the caller sees changes while the wheel moves.
 * The confirm button only closes the popup.
 */
package net.duohuo.magappx.membermakefriends.popuview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.membermakefriends.view.WheelView;

public class WheelViewPopwindow extends PopupWindow {
    Context mContext;
    int mtype = 0;
    @BindView(R.id.view)
    LinearLayout layout;
    @BindView(R.id.title)
    TextView titlevV;

    /**
     * Last item text chosen on the wheel, such as "170cm". It stays empty until a selection
     * arrives.
     */
    String selected = "";

    SetCallBack setCallBack;
    public WheelViewPopwindow(Context context, String title, int selecteItem, int type) {
        super(LayoutInflater.from(context).inflate(R.layout.wheel_view_popwindow, null),
                IUtil.getDisplayWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, getContentView());

        setFocusable(true);
        this.mContext = context;
        this.mtype = type;

        // This local int shadows the String field selected. It is turned into the list index of
        // selecteItem below.
        int selected = selecteItem;

        List<String> list = new ArrayList<>();
        list.clear();
        if(type == 1){
            // Bounds 40 to 150 inclusive give 111 entries, at indexes 0 to 110.
            for (int i = 40;i < 151;i ++){
                list.add(i+"kg");
            }
            // Converts a value to an index. For example, 60 kg gives 60 - 40 = 20, which is the
            // entry "60kg".
            selected -= 40;
        }else {
            for (int i = 140;i < 251;i ++){
                list.add(i+"cm");
            }
            // Same offset for heights: 170 gives index 30, which is "170cm". A value outside 140
            // to 250 gives an index outside 0 to 110.
            selected -= 140;
        }
        layout.removeAllViews();
        titlevV.setText(title);

        LayoutInflater inflater = LayoutInflater.from(context);
        View  weatherView = inflater.inflate(R.layout.wheel_view, null);
        WheelView wheelView = (WheelView) weatherView.findViewById(R.id.wheel_view_wv);
        wheelView.setOffset(2);
        wheelView.setItems(list);

        wheelView.setSeletion(selected);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Stores the item text with its unit, such as "60kg", not a number. The callback
                // receives the same text.
                WheelViewPopwindow.this.selected = item;
                if(setCallBack != null){
                    setCallBack.setCallBack(item);
                }
            }
        });
        layout.addView(weatherView);
    }

    @OnClick(R.id.confirm)
    public void confirmClikc(){
        dismiss();
    }


    @Override
    public void dismiss() {
        super.dismiss();

    }

    public interface SetCallBack{
        void setCallBack(String value);
    }

    /**
     * Replaces any previous callback.
     */
    public void addSetCallBack(SetCallBack setCallBackParm){
        this.setCallBack = setCallBackParm;
    }



}
