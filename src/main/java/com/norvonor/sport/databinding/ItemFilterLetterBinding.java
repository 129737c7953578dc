/*
 * Declares the single TextView and bindable FilterLetterItem for the item_filter_letter layout
 * binding; the inflate overloads supply the default DataBindingComponent when none is given and
 * inflate R.layout.item_filter_letter through ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public abstract class ItemFilterLetterBinding extends ViewDataBinding {

    public static ItemFilterLetterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFilterLetterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Direct assignment does not refresh letterText; the subclass setter flags the change and
     * schedules the rebind.
     */
    @Bindable
    public com.norvonor.sport.ui.pages.searchfilter.filter.FilterLetterItem filterLetterItem;

    /**
     * The layout's only view; the subclass treats it as the root as well.
     */
    public final android.widget.TextView letterText;

    /**
     * letterText is stored once, and localFieldCount is passed on to ViewDataBinding.
     */
    public ItemFilterLetterBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView letterText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.letterText = letterText;
    }
    @Deprecated
    public static ItemFilterLetterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_letter, root, attachToRoot, component);
    }
    @Deprecated
    public static ItemFilterLetterBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and not attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_letter, null, false, component);
    }
}
