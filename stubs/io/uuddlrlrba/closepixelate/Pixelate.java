// Stand-in for close-pixelate (io.uuddlrlrba.closepixelate, not served by any registry): a(bitmap,
// layers) returns a copy of the bitmap pixelated by each layer in turn (square blocks filled with
// the colour at the block's centre).
package io.uuddlrlrba.closepixelate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Pixelate {
    private Pixelate() {
    }

    public static Bitmap a(Bitmap input, PixelateLayer... layers) {
        Bitmap out = input.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint();
        for (PixelateLayer layer : layers) {
            int size = Math.max(1, Math.round(layer.size));
            Bitmap source = out.copy(Bitmap.Config.ARGB_8888, false);
            for (int top = 0; top < out.getHeight(); top += size) {
                for (int left = 0; left < out.getWidth(); left += size) {
                    int cx = Math.min(left + size / 2, out.getWidth() - 1);
                    int cy = Math.min(top + size / 2, out.getHeight() - 1);
                    paint.setColor(source.getPixel(cx, cy));
                    canvas.drawRect(left, top, Math.min(left + size, out.getWidth()),
                            Math.min(top + size, out.getHeight()), paint);
                }
            }
        }
        return out;
    }
}
