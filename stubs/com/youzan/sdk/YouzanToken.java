// Stand-in for the YouZan shop SDK's YouzanToken: the shop sign-in token the app server returned
// (access token and the shop cookie).
package com.youzan.sdk;

import org.json.JSONException;
import org.json.JSONObject;

public class YouzanToken {
    private final String accessToken;
    private final String cookieKey;
    private final String cookieValue;

    public YouzanToken(JSONObject json) throws JSONException {
        accessToken = json.getString("access_token");
        cookieKey = json.getString("cookie_key");
        cookieValue = json.getString("cookie_value");
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCookieKey() {
        return cookieKey;
    }

    public String getCookieValue() {
        return cookieValue;
    }
}
