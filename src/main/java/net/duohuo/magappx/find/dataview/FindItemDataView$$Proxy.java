/*
 * Hands findLayoutV to IUtil.touchAlpha on inject, matching the field's @ClickAlpha mark;
 * injectEvent and unInjectEvent do nothing.
 */
package net.duohuo.magappx.find.dataview;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;

public class FindItemDataView$$Proxy implements IProxy<FindItemDataView> {
  
  
  @Override
  public void inject(Context context, FindItemDataView view) {
          
    IUtil.touchAlpha(view.findLayoutV);
  }
  
  
  @Override
  public void injectEvent(FindItemDataView view) {
    
  }
  
  @Override
  public void unInjectEvent(FindItemDataView view) {
    
  }
}
