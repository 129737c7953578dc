/*
 * Binds a BetItem and a MatchListFragment host to the layout's single ChampionsLeagueItemView.
 * Either setter stores its value, sets its dirty bit and requests a rebind. executeBindings then
 * takes the bits under the lock, reads the host's click listener and passes the model and listener
 * together to ChampionsLeagueItemView.bindItemToView. No observable is registered (zero local
 * fields), so rebinding follows setter calls and invalidateAll.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.ChampionsLeagueItemView;
import com.norvonor.sport.ui.pages.matches.MatchListFragment;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

import kotlin.jvm.functions.Function2;

public class ViewTypeChampionsLeagueBindingImpl extends ViewTypeChampionsLeagueBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because the item view is the root at slot 0, found without an id lookup.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public ViewTypeChampionsLeagueBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ViewTypeChampionsLeagueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, so neither variable is observed for inner changes.
    super(bindingComponent, root, 0
        , (ChampionsLeagueItemView) bindings[0]
        );
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is set only here and is covered by the 0x7 mask. The first pass therefore binds
      // the item before any variable is set, with a null model and a null listener.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // BR.m goes to the model setter and BR.host to the host setter; any other id returns false.
    if (BR.m == variableId) {
      setAnnouncementUiModel((BetItem) variable);
    }
    else if (BR.host == variableId) {
      setHost((MatchListFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHost(MatchListFragment Host) {
    this.mHost = Host;
    synchronized(this) {
      // Bit 0x2, like the model's bit 0x1, falls within the single 0x7 mask, so either change
      // rebinds the whole item.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.host);
    super.requestRebind();
  }
  public void setAnnouncementUiModel(BetItem AnnouncementUiModel) {
    this.mAnnouncementUiModel = AnnouncementUiModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BetItem announcementUiModel = mAnnouncementUiModel;
    MatchListFragment host = mHost;
    Function2 hostGetChampionsLeagueClickListener = null;
    // 0x7 covers all three bits. For example, a model-only change (0x1) still re-reads the host's
    // listener, so bindItemToView gets both current values.
    if ((dirtyFlags & 0x7L) != 0) {



                // A null host passes a null click listener to bindItemToView.
                if (host != null) {
                    // read host.getChampionsItemClick()
                    hostGetChampionsLeagueClickListener = host.getChampionsItemClick();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Uses the snapshots taken at the start of the pass, not the live fields. A setter that
        // runs meanwhile only sets a bit and schedules another pass.
        ChampionsLeagueItemView.bindItemToView(this.itemView, announcementUiModel, hostGetChampionsLeagueClickListener);
    }
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any pass
   * runs.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): host
      flag 2 (0x4L): null
  flag mapping end*/
}
