/*
 * Registers the game group's screens into a route table. loadInto writes twelve entries into the
 * map it is handed: one activity and one fragment for each of six paths. Each key is the route
 * path as written, while the path stored inside RouteMeta is its lower-cased form, so in a map
 * keyed by plain String equality only the exact mixed-case key finds an entry. The method keeps no
 * state and reads nothing from the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallActivity;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallFragment;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.download.ClientGameActivity;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.download.ClientGameFragment;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyFragment;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotPlatformActivity;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectActivity;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectFragment;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageActivity;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageFragment;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameActivity;
import com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameFragment;

import java.util.Map;

public class ARouter$$Group$$game implements IRouteGroup {
  /**
   * Each put replaces any earlier value under the same key, so calling this again on the same map
   * rewrites the same twelve entries. Every entry passes null for the parameter-type map, -1 as
   * priority and Integer.MIN_VALUE as the extra value.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/game/platform/chess", RouteMeta.build(RouteType.ACTIVITY, ChessHallActivity.class, "/game/platform/chess", "game", null, -1, Integer.MIN_VALUE));
    // A key ending in ;Fragment points at the fragment class with RouteType.FRAGMENT, while the
    // bare key points at the activity. The suffix is only part of the key string; the route type
    // comes from the first argument.
    atlas.put("/game/platform/chess;Fragment", RouteMeta.build(RouteType.FRAGMENT, ChessHallFragment.class, "/game/platform/chess;fragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/platform/client", RouteMeta.build(RouteType.ACTIVITY, ClientGameActivity.class, "/game/platform/client", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/platform/client;Fragment", RouteMeta.build(RouteType.FRAGMENT, ClientGameFragment.class, "/game/platform/client;fragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/platform/slotCollect", RouteMeta.build(RouteType.ACTIVITY, SlotCollectActivity.class, "/game/platform/slotcollect", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/platform/slotCollect;Fragment", RouteMeta.build(RouteType.FRAGMENT, SlotCollectFragment.class, "/game/platform/slotcollect;fragment", "game", null, -1, Integer.MIN_VALUE));
    // The key /game/platform/slotMain is stored with path /game/platform/slotmain, so a lookup by
    // the lower-case string would miss this entry.
    atlas.put("/game/platform/slotMain", RouteMeta.build(RouteType.ACTIVITY, SlotPlatformActivity.class, "/game/platform/slotmain", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/platform/slotMain;Fragment", RouteMeta.build(RouteType.FRAGMENT, SlotLobbyFragment.class, "/game/platform/slotmain;fragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/slot/manage", RouteMeta.build(RouteType.ACTIVITY, SlotPlatManageActivity.class, "/game/slot/manage", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/slot/manage;Fragment", RouteMeta.build(RouteType.FRAGMENT, SlotPlatManageFragment.class, "/game/slot/manage;fragment", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/slot/search", RouteMeta.build(RouteType.ACTIVITY, SearchSlotGameActivity.class, "/game/slot/search", "game", null, -1, Integer.MIN_VALUE));
    atlas.put("/game/slot/search;Fragment", RouteMeta.build(RouteType.FRAGMENT, SearchSlotGameFragment.class, "/game/slot/search;fragment", "game", null, -1, Integer.MIN_VALUE));
  }
}
