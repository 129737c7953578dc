/*
 * Concrete binding for the live-match layout: it finds seven views by id, places them with the
 * root in an eight-slot array, and passes them to the parent in constructor order. Its two setters
 * only store the DataManager and the view model and set no dirty flag. As a result,
 * executeBindings has no view to update and just clears the flag raised by invalidateAll.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayer;
import com.norvonor.sport.ui.pages.detail.videoPlayer.LollipopFixedWebView;
import com.norvonor.sport.ui.pages.detail.videoPlayer.VideoPlayerController;

public class FragmentLiveBindingImpl extends FragmentLiveBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers index the array from mapBindings, and the super call below reads them
        // back by index (for example progressBar from slot 3 and the web view from slot 4), so a
        // change on one side must be matched on the other.
        sViewsWithIds.put(R.id.rl_video_player_container, 1);
        sViewsWithIds.put(R.id.status_view, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
        sViewsWithIds.put(R.id.video_player_view, 5);
        sViewsWithIds.put(R.id.video_player_controller, 6);
        sViewsWithIds.put(R.id.visible_when_night_mode, 7);
    }

    public FragmentLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is registered for change callbacks, and onFieldChange returns
        // false regardless of its input.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (VideoPlayerController) bindings[6]
            , (LayoutVideoPlayer) bindings[5]
            , (View) bindings[7]
            , (LollipopFixedWebView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; hasPendingBindings reports true until
                // executeBindings zeroes the flags.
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
        // Returns true for dataManager or viewModel after storing the value, and false for any
        // other id.
        if (BR.dataManager == variableId) {
            setDataManager((DataManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataManager(@Nullable DataManager dataManager) {
        // Only the field is written; no rebind is requested, and executeBindings does not read the
        // value.
        this.mDataManager = dataManager;
    }

    @Override
    public void setViewModel(@Nullable MatchDetailViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
