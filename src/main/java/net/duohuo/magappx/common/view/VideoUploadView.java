/*
 * Turns a chosen video file into an upload item. A frame grabbed from the video becomes both the
 * on-screen cover and a saved thumbnail file, and the item is then handed to the uploader chosen
 * by the upload type. The current item lives in the pic field: displayVideo replaces it, setPic
 * overrides it, and the upload callbacks compare against it. The upload type must be set before
 * displayVideo is called to take effect.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;

import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.ImageUtil;
import net.duohuo.core.util.PhotoUtil;
import net.duohuo.magappx.common.util.FileUploaderUtil;

/**
 * Shows the cover of the one video attached to a post and uploads the video with its cover;
 * a spinner runs until the upload ends. getPic() gives what the upload returned.
 */
public class VideoUploadView extends FrameLayout {
    private final ImageView thumbnailV;
    private final ProgressBar loadingV;
    /**
     * Passed to FileUploaderUtil to choose the uploader, and read only when displayVideo starts an
     * upload.
     */
    private String uploadType = "1";
    private RichContent.Pic pic;

    public VideoUploadView(Context context) {
        this(context, null);
    }

    public VideoUploadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbnailV = new ImageView(context);
        thumbnailV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbnailV, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingV = new ProgressBar(context);
        loadingV.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = android.view.Gravity.CENTER;
        addView(loadingV, lp);
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public RichContent.Pic getPic() {
        return pic;
    }

    public void setPic(RichContent.Pic pic) {
        this.pic = pic;
        // Only a null clears the view; a non-null pic is stored without changing the cover or the
        // spinner.
        if (pic == null) {
            thumbnailV.setImageBitmap(null);
            loadingV.setVisibility(GONE);
        }
    }

    /** True when there is no video or its upload has finished. */
    public boolean checkUploadVideoOk() {
        return pic == null || pic.isUpload;
    }

    public void displayVideo(File videoFile) {
        Bitmap bitmap = PhotoUtil.getVideoAtTime(videoFile.getAbsolutePath());
        thumbnailV.setImageBitmap(bitmap);
        final RichContent.Pic pic = new RichContent.Pic();
        pic.isPic = false;
        pic.isUpload = false;
        pic.videoFile = videoFile;
        // If no frame could be grabbed, the item still uploads, just without a thumbnail file.
        if (bitmap != null) {
            String imagePath = ImageUtil.saveBitmapFile(bitmap);
            if (!TextUtils.isEmpty(imagePath)) pic.thumbFile = new File(imagePath);
        }
        // The callback is attached before this.pic is set and the upload starts, so an upload that
        // ends at once still reaches it.
        pic.setMediaUploadCallback(new RichContent.Pic.MediaUploadCallback() {
            @Override
            public void sucess(RichContent.Pic p) {
                hideLoading();
            }

            @Override
            public void failed(RichContent.Pic p) {
                hideLoading();
                Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears only if no newer video has replaced this one in the meantime, so
                        // a late failure of an older upload leaves the newer item alone.
                        if (VideoUploadView.this.pic == pic) setPic(null);
                    }
                });
            }
        });
        this.pic = pic;
        loadingV.setVisibility(VISIBLE);
        FileUploaderUtil.getFileUploader(uploadType, pic).uploadPic(pic);
    }

    /**
     * Posts to the UI thread of the current activity, because the upload callbacks are not assumed
     * to run on it.
     */
    void hideLoading() {
        Ioc.getCurrentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingV.setVisibility(GONE);
            }
        });
    }
}
