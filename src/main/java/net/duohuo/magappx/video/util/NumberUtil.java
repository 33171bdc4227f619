/*
 * Formats a count for display, with K for thousands and W for ten-thousands.
 */
package net.duohuo.magappx.video.util;

import java.text.DecimalFormat;

public class NumberUtil {

    public static String numberHandle(float number, String num){
        // A count of zero or below returns the fallback string unchanged.
        if (number <= 0){
           return num;
        }else if (number < 1000){
            num = "" + new DecimalFormat("0").format(number);
        }else if (number < 10000){
            num = new DecimalFormat("0.0").format(number / 1000f) + "K";
        }else {
            // For example, 12345 becomes 1.2345 and prints as 1.2W; 2500 prints as 2.5K.
            num = new DecimalFormat("0.0").format(number / 10000f) + "W";
        }
        return num;
    }
}
