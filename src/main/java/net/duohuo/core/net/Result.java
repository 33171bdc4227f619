/*
 * Holds a response body as text and parses it lazily into a fastjson object, whose data, list,
 * msg, code and error_type fields the getters read. Null or unparseable JSON becomes
 * {success:false}, so success() reports failure for it.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import okhttp3.Response;

public class Result {

	/**
	 * 返回响应的明文
	 */
	private String plain;

	private String error_type;
	public JSONObject jo;

	public Response response;

	private Boolean success;

	public boolean cache = false;

	private String code;

	private String msg;
 
	public Result(String plain) {
		super();
		this.plain = plain;
	}
	
	public void setCache(boolean cache) {
		this.cache = cache;
	}

	public boolean isCache() {
		return cache;
	}

	public JSONObject json() {
		try {
			// It is parsed once; later calls reuse jo.
			if (jo==null) {
				// 处理异常
					jo = JSON.parseObject(plain);
					if (jo == null) {
						jo = JSON.parseObject("{success:false}");
					}
			}
			 
		} catch (Exception e) {
			jo = JSON.parseObject("{success:false}");
		}
		return jo;
	}

	public JSONObject getData() {
		return json().getJSONObject("data");
	}

	public JSONArray getList() {
		// A missing list gives a new empty array, never null.
		if (json().getJSONArray("list") == null)

			return new JSONArray();
		return json().getJSONArray("list");
	}

	public Object get(String key){
		return json().get(key);
	}
	
	/**
	 * A missing key counts as success: {"data":{}} gives true, while a body "oops" parses to
	 * {success:false} and gives false.
	 */
	public boolean success() {
		if (json().containsKey("success")) {
			return json().getBoolean("success");
		} else {
			return true;
		}
	}
	
	public String msg() {
		return json().getString("msg");
	}
	
	public String code() {
		return json().getString("code");
	}
	
	public String errorType() {
		return json().getString("error_type");
	}

	public String plain(){
		return plain;
	}
	
	public void setResponse(Response response) {
		this.response = response;
	}

}
