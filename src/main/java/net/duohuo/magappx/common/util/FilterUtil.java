/*
 * Helpers for video lists and recording settings. They page a JSON array of ids into a
 * comma-separated string, map quality codes "1" to "3" to encoder bitrates and quality levels, and
 * clamp a compression-scaled bitrate and a maximum recording time into fixed ranges. None of them
 * keeps state; getCustomBitrate reads the compression ratio from the SiteConfig held by Ioc.
 */
package net.duohuo.magappx.common.util;

import com.alibaba.fastjson.JSONArray;

import java.util.List;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.SafeJsonUtil;
import net.duohuo.magappx.SiteConfig;

import org.apache.commons.lang3.StringUtils;

public class FilterUtil {

    /**
     * 根据页码和每页显示个数，从数据中获取id
     * @param page
     * @param array
     * @return
     */
    public static String filterVideoIds(int page,JSONArray array){
        return filterVideoIds(page, 20,array);
    }

    /**
     * 根据页码和每页显示个数，从数据中获取id
     * @param page
     * @param pageSize
     * @param array
     * @return
     */
    public static String filterVideoIds(int page, int pageSize,JSONArray array){
        if(array == null) {
            return null;
        }
        try {
            // Pages start at 1. With 45 ids and pageSize 20, page 2 takes indexes 20 to 39 and
            // page 3 takes 40 to 44. Page 4 starts at 60, past the end, and gives null. A page
            // that starts exactly at the end, or page 0, gives an empty slice and therefore null.
            int position = (page-1)*(pageSize);
            if(position > array.size()){
                return null;
            }
            if(position < 0) {
                position = 0;
            }
            List<Object> videoIds = array.subList(position, Math.min(pageSize * page, array.size()));
            if(videoIds == null || videoIds.isEmpty()) {
                return null;
            }
            return StringUtils.join(videoIds, ",");
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取视频编码码率
     * @param quality 视频质量
     * @return
     */
    public static int getEnCodingBitrate(String quality){
        if("1".equals(quality)){
            return 1536000;
        }else if("2".equals(quality)){
            return 2560000;
        }else  if("3".equals(quality)){
            return 3072000;
        }
        return 2560000;
    }

    /**
     * 根据视频码率自定义压缩
     * @param bitrate 视频码率
     * @return
     */
    public static int getCustomBitrate(int bitrate) {
        // Ratios above 1 become 1, and negative ratios become 0.5. The scaled result is then held
        // between 600 and 12000: 8000 at ratio 0.5 gives 4000, and ratio 0 gives 600.
        float ratio = SafeJsonUtil.getFloat(Ioc.get(SiteConfig.class).global_video_compression_ratio);
        if (ratio > 1) {
            ratio = 1;
        } else if (ratio < 0) {
            ratio = 0.5f;
        }
        bitrate = (int) (bitrate * ratio);
        if (bitrate < 600) {
            bitrate = 600;
        } else if (bitrate > 12000) {
            bitrate = 12000;
        }

        return bitrate;
    }

    /**
     * 获取视频最大录制时间
     * @param time
     * @return
     */
    public static int getVideoMaxTime(String time){
        int max = 15;
                // Text that parses to 3 or less falls back to 15, and values above 3600 become
                // 3600; "60" stays 60.
                int lastTime = SafeJsonUtil.getInteger(time,max);
                if(lastTime <=3) {
                    lastTime = max;
                }else if(lastTime > 3600){
                    lastTime = 3600;
                }
        return lastTime;
    }

    /**
     *
     * @param quality
     * @return
     */
    public static int getVideoQulity(String quality){
        // Maps "1", "2" and "3" to 0, 1 and 2; any other value gives 1, the same as "2".
        int videoQuality = 1;
        if("1".equals(quality)){
            videoQuality = 0;
        }else if("2".equals(quality)){
            videoQuality = 1;
        }else  if("3".equals(quality)){
            videoQuality = 2;
        }
        return  videoQuality;
    }

}
