/*
 * Runs a single preview buffer between the camera and the Recognizer. The camera fills it and
 * onPreviewFrame offers it for decoding. The buffer goes back to the camera either at once or from
 * the completion listener, which keeps at most one frame in flight. start must run before frames
 * arrive, and stop releases the camera.
 */
package net.wellenix.components.android.camerareader;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Feeds the camera's preview frames to a Recognizer and gives every buffer back to the camera,
 * at once when the Recognizer is busy, or when it completes the frame.
 */
public class CameraSource implements Camera.PreviewCallback {
    private final Recognizer _recognizer;
    private Camera _camera;
    private int _width;
    private int _height;

    public CameraSource(IReader reader) {
        _recognizer = new Recognizer(new Recognizer.ICompleteListener() {
            @Override
            public void onComplete(byte[] buffer) {
                // The camera may already have been released by stop when a late frame completes.
                if (_camera != null) _camera.addCallbackBuffer(buffer);
            }
        });
        _recognizer.addReader(reader);
    }

    public void start(SurfaceHolder holder) throws IOException {
        _camera = Camera.open();
        Camera.Size size = _camera.getParameters().getPreviewSize();
        _width = size.width;
        _height = size.height;
        _camera.setPreviewDisplay(holder);
        _camera.setPreviewCallbackWithBuffer(this);
        // NV21 uses 12 bits per pixel, so a 640x480 preview needs 640*480*12/8 = 460800 bytes.
        _camera.addCallbackBuffer(new byte[_width * _height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8]);
        _recognizer.start();
        _camera.startPreview();
    }

    public void stop() {
        // The recognizer is stopped first, before the camera it returns buffers to is released.
        _recognizer.stop();
        if (_camera != null) {
            _camera.setPreviewCallbackWithBuffer(null);
            _camera.stopPreview();
            _camera.release();
            _camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!_recognizer.decode(data, _width, _height, ImageFormat.NV21, 0)) {
            camera.addCallbackBuffer(data);
        }
    }
}
