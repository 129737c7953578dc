/*
 * Fills a match banner row from an EventUiModel: league name, kick-off time, team names and logos,
 * scores, red and yellow card counts, the half-time score line and a corner score row.
 * setEventUiModel registers the model as observable slot 0, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll does the same with bit 0x2. executeBindings snapshots those two bits and
 * then works in stages. Each stage adds local bit pairs that record which branch a condition took
 * (home score present or not, two half scores or not, first half "0" or not, and so on). The last
 * stage writes every view in one block.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import java.util.List;

import kotlin.Pair;

public class ItemMatchListBannnerBindingImpl extends ItemMatchListBannnerBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    public static final  SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids 18 to 26 belong to views that are only looked up by id. Slots 0 to 17 are views
        // whose tags mapBindings resolves.
        sViewsWithIds.put(R.id.ll_league, 18);
        sViewsWithIds.put(R.id.fl_home, 19);
        sViewsWithIds.put(R.id.fl_away, 20);
        sViewsWithIds.put(R.id.fl_time, 21);
        sViewsWithIds.put(R.id.ll_mid_scores, 22);
        sViewsWithIds.put(R.id.iv_corner, 23);
        sViewsWithIds.put(R.id.iv_ht, 24);
        sViewsWithIds.put(R.id.ll_score, 25);
        sViewsWithIds.put(R.id.iv_league_status, 26);
    }
    public final Space mboundView9;

    public ItemMatchListBannnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots covers the tagged views 0–17 plus the nine id-only views from sViewsWithIds.
        // The order of casts in the next constructor must match these indices.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ItemMatchListBannnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setEventUiModel and
        // executeBindings fill with the EventUiModel.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[20]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[21]
            , (ImageView) bindings[4]
            , (ImageView) bindings[23]
            , (ImageView) bindings[2]
            , (ImageView) bindings[24]
            , (ImageView) bindings[26]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            );
        this.clContainer.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.llCorner.setTag(null);
        this.llHalfScores.setTag(null);
        // The Space in slot 9 has no id, so it is kept here rather than in the base class. Its
        // visibility follows the corner row.
        this.mboundView9 = (Space) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAwayName.setTag(null);
        this.tvAwayRedScore.setTag(null);
        this.tvAwayScore.setTag(null);
        this.tvAwayYellowScore.setTag(null);
        this.tvCornerScore.setTag(null);
        this.tvHomeName.setTag(null);
        this.tvHomeRedScore.setTag(null);
        this.tvHomeScore.setTag(null);
        this.tvHomeYellowScore.setTag(null);
        this.tvHt.setTag(null);
        this.tvLeagueName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that every stage of executeBindings checks, so
                // a full invalidate re-reads the model and rewrites all views even when the model
                // is null.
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

    private boolean onChangeEventUiModel(EventUiModel eventUiModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks bit 0x1. Notifications for a single
        // property return false and schedule nothing.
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
        // Slot 0 is the only registered observable, so changes reported for any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEventUiModel((EventUiModel) object, fieldId);
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setEventUiModel((EventUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEventUiModel(EventUiModel EventUiModel) {
        // Registering in slot 0 replaces any earlier model as the observed object, so later
        // BR._all changes on the new model reach onFieldChange.
        updateRegistration(0, EventUiModel);
        this.mEventUiModel = EventUiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        // Calls the base requestRebind directly; the dirty bit set just above makes the next pass
        // re-read the model.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Fixed option value handed to both setImageUrl calls below.
        Integer logoOption = 16;
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventUiModel eventUiModel = mEventUiModel;
        long modelDirty = dirtyFlags & 0x3L;
        int homeLogoDefault;
        int awayLogoDefault;
        String awayTeamLogo;
        String homeTeamLogo;
        EventUiModel.Score score;
        String cornerScoreNonNull;
        String homeTeamScore;
        String awayTeamScore;
        Pair<String, String> cornerScore;
        boolean hasHomeScore;
        String awayRedCardsText;
        boolean awayHasRedCards;
        boolean hasAwayScore;
        boolean hasHalfScores;
        boolean hasCornerScore;
        boolean awayHasYellowCards;
        List<String> halfScores;
        String time;
        String awayTeamName;
        String homeTeamName;
        String leagueName;
        String homeRedCardsText;
        String awayYellowCardsText;
        String homeYellowCardsText;
        boolean homeHasRedCards;
        boolean homeHasYellowCards;

        // Stage one runs on bit 0x1 or 0x2: it reads every model field and sets one bit of each
        // pair 0x20/0x10 (home score), 0x2000/0x1000 (away score), 0x200/0x100 (half scores) and
        // 0x8000/0x4000 (corner score).
        if (modelDirty != 0L) {
            homeLogoDefault = R.drawable.ic_home_team_logo_default;
            awayLogoDefault = R.drawable.ic_away_team_logo_default;
            // Registers the current model again in slot 0 so it stays observed, even when the pass
            // was started by invalidateAll.
            updateRegistration(0, eventUiModel);
            if (eventUiModel != null) {
                awayTeamLogo = eventUiModel.getAwayTeamLogo();
                awayTeamName = eventUiModel.getAwayTeamName();
                homeTeamName = eventUiModel.getHomeTeamName();
                leagueName = eventUiModel.getLeagueName();
                score = eventUiModel.getScore();
                time = eventUiModel.time();
                homeTeamLogo = eventUiModel.getHomeTeamLogo();
            } else {
                // A null model leaves every text null and, through the null score below, every
                // card count at 0.
                score = null;
                time = null;
                awayTeamLogo = null;
                awayTeamName = null;
                homeTeamName = null;
                leagueName = null;
                homeTeamLogo = null;
            }
            int awayTeamRedCards;
            int homeTeamRedCards;
            int awayTeamYellowCards;
            int homeTeamYellowCards;
            if (score != null) {
                cornerScoreNonNull = score.getCornerScoreNonNull("-");
                homeTeamScore = score.getHomeTeamScore();
                awayTeamRedCards = score.getAwayTeamRedCards();
                homeTeamRedCards = score.getHomeTeamRedCards();
                awayTeamScore = score.getAwayTeamScore();
                halfScores = score.getHalfScores();
                cornerScore = score.getCornerScore();
                awayTeamYellowCards = score.getAwayTeamYellowCards();
                homeTeamYellowCards = score.getHomeTeamYellowCards();
            } else {
                // Without a score all card counts are 0, so each card label is hidden and its text
                // becomes "0".
                awayTeamRedCards = 0;
                homeTeamRedCards = 0;
                awayTeamYellowCards = 0;
                homeTeamYellowCards = 0;
                cornerScoreNonNull = null;
                homeTeamScore = null;
                awayTeamScore = null;
                halfScores = null;
                cornerScore = null;
            }
            // Presence is tested on the raw nullable values. An empty string counts as present and
            // is shown as it is.
            hasHomeScore = homeTeamScore != null;
            awayRedCardsText = String.valueOf(awayTeamRedCards);
            awayHasRedCards = awayTeamRedCards > 0;
            homeHasRedCards = homeTeamRedCards > 0;
            homeRedCardsText = String.valueOf(homeTeamRedCards);
            hasAwayScore = awayTeamScore != null;
            hasHalfScores = halfScores != null;
            hasCornerScore = cornerScore != null;
            awayHasYellowCards = awayTeamYellowCards > 0;
            awayYellowCardsText = String.valueOf(awayTeamYellowCards);
            homeHasYellowCards = homeTeamYellowCards > 0;
            homeYellowCardsText = String.valueOf(homeTeamYellowCards);
            if (modelDirty != 0L) {
                if (hasHomeScore) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasAwayScore) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasHalfScores) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (hasCornerScore) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            homeLogoDefault = 0;
            awayLogoDefault = 0;
            awayHasRedCards = false;
            hasHomeScore = false;
            homeHasRedCards = false;
            hasAwayScore = false;
            hasHalfScores = false;
            hasCornerScore = false;
            awayHasYellowCards = false;
            homeHasYellowCards = false;
            score = null;
            time = null;
            cornerScoreNonNull = null;
            homeTeamScore = null;
            awayTeamLogo = null;
            awayTeamName = null;
            homeTeamName = null;
            leagueName = null;
            homeTeamLogo = null;
            homeRedCardsText = null;
            awayTeamScore = null;
            halfScores = null;
            cornerScore = null;
            awayYellowCardsText = null;
            homeYellowCardsText = null;
            awayRedCardsText = null;
        }
        // Score texts come from String.valueOf only when a score is present (bit 0x2000 or 0x20).
        // Otherwise they stay null here and become "0" further down.
        String awayScoreText = (dirtyFlags & 0x2000L) != 0L ? String.valueOf(awayTeamScore) : null;
        String homeScoreText = (dirtyFlags & 0x20L) != 0L ? String.valueOf(homeTeamScore) : null;
        boolean cornerSupported;
        boolean hasTwoHalfScores;
        // Stage two runs only when a corner score or half scores exist (0x8000 or 0x200). A null
        // model gives sport id 0, so the corner row is then treated as unsupported.
        if ((dirtyFlags & 0x8200L) != 0L) {
            // the corner row is only shown for sport id 1
            if ((dirtyFlags & 0x8000L) != 0L && (eventUiModel != null ? eventUiModel.getSportId() : 0) == 1) {
                cornerSupported = true;
            } else {
                cornerSupported = false;
            }
            // Half scores count as "two halves" only when the list has more than one entry. For
            // example ["1","0"] gives true and ["2"] gives false.
            if ((dirtyFlags & 0x200L) != 0L) {
                if (eventUiModel != null) {
                    score = eventUiModel.getScore();
                }
                if (score != null) {
                    halfScores = score.getHalfScores();
                }
                if ((halfScores != null ? halfScores.size() : 0) > 1) {
                    hasTwoHalfScores = true;
                } else {
                    hasTwoHalfScores = false;
                }
            } else {
                hasTwoHalfScores = false;
            }
        } else {
            hasTwoHalfScores = false;
            cornerSupported = false;
        }
        long scoreDirty = dirtyFlags & 0x3L;
        if (scoreDirty != 0L) {
            // A missing score is shown as "0": no home score gives homeScoreText "0", and the same
            // holds for the away side.
            if (!hasHomeScore) {
                homeScoreText = "0";
            }
            if (!hasHalfScores) {
                hasTwoHalfScores = false;
            }
            if (!hasAwayScore) {
                awayScoreText = "0";
            }
            if (!hasCornerScore) {
                cornerSupported = false;
            }
            if (scoreDirty != 0L) {
                // Bit 0x808 sets both 0x8 (build the half-time text) and 0x800 (test whether the
                // halves are non-zero); 0x404 marks the opposite branch. Bits 0x20000/0x10000
                // record whether the corner row is supported.
                if (hasTwoHalfScores) {
                    dirtyFlags |= 0x808L;
                } else {
                    dirtyFlags |= 0x404L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0L) {
                if (cornerSupported) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            hasTwoHalfScores = false;
            cornerSupported = false;
            awayScoreText = null;
            homeScoreText = null;
        }
        boolean firstHalfNonZero;
        String secondHalfScore;
        boolean cornerFirstNonZero;
        String halfScoreText;
        // Stage three runs only for two half scores (0x808) or a supported corner row (0x20000).
        // Because 0x808 needs more than one entry, the reads get(0) and get(1) below always have
        // two elements to use.
        if ((dirtyFlags & 0x20808L) != 0L) {
            if (eventUiModel != null) {
                score = eventUiModel.getScore();
            }
            if ((dirtyFlags & 0x808L) != 0L) {
                if (score != null) {
                    halfScores = score.getHalfScores();
                }
                String firstHalfScore;
                if (halfScores != null) {
                    firstHalfScore = halfScores.get(0);
                } else {
                    firstHalfScore = null;
                }
                // Builds the prefix from the first half. For example ["2","1"] gives "2-" here and
                // "2-1" once the second half is appended below.
                String halfScorePrefix = (dirtyFlags & 0x8L) != 0L ? firstHalfScore + "-" : null;
                long firstHalfDirty = dirtyFlags & 0x800L;
                if (firstHalfDirty != 0L) {
                    // Compares with the exact string "0". A null first half counts as non-zero,
                    // and bit 0x80000 or 0x40000 records the result.
                    firstHalfNonZero = !"0".equals(firstHalfScore);
                    if (firstHalfDirty != 0L) {
                        if (firstHalfNonZero) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                } else {
                    firstHalfNonZero = false;
                }
                if ((dirtyFlags & 0x8L) != 0L) {
                    if (halfScores != null) {
                        secondHalfScore = halfScores.get(1);
                    } else {
                        secondHalfScore = null;
                    }
                    halfScoreText = halfScorePrefix + secondHalfScore;
                } else {
                    halfScoreText = null;
                    secondHalfScore = null;
                }
            } else {
                firstHalfNonZero = false;
                halfScoreText = null;
                secondHalfScore = null;
            }
            long cornerDirty = dirtyFlags & 0x20000L;
            if (cornerDirty != 0L) {
                if (score != null) {
                    cornerScore = score.getCornerScore();
                }
                // The corner pair is tested the same way. A first value other than "0" sets 0x80;
                // a "0" sets 0x40, so the second value then gets checked too.
                cornerFirstNonZero = !"0".equals(cornerScore != null ? cornerScore.getFirst() : null);
                if (cornerDirty != 0L) {
                    if (cornerFirstNonZero) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                cornerFirstNonZero = false;
            }
        } else {
            firstHalfNonZero = false;
            halfScoreText = null;
            cornerFirstNonZero = false;
            secondHalfScore = null;
        }
        long bindDirty = dirtyFlags & 0x3L;
        if (bindDirty != 0L) {
            if (!hasTwoHalfScores) {
                // Without two half scores the half-time label reads "0-0", even though its row
                // stays hidden.
                halfScoreText = "0-0";
            }
        } else {
            halfScoreText = null;
        }
        boolean cornerSecondNonZero;
        // The second corner value is only looked at when the first is "0" (bit 0x40). Otherwise
        // cornerFirstNonZero alone already makes the row non-zero.
        if ((dirtyFlags & 0x40L) != 0L) {
            String second;
            if (cornerScore != null) {
                second = cornerScore.getSecond();
            } else {
                second = null;
            }
            cornerSecondNonZero = !"0".equals(second);
        } else {
            cornerSecondNonZero = false;
        }
        // Likewise the second half is only checked when the first half is "0" (bit 0x40000), and
        // it reads index 1 again from the list.
        boolean secondHalfNonZero = (dirtyFlags & 0x40000L) != 0L
                && !"0".equals(halfScores != null ? halfScores.get(1) : secondHalfScore);
        boolean cornerNonZero = (dirtyFlags & 0x20000L) != 0L && (cornerFirstNonZero || cornerSecondNonZero);
        boolean halfScoresNonZero = (dirtyFlags & 0x800L) != 0L && (firstHalfNonZero || secondHalfNonZero);
        boolean showHalfScores;
        boolean showCorner;
        // A row is shown only when its data is present and not all zero. For example halves
        // ["0","0"] stay hidden, ["0","1"] are shown as "0-1", and corners ("0","0") hide both the
        // corner row and the spacer.
        if (bindDirty != 0L) {
            showHalfScores = hasTwoHalfScores && halfScoresNonZero;
            showCorner = cornerSupported && cornerNonZero;
        } else {
            showCorner = false;
            showHalfScores = false;
        }

        // Every view is written in this single block whenever bit 0x1 or 0x2 was set, so a pass
        // never updates only part of the row.
        if (bindDirty != 0L) {
            Integer awayLogoPlaceholder = awayLogoDefault;
            Boolean logoFlag = Boolean.TRUE;
            // Each logo gets its own default team drawable as placeholder, and both calls pass the
            // same fixed option and Boolean.TRUE.
            ImageViewBindingAdapter.setImageUrl(this.ivAwayTeamLogo, awayTeamLogo, awayLogoPlaceholder, logoOption, null, logoFlag);
            ImageViewBindingAdapter.setImageUrl(this.ivHomeTeamLogo, homeTeamLogo, homeLogoDefault, logoOption, null, logoFlag);
            // The corner row and the Space in slot 9 share the same visibility, so the spacer is
            // removed together with the row.
            BindingsKt.setVisible(this.llCorner, showCorner);
            BindingsKt.setVisible(this.llHalfScores, showHalfScores);
            BindingsKt.setVisible(this.mboundView9, showCorner);
            TextViewAdapter.setTextIfChanged(this.tvAwayName, awayTeamName);
            // Card labels are visible only for a count above 0 but always receive the count text.
            // For example 2 red cards shows "2", while 0 hides the label showing "0".
            BindingsKt.setVisible(this.tvAwayRedScore, awayHasRedCards);
            TextViewAdapter.setTextIfChanged(this.tvAwayRedScore, awayRedCardsText);
            TextViewAdapter.setTextIfChanged(this.tvAwayScore, awayScoreText);
            BindingsKt.setVisible(this.tvAwayYellowScore, awayHasYellowCards);
            TextViewAdapter.setTextIfChanged(this.tvAwayYellowScore, awayYellowCardsText);
            // The corner text comes from getCornerScoreNonNull called with "-". It is written even
            // when the corner row is hidden.
            TextViewAdapter.setTextIfChanged(this.tvCornerScore, cornerScoreNonNull);
            TextViewAdapter.setTextIfChanged(this.tvHomeName, homeTeamName);
            BindingsKt.setVisible(this.tvHomeRedScore, homeHasRedCards);
            TextViewAdapter.setTextIfChanged(this.tvHomeRedScore, homeRedCardsText);
            TextViewAdapter.setTextIfChanged(this.tvHomeScore, homeScoreText);
            BindingsKt.setVisible(this.tvHomeYellowScore, homeHasYellowCards);
            TextViewAdapter.setTextIfChanged(this.tvHomeYellowScore, homeYellowCardsText);
            TextViewAdapter.setTextIfChanged(this.tvHt, halfScoreText);
            TextViewAdapter.setTextIfChanged(this.tvLeagueName, leagueName);
            TextViewAdapter.setTextIfChanged(this.tvTime, time);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): announcementUiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
