/*
 * Fills one row of a future-schedule list from a FutureSchedule's match info: away team, date,
 * home team, short league name and interval days go into five text views. The two team names get a
 * colour that depends on the match info's highlight flag. Setters and invalidateAll record work as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock. It then reads the model null-safely and writes to the views, so the
 * only state shared between the calls is the flag word and the stored schedule.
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
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemEventDataFutureScheduleContentBindingImpl extends ItemEventDataFutureScheduleContentBinding {

  /**
   * No included layouts are declared, so mapBindings gets null here and only resolves views of
   * this layout.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that carry ids but no binding expressions, with their fixed slots in the bindings array:
   * the score container goes to slot 6 and the score label to slot 7.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 5 hold the tagged views that receive data, slot 0 is the root, and 6 and 7 come
    // from this table, which gives the array size of 8 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_scores, 6);
    sViewsWithIds.put(R.id.tv_scores, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll replaces the value with 0x2. The bit meanings are listed in the flag mapping
   * block at the end of the class.
   */
  public  long mDirtyFlags = -1L;

  public ItemEventDataFutureScheduleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Walks the inflated tree once and fills an 8-slot array indexed as described by the slot
    // table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemEventDataFutureScheduleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order, so slot numbers and
    // parameter positions must be changed together. A local field count of 0 means no observable
    // fields are watched, which matches onFieldChange returning false.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[7]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these views, so they are not treated
    // as unbound tagged views later.
    this.rootLayout.setTag(null);
    this.tvSchedule1.setTag(null);
    this.tvSchedule2.setTag(null);
    this.tvSchedule3.setTag(null);
    this.tvSchedule4.setTag(null);
    this.tvSchedule5.setTag(null);
    setRootTag(root);
    // Forces a first full bind, so the texts and colours are written even if no schedule is ever
    // set; in that case they receive null values.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which setters may change while executeBindings is taking its
    // snapshot.
    synchronized(this) {
            // Assigns 0x2 instead of OR-ing it in; this loses nothing, because executeBindings
            // treats bit 0 and bit 1 the same way through its 0x3 mask.
            mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any bit is set, including the initial -1.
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
    // The schedule is accepted under BR.m, so callers must pass that id. Any
    // other id returns false and leaves the row untouched.
    if (BR.m == variableId) {
      setFutureSchedule((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the schedule, sets bit 0 and notifies BR.m observers before asking for a rebind.
   * Passing null is allowed and leads to null texts and the non-highlight colour on the next pass.
   */
  public void setFutureSchedule(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule FutureSchedule) {
    this.mFutureSchedule = FutureSchedule;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  /**
   * With no observed fields there is never a field change that needs a rebind.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step. A setter that runs during the rest of
    // this method therefore sets fresh bits and triggers another pass, instead of having its
    // change wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule futureSchedule = this.mFutureSchedule;
    java.lang.String futureScheduleMatchInfoIntervalDays = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.FutureSchedule.MatchInfo futureScheduleMatchInfo = null;
    boolean futureScheduleMatchInfoTeamNameHighLight = false;
    java.lang.String futureScheduleMatchInfoAwayTeamName = null;
    java.lang.String futureScheduleMatchInfoDate = null;
    java.lang.String futureScheduleMatchInfoShortLeagueName = null;
    java.lang.String futureScheduleMatchInfoHomeTeamName = null;
    int teamNameColorRes = 0;

    // 0x3 covers bit 0 (schedule set) and bit 1 (invalidateAll); either one makes this pass
    // recompute every value.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null schedule or null match info leaves every string null and the highlight false, so
        // the views are blanked rather than left with old text.
        if (futureSchedule != null) {
          // read futureSchedule.matchInfo
          futureScheduleMatchInfo = futureSchedule.getMatchInfo();
        }
        if (futureScheduleMatchInfo != null) {
          // read futureSchedule.matchInfo.awayTeamName
          futureScheduleMatchInfoAwayTeamName = futureScheduleMatchInfo.getAwayTeamName();
          // read futureSchedule.matchInfo.date
          futureScheduleMatchInfoDate = futureScheduleMatchInfo.getDate();
          // read futureSchedule.matchInfo.shortLeagueName
          futureScheduleMatchInfoShortLeagueName = futureScheduleMatchInfo.getShortLeagueName();
          // read futureSchedule.matchInfo.teamNameHighLight(true)
          futureScheduleMatchInfoTeamNameHighLight = futureScheduleMatchInfo.teamNameHighLight(true);
          // read futureSchedule.matchInfo.intervalDays
          futureScheduleMatchInfoIntervalDays = futureScheduleMatchInfo.getIntervalDays();
          // read futureSchedule.matchInfo.homeTeamName
          futureScheduleMatchInfoHomeTeamName = futureScheduleMatchInfo.getHomeTeamName();
        }
      // The 0x8 and 0x4 bits live only in this local copy and just carry the highlight choice to
      // the colour pick. For example, with highlight true the flags go from 0x1 to 0x9, and 0x9 &
      // 0x8 is non-zero, so color_c8a96f is chosen.
      if((dirtyFlags & 0x3L) != 0) {
        if(futureScheduleMatchInfoTeamNameHighLight) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }


        // highlighted team names use color_c8a96f, the others color_e1e9ff
        teamNameColorRes = ((dirtyFlags & 0x8L) != 0) ? com.norvonor.runtime.R.color.color_c8a96f : com.norvonor.runtime.R.color.color_e1e9ff;
    }

    // tvSchedule1 shows the away team and tvSchedule3 the home team; only these two receive the
    // computed colour. The date, league and interval views keep whatever colour the layout gives
    // them.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewAdapter.setTextIfChanged(this.tvSchedule1, futureScheduleMatchInfoAwayTeamName);
        TextViewAdapter.setTextColorRes(this.tvSchedule1, teamNameColorRes);
        TextViewAdapter.setTextIfChanged(this.tvSchedule2, futureScheduleMatchInfoDate);
        TextViewAdapter.setTextIfChanged(this.tvSchedule3, futureScheduleMatchInfoHomeTeamName);
        TextViewAdapter.setTextColorRes(this.tvSchedule3, teamNameColorRes);
        TextViewAdapter.setTextIfChanged(this.tvSchedule4, futureScheduleMatchInfoShortLeagueName);
        TextViewAdapter.setTextIfChanged(this.tvSchedule5, futureScheduleMatchInfoIntervalDays);
    }
  }
  /* flag mapping
      flag 0 (0x1L): futureSchedule
      flag 1 (0x2L): invalidateAll
      flag 2 (0x4L): futureSchedule.matchInfo.teamNameHighLight(true) is false
      flag 3 (0x8L): futureSchedule.matchInfo.teamNameHighLight(true) is true
    flag mapping end*/
}
