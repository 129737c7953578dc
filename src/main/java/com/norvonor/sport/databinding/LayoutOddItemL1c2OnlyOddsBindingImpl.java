/*
 * Implements the only-odds odd-item binding with the same display rules as the lr variant, but
 * over five tagged views and a different set of internal branch bits. The input bits are the same:
 * 0x1 lock observable changed, 0x2 lottie observable changed, 0x4 new odd, 0x10 full refresh.
 * executeBindings takes and clears these bits and reads the odd's lock state, treating a null odd
 * as locked for display. The action area is clickable only for a present, unlocked odd, and the
 * Lottie view shows only when that odd is clickable and its lottie flag is set.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c2OnlyOddsBindingImpl extends LayoutOddItemL1c2OnlyOddsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by ID; mapBindings locates all five through binding tags.
        sViewsWithIds = null;
    }

    /**
     * All bits are set before construction; the constructor's invalidateAll narrows this to 0x10.
     */
    public long mDirtyFlags = -1L;

    public LayoutOddItemL1c2OnlyOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, one per view, indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemL1c2OnlyOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // Schedules the first bind; if no odd is set by the time it runs, the null odd yields the
        // locked look: tvOdd hidden, imageView at alpha 1, not clickable, no Lottie.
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
        // BR.m selects the odd and BR.view the handicap view; other ids return false.
        if (BR.m == variableId) {
            setOdd((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd) variable);
        }
        else if (BR.view == variableId) {
            setHandicapItemView((com.norvonor.sport.ui.pages.detail.widget.HandicapItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOdd(com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd Odd) {
        this.odd = Odd;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so the next pass rewrites all bound views for the new
            // odd.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setHandicapItemView(com.norvonor.sport.ui.pages.detail.widget.HandicapItemView HandicapItemView) {
        // Stored only; it neither marks a dirty bit nor requests a rebind.
        this.handicapItemView = HandicapItemView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for showLockedView, 1 for
        // showLottieWhenOddChanged.
        switch (localFieldId) {
            case 0 :
                return onChangeShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeShowLottieWhenOddChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowLockedView(androidx.databinding.ObservableBoolean ShowLockedView, int fieldId) {
        // Reacts only to BR._all, the id an ObservableBoolean notifies with on set; returning true
        // asks the framework to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLottieWhenOddChanged(androidx.databinding.ObservableBoolean ShowLottieWhenOddChanged, int fieldId) {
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
            // Read and reset in one synchronized step, so a concurrent change sets new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Market.Odd odd = this.odd;
        long lockedDirty = dirtyFlags & 0x17L;
        ObservableBoolean showLottieWhenOddChanged = null;
        boolean showLottie = false;
        boolean locked;
        boolean notLocked;
        int oddIsNull;
        if (lockedDirty != 0L) {
            ObservableBoolean showLockedView;
            if (odd != null) {
                showLockedView = odd.getShowLockedView();
            } else {
                showLockedView = null;
            }
            // Passing null when the odd is absent drops the slot-0 listener left from any earlier
            // odd.
            updateRegistration(0, showLockedView);
            if (showLockedView != null) {
                locked = showLockedView.get();
            } else {
                locked = false;
            }
            notLocked = !locked;
            if (lockedDirty != 0L) {
                if (!locked) {
                    // Here 0x1000 marks unlocked and 0x800 locked; this numbering differs from the
                    // lr binding, so masks cannot be copied between the two.
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            long nullDirty = dirtyFlags & 0x15L;
            if (nullDirty != 0L) {
                if (odd == null) {
                    oddIsNull = 1;
                } else {
                    oddIsNull = 0;
                }
                if (nullDirty != 0L) {
                    dirtyFlags |= oddIsNull != 0 ? 1024L : 512L;
                }
            } else {
                oddIsNull = 0;
            }
        } else {
            locked = false;
            notLocked = false;
            oddIsNull = 0;
        }
        boolean clickable;
        // Computed before locked is widened to cover a null odd; the explicit odd check gives the
        // same result, so this order does not change clickability.
        if ((dirtyFlags & 0x1000L) != 0L && odd != null) {
            clickable = true;
        } else {
            clickable = false;
        }
        long alphaDirty = dirtyFlags & 0x15L;
        float lockAlpha = 0.0F;
        if (alphaDirty != 0L) {
            // from here on "locked" also covers a missing odd
            if (oddIsNull != 0) {
                // Example: with a null odd, showLockedView was null and locked read false; it
                // turns true here, so imageView gets alpha 1 and tvOdd is hidden.
                locked = true;
            }
            if (alphaDirty != 0L) {
                dirtyFlags |= locked ? 256L : 128L;
            }
            if (locked) {
                lockAlpha = 1.0F;
            }
        } else {
            locked = false;
        }
        long clickDirty = dirtyFlags & 0x17L;
        if (clickDirty != 0L) {
            if (!notLocked) {
                clickable = false;
            }
            if (clickDirty != 0L) {
                if (clickable) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            clickable = false;
        }
        boolean showLottieValue;
        // Bit 0x40 means clickable in this class; only then is the lottie observable read and
        // registered in slot 1.
        if ((dirtyFlags & 0x40L) != 0L) {
            if (odd != null) {
                showLottieWhenOddChanged = odd.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, showLottieWhenOddChanged);
            if (showLottieWhenOddChanged != null) {
                showLottieValue = showLottieWhenOddChanged.get();
            } else {
                showLottieValue = false;
            }
        } else {
            showLottieValue = false;
        }
        long lottieDirty = dirtyFlags & 0x17L;
        // Example: a present, unlocked odd with its lottie flag true gives showLottie true; a
        // locked or null odd leaves it false.
        if (lottieDirty != 0L && clickable) {
            showLottie = showLottieValue;
        }
        // Bit 0x2 is excluded, so a lottie-only change leaves clickability, tvOdd and the alpha
        // untouched.
        if ((dirtyFlags & 0x15L) != 0L) {
            this.actionComboSelected.setClickable(clickable);
            BindingsKt.setGone(this.tvOdd, locked);
            // setAlpha is available only from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(lockAlpha);
            }
        }
        if (lottieDirty != 0L) {
            BindingsKt.setVisible(this.lottieOddChanged, showLottie);
        }
    }
}
