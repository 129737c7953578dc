/*
 * Fills the given map with the invite group's eight routes. Four paths are each registered as an
 * activity and, under the same path plus ;Fragment, as a fragment. The classes come from two
 * package trees, the invited-record screens and the share-promotion screens, but all share the
 * group name invite. loadInto only writes entries and reads nothing back.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordActivity;
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordFragment;
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details.BonusDetailsFragment;
import com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details.InvitedBonusDetailsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode.InviteFriendQrCodeActivity;
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode.InviteFriendQrCodeFragment;
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesActivity;
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesFragment;

import java.util.Map;

public class ARouter$$Group$$invite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key /invite/friend/bonusDetail is stored with path /invite/friend/bonusdetail. Lookups
    // in this map go by the key, so the camel-case form is the one that matches.
    atlas.put("/invite/friend/bonusDetail", RouteMeta.build(RouteType.ACTIVITY, InvitedBonusDetailsActivity.class, "/invite/friend/bonusdetail", "invite", null, -1, Integer.MIN_VALUE));
    atlas.put("/invite/friend/bonusDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, BonusDetailsFragment.class, "/invite/friend/bonusdetail;fragment", "invite", null, -1, Integer.MIN_VALUE));
    // The route name friendDetail maps to FriendRecordActivity and FriendRecordFragment, not to
    // classes named after the path.
    atlas.put("/invite/friend/friendDetail", RouteMeta.build(RouteType.ACTIVITY, FriendRecordActivity.class, "/invite/friend/frienddetail", "invite", null, -1, Integer.MIN_VALUE));
    atlas.put("/invite/friend/friendDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, FriendRecordFragment.class, "/invite/friend/frienddetail;fragment", "invite", null, -1, Integer.MIN_VALUE));
    atlas.put("/invite/friend/qrCode", RouteMeta.build(RouteType.ACTIVITY, InviteFriendQrCodeActivity.class, "/invite/friend/qrcode", "invite", null, -1, Integer.MIN_VALUE));
    atlas.put("/invite/friend/qrCode;Fragment", RouteMeta.build(RouteType.FRAGMENT, InviteFriendQrCodeFragment.class, "/invite/friend/qrcode;fragment", "invite", null, -1, Integer.MIN_VALUE));
    // Every entry here passes null parameter types, priority -1 and Integer.MIN_VALUE as extra, so
    // no invite route declares parameters.
    atlas.put("/invite/friend/rules", RouteMeta.build(RouteType.ACTIVITY, InviteFriendRulesActivity.class, "/invite/friend/rules", "invite", null, -1, Integer.MIN_VALUE));
    atlas.put("/invite/friend/rules;Fragment", RouteMeta.build(RouteType.FRAGMENT, InviteFriendRulesFragment.class, "/invite/friend/rules;fragment", "invite", null, -1, Integer.MIN_VALUE));
  }
}
