/*
 * Groups photos and videos under one album name and path, and loads a thumbnail of the first entry
 * off the UI thread. getBitmap tags the target ImageView with the album name and decodes the first
 * item's image or video frame in a ThreadWorker task. The result is kept behind a SoftReference,
 * and it is painted only if the view's tag still matches the name, which protects views rebound
 * while loading. Albums compare equal by path and sort by name in reverse order.
 */
package net.duohuo.magappx.common.dataview.model;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.duohuo.core.ioc.IocContainer;
import net.duohuo.core.thread.Task;
import net.duohuo.core.thread.ThreadWorker;
import net.duohuo.core.util.PhotoUtil;

public class AlbumnInfo implements Comparable<AlbumnInfo> {
    private String name;
    public String path;
    List<PhotoInfo> pics;
    public int type = 1;
    /**
     * Soft, so the system may reclaim the thumbnail; getBitmap loads it again when the reference
     * has been cleared.
     */
    public SoftReference<Bitmap> bitmap;

    public AlbumnInfo(String name,String path) {
        this.name = name;
        pics = new ArrayList<PhotoInfo>();
        this.path = path;
    }

    /**
     * 排序
     */
    public void sortPhoto() {
        // Relies on PhotoInfo's own ordering, so PhotoInfo must be Comparable.
        Collections.sort(pics);
    }

    /**
     * 读取缩略图
     *
     * @param imageView
     */
    public void getBitmap(final ImageView imageView) {
        // An empty album has nothing to show, and the view is left untouched.
        if (pics.size() == 0) {
            return;
        }
        if (bitmap == null || bitmap.get()==null) {
            imageView.setTag(name);
            ThreadWorker.execute(new Task(IocContainer.getShare().getApplicationContext()) {

                @Override
                public void doInBackground() {
                    super.doInBackground();
                    // Only the first entry is used. Type 1 is decoded as a local image file scaled
                    // to 200 by 200, and any other type as a video thumbnail.
                    if(pics.get(0).type == 1){
                        Bitmap bp = PhotoUtil.getLocalImage(new File(pics.get(0).getName()), 200, 200);
                        bitmap = new SoftReference<Bitmap>(bp);
                    }else{
                        Bitmap bp = PhotoUtil.getVideoThumbnail(pics.get(0).getName());
                        bitmap = new SoftReference<Bitmap>(bp);
                    }

                }

                @Override
                public void doInUI(Object result, Integer index) {
                    // The view may have been rebound to another album while loading; the tag check
                    // drops the stale result.
                    if (name.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap.get());
                    }
                }
            });
        } else {
            imageView.setImageBitmap(bitmap.get());
        }
    }

    public void addPic(PhotoInfo info) {
        pics.add(info);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AlbumnInfo)) {
            return false;
        }
        AlbumnInfo albumnInfo = (AlbumnInfo) o;
        // Two albums are equal when their paths match, whatever their names or contents.
        return path.equals(albumnInfo.getPath());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PhotoInfo> getPics() {
        return pics;
    }

    public void setPics(List<PhotoInfo> pics) {
        this.pics = pics;
    }

    @Override
    public int compareTo(AlbumnInfo another) {
        // Negated to sort names descending, e.g. B before A.
        return -(getName().compareTo(another.getName()));
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
