/*
 * Passes the up, play and next icons of SpecialColumVoiceHeadDataView to IUtil.touchAlpha, the
 * same three fields marked @ClickAlpha, and registers no events.
 */
package net.duohuo.magappx.specialcolumn.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class SpecialColumVoiceHeadDataView$$Proxy implements IProxy<SpecialColumVoiceHeadDataView>{


    @Override
    public void inject(final Context context, SpecialColumVoiceHeadDataView dataview) {
        IUtil.touchAlpha(dataview.upV);
        IUtil.touchAlpha(dataview.playV);
        IUtil.touchAlpha(dataview.nextIconV);
    }

    /**
     * Nothing is registered here, so unInjectEvent has nothing to undo.
     */
    @Override
    public void injectEvent(SpecialColumVoiceHeadDataView dataview) {

    }

    @Override
    public void unInjectEvent(SpecialColumVoiceHeadDataView dataview) {

    }
}
