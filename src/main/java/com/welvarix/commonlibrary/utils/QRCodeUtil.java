/*
 * Renders text as a square QR code bitmap with ZXing, copying the encoded module matrix into an
 * ARGB pixel array row by row.
 */
package com.welvarix.commonlibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code images.
 */
public final class QRCodeUtil {

    private QRCodeUtil() {
    }

    /** A {@code size} x {@code size} black-on-white QR code of {@code content}; null when it cannot be encoded. */
    public static Bitmap createQRCode(String content, int size) {
        // Checked up front because the encoder rejects empty content and bad sizes with
        // IllegalArgumentException, which the WriterException catch would not handle.
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A one-module margin keeps the quiet zone thin, and UTF-8 lets non-ASCII text encode.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // Pixels are stored row by row at y * size + x; with size 4, the pixel at x 1,
                    // y 2 lands at index 9.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            return null;
        }
    }
}
