/*
 * Binds an EventUiModel to the match list row: the constructor resolves every view once, and each
 * later pass copies team names, logos, scores, card counts, half-time and corner scores, time,
 * background and favourite state into those views. A long bit mask, mDirtyFlags, is shared under
 * the instance lock. setEvent, a whole-object change notice and invalidateAll set its low bits and
 * request a rebind, and executeBindings snapshots the mask and then clears it. Inside
 * executeBindings, extra bits record the outcome of each condition (score present, live, soccer,
 * half scores, corner score, first row), so later steps only read or compute values whose branch
 * was taken. Every view update runs only when bit 0x1 or 0x2 was set.
 */
package com.norvonor.sport.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindingAdapter;
import com.norvonor.sport.ui.pages.UiHelperObject;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

import java.util.List;

import kotlin.Pair;

public class ItemMatchListEventBindingImpl extends ItemMatchListEventBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views are found by android:id rather than by binding tag, and are stored at indexes 27
    // to 36 of the bindings array. Indexes 0 to 26 hold the views that carry binding expressions,
    // so mapBindings is asked for 37 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 27);
    sViewsWithIds.put(R.id.guide_horizontal_0_8, 28);
    sViewsWithIds.put(R.id.cl_events, 29);
    sViewsWithIds.put(R.id.guide_v_0_6, 30);
    sViewsWithIds.put(R.id.cl_home_team, 31);
    sViewsWithIds.put(R.id.ll_home_team_cards, 32);
    sViewsWithIds.put(R.id.cl_away_team, 33);
    sViewsWithIds.put(R.id.ll_away_team_cards, 34);
    sViewsWithIds.put(R.id.ll_part_scores, 35);
    sViewsWithIds.put(R.id.event_item_view, 36);
  }
  // views
  @NonNull
  public final androidx.cardview.widget.CardView cardRoot;
  @NonNull
  public final android.widget.ImageView ivSoccerIndicator;
  @NonNull
  public final com.norvonor.runtime.widget.NestedScrollableHost mboundView21;
  /**
   * Receives the first value of the score's getScoreBoardPair(); the half-score list is shown in
   * tvHalfScores instead.
   */
  @NonNull
  public final android.widget.TextView tvFirstHalfScore;
  @NonNull
  public final android.widget.TextView tvSecondHalfScore;
  @NonNull
  public final android.widget.TextView tvScoreGap;
  @NonNull
  public final android.widget.TextView tvTeamsTotalScore;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
   * constructor's invalidateAll then narrows the mask to 0x2.
   */
  public long mDirtyFlags = -1L;
  public ItemMatchListEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 37-slot array, by tag for bound views and through
    // sViewsWithIds for the others.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }

  public ItemMatchListEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observable slots: slot 0 holds the event model. Each array index must
    // line up with the parameter order of the parent constructor, or the casts put views into the
    // wrong fields.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.RelativeLayout) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (com.norvonor.sport.ui.pages.matches.widget.BetTypeItemView) bindings[36]
        , (androidx.constraintlayout.widget.Guideline) bindings[28]
        , (androidx.constraintlayout.widget.Guideline) bindings[30]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[34]
        , (android.widget.LinearLayout) bindings[32]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        );
    // Clears the tags that mapBindings used to locate these views, so no tag is left on them.
    this.ivAnim.setTag(null);
    this.ivFavourite.setTag(null);
    this.ivVideo.setTag(null);
    this.ivAwayTeamLogo.setTag(null);
    this.ivLiveIndicator.setTag(null);
    this.ivHomeTeamLogo.setTag(null);
    this.ivPartScoreLeft.setTag(null);
    this.ivPartScoreRight.setTag(null);
    this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.ivSoccerIndicator = (android.widget.ImageView) bindings[17];
    this.ivSoccerIndicator.setTag(null);
    this.mboundView21 = (com.norvonor.runtime.widget.NestedScrollableHost) bindings[21];
    this.mboundView21.setTag(null);
    this.tvFirstHalfScore = (android.widget.TextView) bindings[22];
    this.tvFirstHalfScore.setTag(null);
    this.tvSecondHalfScore = (android.widget.TextView) bindings[23];
    this.tvSecondHalfScore.setTag(null);
    this.tvScoreGap = (android.widget.TextView) bindings[24];
    this.tvScoreGap.setTag(null);
    this.tvTeamsTotalScore = (android.widget.TextView) bindings[25];
    this.tvTeamsTotalScore.setTag(null);
    this.tvAwayTeamName.setTag(null);
    this.tvAwayTeamRedCards.setTag(null);
    this.tvAwayTeamScore.setTag(null);
    this.tvAwayTeamYellowCards.setTag(null);
    this.tvCornerScore.setTag(null);
    this.tvHalfScores.setTag(null);
    this.tvHomeTeamName.setTag(null);
    this.tvHomeTeamRedCards.setTag(null);
    this.tvHomeTeamScore.setTag(null);
    this.tvAwayHalfScore.setTag(null);
    this.tvMoreBetTypeCount.setTag(null);
    this.tvTime.setTag(null);
    // Stores this binding on root, so a later bind call on the same view can find it.
    setRootTag(root);
    // Forces the first full pass; because flag 0x2 is set, that pass also sets the favourite
    // icon's visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, not 0x1. executeBindings treats either bit as a reason to refresh every
        // event-driven view, and 0x2 alone also re-evaluates favourite visibility.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, including the -1 start value, so a pending setEvent or invalidateAll
        // reports true until executeBindings clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns false for any variable id other than BR.m, so the caller can tell that the id does
   * not belong to this layout.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.m == variableId) {
      setEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEvent(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event) {
    // Moves the slot-0 observer from the previous model to the new one, so only the current
    // event's change notices reach onFieldChange. A null event leaves the slot without an
    // observer.
    updateRegistration(0, Event);
    this.mEvent = Event;
    synchronized(this) {
      // 0x1 marks the event as changed. The lock keeps this update atomic with the
      // snapshot-and-clear in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.m);
    // Schedules executeBindings rather than running it now, so several changes before the next
    // pass are applied by one pass.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other slot returns false, meaning no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeEvent((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEvent(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel Event, int fieldId) {
    // Only a whole-object notice (BR._all) marks the row dirty. Notices for a single property
    // return false and leave the views as they are.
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
    // Passed as the corner-radius argument to both logo loads.
    Integer logoCornerRadius = 16;
    long dirtyFlags;
    // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh bits
    // and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    EventUiModel event = mEvent;
    // Either 0x1 (setEvent or a change notice) or 0x2 (invalidateAll) means every event-derived
    // value must be recomputed.
    long eventDirty = dirtyFlags & 0x3L;
    int homeTeamLogoPlaceholder;
    int awayTeamLogoPlaceholder;
    String eventAwayTeamLogo;
    String eventHomeTeamLogo;
    boolean eventHasAnim;
    Drawable favouriteDrawable;
    Drawable cardBackground;
    boolean hasHalfScores;
    boolean hasCornerScore;
    String eventSportName;
    EventUiModel.Score eventScore;
    String eventAwayTeamName;
    String eventTime;
    boolean eventDisplayPartScoreListUi;
    boolean hasScore;
    String teamsTotalScore;
    String eventHomeTeamName;
    String moreBetTypeCountText;
    String scoreBoardFirst;
    String homeTeamRedCardsText;
    String cornerScoreText;
    String scoreGap;
    String awayTeamYellowCardsText;
    boolean homeTeamRedCardsNotZero;
    boolean awayTeamYellowCardsNotZero;
    boolean isSoccer;
    String scoreBoardSecond;
    boolean eventHasVideo;
    List<String> halfScores;
    boolean isLive;
    boolean isSoccerForHalfScores;
    String awayTeamRedCardsText;
    boolean awayTeamRedCardsNotZero;
    String homeTeamYellowCardsText;
    boolean homeTeamYellowCardsNotZero;
    if (eventDirty != 0L) {
      homeTeamLogoPlaceholder = R.drawable.ic_home_team_logo_default;
      awayTeamLogoPlaceholder = R.drawable.ic_away_team_logo_default;
      // Re-registers slot 0 on the model being bound, which keeps the observer on mEvent even if
      // the field was assigned without setEvent.
      updateRegistration(0, event);
      boolean eventFavourite;
      String eventMoreBetTypeCount;
      int itemPositionStable;
      // A null event falls back to null texts, false flags and position 0. The empty row is
      // therefore drawn with the first-row background and the outlined favourite icon.
      if (event != null) {
        eventAwayTeamLogo = event.getAwayTeamLogo();
        eventFavourite = event.isFavourite();
        eventSportName = event.getSportName();
        eventHasAnim = event.hasAnim();
        eventAwayTeamName = event.getAwayTeamName();
        eventHomeTeamName = event.getHomeTeamName();
        eventScore = event.getScore();
        eventTime = event.time();
        eventMoreBetTypeCount = event.getMoreBetTypeCount();
        eventHasVideo = event.hasVideo();
        isLive = event.isLive();
        eventHomeTeamLogo = event.getHomeTeamLogo();
        eventDisplayPartScoreListUi = event.displayPartScoreListUi();
        itemPositionStable = event.getItemPositionStable();
      } else {
        itemPositionStable = 0;
        eventFavourite = false;
        eventHasVideo = false;
        isLive = false;
        eventDisplayPartScoreListUi = false;
        eventSportName = null;
        eventScore = null;
        eventTime = null;
        eventAwayTeamLogo = null;
        eventAwayTeamName = null;
        eventHomeTeamName = null;
        eventMoreBetTypeCount = null;
        eventHomeTeamLogo = null;
        eventHasAnim = false;
      }
      if (eventDirty != 0L) {
        // Records which favourite branch was taken (512 favourite, 256 not). From here on, each
        // condition sets one of two bits, so later steps can test its outcome without evaluating
        // it again.
        dirtyFlags |= eventFavourite ? 512L : 256L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        if (isLive) {
          // 0x200000 selects the live time colour below; 0x100000 selects the regular one.
          dirtyFlags |= 0x200000L;
        } else {
          dirtyFlags |= 0x100000L;
        }
      }
      Context favouriteContext;
      int favouriteRes;
      if (eventFavourite) {
        favouriteContext = this.ivFavourite.getContext();
        favouriteRes = R.drawable.ic_favourite;
      } else {
        favouriteContext = this.ivFavourite.getContext();
        favouriteRes = R.drawable.ic_favourite_outlined;
      }
      favouriteDrawable = AppCompatResources.getDrawable(favouriteContext, favouriteRes);
      hasScore = eventScore != null;
      moreBetTypeCountText = String.valueOf(eventMoreBetTypeCount);
      // Position 0 counts as the first row and selects the card background below.
      boolean isFirstItem = itemPositionStable == 0;
      if ((dirtyFlags & 0x3L) != 0L) {
        // 2181038080 is 0x80000000 | 0x2000000, the bits that later allow reading the away and
        // home scores. 1090519040 is 0x40000000 | 0x1000000, set for the no-score branch.
        dirtyFlags |= hasScore ? 2181038080L : 1090519040L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= isFirstItem ? 8192L : 4096L;
      }
      if (eventSportName != null) {
        Resources liveIndicatorResources = this.ivLiveIndicator.getResources();
        int textSoccer = R.string.text_soccer;
        // Compares the sport name with whatever the text_soccer string resource resolves to; a
        // null name counts as not soccer for both checks.
        isSoccer = eventSportName.equals(liveIndicatorResources.getString(textSoccer));
        isSoccerForHalfScores = eventSportName.equals(this.tvHalfScores.getResources().getString(textSoccer));
      } else {
        isSoccerForHalfScores = false;
        isSoccer = false;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= isSoccer ? 536870912L : 268435456L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= isSoccerForHalfScores ? 524288L : 262144L;
      }
      int awayTeamRedCards;
      int homeTeamRedCards;
      Pair<String, String> scoreBoardPair;
      Pair<String, String> cornerScore;
      int awayTeamYellowCards;
      int homeTeamYellowCards;
      if (eventScore != null) {
        // "-" is passed to getCornerScoreNonNull as its fallback.
        cornerScoreText = eventScore.getCornerScoreNonNull("-");
        awayTeamRedCards = eventScore.getAwayTeamRedCards();
        homeTeamRedCards = eventScore.getHomeTeamRedCards();
        scoreBoardPair = eventScore.getScoreBoardPair();
        teamsTotalScore = eventScore.getTeamsTotalScore();
        halfScores = eventScore.getHalfScores();
        scoreGap = eventScore.getScoreGap();
        cornerScore = eventScore.getCornerScore();
        awayTeamYellowCards = eventScore.getAwayTeamYellowCards();
        homeTeamYellowCards = eventScore.getHomeTeamYellowCards();
      } else {
        // Without a score every count is 0, so each card text reads "0" and each card view is
        // hidden below.
        cornerScoreText = null;
        awayTeamRedCards = 0;
        homeTeamRedCards = 0;
        scoreBoardPair = null;
        teamsTotalScore = null;
        halfScores = null;
        scoreGap = null;
        cornerScore = null;
        awayTeamYellowCards = 0;
        homeTeamYellowCards = 0;
      }
      // the first item only rounds its bottom corners
      Context cardContext;
      int cardBackgroundRes;
      if (isFirstItem) {
        cardContext = this.cardRoot.getContext();
        cardBackgroundRes = R.drawable.shape_1e2336_bottom_r8;
      } else {
        cardContext = this.cardRoot.getContext();
        cardBackgroundRes = R.drawable.shape_1e2336_r8;
      }
      cardBackground = AppCompatResources.getDrawable(cardContext, cardBackgroundRes);
      awayTeamRedCardsText = String.valueOf(awayTeamRedCards);
      // A card count is shown only when it is non-zero. The text is still set, for example 2
      // becomes "2".
      awayTeamRedCardsNotZero = awayTeamRedCards != 0;
      homeTeamRedCardsNotZero = homeTeamRedCards != 0;
      homeTeamRedCardsText = String.valueOf(homeTeamRedCards);
      hasHalfScores = halfScores != null;
      hasCornerScore = cornerScore != null;
      awayTeamYellowCardsNotZero = awayTeamYellowCards != 0;
      awayTeamYellowCardsText = String.valueOf(awayTeamYellowCards);
      homeTeamYellowCardsNotZero = homeTeamYellowCards != 0;
      homeTeamYellowCardsText = String.valueOf(homeTeamYellowCards);
      if ((dirtyFlags & 0x3L) != 0L) {
        if (hasHalfScores) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        // 134348800 is 0x8000000 | 0x20000, which enables the corner icon and corner score checks
        // further down. 67174400 is 0x4000000 | 0x10000, set for the branch where there is no
        // corner score.
        dirtyFlags |= hasCornerScore ? 134348800L : 67174400L;
      }
      // Without a scoreboard pair, both score-board views receive null.
      if (scoreBoardPair != null) {
        scoreBoardSecond = scoreBoardPair.getSecond();
        scoreBoardFirst = scoreBoardPair.getFirst();
      } else {
        scoreBoardFirst = null;
        scoreBoardSecond = null;
      }
    } else {
      // Reached only when neither 0x1 nor 0x2 is set. Every view update below is then skipped, so
      // these defaults never reach the screen.
      cardBackground = null;
      eventHasVideo = false;
      halfScores = null;
      favouriteDrawable = null;
      eventSportName = null;
      isSoccerForHalfScores = false;
      awayTeamRedCardsText = null;
      eventHasAnim = false;
      eventAwayTeamName = null;
      eventDisplayPartScoreListUi = false;
      teamsTotalScore = null;
      scoreBoardFirst = null;
      scoreBoardSecond = null;
      scoreGap = null;
      homeTeamLogoPlaceholder = 0;
      awayTeamLogoPlaceholder = 0;
      eventAwayTeamLogo = null;
      eventScore = null;
      hasScore = false;
      isSoccer = false;
      eventHomeTeamLogo = null;
      eventTime = null;
      moreBetTypeCountText = null;
      homeTeamRedCardsText = null;
      eventHomeTeamName = null;
      isLive = false;
      cornerScoreText = null;
      hasCornerScore = false;
      awayTeamRedCardsNotZero = false;
      hasHalfScores = false;
      awayTeamYellowCardsText = null;
      homeTeamRedCardsNotZero = false;
      awayTeamYellowCardsNotZero = false;
      homeTeamYellowCardsText = null;
      homeTeamYellowCardsNotZero = false;
    }
    // Reads the home score only on the has-score branch; the no-score case is turned into an empty
    // string further down.
    String homeTeamScore = (dirtyFlags & 0x2000000L) != 0L && eventScore != null ? eventScore.getHomeTeamScore() : null;
    int halfScoresSize;
    boolean hasTwoHalfScores;
    if ((dirtyFlags & 0x80L) != 0L) {
      if (halfScores != null) {
        halfScoresSize = halfScores.size();
      } else {
        halfScoresSize = 0;
      }
      // At least two entries are needed before the first two are joined below.
      hasTwoHalfScores = halfScoresSize > 1;
    } else {
      halfScoresSize = 0;
      hasTwoHalfScores = false;
    }
    // The regular time colour. It is 0 when the live branch was taken, and is replaced by the live
    // colour further down.
    int timeTextColor = (dirtyFlags & 0x100000L) != 0L ? R.color.color_e1e9ff : 0;
    boolean showCornerScore;
    // The corner score shows only for soccer, and only when the score has a corner score (bit
    // 0x20000).
    if ((dirtyFlags & 0x20000L) != 0L && eventSportName != null) {
      showCornerScore = eventSportName.equals(this.tvCornerScore.getResources().getString(R.string.text_soccer));
    } else {
      showCornerScore = false;
    }
    boolean showCornerIcon;
    // The soccer indicator icon uses the same rule, gated by bit 0x8000000 instead.
    if ((dirtyFlags & 0x8000000L) != 0L && eventSportName != null) {
      showCornerIcon = eventSportName.equals(this.ivSoccerIndicator.getResources().getString(R.string.text_soccer));
    } else {
      showCornerIcon = false;
    }
    String awayTeamScore;
    if ((dirtyFlags & 0x80000000L) != 0L && eventScore != null) {
      awayTeamScore = eventScore.getAwayTeamScore();
    } else {
      awayTeamScore = null;
    }
    long halfScoresDirty = dirtyFlags & 0x3L;
    boolean showSoccerHalfScores;
    boolean showSoccerLiveIndicator;
    if (halfScoresDirty != 0L) {
      // Both half-score displays need a soccer event and a non-null half-score list.
      showSoccerHalfScores = isSoccerForHalfScores && hasHalfScores;
      showSoccerLiveIndicator = isSoccer && hasHalfScores;
      if (halfScoresDirty != 0L) {
        dirtyFlags |= showSoccerHalfScores ? 32768L : 16384L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= showSoccerLiveIndicator ? 2048L : 1024L;
      }
    } else {
      showSoccerHalfScores = false;
      showSoccerLiveIndicator = false;
    }
    int liveTimeTextColor = (dirtyFlags & 0x200000L) != 0L ? R.color.color_49aa51 : 0;
    long scoresDirty = dirtyFlags & 0x3L;
    if (scoresDirty != 0L) {
      if (!hasHalfScores) {
        hasTwoHalfScores = false;
      }
      if (!hasCornerScore) {
        showCornerScore = false;
      }
      // A live event's time takes color_49aa51; otherwise it keeps color_e1e9ff.
      if (isLive) {
        timeTextColor = liveTimeTextColor;
      }
      // A missing score puts an empty string in both score views rather than leaving null.
      if (!hasScore) {
        homeTeamScore = "";
      }
      if (!hasCornerScore) {
        showCornerIcon = false;
      }
      if (!hasScore) {
        awayTeamScore = "";
      }
      if (scoresDirty != 0L) {
        // Bit 8 permits joining the first two half scores; bit 4 means the "0-0" fallback is used.
        if (hasTwoHalfScores) {
          dirtyFlags |= 8L;
        } else {
          dirtyFlags |= 4L;
        }
      }
    } else {
      showCornerIcon = false;
      awayTeamScore = null;
      timeTextColor = 0;
      homeTeamScore = null;
      hasTwoHalfScores = false;
      showCornerScore = false;
    }
    String firstHalfScore;
    String halfScoresText;
    // Runs only with at least two entries, for example "1" and "0" give "1-0". get(1) stays in
    // range because bit 8 requires a size above 1.
    if ((dirtyFlags & 8L) != 0L) {
      String secondHalfScore;
      if (halfScores != null) {
        firstHalfScore = halfScores.get(0);
        secondHalfScore = halfScores.get(1);
      } else {
        secondHalfScore = null;
        firstHalfScore = null;
      }
      halfScoresText = firstHalfScore + "-" + secondHalfScore;
    } else {
      halfScoresText = null;
      firstHalfScore = null;
    }
    // 0x8800 is 0x8000 (soccer half scores shown) or 0x800 (soccer live indicator); the list must
    // also have at least one entry.
    boolean hasAnyHalfScore = (dirtyFlags & 0x8800L) != 0L
        && (halfScores != null ? halfScores.size() : halfScoresSize) > 0;
    long halfScoresTextDirty = dirtyFlags & 0x3L;
    boolean showLiveIndicatorHalfScores;
    if (halfScoresTextDirty != 0L) {
      if (!hasTwoHalfScores) {
        // Falls back to "0-0" when there are fewer than two half scores.
        halfScoresText = "0-0";
      }
      // Uses the entry check before the next lines narrow it, so the live indicator depends on the
      // soccer-live branch and not on showSoccerHalfScores.
      showLiveIndicatorHalfScores = showSoccerLiveIndicator && hasAnyHalfScore;
      if (!showSoccerHalfScores) {
        hasAnyHalfScore = false;
      }
      if (halfScoresTextDirty != 0L) {
        dirtyFlags |= showLiveIndicatorHalfScores ? 32L : 16L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= hasAnyHalfScore ? 8388608L : 4194304L;
      }
    } else {
      halfScoresText = null;
      hasAnyHalfScore = false;
      showLiveIndicatorHalfScores = false;
    }
    boolean firstHalfScoreNotEmpty;
    boolean showHalfScores;
    // 0x800020 is 0x800000 (any half score) or 0x20 (live indicator from half scores). Either bit
    // implies the list has an entry, so get(0) is in range.
    if ((dirtyFlags & 0x800020L) != 0L) {
      showHalfScores = false;
      firstHalfScoreNotEmpty = !TextUtils.isEmpty(halfScores != null ? halfScores.get(0) : firstHalfScore);
    } else {
      showHalfScores = false;
      firstHalfScoreNotEmpty = false;
    }
    long bindDirty = dirtyFlags & 0x3L;
    boolean showLiveIndicator;
    if (bindDirty != 0L) {
      // tvHalfScores and ivLiveIndicator appear only when the first half-score entry is non-empty
      // as well.
      showHalfScores = hasAnyHalfScore && firstHalfScoreNotEmpty;
      showLiveIndicator = showLiveIndicatorHalfScores && firstHalfScoreNotEmpty;
    } else {
      showLiveIndicator = false;
    }
    // Every event-driven view is updated together whenever 0x1 or 0x2 was set.
    if (bindDirty != 0L) {
      BindingsKt.setVisible(this.ivAnim, eventHasAnim);
      ImageViewBindingAdapter.setImageDrawable(this.ivFavourite, favouriteDrawable);
      BindingsKt.setVisible(this.ivVideo, eventHasVideo);
      com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.ivAwayTeamLogo,
          eventAwayTeamLogo, awayTeamLogoPlaceholder, logoCornerRadius, null, Boolean.TRUE);
      BindingsKt.setVisible(this.ivLiveIndicator, showLiveIndicator);
      com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.ivHomeTeamLogo,
          eventHomeTeamLogo, homeTeamLogoPlaceholder, logoCornerRadius, null, Boolean.TRUE);
      // All three part-score views follow displayPartScoreListUi together.
      BindingsKt.setVisibleOrInvisible(this.ivPartScoreLeft, eventDisplayPartScoreListUi);
      BindingsKt.setVisibleOrInvisible(this.ivPartScoreRight, eventDisplayPartScoreListUi);
      ViewBindingAdapter.setViewBackground(this.cardRoot, cardBackground);
      BindingsKt.setVisible(this.ivSoccerIndicator, showCornerIcon);
      BindingsKt.setVisibleOrInvisible(this.mboundView21, eventDisplayPartScoreListUi);
      TextViewAdapter.setTextIfChanged(this.tvFirstHalfScore, scoreBoardFirst);
      TextViewAdapter.setTextIfChanged(this.tvSecondHalfScore, scoreBoardSecond);
      TextViewAdapter.setTextIfChanged(this.tvScoreGap, scoreGap);
      TextViewAdapter.setTextIfChanged(this.tvTeamsTotalScore, teamsTotalScore);
      TextViewAdapter.setTextIfChanged(this.tvAwayTeamName, eventAwayTeamName);
      TextViewAdapter.setTextIfChanged(this.tvAwayTeamRedCards, awayTeamRedCardsText);
      BindingsKt.setVisible(this.tvAwayTeamRedCards, awayTeamRedCardsNotZero);
      TextViewAdapter.setTextIfChanged(this.tvAwayTeamScore, awayTeamScore);
      TextViewAdapter.setTextIfChanged(this.tvAwayTeamYellowCards, awayTeamYellowCardsText);
      BindingsKt.setVisible(this.tvAwayTeamYellowCards, awayTeamYellowCardsNotZero);
      BindingsKt.setVisible(this.tvCornerScore, showCornerScore);
      TextViewAdapter.setTextIfChanged(this.tvCornerScore, cornerScoreText);
      BindingsKt.setVisible(this.tvHalfScores, showHalfScores);
      TextViewAdapter.setTextIfChanged(this.tvHalfScores, halfScoresText);
      TextViewAdapter.setTextIfChanged(this.tvHomeTeamName, eventHomeTeamName);
      TextViewAdapter.setTextIfChanged(this.tvHomeTeamRedCards, homeTeamRedCardsText);
      BindingsKt.setVisible(this.tvHomeTeamRedCards, homeTeamRedCardsNotZero);
      TextViewAdapter.setTextIfChanged(this.tvHomeTeamScore, homeTeamScore);
      TextViewAdapter.setTextIfChanged(this.tvAwayHalfScore, homeTeamYellowCardsText);
      BindingsKt.setVisible(this.tvAwayHalfScore, homeTeamYellowCardsNotZero);
      TextViewAdapter.setTextIfChanged(this.tvMoreBetTypeCount, moreBetTypeCountText);
      TextViewAdapter.setTextIfChanged(this.tvTime, eventTime);
      TextViewAdapter.setTextColorRes(this.tvTime, timeTextColor);
    }
    // Bit 0x2 is set only by invalidateAll, so favourite visibility is evaluated on the first pass
    // and on full invalidations, not after setEvent.
    if ((dirtyFlags & 0x2L) != 0L) {
      BindingsKt.setVisible(this.ivFavourite, UiHelperObject.INSTANCE.isSupportedPlatform());
    }
  }
}
