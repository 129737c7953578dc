/*
 * Binds one odds item layout to a BetItem, reading its showLockedView and showLottieWhenOddChanged
 * observables. When the item is missing or locked, the icon becomes fully opaque and the odds text
 * is passed to setGone; otherwise the icon is transparent. The Lottie view is shown only for an
 * unlocked item whose lottie flag is set. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * same lock and recomputes only the views whose inputs changed.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public class ItemChampionsOddsBindingImpl extends ItemChampionsOddsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression; tv_bet_on is placed at index 4 of the
     * bindings array so it can still be handed to the base class as a typed view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_on, 4);
    }

    public ItemChampionsOddsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: the root and three bound views at indexes 0 to 3, plus the
        // id-only view at 4. The second constructor casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChampionsOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two updateRegistration indexes 0
        // and 1 used in executeBindings.
        super(bindingComponent, root, 2
            ,(ConstraintLayout) bindings[0]
            ,(ImageView) bindings[2]
            ,(LottieAnimationView) bindings[3]
            ,(TextView) bindings[4]
            ,(TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.animationView.setTag(null);
        this.oddsText.setTag(null);
        // Stores this binding as the root view's tag, while the child tags above are cleared once
        // the views have been mapped.
        setRootTag(root);
        // Leaves only bit 0x8 set, which every mask in executeBindings includes, so the first pass
        // evaluates every expression.
        invalidateAll();
    }

    @Override
    public void setBetItem(BetItem BetItem) {
        this.mBetItem = BetItem;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0xd and 0xf, so a new item reruns both the text/icon
            // branch and the Lottie branch.
            mDirtyFlags |= 0x4L;
        }
        // setVariable routes BR.m to this setter, so the same id is notified
        // here.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    public final boolean onShowLockedViewChanged(ObservableBoolean ShowLockedView, int fieldId) {
        // An observable that changes as a whole reports BR._all; any other field id is ignored and
        // returns false, so no rebind is triggered.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a change that arrives during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BetItem betItem = mBetItem;
        ObservableBoolean betItemShowLottieWhenOddChanged = null;
        boolean showLottie = false;
        boolean showLockedViewValue;
        boolean notLocked;
        boolean betItemIsNull;
        // Mask 0xf covers every input, because the lock state feeds both the visibility outputs
        // and the Lottie decision.
        if ((dirtyFlags & 0xfL) != 0L) {
            ObservableBoolean betItemShowLockedView;
            if (betItem != null) {
                betItemShowLockedView = betItem.getShowLockedView();
            } else {
                betItemShowLockedView = null;
            }
            // Re-registering on every pass moves the slot 0 listener to the current item's
            // observable; a null item leaves the slot with nothing to observe, and the lock value
            // defaults to false.
            updateRegistration(0, betItemShowLockedView);
            if (betItemShowLockedView != null) {
                showLockedViewValue = betItemShowLockedView.get();
            } else {
                showLockedViewValue = false;
            }
            notLocked = !showLockedViewValue;
            if (notLocked) {
                // Bit 0x800 records that the item is unlocked; it is checked when lottieAllowed is
                // computed below.
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            // Mask 0xd is lock, item and invalidate-all; a change to the Lottie flag alone cannot
            // affect the null check, so it skips this step.
            if ((dirtyFlags & 0xdL) != 0L) {
                betItemIsNull = betItem == null;
                dirtyFlags |= betItemIsNull ? 0x200L : 0x100L;
            } else {
                betItemIsNull = false;
            }
        } else {
            showLockedViewValue = false;
            notLocked = false;
            betItemIsNull = false;
        }
        // lottieAllowed needs both the unlocked marker and a non-null item. For example, a null
        // item with the lock flag defaulting to false still yields false here.
        boolean lottieAllowed = (dirtyFlags & 0x800L) != 0L && betItem != null;
        // The item is hidden when there is no bet item or its view is locked
        boolean hidden;
        float lockedAlpha = 0.0F;
        // Example: item present and locked gives hidden true and alpha 1.0. Item present and
        // unlocked gives hidden false and alpha 0.0. A null item also gives hidden true.
        if ((dirtyFlags & 0xdL) != 0L) {
            hidden = betItemIsNull || showLockedViewValue;
            dirtyFlags |= hidden ? 0x80L : 0x40L;
            if (hidden) {
                lockedAlpha = 1.0F;
            }
        } else {
            hidden = false;
        }
        if ((dirtyFlags & 0xfL) != 0L) {
            if (!notLocked) {
                lottieAllowed = false;
            }
            // Bit 0x20 decides whether slot 1 is read at all. Only an unlocked, non-null item has
            // its Lottie observable fetched and registered below.
            if (lottieAllowed) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        } else {
            lottieAllowed = false;
        }
        boolean showLottieValue;
        if ((dirtyFlags & 0x20L) != 0L) {
            if (betItem != null) {
                betItemShowLottieWhenOddChanged = betItem.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, betItemShowLottieWhenOddChanged);
            if (betItemShowLottieWhenOddChanged != null) {
                showLottieValue = betItemShowLottieWhenOddChanged.get();
            } else {
                showLottieValue = false;
            }
        } else {
            showLottieValue = false;
        }
        long allFlags = dirtyFlags & 0xfL;
        // Example: an unlocked item with showLottieWhenOddChanged true gives showLottie true; if
        // the same item is locked, showLottie stays false whatever the Lottie flag holds.
        if (allFlags != 0L && lottieAllowed) {
            showLottie = showLottieValue;
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // View.setAlpha exists only from API level 11, so older builds keep the icon's layout
            // alpha.
            if (getBuildSdkInt() >= 11) {
                this.iconImage.setAlpha(lockedAlpha);
            }
            BindingsKt.setGone(this.oddsText, hidden);
        }
        if (allFlags != 0L) {
            BindingsKt.setVisible(this.animationView, showLottie);
        }
    }

    public final boolean onShowLottieChanged(ObservableBoolean ShowLottie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a branch-result bit, counts as pending.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, replacing any partial flags with the single bit 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration: 0 is the lock observable and
        // 1 is the Lottie observable. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onShowLockedViewChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onShowLottieChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other variable id, so the caller can tell that this layout does
        // not use that variable.
        if (BR.m == variableId) {
            setBetItem((BetItem) variable);
            return true;
        }
        return false;
    }

    // Bits 0-3: showLockedView, showLottieWhenOddChanged, betItem, invalidate all; higher bits hold branch results
    public long mDirtyFlags = 0xffffffffffffffffL;
}
