/*
 * Finds a companion class named after the target's runtime class plus "$$Proxy" and creates it
 * with its no-argument constructor. It then forwards inject, injectEvent or unInjectEvent to that
 * instance. A new proxy is created on each call. Every exception is swallowed, so a missing proxy
 * class makes the call do nothing.
 */
package net.duohuo.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.view.View;

import net.duohuo.core.dataview.DataView;

public class ProxyTool {
	/**
	 * Appended to getClass().getName(), so a nested class resolves as Outer$Inner$$Proxy.
	 */
	public static final String SUFFIX = "$$Proxy";
	@UiThread
    public static void inject(@NonNull Object object) {
		try {
			String proxyClassFullName=object.getClass().getName() + ProxyTool.SUFFIX;
			Class<?> proxyClass = Class.forName(proxyClassFullName);
			if(proxyClass==null){
				return ;
			}
			IProxy proxy = (IProxy) proxyClass.newInstance();
			// The context comes from the object itself when it is a Context, View, support
			// Fragment or DataView; any other type gets null.
			Context context=null;
			if(object instanceof  Context){
				context=(Context)object;
			}else if(object instanceof  View){
				context=((View)object).getContext();
			}else if(object instanceof  Fragment){
				context=((Fragment)object).getContext();
			}else if(object instanceof DataView){
				context=((DataView)object).getContext();
			}
			proxy.inject(context,object);
		} catch (Exception e) {

		}
    }
	@UiThread
    public static void inject(Context context,@NonNull Object object) {
		try {
			String proxyClassFullName=object.getClass().getName() + ProxyTool.SUFFIX;
			Class<?> proxyClass = Class.forName(proxyClassFullName);
			IProxy proxy = (IProxy) proxyClass.newInstance();
			proxy.inject(context,object);
		} catch (Exception e) {

		}
    }
	@UiThread
    public static void injectEvent(@NonNull Object object) {
		try {
			String proxyClassFullName=object.getClass().getName() + ProxyTool.SUFFIX;
			Class<?> proxyClass = Class.forName(proxyClassFullName);
			IProxy proxy = (IProxy) proxyClass.newInstance();
			proxy.injectEvent(object);
		} catch (Exception e) {

		}
    }
	
	@UiThread
    public static void unInjectEvent(@NonNull Object object) {
		try {
			String proxyClassFullName=object.getClass().getName() + ProxyTool.SUFFIX;
			Class<?> proxyClass = Class.forName(proxyClassFullName);
			IProxy proxy = (IProxy) proxyClass.newInstance();
			proxy.unInjectEvent(object);
		} catch (Exception e) {

		}
    }
	
	
}
