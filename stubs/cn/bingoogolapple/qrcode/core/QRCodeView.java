/*
 * Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zbar, package cn.bingoogolapple.qrcode),
 * not served by any registry: the scanner view, with only the members this project calls. It
 * shows the back camera's preview (android.hardware.Camera) under a framed scan box; while
 * spotting, each preview frame goes to processData on a worker thread, and the first text found
 * goes to Delegate.onScanQRCodeSuccess (spotting then stops). The frames' brightness drives
 * onCameraAmbientBrightnessChanged; a camera that cannot be opened calls
 * onScanQRCodeOpenCameraError. Needs the CAMERA permission.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public abstract class QRCodeView extends RelativeLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private static final String TAG = "QRCodeView";
    private static final int DARK_LUMINANCE = 60;

    private final SurfaceView mPreview;
    private final ScanBoxView mScanBox;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mDecoder = Executors.newSingleThreadExecutor();
    private Camera mCamera;
    private boolean mSurfaceReady;
    private boolean mSpotAble;
    private boolean mDecoding;
    private Boolean mIsDark;
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPreview = new SurfaceView(context);
        mPreview.getHolder().addCallback(this);
        addView(mPreview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The scan box gets none of the view's attributes, so the XML attributes that style the
        // library's scan box (its qrcv_ size, colour and corner settings) have no effect here; the
        // box is always a thin white square, two thirds of the shorter side wide, over a light
        // dim.
        mScanBox = new ScanBoxView(context);
        mScanBox.setVisibility(GONE);
        addView(mScanBox, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Decodes one preview frame (NV21, width x height).
     *
     * @return the code's text, or null when none is found
     */
    protected abstract String processData(byte[] data, int width, int height);

    /** Opens the back camera and shows its preview. */
    public void startCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            mCamera = Camera.open();
            if (mCamera == null) {
                throw new RuntimeException("no back camera");
            }
            // Only the focus mode is set. The preview size is left at the camera's default,
            // whereas the library picks a preview size to suit the screen, so frames handed to
            // processData come at whatever size the camera starts with.
            Camera.Parameters parameters = mCamera.getParameters();
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            mCamera.setDisplayOrientation(90);
            if (mSurfaceReady) {
                startPreview();
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot open the camera", e);
            mCamera = null;
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    /** Stops spotting and the preview, and frees the camera. */
    public void stopCamera() {
        stopSpot();
        if (mCamera != null) {
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
            } catch (Exception ignored) {
                // already stopped
            }
            mCamera.release();
            mCamera = null;
        }
    }

    /** Starts the camera (if needed) and looks for codes in the preview. */
    public void startSpot() {
        mSpotAble = true;
        startCamera();
        requestFrame();
    }

    public void stopSpot() {
        mSpotAble = false;
        if (mCamera != null) {
            try {
                mCamera.setOneShotPreviewCallback(null);
            } catch (Exception ignored) {
                // camera gone
            }
        }
    }

    public void startSpotAndShowRect() {
        startSpot();
        mScanBox.setVisibility(VISIBLE);
    }

    public void stopSpotAndHiddenRect() {
        stopSpot();
        mScanBox.setVisibility(GONE);
    }

    public void openFlashlight() {
        setTorch(true);
    }

    public void closeFlashlight() {
        setTorch(false);
    }

    /** Frees the camera and the decoding thread; the view is not used again. */
    public void onDestroy() {
        stopCamera();
        mDecoder.shutdownNow();
        mDelegate = null;
    }

    private void setTorch(boolean on) {
        if (mCamera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Log.w(TAG, "no flashlight", e);
        }
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mPreview.getHolder());
            mCamera.startPreview();
            requestFrame();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot start the preview", e);
        }
    }

    private void requestFrame() {
        if (mSpotAble && mCamera != null && mSurfaceReady && !mDecoding) {
            try {
                mCamera.setOneShotPreviewCallback(this);
            } catch (RuntimeException e) {
                Log.w(TAG, "preview callback failed", e);
            }
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!mSpotAble || data == null || mDecoder.isShutdown()) {
            return;
        }
        final Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        mDecoding = true;
        mDecoder.execute(() -> {
            boolean dark = averageLuminance(data, size.width, size.height) < DARK_LUMINANCE;
            String result = processData(data, size.width, size.height);
            mMainHandler.post(() -> {
                mDecoding = false;
                if (mIsDark == null || mIsDark != dark) {
                    mIsDark = dark;
                    if (mDelegate != null) {
                        mDelegate.onCameraAmbientBrightnessChanged(dark);
                    }
                }
                if (result != null && !result.isEmpty() && mSpotAble) {
                    mSpotAble = false;
                    if (mDelegate != null) {
                        mDelegate.onScanQRCodeSuccess(result);
                    }
                } else {
                    requestFrame();
                }
            });
        });
    }

    private static int averageLuminance(byte[] data, int width, int height) {
        long sum = 0;
        int count = 0;
        int pixels = Math.min(width * height, data.length);
        for (int i = 0; i < pixels; i += 16) {
            sum += data[i] & 0xff;
            count++;
        }
        return count == 0 ? 0 : (int) (sum / count);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
                // already stopped
            }
        }
    }

    /** The square frame in the middle of the preview, with the outside dimmed. */
    private static final class ScanBoxView extends View {
        private final Paint mask = new Paint();
        private final Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScanBoxView(Context context) {
            super(context);
            mask.setColor(0x33000000);
            frame.setColor(0xFFFFFFFF);
            frame.setStyle(Paint.Style.STROKE);
            frame.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            Rect box = new Rect(left, top, left + side, top + side);
            canvas.drawRect(0, 0, getWidth(), box.top, mask);
            canvas.drawRect(0, box.bottom, getWidth(), getHeight(), mask);
            canvas.drawRect(0, box.top, box.left, box.bottom, mask);
            canvas.drawRect(box.right, box.top, getWidth(), box.bottom, mask);
            canvas.drawRect(box, frame);
        }
    }
}
