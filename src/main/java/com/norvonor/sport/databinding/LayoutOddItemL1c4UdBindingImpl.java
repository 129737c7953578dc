/*
 * Runs the odd cell binding on dirty bits. setOdd and observable callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind; executeBindings later takes and clears
 * those bits in one step and updates only the views they touch. The odd's showLockedView and
 * showLottieWhenOddChanged observables sit in local slots 0 and 1, so toggling either one reruns
 * the bindings without a new setOdd. A locked or missing odd hides the price text, makes the icon
 * opaque and disables clicks.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c4UdBindingImpl extends LayoutOddItemL1c4UdBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only tv_bet_type is found by id, and slot 5 is where the constructor reads it back. The
        // other views are located by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_type, 5);
    }

    public LayoutOddItemL1c4UdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemL1c4UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two tracked observables. The array indices follow the layout tags: slot 3 is tvOdd and
        // slot 4 the animation view.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // Schedules a full first pass. Until an odd is set, that pass renders the missing-odd
        // state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 lies inside both masks that executeBindings tests, 0x17 and 0x15, so
                // each view update block runs.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setOdd((Market.Odd) variable);
        }
        else if (BR.view == variableId) {
            setView((HandicapItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOdd(Market.Odd Odd) {
        this.mOdd = Odd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setView(HandicapItemView View) {
        // Only stores the reference. It raises no dirty bit, requests no rebind, and
        // executeBindings never reads mView.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOddShowLockedView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeOddShowLottieWhenOddChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOddShowLockedView(ObservableBoolean OddShowLockedView, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id marks the lock state
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOddShowLottieWhenOddChanged(ObservableBoolean OddShowLottieWhenOddChanged, int fieldId) {
        // Bit 0x2 lies in 0x17 but not in 0x15, so an animation flag change reruns only the
        // animation visibility.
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
        long dirtyFlags = 0;
        // Reading and zeroing the bits under one lock means a change arriving during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd odd = mOdd;
        ObservableBoolean announcementUiModelShowLottieWhenOddChanged = null;
        boolean lottieViewVisible = false;
        boolean announcementUiModelShowLockedViewGet;
        boolean announcementUiModelNotLocked;
        boolean announcementUiModelNull;

        if ((dirtyFlags & 0x17L) != 0) {
            ObservableBoolean announcementUiModelShowLockedView = null;
            if (odd != null) {
                announcementUiModelShowLockedView = odd.getShowLockedView();
            }
            // Registering null drops whatever observable slot 0 held, so a replaced odd stops
            // triggering rebinds.
            updateRegistration(0, announcementUiModelShowLockedView);

            if (announcementUiModelShowLockedView != null) {
                announcementUiModelShowLockedViewGet = announcementUiModelShowLockedView.get();
            } else {
                // A missing observable counts as unlocked. The null check below still hides the
                // text when the odd is missing.
                announcementUiModelShowLockedViewGet = false;
            }
            announcementUiModelNotLocked = !announcementUiModelShowLockedViewGet;
            if (announcementUiModelNotLocked) {
                // Bits from 0x20 upward exist only in this local copy. They record which branch
                // was taken and are never stored back.
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                announcementUiModelNull = odd == null;
                dirtyFlags |= announcementUiModelNull ? 0x40L : 0x20L;
            } else {
                announcementUiModelNull = false;
            }
        } else {
            announcementUiModelShowLockedViewGet = false;
            announcementUiModelNotLocked = false;
            announcementUiModelNull = false;
        }

        // a missing odd is shown the same way as a locked one
        boolean oddTextGone = false;
        float iconFade = 0.0F;
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a present odd with showLockedView true gives true and icon alpha 1. A
            // present, unlocked odd gives false and alpha 0.
            oddTextGone = announcementUiModelNull || announcementUiModelShowLockedViewGet;
            dirtyFlags |= oddTextGone ? 0x1000L : 0x800L;
            if (oddTextGone) {
                iconFade = 1.0F;
            }
        }

        boolean containerClickable = false;
        if ((dirtyFlags & 0x17L) != 0) {
            // A null odd has no lock observable and so counts as unlocked, but the null test keeps
            // this false.
            containerClickable = announcementUiModelNotLocked && (dirtyFlags & 0x100L) != 0 && odd != null;
            if (containerClickable) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        // the change animation is only observed while the odd is present and unlocked
        boolean announcementUiModelShowLottieWhenOddChangedGet = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (odd != null) {
                announcementUiModelShowLottieWhenOddChanged = odd.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, announcementUiModelShowLottieWhenOddChanged);

            if (announcementUiModelShowLottieWhenOddChanged != null) {
                announcementUiModelShowLottieWhenOddChangedGet = announcementUiModelShowLottieWhenOddChanged.get();
            }
        }
        // Example: for an unlocked odd whose change flag is true, 0x400 is set, true is read, and
        // the animation view becomes visible. A locked odd leaves the view hidden.
        if ((dirtyFlags & 0x17L) != 0 && containerClickable) {
            lottieViewVisible = announcementUiModelShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.actionComboSelected.setClickable(containerClickable);
            BindingsKt.setGone(this.tvOdd, oddTextGone);
            // View.setAlpha exists only from API 11.
            if (getBuildSdkInt() >= 11) {
                this.icon.setAlpha(iconFade);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            BindingsKt.setVisible(this.lottieOddChanged, lottieViewVisible);
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
