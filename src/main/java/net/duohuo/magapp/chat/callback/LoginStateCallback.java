/*
 * Result callback: onSuccess with no data, or onError with an integer code and text.
 */
package net.duohuo.magapp.chat.callback;

public interface LoginStateCallback {
    void onSuccess();
    void onError(int code,String error);
}
