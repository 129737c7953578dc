/*
 * Fills the router's lookup table with every route of the "preferential" group. loadInto receives
 * a map owned by the caller and adds one RouteMeta per key. Most screens are registered twice: as
 * an ACTIVITY under a plain path, and as a FRAGMENT under the same path plus ";Fragment". Each
 * RouteMeta records the route type, the target class, a lowercased copy of the key, the group name
 * "preferential", an optional map from extra key to a numeric type code, the priority -1 and the
 * extra value Integer.MIN_VALUE. Nothing is returned; the caller keeps the filled map and resolves
 * paths against its keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailActivity;
import com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailFragment;
import com.welvarix.php.yahu.ui.module.redpacket.RedPacketActivity;
import com.welvarix.php.yahu.ui.module.redpacket.RedPacketFragment;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformDialog;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.strategy.CouponsVoucherStrategyFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponShareActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer.CommonFailActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer.CommonFailFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer.CommonSucActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.success.transfer.CommonSuccessFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXiMaRecordActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecrodFragment;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.success.SelfXimaSucActivity;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.success.SelfXimaSuccessFragment;
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionActivity;
import com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so it carries no state between calls; its one method only writes into the map
 * it is handed. Calling loadInto twice on the same map replaces each entry with a freshly built
 * RouteMeta, and the map ends up with the same keys.
 */
