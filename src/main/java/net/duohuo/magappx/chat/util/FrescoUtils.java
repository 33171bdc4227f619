/*
 * Loads images into Fresco drawee views from app resources, local files or URLs. The two
 * controller-based loaders attach a listener that runs once the final image arrives. It sets the
 * view width to the requested value and the height from the image's aspect ratio, capped at 200dp,
 * then starts any animation. setControllerListener decodes at a fixed 40dp square, while
 * loadNetImage sizes the decode from the width and a ratio.
 */
package net.duohuo.magappx.chat.util;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import net.duohuo.core.ioc.Ioc;

public class FrescoUtils {
    /**
     * 使用Fresco加载系统资源图片
     *
     * @param context
     * @param view
     * @param picId   图片ID
     */
    public static void loadResPic(Context context, SimpleDraweeView view, int picId) {
        Uri uri = Uri.parse("res://" + context.getPackageName() + "/" + picId);
        view.setImageURI(uri);
    }

    /**
     * 使用Fresco加载file文件中的图片
     *
     * @param context
     * @param view
     * @param path    图片地址
     */
    public static void loadFilePic(Context context, SimpleDraweeView view, String path) {
        Uri uri = Uri.parse("file://" + path);
        view.setImageURI(uri);
    }

    public static void setControllerListener(final SimpleDraweeView simpleDraweeView, String url, final int imageWidth) {
        // The same layout params object is captured and changed in the callback, so the view must
        // already have layout params when this is called.
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // Without image info there are no dimensions, so the view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = imageWidth;
                // The height scales with the width, e.g. a 400x300 image at imageWidth 600 gives
                // 600*300/400 = 450 px before the cap.
                int imageHeight = (int) ((float) (imageWidth * height) / width);
                // The application context supplies the display density, so the cap does not depend
                // on the view's context.
                int maxHeight = DimenUtils.dip2px(Ioc.getApplicationContext(), 200);
                if (imageHeight > maxHeight) {
                    imageHeight = maxHeight;
                }
                layoutParams.height = imageHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
                // The controller is built without auto-play, so animated images play only if
                // started here.
                if (anim != null) {
                    anim.start();
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        //设置小图
        ImageRequest request2 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(DimenUtils.dip2px(simpleDraweeView.getContext(), 40), DimenUtils.dip2px(simpleDraweeView.getContext(), 40)))
                .build();

        // Setting this controller on the view starts the load and links the resized request to the
        // sizing listener.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request2)
                .setControllerListener(controllerListener)
                .build();
        simpleDraweeView.setController(controller);

    }

    public static void loadNetImage(final SimpleDraweeView simpleDraweeView, String path, final int imageWidth, float ratio) {
        final ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                // The sizing follows the same rules as in setControllerListener: the width is
                // fixed and the height follows the aspect ratio, capped at 200dp.
                if (imageInfo == null) {
                    return;
                }
                int height = imageInfo.getHeight();
                int width = imageInfo.getWidth();
                layoutParams.width = imageWidth;
                int imageHeight = (int) ((float) (imageWidth * height) / width);
                int maxHeight = DimenUtils.dip2px(Ioc.getApplicationContext(), 200);
                if (imageHeight > maxHeight) {
                    imageHeight = maxHeight;
                }
                layoutParams.height = imageHeight;
                simpleDraweeView.setLayoutParams(layoutParams);
                if (anim != null) {
                    anim.start();
                }
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        String jpath = "";
        if (!path.startsWith("http")) {
            jpath = "file://" + path;
        } else {
            jpath = path;
        }
        // The decode is resized to imageWidth by imageWidth*ratio, e.g. 300 and 0.75 give 300x225.
        // Exceptions while building are swallowed, so the view keeps whatever it showed before.
        try {
            ImageRequest request2 = ImageRequestBuilder.newBuilderWithSource(Uri.parse(jpath))
                    .setResizeOptions(new ResizeOptions(imageWidth, (int) ((float) imageWidth * ratio)))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request2)
                    .setControllerListener(controllerListener)
                    .build();
            simpleDraweeView.setController(controller);
        } catch (Exception e) {

        }


    }
}
