/*
 * Binds a league header row of the match list. A LeagueUiModel and a nullable noviceMode flag set
 * the row's background, expand arrow, logo, name, up to three bet type titles, and the width of
 * the league info area. Setters and the observed league's change callback only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and recomputes in stages. Each stage ORs extra bits into its local copy of the flags to
 * record which branch a condition took, and later stages test those bits so they read only the
 * values that branch needs. Views are written at the end, grouped by which inputs changed.
 */
package com.norvonor.sport.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindingAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

/**
 * Holds no view fields of its own. Every view the row uses is passed up to the base binding from
 * the bindings array, and this class keeps only the two variables and the dirty bits.
 */
public class ItemMatchListLeagueTitleBindingImpl extends ItemMatchListLeagueTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The fourth bet type title is looked up by id only; it has no binding expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bet_type_title_fourth, 11);
    }

    public ItemMatchListLeagueTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 must cover every index used below, bindings[0] through bindings[11].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemMatchListLeagueTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only the league is observed, in slot 0;
        // noviceMode is a plain Boolean. Each array index must match the one mapBindings assigned
        // to that view.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (Group) bindings[8]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then tags the root
        // with this binding.
        this.frameRoot.setTag(null);
        this.titleContainer.setTag(null);
        this.groupView.setTag(null);
        this.frameOverlay.setTag(null);
        this.imageLeft.setTag(null);
        this.ivLeagueLogo.setTag(null);
        this.leagueInfo.setTag(null);
        this.betTypeTitleFirst.setTag(null);
        this.betTypeTitleSecond.setTag(null);
        this.betTypeTitleThird.setTag(null);
        this.leagueName.setTag(null);
        setRootTag(root);
        // runs a binding processor
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x4 bit is set. Every stage in executeBindings tests a mask of 0x5 or
                // 0x7 that includes it, so the next pass recomputes and writes every view.
                mDirtyFlags = 0x4L;
        }
        // requestRebind asks for a later binding pass, so the views do not change until
        // executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags is a change not yet written to the views;
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The league is bound under the m id. An id this row does not use
        // returns false and changes nothing.
        if (BR.m == variableId) {
            setLeague((com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel) variable);
        }
        else if (BR.noviceMode == variableId) {
            setNoviceMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new league under local field 0 before storing it, so later changes of this
     * league reach onFieldChange case 0. Bit 0x1 then makes every stage masked with 0x5 or 0x7 run
     * on the next pass.
     */
    public void setLeague(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel League) {
        updateRegistration(0, League);
        this.mLeague = League;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    /**
     * noviceMode is not registered as an observable, so it only changes through this setter. Bit
     * 0x2 reaches only the stages masked with 0x7, so the league stage is skipped when noviceMode
     * alone changes.
     */
    public void setNoviceMode(@Nullable java.lang.Boolean NoviceMode) {
        this.mNoviceMode = NoviceMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.noviceMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the league, is observed. Any other slot returns false and schedules no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLeague((com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeague(com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel object, int fieldId) {
        // Only a whole-object change (BR._all) dirties the league. A change reported for a single
        // property returns false and leaves the row as it is.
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
        // Copies and clears the flags inside the lock, so a setter that runs during this pass sets
        // bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeagueUiModel league = mLeague;
        float leagueArrowRotation = 0f;
        String leagueLeagueName = null;
        boolean leagueItemExpand = false;
        boolean noviceModeBoolean0 = false;
        SparseArray<String> leagueBetTypeTitles = null;
        boolean doExpand = false;
        boolean groupGone = false;
        Boolean noviceMode = mNoviceMode;
        Drawable rootExpand = null;
        String leagueLeagueLogo = null;
        int titleCount = 0;
        boolean leagueLogoEmpty = false;
        boolean count1 = false;
        boolean count2 = false;
        boolean count0 = false;
        boolean root = false;
        String betTypeTitle0 = null;
        String betTypeTitle1 = null;
        String betTypeTitle2 = null;
        String betTypeTitleText0 = null;
        String betTypeTitleText1 = null;
        String betTypeTitleText2 = null;
        boolean titlesGone = false;
        boolean hasTitles = false;
        boolean shrinkLayout = false;
        float layoutPercent = 0f;

        // League stage, run when the league changed or after invalidateAll. It reads all league
        // values, picks the background and records the title count as branch bits.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null league keeps the defaults: collapsed, no titles, zero rotation, and a
                // null logo, which hides ivLeagueLogo because TextUtils.isEmpty(null) is true.
                if (league != null) {
                    // read league.leagueName
                    leagueLeagueName = league.getLeagueName();
                    // read league.itemExpand
                    leagueItemExpand = league.getItemExpand();
                    // read league.betTypeTitles
                    leagueBetTypeTitles = league.getBetTypeTitles();
                    // read league.arrowRotation
                    leagueArrowRotation = league.arrowRotation();
                    // read league.leagueLogo
                    leagueLeagueLogo = league.getLeagueLogo();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(leagueItemExpand) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read !league.itemExpand
                doExpand = !leagueItemExpand;
                // read league.itemExpand ? @drawable/bg_league_title : @drawable/bg_league_title_collapsed
                rootExpand = AppCompatResources.getDrawable(titleContainer.getContext(), leagueItemExpand ? R.drawable.bg_league_title : R.drawable.bg_league_title_collapsed);

                // read TextUtils.isEmpty(league.leagueLogo)
                leagueLogoEmpty = TextUtils.isEmpty(leagueLeagueLogo);
            // A null title list gives titleCount 0. For example, with 2 titles count1 and count2
            // are true and count0 (>= 3) is false, so betTypeTitleThird gets "".
            if((dirtyFlags & 0x5L) != 0) {
                if(leagueBetTypeTitles != null) {
                    // read league.betTypeTitles.size()
                    titleCount = leagueBetTypeTitles.size();
                }


                // read titleCount >= 2
                count2 = (titleCount) >= (2);
                // read titleCount >= 1
                count1 = (titleCount) >= (1);
                // read titleCount >= 3
                count0 = (titleCount) >= (3);
            // Bits 0x40, 0x40000 and 0x100 mark that titles 1, 0 and 2 exist; 0x20, 0x20000 and
            // 0x80 mark their absence. The title stage below tests them so get() is only called
            // for an index the list holds.
            if((dirtyFlags & 0x5L) != 0) {
                if(count2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(count1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(count0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            }
        }

        // Novice stage, run on any change. A null noviceMode unboxes to false.
        if ((dirtyFlags & 0x7L) != 0) {

                // read NoviceMode == null ? false : NoviceMode
                noviceModeBoolean0 = ViewDataBinding.safeUnbox(noviceMode);
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x2000 means not novice and 0x4000 means novice. 0x1000 and 0x800 record the
                // same split again, and both pairs steer the re-reads below.
                if(noviceModeBoolean0) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(!noviceModeBoolean0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read !NoviceMode
                root = !noviceModeBoolean0;
        }

        // Reads league values again only where a recorded branch needs them. This stage also runs
        // when only noviceMode changed; in that case the league stage was skipped and its locals
        // still hold their defaults.
        if ((dirtyFlags & 0x43140L) != 0) {


                // One of 0x1000 and 0x2000 is set on every pass, so itemExpand is always read
                // again from the league here.
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (league != null) {
                            // read league.itemExpand
                            leagueItemExpand = league.getItemExpand();
                        }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(leagueItemExpand) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // doExpand is only needed outside novice mode. In novice mode groupGone is
                    // forced true below, so doExpand can stay false.
                    if((dirtyFlags & 0x2000L) != 0) {
                            // read !league.itemExpand
                            doExpand = !leagueItemExpand;
                    }
                }
                if ((dirtyFlags & 0x40140L) != 0) {


                        if (league != null) {
                            // read league.betTypeTitles
                            leagueBetTypeTitles = league.getBetTypeTitles();
                        }

                    // Each get() is guarded by its count bit. With 2 titles, only 0x40000 and 0x40
                    // are set, so get(0) and get(1) are read and betTypeTitle2 stays null.
                    if((dirtyFlags & 0x40140L) != 0) {
                            // read league.betTypeTitles.get(2)
                            betTypeTitle2 = ((dirtyFlags & 0x100L) != 0) ? ((leagueBetTypeTitles != null) ? leagueBetTypeTitles.get(2) : null) : null;
                            // read league.betTypeTitles.get(1)
                            betTypeTitle1 = ((dirtyFlags & 0x40L) != 0) ? ((leagueBetTypeTitles != null) ? leagueBetTypeTitles.get(1) : null) : null;
                            // read league.betTypeTitles.get(0)
                            betTypeTitle0 = ((dirtyFlags & 0x40000L) != 0) ? ((leagueBetTypeTitles != null) ? leagueBetTypeTitles.get(0) : null) : null;
                    }
                }
        }

        // Uses the count booleans from the league stage, so it shares that stage's 0x5 mask. With
        // titleCount 0, all three texts become empty strings rather than null.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read titleCount >= 3 ? league.betTypeTitles.get(2) : ""
                    betTypeTitleText2 = (count0) ? (betTypeTitle2) : "";
                    // read titleCount >= 1 ? league.betTypeTitles.get(0) : ""
                    betTypeTitleText0 = (count1) ? (betTypeTitle0) : "";
                    // read titleCount >= 2 ? league.betTypeTitles.get(1) : ""
                    betTypeTitleText1 = (count2) ? (betTypeTitle1) : "";
        }

        // Combines both inputs. With noviceMode false and an expanded league, leagueItemExpand is
        // true and groupGone is false, since doExpand is false. With noviceMode true,
        // leagueItemExpand is false and groupGone is true whatever the league holds. From here on,
        // leagueItemExpand means expanded and not novice.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read !NoviceMode && league.itemExpand
                    leagueItemExpand = root ? leagueItemExpand : false;
                    // read NoviceMode ? true : !league.itemExpand
                    groupGone = noviceModeBoolean0 ? true : doExpand;
            if((dirtyFlags & 0x7L) != 0) {
                if(leagueItemExpand) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(groupGone) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Reads the title list again when the group is shown (0x8) or the row is expanded outside
        // novice mode (0x400), because the league stage may not have run on this pass.
        if ((dirtyFlags & 0x408L) != 0) {

                    if (league != null) {
                        // read league.betTypeTitles
                        leagueBetTypeTitles = league.getBetTypeTitles();
                    }
            // With a null list the count falls back to titleCount. That is 0 unless the league
            // stage set it, so a null list hides the titles.
            if(((dirtyFlags & 0x8L) != 0)) {
                    // read league.betTypeTitles.size() <= 0
                    titlesGone = ((leagueBetTypeTitles != null) ? leagueBetTypeTitles.size() : titleCount) <= 0;
            }
            if(((dirtyFlags & 0x400L) != 0)) {
                    // read league.betTypeTitles.size() > 0
                    hasTitles = ((leagueBetTypeTitles != null) ? leagueBetTypeTitles.size() : 0) > 0;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                    // A hidden group hides the titles too, whatever titlesGone held before.
                    titlesGone = (groupGone) ? true : titlesGone;
                    // Example: an expanded league, not in novice mode, with 2 titles gives
                    // hasTitles true, so shrinkLayout is true and layoutPercent is 0.455. An
                    // expanded league with no titles keeps layoutPercent at 1.0.
                    shrinkLayout = (leagueItemExpand) ? hasTitles : false;
            if((dirtyFlags & 0x7L) != 0) {
                if(shrinkLayout) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                    // leagueInfo gets 45.5% of the parent's width while the title texts are
                    // shown, and the full width otherwise.
                    layoutPercent = (shrinkLayout) ? 0.455f : 1.0f;
        }
        // Writes the values that come only from the league. This block is skipped when only
        // noviceMode changed, since these locals were not computed on that pass.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setViewBackground(this.titleContainer, rootExpand);
            BindingsKt.setGone(this.frameOverlay, doExpand);
            BindingsKt.setGone(this.ivLeagueLogo, leagueLogoEmpty);
            ImageViewBindingAdapter.setImageUrl(this.ivLeagueLogo, leagueLeagueLogo, null, 16, null, Boolean.TRUE);
            TextViewAdapter.setTextIfChanged(this.betTypeTitleFirst, betTypeTitleText0);
            TextViewAdapter.setTextIfChanged(this.betTypeTitleSecond, betTypeTitleText1);
            TextViewAdapter.setTextIfChanged(this.betTypeTitleThird, betTypeTitleText2);
            TextViewAdapter.setTextIfChanged(this.leagueName, leagueLeagueName);

                // View.setRotation exists from API level 11 on, so older builds leave the arrow
                // unrotated.
                if (getBuildSdkInt() >= 11) {

                    this.imageLeft.setRotation(leagueArrowRotation);
                }
        }
        // Writes the values that depend on both inputs, so they refresh on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingsKt.setGone(this.groupView, groupGone);
            ConstraintLayoutExt.setWidthPercent(this.leagueInfo, layoutPercent);
            BindingsKt.setGone(this.betTypeTitleFirst, titlesGone);
            BindingsKt.setGone(this.betTypeTitleSecond, titlesGone);
            BindingsKt.setGone(this.betTypeTitleThird, titlesGone);
        }
    }
    /**
     * The all-ones start is replaced by 0x4 in the constructor's invalidateAll call. In the
     * mapping below, bit 2 is named null because invalidateAll uses it for a full refresh.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): league
        flag 1 (0x2L): NoviceMode
        flag 2 (0x4L): null
    flag mapping end*/
}
