package net.duohuo.magappx.common.util;

import com.facebook.drawee.generic.RoundingParams;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.MajiaApplication;

/**
 * Rounds the corners of list pictures: plain pictures by 4dp, pictures of assembled rows by the
 * app's assembly radius.
 */
public class PicSetUitl {

    public static void picWithRadius(FrescoImageView imageView) {
        // 4dp is converted to pixels. For example, density 3 gives 12px.
        setRadius(imageView, IUtil.dip2px(Ioc.getApplicationContext(), 4));
    }

    public static void assemblyPicWithRadius(FrescoImageView imageView) {
        // Passed straight to Fresco, so assemblyRadius is taken as pixels.
        setRadius(imageView, MajiaApplication.assemblyRadius);
    }

    private static void setRadius(FrescoImageView imageView, int radius) {
        // Views that have no hierarchy yet are skipped.
        if (imageView == null || imageView.getHierarchy() == null) {
            return;
        }
        imageView.getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }
}
