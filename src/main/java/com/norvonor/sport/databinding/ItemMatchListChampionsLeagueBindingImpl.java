/*
 * Binds a champions league list item from a ChampionsLeagueUiModel: the root frame gets a rounded
 * background, and two text views show the end date and the title. setUiModel registers the model
 * in observable slot 0, marks bit 0x1 and requests a rebind; invalidateAll marks bit 0x2.
 * executeBindings takes both bits, reads the model once and writes all three views together. A
 * whole-object change on the model marks bit 0x1 through onFieldChange.
 */
package com.norvonor.sport.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindingAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel;

public class ItemMatchListChampionsLeagueBindingImpl extends ItemMatchListChampionsLeagueBinding  {

    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    public static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 7. Slots 0 to 2 are the tagged root frame and the two text views
        // that receive data.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.fl_date_title, 4);
        sViewsWithIds.put(R.id.view_match, 5);
        sViewsWithIds.put(R.id.ll_bet_type_title, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    public final FrameLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public ItemMatchListChampionsLeagueBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots hold the three tagged views and the five id-only views. The casts in the next
        // constructor rely on these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemMatchListChampionsLeagueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (RoundRecyclerView) bindings[7]
            , (LinearLayout) bindings[6]
            , (View) bindings[5]
            );
        // The root frame and the two text views have no ids, so this class keeps them itself.
        // Their tags are cleared once mapBindings has read them.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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

    public final boolean onChangeUiModel(ChampionsLeagueUiModel UiModel, int fieldId) {
        // Only BR._all marks bit 0x1, so notifications for a single property do not trigger a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeUiModel((ChampionsLeagueUiModel) object, fieldId);
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setUiModel((ChampionsLeagueUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(ChampionsLeagueUiModel UiModel) {
        // Moves the slot 0 registration to the new model. Passing null removes the observer, and
        // the views then fall back to null texts.
        updateRegistration(0, UiModel);
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes made during the pass
        // schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChampionsLeagueUiModel uiModel = mUiModel;
        long modelDirty = dirtyFlags & 0x3L;
        String uiModelEndDate = null;
        Drawable mboundView0AndroidDrawableShapeR8ItemPositionStableIntZero = null;
        String uiModelTitle;

        if (modelDirty != 0L) {
                boolean uiModelItemPositionStableIntZero1 = false;
                int uiModelItemPositionStableIntZero;
                // A null model gives a null date and title and a position of 0, which picks the
                // bottom-rounded background.
                if (uiModel != null) {
                    // read uiModel.endDate
                    uiModelEndDate = uiModel.getEndDate();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                    // read uiModel.itemPositionStable
                    uiModelItemPositionStableIntZero = uiModel.getItemPositionStable();
                } else {
                    uiModelTitle = null;
                    uiModelItemPositionStableIntZero = 0;
                }
                // Position 0 chooses the bottom-rounded shape and any other value the fully
                // rounded one. For example 0 gives shape_1e2336_bottom_r8 and 3 gives
                // shape_1e2336_r8.
                if (uiModelItemPositionStableIntZero == 0) {
                    uiModelItemPositionStableIntZero1 = true;
                }
                if (modelDirty != 0L) {
                    if (uiModelItemPositionStableIntZero1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // The drawable is resolved through AppCompatResources with the root frame's
                // context. This happens on every pass that sees bit 0x1 or 0x2.
                mboundView0AndroidDrawableShapeR8ItemPositionStableIntZero = AppCompatResources.getDrawable(mboundView0.getContext(), ((uiModelItemPositionStableIntZero1) ? (R.drawable.shape_1e2336_bottom_r8) : (R.drawable.shape_1e2336_r8)));
            } else {
                uiModelEndDate = null;
                uiModelTitle = null;
            }

        if ((dirtyFlags & 0x3L) != 0) {
            // The background and both texts are written together whenever bit 0x1 or 0x2 was set.
            // setTextIfChanged receives the end date for the first text view and the title for the
            // second.
            ViewBindingAdapter.setViewBackground(this.mboundView0, mboundView0AndroidDrawableShapeR8ItemPositionStableIntZero);
            TextViewAdapter.setTextIfChanged(this.mboundView1, uiModelEndDate);
            TextViewAdapter.setTextIfChanged(this.mboundView2, uiModelTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
