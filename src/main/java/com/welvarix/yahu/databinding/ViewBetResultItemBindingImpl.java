/*
 * Binds a bet option to a result item row through Android data binding. Setters store the new
 * value, set a bit in mDirtyFlags under the object's lock and request a rebind; executeBindings
 * later consumes those bits and pushes text, colors and visibility into the views. Bits 0x1 and
 * 0x4 come from outside executeBindings, while the higher bits are set only inside it to record
 * which branch each derived value took. Values derived from the bet option are redrawn on either
 * low bit, but the divider's fixed background is drawn only on a full rebind.
 */
package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;
import com.welvarix.yahu.R;

public class ViewBetResultItemBindingImpl extends ViewBetResultItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the match result image is found by id, into slot 5; mapBindings fills the other
        // slots of the six-entry bindings array from the layout's own binding tags.
        sViewsWithIds.put(R.id.ivMatchResult, 5);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView betOptionText;

    public ViewBetResultItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the number of view slots, indexes 0 to 5, that the second constructor reads back
        // by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ViewBetResultItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[5]
            , (View) bindings[4]
            );
        // Clears the tags mapBindings used to find each view; invalidateAll then schedules the
        // first full pass, so the views show either the bet option state or its null defaults.
        this.background.setTag(null);
        this.resultContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.betOptionText = (TextView) bindings[2];
        this.betOptionText.setTag(null);
        this.resultDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work, because bit 0x4 also passes every 0x5
                // check in executeBindings, so a pending bet option change is still redrawn.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ids 13 and 6 are handled; any other id changes nothing and returns false,
        // so the caller can tell the variable does not belong to this layout.
        if (13 == variableId) {
            setBetOption((RecommendedBetOption.BetOption) variable);
        }
        else if (6 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetOption(@Nullable RecommendedBetOption.BetOption betOption) {
        this.mBetOption = betOption;
        synchronized(this) {
            // The lock guards only the flag word; mBetOption is written before the lock, outside
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs while the
        // views are updated keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendedBetOption.BetOption betOption = this.mBetOption;
        String textColor = null;
        boolean backgroundVisible = false;
        boolean betOptionIsRecommendedOdds = false;
        String simplifiedBetOption = null;
        boolean betOptionNotNull = false;
        String backgroundColor = null;

        // A bet option change (0x1) or a full rebind (0x4) recomputes every value derived from the
        // option; with a null option the text stays null and the recommended flag stays false.
        if ((dirtyFlags & 0x5L) != 0) {
            if (betOption != null) {
                betOptionIsRecommendedOdds = betOption.isRecommendedOdds();
                simplifiedBetOption = betOption.getSimplifiedBetOption();
            }

            if ((dirtyFlags & 0x5L) != 0) {
                if (betOptionIsRecommendedOdds) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            betOptionNotNull = (betOption) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (betOptionNotNull) {
                        // A non-null option sets 0x100 among its bits, and that bit is what lets
                        // recommendedOdds below call isRecommendedOdds; a null option sets 0x88,
                        // leaves 0x100 clear, and so recommendedOdds is false.
                        dirtyFlags |= 0x110L;
                }
                else {
                        dirtyFlags |= 0x88L;
                }
            }
            backgroundColor = betOptionIsRecommendedOdds ? "#C8A96F" : "#2A314C";
        }
        boolean recommendedOdds = (dirtyFlags & 0x100L) != 0 && betOption != null ? betOption.isRecommendedOdds() : false;
        if ((dirtyFlags & 0x5L) != 0) {
            // without a bet option the normal text color is used
            if (!betOptionNotNull) {
                betOptionIsRecommendedOdds = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (betOptionIsRecommendedOdds) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            textColor = betOptionIsRecommendedOdds ? "#E1E9FF" : "#8A90A2";
        }
        // Example: a non-null option whose isRecommendedOdds is true gives a visible background,
        // container color "#C8A96F" and text color "#E1E9FF"; a null option gives a hidden
        // background, "#2A314C" and "#8A90A2", with null text.
        if ((dirtyFlags & 0x5L) != 0 && betOptionNotNull) {
            backgroundVisible = recommendedOdds;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingsKt.setVisible(this.background, backgroundVisible);
            BindingsKt.setRoundedBackground(this.resultContainer, backgroundColor, 20.0F);
            BindingsKt.setTextColorHex(this.betOptionText, textColor);
            TextViewBindingAdapter.setText(this.betOptionText, simplifiedBetOption);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The divider's color and 21.0F value never depend on the bet option, so only a full
            // rebind draws it, either from the initial all-ones flags or from invalidateAll.
            BindingsKt.setRoundedBackground(this.resultDivider, "#000000", 21.0F);
        }
    }
    // dirty flags: 0x1 bet option changed, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
