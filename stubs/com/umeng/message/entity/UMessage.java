// Stand-in for the Umeng push SDK's UMessage: a push message read from its JSON form.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public JSONObject raw;

    public UMessage(JSONObject json) throws Exception {
        raw = json;
        msg_id = json.optString("msg_id");
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title");
            text = body.optString("text");
        }
    }
}
