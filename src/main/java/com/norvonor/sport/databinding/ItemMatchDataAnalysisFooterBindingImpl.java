/*
 * Binds the league-points footer: it rotates the arrow image by the float in the LeaguePoints
 * rotation observable and shows the string from its status observable. mDirtyFlags is guarded by
 * synchronized(this) and uses four bits. 0x1 means the rotation observable changed, 0x2 the status
 * observable changed, 0x4 a new LeaguePoints was set, and 0x8 invalidateAll was called.
 * executeBindings attaches listeners to both observables with updateRegistration. Their changes
 * come back through onFieldChange, which sets 0x1 or 0x2, so the next pass touches only the
 * affected view.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemMatchDataAnalysisFooterBindingImpl extends ItemMatchDataAnalysisFooterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits are set at first; the constructor's invalidateAll replaces them with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ItemMatchDataAnalysisFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemMatchDataAnalysisFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Listener slots 0 and 1 are reserved for the two observables. Among the views, the status
        // text is bindings slot 1 and the arrow is slot 2.
        super(bindingComponent, root, 2, (FrameLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.arrowImage.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setLeaguePoints((DataAnalysis.Fundamentals.LeaguePoints) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLeaguePoints(@Nullable DataAnalysis.Fundamentals.LeaguePoints leaguePoints) {
        this.leaguePoints = leaguePoints;
        synchronized (this) {
            // Bit 0x4 lies in both the 0xd and 0xe masks, so a new LeaguePoints rereads and
            // re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the rotation observable registered by updateRegistration(0, ...), and
                // slot 1 is the status observable.
                return onRotationStatusChanged((ObservableFloat) object, fieldId);
            case 1:
                return onStatusChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onRotationStatusChanged(ObservableFloat rotationStatus, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any other field id returns false, so no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStatusChanged(ObservableField<String> status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float booleanRotationStatus = 0f;
        ObservableFloat leaguePointsRotationStatus = null;
        java.lang.String leaguePointsStatus = null;
        ObservableField<String> leaguePointsStatus1 = null;
        DataAnalysis.Fundamentals.LeaguePoints leaguePoints = this.leaguePoints;

        // 0xf covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8: rotation changed, new LeaguePoints, or invalidate-all.
            // Example: if only the status observable fired, the flags are 0x2 and 0x2 & 0xd is 0,
            // so the rotation is not reread and the arrow is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (leaguePoints != null) {
                        // read leaguePoints.expandedRotationStatus
                        leaguePointsRotationStatus = leaguePoints.getExpandedRotationStatus();
                    }
                    // Registering even a null observable drops the listener from a previously
                    // bound LeaguePoints, so its later changes no longer mark this binding dirty.
                    updateRegistration(0, leaguePointsRotationStatus);

                    // With a null LeaguePoints or a null observable the rotation stays 0f, which
                    // sets the arrow back to unrotated.
                    if (leaguePointsRotationStatus != null) {
                        // read leaguePoints.expandedRotationStatus.get()
                        booleanRotationStatus = leaguePointsRotationStatus.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8: status changed, new LeaguePoints, or invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (leaguePoints != null) {
                        // read leaguePoints.expandedStatus
                        leaguePointsStatus1 = leaguePoints.getExpandedStatus();
                    }
                    // Slot 1 listens to the status observable, replacing any earlier one.
                    updateRegistration(1, leaguePointsStatus1);

                    if (leaguePointsStatus1 != null) {
                        // read leaguePoints.expandedStatus.get()
                        leaguePointsStatus = leaguePointsStatus1.get();
                    }
            }
        }
        // Uses the same 0xd test as above, so the rotation is only applied in a pass that actually
        // read it.
        if ((dirtyFlags & 0xdL) != 0) {
            // View.setRotation exists only from API 11, so below that the arrow is not rotated.
            if (getBuildSdkInt() >= 11) {

                this.arrowImage.setRotation(booleanRotationStatus);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null status, from a missing LeaguePoints or an unset observable, is still passed
            // to the adapter.
            TextViewAdapter.setTextIfChanged(this.statusText, leaguePointsStatus);
        }
    }
}
