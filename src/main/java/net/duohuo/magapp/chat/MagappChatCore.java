/*
 * Process-wide chat core, created lazily as one shared instance that serves as its own login
 * service and exposes the inherited conversation manager. Creating it registers a receiver for
 * connectivity changes on the application context, so Ioc must already provide that context on the
 * first getInstance call.
 */
package net.duohuo.magapp.chat;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.magapp.chat.conversation.MagappConversationManager;
import net.duohuo.magapp.chat.util.NetworkChangeReceiver;

/**
 * core服务
 * 产生聊天核心
 */
public class MagappChatCore extends MagappChatAccount {
    private static volatile MagappChatCore instance;
    NetworkChangeReceiver networkChangeReceiver;
    private MagappChatCore() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        Ioc.getApplicationContext().registerReceiver(networkChangeReceiver,intentFilter);
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static MagappChatCore getInstance() {
        if (instance == null) {
            synchronized (MagappChatCore.class){
                if(instance==null){
                    instance = new MagappChatCore();
                }
            }
        }
        return instance;
    }

    @Override
    public MagappConversationManager getConversationService() {
        return conversationManager;
    }

    public IMagappChatLoginService getLoginService() {
        return this;
    }

}
