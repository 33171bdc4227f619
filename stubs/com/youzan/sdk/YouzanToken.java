// Stand-in for the YouZan shop SDK's YouzanToken: the shop sign-in token the app server returned
// (access token and the shop cookie).
package com.youzan.sdk;

import org.json.JSONObject;

public class YouzanToken {
    private final String accessToken;
    private final String cookieKey;
    private final String cookieValue;

    public YouzanToken(JSONObject json) {
        accessToken = json.optString("access_token", null);
        cookieKey = json.optString("cookie_key", null);
        cookieValue = json.optString("cookie_value", null);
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
