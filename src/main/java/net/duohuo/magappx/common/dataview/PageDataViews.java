/*
 * Builds a vertical list view whose rows come from a page configuration string that ConfigService
 * loads under a page name. The constructor loads the page once. If the EventBus's checkEvent
 * returns false for that name, it also registers a listener. When that event arrives, the listener
 * unregisters itself and reloads the page. loadPage parses the configuration into typed beans and
 * replaces every row in the adapter.
 */
package net.duohuo.magappx.common.dataview;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;

import net.duohuo.core.adapter.BeanAdapter;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.eventbus.Event;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.eventbus.OnEventListener;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.StrUtil;
import net.duohuo.magappx.common.service.ConfigService;
import net.duohuo.magappx.common.view.LinearListView;

public class PageDataViews {
    String page;
    /**
     * Built from the activity's simple class name plus the page name, so listeners from different
     * activities for one page use different keys.
     */
    String eventKey = "";
    LinearListView headV;
    BeanAdapter headAdapter;

    public PageDataViews(Activity context, final String pageName) {
        headV = new LinearListView(context);
        headV.setOrientation(LinearListView.VERTICAL);
        headAdapter = new BeanAdapter(context);
        headV.setAdapter(headAdapter);


        loadPage(pageName);
        // A listener is registered only when checkEvent returns false for this page name.
        if (!Ioc.get(EventBus.class).checkEvent(pageName)) {
            eventKey = context.getClass().getSimpleName() + pageName;
            Ioc.get(EventBus.class).registerListener(pageName, eventKey, new OnEventListener() {
                @Override
                public boolean doInUI(Event event) {
                    // Unregistering before reloading makes the listener run at most once.
                    Ioc.get(EventBus.class).unregisterListener(pageName, eventKey);
                    loadPage(pageName);
                    return super.doInUI(event);
                }
            });
        }
    }


    public LinearListView getRootView() {
        return headV;
    }


    public void loadPage(String pageName) {
        String page = Ioc.get(ConfigService.class).loadPage(pageName);
        // An empty configuration leaves the current rows untouched.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        // When the page field holds a string, a configuration with the same MD5 is not applied
        // again.
        if (!TextUtils.isEmpty(this.page)) {
            String md5Page = StrUtil.md5(this.page);
            String md5New = StrUtil.md5(page);
            if (md5Page.equals(md5New)) {
                return;
            }
        }

        // Every row is rebuilt from the parsed beans; the adapter is cleared first so no old rows
        // remain.
        List<Object> list = TypeBean.parseList(page, Object.class);
        headAdapter.clear();
        headAdapter.addAll(list);

    }
}
