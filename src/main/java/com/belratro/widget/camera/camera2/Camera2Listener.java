package com.belratro.widget.camera.camera2;

import android.hardware.camera2.CameraDevice;
import android.util.Size;

import java.io.File;

/**
 * Camera2Helper 的回调. All calls come on the helper's background thread.
 */
public interface Camera2Listener {

    /**
     * The camera is open and previewing at previewSize. displayOrientation is the clockwise
     * rotation in degrees that shows the frames upright; isMirror is true for a front camera.
     */
    void onCameraOpened(CameraDevice cameraDevice, String cameraId, Size previewSize, int displayOrientation, boolean isMirror);

    /**
     * One preview frame in YUV_420_888: the Y, U and V planes as copied bytes, the Y row stride,
     * the display orientation and the U/V pixel stride (1 planar, 2 interleaved).
     */
    void onPreview(byte[] y, byte[] u, byte[] v, Size previewSize, int stride, int rotation, int uvPixelStride);

    void onCameraClosed();

    /**
     * The camera could not be opened or failed, e.g. no camera, no permission or a device error.
     */
    void onCameraError(Exception e);

    /**
     * A picture was saved to file.
     */
    void takePicure(File file);
}
