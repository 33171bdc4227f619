/*
 * Reports one play of a video to the play-count API with a background POST, skips empty ids, and
 * logs the server's message on success.
 */
package net.duohuo.magappx.video.util;

import android.text.TextUtils;

import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magappx.API;

public class VideoPlayNumCount {
 public static void   videoPlayNumCount(String id){
     if(TextUtils.isEmpty(id)){
         return;
     }
     Net net = Net.url(API.Video.playNumCount);
     net.param("video_content_id", id);
     net.showProgress(false);
     net.post(new Task<Result>(){
         @Override
         public void onResult(Result data) {
             // Failed responses are ignored, and the caller gets no result back.
             if(data.success()){
                 LogUtil.i("xsx", data.msg());
             }
         }
     });
 }
}
