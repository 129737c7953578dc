/*
 * Declares the GL backend that CanvasGL drives. It covers size, clear colour and buffer clearing,
 * and texture drawing with an optional transform and custom MVP matrix. It also covers texture
 * loading, release and sizing, plus pre-draw listener registration.
 */
package com.rallanex.canvasgl.glcanvas;

import com.rallanex.canvasgl.textureFilter.TextureFilter;

public interface GLCanvas {


    public void setSize(int width, int height);

    public void setClearColor(float[] color);

    public void clearBuffer();

    /**
     * Although the parameters are named l, t, r, b, CanvasGL passes left, top, width and height
     * here.
     */
    void drawTexture(BasicTexture basicTexture, int l, int t, int r, int b,
                     TextureFilter textureFilter, ICustomMVPMatrix customMVPMatrix);

    void drawMatrixTexture(BasicTexture basicTexture, float[] transformMatrix, int l, int t, int r, int b, TextureFilter textureFilter, ICustomMVPMatrix customMVPMatrix);

    void setOnPreDrawShapeListener(OnPreDrawShapeListener listener);

    void setOnPreDrawTextureListener(OnPreDrawTextureListener listener);


    public interface OnPreDrawShapeListener {
    }

    public interface ICustomMVPMatrix {
        /**
         * CanvasGL supplies an implementation only when a bitmap matrix is given.
         */
        float[] computeMatrix(int scaledWidth, int scaledHeight, float offsetX, float offsetY, float canvasWidth, float canvasHeight);
    }

    public interface OnPreDrawTextureListener {
        public void onPreDraw(int viewWidth, BasicTexture basicTexture, TextureFilter textureFilter);
    }

    boolean loadTexture(BasicTexture texture);

    void releaseTexture(BasicTexture basicTexture);

    GLId getGLId();

    void setTextureSize(BasicTexture texture, int width, int height);

}
