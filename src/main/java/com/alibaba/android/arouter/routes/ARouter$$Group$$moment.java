/*
 * Fills the router's table for the "moment" group. Each call to loadInto adds fixed entries that
 * map a path string to a RouteMeta, which names the target class, its kind (ACTIVITY or FRAGMENT),
 * a lower-cased copy of the path, the group name and a map from extra names to integer type codes.
 * Nearly every page is registered twice: once under its path for the activity, and once under the
 * same path plus ";Fragment" for the fragment. Both entries carry identical parameter maps, so
 * either form reads the same extras. The only shared state is the atlas map passed in, and the
 * class has no fields.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailActivity;
import com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailFragment;
import com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishActivity;
import com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishFragment;
import com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansActivity;
import com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansFragment;
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageActivity;
import com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageFragment;
import com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationActivity;
import com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationFragment;
import com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusActivity;
import com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicFragment;
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectActivity;
import com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectFragment;
import com.welvarix.php.yahu.ui.module.moment.report.MomentReportActivity;
import com.welvarix.php.yahu.ui.module.moment.report.MomentReportFragment;
import com.welvarix.php.yahu.ui.module.redlist.more.RedListMoreMasterActivity;
import com.welvarix.php.yahu.ui.module.redlist.more.RedListMoreMasterFragment;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderActivity;
import com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderFragment;
import com.welvarix.php.yahu.ui.module.redlist.rank.RedListRankListActivity;
import com.welvarix.php.yahu.ui.module.redlist.rank.RedListRankListFragment;
import com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailActivity;
import com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailFragment;

import java.util.Map;

/**
 * Implements the library's IRouteGroup contract. The router supplies its own map to loadInto, and
 * since this class stores nothing, repeated calls only write the same entries again.
 */
