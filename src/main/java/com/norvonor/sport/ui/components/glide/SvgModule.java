package com.norvonor.sport.ui.components.glide;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.LibraryGlideModule;
import com.caverock.androidsvg.SVG;
import com.norvonor.runtime.components.glide.SvgDecoder;
import com.norvonor.runtime.components.glide.SvgDrawableTranscoder;

import java.io.InputStream;

/**
 * Lets Glide load SVG images (team and league logos): a stream is decoded to an SVG and drawn as a
 * PictureDrawable.
 */
@GlideModule
public class SvgModule extends LibraryGlideModule {
  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder())
        .append(InputStream.class, SVG.class, new SvgDecoder());
  }
}
