/*
 * Describes the footer of the league-points section: a root FrameLayout, an arrow image and a
 * status text. It also holds a bindable LeaguePoints value whose observable rotation and status
 * the subclass follows. Static inflate factories build it from
 * R.layout.item_match_data_analysis_footer. The plain overloads add DataBindingUtil's default
 * component and forward to the deprecated ones that call ViewDataBinding.inflateInternal.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public abstract class ItemMatchDataAnalysisFooterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final TextView statusText;
    /**
     * Its expandedRotationStatus and expandedStatus observables drive the arrow's rotation and the
     * status text once the subclass registers them.
     */
    @Bindable
    public DataAnalysis.Fundamentals.LeaguePoints leaguePoints;

    /**
     * The subclass passes 2 for _localFieldCount, one listener slot for each observable it
     * follows.
     */
    public ItemMatchDataAnalysisFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, ImageView arrowImage, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.arrowImage = arrowImage;
        this.statusText = statusText;
    }

    @NonNull
    public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_data_analysis_footer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemMatchDataAnalysisFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_match_data_analysis_footer, null, false, component);
    }
}
