/*
 * Binds an EventUiModel to the search match row, writing both team logos with colored placeholders
 * and the team names, league name and date-time texts. The model is observed as local field 0. A
 * whole-object notification, setEvent and invalidateAll each mark the row dirty and lead to
 * executeBindings. The container and the "vs" label are located by view id and held for callers
 * but never written here.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemSeachMatchBindingImpl extends ItemSeachMatchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression carry no binding tag, so they are found by id:
        // action_nav_match_detail lands in slot 7 and tv_vs in slot 8, after the tagged slots 0 to
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_nav_match_detail, 7);
        sViewsWithIds.put(R.id.tv_vs, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ItemSeachMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root at 0, six tagged views at 1 to 6, and the two id-mapped views
        // at 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemSeachMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: slot 6 is the away logo and slot 4 the home
        // logo, slot 5 the away name and slot 3 the home name, slot 1 the league name and slot 2
        // the date-time. Each index must match the intended view's tag or id in the layout,
        // because swapping two views of the same type causes no cast error.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
        );
        // Only tagged views have their tags cleared; actionNavMatchDetail and tvVs were found by
        // id and are left as they are.
        this.awayTeamLogo.setTag(null);
        this.homeTeamLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.awayTeamName.setTag(null);
        this.eventDateTime.setTag(null);
        this.homeTeamName.setTag(null);
        this.leagueName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
            setEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEvent(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event) {
        // Moves the observer to the new event; null removes it.
        updateRegistration(0, Event);
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEvent(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event, int fieldId) {
        // Single-property notifications return false and are ignored; only BR._all sets bit 0x1
        // and returns true, which lets the library schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        java.lang.String eventHomeTeamLogo = null;
        java.lang.String eventEventDateTime = null;
        java.lang.String eventLeagueName = null;
        com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel event = mEvent;
        java.lang.String eventAwayTeamLogo = null;
        int homeTeamLogoPlaceholder = 0;
        int awayTeamLogoPlaceholder = 0;
        java.lang.String eventAwayTeamName = null;
        java.lang.String eventHomeTeamName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Placeholders are set even for a null event. A missing model therefore shows
            // placeholder_red for the away logo and placeholder_blue for the home logo, with null
            // URLs and null texts.
            homeTeamLogoPlaceholder = R.drawable.placeholder_blue;
            awayTeamLogoPlaceholder = R.drawable.placeholder_red;
            // Keeps the observer on whatever mEvent holds at bind time, including a model assigned
            // straight to the public field.
            updateRegistration(0, event);
                if (event != null) {
                    // read event.eventDateTime
                    eventEventDateTime = event.getEventDateTime();
                    // read event.leagueName
                    eventLeagueName = event.getLeagueName();
                    // read event.homeTeamLogo
                    eventHomeTeamLogo = event.getHomeTeamLogo();
                    // read event.awayTeamLogo
                    eventAwayTeamLogo = event.getAwayTeamLogo();
                    // read event.homeTeamName
                    eventHomeTeamName = event.getHomeTeamName();
                    // read event.awayTeamName
                    eventAwayTeamName = event.getAwayTeamName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The last three arguments are null here, whereas ItemSeachLeagueTitleBindingImpl
            // passes values for them to the same adapter.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.awayTeamLogo, eventAwayTeamLogo, awayTeamLogoPlaceholder, null, null, null);
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.homeTeamLogo, eventHomeTeamLogo, homeTeamLogoPlaceholder, null, null, null);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayTeamName, eventAwayTeamName);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.eventDateTime, eventEventDateTime);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeTeamName, eventHomeTeamName);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.leagueName, eventLeagueName);
        }
    }
}
