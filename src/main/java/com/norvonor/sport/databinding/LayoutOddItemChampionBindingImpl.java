/*
 * Binds a champion odd item to a BetItem. The item's locked flag hides the odds container and
 * shows the lock icon, and a second flag shows a Lottie background when the odd changes while the
 * item is unlocked. setBetItem marks the model dirty, and the item's two ObservableBoolean fields
 * report changes through onFieldChange. executeBindings then takes the dirty bits, derives locked,
 * lottieAllowed and showLottie, and applies the results. Bits above 0x10 are set only on the local
 * copy of the flags, to record which branch each derived value took.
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
import com.norvonor.sport.ui.pages.matches.widget.OddChampionItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public class LayoutOddItemChampionBindingImpl extends LayoutOddItemChampionBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_odd is found by id instead of by binding tag and sits at index 4; it is passed to the
        // base class but receives no binding here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_odd, 4);
    }

    public LayoutOddItemChampionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemChampionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the two local fields, slot 0 observes the locked flag and slot 1 the Lottie flag.
        // Index 0 is the FrameLayout root.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[4]
            );
        this.alOddContainer.setTag(null);
        this.flLock.setTag(null);
        this.ivLock.setTag(null);
        this.odItemLottieBg.setTag(null);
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
        // The bet item is registered under the variable id BR.m.
        if (BR.m == variableId) {
            setBetItem((BetItem) variable);
        }
        else if (BR.view == variableId) {
            setView((OddChampionItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetItem(BetItem BetItem) {
        this.mBetItem = BetItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setView(OddChampionItemView View) {
        // Only the reference is stored: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBetItemShowLockedView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBetItemShowLottieWhenOddChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBetItemShowLockedView(ObservableBoolean BetItemShowLockedView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBetItemShowLottieWhenOddChanged(ObservableBoolean BetItemShowLottieWhenOddChanged, int fieldId) {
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
        BetItem betItem = mBetItem;
        // 0x17 covers every stored bit, while 0x15 drops the Lottie bit 0x2. Example: a
        // Lottie-only change (0x2) passes 0x17, so the locked flag is re-read, but it fails 0x15,
        // so the container and lock icon stay as they were.
        long lockedDirtyFlags = dirtyFlags & 0x17L;
        ObservableBoolean showLottieWhenOddChanged = null;
        boolean showLottie = false;
        boolean locked;
        boolean notLocked;
        int modelIsNull;
        if (lockedDirtyFlags != 0L) {
            ObservableBoolean showLockedView;
            if (betItem != null) {
                showLockedView = betItem.getShowLockedView();
            } else {
                showLockedView = null;
            }
            // Slot 0 follows the current item's locked flag, and a null item passes null.
            updateRegistration(0, showLockedView);
            if (showLockedView != null) {
                locked = showLockedView.get();
            } else {
                locked = false;
            }
            notLocked = !locked;
            if (lockedDirtyFlags != 0L) {
                if (!locked) {
                    // 0x1000 marks an unlocked item and 0x800 a locked one; only 0x1000 is tested
                    // later, to allow the Lottie.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            long modelDirtyFlags = dirtyFlags & 0x15L;
            if (modelDirtyFlags != 0L) {
                if (betItem == null) {
                    modelIsNull = 1;
                } else {
                    modelIsNull = 0;
                }
                if (modelDirtyFlags != 0L) {
                    // 1024 records a null item and 512 a present one; neither bit is tested
                    // afterwards.
                    dirtyFlags |= modelIsNull != 0 ? 1024L : 512L;
                }
            } else {
                modelIsNull = 0;
            }
        } else {
            locked = false;
            notLocked = false;
            modelIsNull = 0;
        }
        int lottieAllowed;
        // The Lottie is allowed only when the item exists and the unlocked bit is set; the later
        // notLocked test clears it again for a locked item.
        if ((dirtyFlags & 0x1000L) != 0L && betItem != null) {
            lottieAllowed = 1;
        } else {
            lottieAllowed = 0;
        }
        long modelDirtyFlags = dirtyFlags & 0x15L;
        float lockIconAlpha = 0.0F;
        if (modelDirtyFlags != 0L) {
            // a missing model is shown like a locked one
            if (modelIsNull != 0) {
                locked = true;
            }
            if (modelDirtyFlags != 0L) {
                // After this, locked is true for a locked or missing item, which gives lock icon
                // alpha 1 and a gone container; otherwise the alpha is 0.
                dirtyFlags |= locked ? 256L : 128L;
            }
            if (locked) {
                lockIconAlpha = 1.0F;
            }
        } else {
            locked = false;
        }
        long lottieDirtyFlags = dirtyFlags & 0x17L;
        if (lottieDirtyFlags != 0L) {
            if (!notLocked) {
                lottieAllowed = 0;
            }
            if (lottieDirtyFlags != 0L) {
                if (lottieAllowed != 0) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            lottieAllowed = 0;
        }
        boolean lottieRequested;
        // The Lottie flag is read and observed in slot 1 only while 0x40 is set, that is, for a
        // present, unlocked item.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (betItem != null) {
                showLottieWhenOddChanged = betItem.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, showLottieWhenOddChanged);
            if (showLottieWhenOddChanged != null) {
                lottieRequested = showLottieWhenOddChanged.get();
            } else {
                lottieRequested = false;
            }
        } else {
            lottieRequested = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x17L;
        if (bindDirtyFlags != 0L && lottieAllowed != 0) {
            // Example: a present, unlocked item with the Lottie flag true gives showLottie true; a
            // locked item has lottieAllowed 0, so the background is hidden whatever the flag
            // holds.
            showLottie = lottieRequested;
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingsKt.setGone(this.alOddContainer, locked);
            // View.setAlpha exists from API level 11, so older levels skip the alpha change.
            if (getBuildSdkInt() >= 11) {
                this.ivLock.setAlpha(lockIconAlpha);
            }
        }
        if (bindDirtyFlags != 0L) {
            BindingsKt.setVisible(this.odItemLottieBg, showLottie);
        }
    }
    // dirty flags: 0x1 showLockedView, 0x2 showLottieWhenOddChanged, 0x4 model, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
