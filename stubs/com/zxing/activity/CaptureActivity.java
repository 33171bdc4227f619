// Stand-in for the bundled zxing sample's CaptureActivity: a plain scan screen (built in code)
// showing the back camera; preview frames are read for a QR code with zxing core. With the
// "deal" extra "false" the text goes back to the caller as the "result" extra; otherwise it is
// opened as a link (ACTION_VIEW), or shown when nothing opens it.
package com.zxing.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zxing.camera.CameraManager;

@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView hintView;
    private boolean scanning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        SurfaceView preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        hintView = new TextView(this);
        hintView.setTextColor(Color.WHITE);
        hintView.setText("将二维码放入框内，即可自动扫描");
        root.addView(hintView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        setContentView(root);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            CameraManager.get().startPreview();
            scanning = true;
            CameraManager.get().requestPreviewFrame(this);
        } catch (Exception e) {
            hintView.setText("无法打开相机");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        scanning = false;
        CameraManager.get().closeDriver();
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!scanning || data == null) {
            return;
        }
        final Camera.Size size = camera.getParameters().getPreviewSize();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text;
                try {
                    // The whole preview frame is decoded here, where the sample decodes only the
                    // part of the frame under its viewfinder box.
                    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
                    text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
                } catch (Exception e) {
                    text = null;
                }
                final String result = text;
                // After a frame with no code this waits 300 ms before asking for the next one,
                // where the sample asks for the next frame at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!scanning) {
                            return;
                        }
                        if (result != null) {
                            handleResult(result);
                        } else {
                            CameraManager.get().requestPreviewFrame(CaptureActivity.this);
                        }
                    }
                }, result != null ? 0 : 300);
            }
        }, "CaptureDecode").start();
    }

    private void handleResult(String text) {
        scanning = false;
        if ("false".equals(getIntent().getStringExtra("deal"))) {
            setResult(RESULT_OK, new Intent().putExtra("result", text));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, text, Toast.LENGTH_LONG).show();
            }
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanning = false;
        CameraManager.get().closeDriver();
    }
}
