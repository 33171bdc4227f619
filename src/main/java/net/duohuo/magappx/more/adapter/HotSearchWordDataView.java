/*
 * Shows up to ten hot search words as chips in a flow layout. A chip opens its item's link through
 * UrlScheme, or, when the item has no link, hands the item's name to the listener set with
 * addOnClickListener. bindView clears and rebuilds the chips on every call, and hides the section
 * when the list is null or empty.
 */
package net.duohuo.magappx.more.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magapp.R;
import net.duohuo.magappx.UrlScheme;
import net.duohuo.magappx.common.view.SimpleFlowLayout;
import net.duohuo.magappx.more.bean.HotSearchItem;

public class HotSearchWordDataView extends DataView<List<HotSearchItem>>{

    AddOnClickListener addOnClickListener;
    @BindView(R.id.topic_flow_layout)
    SimpleFlowLayout topicFlowLayoutV;


    public HotSearchWordDataView(Context ctx) {
        super(ctx);
        // topicFlowLayoutV is assigned by HotSearchWordDataView_ViewBinding against this inflated
        // view, and it must be set before bindView runs.
        setView(LayoutInflater.from(ctx).inflate(R.layout.hot_searchw_ord_data_view, null));
    }

    @Override
    public void bindView(final List<HotSearchItem> list) {

        topicFlowLayoutV.removeAllViews();
        if(list != null && list.size() > 0){
            final View layoutView = getRootView().findViewById(R.id.layout);
            layoutView.setVisibility(View.VISIBLE);
            // Ten is the ceiling: twelve items give ten chips, and four items give four.
            int size = list.size() > 10?10:list.size();
            for (int i = 0; i < size; i++) {
                LinearLayout item = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.hot_searchw_ord_data_view_item,null);
                TextView playV = (TextView) item.findViewById(R.id.name);
                playV.setText(list.get(i).getName());
                topicFlowLayoutV.addView(item);
                final int finalI = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // TextUtils.isEmpty treats both a null and an empty link as no link, so
                        // such an item becomes a search for its name instead of a navigation.
                        if(TextUtils.isEmpty(list.get(finalI).getLink())){
                            if (addOnClickListener != null) {
                                addOnClickListener.addOnClickListener(list.get(finalI).getName());
                            }
                        }else {
                            UrlScheme.toUrl(getContext(),list.get(finalI).getLink());
                        }

                    }
                });
            }

        }else {
            getRootView().findViewById(R.id.layout).setVisibility(View.GONE);
        }



    }

    /**
     * A later call replaces the earlier listener; passing null makes chips without a link do
     * nothing.
     */
    public void addOnClickListener(AddOnClickListener addOnClickListener){
        this.addOnClickListener = addOnClickListener;
    }
    public interface AddOnClickListener{
        void addOnClickListener(String key);
    }
}
