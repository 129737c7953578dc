// Stand-in for CanvasGL's filter group (relocated to com.rallanex.canvasgl, not served by any
// registry), written from the tree's CanvasGL: e(input, canvas, listener) gives the texture to
// draw. Without GL there is no off-screen pass, so that is the input itself.
package com.rallanex.canvasgl.textureFilter;

import com.rallanex.canvasgl.glcanvas.BasicTexture;
import com.rallanex.canvasgl.glcanvas.GLCanvas;

public class FilterGroup extends BasicTextureFilter {

    public BasicTexture e(BasicTexture input, GLCanvas glCanvas, OnDrawListener onDrawListener) {
        return input;
    }

    public interface OnDrawListener {
    }
}
