/*
 * Declares the drawing surface CanvasGL offers: setting size and clear colour, reaching the
 * underlying GLCanvas, and drawing a texture between edges through a filter.
 */
package com.rallanex.canvasgl;

import android.graphics.SurfaceTexture;

import com.rallanex.canvasgl.glcanvas.BasicTexture;
import com.rallanex.canvasgl.glcanvas.GLCanvas;
import com.rallanex.canvasgl.textureFilter.TextureFilter;

public interface ICanvasGL {

    public void setSize(int width, int height);

    GLCanvas getGLCanvas();

    void drawTexture(BasicTexture basicTexture, SurfaceTexture surfaceTexture, int l, int t, int r, int b, TextureFilter textureFilter);

    public void setClearColor(int color);
}
