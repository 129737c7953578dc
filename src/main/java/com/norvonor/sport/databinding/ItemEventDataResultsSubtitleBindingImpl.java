/*
 * Fills a team results subtitle row with the team's logo, name and battles result from a
 * RecentTeamResults value. setRecentTeamResults stores the value, sets dirty bit 0x1, notifies
 * BR.m listeners and requests a rebind; invalidateAll sets 0x2 instead. When 0x1 or 0x2 is set,
 * executeBindings takes and clears the bits under the lock, reads the team info once, and writes
 * the logo and two text views. The date, league, scores and results views are mapped and handed to
 * the superclass, but nothing here writes to them.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemEventDataResultsSubtitleBindingImpl extends ItemEventDataResultsSubtitleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only these four views need id entries, at slots 4 to 7. Slots 1 to 3 hold the logo, team
        // name and battles result views that executeBindings writes.
        sViewsWithIds.put(R.id.tv_date, 4);
        sViewsWithIds.put(R.id.tv_league, 5);
        sViewsWithIds.put(R.id.tv_scores, 6);
        sViewsWithIds.put(R.id.tv_results, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvBattlesResult;

    public ItemEventDataResultsSubtitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root sits at 0 and the seven child views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemEventDataResultsSubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.ivTeamLogo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // tvBattlesResult is declared only in this class, so it comes from slot 3 here rather than
        // through the superclass constructor.
        this.tvBattlesResult = (android.widget.TextView) bindings[3];
        this.tvBattlesResult.setTag(null);
        this.tvTeamName.setTag(null);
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
            setRecentTeamResults((DataAnalysis.Fundamentals.RecentTeamResults) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentTeamResults(@Nullable DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults) {
        this.recentTeamResults = recentTeamResults;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit; either bit makes the next executeBindings redraw
            // the row.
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
            // Copying and then clearing under the lock means a setter call during binding is not
            // lost; it triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int teamLogoPlaceholder = 0;
        DataAnalysis.Fundamentals.RecentTeamResults.TeamInfo recentTeamResultsTeamInfo = null;
        java.lang.String recentTeamResultsTeamInfoGetTeamName = null;
        java.lang.String recentTeamResultsTeamInfoBattlesResult = null;
        DataAnalysis.Fundamentals.RecentTeamResults recentTeamResults = null;
        java.lang.String recentTeamResultsTeamInfoGetTeamLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is passed to the image loader along with the logo URL.
            teamLogoPlaceholder = R.drawable.ic_home_team_logo_default;
            recentTeamResults = this.recentTeamResults;
            // With a null property or null team info, the logo URL and both texts stay null, and
            // only the placeholder is passed on.
            if (recentTeamResults != null) {
                recentTeamResultsTeamInfo = recentTeamResults.getTeamInfo();
            }

            if (recentTeamResultsTeamInfo != null) {
                recentTeamResultsTeamInfoBattlesResult = recentTeamResultsTeamInfo.battlesResult();
                recentTeamResultsTeamInfoGetTeamLogo = recentTeamResultsTeamInfo.getTeamLogo();
                recentTeamResultsTeamInfoGetTeamName = recentTeamResultsTeamInfo.getTeamName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageUrl(this.ivTeamLogo, recentTeamResultsTeamInfoGetTeamLogo, teamLogoPlaceholder, 16, null, Boolean.TRUE);
            TextViewAdapter.setTextIfChanged(this.tvBattlesResult, recentTeamResultsTeamInfoBattlesResult);
            TextViewAdapter.setTextIfChanged(this.tvTeamName, recentTeamResultsTeamInfoGetTeamName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
