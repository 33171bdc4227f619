/*
 * A RelativeLayout cell whose uploadSuccess hides its child view with id loading; the cell's
 * layout must include that view, or findViewById returns null.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import net.duohuo.magapp.R;

public class PicUploadLineCell extends RelativeLayout {


    public PicUploadLineCell(Context context) {
        super(context);
    }

    public PicUploadLineCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void uploadSuccess(){
        findViewById(R.id.loading).setVisibility(GONE);
    }
}
