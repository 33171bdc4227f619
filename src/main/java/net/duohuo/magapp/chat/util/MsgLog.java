/*
 * Static logging entry points with empty bodies, so calling them has no effect.
 */
package net.duohuo.magapp.chat.util;

public class MsgLog {

    static boolean firstUpload = true;

    public static void log(String action){
    }

    public static void uploadMsg(){
    }

    public static void getAllStackTraces(){
    }
}
