/*
 * Wraps a GLCanvas behind a drawing API. drawTexture forwards to drawTextureWithMatrix, which runs
 * a FilterGroup first when given one and then draws either plainly or with the SurfaceTexture's
 * transform matrix. The constructor registers a texture listener that passes the view width, the
 * texture and this canvas to the filter's b method. Size and clear colour are stored here and
 * forwarded to the GLCanvas. Cached textures are released by releaseTextures or on finalization.
 */
package com.rallanex.canvasgl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;

import com.rallanex.canvasgl.glcanvas.BasicTexture;
import com.rallanex.canvasgl.glcanvas.GLCanvas;
import com.rallanex.canvasgl.glcanvas.GLES20Canvas;
import com.rallanex.canvasgl.matrix.IBitmapMatrix;
import com.rallanex.canvasgl.shapeFilter.BasicDrawShapeFilter;
import com.rallanex.canvasgl.shapeFilter.DrawCircleFilter;
import com.rallanex.canvasgl.textureFilter.BasicTextureFilter;
import com.rallanex.canvasgl.textureFilter.FilterGroup;
import com.rallanex.canvasgl.textureFilter.TextureFilter;

import java.util.Map;
import java.util.WeakHashMap;

public class CanvasGL implements ICanvasGL {

    public final GLCanvas glCanvas;
    public final BasicTextureFilter basicTextureFilter;
    public BasicDrawShapeFilter basicDrawShapeFilter;

    /**
     * Weak keys let an entry drop once its bitmap is otherwise unreachable; releaseTextures calls
     * n() on each remaining texture and empties the map.
     */
    public Map<Bitmap, BasicTexture> textureCache = new WeakHashMap<>();
    public int width;
    public int height;
    /**
     * Stored in the order alpha, red, green, blue, each from 0 to 1.
     */
    public float[] color;
    /**
     * A 4x4 matrix, refilled from the SurfaceTexture on each draw that has one, so a single array
     * is reused.
     */
    public float[] transformMatrix = new float[16];
    public TextureFilter textureFilter;
    public DrawCircleFilter drawCircleFilter = new DrawCircleFilter();

    public CanvasGL() {
        this(new GLES20Canvas());
    }

    public CanvasGL(GLCanvas glCanvas) {
        this.glCanvas = glCanvas;
        glCanvas.setOnPreDrawShapeListener(new GLCanvas.OnPreDrawShapeListener() {
        });

        glCanvas.setOnPreDrawTextureListener(new GLCanvas.OnPreDrawTextureListener() {
            @Override
            public void onPreDraw(int viewWidth, BasicTexture texture, TextureFilter textureFilter) {
                textureFilter.b(viewWidth, texture, CanvasGL.this);
            }
        });
        this.basicTextureFilter = new BasicTextureFilter();
        basicDrawShapeFilter = new BasicDrawShapeFilter();
        color = new float[4];
    }

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        glCanvas.setSize(width, height);
    }

    @Override
    public GLCanvas getGLCanvas() {
        return glCanvas;
    }

    @Override
    public void drawTexture(BasicTexture basicTexture, SurfaceTexture surfaceTexture, int l, int t, int r, int b,
                       TextureFilter textureFilter) {
        drawTextureWithMatrix(basicTexture, surfaceTexture, l, t, r, b, null, textureFilter);
    }


    @Override
    public void setClearColor(int color) {
        // For example, 0x80FF0000 gives {128/255 ≈ 0.502, 1, 0, 0}.
        this.color[1] = (Color.red(color) / 255f);
        this.color[2] = (Color.green(color) / 255f);
        this.color[3] = (Color.blue(color) / 255f);
        this.color[0] = (Color.alpha(color) / 255f);
        glCanvas.setClearColor(this.color);
    }

    public void releaseTextures() {
        for (BasicTexture texture : textureCache.values()) {
            texture.n();
        }
        textureCache.clear();
    }

    public void clearBuffer() {
        glCanvas.clearBuffer();
    }

    /**
     * Releases cached textures when the object is collected; the timing is up to the garbage
     * collector.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        releaseTextures();
    }

    public void drawTextureWithMatrix(BasicTexture basicTexture, SurfaceTexture surfaceTexture, int l, int t, int r, int b, final IBitmapMatrix bitmapMatrix, TextureFilter textureFilter) {
        this.textureFilter = textureFilter;
        BasicTexture renderTexture = basicTexture;
        // Only a FilterGroup swaps the texture: its e() result is drawn instead of the input.
        if (textureFilter instanceof FilterGroup) {

            renderTexture = applyFilterGroup(basicTexture, surfaceTexture, (FilterGroup) textureFilter);
        }
        // A non-null bitmapMatrix yields an object whose computeMatrix throws a
        // NullPointerException if the GLCanvas calls it.
        GLCanvas.ICustomMVPMatrix customGLMatrix = bitmapMatrix == null ? null : new GLCanvas.ICustomMVPMatrix() {
            @Override
            public float[] computeMatrix(int scaledWidth, int scaledHeight, float offsetX, float offsetY, float canvasWidth, float canvasHeight) {
                // Custom bitmap matrices are not supported.
                throw null;
            }
        };
        if (surfaceTexture == null) {
            // Edges become a size here: l=10 and r=110 give a width of 100.
            glCanvas.drawTexture(renderTexture, l, t, r - l, b - t, textureFilter, customGLMatrix);
        } else {
            surfaceTexture.getTransformMatrix(transformMatrix);
            glCanvas.drawMatrixTexture(renderTexture, transformMatrix, l, t, r - l, b - t, textureFilter, customGLMatrix);
        }

    }

    /**
     * Hands the texture and GLCanvas to the group's e method with an empty draw listener;
     * surfaceTexture is not passed on.
     */
    public final BasicTexture applyFilterGroup(BasicTexture basicTexture, SurfaceTexture surfaceTexture, FilterGroup textureFilter) {
        return textureFilter.e(basicTexture, glCanvas, new FilterGroup.OnDrawListener() {
        });
    }


}
