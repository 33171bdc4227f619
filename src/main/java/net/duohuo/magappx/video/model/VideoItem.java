/*
 * Serializable holder of four raw JSON objects for a video record's show, circle, red packet and
 * gift parts.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class VideoItem implements Serializable {
    public JSONObject show;
    public JSONObject circle;
    public JSONObject red_packet;
    public JSONObject gift;
}
