package net.duohuo.magappx.common.comp.picpick;

import android.content.Context;
import android.util.AttributeSet;

import net.duohuo.magappx.common.view.PicUploadLine;

/**
 * The picture picker and uploader of the post and comment editors: the PicUploadLine tiles.
 */
public class PicUploadLayout extends PicUploadLine {

    /**
     * Only the layout-inflation constructor exists, so this view is created from XML.
     */
    public PicUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** True when every picked picture has finished uploading. */
    public boolean isUploadOk() {
        return isUploaded();
    }
}
