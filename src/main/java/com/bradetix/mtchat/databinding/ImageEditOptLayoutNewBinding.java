/*
 * Wraps the image-edit options layout, whose root is a LinearLayout, in an object that holds typed
 * references to thirteen of its views. inflate builds the view tree from
 * R.layout.image_edit_opt_layout_new and hands the root to bind. bind looks each view up by ID in
 * a fixed order. It either returns a fully filled binding or throws a NullPointerException naming
 * the first ID it could not find. Callers may also call bind on a root they already have, and
 * getRoot gives that same root back.
 */
package com.bradetix.mtchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradetix.mtchat.R;

import me.kareluo.imaging.view.IMGColorGroup;
import me.kareluo.imaging.view.IMGColorRadio;

/**
 * Every public field is final and non-null once built, because the only constructor is private and
 * bind reaches it only after all thirteen lookups succeed.
 */
public final class ImageEditOptLayoutNewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton btnClip;

    public final ImageButton btnSticker;

    public final ImageButton btnText;

    public final ImageButton btnUndo;

    public final IMGColorGroup cgColors;

    public final IMGColorRadio crRed;

    public final LinearLayout layoutOpSub;

    public final RadioButton rbDoodle;

    public final RadioButton rbMosaic;

    public final RadioGroup rgModes;

    public final TextView tvCancel;

    public final TextView tvDone;

    public final ViewSwitcher vsOpSub;

    private ImageEditOptLayoutNewBinding(LinearLayout rootView, ImageButton btnClip, ImageButton btnSticker,
            ImageButton btnText, ImageButton btnUndo, IMGColorGroup cgColors, IMGColorRadio crRed,
            LinearLayout layoutOpSub, RadioButton rbDoodle, RadioButton rbMosaic, RadioGroup rgModes, TextView tvCancel,
            TextView tvDone, ViewSwitcher vsOpSub) {
        this.rootView = rootView;
        this.btnClip = btnClip;
        this.btnSticker = btnSticker;
        this.btnText = btnText;
        this.btnUndo = btnUndo;
        this.cgColors = cgColors;
        this.crRed = crRed;
        this.layoutOpSub = layoutOpSub;
        this.rbDoodle = rbDoodle;
        this.rbMosaic = rbMosaic;
        this.rgModes = rgModes;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
        this.vsOpSub = vsOpSub;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached tree: with no parent, the inflater cannot resolve the root's layout
     * attributes, so the caller sets layout parameters when it adds the root later.
     */
    public static ImageEditOptLayoutNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageEditOptLayoutNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the layout's
        // own root rather than parent, while a non-null parent still shapes the root's layout
        // parameters; parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.image_edit_opt_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree with these IDs, not only one built by inflate; lookups search the
     * root's descendants, never the root itself. Example: if btn_text is absent, btn_clip and
     * btn_sticker are found, id stays at R.id.btn_text, and the exception names that resource.
     */
    public static ImageEditOptLayoutNewBinding bind(View rootView) {
        // Stops at the first missing view; id then holds the ID reported in the exception.
        int id;
        missingId: {
            id = R.id.btn_clip;
            ImageButton btnClip = ViewBindings.findChildViewById(rootView, id);
            if (btnClip == null) {
                break missingId;
            }

            id = R.id.btn_sticker;
            ImageButton btnSticker = ViewBindings.findChildViewById(rootView, id);
            if (btnSticker == null) {
                break missingId;
            }

            id = R.id.btn_text;
            ImageButton btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.btn_undo;
            ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
            if (btnUndo == null) {
                break missingId;
            }

            id = R.id.cg_colors;
            IMGColorGroup cgColors = ViewBindings.findChildViewById(rootView, id);
            if (cgColors == null) {
                break missingId;
            }

            id = R.id.cr_red;
            IMGColorRadio crRed = ViewBindings.findChildViewById(rootView, id);
            if (crRed == null) {
                break missingId;
            }

            id = R.id.layout_op_sub;
            LinearLayout layoutOpSub = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpSub == null) {
                break missingId;
            }

            id = R.id.rb_doodle;
            RadioButton rbDoodle = ViewBindings.findChildViewById(rootView, id);
            if (rbDoodle == null) {
                break missingId;
            }

            id = R.id.rb_mosaic;
            RadioButton rbMosaic = ViewBindings.findChildViewById(rootView, id);
            if (rbMosaic == null) {
                break missingId;
            }

            id = R.id.rg_modes;
            RadioGroup rgModes = ViewBindings.findChildViewById(rootView, id);
            if (rgModes == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_done;
            TextView tvDone = ViewBindings.findChildViewById(rootView, id);
            if (tvDone == null) {
                break missingId;
            }

            id = R.id.vs_op_sub;
            ViewSwitcher vsOpSub = ViewBindings.findChildViewById(rootView, id);
            if (vsOpSub == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of another type throws
            // ClassCastException here, after every lookup has passed.
            return new ImageEditOptLayoutNewBinding((LinearLayout) rootView, btnClip, btnSticker, btnText, btnUndo,
                    cgColors, crRed, layoutOpSub, rbDoodle, rbMosaic, rgModes, tvCancel, tvDone, vsOpSub);
        }
        // Reached only through a break, so id is the first missing view's ID; getResourceName
        // turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
