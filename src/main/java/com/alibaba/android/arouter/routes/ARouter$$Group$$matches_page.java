/*
 * Adds the matches_page group's eight routes to the given map, backed by classes from a separate
 * sports package tree. Six are activities, and only two paths, bettingSlip and main, also get a
 * ;Fragment entry. The group name passed to each build call is matches_page, the same as the first
 * path segment, underscore included.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment;
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity;
import com.norvonor.sport.ui.pages.matches.MatchListActivity;
import com.norvonor.sport.ui.pages.matches.MatchListsFragment;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity;
import com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity;

import java.util.Map;

public class ARouter$$Group$$matches_page implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys keep camel case and stored paths are lower-cased; for example,
    // /matches_page/announcementDetail is stored with path /matches_page/announcementdetail.
    atlas.put("/matches_page/announcementDetail", RouteMeta.build(RouteType.ACTIVITY, AnnouncementDetailActivity.class, "/matches_page/announcementdetail", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/bettingSlip", RouteMeta.build(RouteType.ACTIVITY, BettingSlipActivity.class, "/matches_page/bettingslip", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/bettingSlip;Fragment", RouteMeta.build(RouteType.FRAGMENT, BettingSlipFragment.class, "/matches_page/bettingslip;fragment", "matches_page", null, -1, Integer.MIN_VALUE));
    // detail, matchChampion, searchAndFilter and announcementDetail have only activity entries, so
    // no fragment can be looked up for them in this map.
    atlas.put("/matches_page/detail", RouteMeta.build(RouteType.ACTIVITY, MatchDetailActivity.class, "/matches_page/detail", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/main", RouteMeta.build(RouteType.ACTIVITY, MatchListActivity.class, "/matches_page/main", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/main;Fragment", RouteMeta.build(RouteType.FRAGMENT, MatchListsFragment.class, "/matches_page/main;fragment", "matches_page", null, -1, Integer.MIN_VALUE));
    atlas.put("/matches_page/matchChampion", RouteMeta.build(RouteType.ACTIVITY, MatchChampionActivity.class, "/matches_page/matchchampion", "matches_page", null, -1, Integer.MIN_VALUE));
    // All entries pass null parameter types, so no matches_page route declares parameter types.
    atlas.put("/matches_page/searchAndFilter", RouteMeta.build(RouteType.ACTIVITY, SearchAndFilterActivity.class, "/matches_page/searchandfilter", "matches_page", null, -1, Integer.MIN_VALUE));
  }
}
