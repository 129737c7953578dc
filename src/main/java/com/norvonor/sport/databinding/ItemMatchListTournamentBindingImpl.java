/*
 * Binds a ChampionsLeagueUiModel to a collapsible tournament header. The model is observed, and
 * either setChampionsLeague or a whole-object change sets bit 0 in mDirtyFlags and requests a
 * rebind. executeBindings then takes the flags under the lock and reads the end date, expansion
 * state, title and group name from the model. It picks the arrow drawable by expansion state and
 * writes the arrow image and three texts. A null model leaves every text null and picks the
 * collapsed arrow.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemMatchListTournamentBindingImpl extends ItemMatchListTournamentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info, 5);
        sViewsWithIds.put(R.id.img_arrow, 6);
        sViewsWithIds.put(R.id.action_league_title, 7);
        sViewsWithIds.put(R.id.fl_item_collapsed, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemMatchListTournamentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemMatchListTournamentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the bound model. Views are passed
        // in the parent's parameter order, so imgExpandArrow comes from slot 3 even though the
        // root is slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.imgExpandArrow.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.endDateText.setTag(null);
        this.groupNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.m == variableId) {
            setChampionsLeague((com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChampionsLeague(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel ChampionsLeague) {
        // Slot 0 is re-registered before the field is stored, so the change listener moves off the
        // old model and onto the new one. Passing null only drops the old listener.
        updateRegistration(0, ChampionsLeague);
        this.mChampionsLeague = ChampionsLeague;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field slot 0 exists, so any other id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChampionsLeagueChanged((com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChampionsLeagueChanged(com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel ChampionsLeague, int fieldId) {
        // Only a whole-object notification marks the model dirty. A change to a single bindable
        // property returns false and leaves the views unchanged until the next set or
        // invalidation.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel championsLeague = mChampionsLeague;
        java.lang.String endDate = null;
        int arrowRes = 0;
        android.graphics.drawable.Drawable arrowDrawable = null;
        boolean itemExpand = false;
        java.lang.String title = null;
        android.content.Context imgExpandArrowContext = null;
        java.lang.String groupTournamentName = null;

        // The model bit 0x1 and the invalidate bit 0x2 both lead to the same full rebind. For
        // example, flags of 0x1 give 0x1 & 0x3 = 1, so the arrow and all three texts are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                if (championsLeague != null) {
                    endDate = championsLeague.getEndDate();
                    itemExpand = championsLeague.getItemExpand();
                    title = championsLeague.getTitle();
                    groupTournamentName = championsLeague.getGroupTournamentName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemExpand) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the arrow points down while the item is expanded
                arrowRes = ((itemExpand) ? (R.drawable.ic_arrow_down) : (R.drawable.ic_arrow));
                // The drawable is resolved through AppCompatResources with the image view's own
                // context, so that view's theme applies when the arrow resource is loaded.
                imgExpandArrowContext = imgExpandArrow.getContext();

                arrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imgExpandArrowContext, arrowRes);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image and texts are written in the same pass, so the arrow and the texts always
            // reflect the same model snapshot taken above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgExpandArrow, arrowDrawable);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.titleText, title);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.endDateText, endDate);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setTextIfChanged(this.groupNameText, groupTournamentName);
        }
    }
    // bit 0: bound model changed, bit 1: full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
