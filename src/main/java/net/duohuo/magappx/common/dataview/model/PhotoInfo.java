/*
 * Represents one local photo or video file and loads its thumbnail into an ImageView off the main
 * thread. getBitmap keeps a soft-cached bitmap, marks the view's tag with the file name, and lets
 * a ThreadWorker task decode the image. The UI callback then draws only if the view still belongs
 * to the same file. compareTo orders items newest first by modification time.
 */
package net.duohuo.magappx.common.dataview.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.PhotoUtil;

public class PhotoInfo   implements Comparable<PhotoInfo>{

    public String name;

    /**
     * Held through a soft reference so memory pressure can clear the thumbnail. getBitmap decodes
     * it again whenever get() returns null.
     */
    public SoftReference<Bitmap> bitmap;
    
    public int duration;
    
    public Long lastmodifytime;

    public Long size;
    
    public boolean checked;
    public boolean videoSizeOver = false;

    // 1 = photo, otherwise video
    public int type = 1;

    public PhotoInfo(String name){
        this.name = name;
    }
    
    /**
     * The view's tag must be null or a Map, since it is cast without a check. Any earlier load on
     * this view is cancelled and the tag is replaced, so a reused view drops the previous file's
     * work.
     */
    public void getBitmap(final ImageView iv){
        Map tag = (Map) iv.getTag();
        if(tag !=null){
            Future future = (Future) tag.get("work");
            if(future !=null){
                future.cancel(true);
            }
        }
        Map map = new HashMap();
        iv.setTag(map);
        map.put("name", name);
        if(bitmap !=null && bitmap.get() != null){
            iv.setImageBitmap(bitmap.get());
        }else{
           // The Future is stored under "work" so that the next call on this view can cancel it.
           map.put("work", ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()){
                @Override
                public void doInBackground() {
                    super.doInBackground();
                    if(PhotoInfo.this.type==1) {
                        // Photos are decoded at 200 by 200 from the path in name. Any other type
                        // gets a video thumbnail instead.
                        Bitmap bm = PhotoUtil.getLocalImage(new File(name), 200, 200);
                        bitmap = new SoftReference<Bitmap>(bm);
                    }else{
                      Bitmap  bm = PhotoUtil.getVideoThumbnail(name);
                        bitmap = new SoftReference<Bitmap>(bm);
                    }
                }
                @Override
                public void doInUI(Object result, Integer type) {
                    Map tag = (Map) iv.getTag();
                    // The view may have been rebound to another file while the task ran. Comparing
                    // names keeps the stale result out of it.
                    if(name.equals( tag.get("name"))){
                        Bitmap bm = bitmap.get();
                        if(bm !=null){
                            iv.setImageBitmap(bm);
                        }else{
                            // If the soft reference was cleared between the background step and
                            // this callback, the thumbnail is decoded again here on the UI thread.
                            if(PhotoInfo.this.type == 1) {
                                Bitmap bm_result = PhotoUtil.getLocalImage(new File(name), 200, 200);
                                bitmap = new SoftReference<Bitmap>(bm_result);
                                iv.setImageBitmap(bm_result);
                            }else{
                                Bitmap bm_result = PhotoUtil.getVideoThumbnail(name);
                                bitmap = new SoftReference<Bitmap>(bm_result);
                                iv.setImageBitmap(bm_result);
                            }
                        }
                    }
                }
            }));
        }
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Treats duration as seconds: 125 gives "02:05". Minutes are not capped, so 3725 gives
     * "62:05".
     */
    public String getMinuteAndSecond(){
        int minutes = getDuration()/60;
        int seconds = getDuration()%60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getLastmodifytime() {
        return lastmodifytime;
    }

    public void setLastmodifytime(Long lastmodifytime) {
        this.lastmodifytime = lastmodifytime;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    @Override
    public int compareTo(PhotoInfo another) {
        // Negating the Long comparison puts the later time first: 200 against 100 yields -1. Both
        // lastmodifytime values must be non-null or the comparison throws. Equal times fall back
        // to name order.
        int result =  -lastmodifytime.compareTo(another.lastmodifytime);
        if(result ==0){
            return name.compareTo(another.getName());
        }
        return result;
    }
}
