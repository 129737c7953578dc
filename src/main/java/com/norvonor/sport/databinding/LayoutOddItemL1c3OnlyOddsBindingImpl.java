/*
 * Binds a Market.Odd to the odds-only cell: a clickable frame, a container, an icon, a Lottie
 * animation and the odd text. Setters and observable callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings takes and clears them under the lock and updates only what
 * those bits affect. The odd's showLockedView state, with a null odd treated as locked, hides the
 * text and makes the icon opaque. The frame is clickable for a present, unlocked odd, without a
 * placeholder test, and the Lottie view shows only when such an odd also reports
 * showLottieWhenOddChanged.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c3OnlyOddsBindingImpl extends LayoutOddItemL1c3OnlyOddsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views here: the five slots hold the five bound views.
        sViewsWithIds = null;
    }

    public LayoutOddItemL1c3OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 4, which the next constructor casts in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemL1c3OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for showLockedView and 1 for showLottieWhenOddChanged.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x10 lies in both masks 0x15 and 0x17, so the pass it schedules rewrites clickability, text
     * visibility, icon alpha and the Lottie view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * BR.m sets the odd and BR.view the handicap view; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setOdd((Market.Odd) variable);
        }
        else if (BR.view == variableId) {
            setHandicapView((HandicapItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 falls in masks 0x15 and 0x17, so a new odd, or null, redraws every bound property.
     */
    @Override
    public void setOdd(@Nullable Market.Odd odd) {
        this.mOdd = odd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    /**
     * Stored only: no dirty bit, no rebind, and executeBindings never reads it.
     */
    @Override
    public void setHandicapView(@Nullable HandicapItemView handicapView) {
        this.mHandicapView = handicapView;
    }

    /**
     * Routes change callbacks from the two slots that executeBindings registers.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowLockedViewChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onShowLottieChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A showLockedView change sets 0x1, which reruns the locked, clickable, alpha and Lottie
     * updates.
     */
    private boolean onShowLockedViewChanged(ObservableBoolean showLockedView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A Lottie flag change sets 0x2, outside mask 0x15, so only lottieOddChanged is updated.
     */
    private boolean onShowLottieChanged(ObservableBoolean showLottie, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together under the lock, so a change arriving during the
        // bind schedules another pass rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd odd = this.mOdd;
        // Bit meanings in this binding: 0x1000 and 0x800 not locked and locked, 0x400 and 0x200
        // null and present odd, 0x100 and 0x80 locked and not locked after the null override, 0x40
        // and 0x20 hasOdd true and false.
        long lockedDirty = dirtyFlags & 0x17L;
        ObservableBoolean showLottieObservable = null;
        boolean lottieVisible = false;
        boolean locked;
        boolean notLocked;
        boolean oddIsNull;

        if (lockedDirty != 0) {
            ObservableBoolean showLockedView;
            if (odd != null) {
                // read odd.showLockedView
                showLockedView = odd.getShowLockedView();
            } else {
                showLockedView = null;
            }
            // Re-registering slot 0 moves the listener onto the current odd's observable, or drops
            // it when there is none.
            updateRegistration(0, showLockedView);
            if (showLockedView != null) {
                // read odd.showLockedView.get()
                locked = showLockedView.get();
            } else {
                locked = false;
            }
            notLocked = !locked;
            if (lockedDirty != 0) {
                if (!locked) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            long nullCheckDirty = dirtyFlags & 0x15L;
            if (nullCheckDirty != 0) {
                oddIsNull = odd == null;
                if (nullCheckDirty != 0) {
                    dirtyFlags |= oddIsNull ? 0x400L : 0x200L;
                }
            } else {
                oddIsNull = false;
            }
        } else {
            locked = false;
            notLocked = false;
            oddIsNull = false;
        }

        // Taken from the raw locked state before the null override below: true only for a present
        // odd with showLockedView false.
        boolean hasOdd = (dirtyFlags & 0x1000L) != 0 && odd != null;

        long oddDirty = dirtyFlags & 0x15L;
        float iconAlpha = 0.0f;
        // Example: a present odd with showLockedView true gives locked true and iconAlpha 1.0,
        // while hasOdd ends false, so the frame is not clickable and the Lottie view is hidden.
        if (oddDirty != 0) {
            // a missing odd is shown like a locked one
            if (oddIsNull) {
                locked = true;
            }
            if (oddDirty != 0) {
                dirtyFlags |= locked ? 0x100L : 0x80L;
            }
            if (locked) {
                iconAlpha = 1.0f;
            }
        } else {
            locked = false;
        }

        long hasOddDirty = dirtyFlags & 0x17L;
        if (hasOddDirty != 0) {
            // notLocked is false both for a locked odd and when no input bit is dirty, so hasOdd
            // survives only for an unlocked odd.
            if (!notLocked) {
                hasOdd = false;
            }
            if (hasOddDirty != 0) {
                if (hasOdd) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            hasOdd = false;
        }

        boolean showLottieWhenOddChanged;
        // The Lottie observable is read and registered in slot 1 only when hasOdd holds; otherwise
        // its flag is taken as false.
        if ((dirtyFlags & 0x40L) != 0) {
            if (odd != null) {
                // read odd.showLottieWhenOddChanged
                showLottieObservable = odd.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, showLottieObservable);
            if (showLottieObservable != null) {
                // read odd.showLottieWhenOddChanged.get()
                showLottieWhenOddChanged = showLottieObservable.get();
            } else {
                showLottieWhenOddChanged = false;
            }
        } else {
            showLottieWhenOddChanged = false;
        }

        long bindLockedDirty = dirtyFlags & 0x17L;
        // Example: an unlocked, present odd with showLottieWhenOddChanged true gives lottieVisible
        // true; any locked or null odd keeps it false.
        if (bindLockedDirty != 0 && hasOdd) {
            lottieVisible = showLottieWhenOddChanged;
        }

        // Clickability, text visibility and icon alpha are applied only when a non-Lottie bit is
        // dirty.
        if ((dirtyFlags & 0x15L) != 0) {
            this.actionComboSelected.setClickable(hasOdd);
            BindingsKt.setInvisible(this.tvOdd, locked);
            // setAlpha is guarded to API 11 and above, where View.setAlpha exists.
            if (getBuildSdkInt() >= 11) {
                this.icon.setAlpha(iconAlpha);
            }
        }
        if (bindLockedDirty != 0) {
            BindingsKt.setVisible(this.lottieOddChanged, lottieVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
