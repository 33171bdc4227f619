/*
 * Plain public-field holder for one tab's settings. Most values stay strings, params keeps the raw
 * JSONObject, and dot and config_id are ints.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.JSONObject;

public class Tab {
     public String is_default;
     public JSONObject params;
     public String sort_id;
     public String link;
     public int dot;
     public String name;
     public String is_info;
     public String id;
     public int config_id; 
     public String uniqid;
     public String class_id;
     public String style_type;
}
