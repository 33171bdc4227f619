/*
 * Builds one DataView for each JSON entry, chosen by its "_type" key through TypeBeanRegister, and
 * adds it to the given ViewGroup. Entries whose type has no registered bean class or view are
 * skipped, and a null or empty array adds nothing.
 */
package net.duohuo.magappx.common.dataview;

import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import net.duohuo.core.dataview.DataView;
import net.duohuo.core.dataview.TypeBeanRegister;

public class DataViewUtil {


    public static void addView(ViewGroup viewGroup, JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.size() == 0) {
            return;
        }
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            String type = json.getString("_type");
            Class beanClass = TypeBeanRegister.instance().getType(type);
            DataView dataView = TypeBeanRegister.instance().buildView(viewGroup.getContext(), type);
            if (beanClass == null || dataView == null) {
                continue;
            }
            // The entry is serialized and parsed again so fastjson maps it onto the bean class
            // registered for the type.
            Object bean = JSON.parseObject(json.toJSONString(), beanClass);
            dataView.addToView(viewGroup);
            dataView.setData(bean);
        }

    }

}
