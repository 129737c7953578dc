/*
 * A GL producer view. After the superclass's s() runs, it draws the texture from its first
 * GLTexture argument onto the canvas at 0,0 through a replaceable TextureFilter, which is
 * BasicTextureFilter by default. g() only delegates to its superclass.
 */
package com.norvonor.sport.ui.pages.detail.videoPlayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;

import com.rallanex.canvasgl.ICanvasGL;
import com.rallanex.canvasgl.glcanvas.RawTexture;
import com.rallanex.canvasgl.glview.texture.GLSurfaceTextureProducerView;
import com.rallanex.canvasgl.glview.texture.GLTexture;
import com.rallanex.canvasgl.textureFilter.BasicTextureFilter;
import com.rallanex.canvasgl.textureFilter.TextureFilter;

public class MediaPlayerTextureView extends GLSurfaceTextureProducerView {
    public TextureFilter textureFilter = new BasicTextureFilter();

    public MediaPlayerTextureView(Context context) {
        super(context);
    }

    public MediaPlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaPlayerTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void g() {
        super.g();
    }

    @Override
    public void s(ICanvasGL iCanvasGL, GLTexture glTexture, GLTexture glTexture1) {
        super.s(iCanvasGL, glTexture, glTexture1);
        RawTexture texture = glTexture.b();
        SurfaceTexture surfaceTexture = glTexture.c();
        texture.r(true);
        iCanvasGL.drawTexture(texture, surfaceTexture, 0, 0, texture.h(), texture.c(), textureFilter);
    }

    /**
     * The new filter applies from the next s() call; a null filter is handed straight to
     * drawTexture.
     */
    public void setTextureFilter(TextureFilter textureFilter) {
        this.textureFilter = textureFilter;
    }
}
