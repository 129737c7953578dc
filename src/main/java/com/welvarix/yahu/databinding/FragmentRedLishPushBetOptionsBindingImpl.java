package com.welvarix.yahu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsAdapter;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

import java.util.List;

/**
 * Sets the adapter on the list and submits viewModel.uimodel.betOption.handicaps to it whenever
 * the view model notifies uimodel (binding id 27).
 */
public class FragmentRedLishPushBetOptionsBindingImpl extends FragmentRedLishPushBetOptionsBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  // Dirty flags: 0x1 adapter, 0x2 viewModel, 0x4 viewModel.uimodel, 0x8 all bindings.
  public long mDirtyFlags = -1L;

  public FragmentRedLishPushBetOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public FragmentRedLishPushBetOptionsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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
    if (1 == variableId) {
      setAdapter((RedListPushBetOptionsAdapter) variable);
    }
    else if (30 == variableId) {
      setViewModel((RedListPushBetOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable RedListPushBetOptionsAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable RedListPushBetOptionsViewModel ViewModel) {
    // Slot 0 observes the view model; its uimodel notifications arrive as bit 0x4.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChanged((RedListPushBetOptionsViewModel) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onViewModelChanged(RedListPushBetOptionsViewModel objectViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 27) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    RedListPushBetOptionsAdapter adapter = mAdapter;
    RedListPushBetOptionsViewModel viewModel = mViewModel;
    List<RecommendedBetOption.Handicap> handicaps = null;

    // The adapter goes on before the list is submitted, as submitItems feeds the list's adapter.
    if ((dirtyFlags & 0x9L) != 0) {
      if (adapter != null) {
        RecyclerViewBinding.setupWithDivider(this.list, adapter);
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // read viewModel.uimodel.betOption.handicaps; a null anywhere yields a null list
      ExpertRecommendationsUiModel uimodel = ((viewModel != null) ? viewModel.getUimodel() : null);
      RecommendedBetOption betOption = ((uimodel != null) ? uimodel.getBetOption() : null);
      handicaps = ((betOption != null) ? betOption.getHandicaps() : null);
      RecyclerViewBinding.submitItems(this.list, (List) handicaps);
    }
  }
}
