/*
 * Looks up the EventBus from Ioc with the given context and stores it in LookPictureActivity's bus
 * field; injectEvent and unInjectEvent leave the activity untouched, so only inject has any
 * effect.
 */
package net.duohuo.magappx.circle.show;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.ioc.Ioc;

public class LookPictureActivity$$Proxy implements IProxy<LookPictureActivity>{
    

	@Override
    public void inject(Context context,final LookPictureActivity _act) {
        _act.bus = Ioc.get(context,EventBus.class);
        
        
    }
    
	@Override
    public void injectEvent(final LookPictureActivity _act) {
        
    }
    
	@Override
    public void unInjectEvent(final LookPictureActivity _act){
        
    }

    
}
