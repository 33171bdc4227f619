/*
 * Merges repeated pull requests per conversation, so a second pull for an id waits until pulled
 * reports the first one done or 30 seconds pass. For each id, the map holds a PULLING or DELAY
 * state and the time the current pull began. add starts a pull or marks a pending repeat; pulled
 * either clears the entry or runs the pending repeat; doPull sends the fixed id p2p to the
 * peer-to-peer fetch and any other id to the group fetch.
 */
package net.duohuo.magapp.chat.util;

import java.util.HashMap;
import java.util.Map;

import net.duohuo.magapp.chat.MagappChatAccount;
import net.duohuo.magapp.chat.MagappChatCore;

public class DelayPullMsgManager {
    public static final String p2p = "p2p";
    public enum State {
       PULLING,DELAY
    }
    Map<String ,StateAndTime> map = new HashMap<>();

    public void add(String conversationid){
        if(map.containsKey(conversationid)){
            StateAndTime stateAndTime = map.get(conversationid);
            if(stateAndTime.getState().equals(State.PULLING)){
                // A pull started less than 30 s ago is assumed still in flight, so the request is
                // only recorded as DELAY for pulled to replay; after 30 s the pull is presumed
                // lost and is restarted.
                if(System.currentTimeMillis() - stateAndTime.getTime() <30000){
                    //延时
                    stateAndTime.setState(State.DELAY);
                }else{
                    stateAndTime.setState(State.PULLING);
                    stateAndTime.setTime(System.currentTimeMillis());
                    doPull(conversationid);
                }
            }else{
                // In DELAY a pull is already pending, so a new one starts only after more than
                // 30000 ms: 30001 ms after the last start pulls, but exactly 30000 ms does
                // nothing.
                if(System.currentTimeMillis() - stateAndTime.getTime() >30000){
                    stateAndTime.setState(State.PULLING);
                    stateAndTime.setTime(System.currentTimeMillis());
                    doPull(conversationid);
                }
            }
        }else{
            StateAndTime stateAndTime = new StateAndTime(State.PULLING,System.currentTimeMillis());
            map.put(conversationid,stateAndTime);
            doPull(conversationid);
        }
    }

    public void pulled(String conversationid){
        if(map.containsKey(conversationid)){
            if(map.get(conversationid).getState().equals(State.PULLING)){
                map.remove(conversationid);
            }else{
                // At least one request arrived during the pull, so a single follow-up pull runs
                // now with a fresh start time and covers all of them.
                map.get(conversationid).setTime(System.currentTimeMillis());
                map.get(conversationid).setState(State.PULLING);
                doPull(conversationid);
            }
        }
    }

    public void doPull(String convversationid){
        if(p2p.equals(convversationid)){
            MagappChatCore.getInstance().getP2pMsgTrue(new MagappChatAccount.NetRetry());
        }else{
            MagappChatCore.getInstance().groupMsgTrue(convversationid,new MagappChatAccount.NetRetry());
        }
    }


    class StateAndTime{
        State state;
        Long time;
        public StateAndTime(State state,Long time){
            this.state = state;
            this.time = time;
        }

        public State getState() {
            return state;
        }

        public Long getTime() {
            return time;
        }

        public void setState(State state) {
            this.state = state;
        }

        public void setTime(Long time) {
            this.time = time;
        }
    }
}
