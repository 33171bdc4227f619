/*
 * Takes a still picture with an open Camera and returns a rotated Bitmap through onBitmapResult.
 * Only the JPEG callback does work: it decodes the data at half size with getImage and rotates it
 * with rotateBitmap. The rotation comes from the orientation that GetOrientationHandler saved in
 * SharedPreferencesUtil. The result goes to the callback, and then the preview is stopped.
 */
package net.duohuo.magappx.video.videorecord.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;

import net.duohuo.magappx.video.videorecord.util.SharedPreferencesUtil;

public class PhotographControl {

    public interface onBitmapResult {
        void onBitmap(Bitmap bitmap);
    }

    private onBitmapResult onBitmapResult;
    private SharedPreferencesUtil sp = new SharedPreferencesUtil();

    /**
     * When mCamera is null nothing happens, so the callback is never called.
     */
    public void capture(final Camera mCamera, final boolean isFront, onBitmapResult onBitmapResult) {
        this.onBitmapResult = onBitmapResult;
        if (mCamera != null) {
            mCamera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {

                }
            }, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                }
            }, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    Bitmap bitmap = getImage(data);
                    // The back camera turns by the saved angle plus 90, and the front camera by
                    // 360 minus that sum. A saved 0 gives 90 for the back and 270 for the front; a
                    // saved 270 gives 360, a full turn, for the back and 0 for the front.
                    if (!isFront) {
                        bitmap = rotateBitmap(bitmap, sp.getOrientation() + 90);
                    } else {
                        bitmap = rotateBitmap(bitmap, 360 - (sp.getOrientation() + 90));
                    }
                    onBitmapResult.onBitmap(bitmap);
                    mCamera.stopPreview();
                }
            });
        }
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        matrix.preRotate(orientation);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap getImage(byte[] b) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 2 halves each side, so a 4000x3000 JPEG decodes to 2000x1500, a quarter
        // of the pixels.
        options.inSampleSize = 2;
        try {
            bitmap = BitmapFactory.decodeByteArray(b, 0, b.length, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
