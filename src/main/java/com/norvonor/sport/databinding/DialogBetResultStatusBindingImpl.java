/*
 * Binds a bet UI model and two char sequences onto the views of the bet result status dialog. Each
 * setter stores its value, sets one dirty bit under the instance lock, notifies the matching BR
 * property and requests a rebind. executeBindings then takes and clears the bits in one step. It
 * updates only the views whose bit, or the full-refresh bit 0x8 from invalidateAll, is set: 0x1 is
 * summary text, 0x2 the model and 0x4 detail text. The model's status string is compared with "0",
 * "1" and "2" by string equality, so a null model or status matches none of them.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class DialogBetResultStatusBindingImpl extends DialogBetResultStatusBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to fixed slots 10 to 19 of the 20-slot bindings array. The super
        // constructor reads these slots by index, so the slot numbers and the casts there must
        // stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_drop_down_guide, 10);
        sViewsWithIds.put(R.id.tv_title_tip, 11);
        sViewsWithIds.put(R.id.list_bet_match, 12);
        sViewsWithIds.put(R.id.cl_bottom, 13);
        sViewsWithIds.put(R.id.tv_total_stake_title, 14);
        sViewsWithIds.put(R.id.tv_total_stake_symbol, 15);
        sViewsWithIds.put(R.id.tv_total_win_amount_title, 16);
        sViewsWithIds.put(R.id.tv_total_win_amount_title_symbol, 17);
        sViewsWithIds.put(R.id.action_betting_slip, 18);
        sViewsWithIds.put(R.id.btn_confirmation, 19);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clResultContainer;
    // fields
    public long mDirtyFlags;
    @NonNull
    public final android.widget.TextView tvBetType;
    @NonNull
    public final android.widget.TextView tvResultMessage;
    @NonNull
    public final android.widget.TextView tvResultTitle;
    @NonNull
    public final android.widget.TextView tvStatus;

    public DialogBetResultStatusBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Fills a 20-slot array with the layout's views, taken either from sViewsWithIds or from
        // the binding tags on views that have expressions, then hands it to the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes,
                sViewsWithIds));
    }

    public DialogBetResultStatusBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local observable fields are declared, so nothing is ever registered for change
        // callbacks. The views are handed over by slot number, and each cast must match the view
        // type in that slot.
        super(bindingComponent, root, 0,
                (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[18],
                (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[19],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
                (android.widget.FrameLayout) bindings[10],
                (androidx.recyclerview.widget.RecyclerView) bindings[12],
                (android.widget.LinearLayout) bindings[0],
                (com.norvonor.runtime.widget.SafeNestedScrollView) bindings[7],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[15],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[17]);
        // All bits are set here, but invalidateAll at the end replaces them with 0x8, which every
        // mask in executeBindings includes, so the first pass runs every block.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find the bound views.
        this.infoContainer.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvBetType = (android.widget.TextView) bindings[2];
        this.tvBetType.setTag(null);
        this.tvResultTitle = (android.widget.TextView) bindings[3];
        this.tvResultTitle.setTag(null);
        this.clResultContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.clResultContainer.setTag(null);
        this.tvResultMessage = (android.widget.TextView) bindings[6];
        this.tvResultMessage.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.stakeText.setTag(null);
        this.statusText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBetModel(
            @Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel betModel) {
        // The value is stored before the dirty bit is set, so a pass triggered by this call reads
        // the new model.
        this.mBetModel = betModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void setSummaryText(@Nullable java.lang.CharSequence summaryText) {
        this.mSummaryText = summaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalStake);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the bits are cleared. A setter that runs after the
        // synchronized block sets its bit again and requests another pass, so its change is not
        // lost.
        java.lang.CharSequence summaryText = this.mSummaryText;
        com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel betModel = this.mBetModel;
        java.lang.String betModelMessage = null;
        boolean betModelIsStatusQueued = false;
        java.lang.CharSequence detailText = this.mDetailText;
        java.lang.String betModelStatus = null;
        boolean betModelIsStatusSuccess = false;
        boolean betModelIsNotStatusDefValue = false;

        // Mask 0xa means the model changed or all is refreshed. For status "1" the flags are
        // not-default true, success true and queued false. For a null model, all three comparisons
        // see null, which gives not-default true and the other two false.
        if ((dirtyFlags & 0xaL) != 0) {

            if (betModel != null) {
                // read betModel.message
                betModelMessage = betModel.getMessage();
                // read betModel.status
                betModelStatus = betModel.getStatus();
            }

            // read betModel.status != "0"
            betModelIsNotStatusDefValue = !"0".equals(betModelStatus);


            // read betModel.status == "1"
            betModelIsStatusSuccess = "1".equals(betModelStatus);


            // read betModel.status == "2"
            betModelIsStatusQueued = "2".equals(betModelStatus);
        }
        // Mask 0xc covers a detail text change or a full refresh. The detail text is written to
        // statusText.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewAdapter.setTextIfChanged(this.statusText, detailText);
        }
        // Mask 0x9 covers a summary text change or a full refresh. The summary text is written to
        // stakeText.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewAdapter.setTextIfChanged(this.stakeText, summaryText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Seven views follow the model. tvStatus gets the not-"0" flag and tvBetType the "2"
            // flag. The success flag drives tvResultTitle, clResultContainer, scrollView and
            // titleText, with scrollView going through setGone rather than setVisible.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGone(this.tvStatus, betModelIsNotStatusDefValue);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.tvBetType, betModelIsStatusQueued);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.tvResultTitle, betModelIsStatusSuccess);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.clResultContainer, betModelIsStatusSuccess);
            // The message stays null when the model is null.
            TextViewAdapter.setTextIfChanged(this.tvResultMessage, betModelMessage);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGone(this.scrollView, betModelIsStatusSuccess);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisible(this.titleText, betModelIsStatusSuccess);
        }
    }

    @Override
    public void setDetailText(@Nullable java.lang.CharSequence detailText) {
        this.mDetailText = detailText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.totalWinAmount);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them. The single bit 0x8 is enough because
            // every block's mask contains it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an ID this layout does not use. BR.totalStake maps to the summary
        // text, BR.m to the model and BR.totalWinAmount to the detail text. The casts throw
        // ClassCastException for a value of the wrong type.
        boolean variableSet = true;
        if (BR.totalStake == variableId) {
            setSummaryText((java.lang.CharSequence) variable);
        } else if (BR.m == variableId) {
            setBetModel((com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel) variable);
        } else if (BR.totalWinAmount == variableId) {
            setDetailText((java.lang.CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
