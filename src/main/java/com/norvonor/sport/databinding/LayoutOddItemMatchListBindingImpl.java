/*
 * Runs the match list odd cell binding on dirty bits. setBetItem and changes to the item's
 * showLockedView and showLottieWhenOddChanged observables set bits in mDirtyFlags under the object
 * lock, and executeBindings takes and clears them, then updates only the affected views. A locked
 * or missing item hides the actionComboSelected row and makes the icon opaque. An unlocked item
 * keeps the row and shows the animation view while its change flag is true. tvOdd and tvBetType
 * are only looked up, never written.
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
import com.norvonor.sport.ui.pages.matches.widget.OddItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public class LayoutOddItemMatchListBindingImpl extends LayoutOddItemMatchListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both text views are found by id rather than by binding tag, in slots 4 and 5.
        sViewsWithIds.put(R.id.tv_bet_type, 4);
        sViewsWithIds.put(R.id.tv_odd, 5);
    }

    public LayoutOddItemMatchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LayoutOddItemMatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is actionComboSelected and slot 0 the frame. The two tracked observables match
        // the two onFieldChange cases.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[2]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.actionComboSelected.setTag(null);
        this.frame.setTag(null);
        this.icon.setTag(null);
        this.lottieView.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, which renders the missing-item state until setBetItem
        // supplies an item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks executeBindings tests, 0x17 and 0x15, so every view
                // update block runs.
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
            setBetItem((BetItem) variable);
        }
        else if (BR.view == variableId) {
            setView((OddItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetItem(BetItem BetItem) {
        // 0x4 is in both masks too, so a new bet item re-registers its observables and refreshes
        // the row, icon and animation.
        this.mBetItem = BetItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setView(OddItemView View) {
        // Stores the reference only. There is no dirty bit and no rebind request, and
        // executeBindings does not read mView.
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
        // ObservableBoolean notifies with BR._all, so only that id counts as a lock change and
        // sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBetItemShowLottieWhenOddChanged(ObservableBoolean BetItemShowLottieWhenOddChanged, int fieldId) {
        // 0x2 falls in 0x17 but not in 0x15, so a new animation flag updates only the animation
        // view, not the row or icon.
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
        // Reading and zeroing under one lock means a change made during this pass re-dirties the
        // binding and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetItem betItem = mBetItem;
        ObservableBoolean announcementUiModelShowLottieWhenOddChanged = null;
        boolean lottieViewVisible = false;
        boolean announcementUiModelShowLockedViewGet;
        boolean announcementUiModelNotLocked;
        boolean announcementUiModelNull;

        if ((dirtyFlags & 0x17L) != 0) {
            ObservableBoolean announcementUiModelShowLockedView = null;
            if (betItem != null) {
                announcementUiModelShowLockedView = betItem.getShowLockedView();
            }
            // Passing null unregisters whatever slot 0 held, so a replaced bet item no longer
            // triggers rebinds.
            updateRegistration(0, announcementUiModelShowLockedView);

            if (announcementUiModelShowLockedView != null) {
                announcementUiModelShowLockedViewGet = announcementUiModelShowLockedView.get();
            } else {
                // No observable is treated as unlocked; the null test below covers a missing item.
                announcementUiModelShowLockedViewGet = false;
            }
            announcementUiModelNotLocked = !announcementUiModelShowLockedViewGet;
            if (announcementUiModelNotLocked) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                announcementUiModelNull = betItem == null;
                dirtyFlags |= announcementUiModelNull ? 0x40L : 0x20L;
            } else {
                announcementUiModelNull = false;
            }
        } else {
            announcementUiModelShowLockedViewGet = false;
            announcementUiModelNotLocked = false;
            announcementUiModelNull = false;
        }

        // a missing bet item is shown the same way as a locked one
        boolean containerGone = false;
        float iconFade = 0.0F;
        if ((dirtyFlags & 0x15L) != 0) {
            // Example: a present, locked item gives true and icon alpha 1. A present, unlocked
            // item gives false and alpha 0.
            containerGone = announcementUiModelNull || announcementUiModelShowLockedViewGet;
            dirtyFlags |= containerGone ? 0x1000L : 0x800L;
            if (containerGone) {
                iconFade = 1.0F;
            }
        }

        boolean lottieAllowed = false;
        if ((dirtyFlags & 0x17L) != 0) {
            // A null item counts as unlocked, since it has no lock observable, yet the null check
            // keeps this false.
            lottieAllowed = announcementUiModelNotLocked && (dirtyFlags & 0x100L) != 0 && betItem != null;
            if (lottieAllowed) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        // the change animation is only observed while the bet item is present and unlocked
        boolean announcementUiModelShowLottieWhenOddChangedGet = false;
        if ((dirtyFlags & 0x400L) != 0) {
            if (betItem != null) {
                announcementUiModelShowLottieWhenOddChanged = betItem.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, announcementUiModelShowLottieWhenOddChanged);

            if (announcementUiModelShowLottieWhenOddChanged != null) {
                announcementUiModelShowLottieWhenOddChangedGet = announcementUiModelShowLottieWhenOddChanged.get();
            }
        }
        // Example: an unlocked item with its change flag true sets 0x400, reads true and shows the
        // animation. A locked item leaves it hidden.
        if ((dirtyFlags & 0x17L) != 0 && lottieAllowed) {
            lottieViewVisible = announcementUiModelShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            BindingsKt.setGone(this.actionComboSelected, containerGone);
            // View.setAlpha needs API 11 or later.
            if (getBuildSdkInt() >= 11) {
                this.icon.setAlpha(iconFade);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            BindingsKt.setVisible(this.lottieView, lottieViewVisible);
        }
    }
    /**
     * Overwritten with 0x10 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
