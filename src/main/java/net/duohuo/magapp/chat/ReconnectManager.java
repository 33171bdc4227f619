/*
 * Schedules delayed reconnect checks on one shared Timer with growing delays. Successive calls
 * wait 0, 1, 2, 3 and 4 minutes; the sixth call resets the counter and schedules nothing.
 */
package net.duohuo.magapp.chat;

import java.util.Timer;
import java.util.TimerTask;

public class ReconnectManager {

    static Timer timer=new Timer();
    static int reconnectCount=0;
    public static void reconnectPeriod(){
        if(reconnectCount>4){
            reconnectCount=0;
            return;
        }
        // Without a login it returns before counting, so the delay sequence does not advance.
        if(!MagappChatCore.getInstance().hasLogin()){
            return;
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The check runs when the timer fires, so a connection restored meanwhile skips
                // the reconnect.
                if(!MagappChatCore.getInstance().isConnected()){
                    MagappChatCore.getInstance().reconnect(null);
                }

            }
        },reconnectCount*60*1000);
        reconnectCount++;
    }

}
