/*
 * Process-wide singleton holding two maps keyed by type name: data classes, which
 * TypeBeanDeserializer looks up for _type, and DataView classes, which buildView instantiates
 * reflectively. Registering an existing key replaces the earlier class, and register returns this
 * for chaining.
 */
package net.duohuo.core.dataview;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 对于相同的返回对象类型统一注册，用于使ListBean这样的相同结构支持不同的对象
 */
public class TypeBeanRegister {
    private static TypeBeanRegister register = new TypeBeanRegister();
    private Map<String, Class> map = new HashMap<>();
    private Map<String, Class<? extends DataView>> typeLayouts = new HashMap<>();

    public static TypeBeanRegister instance() {
        return register;
    }

    private TypeBeanRegister() {

    }

    public TypeBeanRegister register(String key, Class claz) {
        map.put(key, claz);
        return this;
    }

    public Class getType(String key) {
        return map.get(key);
    }

    public void registerDataView(String type, Class<? extends DataView> claz) {
        typeLayouts.put(type, claz);
    }

    public DataView buildView(Context context, String type) {
        Constructor<? extends DataView> con = null;
        try {
            // The DataView class needs a constructor taking only a Context; an unregistered type
            // or any construction failure is printed and yields null.
            con = typeLayouts.get(type).getDeclaredConstructor(Context.class);
            con.setAccessible(true);
            return con.newInstance(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
