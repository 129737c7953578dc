/*
 * Binds a Market.Odd to an odds cell made of a container, a clickable action layout, an image, a
 * Lottie animation and the odd text. Setting the odd, or a change in either of its two
 * ObservableBoolean fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the object lock and recomputes only the view properties they
 * touch. The odd's showLockedView state, with a null odd treated as locked, decides whether the
 * text is hidden, the image is opaque and the action layout is clickable. showLottieWhenOddChanged
 * is consulted only for a present, unlocked odd.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c2UdBindingImpl extends LayoutOddItemL1c2UdBinding  {

    /**
     * No included layouts, so null; sViewsWithIds lists views that have an id but no binding
     * expression, so mapBindings can still place them in the array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // tv_bet_type and fl_bottom take slots 5 and 6, after slots 0 to 4, which hold the five
        // views that are bound and cleared of tags in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_type, 5);
        sViewsWithIds.put(R.id.fl_bottom, 6);
    }

    public LayoutOddItemL1c2UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 7 view slots; the three-argument
        // constructor then casts each slot to its view type in the order the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemL1c2UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots this binding may register: slot 0 for
        // showLockedView and slot 1 for showLottieWhenOddChanged, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags the layout put on the bound views; setRootTag then links the root view
        // to this binding, and invalidateAll schedules the first full bind.
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.actionComboSelected.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10, the invalidate-all bit, which lies in both masks 0x15
     * and 0x17 that executeBindings tests, so the next pass rewrites every bound property.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Work is pending while any dirty bit is set; executeBindings resets the flags to 0.
     */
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
     * BR.m goes to setOdd and BR.view to setHandicapItemView; any other id returns false so the
     * caller knows this layout has no such variable, and a value of the wrong type fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setOdd((Market.Odd) variable);
        }
        else if (BR.view == variableId) {
            setHandicapItemView((HandicapItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks, so a new odd refreshes clickability, text visibility, image
     * alpha and the Lottie view; a null odd is accepted and drawn as locked.
     */
    @Override
    public void setOdd(@Nullable Market.Odd odd) {
        this.odd = odd;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    @Override
    public void setHandicapItemView(@Nullable HandicapItemView handicapItemView) {
        this.handicapItemView = handicapItemView;
    }

    /**
     * Called when a registered observable notifies: slot 0 is the odd's showLockedView and slot 1
     * its showLottieWhenOddChanged, both registered through updateRegistration in executeBindings;
     * a true result makes the binding schedule a rebind.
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
     * A whole-object change (BR._all) sets 0x1, which lies in mask 0x15, so the locked-dependent
     * views and the Lottie view are recomputed; other field ids are ignored.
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
     * Bit 0x2 is only in mask 0x17, so a Lottie flag change redraws lottieOddChanged alone and
     * leaves clickability, text and alpha untouched.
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
        // Copying and zeroing under the lock means a setter or callback arriving during the bind
        // lands in the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd odd = this.odd;
        // 0x17 covers every input bit: 0x1 locked change, 0x2 Lottie change, 0x4 new odd, 0x10
        // invalidate all; 0x15 is the same set without 0x2.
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
            // Registering slot 0 with the current observable, or with null, moves the listener
            // onto the odd now bound so later set calls on it reach onShowLockedViewChanged.
            updateRegistration(0, showLockedView);
            if (showLockedView != null) {
                // read odd.showLockedView.get()
                locked = showLockedView.get();
            } else {
                locked = false;
            }
            notLocked = !locked;
            // 0x100 records not locked and 0x80 locked; 0x100 later gates hasOdd.
            if (lockedDirty != 0) {
                if (!locked) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The null check runs only when a bit other than the Lottie one is dirty; 0x40 marks a
            // null odd and 0x20 a present one.
            long nullCheckDirty = dirtyFlags & 0x15L;
            if (nullCheckDirty != 0) {
                oddIsNull = odd == null;
                if (nullCheckDirty != 0) {
                    dirtyFlags |= oddIsNull ? 0x40L : 0x20L;
                }
            } else {
                oddIsNull = false;
            }
        } else {
            locked = false;
            notLocked = false;
            oddIsNull = false;
        }

        long oddDirty = dirtyFlags & 0x15L;
        float imageViewAlpha = 0.0f;
        // Example: with a null odd, showLockedView is null, so locked starts false, oddIsNull is
        // true, locked becomes true below and imageViewAlpha is 1.0, while hasOdd and clickable
        // end false.
        if (oddDirty != 0) {
            // a missing odd is shown like a locked one
            if (oddIsNull) {
                locked = true;
            }
            if (oddDirty != 0) {
                // 0x4000 and 0x2000 record whether locked, after the null override, is true or
                // false.
                dirtyFlags |= locked ? 0x4000L : 0x2000L;
            }
            if (locked) {
                imageViewAlpha = 1.0f;
            }
        } else {
            // With only the Lottie bit dirty this value goes unused, because the step that applies
            // locked runs only under mask 0x15.
            locked = false;
        }

        // hasOdd starts true only for a present odd whose showLockedView read false, since 0x100
        // is set on that branch alone.
        boolean hasOdd = (dirtyFlags & 0x100L) != 0 && odd != null;
        // 0x400 and 0x1000 mark hasOdd true, 0x200 and 0x800 false; 0x400 enables the placeholder
        // test and 0x1000 the Lottie read.
        if ((dirtyFlags & 0x17L) != 0) {
            if (!notLocked) {
                hasOdd = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (hasOdd) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {
                if (hasOdd) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            hasOdd = false;
        }

        // placeholder odds are not clickable
        boolean clickable = (dirtyFlags & 0x400L) != 0 ? !(odd != null ? odd.getPlaceHolder() : false) : false;

        boolean showLottieWhenOddChanged;
        // The Lottie observable is read and registered in slot 1 only when hasOdd holds; otherwise
        // showLottieWhenOddChanged is taken as false and slot 1 keeps its earlier registration.
        if ((dirtyFlags & 0x1000L) != 0) {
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

        long bindOddDirty = dirtyFlags & 0x15L;
        // Example: a present, unlocked odd whose getPlaceHolder is false gives clickable true; the
        // same odd with getPlaceHolder true, or any locked or null odd, gives false.
        if (bindOddDirty == 0 || !hasOdd) {
            clickable = false;
        }
        long bindLockedDirty = dirtyFlags & 0x17L;
        // The Lottie view shows only for a present, unlocked odd whose showLottieWhenOddChanged
        // reads true.
        if (bindLockedDirty != 0 && hasOdd) {
            lottieVisible = showLottieWhenOddChanged;
        }

        if (bindOddDirty != 0) {
            this.actionComboSelected.setClickable(clickable);
            BindingsKt.setInvisible(this.tvOdd, locked);
            // View.setAlpha exists from API 11, hence the check against the build SDK level.
            if (getBuildSdkInt() >= 11) {
                this.imageView.setAlpha(imageViewAlpha);
            }
        }
        if (bindLockedDirty != 0) {
            BindingsKt.setVisible(this.lottieOddChanged, lottieVisible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
