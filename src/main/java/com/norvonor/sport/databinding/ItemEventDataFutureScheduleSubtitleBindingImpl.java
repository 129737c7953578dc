/*
 * Binds the team logo and team name of a FutureSchedule's team info into the subtitle row. The
 * date, league, scores and results labels are located by id but receive no values from this class.
 * setFutureSchedule and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings clears the bits under the lock, reads the team info null-safely, loads the logo
 * with a default drawable and sets the name.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemEventDataFutureScheduleSubtitleBindingImpl extends ItemEventDataFutureScheduleSubtitleBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These four labels have ids but no expressions; they take slots 3 to 6, after the root (0),
    // logo (1) and team name (2).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_date, 3);
    sViewsWithIds.put(R.id.tv_league, 4);
    sViewsWithIds.put(R.id.tv_scores, 5);
    sViewsWithIds.put(R.id.tv_results, 6);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * All bits are set at start, so the binding is pending until the constructor's invalidateAll
   * sets it to 0x2.
   */
  public  long mDirtyFlags = -1L;

  public ItemEventDataFutureScheduleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The seven slots are root, the two bound views and the four id-only labels from the table
    // above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public ItemEventDataFutureScheduleSubtitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, so tvResults comes from slot 6 and
    // tvScores from slot 5, in that swapped order.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]);
    // Drops the binding tags from the root and the two bound views once mapBindings has located
    // them.
    this.logoView.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.teamNameView.setTag(null);
    setRootTag(root);
    // Schedules a first full bind, so the logo and name views are written even before any schedule
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // A plain assignment is enough, since any of the bits in 0x3 triggers the full
            // recompute.
            mDirtyFlags = 2L;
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
    // The schedule is accepted under BR.m. Any other id returns false.
    if (BR.m == variableId) {
      setFutureSchedule((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFutureSchedule(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule FutureSchedule) {
    // Stores the schedule, sets bit 0, notifies BR.m observers and requests a rebind. A null
    // schedule ends with a null URL and a null name on the next pass.
    this.futureSchedule = FutureSchedule;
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
    // Taking and clearing the bits in one locked step means a setter call during binding schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int defaultLogoRes = 0;
    java.lang.String futureScheduleTeamInfoTeamLogo = null;
    java.lang.String futureScheduleTeamInfoTeamName = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule futureSchedule = this.futureSchedule;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule.TeamInfo futureScheduleTeamInfo = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // read @drawable/ic_home_team_logo_default
        defaultLogoRes = R.drawable.ic_home_team_logo_default;

        // With a null schedule or team info, both the logo URL and the name stay null.
        if (futureSchedule != null) {
          // read futureSchedule.teamInfo
          futureScheduleTeamInfo = futureSchedule.getTeamInfo();
        }
        if (futureScheduleTeamInfo != null) {
          // read futureSchedule.teamInfo.teamLogo
          futureScheduleTeamInfoTeamLogo = futureScheduleTeamInfo.getTeamLogo();
          // read futureSchedule.teamInfo.teamName
          futureScheduleTeamInfoTeamName = futureScheduleTeamInfo.getTeamName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Any dirty bit reloads the logo, and a null URL is still handed to the adapter together
        // with the fallback drawable. The remaining three arguments are fixed values passed on
        // unchanged.
        ImageViewBindingAdapter.setImageUrl(this.logoView, futureScheduleTeamInfoTeamLogo, defaultLogoRes, 16, null, Boolean.TRUE);
        TextViewAdapter.setTextIfChanged(this.teamNameView, futureScheduleTeamInfoTeamName);
    }
  }
  /* flag mapping
      flag 0 (0x1L): futureSchedule
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
