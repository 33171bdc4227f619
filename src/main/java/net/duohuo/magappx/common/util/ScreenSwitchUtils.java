/*
 * Decides from accelerometer readings whether the screen should be portrait or landscape, and
 * reports changes through OnOrientationListener. The one shared instance that init creates owns
 * two listeners on the same accelerometer: the automatic one turns each reading into an angle and
 * posts it to mHandler, which flips isPortrait when the angle enters a new range. toggleScreen
 * swaps the automatic listener for the second one and flips isPortrait, and the second listener
 * restores the automatic one once the device is physically turned to match. start must run before
 * readings arrive, and stop unregisters both listeners.
 */
package net.duohuo.magappx.common.util;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

/**
 *  屏幕旋转工具类
 */
public class ScreenSwitchUtils {
    private Activity mActivity;
    private SensorManager sensorManager;
    private Sensor sensor;
    private OrientationSensorListener listener;
    /**
     * Starts true; mHandler and toggleScreen change it, and the second listener reads it to decide
     * when to hand control back.
     */
    private boolean isPortrait = true;
    //手动切换屏幕后使用的感应
    private SensorManager toggleSensorManager;
    private Sensor toggleSensor;
    private OrientationSensorListener1 toggleListener;

    // 单例模式
    private volatile static ScreenSwitchUtils mInstance;

    private ScreenSwitchUtils(Context context) {
        //注册重力感应器,监听屏幕旋转
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // mHandler is already set here because field initializers run before the constructor body,
        // even though it is declared further down.
        listener = new OrientationSensorListener(mHandler);
        //手动切换屏幕后使用的感应器
        toggleSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        toggleSensor = toggleSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        toggleListener = new OrientationSensorListener1();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * the argument.
     */
    public static ScreenSwitchUtils init(Context context) {
        if (mInstance == null) {
            synchronized (ScreenSwitchUtils.class) {
                if (mInstance == null) {
                    mInstance = new ScreenSwitchUtils(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Registers only the automatic listener, at UI delay.
     */
    public void start(Activity act) {
        mActivity = act;
        //注册重力感应监听器
        sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void stop() {
        // 解绑重力感应, 退出时记得调用
        sensorManager.unregisterListener(listener);
        // 解绑系统感应,退出时记得调用
        toggleSensorManager.unregisterListener(toggleListener);
    }

    /**
     * Until the second listener sees a matching angle, sensor rotations are not tracked, so the
     * manual switch is not undone at once by the current tilt.
     */
    public void toggleScreen() {
        //切换后关闭重力感应,打开系统感应
        sensorManager.unregisterListener(listener);
        toggleSensorManager.registerListener(toggleListener, toggleSensor, SensorManager.SENSOR_DELAY_UI);
        if (isPortrait) {
            isPortrait = false;
        } else {
            isPortrait = true;
        }
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * instance.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != 888) {
                return;
            }
            // Ranges: 46 to 134 sets landscape with needRequest false; 136 to 224 sets portrait;
            // 226 to 314 sets landscape; 316 to 359 and 1 to 44 set portrait, each with
            // needRequest true. The exact boundaries, 0 and the -1 unknown value change nothing,
            // and a callback fires only when isPortrait actually changes.
            int orientation = msg.arg1;
                /**
                 * 角度在45度到135度之间视为横屏
                 */
                if (orientation > 45 && orientation < 135) {
                    if (isPortrait) {
                        isPortrait = false;
                        if (onOrientationListener != null) {
                            onOrientationListener.orientationListenerz(isPortrait, false);
                        }
                    }
                } else if (orientation > 135 && orientation < 225) {
                    if (!isPortrait) {
                        isPortrait = true;
                        if (onOrientationListener != null) {
                            onOrientationListener.orientationListenerz(isPortrait, true);
                        }
                    }
                } else if (orientation > 225 && orientation < 315) {
                    if (isPortrait) {
                        isPortrait = false;
                        if (onOrientationListener != null) {
                            onOrientationListener.orientationListenerz(isPortrait, true);
                        }
                    }
                } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                    if (!isPortrait) {
                        isPortrait = true;
                        if (onOrientationListener != null) {
                            onOrientationListener.orientationListenerz(isPortrait, true);
                        }
                    }
                }
            }
    };

    /**
     * Public and also settable through the method below; null turns callbacks off.
     */
    public OnOrientationListener onOrientationListener;

    /**
     * 选中控件屏幕旋转时监听
     */
    public interface OnOrientationListener {
        /**
         *
         * @param isPortrait 是否是竖屏
         */
        void orientationListenerz(boolean isPortrait, boolean needRequest);
    }

    public void OnOrientationListener(OnOrientationListener onOrientationListener) {
        this.onOrientationListener = onOrientationListener;

    }


    /*
     *自定义重力感应类
     */
    public class OrientationSensorListener implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;
        private Handler rotateHandler;

        public OrientationSensorListener(Handler handler) {
            rotateHandler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            // Example: upright with values[1] = 9.8 and the rest 0 gives Y = -9.8, atan2(9.8, 0) =
            // 90 degrees and orientation 0; lying on its side with values[0] = -9.8 gives angle 0
            // and orientation 90. Readings that fail the flatness test below are sent as
            // ORIENTATION_UNKNOWN (-1), which matches no range in mHandler.
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                // 180 divided by pi, converting radians to degrees.
                float oneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }
            if (rotateHandler != null) {
                // 888 is the only message code mHandler acts on; arg1 carries the angle.
                rotateHandler.obtainMessage(888, orientation, 0).sendToTarget();
            }
        }

        public static final int ORIENTATION_UNKNOWN = -1;
    }


    /*
     *手动切换屏幕后使用的感应类
     */
    public class OrientationSensorListener1 implements SensorEventListener {

        private static final int _DATA_X = 0;
        private static final int _DATA_Y = 1;
        private static final int _DATA_Z = 2;


        @Override
        public void onAccuracyChanged(Sensor arg0, int arg1) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Computes the angle the same way as the automatic listener; only 226 to 314
            // (landscape) and 316 to 359 or 1 to 44 (portrait) can hand control back, and only
            // when they agree with the manually chosen isPortrait.
            float[] values = event.values;
            int orientation = ORIENTATION_UNKNOWN;
            float X = -values[_DATA_X];
            float Y = -values[_DATA_Y];
            float Z = -values[_DATA_Z];
            float magnitude = X * X + Y * Y;
            // Don't trust the angle if the magnitude is small compared to the z value
            if (magnitude * 4 >= Z * Z) {
                float oneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-Y, X) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            //手机转到与当前屏幕方向一致时,恢复重力感应
            if (orientation > 225 && orientation < 315) {
                if (!isPortrait) {
                    // Because isPortrait already matches this angle when the automatic listener is
                    // re-registered, mHandler fires no callback for it.
                    sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    toggleSensorManager.unregisterListener(toggleListener);
                }
            } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                if (isPortrait) {
                    sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI);
                    toggleSensorManager.unregisterListener(toggleListener);

                }
            }
        }

        public static final int ORIENTATION_UNKNOWN = -1;
    }

}
