// Stand-in for CanvasGL's producer texture pair (relocated to com.rallanex.canvasgl, not served by
// any registry), written from the sport screens' MediaPlayerTextureView: b() the raw texture and
// c() the SurfaceTexture a producer (a media player) writes into.
package com.rallanex.canvasgl.glview.texture;

import android.graphics.SurfaceTexture;

import com.rallanex.canvasgl.glcanvas.RawTexture;

public class GLTexture {
    private final RawTexture rawTexture;
    private final SurfaceTexture surfaceTexture;

    public GLTexture(RawTexture rawTexture, SurfaceTexture surfaceTexture) {
        this.rawTexture = rawTexture;
        this.surfaceTexture = surfaceTexture;
    }

    public RawTexture b() {
        return rawTexture;
    }

    public SurfaceTexture c() {
        return surfaceTexture;
    }
}
