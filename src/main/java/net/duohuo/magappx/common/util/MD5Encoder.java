package net.duohuo.magappx.common.util;

import java.security.MessageDigest;

/**
 * Lower-case hex MD5 of a text (used for names of downloaded files).
 */
public class MD5Encoder {

    public static String encode(String string) {
        try {
            // A null text throws here, wrapped in the RuntimeException below.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // The mask turns a negative byte into 0..255, so -1 prints as "ff". The result is
                // always 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
