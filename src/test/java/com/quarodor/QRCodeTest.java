/*
 * Drives the QR scan screen through Robolectric's camera shadow. The tests ready the preview
 * surface by hand, feed made-up greyscale frames with drawn QR codes to the preview callback, and
 * read back the visitor row shown in the list. A successful read releases the camera, and the scan
 * button brings up a previewing camera again for the next read. Frames with no code, or with text
 * that is not a visitor card, leave the preview running. A camera that fails to open closes the
 * screen with a toast, and the list button releases the camera before cancel closes the screen.
 */
package com.quarodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quarodor.Extra.CameraPreview;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

public class QRCodeTest extends AppTest {

    /** A 640x480 greyscale frame, the camera shadow's preview size, with text's QR code drawn in it. */
    private static byte[] frame(String text) throws Exception {
        // One byte per pixel, holding only the luminance plane, filled white (255) so that only
        // the drawn code is dark.
        byte[] frame = new byte[640 * 480];
        Arrays.fill(frame, (byte) 255);
        // A null text leaves a plain white frame, which stands for a frame with no code in it.
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    // The offsets centre the 300x300 code: (480 - 300) / 2 = 90 rows down and (640
                    // - 300) / 2 = 170 columns across. Dark modules become 0 and light ones 255.
                    frame[(y + 90) * 640 + x + 170] = code.get(x, y) ? 0 : (byte) 255;
                }
            }
        }
        return frame;
    }

    /** Makes the preview's surface ready, as the system does, and returns the screen's camera. */
    private static Camera surfaceReady(QRCodeActivity qr) throws Exception {
        FrameLayout frame = qr.findViewById(R.id.cameraPreview);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof CameraPreview) {
                CameraPreview preview = (CameraPreview) frame.getChildAt(i);
                // Robolectric creates no real surface, so surfaceCreated is called on every
                // registered callback by hand, with the preview's own holder.
                for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
                    callback.surfaceCreated(preview.getHolder());
                }
            }
        }
        // mCamera is private, so reflection reads it; renaming the field makes this throw
        // NoSuchFieldException.
        Field field = QRCodeActivity.class.getDeclaredField("mCamera");
        field.setAccessible(true);
        return (Camera) field.get(qr);
    }

    private static String row(QRCodeActivity qr) {
        // Builds the first row's view from the adapter. The five fields are then joined with '/',
        // giving, for example, "Name : …/Contact : …/Email : …/Company : …/V/".
        View row = qr.lv.getAdapter().getView(0, null, qr.lv);
        StringBuilder text = new StringBuilder();
        for (int id : new int[] { R.id.txtName, R.id.txtNumber, R.id.txtEmail, R.id.txtComapny, R.id.txtE }) {
            text.append(((TextView) row.findViewById(id)).getText()).append('/');
        }
        return text.toString();
    }

    @Test
    public void eachScanShowsThePersonItRead() throws Exception {
        QRCodeActivity qr = open(10);
        Camera camera = surfaceReady(qr);
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());
        // A visitor card holds five '|'-separated fields: an id, name, phone, email and company.
        shadowOf(camera).invokePreviewCallback(frame("10001|Asha Patel|9800000001|asha@kutch.example|Kutch Salt Works"));
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.VISIBLE, qr.lv.getVisibility());
        assertEquals(1, qr.lv.getAdapter().getCount());
        assertEquals("Name : Asha Patel/Contact : 9800000001/Email : asha@kutch.example/"
                + "Company : Kutch Salt Works/V/", row(qr));

        // A new camera is obtained after the scan button, so the surface must be readied again and
        // the new camera read back.
        qr.btnScanCode.performClick();
        Camera again = surfaceReady(qr);
        assertTrue(shadowOf(again).isPreviewing());
        // A comma inside a field stays in that field.
        shadowOf(again).invokePreviewCallback(frame("42|Roth, Ben|4900000002|ben@rhein.example|Rhein Textil"));
        // The count is still 1, so the list shows only the latest scan rather than adding to the
        // earlier one.
        assertEquals(1, qr.lv.getAdapter().getCount());
        assertEquals("Name : Roth, Ben/Contact : 4900000002/Email : ben@rhein.example/"
                + "Company : Rhein Textil/E/", row(qr));
    }

    @Test
    public void frameWithoutAVisitorCardKeepsScanning() throws Exception {
        QRCodeActivity qr = open(10);
        Camera camera = surfaceReady(qr);
        // Covers the two failing cases: a frame with no code, and a code whose text is a URL
        // rather than a visitor card.
        for (String text : new String[] { null, "http://kutch.example/expo" }) {
            shadowOf(camera).invokePreviewCallback(frame(text));
            assertTrue(shadowOf(camera).isPreviewing());
            assertFalse(shadowOf(camera).isReleased());
            // No adapter is ever set on the list when nothing is read.
            assertNull(qr.lv.getAdapter());
        }
    }

    /** A camera that another app holds: opening it fails, as the system's does. */
    @Implements(Camera.class)
    public static class BusyCamera extends ShadowCamera {
        @Implementation
        protected static Camera open() {
            // Static open() is shadowed, so the screen sees the same exception the system throws
            // when the camera is held elsewhere.
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = BusyCamera.class)
    public void busyCameraClosesTheScreenWithAMessage() {
        QRCodeActivity qr = open(10);
        // Failing to open the camera must finish the screen and show this toast text.
        assertTrue(qr.isFinishing());
        assertEquals("Camera is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listReleasesTheCameraAndCancelCloses() throws Exception {
        QRCodeActivity qr = open(10);
        Camera camera = surfaceReady(qr);
        // The list button alone, with no scan, releases the camera and shows the list.
        qr.btnScanCodeList.performClick();
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.VISIBLE, qr.lv.getVisibility());
        // Cancel ends the screen whatever state the list is in.
        qr.cancel.performClick();
        assertTrue(qr.isFinishing());
    }
}
