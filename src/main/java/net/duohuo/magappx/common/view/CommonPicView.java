/*
 * Shows one picture with Fresco inside a tappable photo view and forwards taps to a click
 * listener. Only the Context constructor inflates the layout and finds the image view, loading
 * circle and progress bar; the AttributeSet constructor leaves these fields unset. loadView hands
 * a Pic to setPicLayout, which builds a controller for its URL. When the final image arrives, the
 * progress bar is hidden and the photo view is given the image's real size.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.videopic.VideoAndPicView;
import net.duohuo.magappx.common.dataview.model.Pic;

import uk.co.senab.photoview.lately.OnPhotoTapListener;

public class CommonPicView  extends FrameLayout implements OnPhotoTapListener {
    private PhotoDraweeView frescoImageView;
    private LoadingCircleView loadingCircleView;
    private ProgressBar progressBar;
    private Context context;
    private int itemWidth;
    private VideoAndPicView.PicClickListener picClickListener;

    public CommonPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Display width is stored and the child views are looked up once here; the image calls below
     * depend on these references.
     */
    public CommonPicView(Context context) {
        super(context);
        this.context = context;
        itemWidth = IUtil.getDisplayWidth();
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_pic_layout, null);
        frescoImageView = (PhotoDraweeView)rootView.findViewById(R.id.frescoView);
        frescoImageView.setOnPhotoTapListener(this);
        loadingCircleView = (LoadingCircleView) rootView.findViewById(R.id.loading);
        progressBar = (ProgressBar)rootView.findViewById(R.id.progressBar);
        addView(rootView);
    }


    /**
     * A null pic is ignored and leaves the current image in place.
     */
    public void loadView(Pic pic) {

        if (pic == null) {
            return;
        }
        pic.getUrl();

        setPicLayout(pic);
    }

    /**
     * 设置图片显示
     */
    private void setPicLayout(Pic pic) {
        // Reusing the old controller lets Fresco recycle the previous request when the view is
        // reloaded; animated images start playing by themselves.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setUri(Uri.parse(pic.getUrl()));
        controllerBuilder.setAutoPlayAnimations(true);
        controllerBuilder.setOldController(frescoImageView.getController());
        controllerBuilder.setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // With no image info the progress bar stays visible and the size is not updated.
                if (imageInfo == null) {
                    return;
                }
                progressBar.setVisibility(GONE);
                // Passes the decoded width and height so the photo view can lay out the image at
                // its real proportions.
                frescoImageView.update(imageInfo.getWidth(), imageInfo.getHeight());
            }

            // Failures and intermediate images take no action, so the progress bar stays shown.
            @Override
            public void onFailure(String id, Throwable throwable) {

            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

        });
        frescoImageView.setController(controllerBuilder.build());
    }

    public void setPicClickListener(VideoAndPicView.PicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    public interface PicClickListener {
        void picClick();
    }

    /**
     * Tap coordinates are ignored; any tap on the photo fires picClick when a listener is set.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (picClickListener != null) {
            picClickListener.picClick();
        }
    }
}
