/*
 * Shows one match-list event row in novice mode. It writes the event's time, the time's colour and
 * the two team names into three text views, and passes the view at slot 1 to the base class
 * without writing to it here. Setting the event, or a whole-object change on it, sets a dirty bit
 * and asks for a rebind. executeBindings later reads those bits, clears them and rewrites all four
 * view properties in one pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemNoviceView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * The row shows the event's time and team names, as the full row does (the time #E1E9FF, green when live); its odds
 * view is bound by the match list (BetTypeItemNoviceView.bind).
 */
public class ItemMatchListEventNoviceBindingImpl extends ItemMatchListEventNoviceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps event_item_view_novice to slot 1. The three text views are found by mapBindings without
     * an id entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.event_item_view_novice, 1);
    }

    /**
     * Bit 0x1 marks a changed event and 0x2 a full rebind. The starting value -1 sets every bit,
     * so nothing is skipped before invalidateAll first runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    private final TextView tvTime;
    @NonNull
    private final TextView tvHomeTeamName;
    @NonNull
    private final TextView tvAwayTeamName;

    public ItemMatchListEventNoviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 is the view found by id, and 2 to 4 are the
        // time, home-name and away-name text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemMatchListEventNoviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (BetTypeItemNoviceView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvHomeTeamName = (TextView) bindings[3];
        this.tvHomeTeamName.setTag(null);
        this.tvAwayTeamName = (TextView) bindings[4];
        this.tvAwayTeamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so earlier bits are replaced by the full-rebind bit
            // alone. The 0x3 mask in executeBindings still covers that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.m == variableId) {
            setEvent((EventUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setEvent(@Nullable EventUiModel event) {
        // Moves the observer from the old event to the new one, so later changes reach
        // onFieldChange. A null event leaves nothing observed.
        updateRegistration(0, event);
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change on slot 0 marks the event dirty. A change reported for a
        // single property returns false and leaves the row as it is.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are read and cleared under the lock. A change that arrives during binding
            // therefore sets fresh bits and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventUiModel event = mEvent;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewAdapter.setTextIfChanged(tvTime, event != null ? event.time() : null);
            // With a null event, all three texts are cleared and the time takes the colour used
            // when the event is not live.
            TextViewAdapter.setTextColorRes(tvTime, event != null && event.isLive() ? R.color.color_49aa51 : R.color.color_e1e9ff);
            TextViewAdapter.setTextIfChanged(tvHomeTeamName, event != null ? event.getHomeTeamName() : null);
            TextViewAdapter.setTextIfChanged(tvAwayTeamName, event != null ? event.getAwayTeamName() : null);
        }
    }
}
