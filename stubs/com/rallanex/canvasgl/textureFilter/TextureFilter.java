// Stand-in for CanvasGL's texture filter (relocated to com.rallanex.canvasgl, not served by any
// registry), written from the tree's CanvasGL: b(viewWidth, texture, canvas) runs before each
// texture draw.
package com.rallanex.canvasgl.textureFilter;

import com.rallanex.canvasgl.ICanvasGL;
import com.rallanex.canvasgl.glcanvas.BasicTexture;

public interface TextureFilter {
    void b(int viewWidth, BasicTexture texture, ICanvasGL canvas);
}
