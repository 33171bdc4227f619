package net.duohuo.core.net;

import okhttp3.Request;

/**
 * Global hook: onRequest can add headers or change the URL on every request; onResult sees every
 * result, and one it answers true for shows no failure message.
 */
public interface NetInterceptor {
	public boolean onResult(Result result);
	public void onRequest(Request.Builder builder);
		
}
