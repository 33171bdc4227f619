/*
 * Loads an image URL into a SimpleDraweeView and resizes the view to the picture's proportions. A
 * controller listener sets the aspect ratio to width divided by height for both the intermediate
 * and the final image, so the view takes its shape before full quality arrives; an 800 by 400
 * image gives 2.0.
 */
package net.duohuo.magappx.common.util;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoResizeUtil {
    public static void loadPic(final SimpleDraweeView draweeView, String url){
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                        draweeView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        draweeView.setAspectRatio((float) imageInfo.getWidth() / imageInfo.getHeight());
                    }
                })
                .build();
        draweeView.setController(controller);
    }
}
