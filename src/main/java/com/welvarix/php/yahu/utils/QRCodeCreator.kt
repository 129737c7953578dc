/*
 * Encodes a string as a square QR bitmap and paints a scaled logo over its center. createQrCode
 * fixes the size at 500 pixels and delegates to createQrCodeWithLogo. logoSize is stored on the
 * object and recomputed at the start of each call as one tenth of the size. The logo square spans
 * 2 * logoSize pixels around the middle.
 */
package com.welvarix.php.yahu.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import java.util.Hashtable

object QRCodeCreator {

    private var logoSize = 50

    @JvmStatic
    fun createQrCodeWithLogo(
        url: String?,
        qrCodeSize: Int,
        mBitmap: Bitmap
    ): Bitmap? {
        try {
            // Example: a size of 500 gives a logoSize of 50, so the logo covers about 100 by 100
            // pixels.
            logoSize = qrCodeSize / 10
            val hst = Hashtable<EncodeHintType, Any>()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8"// 字符编码
            // 容错级别
            hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            val qrCodeWriter = QRCodeWriter()
            val matrix =
                qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hst)
            val width = matrix.width
            val height = matrix.height
            val midW = width / 2
            val midH = height / 2
            val m = Matrix()
            // Scales the logo to 2 * logoSize on each side: a 200-pixel logo with a logoSize of 50
            // gets a factor of 0.5.
            val sx = 2 * logoSize / mBitmap.width.toFloat()
            val sy = 2 * logoSize / mBitmap.height.toFloat()
            m.setScale(sx, sy)// 设置缩放信息
            // 将logo图片按martix设置的信息缩放
            val logoBitmap = Bitmap.createBitmap(
                mBitmap,
                0,
                0,
                mBitmap.width,
                mBitmap.height,
                m,
                false
            )
            val pixels = IntArray(qrCodeSize * qrCodeSize)
            for (y in 0 until qrCodeSize) {
                for (x in 0 until qrCodeSize) {
                    // The bounds are strict, so with a size of 500 (midW 250) x runs from 201 to
                    // 299 and reads logo columns 1 to 99.
                    if (x > midW - logoSize && x < midW + logoSize && y > midH - logoSize && y < midH + logoSize) {
                        pixels[y * width + x] =
                            logoBitmap.getPixel(x - midW + logoSize, y - midH + logoSize)
                    } else {
                        // 矩阵中为 true 的点填充黑色，否则填充白色
                        if (matrix[x, y]) {
                            // -0x1000000 is opaque black in ARGB.
                            pixels[y * qrCodeSize + x] = -0x1000000
                        } else {
                            pixels[y * qrCodeSize + x] = -0x1
                        }
                    }
                }
            }
            val bitmap = Bitmap.createBitmap(
                qrCodeSize,
                qrCodeSize, Bitmap.Config.ARGB_8888
            )
            bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun createQrCode(url: String?, mBitmap: Bitmap): Bitmap? {
        val qrcodeSize = 500
        return createQrCodeWithLogo(url, qrcodeSize, mBitmap)
    }
}
