// Stand-in for CanvasGL's OpenGL ES 2 canvas (relocated to com.rallanex.canvasgl, not served by any
// registry), written from the tree's CanvasGL: a plain renderer that keeps the size, clear colour
// and texture ids and, for each texture draw, loads the texture and runs the pre-draw listener
// (the filter's hook). It issues no GL calls, so nothing reaches the screen.
package com.rallanex.canvasgl.glcanvas;

import com.rallanex.canvasgl.textureFilter.TextureFilter;

public class GLES20Canvas implements GLCanvas {
    private final GLId glId = new GLId() {
    };
    private int nextTextureId = 1;
    private int width;
    private int height;
    private final float[] clearColor = new float[4];
    private OnPreDrawShapeListener onPreDrawShapeListener;
    private OnPreDrawTextureListener onPreDrawTextureListener;

    @Override
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setClearColor(float[] color) {
        System.arraycopy(color, 0, clearColor, 0, Math.min(color.length, clearColor.length));
    }

    @Override
    public void clearBuffer() {
    }

    @Override
    public void drawTexture(BasicTexture basicTexture, int l, int t, int r, int b, TextureFilter textureFilter, ICustomMVPMatrix customMVPMatrix) {
        draw(basicTexture, textureFilter);
    }

    @Override
    public void drawMatrixTexture(BasicTexture basicTexture, float[] transformMatrix, int l, int t, int r, int b, TextureFilter textureFilter, ICustomMVPMatrix customMVPMatrix) {
        draw(basicTexture, textureFilter);
    }

    private void draw(BasicTexture texture, TextureFilter textureFilter) {
        if (!loadTexture(texture)) {
            return;
        }
        if (onPreDrawTextureListener != null && textureFilter != null) {
            onPreDrawTextureListener.onPreDraw(width, texture, textureFilter);
        }
    }

    @Override
    public void setOnPreDrawShapeListener(OnPreDrawShapeListener listener) {
        this.onPreDrawShapeListener = listener;
    }

    @Override
    public void setOnPreDrawTextureListener(OnPreDrawTextureListener listener) {
        this.onPreDrawTextureListener = listener;
    }

    @Override
    public boolean loadTexture(BasicTexture texture) {
        if (texture == null) {
            return false;
        }
        if (texture.id == 0) {
            texture.id = nextTextureId++;
            texture.canvas = this;
        }
        return true;
    }

    @Override
    public void releaseTexture(BasicTexture basicTexture) {
        basicTexture.id = 0;
        basicTexture.canvas = null;
    }

    @Override
    public GLId getGLId() {
        return glId;
    }

    @Override
    public void setTextureSize(BasicTexture texture, int width, int height) {
        texture.width = width;
        texture.height = height;
    }
}
