/*
 * Implements the bet option item binding by tracking which inputs changed in a bitmask. Setters
 * and observable callbacks only set bits and request a rebind. executeBindings snapshots and
 * clears the mask, derives extra branch bits from the current values, and updates only the views
 * whose inputs are dirty: background, divider, odds and option texts, text colors, lock icon and
 * lock animation. Two ObservableBooleans are watched through registration slots: slot 0 for the
 * selected flag, and slot 1 for the bet option's locked-view flag, which is registered again on
 * each pass that reads it.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

public class ViewBetOptionItemBindingImpl extends ViewBetOptionItemBinding {

    /**
     * With no included layouts and no ID table, mapBindings is given only the root and the
     * expected count of seven views to collect.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;

    // Dirty bits: 0x1 selected, 0x2 betOption.showLockedView, 0x4 betOption, 0x8 recommended, 0x10 full rebind
    public long mDirtyFlags = -1L;

    /**
     * The lock icon. It is shown with full alpha when the option is null or locked, and hidden
     * otherwise.
     */
    public final ImageView mboundView2;

    /**
     * Receives the odds text and odds highlighting. It is hidden whenever the lock icon shows.
     */
    public final TextView mboundView3;

    /**
     * Receives the option's simplified bet option text.
     */
    public final TextView mboundView4;

    public ViewBetOptionItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // The seven collected views map as follows: 0 is the root layout, 1 the container, 2 to 4
        // the unnamed image and texts, 5 the lock animation, and 6 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ViewBetOptionItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The slot count 2 matches the two registration ids, 0 and 1, used by setSelected and
        // executeBindings.
        super(bindingComponent, root, 2
            , (View) bindings[6]
            , (LinearLayout) bindings[1]
            , (LottieAnimationView) bindings[5]
            , (ConstraintLayout) bindings[0]
            );
        // Each view's tag is cleared once the view has been picked out of bindings, so the tag is
        // free for other uses.
        this.divider.setTag(null);
        this.optionContainer.setTag(null);
        this.lockAnimation.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with only the full-rebind bit, so the first executeBindings
        // refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every mask tested in executeBindings
                // includes 0x10, so this bit alone forces all views to refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the low input bits ever reach mDirtyFlags; the higher branch bits live in
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 10, 13 and 6 must match those passed to notifyPropertyChanged. An unknown id
        // returns false and leaves everything unchanged. A value of the wrong type throws
        // ClassCastException.
        if (10 == variableId) {
            setSelected((ObservableBoolean) variable);
        }
        else if (13 == variableId) {
            setBetOption((RecommendedBetOption.BetOption) variable);
        }
        else if (6 == variableId) {
            setRecommended((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommended(Boolean Recommended) {
        this.mRecommended = Recommended;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x1d, 0x1c and 0x18. The next pass therefore redoes the
            // background, divider, odds text and text colors, but not the lock views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setSelected(ObservableBoolean Selected) {
        // Puts the object in slot 0, so later set() calls on it arrive through onChangeSelected.
        // Passing a different object moves the registration to it.
        updateRegistration(0, Selected);
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setBetOption(RecommendedBetOption.BetOption BetOption) {
        this.mBetOption = BetOption;
        synchronized(this) {
            // Bit 0x4 is in every mask except 0x18, so a new option refreshes everything except
            // the text colors. Its showLockedView flag is not registered here; that happens during
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls. Returning true tells the base class the
        // change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBetOptionShowLockedView((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        // fieldId 0 is the notification an ObservableBoolean sends from set(). Other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBetOptionShowLockedView(ObservableBoolean BetOptionShowLockedView, int fieldId) {
        // Sets 0x2, which appears only in mask 0x16, so a toggled locked-view flag refreshes just
        // the lock icon and the visibility of the odds text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        String textColor = "#FFFFFF";
        long dirtyFlags;
        // The snapshot and reset happen under the lock, so a change arriving while views are being
        // updated sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean selected = mSelected;
        RecommendedBetOption.BetOption betOption = mBetOption;
        Boolean recommended = mRecommended;
        String noBgColor = null;
        // Starts true so that a null option leaves the lock icon shown.
        boolean lockedOrEmpty = true;
        boolean betOptionIsRecommendedOdds;
        String betOptionOdds;
        int betOptionNotNull;
        int betOptionNull;
        String betOptionSimplifiedBetOption;
        // The masks group the inputs as follows: 0x1d is selected, option, recommended and full;
        // 0x1c drops selected; 0x14 is option and full; 0x16 is locked-view flag, option and full;
        // 0x18 is recommended and full. Bits above 0x10 exist only in this local copy and record
        // which way a value branched, for example 0x400 for recommended odds and 0x20 for a
        // non-null option.
        if ((dirtyFlags & 0x1fL) != 0) {
            long recommendedOddsFlags = dirtyFlags & 0x1dL;
            if (recommendedOddsFlags != 0) {
                if (betOption != null) {
                    betOptionIsRecommendedOdds = betOption.isRecommendedOdds();
                }
                else {
                    betOptionIsRecommendedOdds = false;
                }
                if (recommendedOddsFlags != 0) {
                    if (betOptionIsRecommendedOdds) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            else {
                betOptionIsRecommendedOdds = false;
            }
            if ((dirtyFlags & 0x1cL) != 0 && betOption != null) {
                betOptionOdds = betOption.getOdds();
            }
            else {
                betOptionOdds = null;
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (betOption != null) {
                    betOptionSimplifiedBetOption = betOption.getSimplifiedBetOption();
                }
                else {
                    betOptionSimplifiedBetOption = null;
                }
                if (betOption != null) {
                    betOptionNotNull = 1;
                }
                else {
                    betOptionNotNull = 0;
                }
                // 0x20 is only set further down, so on an ordinary pass this test is false. The
                // container choice is therefore made again after the null test has run.
                if ((dirtyFlags & 0x20L) != 0) {
                    if (betOptionNotNull != 0) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    if (betOptionNotNull != 0) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            else {
                betOptionSimplifiedBetOption = null;
                betOptionNotNull = 0;
            }
            // Records 0x40 for a null option and 0x20 otherwise. 0x20 later enables the
            // locked-view and container checks.
            long betOptionNullFlags = dirtyFlags & 0x16L;
            if (betOptionNullFlags != 0) {
                if (betOption == null) {
                    betOptionNull = 1;
                }
                else {
                    betOptionNull = 0;
                }
                if (betOptionNullFlags != 0) {
                    if (betOptionNull != 0) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            }
            else {
                betOptionNull = 0;
            }
        }
        else {
            betOptionSimplifiedBetOption = null;
            betOptionOdds = null;
            betOptionIsRecommendedOdds = false;
            betOptionNotNull = 0;
            betOptionNull = 0;
        }
        // textColor stays "#FFFFFF" only when bit 0x8 or 0x10 is dirty, and those same bits gate
        // where it is applied, so the applied color is always "#FFFFFF". highlightOdds is true
        // whenever the odds text is refreshed.
        long oddsFlags = dirtyFlags & 0x1cL;
        boolean highlightOdds;
        boolean recommendedUnbox;
        if (oddsFlags != 0) {
            recommendedUnbox = ViewDataBinding.safeUnbox(recommended);
            if (oddsFlags != 0) {
                if (recommendedUnbox) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (recommendedUnbox) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                highlightOdds = true;
            }
            else {
                highlightOdds = true;
                textColor = null;
            }
        }
        else {
            textColor = null;
            highlightOdds = false;
            recommendedUnbox = false;
        }
        long containerFlags = dirtyFlags & 0x20L;
        if (containerFlags != 0) {
            if (betOption != null) {
                betOptionNotNull = 1;
            }
            else {
                betOptionNotNull = 0;
            }
            if (containerFlags != 0) {
                if (betOptionNotNull != 0) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                if (betOptionNotNull != 0) {
                    dirtyFlags |= 0x400000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                }
            }
        }
        // When only the selected flag changed, the odds block was skipped and recommendedUnbox is
        // false. Bit 0x400, set for recommended odds, reads recommended again so the background
        // can still pick the recommended color.
        if ((dirtyFlags & 0x400L) != 0) {
            recommendedUnbox = ViewDataBinding.safeUnbox(recommended);
            if ((dirtyFlags & 0x1cL) != 0) {
                if (recommendedUnbox) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (recommendedUnbox) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        long backgroundFlags = dirtyFlags & 0x1dL;
        // recommendedUnbox ends as recommended && isRecommendedOdds(). For example, recommended
        // true with isRecommendedOdds() false gives false, so the divider is hidden and the
        // background uses the selected color.
        if (backgroundFlags != 0) {
            if (!betOptionIsRecommendedOdds) {
                recommendedUnbox = false;
            }
            if (backgroundFlags != 0) {
                if (recommendedUnbox) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            recommendedUnbox = false;
        }
        // 0x20000 marks the non-recommended case, so only then is the selected color worked out.
        // For example, selected.get() true gives "#1E2336", while false or a null selected gives
        // "#2A314C".
        long selectedFlags = 0x20000L & dirtyFlags;
        String selectedBgColor;
        if (selectedFlags != 0) {
            boolean selectedGet;
            if (selected != null) {
                selectedGet = selected.get();
            }
            else {
                selectedGet = false;
            }
            if (selectedFlags != 0) {
                dirtyFlags |= selectedGet ? 16777216L : 8388608L;
            }
            selectedBgColor = selectedGet ? "#1E2336" : "#2A314C";
        }
        else {
            selectedBgColor = null;
        }
        boolean showLockedViewGet;
        boolean betOptionIsLocked;
        // 0x500000 covers the two non-null-option bits, 0x100000 and 0x400000. With a null option
        // both stay clear and both lock inputs are false.
        if ((0x500000L & dirtyFlags) != 0) {
            long showLockedViewFlags = dirtyFlags & 0x100000L;
            if (showLockedViewFlags != 0) {
                ObservableBoolean betOptionShowLockedView;
                if (betOption != null) {
                    betOptionShowLockedView = betOption.getShowLockedView();
                }
                else {
                    betOptionShowLockedView = null;
                }
                // Registering on every pass that reads the flag keeps slot 1 on the current
                // option's ObservableBoolean when the option is replaced.
                updateRegistration(1, betOptionShowLockedView);
                if (betOptionShowLockedView != null) {
                    showLockedViewGet = betOptionShowLockedView.get();
                }
                else {
                    showLockedViewGet = false;
                }
                if (showLockedViewFlags != 0) {
                    if (showLockedViewGet) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
            else {
                showLockedViewGet = false;
            }
            if ((dirtyFlags & 0x400000L) != 0 && betOption != null) {
                betOptionIsLocked = betOption.isLocked();
            }
            else {
                betOptionIsLocked = false;
            }
        }
        else {
            betOptionIsLocked = false;
            showLockedViewGet = false;
        }
        // For example, recommended true with recommended odds gives "#C8A96F"; otherwise the
        // selected color is used. The value is null only when no background bit is dirty, and then
        // it is not applied.
        String optionBgColor = (dirtyFlags & 0x1dL) != 0 ? recommendedUnbox ? "#C8A96F" : selectedBgColor : noBgColor;
        boolean lockAnimationLocked = (dirtyFlags & 0x14L) != 0 && betOptionNotNull != 0 ? betOptionIsLocked : false;
        // Taken together, the lines that follow make a non-null option count as locked when
        // showLockedView.get() is true or isLocked() returns true.
        if ((0x80L & dirtyFlags) != 0 && betOption != null) {
            betOptionIsLocked = betOption.isLocked();
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (showLockedViewGet) {
                betOptionIsLocked = true;
            }
        }
        else {
            betOptionIsLocked = false;
        }
        // A null option, or a clear 0x20 bit, forces the locked value to false here. For a null
        // option, the icon still shows through lockedOrEmpty's initial true.
        if ((dirtyFlags & 0x20L) == 0 || betOptionNotNull == 0) {
            betOptionIsLocked = false;
        }
        long lockIconFlags = dirtyFlags & 0x16L;
        float lockIconAlpha = 0.0F;
        int lockIconVisibility;
        // For example, a null option or a locked one gives visibility 0 (View.VISIBLE), alpha 1
        // and hidden odds text. An unlocked option gives 8 (View.GONE), alpha 0 and visible odds.
        if (lockIconFlags != 0) {
            if (betOptionNull == 0) {
                lockedOrEmpty = betOptionIsLocked;
            }
            if (lockIconFlags != 0) {
                dirtyFlags |= lockedOrEmpty ? 67125248L : 33562624L;
            }
            lockIconVisibility = lockedOrEmpty ? 0 : 8;
            if (lockedOrEmpty) {
                lockIconAlpha = 1.0F;
            }
        }
        else {
            lockIconVisibility = 0;
            lockedOrEmpty = false;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The divider is visible only when the item is recommended and its odds are
            // recommended odds. 5000L is passed to setOddsText unchanged.
            BindingsKt.setVisible(divider, recommendedUnbox);
            RecyclerViewBinding.setOddsText(mboundView3, betOptionOdds, 5000L, highlightOdds);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            BindingsKt.setRoundedBackground(optionContainer, optionBgColor, 20.0F);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The animation receives isLocked() alone, without the showLockedView flag that the
            // lock icon also takes into account.
            RecyclerViewBinding.setOddsAnimation(lockAnimation, betOptionOdds, lockAnimationLocked);
            TextViewBindingAdapter.setText(mboundView3, betOptionOdds);
            TextViewBindingAdapter.setText(mboundView4, betOptionSimplifiedBetOption);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            mboundView2.setVisibility(lockIconVisibility);
            BindingsKt.setGone(mboundView3, lockedOrEmpty);
            // setAlpha is applied only when the SDK level reported by getBuildSdkInt is 11 or
            // higher.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                mboundView2.setAlpha(lockIconAlpha);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both texts receive the same color, which is "#FFFFFF" whenever this branch runs.
            BindingsKt.setTextColorHex(mboundView3, textColor);
            BindingsKt.setTextColorHex(mboundView4, textColor);
        }
    }
}
