/*
 * A SurfaceView that, once its surface exists, sends the given camera's preview to it, registers
 * the per-frame callback, starts the preview and asks for one autofocus. The caller owns the
 * camera: this view neither opens nor releases it, and it does nothing when the surface changes or
 * is destroyed.
 */
package com.quarodor.Extra;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PreviewCallback;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview. Once its surface is ready, every preview frame goes to the given
 * PreviewCallback and autofocus reports to the given AutoFocusCallback.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera mCamera;
    private PreviewCallback previewCallback;
    private AutoFocusCallback autoFocusCallback;

    public CameraPreview(Context context, Camera camera, PreviewCallback previewCb,
            AutoFocusCallback autoFocusCb) {
        super(context);
        mCamera = camera;
        previewCallback = previewCb;
        autoFocusCallback = autoFocusCb;
        // Registering here makes surfaceCreated run once the surface is ready, since the camera
        // has nowhere to draw before then.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            // A failed display hookup is only logged, and the steps below still run.
            Log.e("CameraPreview", "Cannot show the preview", e);
        }
        mCamera.setPreviewCallback(previewCallback);
        mCamera.startPreview();
        // Asks for a single autofocus each time the surface is created.
        mCamera.autoFocus(autoFocusCallback);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
