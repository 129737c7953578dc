/*
 * Declares a schedule row made of a LinearLayout container and six TextViews, plus the @Bindable
 * FutureSchedule value the row relates to. It also provides the static inflate entry points for
 * the row's layout. The constructor only stores the views passed in, and nothing here writes
 * mFutureSchedule or copies it into the views. The two short inflate overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal with the schedule layout resource.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEventDataFutureScheduleContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.TextView tvSchedule1;
    @NonNull
    public final android.widget.TextView tvSchedule2;
    @NonNull
    public final android.widget.TextView tvSchedule3;
    @NonNull
    public final android.widget.TextView tvSchedule4;
    @NonNull
    public final android.widget.TextView tvSchedule5;
    @NonNull
    public final android.widget.TextView tvSchedule6;
    // variables
    @Bindable
    public com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule mFutureSchedule;

    /**
     * The seven views are final and assigned once in parameter order, so each field keeps the view
     * it was given for the life of the binding.
     */
    public ItemEventDataFutureScheduleContentBinding(@Nullable java.lang.Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.LinearLayout container, android.widget.TextView tvSchedule1, android.widget.TextView tvSchedule2, android.widget.TextView tvSchedule3, android.widget.TextView tvSchedule4, android.widget.TextView tvSchedule5, android.widget.TextView tvSchedule6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvSchedule1 = tvSchedule1;
        this.tvSchedule2 = tvSchedule2;
        this.tvSchedule3 = tvSchedule3;
        this.tvSchedule4 = tvSchedule4;
        this.tvSchedule5 = tvSchedule5;
        this.tvSchedule6 = tvSchedule6;
    }

    @NonNull
    public static ItemEventDataFutureScheduleContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Only supplies the default component, and root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEventDataFutureScheduleContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent given, the forwarded call inflates with a null root and attachToRoot
        // false, so the row comes back detached.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEventDataFutureScheduleContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The layout resource named here decides which binding inflateInternal returns, so it must
        // stay the schedule content layout that matches this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvonor.sport.R.layout.item_event_data_future_schedule_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemEventDataFutureScheduleContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.norvonor.sport.R.layout.item_event_data_future_schedule_content, null, false, component);
    }
}