public class ARouter$$Group$$preferential implements IRouteGroup {
  /**
   * Fills atlas in place through put calls. Map.put replaces the value of an existing key, so any
   * earlier entry under one of these paths is overwritten. A null atlas fails on the first put
   * with a NullPointerException, before any route is added. The order of the puts does not matter
   * for lookup by key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case ("bonusDetail"), while the path handed to RouteMeta is
    // lowercased ("bonusdetail"). A Map lookup compares strings exactly, so it must use the
    // mixed-case spelling put here. The fifth argument is null when a route declares no typed
    // extras.
    atlas.put("/preferential/account/bonusDetail", RouteMeta.build(RouteType.ACTIVITY, BonusDetailsActivity.class, "/preferential/account/bonusdetail", "preferential", null, -1, Integer.MIN_VALUE));
    // Twin of the route above: same key plus ";Fragment", RouteType.FRAGMENT and a fragment class.
    // One base path therefore names two destinations, and the suffix in the key chooses between
    // them.
    atlas.put("/preferential/account/bonusDetail;Fragment", RouteMeta.build(RouteType.FRAGMENT, BonusDetailsFragment.class, "/preferential/account/bonusdetail;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/birthBonus", RouteMeta.build(RouteType.ACTIVITY, BirthdayBonusActivity.class, "/preferential/birthbonus", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/birthBonus;Fragment", RouteMeta.build(RouteType.FRAGMENT, BirthdayBonusFragment.class, "/preferential/birthbonus;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // This route is fragment-only: there is no activity twin and no ";Fragment" suffix on its key.
    // Its extras map is an anonymous HashMap subclass whose initializer block puts each key with a
    // type code. Here "platformList" gets 9 and "title" gets 8, so the two extras are declared
    // with different kinds.
    atlas.put("/preferential/choosePlatformDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ChoosePlatformDialog.class, "/preferential/chooseplatformdialogfragment", "preferential", new HashMap<String, Integer>() {{put("platformList", 9); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Only the fragment variant of this path is registered; no key without the suffix exists for
    // it. "useModel" carries code 10, a third code, different from both codes on the dialog route
    // above.
    atlas.put("/preferential/couponReceiveSuccess;Fragment", RouteMeta.build(RouteType.FRAGMENT, CouponsSuccessfullyReceivedFragment.class, "/preferential/couponreceivesuccess;fragment", "preferential", new HashMap<String, Integer>() {{put("useModel", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/coupons", RouteMeta.build(RouteType.ACTIVITY, CouponsActivity.class, "/preferential/coupons", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/coupons;Fragment", RouteMeta.build(RouteType.FRAGMENT, CouponsFragment.class, "/preferential/coupons;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // This route and the next declare the same two keys with the same codes ("model" 9,
    // "isFromVoucherCode" 0) but point at different fragment classes. A caller can therefore pass
    // one set of extras to either route, and the key alone picks the destination.
    atlas.put("/preferential/couponsDepositReceive;Fragment", RouteMeta.build(RouteType.FRAGMENT, DepositCouponReceiveFragment.class, "/preferential/couponsdepositreceive;fragment", "preferential", new HashMap<String, Integer>() {{put("model", 9); put("isFromVoucherCode", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/couponsRedPacketReceive;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedPacketCouponReceiveFragment.class, "/preferential/couponsredpacketreceive;fragment", "preferential", new HashMap<String, Integer>() {{put("model", 9); put("isFromVoucherCode", 0); }}, -1, Integer.MIN_VALUE));
    // Activity-only route with three extras. "mode" (8) and "model" (9) differ by one letter and
    // by type code, so a value put under the wrong one lands on a different declared key of a
    // different kind. "useModel" repeats the code 10 used on the receive-success fragment route.
    atlas.put("/preferential/couponsShare", RouteMeta.build(RouteType.ACTIVITY, CouponShareActivity.class, "/preferential/couponsshare", "preferential", new HashMap<String, Integer>() {{put("mode", 8); put("useModel", 10); put("model", 9); }}, -1, Integer.MIN_VALUE));
    // "status" is declared with code 8, the same code used for "title" and "mode" above, so these
    // keys are all declared as the same kind.
    atlas.put("/preferential/couponsSub;Fragment", RouteMeta.build(RouteType.FRAGMENT, CouponSubFragment.class, "/preferential/couponssub;fragment", "preferential", new HashMap<String, Integer>() {{put("status", 8); }}, -1, Integer.MIN_VALUE));
    // Fragment-only route with no declared extras; any value a caller attaches is simply not
    // listed in this route's type map.
    atlas.put("/preferential/couponsVoucherStrategy;Fragment", RouteMeta.build(RouteType.FRAGMENT, CouponsVoucherStrategyFragment.class, "/preferential/couponsvoucherstrategy;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // The activity and its fragment twin below both declare "id" with code 3. Extras built for one
    // of the pair therefore match what the other declares.
    atlas.put("/preferential/detail", RouteMeta.build(RouteType.ACTIVITY, PreferentialDetailActivity.class, "/preferential/detail", "preferential", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/detail;Fragment", RouteMeta.build(RouteType.FRAGMENT, PreferentialDetailFragment.class, "/preferential/detail;fragment", "preferential", new HashMap<String, Integer>() {{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // Routes nested under "/preferential/experience/..." are separate keys, not children of this
    // entry. Looking up this exact path never matches them, and no prefix matching happens in a
    // Map lookup.
    atlas.put("/preferential/experience", RouteMeta.build(RouteType.ACTIVITY, SelfHelpExperienceActivity.class, "/preferential/experience", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/claim", RouteMeta.build(RouteType.ACTIVITY, SelfHelpExperienceClaimActivity.class, "/preferential/experience/claim", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/claim;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpExperienceClaimFragment.class, "/preferential/experience/claim;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/smsReverseVerify", RouteMeta.build(RouteType.ACTIVITY, SelfHelpExperienceSmsReverseActivity.class, "/preferential/experience/smsreverseverify", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/smsReverseVerify;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpExperienceSmsReverseFragment.class, "/preferential/experience/smsreverseverify;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/smsVerify", RouteMeta.build(RouteType.ACTIVITY, SelfHelpExperienceSmsActivity.class, "/preferential/experience/smsverify", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/smsVerify;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpExperienceSmsFragment.class, "/preferential/experience/smsverify;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/verifyBank", RouteMeta.build(RouteType.ACTIVITY, SelfHelpExperienceBankActivity.class, "/preferential/experience/verifybank", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experience/verifyBank;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpExperienceBankFragment.class, "/preferential/experience/verifybank;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // This key sorts after the nested "/experience/..." keys because '/' (0x2F) comes before ';'
    // (0x3B). That order only affects where the put appears in this list, not how lookups behave.
    atlas.put("/preferential/experience;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpExperienceFragment.class, "/preferential/experience;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // "experienceGet" and "experienceMain" are sibling keys spelled without a slash. They are not
    // under "/preferential/experience/", and they only match when spelled exactly this way.
    atlas.put("/preferential/experienceGet", RouteMeta.build(RouteType.ACTIVITY, SelfExperienceGetActivity.class, "/preferential/experienceget", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experienceGet;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfExperienceGetFragment.class, "/preferential/experienceget;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experienceMain", RouteMeta.build(RouteType.ACTIVITY, ExperienceMainActivity.class, "/preferential/experiencemain", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/experienceMain;Fragment", RouteMeta.build(RouteType.FRAGMENT, ExperienceMainFragment.class, "/preferential/experiencemain;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // The key segment "free/bonus" shares no word with the target class names. Finding this route
    // requires the key string itself; searching for the class name will not turn it up.
    atlas.put("/preferential/free/bonus", RouteMeta.build(RouteType.ACTIVITY, FreeGiftMoneyActivity.class, "/preferential/free/bonus", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/free/bonus;Fragment", RouteMeta.build(RouteType.FRAGMENT, FreeGiftMoneyFragment.class, "/preferential/free/bonus;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/freeChips", RouteMeta.build(RouteType.ACTIVITY, FreeChipsActivity.class, "/preferential/freechips", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/freeChips;Fragment", RouteMeta.build(RouteType.FRAGMENT, FreeChipsFragment.class, "/preferential/freechips;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // The activity declares "msg" (8) and "type" (3). Its fragment twin on the next line adds
    // "fromAct" (0), so the two twins do not declare the same set of extras, unlike the other
    // pairs that carry extras.
    atlas.put("/preferential/getFail", RouteMeta.build(RouteType.ACTIVITY, CommonFailActivity.class, "/preferential/getfail", "preferential", new HashMap<String, Integer>() {{put("msg", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // "fromAct" is declared only here, on the fragment side of the failure pair, with code 0.
    atlas.put("/preferential/getFail;Fragment", RouteMeta.build(RouteType.FRAGMENT, CommonFailFragment.class, "/preferential/getfail;fragment", "preferential", new HashMap<String, Integer>() {{put("msg", 8); put("fromAct", 0); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // Five extras: "balance", "resultTitle", "discount" and "plat" share code 8, while "type" has
    // 3, matching the "type" declaration on the failure routes. The fragment twin below repeats
    // this map key for key and code for code.
    atlas.put("/preferential/getSuc", RouteMeta.build(RouteType.ACTIVITY, CommonSucActivity.class, "/preferential/getsuc", "preferential", new HashMap<String, Integer>() {{put("balance", 8); put("resultTitle", 8); put("discount", 8); put("plat", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/getSuc;Fragment", RouteMeta.build(RouteType.FRAGMENT, CommonSuccessFragment.class, "/preferential/getsuc;fragment", "preferential", new HashMap<String, Integer>() {{put("balance", 8); put("resultTitle", 8); put("discount", 8); put("plat", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // The key has two segments after the group ("redPacket/rain"); it is stored lowercased as
    // "redpacket/rain" and has no declared extras.
    atlas.put("/preferential/redPacket/rain", RouteMeta.build(RouteType.ACTIVITY, RedPacketActivity.class, "/preferential/redpacket/rain", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/redPacket/rain;Fragment", RouteMeta.build(RouteType.FRAGMENT, RedPacketFragment.class, "/preferential/redpacket/rain;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // The self-help routes share the "/preferential/selfHelp/" prefix in their keys. Each is still
    // an independent entry found only by its full key.
    atlas.put("/preferential/selfHelp/bailout", RouteMeta.build(RouteType.ACTIVITY, SelfHelpBailoutActivity.class, "/preferential/selfhelp/bailout", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/bailout;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpBailoutFragment.class, "/preferential/selfhelp/bailout;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // Declared as RouteType.FRAGMENT with no ";Fragment" suffix and no activity twin. The route
    // type comes only from the first argument; the suffix is a naming pattern in the keys, not
    // something the entry depends on.
    atlas.put("/preferential/selfHelp/bailoutRecord", RouteMeta.build(RouteType.FRAGMENT, SelfBailoutRecordFragment.class, "/preferential/selfhelp/bailoutrecord", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/deposit", RouteMeta.build(RouteType.ACTIVITY, SelfHelpDepositActivity.class, "/preferential/selfhelp/deposit", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/deposit;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpDepositFragment.class, "/preferential/selfhelp/deposit;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // Same pattern as bailoutRecord: a FRAGMENT route whose key has no ";Fragment" suffix and
    // which has no activity counterpart.
    atlas.put("/preferential/selfHelp/depositDiscount", RouteMeta.build(RouteType.FRAGMENT, SelfDepositDiscountFragment.class, "/preferential/selfhelp/depositdiscount", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/main", RouteMeta.build(RouteType.ACTIVITY, SelfHelpPreferentialActivity.class, "/preferential/selfhelp/main", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/main;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpPreferentialFragment.class, "/preferential/selfhelp/main;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // Plain activity and fragment pair with no declared extras.
    atlas.put("/preferential/selfHelp/xima", RouteMeta.build(RouteType.ACTIVITY, SelfHelpXiMaActivity.class, "/preferential/selfhelp/xima", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/xima;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfHelpXiMaFragment.class, "/preferential/selfhelp/xima;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // The fragment twin on the next line points at SelfXimaRecrodFragment, a class whose name is
    // spelled differently from this activity's. The key still follows the "ximaRecord" spelling.
    atlas.put("/preferential/selfHelp/ximaRecord", RouteMeta.build(RouteType.ACTIVITY, SelfXiMaRecordActivity.class, "/preferential/selfhelp/ximarecord", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/ximaRecord;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfXimaRecrodFragment.class, "/preferential/selfhelp/ximarecord;fragment", "preferential", null, -1, Integer.MIN_VALUE));
    // "isCommit" is declared with code 0 on both the activity and its fragment twin. That is the
    // same code used for "isFromVoucherCode" and "fromAct".
    atlas.put("/preferential/selfHelp/ximaSuc", RouteMeta.build(RouteType.ACTIVITY, SelfXimaSucActivity.class, "/preferential/selfhelp/ximasuc", "preferential", new HashMap<String, Integer>() {{put("isCommit", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/selfHelp/ximaSuc;Fragment", RouteMeta.build(RouteType.FRAGMENT, SelfXimaSuccessFragment.class, "/preferential/selfhelp/ximasuc;fragment", "preferential", new HashMap<String, Integer>() {{put("isCommit", 0); }}, -1, Integer.MIN_VALUE));
    // Last pair in the group, with no declared extras. Like every entry above, it uses group
    // "preferential", priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/preferential/share/promotion", RouteMeta.build(RouteType.ACTIVITY, SharePromotionActivity.class, "/preferential/share/promotion", "preferential", null, -1, Integer.MIN_VALUE));
    atlas.put("/preferential/share/promotion;Fragment", RouteMeta.build(RouteType.FRAGMENT, SharePromotionFragment.class, "/preferential/share/promotion;fragment", "preferential", null, -1, Integer.MIN_VALUE));
  }
}
