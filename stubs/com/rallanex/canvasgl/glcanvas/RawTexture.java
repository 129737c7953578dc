// Stand-in for CanvasGL's raw (producer) texture (relocated to com.rallanex.canvasgl, not served by
// any registry), written from the sport screens' MediaPlayerTextureView: h() and c() are its width
// and height; r(true) marks its content as changed since the last draw.
package com.rallanex.canvasgl.glcanvas;

public class RawTexture extends BasicTexture {
    private boolean needInvalidate;

    public RawTexture(int width, int height) {
        super(width, height);
    }

    public void r(boolean needInvalidate) {
        this.needInvalidate = needInvalidate;
    }

    public int h() {
        return width;
    }

    public int c() {
        return height;
    }
}
