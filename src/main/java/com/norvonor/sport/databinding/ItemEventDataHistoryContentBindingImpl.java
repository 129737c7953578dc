/*
 * Fills one row of a past-match list from a HistoricalBattles record: team names, date, short
 * league name and a combined score. A colour chosen from the record's fightAtHome flag goes to
 * both team names and the away score view. setHistoricalBattles and invalidateAll mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * reads the record null-safely, builds the score string, picks the colour and writes the views.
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

public class ItemEventDataHistoryContentBindingImpl extends ItemEventDataHistoryContentBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The score container has an id but no expression and takes slot 7, after the root and the six
    // tagged text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_scores, 7);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Every bit is set at start; the constructor's invalidateAll resets it to 0x2.
   */
  public  long mDirtyFlags = -1L;

  public ItemEventDataHistoryContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root in 0, tagged text views in 1 to 6 and the container in 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemEventDataHistoryContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order. For example, slot 4 becomes
    // scoreView and slot 6 becomes awayTeamScoreView, so slot numbers and parameter positions must
    // change together.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[4]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that located these views once the array is built.
    this.rootLayout.setTag(null);
    this.awayTeamNameView.setTag(null);
    this.dateView.setTag(null);
    this.homeTeamNameView.setTag(null);
    this.leagueView.setTag(null);
    this.awayTeamScoreView.setTag(null);
    this.scoreView.setTag(null);
    setRootTag(root);
    // Makes the first pass write every view even if no record is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Either bit in the 0x3 mask forces a full recompute, so replacing the word with 0x2
            // loses nothing.
            mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, including the initial -1.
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
    // The record is accepted under BR.m. Any other id returns false.
    if (BR.m == variableId) {
      setHistoricalBattles((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the record, sets bit 0, notifies BR.m observers and requests a rebind. A null record is
   * accepted and leads to null texts and the away-colour branch.
   */
  public void setHistoricalBattles(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles HistoricalBattles) {
    this.historicalBattles = HistoricalBattles;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never cause a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under one lock lets a setter call during binding schedule
    // another pass rather than being erased.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Fundamentals.HistoricalBattles historicalBattles = this.historicalBattles;
    java.lang.String historyScores = null;
    java.lang.String historicalBattlesAwayTeamName = null;
    boolean historicalBattlesFightAtHome = false;
    java.lang.String historicalBattlesDate = null;
    java.lang.String historicalBattlesHomeTeamScore = null;
    java.lang.String historicalBattlesShortLeagueName = null;
    java.lang.String historicalBattlesAwayTeamScore = null;
    java.lang.String historicalBattlesHomeTeamName = null;
    int fightAtHomeColorRes = 0;

    // Bit 0 (record set) or bit 1 (invalidateAll) recomputes every derived value.
    if ((dirtyFlags & 0x3L) != 0) {



        // When the record is null, every string stays null and fightAtHome stays false, which
        // selects the 0x4 colour branch.
        if (historicalBattles != null) {
          // read historicalBattles.shortLeagueName
          historicalBattlesShortLeagueName = historicalBattles.getShortLeagueName();
          // read historicalBattles.fightAtHome
          historicalBattlesFightAtHome = historicalBattles.getFightAtHome();
          // read historicalBattles.awayTeamScore
          historicalBattlesAwayTeamScore = historicalBattles.getAwayTeamScore();
          // read historicalBattles.date
          historicalBattlesDate = historicalBattles.getDate();
          // read historicalBattles.homeTeamScore
          historicalBattlesHomeTeamScore = historicalBattles.getHomeTeamScore();
          // read historicalBattles.homeTeamName
          historicalBattlesHomeTeamName = historicalBattles.getHomeTeamName();
          // read historicalBattles.awayTeamName
          historicalBattlesAwayTeamName = historicalBattles.getAwayTeamName();
        }
      // 0x8 and 0x4 exist only in this local copy and carry the fightAtHome choice down to the
      // colour pick.
      if((dirtyFlags & 0x3L) != 0) {
        if(historicalBattlesFightAtHome) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
      }
            // score text: "<home score>-<away score>"
            java.lang.StringBuilder builder = new java.lang.StringBuilder();
            // The score text is built in two steps, first the home score with a dash and then the
            // away score; for example, home "2" and away "1" give "2-1".
            builder.append(historicalBattlesHomeTeamScore);
            builder.append("-");
            java.lang.String homeScorePrefix = builder.toString();

            java.lang.StringBuilder builder1 = new java.lang.StringBuilder();
            builder1.append(homeScorePrefix);
            builder1.append(historicalBattlesAwayTeamScore);
            historyScores = builder1.toString();

        // matches played at home use color_c8a96f, the others color_e1e9ff
        fightAtHomeColorRes = ((dirtyFlags & 0x8L) != 0) ? com.norvonor.runtime.R.color.color_c8a96f : com.norvonor.runtime.R.color.color_e1e9ff;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewAdapter.setTextIfChanged(this.awayTeamNameView, historicalBattlesAwayTeamName);
        TextViewAdapter.setTextColorRes(this.awayTeamNameView, fightAtHomeColorRes);
        TextViewAdapter.setTextIfChanged(this.dateView, historicalBattlesDate);
        TextViewAdapter.setTextIfChanged(this.homeTeamNameView, historicalBattlesHomeTeamName);
        TextViewAdapter.setTextColorRes(this.homeTeamNameView, fightAtHomeColorRes);
        TextViewAdapter.setTextIfChanged(this.leagueView, historicalBattlesShortLeagueName);
        // The away score view only gets the colour here; its text is never set by this binding,
        // while scoreView receives the combined string.
        TextViewAdapter.setTextColorRes(this.awayTeamScoreView, fightAtHomeColorRes);
        TextViewAdapter.setTextIfChanged(this.scoreView, historyScores);
    }
  }
  /* flag mapping
      flag 0 (0x1L): historicalBattles
      flag 1 (0x2L): invalidateAll
      flag 2 (0x4L): historicalBattles.fightAtHome is false
      flag 3 (0x8L): historicalBattles.fightAtHome is true
    flag mapping end*/
}
