/*
 * Runs a Camera2 preview whose frames reach a listener. start makes the background thread and
 * opens the camera, either at once or when the TextureView's surface arrives. openCamera picks the
 * camera id, the preview size and the orientation and creates the ImageReader; onOpened then calls
 * startPreview, whose repeating request feeds both the TextureView and the reader. Each frame's
 * planes are copied and sent to onPreview. Every camera callback runs on the background thread,
 * and state shared with start, stop and release is changed under the instance lock. The running
 * flag lets callbacks that arrive late close what they get once stop has run.
 */
package com.belratro.widget.camera.camera2;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Camera2 预览: opens one camera, shows its preview on a TextureView and passes every frame to
 * the listener. Built with Builder; start/stop follow the activity's resume/pause and release
 * ends it. Failures, including a device without cameras, go to onCameraError.
 */
public class Camera2Helper {
    private final Context context;
    /**
     * May be null or missing on the device; openCamera then opens the first id in the list.
     */
    private final String specificCameraId;
    private final Camera2Listener listener;
    private final TextureView textureView;
    /**
     * Only its shorter side is used, by choosePreviewSize.
     */
    private final Point previewViewSize;
    /**
     * A Surface.ROTATION_* value from 0 to 3; displayOrientation multiplies it by 90.
     */
    private final int rotation;

    /**
     * True from start until stop. The surface, device and frame callbacks test it, or test what
     * stop clears, before they act.
     */
    private boolean running;
    private String cameraId;
    private Size previewSize;
    private int displayOrientation;
    private boolean isMirror;
    /**
     * Made by the first start after construction or release and kept across stop, so a stop/start
     * pair reuses it; release ends it.
     */
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * Set in onOpened and cleared by stop; null means no camera is open, which the surface and
     * session callbacks test.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private ImageReader imageReader;

    private Camera2Helper(Builder builder) {
        context = builder.context;
        specificCameraId = builder.specificCameraId;
        listener = builder.cameraListener;
        textureView = builder.previewView;
        previewViewSize = builder.previewViewSize;
        rotation = builder.rotation;
    }

    /**
     * Opens the camera, at once if the TextureView is ready, else when its surface arrives.
     */
    public synchronized void start() {
        // Further calls to start do nothing until stop clears running.
        if (running) {
            return;
        }
        running = true;
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("Camera2Helper");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            // Replaces any listener already on the view. The callback opens the camera only while
            // started and while no camera is open, because stop or another open may have come
            // first.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    synchronized (Camera2Helper.this) {
                        if (running && cameraDevice == null) {
                            openCamera();
                        }
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    /**
     * Closes the camera; start opens it again.
     */
    public synchronized void stop() {
        // Cleared first, so callbacks already queued on the background thread see the stop.
        running = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
            // Reported only when a device was open, so calling stop on a helper that is already
            // stopped makes no listener call.
            listener.onCameraClosed();
        }
    }

    /**
     * Closes the camera and ends the background thread.
     */
    public synchronized void release() {
        stop();
        if (backgroundThread != null) {
            // quitSafely still delivers the messages already due, then ends the looper.
            backgroundThread.quitSafely();
            backgroundThread = null;
            backgroundHandler = null;
        }
    }

