/*
 * Sets up a RecordActivity's fields: inject takes a FileUploader from Ioc and reads the circleId
 * intent extra, while both event hooks do nothing.
 */
package net.duohuo.magappx.circle.clockin;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.service.file.FileUploader;

public class RecordActivity$$Proxy implements IProxy<RecordActivity> {

    @Override
    public void injectEvent(RecordActivity injectObject) {

    }



    @Override
    public void inject(Context context,RecordActivity injectObject) {
        injectObject.fileUploader = Ioc.get(context,FileUploader.class);
        // The exact key wins; otherwise the key from StrUtil.camel2Underline is read, and if that
        // is absent too, getStringExtra leaves circleId null.
        if(injectObject.getIntent().hasExtra("circleId")){
            injectObject.circleId = injectObject.getIntent().getStringExtra("circleId");
        }
        else{
            injectObject.circleId = injectObject.getIntent().getStringExtra(StrUtil.camel2Underline("circleId"));
        }

    }

    @Override
    public void unInjectEvent(RecordActivity injectObject) {

    }
}
