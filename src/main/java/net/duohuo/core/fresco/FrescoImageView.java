package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.File;

/**
 * The app's Fresco image view: loads a url with a placeholder, optionally decoded at the size set
 * by setWidthAndHeight, rounded or circular, with a postprocessor and a controller listener.
 */
public class FrescoImageView extends SimpleDraweeView {

	private String url;

	/**
	 * Stays 0 until set. Without a positive width and height, resize is ignored.
	 */
	private int width;

	private int height;

	private ControllerListener controllerListener;

	private Postprocessor postprocessor;

	public FrescoImageView(Context context) {
		super(context);
	}

	public FrescoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FrescoImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public String getUrl() {
		return url;
	}

	/**
	 * The size images are decoded at when a load asks for resizing.
	 */
	public void setWidthAndHeight(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setControllerListener(ControllerListener controllerListener) {
		this.controllerListener = controllerListener;
	}

	public void setPostProcessor(Postprocessor postprocessor) {
		this.postprocessor = postprocessor;
	}

	public void loadView(String url, int defaultRes) {
		loadView(url, defaultRes, false);
	}

	/**
	 * Shows defaultRes until the image at url arrives (only defaultRes for an empty url); resize
	 * decodes it at the size given to setWidthAndHeight.
	 */
	public void loadView(String url, int defaultRes, boolean resize) {
		// Kept for getUrl even when empty.
		this.url = url;
		// Set before the empty check, so an empty url still shows the placeholder.
		getHierarchy().setPlaceholderImage(defaultRes);
		if (TextUtils.isEmpty(url)) {
			// Drops the previous request so a reused view does not keep showing the old image.
			setController(null);
			return;
		}
		ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
		if (resize && width > 0 && height > 0) {
			request.setResizeOptions(new ResizeOptions(width, height));
		}
		if (postprocessor != null) {
			request.setPostprocessor(postprocessor);
		}
		// setOldController reuses the current controller instance where possible. A null listener
		// is allowed.
		setController(Fresco.newDraweeControllerBuilder().setOldController(getController())
				.setImageRequest(request.build()).setControllerListener(controllerListener)
				.setAutoPlayAnimations(true).build());
	}

	/**
	 * Shows the thumbnail at lowUrl while the image at url loads.
	 */
	public void loadView(String lowUrl, String url, int defaultRes) {
		// Sets the placeholder and handles an empty url. The controller below then replaces the
		// one built here.
		loadView(url, defaultRes);
		if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(lowUrl)) {
			// The full request built here has the postprocessor but no resize options.
			setController(Fresco.newDraweeControllerBuilder().setOldController(getController())
					.setLowResImageRequest(ImageRequest.fromUri(lowUrl)).setImageRequest(getImageRequest(url))
					.setControllerListener(controllerListener).setAutoPlayAnimations(true).build());
		}
	}

	private ImageRequest getImageRequest(String url) {
		ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
		if (postprocessor != null) {
			request.setPostprocessor(postprocessor);
		}
		return request.build();
	}

	/**
	 * Loads url decoded at width by height.
	 */
	public void loadThumbnailView(String url, int width, int height, int defaultRes) {
		// The size stays on the view, so later loads that ask for resizing use it too.
		setWidthAndHeight(width, height);
		loadView(url, defaultRes, true);
	}

	public void loadCircleView(String url, int defaultRes, boolean resize) {
		// Rounding stays on the hierarchy for every later load on this view.
		asCircle();
		loadView(url, defaultRes, resize);
	}

	public void loadLocalImage(String path, int defaultRes) {
		// Resizing takes effect only if a positive size was given to setWidthAndHeight.
		loadView(Uri.fromFile(new File(path)).toString(), defaultRes, true);
	}

	/**
	 * Shown as a circle.
	 */
	public void asCircle() {
		getHierarchy().setRoundingParams(RoundingParams.asCircle());
	}

	/**
	 * Corners rounded by radius px.
	 */
	public void asCircle(int radius) {
		// Rounds the corners; despite the name, it does not make a circle.
		getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
	}

	public void setCornerRadius(int radius) {
		asCircle(radius);
	}

	/**
	 * A circle drawn over a background of the given colour.
	 */
	public void setCircle(int overlayColor) {
		// The colour fills the corners outside the circle, so it should match what lies behind the
		// view.
		getHierarchy().setRoundingParams(RoundingParams.asCircle().setOverlayColor(overlayColor));
	}

	public void setRoundingParmas(RoundingParams params) {
		getHierarchy().setRoundingParams(params);
	}
}
