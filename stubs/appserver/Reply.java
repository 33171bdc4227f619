/*
 * Stand-in for the app's server (see Main): the answers in the shape of the app's Result
 * ("success", "msg", "code", "data", "list"), with paging by the "p" and "step" parameters that
 * the app's DataPage sends.
 */
package appserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class Reply {

    /** Thrown by a module to end a request with the failure answer. */
    public static class Fail extends RuntimeException {
        public final String code;

        public Fail(String message) {
            this("0", message);
        }

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static JSONObject ok() {
        JSONObject json = new JSONObject(true);
        json.put("success", true);
        json.put("code", "100");
        json.put("msg", "");
        return json;
    }

    public static JSONObject ok(String msg) {
        JSONObject json = ok();
        json.put("msg", msg);
        return json;
    }

    public static JSONObject data(Object data) {
        JSONObject json = ok();
        json.put("data", data);
        return json;
    }

    public static JSONObject fail(String code, String msg) {
        JSONObject json = new JSONObject(true);
        json.put("success", false);
        json.put("code", code);
        json.put("msg", msg);
        return json;
    }

    /** One page of the rows: page "p" (from 1) of "step" rows (20 when not sent). */
    public static JSONObject list(List<?> rows, Req req) {
        int step = Math.max(1, req.intParam("step", 20));
        int page = Math.max(1, req.intParam("p", 1));
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * step; i < rows.size() && i < page * step; i++) {
            list.add(rows.get(i));
        }
        JSONObject json = ok();
        json.put("list", list);
        json.put("total", rows.size());
        json.put("has_more", page * step < rows.size());
        return json;
    }

    /** All the rows, unpaged. */
    public static JSONObject all(List<?> rows) {
        JSONObject json = ok();
        json.put("list", new JSONArray((List<Object>) rows));
        return json;
    }
}
