/*
 * Contract for chat sign-in and sign-out, where login reports its outcome through the given
 * callback.
 */
package net.duohuo.magapp.chat;

import net.duohuo.magapp.chat.callback.LoginStateCallback;

public interface IMagappChatLoginService {

    void login(String userId,String userToken,LoginStateCallback callback);
    void logout();

}
