// Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview, not served by any registry),
// written from the app's ScanQrCode2LoginFragment: the view shows, but there is no camera, so the
// camera, torch and focus calls only record their settings and no frames arrive by themselves.
// decode(bitmap) reads a QR code from a given picture through the served zxing and, while decoding
// is on and a camera session is started, reports its text and points to the listener.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeReaderView extends View {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private boolean cameraStarted;
    private boolean torchEnabled;
    private boolean backCamera;
    private long autofocusInterval;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMs) {
        this.autofocusInterval = intervalMs;
    }

    public void setTorchEnabled(boolean enabled) {
        this.torchEnabled = enabled;
    }

    public void setBackCamera() {
        this.backCamera = true;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    /** Decodes a QR code in [bitmap]; returns its text, or null when there is none. */
    public String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Result result;
        try {
            result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
        } catch (ReaderException e) {
            return null;
        }
        if (decodingEnabled && cameraStarted && listener != null) {
            ResultPoint[] found = result.getResultPoints();
            PointF[] points = new PointF[found == null ? 0 : found.length];
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF(found[i].getX(), found[i].getY());
            }
            listener.onQRCodeRead(result.getText(), points);
        }
        return result.getText();
    }
}
