// Stand-in for ando pickerview (ando.widget, not served by any registry): shows a picker's content
// at the bottom of a Dialog, or, when the builder gave a decor view, over that view; dialog and
// dialogContainerLayout expose them to the app.
package ando.widget.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final FrameLayout rootView;
    protected final FrameLayout contentContainer;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        rootView = new FrameLayout(options.context);
        contentContainer = new FrameLayout(options.context);
        contentContainer.setBackgroundColor(options.bgColor);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.decorView == null) {
            dialog = new Dialog(options.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rootView);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.setCanceledOnTouchOutside(options.cancelable);
            dialog.setOnDismissListener(d -> showing = false);
        } else {
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(v -> {
                if (options.cancelable) dismiss();
            });
            contentContainer.setClickable(true);
        }
    }

    /** The Dialog the picker shows in; null when it shows over a decor view. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The container of the picker's content. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : showing;
    }

    public void show() {
        if (isShowing()) return;
        if (dialog != null) {
            dialog.show();
        } else {
            options.decorView.addView(rootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showing = true;
        }
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
        } else if (showing) {
            options.decorView.removeView(rootView);
            showing = false;
        }
    }

    /** Finds the view whose id has this name in the app's resources. */
    protected View findByName(View root, String name) {
        int id = root.getResources().getIdentifier(name, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }
}
