/*
 * Binds a handicap odd item layout to a Market.Odd. The odd's locked flag hides the odd text,
 * shows the lock icon and makes the combo area unclickable, and a second flag shows a Lottie
 * animation on odd changes while the odd is unlocked. setOdd and the odd's two ObservableBoolean
 * fields set dirty bits, and executeBindings turns them into locked, clickable and showLottie
 * before applying them. Bits above 0x10 exist only on the local copy of the flags and record which
 * branch each derived value took.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c1LrBindingImpl extends LayoutOddItemL1c1LrBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_bet_type is found by id at index 5; it is passed to the base class but bound to
        // nothing here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_type, 5);
    }

    public LayoutOddItemL1c1LrBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemL1c1LrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 of the two local fields observes the locked flag and slot 1 the Lottie flag.
        // Index 0 is the root FrameLayout, and tvOdd sits at index 3.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLock.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The odd is registered under the variable id BR.m.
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
        // Only the reference is stored: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOddShowLottieWhenOddChanged(ObservableBoolean OddShowLottieWhenOddChanged, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Market.Odd odd = mOdd;
        // 0x17 covers every stored bit and 0x15 all but the Lottie bit 0x2. So a Lottie-only
        // change re-reads the locked flag and updates the animation, but leaves the text, lock
        // icon and click state as they were.
        long lockedDirtyFlags = dirtyFlags & 0x17L;
        ObservableBoolean oddShowLottieWhenOddChanged = null;
        boolean showLottie = false;
        boolean locked;
        boolean notLocked;
        int oddIsNull;
        if (lockedDirtyFlags != 0L) {
            ObservableBoolean oddShowLockedView;
            if (odd != null) {
                oddShowLockedView = odd.getShowLockedView();
            } else {
                oddShowLockedView = null;
            }
            updateRegistration(0, oddShowLockedView);
            if (oddShowLockedView != null) {
                locked = oddShowLockedView.get();
            } else {
                locked = false;
            }
            notLocked = !locked;
            if (lockedDirtyFlags != 0L) {
                if (!locked) {
                    // 0x100 marks an unlocked odd and is what makes the odd clickable below; 0x80
                    // marks a locked one.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            long oddDirtyFlags = dirtyFlags & 0x15L;
            if (oddDirtyFlags != 0L) {
                if (odd == null) {
                    oddIsNull = 1;
                } else {
                    oddIsNull = 0;
                }
                if (oddDirtyFlags != 0L) {
                    // 64 records a missing odd and 32 a present one; neither bit is tested
                    // afterwards.
                    dirtyFlags |= oddIsNull != 0 ? 64L : 32L;
                }
            } else {
                oddIsNull = 0;
            }
        } else {
            locked = false;
            notLocked = false;
            oddIsNull = 0;
        }
        long oddDirtyFlags = dirtyFlags & 0x15L;
        float lockIconAlpha = 0.0F;
        if (oddDirtyFlags != 0L) {
            // a missing odd is shown like a locked one
            if (oddIsNull != 0) {
                locked = true;
            }
            if (oddDirtyFlags != 0L) {
                // 4096 and 2048 record the final locked value and are not tested afterwards.
                dirtyFlags |= locked ? 4096L : 2048L;
            }
            if (locked) {
                lockIconAlpha = 1.0F;
            }
        } else {
            locked = false;
        }
        boolean clickable;
        // clickable needs both a present odd and the unlocked bit, and it also gates the Lottie
        // flag through bit 0x400.
        if ((0x100L & dirtyFlags) != 0L && odd != null) {
            clickable = true;
        } else {
            clickable = false;
        }
        long lottieDirtyFlags = dirtyFlags & 0x17L;
        if (lottieDirtyFlags != 0L) {
            if (!notLocked) {
                clickable = false;
            }
            if (lottieDirtyFlags != 0L) {
                if (clickable) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            clickable = false;
        }
        boolean lottieRequested;
        // The Lottie flag is read and observed in slot 1 only for a clickable odd.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (odd != null) {
                oddShowLottieWhenOddChanged = odd.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, oddShowLottieWhenOddChanged);
            if (oddShowLottieWhenOddChanged != null) {
                lottieRequested = oddShowLottieWhenOddChanged.get();
            } else {
                lottieRequested = false;
            }
        } else {
            lottieRequested = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x17L;
        if (bindDirtyFlags != 0L && clickable) {
            // Example: a present, unlocked odd whose Lottie flag is true gives clickable and
            // showLottie true. A null odd gives locked true, clickable false, alpha 1 and a gone
            // odd text.
            showLottie = lottieRequested;
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            // Click state, odd text visibility and lock alpha are set together whenever the locked
            // flag, the odd or the full-rebind bit is dirty.
            this.actionComboSelected.setClickable(clickable);
            BindingsKt.setGone(this.tvOdd, locked);
            // View.setAlpha exists from API level 11, so older levels skip the alpha change.
            if (getBuildSdkInt() >= 11) {
                this.ivLock.setAlpha(lockIconAlpha);
            }
        }
        if (bindDirtyFlags != 0L) {
            BindingsKt.setVisible(this.lottieOddChanged, showLottie);
        }
    }
    // dirty flags: 0x1 showLockedView, 0x2 showLottieWhenOddChanged, 0x4 odd, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
