/*
 * Glide request listener that switches the target ImageView to a software layer when an SVG
 * picture drawable is ready, and back to no layer when loading fails.
 */
package com.norvonor.runtime.components.glide;

import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

public class SvgSoftwareLayerSetter implements RequestListener<PictureDrawable> {

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target,
                                boolean isFirstResource) {
        // Assumes the request loads into an ImageView; any other target type fails this cast.
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // Restore the default layer type.
        view.setLayerType(ImageView.LAYER_TYPE_NONE, null);
        // Returning false leaves Glide's default failure handling, such as showing the error
        // drawable, in place.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model,
                                   Target<PictureDrawable> target, DataSource dataSource,
                                   boolean isFirstResource) {
        ImageView view = ((ImageViewTarget<?>) target).getView();
        // Render the picture with a software layer.
        view.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        // False lets Glide go on to set the drawable on the view itself.
        return false;
    }
}
