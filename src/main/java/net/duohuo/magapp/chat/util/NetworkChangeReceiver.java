/*
 * On each connectivity broadcast, returns unless an active network is connected; then, if a user
 * is logged in to the chat core but its socket is down, asks the core to reconnect.
 */
package net.duohuo.magapp.chat.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.duohuo.magapp.chat.MagappChatCore;

/**
 * Reconnects the chat socket when the network comes back, and pulls what arrived meanwhile.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return;
        }
        MagappChatCore core = MagappChatCore.getInstance();
        // Both checks must pass: with no login, or with a live connection, the broadcast does
        // nothing.
        if (core.hasLogin() && !core.isConnected()) {
            core.reconnect(null);
        }
    }
}
