package net.duohuo.core.dataview;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A list item with the type name that picks its DataView ("_type" in JSON) and its data.
 */
@JSONType(deserializer = TypeBeanDeserializer.class)
public class TypeBean<T> {

	public String type;

	public T data;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	/**
	 * Each element of the JSON array becomes a TypeBean: of the class registered for its "_type",
	 * or else of the given class.
	 */
	public static List parseList(String json, final Class type) {
		List list = new ArrayList();
		JSONArray array = JSON.parseArray(json);
		// No parsed array gives an empty list, not null.
		if (array == null) {
			return list;
		}
		// With no class the raw TypeBean type is passed; otherwise a hand-built TypeBean<type>, so
		// the deserializer can find the element class in its type argument.
		Type beanType = type == null ? TypeBean.class : new ParameterizedType() {
			@Override
			public Type[] getActualTypeArguments() {
				return new Type[] { type };
			}

			@Override
			public Type getRawType() {
				return TypeBean.class;
			}

			@Override
			public Type getOwnerType() {
				return null;
			}
		};
		TypeBeanDeserializer deserializer = new TypeBeanDeserializer();
		for (int i = 0; i < array.size(); i++) {
			// Each element is written back to text and read by its own parser, which is closed
			// before the next one.
			DefaultJSONParser parser = new DefaultJSONParser(array.getJSONObject(i).toJSONString());
			Object bean = deserializer.deserialze(parser, beanType, null);
			parser.close();
			list.add(bean);
		}
		return list;
	}

	/**
	 * Wraps each element of list as a TypeBean of the given type name.
	 */
	public static List fromList(List list, String type) {
		List beans = new ArrayList();
		if (list == null) {
			return beans;
		}
		for (Object data : list) {
			// Every bean gets the same type name; null elements are kept as beans with null data.
			TypeBean bean = new TypeBean();
			bean.setType(type);
			bean.setData(data);
			beans.add(bean);
		}
		return beans;
	}
}
