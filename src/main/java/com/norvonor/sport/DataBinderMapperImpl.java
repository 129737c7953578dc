/*
 * Maps each layout resource of this module to the binding class that wraps its inflated views, and
 * answers the reverse lookups that the data binding library asks of a module mapper. A layout id
 * is first turned into a dense index from 1 to 154 through layoutIndexes. getDataBinder then
 * switches on that index, checks the root view's tag string and builds the matching binding; it
 * throws when the tag disagrees and returns null when the id is not in the table. getLayoutId goes
 * the other way, from tag string to resource id through InnerLayoutIdLookup, and
 * convertBrIdToString turns a binding variable id into its name through InnerBrLookup. All three
 * tables are filled once in static initializers and only read afterwards, and collectDependencies
 * hands back the mappers of other modules so that lookups answered here with null or 0 can be
 * tried there.
 */
package com.norvonor.sport;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.databinding.ActivityAnnouncementDetailBindingImpl;
import com.norvonor.sport.databinding.ActivityBettingSlipBindingImpl;
import com.norvonor.sport.databinding.ActivityMatchChampionBindingImpl;
import com.norvonor.sport.databinding.ActivityMatchDetailBindingImpl;
import com.norvonor.sport.databinding.ActivityMatchListBindingImpl;
import com.norvonor.sport.databinding.ActivitySearchAndFilterBindingImpl;
import com.norvonor.sport.databinding.DialogBetNotEnoughBalanceBindingImpl;
import com.norvonor.sport.databinding.DialogBetObbBetterBindingImpl;
import com.norvonor.sport.databinding.DialogBetResultBindingImpl;
import com.norvonor.sport.databinding.DialogBetResultStatusBindingImpl;
import com.norvonor.sport.databinding.DialogComboBetBindingImpl;
import com.norvonor.sport.databinding.DialogSingleBetBindingImpl;
import com.norvonor.sport.databinding.FragmentBettingSlipBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisFundamentalsBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisHandicapBindingImpl;
import com.norvonor.sport.databinding.FragmentDataAnalysisTechnicalBindingImpl;
import com.norvonor.sport.databinding.FragmentEventStatusAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentIntelligenceAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.FragmentLeagueFilterBindingImpl;
import com.norvonor.sport.databinding.FragmentLineupAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentLineupAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.FragmentLiveBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchDetailBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchDetailHandicapBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchListBindingImpl;
import com.norvonor.sport.databinding.FragmentMatchListsBindingImpl;
import com.norvonor.sport.databinding.FragmentOddsAnalysisBindingImpl;
import com.norvonor.sport.databinding.FragmentOddsAnalysisHandicapBindingImpl;
import com.norvonor.sport.databinding.FragmentSearchBindingImpl;
import com.norvonor.sport.databinding.FragmentSearchContentBindingImpl;
import com.norvonor.sport.databinding.FragmentSearchResultBindingImpl;
import com.norvonor.sport.databinding.FragmentSettledBindingImpl;
import com.norvonor.sport.databinding.FragmentUnsettledBindingImpl;
import com.norvonor.sport.databinding.ItemBetResultSelectionBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipComboContentBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipComboContentChildBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipContentBindingImpl;
import com.norvonor.sport.databinding.ItemBettingSlipFooterBindingImpl;
import com.norvonor.sport.databinding.ItemChampionsOddsBindingImpl;
import com.norvonor.sport.databinding.ItemComboBetMatchesBindingImpl;
import com.norvonor.sport.databinding.ItemComboBetSelectionBindingImpl;
import com.norvonor.sport.databinding.ItemComboBetSelectionFooterBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisHandicapTitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisLeaguePointsTitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataAnalysisTechnicalTitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataBasketballAnalysisLeaguePointsSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsContentBindingImpl;
import com.norvonor.sport.databinding.ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleContentBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataFutureScheduleTitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataHistoryContentBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataHistorySubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataHistoryTitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataResultsContentBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataResultsSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventDataResultsTitleBindingImpl;
import com.norvonor.sport.databinding.ItemEventStatusAnalysisBindingImpl;
import com.norvonor.sport.databinding.ItemFilterBindingImpl;
import com.norvonor.sport.databinding.ItemFilterLetterBindingImpl;
import com.norvonor.sport.databinding.ItemHistoryBindingImpl;
import com.norvonor.sport.databinding.ItemHotLeagueResponseBindingImpl;
import com.norvonor.sport.databinding.ItemHotLeaguesBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableContentBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisFavorableTitleBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisUnfavorableContentBindingImpl;
import com.norvonor.sport.databinding.ItemIntelligenceAnalysisUnfavorableTitleBindingImpl;
import com.norvonor.sport.databinding.ItemKeyboardBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredContentBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisPreferredTitleBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteContentBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteSubtitleBindingImpl;
import com.norvonor.sport.databinding.ItemLineupAnalysisSubstituteTitleBindingImpl;
import com.norvonor.sport.databinding.ItemMatchChampionFilterBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDataAnalysisFooterBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDataAnalysisNoMoreBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailBettypeTitleBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c1BindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2LrBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2UdBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3List3BindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3UdBindingImpl;
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c4UdBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListBannnerBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListChampionsLeagueBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBetTypeNoviceBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBetTypePageBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListEventNoviceBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListLeagueTitleBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListLiveStatusBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListTournamentBettypeBindingImpl;
import com.norvonor.sport.databinding.ItemMatchListTournamentBindingImpl;
import com.norvonor.sport.databinding.ItemMatchesBottomSheetBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisAsiaHandicapTitleBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapContentBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisEuHandicapTitleBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisHandicapContentBindingImpl;
import com.norvonor.sport.databinding.ItemOddsAnalysisOverUnderTitleBindingImpl;
import com.norvonor.sport.databinding.ItemRaceAnnouncementClBindingImpl;
import com.norvonor.sport.databinding.ItemRaceAnnouncementFbClBindingImpl;
import com.norvonor.sport.databinding.ItemResultComboBetMatchesBindingImpl;
import com.norvonor.sport.databinding.ItemScoreBoardBindingImpl;
import com.norvonor.sport.databinding.ItemSeachLeagueTitleBindingImpl;
import com.norvonor.sport.databinding.ItemSeachMatchBindingImpl;
import com.norvonor.sport.databinding.ItemSeachSportTitleBindingImpl;
import com.norvonor.sport.databinding.ItemSettledTitleBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailMatchInfoBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailScoreBoardBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailToolbarBindingImpl;
import com.norvonor.sport.databinding.LayoutMatchDetailVideoPlayerInfoBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemChampionBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c1LrBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c2LrBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c2OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c2UdBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c3OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c3UdBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemL1c4UdBindingImpl;
import com.norvonor.sport.databinding.LayoutOddItemMatchListBindingImpl;
import com.norvonor.sport.databinding.LayoutOdds2xBindingImpl;
import com.norvonor.sport.databinding.MergeMatchListBannerBindingImpl;
import com.norvonor.sport.databinding.SettingsBottomSheetContentBindingImpl;
import com.norvonor.sport.databinding.StubEventStatusBasketballAnalysisBindingImpl;
import com.norvonor.sport.databinding.StubEventStatusSoccerAnalysisBindingImpl;
import com.norvonor.sport.databinding.StubLineupBasketballAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.StubLineupSoccerAnalysisTeamsBindingImpl;
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBindingImpl;
import com.norvonor.sport.databinding.ViewHandicapItemBindingImpl;
import com.norvonor.sport.databinding.ViewInputEdittextWithClearBindingImpl;
import com.norvonor.sport.databinding.ViewKeyboardBindingImpl;
import com.norvonor.sport.databinding.ViewLeagueTypeBindingImpl;
import com.norvonor.sport.databinding.ViewMarketTypeBindingImpl;
import com.norvonor.sport.databinding.ViewSportTypeBindingImpl;
import com.norvonor.sport.databinding.ViewTypeChampionsLeagueBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c1BindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c2LrBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c2OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c2UdBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c3OnlyOddsBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c3UdBindingImpl;
import com.norvonor.sport.databinding.ViewTypeOddItemL1c4UdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every method reads only the static tables below, so any two instances
 * give identical answers for the same arguments. The three public static tables and the two
 * getDataBinder overloads must agree on each layout, both on its dense index and on its tag string
 * "layout/<name>_0", for a lookup to succeed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout indexes run densely from 1 to 154, in the same order as the layout names sort, with
   * activities first. 0 is never assigned, because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder uses that 0 to mean the layout belongs to some other module.
   */
  private static final int LAYOUT_ACTIVITYANNOUNCEMENTDETAIL = 1;

  /**
   * Both layoutIndexes and the switch in getDataBinder refer to these values by constant name, so
   * renumbering keeps them in step. The values only need to stay positive and distinct, since two
   * equal values would become duplicate case labels, which Java rejects at compile time.
   */
  private static final int LAYOUT_ACTIVITYBETTINGSLIP = 2;

  /**
   * Each index is used in exactly two places in this class: as a value stored in layoutIndexes and
   * as a case label in getDataBinder. Nothing else here depends on the numeric value itself.
   */
  private static final int LAYOUT_ACTIVITYMATCHCHAMPION = 3;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 4;

  /**
   * The activity layouts take indexes 1 to 6, six in all, and the dialog layouts start right after
   * at 7.
   */
  private static final int LAYOUT_ACTIVITYMATCHLIST = 5;

  /**
   * Index 6 is the last activity; the alphabetical numbering puts activity_search_and_filter after
   * activity_match_list.
   */
  private static final int LAYOUT_ACTIVITYSEARCHANDFILTER = 6;

  /**
   * The dialog layouts occupy indexes 7 to 12; 12 - 7 + 1 gives six dialog layouts, each with its
   * own binding class and tag.
   */
  private static final int LAYOUT_DIALOGBETNOTENOUGHBALANCE = 7;

  private static final int LAYOUT_DIALOGBETOBBBETTER = 8;

  /**
   * dialog_bet_result and dialog_bet_result_status are two separate layouts with indexes 9 and 10.
   * Their tags differ only in the suffix, and the exact string comparison keeps one from being
   * accepted for the other.
   */
  private static final int LAYOUT_DIALOGBETRESULT = 9;

  private static final int LAYOUT_DIALOGBETRESULTSTATUS = 10;

  private static final int LAYOUT_DIALOGCOMBOBET = 11;

  /**
   * Last dialog index, 12; fragments start at 13.
   */
  private static final int LAYOUT_DIALOGSINGLEBET = 12;

  /**
   * The fragment layouts occupy indexes 13 to 36, twenty-four entries, still in layout-name order.
   */
  private static final int LAYOUT_FRAGMENTBETTINGSLIP = 13;

  /**
   * The four data-analysis fragments, plain and with the fundamentals, handicap and technical
   * suffixes, take consecutive indexes 14 to 17 because their names share a prefix.
   */
  private static final int LAYOUT_FRAGMENTDATAANALYSIS = 14;

  private static final int LAYOUT_FRAGMENTDATAANALYSISFUNDAMENTALS = 15;

  private static final int LAYOUT_FRAGMENTDATAANALYSISHANDICAP = 16;

  private static final int LAYOUT_FRAGMENTDATAANALYSISTECHNICAL = 17;

  private static final int LAYOUT_FRAGMENTEVENTSTATUSANALYSIS = 18;

  private static final int LAYOUT_FRAGMENTINTELLIGENCEANALYSIS = 19;

  /**
   * fragment_intelligence_analysis_teams (20) follows fragment_intelligence_analysis (19), the
   * same pattern used for the lineup-analysis pair at 22 and 23.
   */
  private static final int LAYOUT_FRAGMENTINTELLIGENCEANALYSISTEAMS = 20;

  private static final int LAYOUT_FRAGMENTLEAGUEFILTER = 21;

  private static final int LAYOUT_FRAGMENTLINEUPANALYSIS = 22;

  private static final int LAYOUT_FRAGMENTLINEUPANALYSISTEAMS = 23;

  private static final int LAYOUT_FRAGMENTLIVE = 24;

  private static final int LAYOUT_FRAGMENTMATCHANALYSIS = 25;

  private static final int LAYOUT_FRAGMENTMATCHDETAIL = 26;

  private static final int LAYOUT_FRAGMENTMATCHDETAILHANDICAP = 27;

  /**
   * fragment_match_list (28) and fragment_match_lists (29) are separate layouts whose names differ
   * by one letter. Each has its own index, tag string and binding class, so a view from one passed
   * with the other's id is rejected by the tag check.
   */
  private static final int LAYOUT_FRAGMENTMATCHLIST = 28;

  private static final int LAYOUT_FRAGMENTMATCHLISTS = 29;

  private static final int LAYOUT_FRAGMENTODDSANALYSIS = 30;

  /**
   * Odds analysis and its handicap variant are 30 and 31; search, search content and search result
   * follow at 32 to 34.
   */
  private static final int LAYOUT_FRAGMENTODDSANALYSISHANDICAP = 31;

  private static final int LAYOUT_FRAGMENTSEARCH = 32;

  private static final int LAYOUT_FRAGMENTSEARCHCONTENT = 33;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 34;

  private static final int LAYOUT_FRAGMENTSETTLED = 35;

  /**
   * Index 36 is the last fragment; the item group begins at 37.
   */
  private static final int LAYOUT_FRAGMENTUNSETTLED = 36;

  /**
   * The item layouts are the largest group: indexes 37 to 119, 119 - 37 + 1 = 83 entries.
   */
  private static final int LAYOUT_ITEMBETRESULTSELECTION = 37;

  /**
   * The combo content layout (38) and its child (39) are separate layouts; the child's tag does
   * not satisfy the parent's case, nor the reverse.
   */
  private static final int LAYOUT_ITEMBETTINGSLIPCOMBOCONTENT = 38;

  private static final int LAYOUT_ITEMBETTINGSLIPCOMBOCONTENTCHILD = 39;

  private static final int LAYOUT_ITEMBETTINGSLIPCONTENT = 40;

  private static final int LAYOUT_ITEMBETTINGSLIPFOOTER = 41;

  private static final int LAYOUT_ITEMCHAMPIONSODDS = 42;

  private static final int LAYOUT_ITEMCOMBOBETMATCHES = 43;

  private static final int LAYOUT_ITEMCOMBOBETSELECTION = 44;

  private static final int LAYOUT_ITEMCOMBOBETSELECTIONFOOTER = 45;

  /**
   * Handicap content, subtitle and title take 46 to 48; because the numbering follows name order,
   * content sorts before subtitle and subtitle before title.
   */
  private static final int LAYOUT_ITEMDATAANALYSISHANDICAPCONTENT = 46;

  private static final int LAYOUT_ITEMDATAANALYSISHANDICAPSUBTITLE = 47;

  private static final int LAYOUT_ITEMDATAANALYSISHANDICAPTITLE = 48;

  private static final int LAYOUT_ITEMDATAANALYSISLEAGUEPOINTSTITLE = 49;

  private static final int LAYOUT_ITEMDATAANALYSISTECHNICALCONTENT = 50;

  private static final int LAYOUT_ITEMDATAANALYSISTECHNICALSUBTITLE = 51;

  private static final int LAYOUT_ITEMDATAANALYSISTECHNICALTITLE = 52;

  /**
   * The basketball and soccer league-points layouts are separate entries, 53 to 56, each with its
   * own binding class; none of them is shared between the two sports.
   */
  private static final int LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSCONTENT = 53;

  private static final int LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSSUBTITLE = 54;

  private static final int LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSCONTENT = 55;

  private static final int LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSSUBTITLE = 56;

  /**
   * The future-schedule, history and results layouts each come as a content, subtitle and title
   * triple, giving three blocks of three: 57 to 59, 60 to 62 and 63 to 65.
   */
  private static final int LAYOUT_ITEMEVENTDATAFUTURESCHEDULECONTENT = 57;

  private static final int LAYOUT_ITEMEVENTDATAFUTURESCHEDULESUBTITLE = 58;

  private static final int LAYOUT_ITEMEVENTDATAFUTURESCHEDULETITLE = 59;

  private static final int LAYOUT_ITEMEVENTDATAHISTORYCONTENT = 60;

  private static final int LAYOUT_ITEMEVENTDATAHISTORYSUBTITLE = 61;

  private static final int LAYOUT_ITEMEVENTDATAHISTORYTITLE = 62;

  private static final int LAYOUT_ITEMEVENTDATARESULTSCONTENT = 63;

  private static final int LAYOUT_ITEMEVENTDATARESULTSSUBTITLE = 64;

  private static final int LAYOUT_ITEMEVENTDATARESULTSTITLE = 65;

  private static final int LAYOUT_ITEMEVENTSTATUSANALYSIS = 66;

  private static final int LAYOUT_ITEMFILTER = 67;

  private static final int LAYOUT_ITEMFILTERLETTER = 68;

  private static final int LAYOUT_ITEMHISTORY = 69;

  private static final int LAYOUT_ITEMHOTLEAGUERESPONSE = 70;

  private static final int LAYOUT_ITEMHOTLEAGUES = 71;

  /**
   * Favorable and unfavorable intelligence items, each with content and title, take 72 to 75.
   */
  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLECONTENT = 72;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLETITLE = 73;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLECONTENT = 74;

  private static final int LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLETITLE = 75;

  /**
   * item_keyboard (76) is a different layout from view_keyboard (143); the two have separate
   * indexes and separate tags.
   */
  private static final int LAYOUT_ITEMKEYBOARD = 76;

  /**
   * Preferred and substitute lineup items each come as content, subtitle and title, indexes 77 to
   * 82.
   */
  private static final int LAYOUT_ITEMLINEUPANALYSISPREFERREDCONTENT = 77;

  private static final int LAYOUT_ITEMLINEUPANALYSISPREFERREDSUBTITLE = 78;

  private static final int LAYOUT_ITEMLINEUPANALYSISPREFERREDTITLE = 79;

  private static final int LAYOUT_ITEMLINEUPANALYSISSUBSTITUTECONTENT = 80;

  private static final int LAYOUT_ITEMLINEUPANALYSISSUBSTITUTESUBTITLE = 81;

  private static final int LAYOUT_ITEMLINEUPANALYSISSUBSTITUTETITLE = 82;

  private static final int LAYOUT_ITEMMATCHCHAMPIONFILTER = 83;

  private static final int LAYOUT_ITEMMATCHDATAANALYSISFOOTER = 84;

  private static final int LAYOUT_ITEMMATCHDATAANALYSISNOMORE = 85;

  private static final int LAYOUT_ITEMMATCHDETAILBETTYPETITLE = 86;

  /**
   * The handicap item variants take 87 to 94. Each suffix is a separate layout with its own
   * binding class, and the constant copies the suffix from the layout name without interpreting
   * it.
   */
  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C1 = 87;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C2LR = 88;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C2ONLYODDS = 89;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C2UD = 90;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C3LIST3 = 91;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C3ONLYODDS = 92;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C3UD = 93;

  private static final int LAYOUT_ITEMMATCHDETAILHANDICAPL1C4UD = 94;

  /**
   * The constant's spelling follows the layout name item_match_list_bannner. The R.layout field,
   * the tag "layout/item_match_list_bannner_0" and this constant must all use that same spelling
   * for the lookup and the tag check to line up.
   */
  private static final int LAYOUT_ITEMMATCHLISTBANNNER = 95;

  private static final int LAYOUT_ITEMMATCHLISTCHAMPIONSLEAGUE = 96;

  /**
   * Event, event bet type, its novice and page variants, and event novice fill 97 to 101. The
   * alphabetical order puts item_match_list_event_bet_type_* before item_match_list_event_novice.
   */
  private static final int LAYOUT_ITEMMATCHLISTEVENT = 97;

  private static final int LAYOUT_ITEMMATCHLISTEVENTBETTYPE = 98;

  private static final int LAYOUT_ITEMMATCHLISTEVENTBETTYPENOVICE = 99;

  private static final int LAYOUT_ITEMMATCHLISTEVENTBETTYPEPAGE = 100;

  private static final int LAYOUT_ITEMMATCHLISTEVENTNOVICE = 101;

  private static final int LAYOUT_ITEMMATCHLISTLEAGUETITLE = 102;

  private static final int LAYOUT_ITEMMATCHLISTLIVESTATUS = 103;

  private static final int LAYOUT_ITEMMATCHLISTTOURNAMENT = 104;

  private static final int LAYOUT_ITEMMATCHLISTTOURNAMENTBETTYPE = 105;

  /**
   * item_matches_bottom_sheet sorts after item_match_list_tournament_bettype because '_' comes
   * before 'e' in character order, which is why it is 106 and not placed among the item_match_list
   * entries.
   */
  private static final int LAYOUT_ITEMMATCHESBOTTOMSHEET = 106;

  private static final int LAYOUT_ITEMODDSANALYSISASIAHANDICAPTITLE = 107;

  private static final int LAYOUT_ITEMODDSANALYSISEUHANDICAPCONTENT = 108;

  private static final int LAYOUT_ITEMODDSANALYSISEUHANDICAPTITLE = 109;

  private static final int LAYOUT_ITEMODDSANALYSISHANDICAPCONTENT = 110;

  private static final int LAYOUT_ITEMODDSANALYSISOVERUNDERTITLE = 111;

  /**
   * The two race-announcement layouts, 112 and 113, are distinct entries; their tags differ only
   * in the middle part of the name.
   */
  private static final int LAYOUT_ITEMRACEANNOUNCEMENTCL = 112;

  private static final int LAYOUT_ITEMRACEANNOUNCEMENTFBCL = 113;

  private static final int LAYOUT_ITEMRESULTCOMBOBETMATCHES = 114;

  private static final int LAYOUT_ITEMSCOREBOARD = 115;

  /**
   * The three item_seach entries, 116 to 118, copy their layout names as they are, so the tag
   * strings in their cases use the same spelling.
   */
  private static final int LAYOUT_ITEMSEACHLEAGUETITLE = 116;

  private static final int LAYOUT_ITEMSEACHMATCH = 117;

  private static final int LAYOUT_ITEMSEACHSPORTTITLE = 118;

  /**
   * Index 119 is the last item layout; the layout_-prefixed group begins at 120.
   */
  private static final int LAYOUT_ITEMSETTLEDTITLE = 119;

  /**
   * The layout_-prefixed group covers 120 to 133: four match-detail parts, nine odd-item layouts
   * and layout_odds_2x.
   */
  private static final int LAYOUT_LAYOUTMATCHDETAILMATCHINFO = 120;

  private static final int LAYOUT_LAYOUTMATCHDETAILSCOREBOARD = 121;

  private static final int LAYOUT_LAYOUTMATCHDETAILTOOLBAR = 122;

  private static final int LAYOUT_LAYOUTMATCHDETAILVIDEOPLAYERINFO = 123;

  private static final int LAYOUT_LAYOUTODDITEMCHAMPION = 124;

  /**
   * The odd-item variants 125 to 131 share the suffix pattern of the item_match_detail_handicap
   * and view_type_odd_item groups, but each group has its own constants, tags and binding classes.
   */
  private static final int LAYOUT_LAYOUTODDITEML1C1LR = 125;

  private static final int LAYOUT_LAYOUTODDITEML1C2LR = 126;

  private static final int LAYOUT_LAYOUTODDITEML1C2ONLYODDS = 127;

  private static final int LAYOUT_LAYOUTODDITEML1C2UD = 128;

  private static final int LAYOUT_LAYOUTODDITEML1C3ONLYODDS = 129;

  private static final int LAYOUT_LAYOUTODDITEML1C3UD = 130;

  private static final int LAYOUT_LAYOUTODDITEML1C4UD = 131;

  private static final int LAYOUT_LAYOUTODDITEMMATCHLIST = 132;

  /**
   * Index 133 is one of only two indexes that the View[] overload of getDataBinder accepts; the
   * single-view overload builds its binding from a one-element array.
   */
  private static final int LAYOUT_LAYOUTODDS2X = 133;

  /**
   * Index 134 is the other index handled by the View[] overload, and it likewise receives a
   * wrapped array in the single-view path.
   */
  private static final int LAYOUT_MERGEMATCHLISTBANNER = 134;

  /**
   * settings_bottom_sheet_content sits alone at 135, between the merge layout and the stub group,
   * purely because of name order.
   */
  private static final int LAYOUT_SETTINGSBOTTOMSHEETCONTENT = 135;

  /**
   * The four stub layouts take 136 to 139: event-status analysis and lineup teams, each in a
   * basketball and a soccer variant.
   */
  private static final int LAYOUT_STUBEVENTSTATUSBASKETBALLANALYSIS = 136;

  private static final int LAYOUT_STUBEVENTSTATUSSOCCERANALYSIS = 137;

  private static final int LAYOUT_STUBLINEUPBASKETBALLANALYSISTEAMS = 138;

  private static final int LAYOUT_STUBLINEUPSOCCERANALYSISTEAMS = 139;

  /**
   * The view_-prefixed group covers 140 to 154, fifteen entries and the last group in the
   * numbering.
   */
  private static final int LAYOUT_VIEWBETAMOUNTINPUTEDITTEXT = 140;

  private static final int LAYOUT_VIEWHANDICAPITEM = 141;

  private static final int LAYOUT_VIEWINPUTEDITTEXTWITHCLEAR = 142;

  private static final int LAYOUT_VIEWKEYBOARD = 143;

  private static final int LAYOUT_VIEWLEAGUETYPE = 144;

  private static final int LAYOUT_VIEWMARKETTYPE = 145;

  private static final int LAYOUT_VIEWSPORTTYPE = 146;

  /**
   * The seven view_type_odd_item variants, 148 to 154, close the table.
   */
  private static final int LAYOUT_VIEWTYPECHAMPIONSLEAGUE = 147;

  private static final int LAYOUT_VIEWTYPEODDITEML1C1 = 148;

  private static final int LAYOUT_VIEWTYPEODDITEML1C2LR = 149;

  private static final int LAYOUT_VIEWTYPEODDITEML1C2ONLYODDS = 150;

  private static final int LAYOUT_VIEWTYPEODDITEML1C2UD = 151;

  private static final int LAYOUT_VIEWTYPEODDITEML1C3ONLYODDS = 152;

  private static final int LAYOUT_VIEWTYPEODDITEML1C3UD = 153;

  /**
   * The highest index, 154, equals the number of layouts, which is also the initial capacity given
   * to layoutIndexes and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWTYPEODDITEML1C4UD = 154;

  /**
   * Keys are R.layout resource ids and values are the dense indexes above. The initial capacity of
   * 154 lets the puts below fill it without growing. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so a lookup among 154 keys takes at most 8 comparisons, since
   * floor(log2 154) + 1 = 8.
   */
  public static final SparseIntArray layoutIndexes = new SparseIntArray(154);

  static {
    // Runs once, when the class is initialized, so the table is full before either getDataBinder
    // overload can read it. R.layout ids are not small consecutive numbers, so they cannot serve
    // as switch labels directly; this table turns each one into a small index, here
    // R.layout.activity_announcement_detail into 1.
    layoutIndexes.put(R.layout.activity_announcement_detail, LAYOUT_ACTIVITYANNOUNCEMENTDETAIL);
    // Each put pairs one layout with one constant. Putting the same resource id twice would keep
    // only the later index, since SparseIntArray.put replaces the value for an existing key.
    layoutIndexes.put(R.layout.activity_betting_slip, LAYOUT_ACTIVITYBETTINGSLIP);
    layoutIndexes.put(R.layout.activity_match_champion, LAYOUT_ACTIVITYMATCHCHAMPION);
    layoutIndexes.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    layoutIndexes.put(R.layout.activity_match_list, LAYOUT_ACTIVITYMATCHLIST);
    layoutIndexes.put(R.layout.activity_search_and_filter, LAYOUT_ACTIVITYSEARCHANDFILTER);
    // Dialog layouts map to 7 through 12 in the same order as their constants.
    layoutIndexes.put(R.layout.dialog_bet_not_enough_balance, LAYOUT_DIALOGBETNOTENOUGHBALANCE);
    layoutIndexes.put(R.layout.dialog_bet_obb_better, LAYOUT_DIALOGBETOBBBETTER);
    layoutIndexes.put(R.layout.dialog_bet_result, LAYOUT_DIALOGBETRESULT);
    layoutIndexes.put(R.layout.dialog_bet_result_status, LAYOUT_DIALOGBETRESULTSTATUS);
    layoutIndexes.put(R.layout.dialog_combo_bet, LAYOUT_DIALOGCOMBOBET);
    layoutIndexes.put(R.layout.dialog_single_bet, LAYOUT_DIALOGSINGLEBET);
    // The fragment entries begin here. For example, R.layout.fragment_live maps to 24, and
    // getDataBinder then runs the LAYOUT_FRAGMENTLIVE case for it.
    layoutIndexes.put(R.layout.fragment_betting_slip, LAYOUT_FRAGMENTBETTINGSLIP);
    layoutIndexes.put(R.layout.fragment_data_analysis, LAYOUT_FRAGMENTDATAANALYSIS);
    layoutIndexes.put(R.layout.fragment_data_analysis_fundamentals, LAYOUT_FRAGMENTDATAANALYSISFUNDAMENTALS);
    layoutIndexes.put(R.layout.fragment_data_analysis_handicap, LAYOUT_FRAGMENTDATAANALYSISHANDICAP);
    layoutIndexes.put(R.layout.fragment_data_analysis_technical, LAYOUT_FRAGMENTDATAANALYSISTECHNICAL);
    layoutIndexes.put(R.layout.fragment_event_status_analysis, LAYOUT_FRAGMENTEVENTSTATUSANALYSIS);
    layoutIndexes.put(R.layout.fragment_intelligence_analysis, LAYOUT_FRAGMENTINTELLIGENCEANALYSIS);
    layoutIndexes.put(R.layout.fragment_intelligence_analysis_teams, LAYOUT_FRAGMENTINTELLIGENCEANALYSISTEAMS);
    layoutIndexes.put(R.layout.fragment_league_filter, LAYOUT_FRAGMENTLEAGUEFILTER);
    layoutIndexes.put(R.layout.fragment_lineup_analysis, LAYOUT_FRAGMENTLINEUPANALYSIS);
    layoutIndexes.put(R.layout.fragment_lineup_analysis_teams, LAYOUT_FRAGMENTLINEUPANALYSISTEAMS);
    layoutIndexes.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    layoutIndexes.put(R.layout.fragment_match_analysis, LAYOUT_FRAGMENTMATCHANALYSIS);
    layoutIndexes.put(R.layout.fragment_match_detail, LAYOUT_FRAGMENTMATCHDETAIL);
    layoutIndexes.put(R.layout.fragment_match_detail_handicap, LAYOUT_FRAGMENTMATCHDETAILHANDICAP);
    // fragment_match_list and fragment_match_lists are stored under their own resource ids, so
    // looking up either one never yields the other's index.
    layoutIndexes.put(R.layout.fragment_match_list, LAYOUT_FRAGMENTMATCHLIST);
    layoutIndexes.put(R.layout.fragment_match_lists, LAYOUT_FRAGMENTMATCHLISTS);
    layoutIndexes.put(R.layout.fragment_odds_analysis, LAYOUT_FRAGMENTODDSANALYSIS);
    layoutIndexes.put(R.layout.fragment_odds_analysis_handicap, LAYOUT_FRAGMENTODDSANALYSISHANDICAP);
    layoutIndexes.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIndexes.put(R.layout.fragment_search_content, LAYOUT_FRAGMENTSEARCHCONTENT);
    layoutIndexes.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    layoutIndexes.put(R.layout.fragment_settled, LAYOUT_FRAGMENTSETTLED);
    layoutIndexes.put(R.layout.fragment_unsettled, LAYOUT_FRAGMENTUNSETTLED);
    // Item entries begin here with index 37 and run through item_settled_title at 119.
    layoutIndexes.put(R.layout.item_bet_result_selection, LAYOUT_ITEMBETRESULTSELECTION);
    layoutIndexes.put(R.layout.item_betting_slip_combo_content, LAYOUT_ITEMBETTINGSLIPCOMBOCONTENT);
    layoutIndexes.put(R.layout.item_betting_slip_combo_content_child, LAYOUT_ITEMBETTINGSLIPCOMBOCONTENTCHILD);
    layoutIndexes.put(R.layout.item_betting_slip_content, LAYOUT_ITEMBETTINGSLIPCONTENT);
    layoutIndexes.put(R.layout.item_betting_slip_footer, LAYOUT_ITEMBETTINGSLIPFOOTER);
    layoutIndexes.put(R.layout.item_champions_odds, LAYOUT_ITEMCHAMPIONSODDS);
    layoutIndexes.put(R.layout.item_combo_bet_matches, LAYOUT_ITEMCOMBOBETMATCHES);
    layoutIndexes.put(R.layout.item_combo_bet_selection, LAYOUT_ITEMCOMBOBETSELECTION);
    layoutIndexes.put(R.layout.item_combo_bet_selection_footer, LAYOUT_ITEMCOMBOBETSELECTIONFOOTER);
    layoutIndexes.put(R.layout.item_data_analysis_handicap_content, LAYOUT_ITEMDATAANALYSISHANDICAPCONTENT);
    layoutIndexes.put(R.layout.item_data_analysis_handicap_subtitle, LAYOUT_ITEMDATAANALYSISHANDICAPSUBTITLE);
    layoutIndexes.put(R.layout.item_data_analysis_handicap_title, LAYOUT_ITEMDATAANALYSISHANDICAPTITLE);
    layoutIndexes.put(R.layout.item_data_analysis_league_points_title, LAYOUT_ITEMDATAANALYSISLEAGUEPOINTSTITLE);
    layoutIndexes.put(R.layout.item_data_analysis_technical_content, LAYOUT_ITEMDATAANALYSISTECHNICALCONTENT);
    layoutIndexes.put(R.layout.item_data_analysis_technical_subtitle, LAYOUT_ITEMDATAANALYSISTECHNICALSUBTITLE);
    layoutIndexes.put(R.layout.item_data_analysis_technical_title, LAYOUT_ITEMDATAANALYSISTECHNICALTITLE);
    layoutIndexes.put(R.layout.item_data_basketball_analysis_league_points_content, LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSCONTENT);
    layoutIndexes.put(R.layout.item_data_basketball_analysis_league_points_subtitle, LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSSUBTITLE);
    layoutIndexes.put(R.layout.item_data_soccer_analysis_league_points_content, LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSCONTENT);
    layoutIndexes.put(R.layout.item_data_soccer_analysis_league_points_subtitle, LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSSUBTITLE);
    layoutIndexes.put(R.layout.item_event_data_future_schedule_content, LAYOUT_ITEMEVENTDATAFUTURESCHEDULECONTENT);
    layoutIndexes.put(R.layout.item_event_data_future_schedule_subtitle, LAYOUT_ITEMEVENTDATAFUTURESCHEDULESUBTITLE);
    layoutIndexes.put(R.layout.item_event_data_future_schedule_title, LAYOUT_ITEMEVENTDATAFUTURESCHEDULETITLE);
    layoutIndexes.put(R.layout.item_event_data_history_content, LAYOUT_ITEMEVENTDATAHISTORYCONTENT);
    layoutIndexes.put(R.layout.item_event_data_history_subtitle, LAYOUT_ITEMEVENTDATAHISTORYSUBTITLE);
    layoutIndexes.put(R.layout.item_event_data_history_title, LAYOUT_ITEMEVENTDATAHISTORYTITLE);
    layoutIndexes.put(R.layout.item_event_data_results_content, LAYOUT_ITEMEVENTDATARESULTSCONTENT);
    layoutIndexes.put(R.layout.item_event_data_results_subtitle, LAYOUT_ITEMEVENTDATARESULTSSUBTITLE);
    layoutIndexes.put(R.layout.item_event_data_results_title, LAYOUT_ITEMEVENTDATARESULTSTITLE);
    layoutIndexes.put(R.layout.item_event_status_analysis, LAYOUT_ITEMEVENTSTATUSANALYSIS);
    layoutIndexes.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    layoutIndexes.put(R.layout.item_filter_letter, LAYOUT_ITEMFILTERLETTER);
    layoutIndexes.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    layoutIndexes.put(R.layout.item_hot_league_response, LAYOUT_ITEMHOTLEAGUERESPONSE);
    layoutIndexes.put(R.layout.item_hot_leagues, LAYOUT_ITEMHOTLEAGUES);
    layoutIndexes.put(R.layout.item_intelligence_analysis_favorable_content, LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLECONTENT);
    layoutIndexes.put(R.layout.item_intelligence_analysis_favorable_title, LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLETITLE);
    layoutIndexes.put(R.layout.item_intelligence_analysis_unfavorable_content, LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLECONTENT);
    layoutIndexes.put(R.layout.item_intelligence_analysis_unfavorable_title, LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLETITLE);
    layoutIndexes.put(R.layout.item_keyboard, LAYOUT_ITEMKEYBOARD);
    layoutIndexes.put(R.layout.item_lineup_analysis_preferred_content, LAYOUT_ITEMLINEUPANALYSISPREFERREDCONTENT);
    layoutIndexes.put(R.layout.item_lineup_analysis_preferred_subtitle, LAYOUT_ITEMLINEUPANALYSISPREFERREDSUBTITLE);
    layoutIndexes.put(R.layout.item_lineup_analysis_preferred_title, LAYOUT_ITEMLINEUPANALYSISPREFERREDTITLE);
    layoutIndexes.put(R.layout.item_lineup_analysis_substitute_content, LAYOUT_ITEMLINEUPANALYSISSUBSTITUTECONTENT);
    layoutIndexes.put(R.layout.item_lineup_analysis_substitute_subtitle, LAYOUT_ITEMLINEUPANALYSISSUBSTITUTESUBTITLE);
    layoutIndexes.put(R.layout.item_lineup_analysis_substitute_title, LAYOUT_ITEMLINEUPANALYSISSUBSTITUTETITLE);
    layoutIndexes.put(R.layout.item_match_champion_filter, LAYOUT_ITEMMATCHCHAMPIONFILTER);
    layoutIndexes.put(R.layout.item_match_data_analysis_footer, LAYOUT_ITEMMATCHDATAANALYSISFOOTER);
    layoutIndexes.put(R.layout.item_match_data_analysis_no_more, LAYOUT_ITEMMATCHDATAANALYSISNOMORE);
    layoutIndexes.put(R.layout.item_match_detail_bettype_title, LAYOUT_ITEMMATCHDETAILBETTYPETITLE);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c1, LAYOUT_ITEMMATCHDETAILHANDICAPL1C1);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c2_lr, LAYOUT_ITEMMATCHDETAILHANDICAPL1C2LR);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c2_only_odds, LAYOUT_ITEMMATCHDETAILHANDICAPL1C2ONLYODDS);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c2_ud, LAYOUT_ITEMMATCHDETAILHANDICAPL1C2UD);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c3_list3, LAYOUT_ITEMMATCHDETAILHANDICAPL1C3LIST3);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c3_only_odds, LAYOUT_ITEMMATCHDETAILHANDICAPL1C3ONLYODDS);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c3_ud, LAYOUT_ITEMMATCHDETAILHANDICAPL1C3UD);
    layoutIndexes.put(R.layout.item_match_detail_handicap_l1c4_ud, LAYOUT_ITEMMATCHDETAILHANDICAPL1C4UD);
    // The layout name keeps the spelling used by its constant and tag, so this key and its index
    // 95 match the LAYOUT_ITEMMATCHLISTBANNNER case.
    layoutIndexes.put(R.layout.item_match_list_bannner, LAYOUT_ITEMMATCHLISTBANNNER);
    layoutIndexes.put(R.layout.item_match_list_champions_league, LAYOUT_ITEMMATCHLISTCHAMPIONSLEAGUE);
    layoutIndexes.put(R.layout.item_match_list_event, LAYOUT_ITEMMATCHLISTEVENT);
    layoutIndexes.put(R.layout.item_match_list_event_bet_type, LAYOUT_ITEMMATCHLISTEVENTBETTYPE);
    layoutIndexes.put(R.layout.item_match_list_event_bet_type_novice, LAYOUT_ITEMMATCHLISTEVENTBETTYPENOVICE);
    layoutIndexes.put(R.layout.item_match_list_event_bet_type_page, LAYOUT_ITEMMATCHLISTEVENTBETTYPEPAGE);
    layoutIndexes.put(R.layout.item_match_list_event_novice, LAYOUT_ITEMMATCHLISTEVENTNOVICE);
    layoutIndexes.put(R.layout.item_match_list_league_title, LAYOUT_ITEMMATCHLISTLEAGUETITLE);
    layoutIndexes.put(R.layout.item_match_list_live_status, LAYOUT_ITEMMATCHLISTLIVESTATUS);
    layoutIndexes.put(R.layout.item_match_list_tournament, LAYOUT_ITEMMATCHLISTTOURNAMENT);
    layoutIndexes.put(R.layout.item_match_list_tournament_bettype, LAYOUT_ITEMMATCHLISTTOURNAMENTBETTYPE);
    layoutIndexes.put(R.layout.item_matches_bottom_sheet, LAYOUT_ITEMMATCHESBOTTOMSHEET);
    layoutIndexes.put(R.layout.item_odds_analysis_asia_handicap_title, LAYOUT_ITEMODDSANALYSISASIAHANDICAPTITLE);
    layoutIndexes.put(R.layout.item_odds_analysis_eu_handicap_content, LAYOUT_ITEMODDSANALYSISEUHANDICAPCONTENT);
    layoutIndexes.put(R.layout.item_odds_analysis_eu_handicap_title, LAYOUT_ITEMODDSANALYSISEUHANDICAPTITLE);
    layoutIndexes.put(R.layout.item_odds_analysis_handicap_content, LAYOUT_ITEMODDSANALYSISHANDICAPCONTENT);
    layoutIndexes.put(R.layout.item_odds_analysis_over_under_title, LAYOUT_ITEMODDSANALYSISOVERUNDERTITLE);
    layoutIndexes.put(R.layout.item_race_announcement_cl, LAYOUT_ITEMRACEANNOUNCEMENTCL);
    layoutIndexes.put(R.layout.item_race_announcement_fb_cl, LAYOUT_ITEMRACEANNOUNCEMENTFBCL);
    layoutIndexes.put(R.layout.item_result_combo_bet_matches, LAYOUT_ITEMRESULTCOMBOBETMATCHES);
    layoutIndexes.put(R.layout.item_score_board, LAYOUT_ITEMSCOREBOARD);
    layoutIndexes.put(R.layout.item_seach_league_title, LAYOUT_ITEMSEACHLEAGUETITLE);
    layoutIndexes.put(R.layout.item_seach_match, LAYOUT_ITEMSEACHMATCH);
    layoutIndexes.put(R.layout.item_seach_sport_title, LAYOUT_ITEMSEACHSPORTTITLE);
    layoutIndexes.put(R.layout.item_settled_title, LAYOUT_ITEMSETTLEDTITLE);
    // The layout_-prefixed entries begin here at 120.
    layoutIndexes.put(R.layout.layout_match_detail_match_info, LAYOUT_LAYOUTMATCHDETAILMATCHINFO);
    layoutIndexes.put(R.layout.layout_match_detail_score_board, LAYOUT_LAYOUTMATCHDETAILSCOREBOARD);
    layoutIndexes.put(R.layout.layout_match_detail_toolbar, LAYOUT_LAYOUTMATCHDETAILTOOLBAR);
    layoutIndexes.put(R.layout.layout_match_detail_video_player_info, LAYOUT_LAYOUTMATCHDETAILVIDEOPLAYERINFO);
    layoutIndexes.put(R.layout.layout_odd_item_champion, LAYOUT_LAYOUTODDITEMCHAMPION);
    layoutIndexes.put(R.layout.layout_odd_item_l1c1_lr, LAYOUT_LAYOUTODDITEML1C1LR);
    layoutIndexes.put(R.layout.layout_odd_item_l1c2_lr, LAYOUT_LAYOUTODDITEML1C2LR);
    layoutIndexes.put(R.layout.layout_odd_item_l1c2_only_odds, LAYOUT_LAYOUTODDITEML1C2ONLYODDS);
    layoutIndexes.put(R.layout.layout_odd_item_l1c2_ud, LAYOUT_LAYOUTODDITEML1C2UD);
    layoutIndexes.put(R.layout.layout_odd_item_l1c3_only_odds, LAYOUT_LAYOUTODDITEML1C3ONLYODDS);
    layoutIndexes.put(R.layout.layout_odd_item_l1c3_ud, LAYOUT_LAYOUTODDITEML1C3UD);
    layoutIndexes.put(R.layout.layout_odd_item_l1c4_ud, LAYOUT_LAYOUTODDITEML1C4UD);
    layoutIndexes.put(R.layout.layout_odd_item_match_list, LAYOUT_LAYOUTODDITEMMATCHLIST);
    // layout_odds_2x maps to 133. Its case in each getDataBinder overload builds the binding from
    // an array of views, not from a single view.
    layoutIndexes.put(R.layout.layout_odds_2x, LAYOUT_LAYOUTODDS2X);
    // merge_match_list_banner maps to 134, the second of the two layouts bound from an array of
    // root views.
    layoutIndexes.put(R.layout.merge_match_list_banner, LAYOUT_MERGEMATCHLISTBANNER);
    layoutIndexes.put(R.layout.settings_bottom_sheet_content, LAYOUT_SETTINGSBOTTOMSHEETCONTENT);
    // The stub layouts start at 136; their bindings are built through the same single-view path as
    // ordinary layouts.
    layoutIndexes.put(R.layout.stub_event_status_basketball_analysis, LAYOUT_STUBEVENTSTATUSBASKETBALLANALYSIS);
    layoutIndexes.put(R.layout.stub_event_status_soccer_analysis, LAYOUT_STUBEVENTSTATUSSOCCERANALYSIS);
    layoutIndexes.put(R.layout.stub_lineup_basketball_analysis_teams, LAYOUT_STUBLINEUPBASKETBALLANALYSISTEAMS);
    layoutIndexes.put(R.layout.stub_lineup_soccer_analysis_teams, LAYOUT_STUBLINEUPSOCCERANALYSISTEAMS);
    // The view_-prefixed entries start at 140 with view_bet_amount_input_edittext.
    layoutIndexes.put(R.layout.view_bet_amount_input_edittext, LAYOUT_VIEWBETAMOUNTINPUTEDITTEXT);
    layoutIndexes.put(R.layout.view_handicap_item, LAYOUT_VIEWHANDICAPITEM);
    layoutIndexes.put(R.layout.view_input_edittext_with_clear, LAYOUT_VIEWINPUTEDITTEXTWITHCLEAR);
    layoutIndexes.put(R.layout.view_keyboard, LAYOUT_VIEWKEYBOARD);
    layoutIndexes.put(R.layout.view_league_type, LAYOUT_VIEWLEAGUETYPE);
    layoutIndexes.put(R.layout.view_market_type, LAYOUT_VIEWMARKETTYPE);
    layoutIndexes.put(R.layout.view_sport_type, LAYOUT_VIEWSPORTTYPE);
    layoutIndexes.put(R.layout.view_type_champions_league, LAYOUT_VIEWTYPECHAMPIONSLEAGUE);
    layoutIndexes.put(R.layout.view_type_odd_item_l1c1, LAYOUT_VIEWTYPEODDITEML1C1);
    layoutIndexes.put(R.layout.view_type_odd_item_l1c2_lr, LAYOUT_VIEWTYPEODDITEML1C2LR);
    layoutIndexes.put(R.layout.view_type_odd_item_l1c2_only_odds, LAYOUT_VIEWTYPEODDITEML1C2ONLYODDS);
    layoutIndexes.put(R.layout.view_type_odd_item_l1c2_ud, LAYOUT_VIEWTYPEODDITEML1C2UD);
    layoutIndexes.put(R.layout.view_type_odd_item_l1c3_only_odds, LAYOUT_VIEWTYPEODDITEML1C3ONLYODDS);
    layoutIndexes.put(R.layout.view_type_odd_item_l1c3_ud, LAYOUT_VIEWTYPEODDITEML1C3UD);
    // Last entry, index 154. A layout without a put here is reported by getDataBinder as null,
    // exactly as if it belonged to another module, even if a case for it exists in the switch.
    layoutIndexes.put(R.layout.view_type_odd_item_l1c4_ud, LAYOUT_VIEWTYPEODDITEML1C4UD);
  }

  /**
   * Reverse table from binding variable id to variable name, read only by convertBrIdToString.
   * Because it is a static nested class, the JVM builds the table on its first use, not when
   * DataBinderMapperImpl itself is loaded.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 29 matches the ids 0 to 28 put below, so the array fills without regrowth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Id 0 is named "_all"; ids 1 to 28 follow the remaining names in alphabetical order, so the
      // name for any id can be found by its position in this list.
      sKeys.put(0, "_all");
      // Keys are stored in rising order 0, 1, 2 and so on, which for a SparseArray means each put
      // lands at the end of its sorted key array.
      sKeys.put(1, "adapter");
      sKeys.put(2, "balanceNotEnoughtAmount");
      sKeys.put(3, "betTypePosition");
      sKeys.put(4, "dataManager");
      sKeys.put(5, "futureScheduleAdapter");
      sKeys.put(6, "historyAdapter");
      sKeys.put(7, "host");
      sKeys.put(8, "isExpanded");
      sKeys.put(9, "leaguePointsAdapter");
      sKeys.put(10, "loading");
      sKeys.put(11, "m");
      // marketIndex1 to marketIndex3 take three consecutive ids, 12, 13 and 14, because they sort
      // next to each other by name.
      sKeys.put(12, "marketIndex1");
      sKeys.put(13, "marketIndex2");
      sKeys.put(14, "marketIndex3");
      sKeys.put(15, "noviceMode");
      sKeys.put(16, "preferredLineupAdapter");
      sKeys.put(17, "resultsAdapter");
      sKeys.put(18, "submitted");
      sKeys.put(19, "substitutesLineupAdapter");
      sKeys.put(20, "toolbarState");
      // totalStake (21) and totalWinAmount (22) are separate variables; each id resolves to
      // exactly one name here.
      sKeys.put(21, "totalStake");
      sKeys.put(22, "totalWinAmount");
      sKeys.put(23, "type");
      sKeys.put(24, "uiModel");
      sKeys.put(25, "userBalance");
      sKeys.put(26, "view");
      sKeys.put(27, "viewModel");
      // Highest id, 28: convertBrIdToString(28) returns "whichTeam", while convertBrIdToString(29)
      // finds nothing and returns null.
      sKeys.put(28, "whichTeam");
    }
  }

  /**
   * Maps each root tag string to its R.layout id, for getLayoutId. Like InnerBrLookup, it is a
   * static nested class, so the map is built on first use rather than when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 154 up to 256 buckets; with the default load factor
     * of 0.75 it resizes only above 192 entries, so the 154 keys below fit without a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(154);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string that getDataBinder
      // requires as the root view's tag. This key, for example, is the tag accepted in the case
      // for index 1.
      sKeys.put("layout/activity_announcement_detail_0", R.layout.activity_announcement_detail);
      sKeys.put("layout/activity_betting_slip_0", R.layout.activity_betting_slip);
      sKeys.put("layout/activity_match_champion_0", R.layout.activity_match_champion);
      sKeys.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      sKeys.put("layout/activity_match_list_0", R.layout.activity_match_list);
      sKeys.put("layout/activity_search_and_filter_0", R.layout.activity_search_and_filter);
      // Dialog tags follow the same pattern; "layout/dialog_bet_not_enough_balance_0" resolves to
      // R.layout.dialog_bet_not_enough_balance.
      sKeys.put("layout/dialog_bet_not_enough_balance_0", R.layout.dialog_bet_not_enough_balance);
      sKeys.put("layout/dialog_bet_obb_better_0", R.layout.dialog_bet_obb_better);
      sKeys.put("layout/dialog_bet_result_0", R.layout.dialog_bet_result);
      sKeys.put("layout/dialog_bet_result_status_0", R.layout.dialog_bet_result_status);
      sKeys.put("layout/dialog_combo_bet_0", R.layout.dialog_combo_bet);
      sKeys.put("layout/dialog_single_bet_0", R.layout.dialog_single_bet);
      sKeys.put("layout/fragment_betting_slip_0", R.layout.fragment_betting_slip);
      sKeys.put("layout/fragment_data_analysis_0", R.layout.fragment_data_analysis);
      sKeys.put("layout/fragment_data_analysis_fundamentals_0", R.layout.fragment_data_analysis_fundamentals);
      sKeys.put("layout/fragment_data_analysis_handicap_0", R.layout.fragment_data_analysis_handicap);
      sKeys.put("layout/fragment_data_analysis_technical_0", R.layout.fragment_data_analysis_technical);
      sKeys.put("layout/fragment_event_status_analysis_0", R.layout.fragment_event_status_analysis);
      sKeys.put("layout/fragment_intelligence_analysis_0", R.layout.fragment_intelligence_analysis);
      sKeys.put("layout/fragment_intelligence_analysis_teams_0", R.layout.fragment_intelligence_analysis_teams);
      sKeys.put("layout/fragment_league_filter_0", R.layout.fragment_league_filter);
      sKeys.put("layout/fragment_lineup_analysis_0", R.layout.fragment_lineup_analysis);
      sKeys.put("layout/fragment_lineup_analysis_teams_0", R.layout.fragment_lineup_analysis_teams);
      // getLayoutId("layout/fragment_live_0") returns R.layout.fragment_live, which layoutIndexes
      // in turn maps to 24.
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_match_analysis_0", R.layout.fragment_match_analysis);
      sKeys.put("layout/fragment_match_detail_0", R.layout.fragment_match_detail);
      sKeys.put("layout/fragment_match_detail_handicap_0", R.layout.fragment_match_detail_handicap);
      // The keys for fragment_match_list and fragment_match_lists are distinct strings, so each
      // resolves to its own layout id.
      sKeys.put("layout/fragment_match_list_0", R.layout.fragment_match_list);
      sKeys.put("layout/fragment_match_lists_0", R.layout.fragment_match_lists);
      sKeys.put("layout/fragment_odds_analysis_0", R.layout.fragment_odds_analysis);
      sKeys.put("layout/fragment_odds_analysis_handicap_0", R.layout.fragment_odds_analysis_handicap);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_content_0", R.layout.fragment_search_content);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/fragment_settled_0", R.layout.fragment_settled);
      sKeys.put("layout/fragment_unsettled_0", R.layout.fragment_unsettled);
      // Item tags begin here; each value is the same R.layout field that layoutIndexes uses as a
      // key.
      sKeys.put("layout/item_bet_result_selection_0", R.layout.item_bet_result_selection);
      sKeys.put("layout/item_betting_slip_combo_content_0", R.layout.item_betting_slip_combo_content);
      sKeys.put("layout/item_betting_slip_combo_content_child_0", R.layout.item_betting_slip_combo_content_child);
      sKeys.put("layout/item_betting_slip_content_0", R.layout.item_betting_slip_content);
      sKeys.put("layout/item_betting_slip_footer_0", R.layout.item_betting_slip_footer);
      sKeys.put("layout/item_champions_odds_0", R.layout.item_champions_odds);
      sKeys.put("layout/item_combo_bet_matches_0", R.layout.item_combo_bet_matches);
      sKeys.put("layout/item_combo_bet_selection_0", R.layout.item_combo_bet_selection);
      sKeys.put("layout/item_combo_bet_selection_footer_0", R.layout.item_combo_bet_selection_footer);
      sKeys.put("layout/item_data_analysis_handicap_content_0", R.layout.item_data_analysis_handicap_content);
      sKeys.put("layout/item_data_analysis_handicap_subtitle_0", R.layout.item_data_analysis_handicap_subtitle);
      sKeys.put("layout/item_data_analysis_handicap_title_0", R.layout.item_data_analysis_handicap_title);
      sKeys.put("layout/item_data_analysis_league_points_title_0", R.layout.item_data_analysis_league_points_title);
      sKeys.put("layout/item_data_analysis_technical_content_0", R.layout.item_data_analysis_technical_content);
      sKeys.put("layout/item_data_analysis_technical_subtitle_0", R.layout.item_data_analysis_technical_subtitle);
      sKeys.put("layout/item_data_analysis_technical_title_0", R.layout.item_data_analysis_technical_title);
      sKeys.put("layout/item_data_basketball_analysis_league_points_content_0", R.layout.item_data_basketball_analysis_league_points_content);
      sKeys.put("layout/item_data_basketball_analysis_league_points_subtitle_0", R.layout.item_data_basketball_analysis_league_points_subtitle);
      sKeys.put("layout/item_data_soccer_analysis_league_points_content_0", R.layout.item_data_soccer_analysis_league_points_content);
      sKeys.put("layout/item_data_soccer_analysis_league_points_subtitle_0", R.layout.item_data_soccer_analysis_league_points_subtitle);
      sKeys.put("layout/item_event_data_future_schedule_content_0", R.layout.item_event_data_future_schedule_content);
      sKeys.put("layout/item_event_data_future_schedule_subtitle_0", R.layout.item_event_data_future_schedule_subtitle);
      sKeys.put("layout/item_event_data_future_schedule_title_0", R.layout.item_event_data_future_schedule_title);
      sKeys.put("layout/item_event_data_history_content_0", R.layout.item_event_data_history_content);
      sKeys.put("layout/item_event_data_history_subtitle_0", R.layout.item_event_data_history_subtitle);
      sKeys.put("layout/item_event_data_history_title_0", R.layout.item_event_data_history_title);
      sKeys.put("layout/item_event_data_results_content_0", R.layout.item_event_data_results_content);
      sKeys.put("layout/item_event_data_results_subtitle_0", R.layout.item_event_data_results_subtitle);
      sKeys.put("layout/item_event_data_results_title_0", R.layout.item_event_data_results_title);
      sKeys.put("layout/item_event_status_analysis_0", R.layout.item_event_status_analysis);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_letter_0", R.layout.item_filter_letter);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_hot_league_response_0", R.layout.item_hot_league_response);
      sKeys.put("layout/item_hot_leagues_0", R.layout.item_hot_leagues);
      sKeys.put("layout/item_intelligence_analysis_favorable_content_0", R.layout.item_intelligence_analysis_favorable_content);
      sKeys.put("layout/item_intelligence_analysis_favorable_title_0", R.layout.item_intelligence_analysis_favorable_title);
      sKeys.put("layout/item_intelligence_analysis_unfavorable_content_0", R.layout.item_intelligence_analysis_unfavorable_content);
      sKeys.put("layout/item_intelligence_analysis_unfavorable_title_0", R.layout.item_intelligence_analysis_unfavorable_title);
      sKeys.put("layout/item_keyboard_0", R.layout.item_keyboard);
      sKeys.put("layout/item_lineup_analysis_preferred_content_0", R.layout.item_lineup_analysis_preferred_content);
      sKeys.put("layout/item_lineup_analysis_preferred_subtitle_0", R.layout.item_lineup_analysis_preferred_subtitle);
      sKeys.put("layout/item_lineup_analysis_preferred_title_0", R.layout.item_lineup_analysis_preferred_title);
      sKeys.put("layout/item_lineup_analysis_substitute_content_0", R.layout.item_lineup_analysis_substitute_content);
      sKeys.put("layout/item_lineup_analysis_substitute_subtitle_0", R.layout.item_lineup_analysis_substitute_subtitle);
      sKeys.put("layout/item_lineup_analysis_substitute_title_0", R.layout.item_lineup_analysis_substitute_title);
      sKeys.put("layout/item_match_champion_filter_0", R.layout.item_match_champion_filter);
      sKeys.put("layout/item_match_data_analysis_footer_0", R.layout.item_match_data_analysis_footer);
      sKeys.put("layout/item_match_data_analysis_no_more_0", R.layout.item_match_data_analysis_no_more);
      sKeys.put("layout/item_match_detail_bettype_title_0", R.layout.item_match_detail_bettype_title);
      sKeys.put("layout/item_match_detail_handicap_l1c1_0", R.layout.item_match_detail_handicap_l1c1);
      sKeys.put("layout/item_match_detail_handicap_l1c2_lr_0", R.layout.item_match_detail_handicap_l1c2_lr);
      sKeys.put("layout/item_match_detail_handicap_l1c2_only_odds_0", R.layout.item_match_detail_handicap_l1c2_only_odds);
      sKeys.put("layout/item_match_detail_handicap_l1c2_ud_0", R.layout.item_match_detail_handicap_l1c2_ud);
      sKeys.put("layout/item_match_detail_handicap_l1c3_list3_0", R.layout.item_match_detail_handicap_l1c3_list3);
      sKeys.put("layout/item_match_detail_handicap_l1c3_only_odds_0", R.layout.item_match_detail_handicap_l1c3_only_odds);
      sKeys.put("layout/item_match_detail_handicap_l1c3_ud_0", R.layout.item_match_detail_handicap_l1c3_ud);
      sKeys.put("layout/item_match_detail_handicap_l1c4_ud_0", R.layout.item_match_detail_handicap_l1c4_ud);
      // The key copies the layout name's spelling; a tag spelled any other way misses the map and
      // getLayoutId returns 0.
      sKeys.put("layout/item_match_list_bannner_0", R.layout.item_match_list_bannner);
      sKeys.put("layout/item_match_list_champions_league_0", R.layout.item_match_list_champions_league);
      sKeys.put("layout/item_match_list_event_0", R.layout.item_match_list_event);
      sKeys.put("layout/item_match_list_event_bet_type_0", R.layout.item_match_list_event_bet_type);
      sKeys.put("layout/item_match_list_event_bet_type_novice_0", R.layout.item_match_list_event_bet_type_novice);
      sKeys.put("layout/item_match_list_event_bet_type_page_0", R.layout.item_match_list_event_bet_type_page);
      sKeys.put("layout/item_match_list_event_novice_0", R.layout.item_match_list_event_novice);
      sKeys.put("layout/item_match_list_league_title_0", R.layout.item_match_list_league_title);
      sKeys.put("layout/item_match_list_live_status_0", R.layout.item_match_list_live_status);
      sKeys.put("layout/item_match_list_tournament_0", R.layout.item_match_list_tournament);
      sKeys.put("layout/item_match_list_tournament_bettype_0", R.layout.item_match_list_tournament_bettype);
      sKeys.put("layout/item_matches_bottom_sheet_0", R.layout.item_matches_bottom_sheet);
      sKeys.put("layout/item_odds_analysis_asia_handicap_title_0", R.layout.item_odds_analysis_asia_handicap_title);
      sKeys.put("layout/item_odds_analysis_eu_handicap_content_0", R.layout.item_odds_analysis_eu_handicap_content);
      sKeys.put("layout/item_odds_analysis_eu_handicap_title_0", R.layout.item_odds_analysis_eu_handicap_title);
      sKeys.put("layout/item_odds_analysis_handicap_content_0", R.layout.item_odds_analysis_handicap_content);
      sKeys.put("layout/item_odds_analysis_over_under_title_0", R.layout.item_odds_analysis_over_under_title);
      sKeys.put("layout/item_race_announcement_cl_0", R.layout.item_race_announcement_cl);
      sKeys.put("layout/item_race_announcement_fb_cl_0", R.layout.item_race_announcement_fb_cl);
      sKeys.put("layout/item_result_combo_bet_matches_0", R.layout.item_result_combo_bet_matches);
      sKeys.put("layout/item_score_board_0", R.layout.item_score_board);
      sKeys.put("layout/item_seach_league_title_0", R.layout.item_seach_league_title);
      sKeys.put("layout/item_seach_match_0", R.layout.item_seach_match);
      sKeys.put("layout/item_seach_sport_title_0", R.layout.item_seach_sport_title);
      sKeys.put("layout/item_settled_title_0", R.layout.item_settled_title);
      sKeys.put("layout/layout_match_detail_match_info_0", R.layout.layout_match_detail_match_info);
      sKeys.put("layout/layout_match_detail_score_board_0", R.layout.layout_match_detail_score_board);
      sKeys.put("layout/layout_match_detail_toolbar_0", R.layout.layout_match_detail_toolbar);
      sKeys.put("layout/layout_match_detail_video_player_info_0", R.layout.layout_match_detail_video_player_info);
      sKeys.put("layout/layout_odd_item_champion_0", R.layout.layout_odd_item_champion);
      sKeys.put("layout/layout_odd_item_l1c1_lr_0", R.layout.layout_odd_item_l1c1_lr);
      sKeys.put("layout/layout_odd_item_l1c2_lr_0", R.layout.layout_odd_item_l1c2_lr);
      sKeys.put("layout/layout_odd_item_l1c2_only_odds_0", R.layout.layout_odd_item_l1c2_only_odds);
      sKeys.put("layout/layout_odd_item_l1c2_ud_0", R.layout.layout_odd_item_l1c2_ud);
      sKeys.put("layout/layout_odd_item_l1c3_only_odds_0", R.layout.layout_odd_item_l1c3_only_odds);
      sKeys.put("layout/layout_odd_item_l1c3_ud_0", R.layout.layout_odd_item_l1c3_ud);
      sKeys.put("layout/layout_odd_item_l1c4_ud_0", R.layout.layout_odd_item_l1c4_ud);
      sKeys.put("layout/layout_odd_item_match_list_0", R.layout.layout_odd_item_match_list);
      // The tag for layout_odds_2x is checked only on the first root view when a binding is built
      // from several views.
      sKeys.put("layout/layout_odds_2x_0", R.layout.layout_odds_2x);
      // Same for merge_match_list_banner: only views[0] carries the tag that is compared against
      // this string.
      sKeys.put("layout/merge_match_list_banner_0", R.layout.merge_match_list_banner);
      sKeys.put("layout/settings_bottom_sheet_content_0", R.layout.settings_bottom_sheet_content);
      sKeys.put("layout/stub_event_status_basketball_analysis_0", R.layout.stub_event_status_basketball_analysis);
      sKeys.put("layout/stub_event_status_soccer_analysis_0", R.layout.stub_event_status_soccer_analysis);
      sKeys.put("layout/stub_lineup_basketball_analysis_teams_0", R.layout.stub_lineup_basketball_analysis_teams);
      sKeys.put("layout/stub_lineup_soccer_analysis_teams_0", R.layout.stub_lineup_soccer_analysis_teams);
      sKeys.put("layout/view_bet_amount_input_edittext_0", R.layout.view_bet_amount_input_edittext);
      sKeys.put("layout/view_handicap_item_0", R.layout.view_handicap_item);
      sKeys.put("layout/view_input_edittext_with_clear_0", R.layout.view_input_edittext_with_clear);
      sKeys.put("layout/view_keyboard_0", R.layout.view_keyboard);
      sKeys.put("layout/view_league_type_0", R.layout.view_league_type);
      sKeys.put("layout/view_market_type_0", R.layout.view_market_type);
      sKeys.put("layout/view_sport_type_0", R.layout.view_sport_type);
      sKeys.put("layout/view_type_champions_league_0", R.layout.view_type_champions_league);
      sKeys.put("layout/view_type_odd_item_l1c1_0", R.layout.view_type_odd_item_l1c1);
      sKeys.put("layout/view_type_odd_item_l1c2_lr_0", R.layout.view_type_odd_item_l1c2_lr);
      sKeys.put("layout/view_type_odd_item_l1c2_only_odds_0", R.layout.view_type_odd_item_l1c2_only_odds);
      sKeys.put("layout/view_type_odd_item_l1c2_ud_0", R.layout.view_type_odd_item_l1c2_ud);
      sKeys.put("layout/view_type_odd_item_l1c3_only_odds_0", R.layout.view_type_odd_item_l1c3_only_odds);
      sKeys.put("layout/view_type_odd_item_l1c3_ud_0", R.layout.view_type_odd_item_l1c3_ud);
      // Last key, for view_type_odd_item_l1c4_ud. Every key ends in "_0", so a tag with any other
      // suffix finds no entry and getLayoutId returns 0.
      sKeys.put("layout/view_type_odd_item_l1c4_ud_0", R.layout.view_type_odd_item_l1c4_ud);
    }
  }

  /**
   * Resolves the dense index, requires a tag on the root view and, in the matching case, a tag
   * equal to that layout's expected string, then builds the binding. Returns null for ids this
   * module does not list; throws when the id is known but the view does not match it. Example:
   * layoutId R.layout.fragment_live gives index 24, and a view tagged "layout/fragment_live_0"
   * yields a FragmentLiveBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and no constant uses 0, so a result of 0
    // means the layout is not one of this module's 154.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Only positive indexes are ever stored, so this test separates found from not found; for an
    // unknown id the method skips the tag check entirely and returns null, even for an untagged
    // view.
    if(localizedLayoutId > 0) {
      // The tag is the only property of the view that is checked; its class, size and children are
      // not inspected here.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch, so no case ever compares against null; unlike
      // the per-case messages, this error does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // One case per constant. Every case either returns a binding or throws, so none falls
      // through into the next, and an index with no case would drop out of the switch to the final
      // return null.
      switch(localizedLayoutId) {
        // Index 1. The string literal is on the left of equals, so the test works for any tag
        // object: a tag that is not a String, or a String with other text, fails and reaches the
        // throw below.
        case  LAYOUT_ACTIVITYANNOUNCEMENTDETAIL: {
          if ("layout/activity_announcement_detail_0".equals(tag)) {
            // The binding receives the component passed in and the same root view whose tag has
            // just been checked.
            return new ActivityAnnouncementDetailBindingImpl(component, view);
          }
          // Reaching this line means the id and the view disagree. For example,
          // R.layout.activity_announcement_detail with a view tagged "layout/fragment_live_0" ends
          // here, and the message reports that received tag.
          throw new IllegalArgumentException("The tag for activity_announcement_detail is invalid. Received: " + tag);
        }
        // Index 2, with the same shape as every single-view case: test the one accepted tag, build
        // the binding, otherwise throw IllegalArgumentException.
        case  LAYOUT_ACTIVITYBETTINGSLIP: {
          if ("layout/activity_betting_slip_0".equals(tag)) {
            return new ActivityBettingSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_betting_slip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHCHAMPION: {
          if ("layout/activity_match_champion_0".equals(tag)) {
            return new ActivityMatchChampionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_champion is invalid. Received: " + tag);
        }
        // activity_match_detail (4) and activity_match_list (5) share a prefix, but each case
        // accepts only its own full tag.
        case  LAYOUT_ACTIVITYMATCHDETAIL: {
          if ("layout/activity_match_detail_0".equals(tag)) {
            return new ActivityMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATCHLIST: {
          if ("layout/activity_match_list_0".equals(tag)) {
            return new ActivityMatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_match_list is invalid. Received: " + tag);
        }
        // Index 6, the last activity case; its tag must match the whole string, including the "_0"
        // ending.
        case  LAYOUT_ACTIVITYSEARCHANDFILTER: {
          if ("layout/activity_search_and_filter_0".equals(tag)) {
            return new ActivitySearchAndFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_and_filter is invalid. Received: " + tag);
        }
        // Index 7, the first dialog case. Dialog layouts are bound through this same path, with
        // nothing specific to dialogs here.
        case  LAYOUT_DIALOGBETNOTENOUGHBALANCE: {
          if ("layout/dialog_bet_not_enough_balance_0".equals(tag)) {
            return new DialogBetNotEnoughBalanceBindingImpl(component, view);
          }
          // IllegalArgumentException, unlike the RuntimeException thrown for a null tag, signals a
          // tag that is present but belongs to some other layout.
          throw new IllegalArgumentException("The tag for dialog_bet_not_enough_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBETOBBBETTER: {
          if ("layout/dialog_bet_obb_better_0".equals(tag)) {
            return new DialogBetObbBetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet_obb_better is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBETRESULT: {
          if ("layout/dialog_bet_result_0".equals(tag)) {
            return new DialogBetResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet_result is invalid. Received: " + tag);
        }
        // Index 10: a view tagged "layout/dialog_bet_result_0" fails here, because equals compares
        // the full string and not a prefix.
        case  LAYOUT_DIALOGBETRESULTSTATUS: {
          if ("layout/dialog_bet_result_status_0".equals(tag)) {
            return new DialogBetResultStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bet_result_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMBOBET: {
          if ("layout/dialog_combo_bet_0".equals(tag)) {
            return new DialogComboBetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_combo_bet is invalid. Received: " + tag);
        }
        // Index 12, the last dialog case.
        case  LAYOUT_DIALOGSINGLEBET: {
          if ("layout/dialog_single_bet_0".equals(tag)) {
            return new DialogSingleBetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_bet is invalid. Received: " + tag);
        }
        // Index 13, the first fragment case; fragment roots are matched by tag exactly like
        // activity roots.
        case  LAYOUT_FRAGMENTBETTINGSLIP: {
          if ("layout/fragment_betting_slip_0".equals(tag)) {
            return new FragmentBettingSlipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_betting_slip is invalid. Received: " + tag);
        }
        // Indexes 14 to 17 cover the data-analysis fragments; each case accepts only its own tag
        // and builds its own binding class.
        case  LAYOUT_FRAGMENTDATAANALYSIS: {
          if ("layout/fragment_data_analysis_0".equals(tag)) {
            return new FragmentDataAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAANALYSISFUNDAMENTALS: {
          if ("layout/fragment_data_analysis_fundamentals_0".equals(tag)) {
            return new FragmentDataAnalysisFundamentalsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_analysis_fundamentals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAANALYSISHANDICAP: {
          if ("layout/fragment_data_analysis_handicap_0".equals(tag)) {
            return new FragmentDataAnalysisHandicapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_analysis_handicap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATAANALYSISTECHNICAL: {
          if ("layout/fragment_data_analysis_technical_0".equals(tag)) {
            return new FragmentDataAnalysisTechnicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_data_analysis_technical is invalid. Received: " + tag);
        }
        // Index 18. The exception message embeds the received tag through string concatenation, so
        // whatever object was set as the tag is shown by its toString.
        case  LAYOUT_FRAGMENTEVENTSTATUSANALYSIS: {
          if ("layout/fragment_event_status_analysis_0".equals(tag)) {
            return new FragmentEventStatusAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_status_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTELLIGENCEANALYSIS: {
          if ("layout/fragment_intelligence_analysis_0".equals(tag)) {
            return new FragmentIntelligenceAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intelligence_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTELLIGENCEANALYSISTEAMS: {
          if ("layout/fragment_intelligence_analysis_teams_0".equals(tag)) {
            return new FragmentIntelligenceAnalysisTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_intelligence_analysis_teams is invalid. Received: " + tag);
        }
        // Index 21: a view from any other layout, however similar, reaches the throw because only
        // this exact tag string is accepted.
        case  LAYOUT_FRAGMENTLEAGUEFILTER: {
          if ("layout/fragment_league_filter_0".equals(tag)) {
            return new FragmentLeagueFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_league_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEUPANALYSIS: {
          if ("layout/fragment_lineup_analysis_0".equals(tag)) {
            return new FragmentLineupAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lineup_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLINEUPANALYSISTEAMS: {
          if ("layout/fragment_lineup_analysis_teams_0".equals(tag)) {
            return new FragmentLineupAnalysisTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lineup_analysis_teams is invalid. Received: " + tag);
        }
        // Index 24, the case reached in the fragment_live example in the method comment.
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHANALYSIS: {
          if ("layout/fragment_match_analysis_0".equals(tag)) {
            return new FragmentMatchAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHDETAIL: {
          if ("layout/fragment_match_detail_0".equals(tag)) {
            return new FragmentMatchDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHDETAILHANDICAP: {
          if ("layout/fragment_match_detail_handicap_0".equals(tag)) {
            return new FragmentMatchDetailHandicapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_detail_handicap is invalid. Received: " + tag);
        }
        // Index 28. A view from fragment_match_lists, tagged "layout/fragment_match_lists_0", does
        // not pass this test and causes the throw below.
        case  LAYOUT_FRAGMENTMATCHLIST: {
          if ("layout/fragment_match_list_0".equals(tag)) {
            return new FragmentMatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_list is invalid. Received: " + tag);
        }
        // Index 29, the fragment_match_lists counterpart of the previous case.
        case  LAYOUT_FRAGMENTMATCHLISTS: {
          if ("layout/fragment_match_lists_0".equals(tag)) {
            return new FragmentMatchListsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTODDSANALYSIS: {
          if ("layout/fragment_odds_analysis_0".equals(tag)) {
            return new FragmentOddsAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_odds_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTODDSANALYSISHANDICAP: {
          if ("layout/fragment_odds_analysis_handicap_0".equals(tag)) {
            return new FragmentOddsAnalysisHandicapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_odds_analysis_handicap is invalid. Received: " + tag);
        }
        // Indexes 32 to 34 cover the three search fragments, each bound to its own class.
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHCONTENT: {
          if ("layout/fragment_search_content_0".equals(tag)) {
            return new FragmentSearchContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTLED: {
          if ("layout/fragment_settled_0".equals(tag)) {
            return new FragmentSettledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settled is invalid. Received: " + tag);
        }
        // Index 36, the last fragment case.
        case  LAYOUT_FRAGMENTUNSETTLED: {
          if ("layout/fragment_unsettled_0".equals(tag)) {
            return new FragmentUnsettledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unsettled is invalid. Received: " + tag);
        }
        // Index 37, the first item case; the item layouts use the same single-view path as full
        // screens.
        case  LAYOUT_ITEMBETRESULTSELECTION: {
          if ("layout/item_bet_result_selection_0".equals(tag)) {
            return new ItemBetResultSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_result_selection is invalid. Received: " + tag);
        }
        // Index 38: the combo content layout. A view from its child layout, index 39, carries a
        // different tag and is rejected here.
        case  LAYOUT_ITEMBETTINGSLIPCOMBOCONTENT: {
          if ("layout/item_betting_slip_combo_content_0".equals(tag)) {
            return new ItemBettingSlipComboContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_betting_slip_combo_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBETTINGSLIPCOMBOCONTENTCHILD: {
          if ("layout/item_betting_slip_combo_content_child_0".equals(tag)) {
            return new ItemBettingSlipComboContentChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_betting_slip_combo_content_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBETTINGSLIPCONTENT: {
          if ("layout/item_betting_slip_content_0".equals(tag)) {
            return new ItemBettingSlipContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_betting_slip_content is invalid. Received: " + tag);
        }
        // Index 41: the footer layout has its own binding class, separate from the content items
        // before it.
        case  LAYOUT_ITEMBETTINGSLIPFOOTER: {
          if ("layout/item_betting_slip_footer_0".equals(tag)) {
            return new ItemBettingSlipFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_betting_slip_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAMPIONSODDS: {
          if ("layout/item_champions_odds_0".equals(tag)) {
            return new ItemChampionsOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_champions_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOBETMATCHES: {
          if ("layout/item_combo_bet_matches_0".equals(tag)) {
            return new ItemComboBetMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_bet_matches is invalid. Received: " + tag);
        }
        // Index 44: combo bet selection and its footer (45) are separate layouts with separate
        // tags.
        case  LAYOUT_ITEMCOMBOBETSELECTION: {
          if ("layout/item_combo_bet_selection_0".equals(tag)) {
            return new ItemComboBetSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_bet_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMBOBETSELECTIONFOOTER: {
          if ("layout/item_combo_bet_selection_footer_0".equals(tag)) {
            return new ItemComboBetSelectionFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_combo_bet_selection_footer is invalid. Received: " + tag);
        }
        // Indexes 46 to 48: handicap content, subtitle and title, each matched by its own tag.
        case  LAYOUT_ITEMDATAANALYSISHANDICAPCONTENT: {
          if ("layout/item_data_analysis_handicap_content_0".equals(tag)) {
            return new ItemDataAnalysisHandicapContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_handicap_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAANALYSISHANDICAPSUBTITLE: {
          if ("layout/item_data_analysis_handicap_subtitle_0".equals(tag)) {
            return new ItemDataAnalysisHandicapSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_handicap_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAANALYSISHANDICAPTITLE: {
          if ("layout/item_data_analysis_handicap_title_0".equals(tag)) {
            return new ItemDataAnalysisHandicapTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_handicap_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAANALYSISLEAGUEPOINTSTITLE: {
          if ("layout/item_data_analysis_league_points_title_0".equals(tag)) {
            return new ItemDataAnalysisLeaguePointsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_league_points_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAANALYSISTECHNICALCONTENT: {
          if ("layout/item_data_analysis_technical_content_0".equals(tag)) {
            return new ItemDataAnalysisTechnicalContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_technical_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAANALYSISTECHNICALSUBTITLE: {
          if ("layout/item_data_analysis_technical_subtitle_0".equals(tag)) {
            return new ItemDataAnalysisTechnicalSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_technical_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATAANALYSISTECHNICALTITLE: {
          if ("layout/item_data_analysis_technical_title_0".equals(tag)) {
            return new ItemDataAnalysisTechnicalTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_analysis_technical_title is invalid. Received: " + tag);
        }
        // Index 53, the basketball league-points content. The soccer counterpart is index 55, and
        // neither tag satisfies the other case.
        case  LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSCONTENT: {
          if ("layout/item_data_basketball_analysis_league_points_content_0".equals(tag)) {
            return new ItemDataBasketballAnalysisLeaguePointsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_basketball_analysis_league_points_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATABASKETBALLANALYSISLEAGUEPOINTSSUBTITLE: {
          if ("layout/item_data_basketball_analysis_league_points_subtitle_0".equals(tag)) {
            return new ItemDataBasketballAnalysisLeaguePointsSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_basketball_analysis_league_points_subtitle is invalid. Received: " + tag);
        }
        // Index 55, soccer league-points content; soccer subtitle follows at 56.
        case  LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSCONTENT: {
          if ("layout/item_data_soccer_analysis_league_points_content_0".equals(tag)) {
            return new ItemDataSoccerAnalysisLeaguePointsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_soccer_analysis_league_points_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATASOCCERANALYSISLEAGUEPOINTSSUBTITLE: {
          if ("layout/item_data_soccer_analysis_league_points_subtitle_0".equals(tag)) {
            return new ItemDataSoccerAnalysisLeaguePointsSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_soccer_analysis_league_points_subtitle is invalid. Received: " + tag);
        }
        // Indexes 57 to 65 are three content, subtitle and title triples that differ only in the
        // middle part of the tag.
        case  LAYOUT_ITEMEVENTDATAFUTURESCHEDULECONTENT: {
          if ("layout/item_event_data_future_schedule_content_0".equals(tag)) {
            return new ItemEventDataFutureScheduleContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_future_schedule_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDATAFUTURESCHEDULESUBTITLE: {
          if ("layout/item_event_data_future_schedule_subtitle_0".equals(tag)) {
            return new ItemEventDataFutureScheduleSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_future_schedule_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDATAFUTURESCHEDULETITLE: {
          if ("layout/item_event_data_future_schedule_title_0".equals(tag)) {
            return new ItemEventDataFutureScheduleTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_future_schedule_title is invalid. Received: " + tag);
        }
        // Index 60, the history content, the first of the second triple.
        case  LAYOUT_ITEMEVENTDATAHISTORYCONTENT: {
          if ("layout/item_event_data_history_content_0".equals(tag)) {
            return new ItemEventDataHistoryContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_history_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDATAHISTORYSUBTITLE: {
          if ("layout/item_event_data_history_subtitle_0".equals(tag)) {
            return new ItemEventDataHistorySubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_history_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDATAHISTORYTITLE: {
          if ("layout/item_event_data_history_title_0".equals(tag)) {
            return new ItemEventDataHistoryTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_history_title is invalid. Received: " + tag);
        }
        // Index 63, the results content, the first of the third triple.
        case  LAYOUT_ITEMEVENTDATARESULTSCONTENT: {
          if ("layout/item_event_data_results_content_0".equals(tag)) {
            return new ItemEventDataResultsContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_results_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDATARESULTSSUBTITLE: {
          if ("layout/item_event_data_results_subtitle_0".equals(tag)) {
            return new ItemEventDataResultsSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_results_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDATARESULTSTITLE: {
          if ("layout/item_event_data_results_title_0".equals(tag)) {
            return new ItemEventDataResultsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_data_results_title is invalid. Received: " + tag);
        }
        // Index 66: item_event_status_analysis is an item layout and distinct from
        // fragment_event_status_analysis at 18.
        case  LAYOUT_ITEMEVENTSTATUSANALYSIS: {
          if ("layout/item_event_status_analysis_0".equals(tag)) {
            return new ItemEventStatusAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_status_analysis is invalid. Received: " + tag);
        }
        // Indexes 67 and 68: item_filter and item_filter_letter are separate layouts, so
        // "layout/item_filter_0" never matches the letter case.
        case  LAYOUT_ITEMFILTER: {
          if ("layout/item_filter_0".equals(tag)) {
            return new ItemFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERLETTER: {
          if ("layout/item_filter_letter_0".equals(tag)) {
            return new ItemFilterLetterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTLEAGUERESPONSE: {
          if ("layout/item_hot_league_response_0".equals(tag)) {
            return new ItemHotLeagueResponseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_league_response is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTLEAGUES: {
          if ("layout/item_hot_leagues_0".equals(tag)) {
            return new ItemHotLeaguesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_leagues is invalid. Received: " + tag);
        }
        // Indexes 72 to 75: favorable and unfavorable content and title items, four separate
        // cases.
        case  LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLECONTENT: {
          if ("layout/item_intelligence_analysis_favorable_content_0".equals(tag)) {
            return new ItemIntelligenceAnalysisFavorableContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligence_analysis_favorable_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTELLIGENCEANALYSISFAVORABLETITLE: {
          if ("layout/item_intelligence_analysis_favorable_title_0".equals(tag)) {
            return new ItemIntelligenceAnalysisFavorableTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligence_analysis_favorable_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLECONTENT: {
          if ("layout/item_intelligence_analysis_unfavorable_content_0".equals(tag)) {
            return new ItemIntelligenceAnalysisUnfavorableContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligence_analysis_unfavorable_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTELLIGENCEANALYSISUNFAVORABLETITLE: {
          if ("layout/item_intelligence_analysis_unfavorable_title_0".equals(tag)) {
            return new ItemIntelligenceAnalysisUnfavorableTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intelligence_analysis_unfavorable_title is invalid. Received: " + tag);
        }
        // Index 76: item_keyboard. The view_keyboard layout, index 143, has its own case and tag.
        case  LAYOUT_ITEMKEYBOARD: {
          if ("layout/item_keyboard_0".equals(tag)) {
            return new ItemKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyboard is invalid. Received: " + tag);
        }
        // Indexes 77 to 82: preferred and substitute lineup items, in content, subtitle and title
        // order.
        case  LAYOUT_ITEMLINEUPANALYSISPREFERREDCONTENT: {
          if ("layout/item_lineup_analysis_preferred_content_0".equals(tag)) {
            return new ItemLineupAnalysisPreferredContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lineup_analysis_preferred_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEUPANALYSISPREFERREDSUBTITLE: {
          if ("layout/item_lineup_analysis_preferred_subtitle_0".equals(tag)) {
            return new ItemLineupAnalysisPreferredSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lineup_analysis_preferred_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEUPANALYSISPREFERREDTITLE: {
          if ("layout/item_lineup_analysis_preferred_title_0".equals(tag)) {
            return new ItemLineupAnalysisPreferredTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lineup_analysis_preferred_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEUPANALYSISSUBSTITUTECONTENT: {
          if ("layout/item_lineup_analysis_substitute_content_0".equals(tag)) {
            return new ItemLineupAnalysisSubstituteContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lineup_analysis_substitute_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEUPANALYSISSUBSTITUTESUBTITLE: {
          if ("layout/item_lineup_analysis_substitute_subtitle_0".equals(tag)) {
            return new ItemLineupAnalysisSubstituteSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lineup_analysis_substitute_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLINEUPANALYSISSUBSTITUTETITLE: {
          if ("layout/item_lineup_analysis_substitute_title_0".equals(tag)) {
            return new ItemLineupAnalysisSubstituteTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lineup_analysis_substitute_title is invalid. Received: " + tag);
        }
        // Index 83, the first of the item_match_ entries.
        case  LAYOUT_ITEMMATCHCHAMPIONFILTER: {
          if ("layout/item_match_champion_filter_0".equals(tag)) {
            return new ItemMatchChampionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_champion_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDATAANALYSISFOOTER: {
          if ("layout/item_match_data_analysis_footer_0".equals(tag)) {
            return new ItemMatchDataAnalysisFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_data_analysis_footer is invalid. Received: " + tag);
        }
        // Index 85, whose tag has to match "layout/item_match_data_analysis_no_more_0" in full.
        case  LAYOUT_ITEMMATCHDATAANALYSISNOMORE: {
          if ("layout/item_match_data_analysis_no_more_0".equals(tag)) {
            return new ItemMatchDataAnalysisNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_data_analysis_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILBETTYPETITLE: {
          if ("layout/item_match_detail_bettype_title_0".equals(tag)) {
            return new ItemMatchDetailBettypeTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_bettype_title is invalid. Received: " + tag);
        }
        // Index 87, the first handicap variant. The variants 87 to 94 each accept only the tag
        // with their own suffix.
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C1: {
          if ("layout/item_match_detail_handicap_l1c1_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C2LR: {
          if ("layout/item_match_detail_handicap_l1c2_lr_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c2LrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c2_lr is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C2ONLYODDS: {
          if ("layout/item_match_detail_handicap_l1c2_only_odds_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c2_only_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C2UD: {
          if ("layout/item_match_detail_handicap_l1c2_ud_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c2UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c2_ud is invalid. Received: " + tag);
        }
        // Index 91: the list3 variant has its own layout, tag and binding class.
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C3LIST3: {
          if ("layout/item_match_detail_handicap_l1c3_list3_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c3List3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c3_list3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C3ONLYODDS: {
          if ("layout/item_match_detail_handicap_l1c3_only_odds_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c3_only_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C3UD: {
          if ("layout/item_match_detail_handicap_l1c3_ud_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c3UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c3_ud is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHDETAILHANDICAPL1C4UD: {
          if ("layout/item_match_detail_handicap_l1c4_ud_0".equals(tag)) {
            return new ItemMatchDetailHandicapL1c4UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_detail_handicap_l1c4_ud is invalid. Received: " + tag);
        }
        // Index 95: the accepted tag spells bannner the same way as the layout name and the lookup
        // key.
        case  LAYOUT_ITEMMATCHLISTBANNNER: {
          if ("layout/item_match_list_bannner_0".equals(tag)) {
            return new ItemMatchListBannnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_bannner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTCHAMPIONSLEAGUE: {
          if ("layout/item_match_list_champions_league_0".equals(tag)) {
            return new ItemMatchListChampionsLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_champions_league is invalid. Received: " + tag);
        }
        // Index 97, the event item; its novice variant at 101 carries a different tag and binding.
        case  LAYOUT_ITEMMATCHLISTEVENT: {
          if ("layout/item_match_list_event_0".equals(tag)) {
            return new ItemMatchListEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTEVENTBETTYPE: {
          if ("layout/item_match_list_event_bet_type_0".equals(tag)) {
            return new ItemMatchListEventBetTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_event_bet_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTEVENTBETTYPENOVICE: {
          if ("layout/item_match_list_event_bet_type_novice_0".equals(tag)) {
            return new ItemMatchListEventBetTypeNoviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_event_bet_type_novice is invalid. Received: " + tag);
        }
        // Index 100: the page variant of the event bet type, a layout of its own.
        case  LAYOUT_ITEMMATCHLISTEVENTBETTYPEPAGE: {
          if ("layout/item_match_list_event_bet_type_page_0".equals(tag)) {
            return new ItemMatchListEventBetTypePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_event_bet_type_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTEVENTNOVICE: {
          if ("layout/item_match_list_event_novice_0".equals(tag)) {
            return new ItemMatchListEventNoviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_event_novice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTLEAGUETITLE: {
          if ("layout/item_match_list_league_title_0".equals(tag)) {
            return new ItemMatchListLeagueTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_league_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTLIVESTATUS: {
          if ("layout/item_match_list_live_status_0".equals(tag)) {
            return new ItemMatchListLiveStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_live_status is invalid. Received: " + tag);
        }
        // Indexes 104 and 105: the tournament item and its bettype variant.
        case  LAYOUT_ITEMMATCHLISTTOURNAMENT: {
          if ("layout/item_match_list_tournament_0".equals(tag)) {
            return new ItemMatchListTournamentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_tournament is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATCHLISTTOURNAMENTBETTYPE: {
          if ("layout/item_match_list_tournament_bettype_0".equals(tag)) {
            return new ItemMatchListTournamentBettypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_match_list_tournament_bettype is invalid. Received: " + tag);
        }
        // Index 106: the bottom-sheet item, placed after the match-list entries by name order.
        case  LAYOUT_ITEMMATCHESBOTTOMSHEET: {
          if ("layout/item_matches_bottom_sheet_0".equals(tag)) {
            return new ItemMatchesBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_matches_bottom_sheet is invalid. Received: " + tag);
        }
        // Indexes 107 to 111: the odds-analysis items for asia handicap, eu handicap, handicap and
        // over-under.
        case  LAYOUT_ITEMODDSANALYSISASIAHANDICAPTITLE: {
          if ("layout/item_odds_analysis_asia_handicap_title_0".equals(tag)) {
            return new ItemOddsAnalysisAsiaHandicapTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_analysis_asia_handicap_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODDSANALYSISEUHANDICAPCONTENT: {
          if ("layout/item_odds_analysis_eu_handicap_content_0".equals(tag)) {
            return new ItemOddsAnalysisEuHandicapContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_analysis_eu_handicap_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODDSANALYSISEUHANDICAPTITLE: {
          if ("layout/item_odds_analysis_eu_handicap_title_0".equals(tag)) {
            return new ItemOddsAnalysisEuHandicapTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_analysis_eu_handicap_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODDSANALYSISHANDICAPCONTENT: {
          if ("layout/item_odds_analysis_handicap_content_0".equals(tag)) {
            return new ItemOddsAnalysisHandicapContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_analysis_handicap_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMODDSANALYSISOVERUNDERTITLE: {
          if ("layout/item_odds_analysis_over_under_title_0".equals(tag)) {
            return new ItemOddsAnalysisOverUnderTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_odds_analysis_over_under_title is invalid. Received: " + tag);
        }
        // Indexes 112 and 113: the two race-announcement layouts, each with its own tag.
        case  LAYOUT_ITEMRACEANNOUNCEMENTCL: {
          if ("layout/item_race_announcement_cl_0".equals(tag)) {
            return new ItemRaceAnnouncementClBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_race_announcement_cl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRACEANNOUNCEMENTFBCL: {
          if ("layout/item_race_announcement_fb_cl_0".equals(tag)) {
            return new ItemRaceAnnouncementFbClBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_race_announcement_fb_cl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESULTCOMBOBETMATCHES: {
          if ("layout/item_result_combo_bet_matches_0".equals(tag)) {
            return new ItemResultComboBetMatchesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_result_combo_bet_matches is invalid. Received: " + tag);
        }
        // Index 115: item_score_board, distinct from layout_match_detail_score_board at 121.
        case  LAYOUT_ITEMSCOREBOARD: {
          if ("layout/item_score_board_0".equals(tag)) {
            return new ItemScoreBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_score_board is invalid. Received: " + tag);
        }
        // Indexes 116 to 118: the search items, whose tags use the seach spelling of their layout
        // names.
        case  LAYOUT_ITEMSEACHLEAGUETITLE: {
          if ("layout/item_seach_league_title_0".equals(tag)) {
            return new ItemSeachLeagueTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_league_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHMATCH: {
          if ("layout/item_seach_match_0".equals(tag)) {
            return new ItemSeachMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_match is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEACHSPORTTITLE: {
          if ("layout/item_seach_sport_title_0".equals(tag)) {
            return new ItemSeachSportTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_seach_sport_title is invalid. Received: " + tag);
        }
        // Index 119, the last item case.
        case  LAYOUT_ITEMSETTLEDTITLE: {
          if ("layout/item_settled_title_0".equals(tag)) {
            return new ItemSettledTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settled_title is invalid. Received: " + tag);
        }
        // Index 120, the first layout_-prefixed case; the four match-detail parts run to 123.
        case  LAYOUT_LAYOUTMATCHDETAILMATCHINFO: {
          if ("layout/layout_match_detail_match_info_0".equals(tag)) {
            return new LayoutMatchDetailMatchInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_detail_match_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATCHDETAILSCOREBOARD: {
          if ("layout/layout_match_detail_score_board_0".equals(tag)) {
            return new LayoutMatchDetailScoreBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_detail_score_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATCHDETAILTOOLBAR: {
          if ("layout/layout_match_detail_toolbar_0".equals(tag)) {
            return new LayoutMatchDetailToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMATCHDETAILVIDEOPLAYERINFO: {
          if ("layout/layout_match_detail_video_player_info_0".equals(tag)) {
            return new LayoutMatchDetailVideoPlayerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_match_detail_video_player_info is invalid. Received: " + tag);
        }
        // Index 124, the champion odd-item layout; the numbered odd-item variants follow from 125
        // to 131.
        case  LAYOUT_LAYOUTODDITEMCHAMPION: {
          if ("layout/layout_odd_item_champion_0".equals(tag)) {
            return new LayoutOddItemChampionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_champion is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C1LR: {
          if ("layout/layout_odd_item_l1c1_lr_0".equals(tag)) {
            return new LayoutOddItemL1c1LrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c1_lr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C2LR: {
          if ("layout/layout_odd_item_l1c2_lr_0".equals(tag)) {
            return new LayoutOddItemL1c2LrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c2_lr is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C2ONLYODDS: {
          if ("layout/layout_odd_item_l1c2_only_odds_0".equals(tag)) {
            return new LayoutOddItemL1c2OnlyOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c2_only_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C2UD: {
          if ("layout/layout_odd_item_l1c2_ud_0".equals(tag)) {
            return new LayoutOddItemL1c2UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c2_ud is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C3ONLYODDS: {
          if ("layout/layout_odd_item_l1c3_only_odds_0".equals(tag)) {
            return new LayoutOddItemL1c3OnlyOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c3_only_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C3UD: {
          if ("layout/layout_odd_item_l1c3_ud_0".equals(tag)) {
            return new LayoutOddItemL1c3UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c3_ud is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTODDITEML1C4UD: {
          if ("layout/layout_odd_item_l1c4_ud_0".equals(tag)) {
            return new LayoutOddItemL1c4UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_l1c4_ud is invalid. Received: " + tag);
        }
        // Index 132, the odd-item layout used for the match list, still bound from a single view.
        case  LAYOUT_LAYOUTODDITEMMATCHLIST: {
          if ("layout/layout_odd_item_match_list_0".equals(tag)) {
            return new LayoutOddItemMatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_odd_item_match_list is invalid. Received: " + tag);
        }
        // Index 133. This binding's constructor takes an array of root views, so the single-view
        // path must wrap the view before passing it on.
        case  LAYOUT_LAYOUTODDS2X: {
          if ("layout/layout_odds_2x_0".equals(tag)) {
            // For a single root view v, the argument is new View[]{v}, an array of length 1, the
            // same form the View[] overload passes when there is one root.
            return new LayoutOdds2xBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_odds_2x is invalid. Received: " + tag);
        }
        // Index 134, handled the same way as index 133: one root view wrapped in a one-element
        // array.
        case  LAYOUT_MERGEMATCHLISTBANNER: {
          if ("layout/merge_match_list_banner_0".equals(tag)) {
            return new MergeMatchListBannerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for merge_match_list_banner is invalid. Received: " + tag);
        }
        // Index 135, the settings bottom sheet, bound from a single view.
        case  LAYOUT_SETTINGSBOTTOMSHEETCONTENT: {
          if ("layout/settings_bottom_sheet_content_0".equals(tag)) {
            return new SettingsBottomSheetContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_bottom_sheet_content is invalid. Received: " + tag);
        }
        // Indexes 136 to 139, the stub layouts, bound like any other layout once their view exists
        // and carries the expected tag.
        case  LAYOUT_STUBEVENTSTATUSBASKETBALLANALYSIS: {
          if ("layout/stub_event_status_basketball_analysis_0".equals(tag)) {
            return new StubEventStatusBasketballAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stub_event_status_basketball_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_STUBEVENTSTATUSSOCCERANALYSIS: {
          if ("layout/stub_event_status_soccer_analysis_0".equals(tag)) {
            return new StubEventStatusSoccerAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stub_event_status_soccer_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_STUBLINEUPBASKETBALLANALYSISTEAMS: {
          if ("layout/stub_lineup_basketball_analysis_teams_0".equals(tag)) {
            return new StubLineupBasketballAnalysisTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stub_lineup_basketball_analysis_teams is invalid. Received: " + tag);
        }
        case  LAYOUT_STUBLINEUPSOCCERANALYSISTEAMS: {
          if ("layout/stub_lineup_soccer_analysis_teams_0".equals(tag)) {
            return new StubLineupSoccerAnalysisTeamsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stub_lineup_soccer_analysis_teams is invalid. Received: " + tag);
        }
        // Index 140, the first view_-prefixed case.
        case  LAYOUT_VIEWBETAMOUNTINPUTEDITTEXT: {
          if ("layout/view_bet_amount_input_edittext_0".equals(tag)) {
            return new ViewBetAmountInputEdittextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bet_amount_input_edittext is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHANDICAPITEM: {
          if ("layout/view_handicap_item_0".equals(tag)) {
            return new ViewHandicapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_handicap_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTEDITTEXTWITHCLEAR: {
          if ("layout/view_input_edittext_with_clear_0".equals(tag)) {
            return new ViewInputEdittextWithClearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_edittext_with_clear is invalid. Received: " + tag);
        }
        // Index 143, view_keyboard, distinct from item_keyboard at 76.
        case  LAYOUT_VIEWKEYBOARD: {
          if ("layout/view_keyboard_0".equals(tag)) {
            return new ViewKeyboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLEAGUETYPE: {
          if ("layout/view_league_type_0".equals(tag)) {
            return new ViewLeagueTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_league_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMARKETTYPE: {
          if ("layout/view_market_type_0".equals(tag)) {
            return new ViewMarketTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_market_type is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSPORTTYPE: {
          if ("layout/view_sport_type_0".equals(tag)) {
            return new ViewSportTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sport_type is invalid. Received: " + tag);
        }
        // Index 147, the champions-league view type; the odd-item view types follow from 148.
        case  LAYOUT_VIEWTYPECHAMPIONSLEAGUE: {
          if ("layout/view_type_champions_league_0".equals(tag)) {
            return new ViewTypeChampionsLeagueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_champions_league is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPEODDITEML1C1: {
          if ("layout/view_type_odd_item_l1c1_0".equals(tag)) {
            return new ViewTypeOddItemL1c1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c1 is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPEODDITEML1C2LR: {
          if ("layout/view_type_odd_item_l1c2_lr_0".equals(tag)) {
            return new ViewTypeOddItemL1c2LrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c2_lr is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPEODDITEML1C2ONLYODDS: {
          if ("layout/view_type_odd_item_l1c2_only_odds_0".equals(tag)) {
            return new ViewTypeOddItemL1c2OnlyOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c2_only_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPEODDITEML1C2UD: {
          if ("layout/view_type_odd_item_l1c2_ud_0".equals(tag)) {
            return new ViewTypeOddItemL1c2UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c2_ud is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPEODDITEML1C3ONLYODDS: {
          if ("layout/view_type_odd_item_l1c3_only_odds_0".equals(tag)) {
            return new ViewTypeOddItemL1c3OnlyOddsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c3_only_odds is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTYPEODDITEML1C3UD: {
          if ("layout/view_type_odd_item_l1c3_ud_0".equals(tag)) {
            return new ViewTypeOddItemL1c3UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c3_ud is invalid. Received: " + tag);
        }
        // Index 154, the last case. A constant added beyond it also needs a case here, or its
        // layout drops to return null.
        case  LAYOUT_VIEWTYPEODDITEML1C4UD: {
          if ("layout/view_type_odd_item_l1c4_ud_0".equals(tag)) {
            return new ViewTypeOddItemL1c4UdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_type_odd_item_l1c4_ud is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the switch finds no case, which for the indexes stored here happens when
    // the lookup returned 0. Returning null instead of throwing lets the mappers from
    // collectDependencies be asked about the same id.
    return null;
  }

  /**
   * Binds a layout whose root consists of several sibling views. Only indexes 133 and 134 have
   * cases; any other known index, and every unknown one, gives null. The tag is read from views[0]
   * only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw a
    // NullPointerException or an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for an id this module does not list, otherwise an
    // index from 1 to 154.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the views after it in the array are handed to the
      // binding without any check here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a missing tag on the first view fails with a general
      // RuntimeException before any case is chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only merge layouts can be bound from several root views.
      switch(localizedLayoutId) {
        // Index 133: the caller's array itself is passed on, so for three root views the binding
        // receives a length-3 array.
        case  LAYOUT_LAYOUTODDS2X: {
          if ("layout/layout_odds_2x_0".equals(tag)) {
            return new LayoutOdds2xBindingImpl(component, views);
          }
          // Only a first view tagged "layout/layout_odds_2x_0" is accepted here; any other tag
          // ends in this exception.
          throw new IllegalArgumentException("The tag for layout_odds_2x is invalid. Received: " + tag);
        }
        // Index 134, handled exactly like 133 but with its own tag and binding class.
        case  LAYOUT_MERGEMATCHLISTBANNER: {
          if ("layout/merge_match_list_banner_0".equals(tag)) {
            return new MergeMatchListBannerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for merge_match_list_banner is invalid. Received: " + tag);
        }
      }
    }
    // Also reached for single-root layouts such as fragment_live at index 24: they have no case
    // here, so asking for them with an array returns null rather than throwing.
    return null;
  }

  /**
   * Resolves a root tag string to its R.layout id through InnerLayoutIdLookup, returning 0 when
   * the string is null or unknown. This is the reverse of the tag check in getDataBinder: any tag
   * accepted there maps here to the layout it names.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map; the first call with a non-null tag is what
    // causes InnerLayoutIdLookup to be built.
    if (tag == null) {
      return 0;
    }
    // The key has to be complete: "layout/item_filter_0" returns R.layout.item_filter, while
    // "item_filter" or "layout/item_filter" returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, since unboxing null would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id by reading InnerBrLookup. Ids 0 to 28 are
   * held there, for example 1 for "adapter".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 28, such as 29 or -1,
    // yield null, which is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of other modules that the data binding library also consults, so ids this
   * class answers with null or 0 can be resolved there. It builds a new list and new mapper
   * instances on every call instead of caching them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 3 matches the three adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The AndroidX data binding base-adapters mapper comes first in the list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper for another module's layouts; this class never calls it itself and only returns it
    // to the caller.
    result.add(new com.norvonor.runtime.DataBinderMapperImpl());
    // The third and last dependency; the list order is the order of the adds, and any further
    // module mapper would need an add here to be returned.
    result.add(new com.drake.engine.DataBinderMapperImpl());
    return result;
  }
}
