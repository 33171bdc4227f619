/*
 * Implemented by the class-name-plus-$$Proxy classes that ProxyTool instantiates and calls.
 */
package net.duohuo.core;

import android.content.Context;

public interface IProxy<T> {
    void inject(Context context,T object);
    void injectEvent(T object);
    void unInjectEvent(T object);
}
