/*
 * Binds a ScoreBoard to a LinearLayout row with two text views: one shows the score, colored by
 * isPastScore, and the other shows the title. Setters and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, then writes
 * the views. The ScoreBoard is not observed, so changes inside it show only after setScoreBoard is
 * called again.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemScoreBoardBindingImpl extends ItemScoreBoardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Bit 0x1 marks a new ScoreBoard and 0x2 a full invalidation; 0x4 and 0x8 appear only in the
     * local copy inside executeBindings. Starting at -1L sets every bit, so hasPendingBindings is
     * true before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ItemScoreBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemScoreBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.awayScoreView.setTag(null);
        this.homeScoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost, because
            // executeBindings treats either bit through the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setScoreBoard((com.norvonor.sport.data.ScoreBoard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setScoreBoard(@Nullable com.norvonor.sport.data.ScoreBoard ScoreBoard) {
        this.mScoreBoard = ScoreBoard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because setScoreBoard registers no observer on the ScoreBoard and no local
        // field exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scoreBoardScoreString = null;
        int colorPast = 0;
        boolean scoreBoardIsPastScore = false;
        int colorUpcoming = 0;
        int scoreBoardScoreColor = 0;
        java.lang.String scoreBoardAwayScoreString = null;
        com.norvonor.sport.data.ScoreBoard scoreBoard = mScoreBoard;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null ScoreBoard both strings stay null and isPastScore stays false, so
                // the texts get null and the score takes the upcoming color.
                if (scoreBoard != null) {
                    // read scoreBoard.isPastScore
                    scoreBoardIsPastScore = scoreBoard.isPastScore();
                    // read scoreBoard.score
                    scoreBoardScoreString = scoreBoard.getScore();
                    // read scoreBoard.title
                    scoreBoardAwayScoreString = scoreBoard.getTitle();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // Picks a local bit that gates which color resource is read below. Example:
                // dirtyFlags 0x1 with a past score becomes 0x9, so only colorPast is set, to
                // R.color.white, and the ternary then chooses it.
                if (scoreBoardIsPastScore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            colorUpcoming = R.color.color_ffa800;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            colorPast = R.color.white;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // past scores are shown in white, others in the highlight color
            scoreBoardScoreColor = scoreBoardIsPastScore ? colorPast : colorUpcoming;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The score text and its color resource go to awayScoreView, while homeScoreView
                // receives the title.
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.awayScoreView, scoreBoardScoreString);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextColorRes(this.awayScoreView, scoreBoardScoreColor);
                com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.homeScoreView, scoreBoardAwayScoreString);
        }
    }
}
