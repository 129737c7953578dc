/*
 * Declares the FrameLayout and RippleTextView of the item_history layout binding together with a
 * bindable String; the inflate overloads fall back to the default DataBindingComponent and inflate
 * R.layout.item_history through ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemHistoryBinding extends ViewDataBinding {

    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A plain String model; assigning it directly here does not refresh historyTextView, but the
     * subclass setter does.
     */
    @Bindable
    public java.lang.String historyText;

    public final android.widget.FrameLayout container;

    public final com.norvonor.sport.ui.widget.ripple.RippleTextView historyTextView;

    /**
     * Both views are kept in final fields, each set once from the caller's references.
     */
    public ItemHistoryBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container
        , com.norvonor.sport.ui.widget.ripple.RippleTextView historyTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.historyTextView = historyTextView;
    }
    @Deprecated
    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, and the view is not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_history, null, false, component);
    }
}
