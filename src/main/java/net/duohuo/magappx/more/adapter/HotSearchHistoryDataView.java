/*
 * Shows up to ten saved search-history entries as tappable chips in a flow layout, and reports the
 * text of a tapped entry to a listener. bindView rebuilds the chips from the list it gets and
 * hides the whole section when the list is null or empty. The clear button asks for confirmation,
 * deletes every HotSearchHistoryBean row from DhDB, and then rebinds with null to hide the
 * section. Taps are reported only after a listener has been set with AddOnClickListener.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.DialogCallBack;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.SimpleFlowLayout;
import net.duohuo.magappx.more.bean.HotSearchHistoryBean;

public class HotSearchHistoryDataView extends DataView<List<HotSearchHistoryBean>>{

    @BindView(R.id.topic_flow_layout)
    SimpleFlowLayout topicFlowLayoutV;

    OnClickListener onClickListener;
    /**
     * Database handle taken from Ioc at construction and used only when the history is cleared.
     */
    DhDB db;

    public HotSearchHistoryDataView(Context ctx) {
        super(ctx);
        // topicFlowLayoutV is set by HotSearchHistoryDataView_ViewBinding against this inflated
        // view, and that must happen before bindView runs.
        setView(LayoutInflater.from(ctx).inflate(R.layout.hot_searchw_history_data_view, null));
        db = Ioc.get(DhDB.class);
    }

    @Override
    public void bindView(final List<HotSearchHistoryBean> list) {

        // Old chips are removed first, so calling bindView again replaces the chips rather than
        // appending to them.
        topicFlowLayoutV.removeAllViews();
        if(list != null && list.size() > 0){
            final View layoutView = getRootView().findViewById(R.id.layout);
            layoutView.setVisibility(View.VISIBLE);
            // Caps the chips at ten: a 15-entry list shows entries 0 to 9, and a 3-entry list
            // shows all three.
            int size = list.size() > 10?10:list.size();
            for (int i = 0; i < size; i++) {
                LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.hot_searchw_ord_data_view_item,null);
                // The item layout is shared with the hot-word view; history chips hide its hot
                // icon.
                item.findViewById(R.id.hot_icon).setVisibility(View.GONE);
                TextView playV = (TextView) item.findViewById(R.id.name);
                playV.setText(list.get(i).getText());
                topicFlowLayoutV.addView(item);
                // The index is copied to a final local so each click handler reads its own entry
                // from the list.
                final int finalI = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps made before a listener is set are ignored.
                        if(onClickListener != null){
                            onClickListener.onClickListener(list.get(finalI).getText());
                        }
                    }
                });
            }

        }else {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.close_box)
    public void cleanClick(){
        Ioc.get(IDialog.class).showDialog(getContext(), "提示", "确认删除全部搜索历史？", new DialogCallBack() {
            @Override
            public void onClick(int which) {
                // Only the positive button deletes; any other choice leaves the history untouched.
                if(which == DialogInterface.BUTTON_POSITIVE){
                    db.deleteAll(HotSearchHistoryBean.class);
                    // Passing null takes the empty branch of bindView, which clears the chips and
                    // hides the section without reading the database again.
                    bindView(null);
                }
            }
        }).show();
    }


    public void AddOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickListener(String key);
    }
}
