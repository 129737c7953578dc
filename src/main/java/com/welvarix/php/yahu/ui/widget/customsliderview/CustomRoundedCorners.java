/*
 * A Glide BitmapTransformation that paints the source through a BitmapShader into a pooled bitmap
 * of the same size, keeping only a rounded rectangle. equals, hashCode and updateDiskCacheKey all
 * include radius, margin and corner type. This lets Glide's memory and disk caches tell results
 * with different settings apart.
 */
package com.welvarix.php.yahu.ui.widget.customsliderview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of an image by radius px, inset by margin px, on
 * all corners or only the top two.
 */
public class CustomRoundedCorners extends BitmapTransformation {

    private static final String ID = "com.welvarix.php.yahu.ui.widget.customsliderview.CustomRoundedCorners";

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public CustomRoundedCorners(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public CustomRoundedCorners(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result has the source's own size, not outWidth and outHeight. Alpha is on so the cut
        // corners and margin stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source at the same coordinates as the result, so each pixel inside
        // the rectangle stays where it was.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Example: a 400 x 300 source with margin 10 gives the rectangle (10, 10, 390, 290).
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        if (cornerType == CornerType.TOP) {
            // square bottom corners
            canvas.drawRect(new RectF(margin, Math.max(margin, bottom - radius), right, bottom), paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomRoundedCorners)) {
            return false;
        }
        CustomRoundedCorners other = (CustomRoundedCorners) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Mixes the same three values that equals compares, so equal transformations get equal
        // hashes.
        return ID.hashCode() + radius * 10000 + margin * 100 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is the class ID plus every parameter, so a change to any of them
        // gives a new cached image.
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")")
                .getBytes(StandardCharsets.UTF_8));
    }
}
