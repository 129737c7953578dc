/*
 * Assigns each data binding variable name a fixed int id, 0 through 31, in sorted name order.
 */
package com.norvonor.runtime;

public class BR {
    /**
     * _all takes 0, the id that data binding uses for a change to every property.
     */
    public static final int _all = 0;

    public static final int adapter = 1;

    public static final int balanceNotEnoughtAmount = 2;

    public static final int betTypePosition = 3;

    public static final int dataManager = 4;

    public static final int futureScheduleAdapter = 5;

    public static final int hasBeenPurchasedPlan = 6;

    public static final int historyAdapter = 7;

    public static final int host = 8;

    public static final int isExpanded = 9;

    public static final int isSelected = 10;

    public static final int leaguePointsAdapter = 11;

    public static final int loading = 12;

    public static final int m = 13;

    public static final int marketIndex1 = 14;

    public static final int marketIndex2 = 15;

    public static final int marketIndex3 = 16;

    public static final int noviceMode = 17;

    public static final int preferredLineupAdapter = 18;

    public static final int resultsAdapter = 19;

    public static final int submitted = 20;

    public static final int substitutesLineupAdapter = 21;

    public static final int toolbarState = 22;

    public static final int totalStake = 23;

    public static final int totalWinAmount = 24;

    public static final int type = 25;

    public static final int uiModel = 26;

    /**
     * uimodel differs from uiModel only in case and gets its own id.
     */
    public static final int uimodel = 27;

    public static final int userBalance = 28;

    public static final int view = 29;

    public static final int viewModel = 30;

    public static final int whichTeam = 31;
}