public class ARouter$$Group$$moment implements IRouteGroup {
  /**
   * Puts 37 entries into atlas and returns nothing. It neither clears nor reads the map, so
   * entries already there under other keys survive, while an existing entry under one of these
   * keys is replaced. Keys keep their mixed case, but each build call's third argument is the
   * lower-cased path; for example, "/moment/FollowFansList" is stored with path
   * "/moment/followfanslist". Every entry ends with -1 and -2147483648 (Integer.MIN_VALUE) as its
   * last two arguments.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FollowFansList takes three extras, pageType, booleanValue and userId, with codes 3, 0 and 8.
    // The fragment route on the next line repeats the same map, so both forms expect the same
    // names and codes.
    atlas.put("/moment/FollowFansList", RouteMeta.build(RouteType.ACTIVITY, FollowFansActivity.class, "/moment/followfanslist", "moment", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("booleanValue", 0); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/moment/FollowFansList;Fragment", RouteMeta.build(RouteType.FRAGMENT, FollowFansFragment.class, "/moment/followfanslist;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("pageType", 3); put("booleanValue", 0); put("userId", 8); }}, -1, -2147483648));
    // The detail pair takes five extras. The codes recur across routes: "pos" uses 3 like
    // "pageType" above, and "circleId" uses 8 like "userId".
    atlas.put("/moment/dynamicDetail", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/moment/dynamicdetail", "moment", new java.util.HashMap<String, Integer>(){{put("dynamicItem", 9); put("isComment", 0); put("pos", 3); put("circleId", 8); put("needRefreshData", 0); }}, -1, -2147483648));
    atlas.put("/moment/dynamicDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, DynamicDetailFragment.class, "/moment/dynamicdetail;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("dynamicItem", 9); put("isComment", 0); put("pos", 3); put("circleId", 8); put("needRefreshData", 0); }}, -1, -2147483648));
    // dynamicPublish, hotTopic and recommendGuess each declare a single extra, "commonValue", with
    // code 9, the same code dynamicItem uses above.
    atlas.put("/moment/dynamicPublish", RouteMeta.build(RouteType.ACTIVITY, DynamicPublishActivity.class, "/moment/dynamicpublish", "moment", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    atlas.put("/moment/dynamicPublish;Fragment", RouteMeta.build(RouteType.FRAGMENT, DynamicPublishFragment.class, "/moment/dynamicpublish;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    // fageBroadcast takes only "id". Even a one-entry map is built fresh for each put, because
    // each double-brace HashMap here is a new anonymous subclass instance.
    atlas.put("/moment/fageBroadcast", RouteMeta.build(RouteType.ACTIVITY, FageBroadcastActivity.class, "/moment/fagebroadcast", "moment", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, -2147483648));
    atlas.put("/moment/fageBroadcast;Fragment", RouteMeta.build(RouteType.FRAGMENT, FageBroadcastFragment.class, "/moment/fagebroadcast;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, -2147483648));
    atlas.put("/moment/hotTopic", RouteMeta.build(RouteType.ACTIVITY, RecommendTopicActivity.class, "/moment/hottopic", "moment", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    atlas.put("/moment/hotTopic;Fragment", RouteMeta.build(RouteType.FRAGMENT, RecommendTopicFragment.class, "/moment/hottopic;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    // infoSub is the only path in this group with no activity twin. Its plain key names a FRAGMENT
    // route, so a lookup of "/moment/infoSub;Fragment" finds nothing.
    atlas.put("/moment/infoSub", RouteMeta.build(RouteType.FRAGMENT, MomentInfoFragment.class, "/moment/infosub", "moment", new java.util.HashMap<String, Integer>(){{put("typeValue", 9); }}, -1, -2147483648));
    // minePage takes two code-8 extras, userName and userId, plus one code-0 flag. The order of
    // puts inside the initializer has no effect, because HashMap keeps no order.
    atlas.put("/moment/minePage", RouteMeta.build(RouteType.ACTIVITY, MomentMainPageActivity.class, "/moment/minepage", "moment", new java.util.HashMap<String, Integer>(){{put("isShowPlanPage", 0); put("userName", 8); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/moment/minePage;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentMainPageFragment.class, "/moment/minepage;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("isShowPlanPage", 0); put("userName", 8); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/moment/myOperate", RouteMeta.build(RouteType.ACTIVITY, MyOperationActivity.class, "/moment/myoperate", "moment", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/moment/myOperate;Fragment", RouteMeta.build(RouteType.FRAGMENT, MyOperationFragment.class, "/moment/myoperate;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, -2147483648));
    atlas.put("/moment/myStatus", RouteMeta.build(RouteType.ACTIVITY, MomentDynamicStatusActivity.class, "/moment/mystatus", "moment", new java.util.HashMap<String, Integer>(){{put("booleanValue", 0); }}, -1, -2147483648));
    atlas.put("/moment/myStatus;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentDynamicStatusFragment.class, "/moment/mystatus;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("booleanValue", 0); }}, -1, -2147483648));
    atlas.put("/moment/recommendGuess", RouteMeta.build(RouteType.ACTIVITY, MomentGuessActivity.class, "/moment/recommendguess", "moment", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    atlas.put("/moment/recommendGuess;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentGuessFragment.class, "/moment/recommendguess;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("commonValue", 9); }}, -1, -2147483648));
    // Paths may have more than two segments. "/moment/red/list/more" sits in group "moment"
    // because of the group argument, not its depth. Its lower-cased copy equals the key, since the
    // key has no capitals.
    atlas.put("/moment/red/list/more", RouteMeta.build(RouteType.ACTIVITY, RedListMoreMasterActivity.class, "/moment/red/list/more", "moment", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    atlas.put("/moment/red/list/more;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedListMoreMasterFragment.class, "/moment/red/list/more;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    // push/order takes centerX and centerY with code 3, and points with code 9.
    atlas.put("/moment/red/list/push/order", RouteMeta.build(RouteType.ACTIVITY, RedListPushOrderActivity.class, "/moment/red/list/push/order", "moment", new java.util.HashMap<String, Integer>(){{put("centerY", 3); put("centerX", 3); put("points", 9); }}, -1, -2147483648));
    atlas.put("/moment/red/list/push/order;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedListPushOrderFragment.class, "/moment/red/list/push/order;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("centerY", 3); put("centerX", 3); put("points", 9); }}, -1, -2147483648));
    atlas.put("/moment/red/list/rank", RouteMeta.build(RouteType.ACTIVITY, RedListRankListActivity.class, "/moment/red/list/rank", "moment", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    atlas.put("/moment/red/list/rank;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedListRankListFragment.class, "/moment/red/list/rank;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("index", 3); }}, -1, -2147483648));
    // "/moment/redList/myOrderDetail" is a separate key from the "/moment/red/list/..." family.
    // Only the stored path is lower-cased to "/moment/redlist/myorderdetail"; the key itself keeps
    // its capitals.
    atlas.put("/moment/redList/myOrderDetail", RouteMeta.build(RouteType.ACTIVITY, MyPushOrderDetailActivity.class, "/moment/redlist/myorderdetail", "moment", new java.util.HashMap<String, Integer>(){{put("model", 9); put("planId", 3); }}, -1, -2147483648));
    atlas.put("/moment/redList/myOrderDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, MyPushOrderDetailFragment.class, "/moment/redlist/myorderdetail;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("model", 9); put("planId", 3); }}, -1, -2147483648));
    // report carries four extras: three with code 8 and booleanValue with code 0.
    atlas.put("/moment/report", RouteMeta.build(RouteType.ACTIVITY, MomentReportActivity.class, "/moment/report", "moment", new java.util.HashMap<String, Integer>(){{put("beUserId", 8); put("contentValue", 8); put("idValue", 8); put("booleanValue", 0); }}, -1, -2147483648));
    atlas.put("/moment/report;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentReportFragment.class, "/moment/report;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("beUserId", 8); put("contentValue", 8); put("idValue", 8); put("booleanValue", 0); }}, -1, -2147483648));
    // taskCenter passes null instead of a parameter map, as todayHotSpot does below, so these
    // routes declare no extras.
    atlas.put("/moment/taskCenter", RouteMeta.build(RouteType.ACTIVITY, MomentTasksActivity.class, "/moment/taskcenter", "moment", null, -1, -2147483648));
    atlas.put("/moment/taskCenter;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentTasksFragment.class, "/moment/taskcenter;fragment", "moment", null, -1, -2147483648));
    atlas.put("/moment/todayHotSpot", RouteMeta.build(RouteType.ACTIVITY, TodayHotSpotActivity.class, "/moment/todayhotspot", "moment", null, -1, -2147483648));
    atlas.put("/moment/todayHotSpot;Fragment", RouteMeta.build(RouteType.FRAGMENT, TodayHotSpotFragment.class, "/moment/todayhotspot;fragment", "moment", null, -1, -2147483648));
    // todayHotSpotDetail has the largest map, with six extras. It shares pos, circleId and
    // needRefreshData with dynamicDetail, using the same codes.
    atlas.put("/moment/todayHotSpotDetail", RouteMeta.build(RouteType.ACTIVITY, HotSpotDetailActivity.class, "/moment/todayhotspotdetail", "moment", new java.util.HashMap<String, Integer>(){{put("pos", 3); put("isBroadcast", 0); put("isHotSpot", 0); put("detailInfo", 9); put("circleId", 8); put("needRefreshData", 0); }}, -1, -2147483648));
    atlas.put("/moment/todayHotSpotDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, HotSpotDetailFragment.class, "/moment/todayhotspotdetail;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("pos", 3); put("isBroadcast", 0); put("isHotSpot", 0); put("detailInfo", 9); put("circleId", 8); put("needRefreshData", 0); }}, -1, -2147483648));
    // The last pair, topicSelect, mirrors myStatus: a single code-0 extra named booleanValue.
    atlas.put("/moment/topicSelect", RouteMeta.build(RouteType.ACTIVITY, MomentTopicSelectActivity.class, "/moment/topicselect", "moment", new java.util.HashMap<String, Integer>(){{put("booleanValue", 0); }}, -1, -2147483648));
    atlas.put("/moment/topicSelect;Fragment", RouteMeta.build(RouteType.FRAGMENT, MomentTopicSelectFragment.class, "/moment/topicselect;fragment", "moment", new java.util.HashMap<String, Integer>(){{put("booleanValue", 0); }}, -1, -2147483648));
  }
}
