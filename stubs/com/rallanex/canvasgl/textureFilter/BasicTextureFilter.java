// Stand-in for CanvasGL's plain texture filter (relocated to com.rallanex.canvasgl, not served by
// any registry): draws the texture as it is, so its pre-draw step does nothing.
package com.rallanex.canvasgl.textureFilter;

import com.rallanex.canvasgl.ICanvasGL;
import com.rallanex.canvasgl.glcanvas.BasicTexture;

public class BasicTextureFilter implements TextureFilter {
    @Override
    public void b(int viewWidth, BasicTexture texture, ICanvasGL canvas) {
    }
}
