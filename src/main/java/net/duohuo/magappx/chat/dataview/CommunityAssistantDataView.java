/*
 * Binding data changes nothing: no view is set and bindView is empty.
 */
package net.duohuo.magappx.chat.dataview;

import android.content.Context;

import net.duohuo.core.dataview.DataView;
import net.duohuo.magappx.chat.bean.CommunityDbBean;

public class CommunityAssistantDataView extends DataView<CommunityDbBean> {

    public CommunityAssistantDataView(Context context) {
        super(context);
    }

    @Override
    public void bindView(CommunityDbBean data) {
    }
}
