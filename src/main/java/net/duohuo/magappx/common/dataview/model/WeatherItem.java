/*
 * Public-field holder for a weather block: name reads the _name key, type reads _type and topBlank
 * reads top_blank.
 */
package net.duohuo.magappx.common.dataview.model;

import com.alibaba.fastjson.annotation.JSONField;

public class WeatherItem {
     @JSONField(name="_name")
     public String name;
     @JSONField(name="_type")
     public String type;
     @JSONField(name="top_blank")
     public String topBlank;
     public boolean show;
}