    private void openCamera() {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                // Thrown so that the catch below reports it through onCameraError.
                throw new IllegalStateException("no camera");
            }
            // The asked-for camera if the device has it, else the first one.
            cameraId = Arrays.asList(ids).contains(specificCameraId) ? specificCameraId : ids[0];
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Sizes for YUV_420_888, the reader's format, so the reader and the TextureView buffer
            // share one size.
            previewSize = choosePreviewSize(map.getOutputSizes(ImageFormat.YUV_420_888));
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // A null facing counts as not mirrored. This must be set before the call below,
            // because displayOrientation reads isMirror.
            isMirror = facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT;
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing sensor orientation counts as 0.
            displayOrientation = displayOrientation(sensorOrientation == null ? 0 : sensorOrientation);
            // Two buffers let acquireLatestImage drop an older frame and keep the newest.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader reader) {
                    // Under the lock, so stop cannot close the reader while a frame is read.
                    synchronized (Camera2Helper.this) {
                        // A null imageReader means stop has closed it. acquireLatestImage skips
                        // older queued frames, so only the newest frame is sent.
                        Image image = imageReader == null ? null : reader.acquireLatestImage();
                        if (image == null) {
                            return;
                        }
                        Image.Plane[] planes = image.getPlanes();
                        // Planes 0, 1 and 2 are Y, U and V. They are copied so the image can be
                        // closed right after the call; the Y row stride can be wider than the
                        // frame width.
                        listener.onPreview(bytes(planes[0]), bytes(planes[1]), bytes(planes[2]), previewSize,
                                planes[0].getRowStride(), displayOrientation, planes[1].getPixelStride());
                        // Frees the buffer; with only two buffers, the reader stops delivering
                        // frames once both are held.
                        image.close();
                    }
                }
            }, backgroundHandler);
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (Camera2Helper.this) {
                        // stop came while the camera was opening, so the new device is closed at
                        // once and not stored.
                        if (!running) {
                            camera.close();
                            return;
                        }
                        cameraDevice = camera;
                        startPreview();
                    }
                    // Called outside the lock, so a slow listener does not hold up start, stop or
                    // frame handling on other threads.
                    listener.onCameraOpened(camera, cameraId, previewSize, displayOrientation, isMirror);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    // stop clears running, closes the session and reader, and reports
                    // onCameraClosed if a device was stored.
                    stop();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    stop();
                    // error is one of CameraDevice.StateCallback's ERROR_* codes.
                    listener.onCameraError(new IllegalStateException("camera error " + error));
                }
            }, backgroundHandler);
        } catch (Exception e) {
            // CameraAccessException, SecurityException without the permission, or no camera.
            running = false;
            // running was cleared above, so a later start tries to open the camera again.
            listener.onCameraError(e);
        }
    }

    private void startPreview() {
        try {
            // Runs under the lock from onOpened, so cameraDevice is set and the texture view was
            // available when start or the surface callback opened the camera.
            SurfaceTexture texture = textureView.getSurfaceTexture();
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            Surface surface = new Surface(texture);
            final CaptureRequest.Builder request = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            request.addTarget(surface);
            // Both targets receive each frame: the TextureView shows it and the reader passes it
            // on to onPreview.
            request.addTarget(imageReader.getSurface());
            request.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            // A session must list every surface that a request targets, so both surfaces are given
            // here.
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(CameraCaptureSession session) {
                            synchronized (Camera2Helper.this) {
                                // stop may have run while the session was being configured; the
                                // session is then left unused.
                                if (cameraDevice == null) {
                                    return;
                                }
                                captureSession = session;
                                try {
                                    // No capture callback is passed, because the frames come
                                    // through the reader.
                                    session.setRepeatingRequest(request.build(), null, backgroundHandler);
                                } catch (CameraAccessException e) {
                                    listener.onCameraError(e);
                                }
                            }
                        }

                        @Override
                        public void onConfigureFailed(CameraCaptureSession session) {
                            listener.onCameraError(new IllegalStateException("preview session failed"));
                        }
                    }, backgroundHandler);
        } catch (CameraAccessException e) {
            listener.onCameraError(e);
        }
    }

    /**
     * The size whose shorter side is closest to the preview view's shorter side.
     */
    private Size choosePreviewSize(Size[] sizes) {
        // Example: a 1080x1920 view gives a target of 1080. Among 1280x720 (diff 360) and
        // 1920x1080 (diff 0), 1920x1080 wins. On a tie the earlier size stays, because the test is
        // strict.
        int target = Math.min(previewViewSize.x, previewViewSize.y);
        Size best = sizes[0];
        for (Size size : sizes) {
            int diff = Math.abs(Math.min(size.getWidth(), size.getHeight()) - target);
            if (diff < Math.abs(Math.min(best.getWidth(), best.getHeight()) - target)) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Degrees to turn the frames clockwise for the display's rotation (Surface.ROTATION_*), the
     * front camera's frames being mirrored.
     */
    private int displayOrientation(int sensorOrientation) {
        // Example: ROTATION_90 gives 90 degrees. A back sensor at 90 gives (90-90+360)%360 = 0,
        // and a front sensor at 270 gives (360-(270+90)%360)%360 = 0.
        int degrees = rotation * 90;
        if (isMirror) {
            return (360 - (sensorOrientation + degrees) % 360) % 360;
        }
        return (sensorOrientation - degrees + 360) % 360;
    }

    private static byte[] bytes(Image.Plane plane) {
        ByteBuffer buffer = plane.getBuffer();
        // remaining() counts the bytes from the buffer's position to its limit, which is the whole
        // plane for a fresh image.
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return data;
    }

    public static final class Builder {
        private Context context;
        private String specificCameraId;
        private Camera2Listener cameraListener;
        private TextureView previewView;
        private Point previewViewSize;
        /**
         * Left at 0, which is Surface.ROTATION_0, when rotation is never called.
         */
        private int rotation;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The camera to open, e.g. "1"; a device without it opens its first camera.
         */
        public Builder specificCameraId(String cameraId) {
            this.specificCameraId = cameraId;
            return this;
        }

        public Builder cameraListener(Camera2Listener listener) {
            this.cameraListener = listener;
            return this;
        }

        public Builder previewOn(TextureView view) {
            this.previewView = view;
            return this;
        }

        /**
         * The preview view's size in px, used to pick the preview size.
         */
        public Builder previewViewSize(Point size) {
            this.previewViewSize = size;
            return this;
        }

        /**
         * The display rotation, Surface.ROTATION_0 to ROTATION_270.
         */
        public Builder rotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        /**
         * Nothing is checked here. The context, listener, view and view size must all be set
         * before build, because start and openCamera use them directly.
         */
        public Camera2Helper build() {
            return new Camera2Helper(this);
        }
    }
}
