// Stand-in for CanvasGL's surface-texture producer view (relocated to com.rallanex.canvasgl, not
// served by any registry), written from the sport screens' MediaPlayerTextureView: a plain
// TextureView with the subclass hooks g() and s(canvas, producedTexture, outsideTexture). It starts
// no GL thread, so the draw hook s is never run and nothing is rendered.
package com.rallanex.canvasgl.glview.texture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.rallanex.canvasgl.ICanvasGL;

public class GLSurfaceTextureProducerView extends TextureView {

    public GLSurfaceTextureProducerView(Context context) {
        super(context);
    }

    public GLSurfaceTextureProducerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLSurfaceTextureProducerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void g() {
    }

    public void s(ICanvasGL canvas, GLTexture producedTexture, GLTexture outsideTexture) {
    }
}
