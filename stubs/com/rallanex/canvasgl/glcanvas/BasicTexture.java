// Stand-in for CanvasGL's texture (relocated to com.rallanex.canvasgl, not served by any registry),
// written from the tree's CanvasGL: a size and the id the canvas gave it when loaded; n() releases
// it from that canvas.
package com.rallanex.canvasgl.glcanvas;

public abstract class BasicTexture {
    int id;
    int width;
    int height;
    GLCanvas canvas;

    protected BasicTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Releases the texture; a later draw loads it again. */
    public void n() {
        if (canvas != null) {
            canvas.releaseTexture(this);
        }
    }
}
