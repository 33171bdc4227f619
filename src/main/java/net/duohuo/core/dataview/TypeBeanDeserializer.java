/*
 * Turns a JSON object into a TypeBean for fastjson. The element class comes from the object's
 * _type key via TypeBeanRegister, or else from the first type argument of the requested generic
 * type. A _list array is parsed as a list of that class; otherwise the whole object is parsed as
 * one instance. When no class is found, the raw JSONObject is stored.
 */
package net.duohuo.core.dataview;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeBeanDeserializer implements ObjectDeserializer {

    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.parseObject();
        Class claz = null;
        String typeStr = jsonObject.getString("_type");
        JSONArray dataArray = null;
        if (jsonObject.containsKey("_list")) {
            dataArray = jsonObject.getJSONArray("_list");
        }
        TypeBean typeBean = new TypeBean();
        // _type takes precedence; an unregistered _type leaves claz null, so the raw object is
        // kept while the type name is still recorded.
        if (!TextUtils.isEmpty(typeStr)) {
            claz = TypeBeanRegister.instance().getType(typeStr);
            typeBean.setType(typeStr);
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parmy = (ParameterizedType) type;
            claz = (Class) parmy.getActualTypeArguments()[0];
        }
        if (claz != null) {
            if (dataArray != null) {
                typeBean.setData(JSON.parseArray(dataArray.toJSONString(), claz));
            } else {
                typeBean.setData(JSON.parseObject(jsonObject.toJSONString(), claz));
            }
        } else {
            typeBean.setData(jsonObject);
        }
        return (T)
                typeBean;
    }

    @Override
    public int getFastMatchToken() {
        return JSONToken.LBRACE;
    }

}
