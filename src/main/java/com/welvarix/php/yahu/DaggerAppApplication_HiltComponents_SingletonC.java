package com.welvarix.php.yahu;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleModule_ProvideSavedStateHandleFactory;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The Hilt component of AppApplication, as Dagger writes it in fast-init style. Written by
 * build/hilt/gen_component.py from the sources in the build: run it again when the sources change.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppApplication_HiltComponents_SingletonC {
  private DaggerAppApplication_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public SingletonCImpl build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  private static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCImpl implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment_GeneratedInjector, com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment_GeneratedInjector, com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.LiveFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFundamentalsFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisTechnicalFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment_GeneratedInjector, com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment_GeneratedInjector, com.norvonor.sport.ui.pages.matches.MatchListsFragment_GeneratedInjector, com.norvonor.sport.ui.pages.settings.SettingsBottomSheet_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.guide.GuideFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.iplimit.IpLimitFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.splash.SplashFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.unlock.UnlockFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.webview.WebViewFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.common.CommonDescriptionFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.demo.DemoFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.fychat.ChatInitFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.fychat.ChatMainFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.HomeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.download.ClientGameFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.MomentFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.report.MomentReportFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.navigator.NavigatorFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.preferential.PreferentialFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details.BonusDetailsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.dialog.BottomPopWindowDialogFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.dialog.PushOrdersPermissionDialogFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectedPlanDialogFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.redpacket.RedPacketFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.sponsor.more.SponsorMoreFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.tasks.TasksFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillsListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillCashOutFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDiscountFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillFanFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillOtherFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillRechargeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillTransferFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameToVerifyFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameVerifiedFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.display.DisplaySetPhoneEmailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealMainFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationGoogleDialogFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneDialogFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.bind.GoogleFinalBindFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googlekey.GooglePasswordBackupFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay.AddEBPayFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.VerifyWithdrawalPwdDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositCardDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.VirtualCurrencyFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.QuestionsSubFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountNameFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.international.LoginInternationalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.international.account.LoginByAccountNameInternationalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.international.phone.LoginByPhoneNumberInternationalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneNumberFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success.TransferSuccessFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.bankselect.WithdrawalBankSelectDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.EnterWithdrawalPasswordDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.NewEnterWithdrawalPasswordDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success.WithdrawalCommitSuccessFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.RegisterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountNameFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.international.RegisterInternationalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.international.account.RegisterByAccountNameInternationalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.international.phone.RegisterByPhoneNumberInternationalFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneNumberFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecrodFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation.AccountThawByRegisteredInformationFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordParentFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode.InviteFriendQrCodeFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterFragment_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.DepositCouponRecordDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.RebateRecordDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.SelfDepositRecordDialog_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressFragment_GeneratedInjector {
    private final Fragment fragment;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragmentParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
    @Override
    public void injectComboBetDialogFragment(com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment instance) {
    }

    @Override
    public void injectSingleBetDialogFragment(com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment instance) {
    }

    @Override
    public void injectFragment(com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment instance) {
    }

    @Override
    public void injectFragment(com.norvonor.sport.ui.pages.detail.LiveFragment instance) {
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFundamentalsFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisTechnicalFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void inject(com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment instance) {
      instance.dataAnalysislViewModelFactory = new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory() { @Override public com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel create(com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest request, boolean pollingApiOnVisible, long initialDataDelay) { return new com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel(request, pollingApiOnVisible, initialDataDelay); } };
    }

    @Override
    public void injectMatchListsFragment(com.norvonor.sport.ui.pages.matches.MatchListsFragment instance) {
      com.norvonor.sport.ui.pages.matches.MatchListsFragment_MembersInjector.injectConnectivityChecker(instance, com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createConnectivityChecker());
    }

    @Override
    public void injectSettingsBottomSheet(com.norvonor.sport.ui.pages.settings.SettingsBottomSheet instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.app.guide.GuideFragment instance) {
    }

    @Override
    public void injectIpLimitFragment(com.welvarix.php.yahu.ui.module.app.iplimit.IpLimitFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.app.splash.SplashFragment instance) {
    }

    @Override
    public void injectUnlockFragment(com.welvarix.php.yahu.ui.module.app.unlock.UnlockFragment instance) {
    }

    @Override
    public void injectGestureFragment(com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureFragment instance) {
    }

    @Override
    public void injectPasswordFragment(com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.app.webview.WebViewFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.common.CommonDescriptionFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.demo.DemoFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.fychat.ChatInitFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.fychat.ChatMainFragment instance) {
    }

    @Override
    public void injectFyUnbindPhoneFragment(com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneFragment instance) {
    }

    @Override
    public void injectHomeFragment(com.welvarix.php.yahu.ui.module.home.HomeFragment instance) {
    }

    @Override
    public void injectHomeGameOtherSubFragment(com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicFragment instance) {
    }

    @Override
    public void injectHomeRecommendFragment(com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendFragment instance) {
    }

    @Override
    public void injectHomeGameSlotFragment(com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotFragment instance) {
    }

    @Override
    public void injectHomeGameSportRedesignFragment(com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignFragment instance) {
      com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignFragment_MembersInjector.injectMainUiSharedEvents(instance, singletonCImpl.mainUiSharedEventsProvider.get());
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailFragment instance) {
    }

    @Override
    public void injectClientGameFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.download.ClientGameFragment instance) {
    }

    @Override
    public void injectSlotLobbyFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInDialogFragment instance) {
    }

    @Override
    public void injectMomentFragment(com.welvarix.php.yahu.ui.module.moment.MomentFragment instance) {
    }

    @Override
    public void injectMomentShareDialog(com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareDialog instance) {
    }

    @Override
    public void injectMomentDynamicFragment(com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishFragment instance) {
    }

    @Override
    public void injectFollowFansFragment(com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansFragment instance) {
    }

    @Override
    public void injectMomentMainPageFragment(com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusFragment instance) {
    }

    @Override
    public void injectMomentInputCommentDialog(com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentDialog instance) {
    }

    @Override
    public void injectInteractionContainerFragment(com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerFragment instance) {
    }

    @Override
    public void injectInteractionNoticeFragment(com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectFragment instance) {
    }

    @Override
    public void injectMomentReportFragment(com.welvarix.php.yahu.ui.module.moment.report.MomentReportFragment instance) {
    }

    @Override
    public void injectNavigatorFragment(com.welvarix.php.yahu.ui.module.navigator.NavigatorFragment instance) {
    }

    @Override
    public void injectExclusiveCustomServiceFragment(com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceFragment instance) {
    }

    @Override
    public void injectPreferentialFragment(com.welvarix.php.yahu.ui.module.preferential.PreferentialFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubFragment instance) {
    }

    @Override
    public void injectFriendRecordFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordFragment instance) {
    }

    @Override
    public void injectInvitedBonusDetailsFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailsFragment instance) {
    }

    @Override
    public void injectBonusDetailsFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details.BonusDetailsFragment instance) {
    }

    @Override
    public void injectInvitedBonusExpendFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendFragment instance) {
    }

    @Override
    public void injectInvitedBonusIncomeFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeFragment instance) {
    }

    @Override
    public void injectMyFriendRecordsFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsFragment instance) {
    }

    @Override
    public void injectInvitedSuccessFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveFragment instance) {
    }

    @Override
    public void injectRedListMainFragment(com.welvarix.php.yahu.ui.module.redlist.RedListMainFragment instance) {
    }

    @Override
    public void injectRedListPlanBuyDialog(com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyDialog instance) {
    }

    @Override
    public void injectConvertFreeTimesDialog(com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesDialog instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.dialog.BottomPopWindowDialogFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.dialog.PushOrdersPermissionDialogFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailFragment instance) {
      com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailFragment_MembersInjector.injectFactory(instance, new com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel.AssistedFactory() { @Override public com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel create(com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest request) { return new com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel(request); } });
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsFragment instance) {
      com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsFragment_MembersInjector.injectAssistedFactory(instance, new com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel.AssistedFactory() { @Override public com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel create(com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest request) { return new com.welvarix.php.yahu.ui.module.redlist.pushorders.bets.RedListPushBetOptionsViewModel(request); } });
    }

    @Override
    public void injectPushOrdersSelectedPlanDialogFragment(com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectedPlanDialogFragment instance) {
    }

    @Override
    public void injectRankingSubListFragment(com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListFragment instance) {
    }

    @Override
    public void injectMyPushOrderRecordFragment(com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordFragment instance) {
    }

    @Override
    public void injectMyPushOrderDetailFragment(com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailFragment instance) {
    }

    @Override
    public void injectSinglePlanListFragment(com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListFragment instance) {
    }

    @Override
    public void injectRedPacketFragment(com.welvarix.php.yahu.ui.module.redpacket.RedPacketFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.sponsor.more.SponsorMoreFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.tasks.TasksFragment instance) {
    }

    @Override
    public void injectUserCenterFragment(com.welvarix.php.yahu.ui.module.usercenter.UserCenterFragment instance) {
    }

    @Override
    public void injectBetRecordsFragment(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillsListFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillCashOutFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDiscountFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillFanFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillOtherFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillRechargeFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillTransferFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailFragment instance) {
    }

    @Override
    public void injectObjectGiftStrategyFragment(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyFragment instance) {
    }

    @Override
    public void injectPersonalInformationFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationFragment instance) {
    }

    @Override
    public void injectHeadImageFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageFragment instance) {
    }

    @Override
    public void injectPersonalInformationSubSetFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameToVerifyFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameVerifiedFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainFragment instance) {
    }

    @Override
    public void injectDisplaySetPhoneEmailFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.display.DisplaySetPhoneEmailFragment instance) {
    }

    @Override
    public void injectEmailSubSettingFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulFragment instance) {
      com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulFragment_MembersInjector.injectEvents(instance, singletonCImpl.playerInfoSharedEventsProvider.get());
    }

    @Override
    public void injectVerifyLastPhoneOrEmailFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailFragment instance) {
    }

    @Override
    public void injectShippingAddressFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityFragment instance) {
    }

    @Override
    public void injectAppealMainFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealMainFragment instance) {
    }

    @Override
    public void injectAppealRecordFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordFragment instance) {
    }

    @Override
    public void injectAppealContactFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactFragment instance) {
    }

    @Override
    public void injectAppealDetailFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailFragment instance) {
    }

    @Override
    public void injectAppealResetEmailFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailFragment instance) {
    }

    @Override
    public void injectSubmitInfoFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoFragment instance) {
    }

    @Override
    public void injectAppealResetPhoneFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneFragment instance) {
    }

    @Override
    public void injectVerificationFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationFragment instance) {
    }

    @Override
    public void injectVerificationGoogleDialogFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationGoogleDialogFragment instance) {
    }

    @Override
    public void injectVerificationPhoneDialogFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneDialogFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindFragment instance) {
    }

    @Override
    public void injectGoogleFinalBindFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.bind.GoogleFinalBindFragment instance) {
    }

    @Override
    public void injectGooglePasswordBackupFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googlekey.GooglePasswordBackupFragment instance) {
    }

    @Override
    public void injectGoogleHelpFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay.AddEBPayFragment instance) {
    }

    @Override
    public void injectAddWalletFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletFragment instance) {
    }

    @Override
    public void injectUnbindVerifyPhoneDialog(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneDialog instance) {
    }

    @Override
    public void injectVerifyWithdrawalPwdDialog(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.VerifyWithdrawalPwdDialog instance) {
    }

    @Override
    public void injectSupportBanksFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksFragment instance) {
    }

    @Override
    public void injectUnBindCardFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardFragment instance) {
    }

    @Override
    public void injectUnBindWalletFragment(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletFragment instance) {
    }

    @Override
    public void injectCallbackServiceFragment(com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceFragment instance) {
    }

    @Override
    public void injectDepositFragment(com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositFragment instance) {
    }

    @Override
    public void injectVoucherDepositCardDialog(com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositCardDialog instance) {
    }

    @Override
    public void injectDepositTypeFragment(com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeFragment instance) {
    }

    @Override
    public void injectDepositC2cThirdOrderFragment(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual.VirtualCurrencyFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeDialog instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectDialog instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketFragment instance) {
    }

    @Override
    public void injectRedPacketRulesFragment(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesFragment instance) {
    }

    @Override
    public void injectBonusDetailsFragment(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.QuestionsSubFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchFragment instance) {
    }

    @Override
    public void injectLoginFragment(com.welvarix.php.yahu.ui.module.usercenter.login.LoginFragment instance) {
    }

    @Override
    public void injectLoginByAccountNameFragment(com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountNameFragment instance) {
    }

    @Override
    public void injectLoginInternationalFragment(com.welvarix.php.yahu.ui.module.usercenter.login.international.LoginInternationalFragment instance) {
    }

    @Override
    public void injectLoginByAccountNameInternationalFragment(com.welvarix.php.yahu.ui.module.usercenter.login.international.account.LoginByAccountNameInternationalFragment instance) {
    }

    @Override
    public void injectLoginByPhoneNumberInternationalFragment(com.welvarix.php.yahu.ui.module.usercenter.login.international.phone.LoginByPhoneNumberInternationalFragment instance) {
    }

    @Override
    public void injectLoginByPhoneNumberFragment(com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneNumberFragment instance) {
    }

    @Override
    public void injectScanQrCode2LoginDoneFragment(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneFragment instance) {
    }

    @Override
    public void injectScanQrCode2LoginFragment(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxFragment instance) {
    }

    @Override
    public void injectIndoorTransferFragment(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferFragment instance) {
    }

    @Override
    public void injectTransferSuccessFragment(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success.TransferSuccessFragment instance) {
    }

    @Override
    public void injectTransferFragment(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.bankselect.WithdrawalBankSelectDialog instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailFragment instance) {
    }

    @Override
    public void injectDialog(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.EnterWithdrawalPasswordDialog instance) {
    }

    @Override
    public void injectNewDialog(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword.NewEnterWithdrawalPasswordDialog instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success.WithdrawalCommitSuccessFragment instance) {
    }

    @Override
    public void injectDialog(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneDialog instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.register.RegisterFragment instance) {
    }

    @Override
    public void injectRegisterByAccountNameFragment(com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountNameFragment instance) {
    }

    @Override
    public void injectRegisterInternationalFragment(com.welvarix.php.yahu.ui.module.usercenter.register.international.RegisterInternationalFragment instance) {
    }

    @Override
    public void injectRegisterByAccountNameInternationalFragment(com.welvarix.php.yahu.ui.module.usercenter.register.international.account.RegisterByAccountNameInternationalFragment instance) {
    }

    @Override
    public void injectRegisterByPhoneNumberInternationalFragment(com.welvarix.php.yahu.ui.module.usercenter.register.international.phone.RegisterByPhoneNumberInternationalFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneNumberFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsFragment instance) {
    }

    @Override
    public void injectChoosePlatformDialog(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformDialog instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveFragment instance) {
    }

    @Override
    public void injectRedPacketCouponReceiveFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveFragment instance) {
    }

    @Override
    public void injectCouponSubFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubFragment instance) {
    }

    @Override
    public void injectCouponsSuccessfullyReceivedFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountFragment instance) {
    }

    @Override
    public void injectPlatSelectDialog(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectDialog instance) {
    }

    @Override
    public void injectSelfHelpExperienceBankFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetFragment instance) {
    }

    @Override
    public void injectExperienceMainFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainFragment instance) {
    }

    @Override
    public void injectSelfHelpExperienceSmsFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceFragment instance) {
    }

    @Override
    public void injectFreeChipsFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsFragment instance) {
    }

    @Override
    public void injectFreeGiftMoneyFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyFragment instance) {
    }

    @Override
    public void injectSelfHelpPreferentialFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialFragment instance) {
    }

    @Override
    public void injectSelfHelpXiMaFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaFragment instance) {
    }

    @Override
    public void injectFragment(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecrodFragment instance) {
    }

    @Override
    public void injectAccountThawByRegisteredInformationFragment(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation.AccountThawByRegisteredInformationFragment instance) {
    }

    @Override
    public void injectRetrieveAccountFragment(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountFragment instance) {
    }

    @Override
    public void injectSecurityOperateFragment(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateFragment instance) {
    }

    @Override
    public void injectRetrievePasswordFragment(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordFragment instance) {
    }

    @Override
    public void injectRetrieveWithdrawalPasswordFragment(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordFragment instance) {
    }

    @Override
    public void injectRetrieveWithdrawalPasswordParentFragment(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordParentFragment instance) {
      com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordParentFragment_MembersInjector.injectSharedEvents(instance, singletonCImpl.withdrawalPasswordSharedEventsProvider.get());
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode.InviteFriendQrCodeFragment instance) {
    }

    @Override
    public void injectInviteFriendRulesFragment(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesFragment instance) {
    }

    @Override
    public void injectUserCenterPlayerFragment(com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerFragment instance) {
    }

    @Override
    public void injectCompleteUserInfoDialog(com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoDialog instance) {
    }

    @Override
    public void injectVipCenterFragment(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterFragment instance) {
    }

    @Override
    public void injectVipBetRecordFragment(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerFragment instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterFragment instance) {
    }

    @Override
    public void injectWelfareCenterRedemptionCodeDialog(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeDialog instance) {
    }

    @Override
    public void injectDepositCouponRecordDialog(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.DepositCouponRecordDialog instance) {
    }

    @Override
    public void injectRebateRecordDialog(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.RebateRecordDialog instance) {
    }

    @Override
    public void injectSelfDepositRecordDialog(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.SelfDepositRecordDialog instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressFragment instance) {
    }
  }

  private static final class ViewCImpl implements ViewComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCImpl implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity_GeneratedInjector, com.norvonor.sport.ui.pages.detail.MatchDetailActivity_GeneratedInjector, com.norvonor.sport.ui.pages.matches.MatchListActivity_GeneratedInjector, com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity_GeneratedInjector, com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity_GeneratedInjector, com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.guide.GuideActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.iplimit.IpLimitActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.main.MainActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.splash.SplashActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.unlock.UnlockActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.common.CommonDescriptionActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.demo.DemoActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.download.ClientGameActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotPlatformActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.moment.report.MomentReportActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details.InvitedBonusDetailsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.more.RedListMoreMasterActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.rank.RedListRankListActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.redpacket.RedPacketActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.sponsor.more.SponsorMoreActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.AddBankMainActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnbindBankCardActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositProgressActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success.TransferSuccessActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.RegisterActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponShareActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXiMaRecordActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.AccountThawActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode.InviteFriendQrCodeActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipTreatmentActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerActivity_GeneratedInjector, com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterActivity_GeneratedInjector {
    private final Activity activity;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(214)
          .put(com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.provideMapKeyName, true)
          .put(com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.provideMapKeyName, true)
          .put(com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.norvonor.sport.ui.pages.matches.MatchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.app.guide.GuideViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.app.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.common.CommonDescriptionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.demo.DemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.fychat.ChatInitViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.fychat.ChatMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.MomentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.moment.report.MomentReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.navigator.NavigatorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.preferential.PreferentialViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.RedListMainPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectPlanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.mapKey, true)
          .put(com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.mapKey, true)
          .put(com.welvarix.php.yahu.ui.module.redpacket.RedPacketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.mapKey, true)
          .put(com.welvarix.php.yahu.ui.module.sponsor.SponsorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.tasks.TasksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.UserCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameCertificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay.AddEBPayViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey.unBindWalletProvideKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.callbackServiceProvideKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey.depositProvideKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.virtualCurrencyProvideKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.provideViewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.provideMapKey, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd.CheckUsdtWithdrawalPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success.WithdrawalCommitSuccessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.className, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put("com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation.AccountThawByRegisteredInformationViewModel", true)
          .put("com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountViewModel", true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.key, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelKey, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.WelfareRecordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.viewModelClassName, true)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, true)
          .build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
    @Override
    public void injectActivity(com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity instance) {
    }

    @Override
    public void injectActivity(com.norvonor.sport.ui.pages.detail.MatchDetailActivity instance) {
    }

    @Override
    public void injectMatchListActivity(com.norvonor.sport.ui.pages.matches.MatchListActivity instance) {
      com.norvonor.sport.ui.pages.matches.MatchListActivity_MembersInjector.injectSharedEvents(instance, singletonCImpl.sportModuleSharedEventsProvider.get());
      com.norvonor.sport.ui.pages.matches.MatchListActivity_MembersInjector.injectConnectivityChecker(instance, com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createConnectivityChecker());
    }

    @Override
    public void injectAnnouncementDetailActivity(com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity instance) {
    }

    @Override
    public void injectActivity(com.norvonor.sport.ui.pages.matches.champion.MatchChampionActivity instance) {
    }

    @Override
    public void injectActivity(com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.app.guide.GuideActivity instance) {
    }

    @Override
    public void injectIpLimitActivity(com.welvarix.php.yahu.ui.module.app.iplimit.IpLimitActivity instance) {
    }

    @Override
    public void injectMainActivity(com.welvarix.php.yahu.ui.module.app.main.MainActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.app.splash.SplashActivity instance) {
    }

    @Override
    public void injectUnlockActivity(com.welvarix.php.yahu.ui.module.app.unlock.UnlockActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.app.webview.WebViewActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.common.CommonDescriptionActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.demo.DemoActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallActivity instance) {
    }

    @Override
    public void injectClientGameActivity(com.welvarix.php.yahu.ui.module.lobby.gameslobby.download.ClientGameActivity instance) {
    }

    @Override
    public void injectSlotPlatformActivity(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotPlatformActivity instance) {
    }

    @Override
    public void injectSlotCollectActivity(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishActivity instance) {
    }

    @Override
    public void injectFollowFansActivity(com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansActivity instance) {
    }

    @Override
    public void injectMomentMainPageActivity(com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusActivity instance) {
    }

    @Override
    public void injectInteractionContainerActivity(com.welvarix.php.yahu.ui.module.moment.interaction.InteractionContainerActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectActivity instance) {
    }

    @Override
    public void injectMomentReportActivity(com.welvarix.php.yahu.ui.module.moment.report.MomentReportActivity instance) {
    }

    @Override
    public void injectExclusiveCustomServiceActivity(com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailActivity instance) {
    }

    @Override
    public void injectFriendRecordActivity(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordActivity instance) {
    }

    @Override
    public void injectInvitedBonusDetailsActivity(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.details.InvitedBonusDetailsActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.more.RedListMoreMasterActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderActivity instance) {
    }

    @Override
    public void injectRedListRankListActivity(com.welvarix.php.yahu.ui.module.redlist.rank.RedListRankListActivity instance) {
    }

    @Override
    public void injectMyPushOrderDetailActivity(com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailActivity instance) {
    }

    @Override
    public void injectRedPacketActivity(com.welvarix.php.yahu.ui.module.redpacket.RedPacketActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.sponsor.more.SponsorMoreActivity instance) {
    }

    @Override
    public void injectBetRecordsActivity(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsActivity instance) {
    }

    @Override
    public void injectPersonalInformationActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationActivity instance) {
    }

    @Override
    public void injectHeadImageActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageActivity instance) {
    }

    @Override
    public void injectPersonalInformationSubSetActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainActivity instance) {
    }

    @Override
    public void injectEmailSubSettingActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.success.OperatingSuccessfulActivity instance) {
    }

    @Override
    public void injectShippingAddressActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityActivity instance) {
    }

    @Override
    public void injectAppealActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealActivity instance) {
    }

    @Override
    public void injectAppealRecordActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealRecordActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindActivity instance) {
    }

    @Override
    public void injectGoogleHelpActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.AddBankMainActivity instance) {
    }

    @Override
    public void injectSupportBanksActivity(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksActivity instance) {
    }

    @Override
    public void injectUnbindBankCardActivity(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnbindBankCardActivity instance) {
    }

    @Override
    public void injectUnBindWalletActivity(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletActivity instance) {
    }

    @Override
    public void injectDepositActivity(com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositActivity instance) {
    }

    @Override
    public void injectDepositTypeActivity(com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeActivity instance) {
    }

    @Override
    public void injectDepositProgressActivity(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositProgressActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketActivity instance) {
    }

    @Override
    public void injectRedPacketRulesActivity(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesActivity instance) {
    }

    @Override
    public void injectBonusDetailsActivity(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchActivity instance) {
    }

    @Override
    public void injectLoginActivity(com.welvarix.php.yahu.ui.module.usercenter.login.LoginActivity instance) {
    }

    @Override
    public void injectScanQrCode2LoginActivity(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginActivity instance) {
    }

    @Override
    public void injectScanQrCode2LoginDoneActivity(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.message.MessageActivity instance) {
    }

    @Override
    public void injectIndoorTransferActivity(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferActivity instance) {
    }

    @Override
    public void injectTransferSuccessActivity(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.success.TransferSuccessActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceActivity instance) {
    }

    @Override
    public void injectRegisterActivity(com.welvarix.php.yahu.ui.module.usercenter.register.RegisterActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsActivity instance) {
    }

    @Override
    public void injectCouponShareActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponShareActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositActivity instance) {
    }

    @Override
    public void injectSelfHelpExperienceBankActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetActivity instance) {
    }

    @Override
    public void injectExperienceMainActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainActivity instance) {
    }

    @Override
    public void injectSelfHelpExperienceSmsActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceActivity instance) {
    }

    @Override
    public void injectFreeChipsActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsActivity instance) {
    }

    @Override
    public void injectFreeGiftMoneyActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyActivity instance) {
    }

    @Override
    public void injectSelfHelpPreferentialActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialActivity instance) {
    }

    @Override
    public void injectSelfHelpXiMaActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXiMaRecordActivity instance) {
    }

    @Override
    public void injectActivity(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.AccountThawActivity instance) {
    }

    @Override
    public void injectRetrieveAccountActivity(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountActivity instance) {
    }

    @Override
    public void injectRetrievePasswordActivity(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordActivity instance) {
    }

    @Override
    public void injectRetrieveWithdrawalPasswordActivity(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.invitecode.InviteFriendQrCodeActivity instance) {
    }

    @Override
    public void injectInviteFriendRulesActivity(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesActivity instance) {
    }

    @Override
    public void injectVipTreatmentActivity(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipTreatmentActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerActivity instance) {
    }

    @Override
    public void inject(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterActivity instance) {
    }
  }

  private static final class ViewModelCImpl extends AppApplication_HiltComponents$ViewModelC {
    private final SavedStateHandle savedStateHandle;
    private final ViewModelLifecycle viewModelLifecycle;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<ViewModel> vm0Provider;
    private Provider<ViewModel> vm1Provider;
    private Provider<ViewModel> vm2Provider;
    private Provider<ViewModel> vm3Provider;
    private Provider<ViewModel> vm4Provider;
    private Provider<ViewModel> vm5Provider;
    private Provider<ViewModel> vm6Provider;
    private Provider<ViewModel> vm7Provider;
    private Provider<ViewModel> vm8Provider;
    private Provider<ViewModel> vm9Provider;
    private Provider<ViewModel> vm10Provider;
    private Provider<ViewModel> vm11Provider;
    private Provider<ViewModel> vm12Provider;
    private Provider<ViewModel> vm13Provider;
    private Provider<ViewModel> vm14Provider;
    private Provider<ViewModel> vm15Provider;
    private Provider<ViewModel> vm16Provider;
    private Provider<ViewModel> vm17Provider;
    private Provider<ViewModel> vm18Provider;
    private Provider<ViewModel> vm19Provider;
    private Provider<ViewModel> vm20Provider;
    private Provider<ViewModel> vm21Provider;
    private Provider<ViewModel> vm22Provider;
    private Provider<ViewModel> vm23Provider;
    private Provider<ViewModel> vm24Provider;
    private Provider<ViewModel> vm25Provider;
    private Provider<ViewModel> vm26Provider;
    private Provider<ViewModel> vm27Provider;
    private Provider<ViewModel> vm28Provider;
    private Provider<ViewModel> vm29Provider;
    private Provider<ViewModel> vm30Provider;
    private Provider<ViewModel> vm31Provider;
    private Provider<ViewModel> vm32Provider;
    private Provider<ViewModel> vm33Provider;
    private Provider<ViewModel> vm34Provider;
    private Provider<ViewModel> vm35Provider;
    private Provider<ViewModel> vm36Provider;
    private Provider<ViewModel> vm37Provider;
    private Provider<ViewModel> vm38Provider;
    private Provider<ViewModel> vm39Provider;
    private Provider<ViewModel> vm40Provider;
    private Provider<ViewModel> vm41Provider;
    private Provider<ViewModel> vm42Provider;
    private Provider<ViewModel> vm43Provider;
    private Provider<ViewModel> vm44Provider;
    private Provider<ViewModel> vm45Provider;
    private Provider<ViewModel> vm46Provider;
    private Provider<ViewModel> vm47Provider;
    private Provider<ViewModel> vm48Provider;
    private Provider<ViewModel> vm49Provider;
    private Provider<ViewModel> vm50Provider;
    private Provider<ViewModel> vm51Provider;
    private Provider<ViewModel> vm52Provider;
    private Provider<ViewModel> vm53Provider;
    private Provider<ViewModel> vm54Provider;
    private Provider<ViewModel> vm55Provider;
    private Provider<ViewModel> vm56Provider;
    private Provider<ViewModel> vm57Provider;
    private Provider<ViewModel> vm58Provider;
    private Provider<ViewModel> vm59Provider;
    private Provider<ViewModel> vm60Provider;
    private Provider<ViewModel> vm61Provider;
    private Provider<ViewModel> vm62Provider;
    private Provider<ViewModel> vm63Provider;
    private Provider<ViewModel> vm64Provider;
    private Provider<ViewModel> vm65Provider;
    private Provider<ViewModel> vm66Provider;
    private Provider<ViewModel> vm67Provider;
    private Provider<ViewModel> vm68Provider;
    private Provider<ViewModel> vm69Provider;
    private Provider<ViewModel> vm70Provider;
    private Provider<ViewModel> vm71Provider;
    private Provider<ViewModel> vm72Provider;
    private Provider<ViewModel> vm73Provider;
    private Provider<ViewModel> vm74Provider;
    private Provider<ViewModel> vm75Provider;
    private Provider<ViewModel> vm76Provider;
    private Provider<ViewModel> vm77Provider;
    private Provider<ViewModel> vm78Provider;
    private Provider<ViewModel> vm79Provider;
    private Provider<ViewModel> vm80Provider;
    private Provider<ViewModel> vm81Provider;
    private Provider<ViewModel> vm82Provider;
    private Provider<ViewModel> vm83Provider;
    private Provider<ViewModel> vm84Provider;
    private Provider<ViewModel> vm85Provider;
    private Provider<ViewModel> vm86Provider;
    private Provider<ViewModel> vm87Provider;
    private Provider<ViewModel> vm88Provider;
    private Provider<ViewModel> vm89Provider;
    private Provider<ViewModel> vm90Provider;
    private Provider<ViewModel> vm91Provider;
    private Provider<ViewModel> vm92Provider;
    private Provider<ViewModel> vm93Provider;
    private Provider<ViewModel> vm94Provider;
    private Provider<ViewModel> vm95Provider;
    private Provider<ViewModel> vm96Provider;
    private Provider<ViewModel> vm97Provider;
    private Provider<ViewModel> vm98Provider;
    private Provider<ViewModel> vm99Provider;
    private Provider<ViewModel> vm100Provider;
    private Provider<ViewModel> vm101Provider;
    private Provider<ViewModel> vm102Provider;
    private Provider<ViewModel> vm103Provider;
    private Provider<ViewModel> vm104Provider;
    private Provider<ViewModel> vm105Provider;
    private Provider<ViewModel> vm106Provider;
    private Provider<ViewModel> vm107Provider;
    private Provider<ViewModel> vm108Provider;
    private Provider<ViewModel> vm109Provider;
    private Provider<ViewModel> vm110Provider;
    private Provider<ViewModel> vm111Provider;
    private Provider<ViewModel> vm112Provider;
    private Provider<ViewModel> vm113Provider;
    private Provider<ViewModel> vm114Provider;
    private Provider<ViewModel> vm115Provider;
    private Provider<ViewModel> vm116Provider;
    private Provider<ViewModel> vm117Provider;
    private Provider<ViewModel> vm118Provider;
    private Provider<ViewModel> vm119Provider;
    private Provider<ViewModel> vm120Provider;
    private Provider<ViewModel> vm121Provider;
    private Provider<ViewModel> vm122Provider;
    private Provider<ViewModel> vm123Provider;
    private Provider<ViewModel> vm124Provider;
    private Provider<ViewModel> vm125Provider;
    private Provider<ViewModel> vm126Provider;
    private Provider<ViewModel> vm127Provider;
    private Provider<ViewModel> vm128Provider;
    private Provider<ViewModel> vm129Provider;
    private Provider<ViewModel> vm130Provider;
    private Provider<ViewModel> vm131Provider;
    private Provider<ViewModel> vm132Provider;
    private Provider<ViewModel> vm133Provider;
    private Provider<ViewModel> vm134Provider;
    private Provider<ViewModel> vm135Provider;
    private Provider<ViewModel> vm136Provider;
    private Provider<ViewModel> vm137Provider;
    private Provider<ViewModel> vm138Provider;
    private Provider<ViewModel> vm139Provider;
    private Provider<ViewModel> vm140Provider;
    private Provider<ViewModel> vm141Provider;
    private Provider<ViewModel> vm142Provider;
    private Provider<ViewModel> vm143Provider;
    private Provider<ViewModel> vm144Provider;
    private Provider<ViewModel> vm145Provider;
    private Provider<ViewModel> vm146Provider;
    private Provider<ViewModel> vm147Provider;
    private Provider<ViewModel> vm148Provider;
    private Provider<ViewModel> vm149Provider;
    private Provider<ViewModel> vm150Provider;
    private Provider<ViewModel> vm151Provider;
    private Provider<ViewModel> vm152Provider;
    private Provider<ViewModel> vm153Provider;
    private Provider<ViewModel> vm154Provider;
    private Provider<ViewModel> vm155Provider;
    private Provider<ViewModel> vm156Provider;
    private Provider<ViewModel> vm157Provider;
    private Provider<ViewModel> vm158Provider;
    private Provider<ViewModel> vm159Provider;
    private Provider<ViewModel> vm160Provider;
    private Provider<ViewModel> vm161Provider;
    private Provider<ViewModel> vm162Provider;
    private Provider<ViewModel> vm163Provider;
    private Provider<ViewModel> vm164Provider;
    private Provider<ViewModel> vm165Provider;
    private Provider<ViewModel> vm166Provider;
    private Provider<ViewModel> vm167Provider;
    private Provider<ViewModel> vm168Provider;
    private Provider<ViewModel> vm169Provider;
    private Provider<ViewModel> vm170Provider;
    private Provider<ViewModel> vm171Provider;
    private Provider<ViewModel> vm172Provider;
    private Provider<ViewModel> vm173Provider;
    private Provider<ViewModel> vm174Provider;
    private Provider<ViewModel> vm175Provider;
    private Provider<ViewModel> vm176Provider;
    private Provider<ViewModel> vm177Provider;
    private Provider<ViewModel> vm178Provider;
    private Provider<ViewModel> vm179Provider;
    private Provider<ViewModel> vm180Provider;
    private Provider<ViewModel> vm181Provider;
    private Provider<ViewModel> vm182Provider;
    private Provider<ViewModel> vm183Provider;
    private Provider<ViewModel> vm184Provider;
    private Provider<ViewModel> vm185Provider;
    private Provider<ViewModel> vm186Provider;
    private Provider<ViewModel> vm187Provider;
    private Provider<ViewModel> vm188Provider;
    private Provider<ViewModel> vm189Provider;
    private Provider<ViewModel> vm190Provider;
    private Provider<ViewModel> vm191Provider;
    private Provider<ViewModel> vm192Provider;
    private Provider<ViewModel> vm193Provider;
    private Provider<ViewModel> vm194Provider;
    private Provider<ViewModel> vm195Provider;
    private Provider<ViewModel> vm196Provider;
    private Provider<ViewModel> vm197Provider;
    private Provider<ViewModel> vm198Provider;
    private Provider<ViewModel> vm199Provider;
    private Provider<ViewModel> vm200Provider;
    private Provider<ViewModel> vm201Provider;
    private Provider<ViewModel> vm202Provider;
    private Provider<ViewModel> vm203Provider;
    private Provider<ViewModel> vm204Provider;
    private Provider<ViewModel> vm205Provider;
    private Provider<ViewModel> vm206Provider;
    private Provider<ViewModel> vm207Provider;
    private Provider<ViewModel> vm208Provider;
    private Provider<ViewModel> vm209Provider;
    private Provider<ViewModel> vm210Provider;
    private Provider<ViewModel> vm211Provider;
    private Provider<ViewModel> vm212Provider;
    private Provider<ViewModel> vm213Provider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      this.viewModelLifecycle = viewModelLifecycleParam;
      initialize();
    }

    private void initialize() {
      this.vm0Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.vm1Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.vm2Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.vm3Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.vm4Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.vm5Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.vm6Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.vm7Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.vm8Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.vm9Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.vm10Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.vm11Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.vm12Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.vm13Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.vm14Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.vm15Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.vm16Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.vm17Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.vm18Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.vm19Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.vm20Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.vm21Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.vm22Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.vm23Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.vm24Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.vm25Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.vm26Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.vm27Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.vm28Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.vm29Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.vm30Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.vm31Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.vm32Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.vm33Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.vm34Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.vm35Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.vm36Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.vm37Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.vm38Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.vm39Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.vm40Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.vm41Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.vm42Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.vm43Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.vm44Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.vm45Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.vm46Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.vm47Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.vm48Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.vm49Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.vm50Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.vm51Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.vm52Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.vm53Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.vm54Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.vm55Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.vm56Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.vm57Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.vm58Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.vm59Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.vm60Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.vm61Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.vm62Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.vm63Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.vm64Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.vm65Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      this.vm66Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
      this.vm67Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
      this.vm68Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
      this.vm69Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
      this.vm70Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
      this.vm71Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
      this.vm72Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
      this.vm73Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
      this.vm74Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
      this.vm75Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
      this.vm76Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
      this.vm77Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
      this.vm78Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
      this.vm79Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
      this.vm80Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
      this.vm81Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
      this.vm82Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
      this.vm83Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
      this.vm84Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
      this.vm85Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
      this.vm86Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
      this.vm87Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
      this.vm88Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
      this.vm89Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
      this.vm90Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
      this.vm91Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
      this.vm92Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92);
      this.vm93Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93);
      this.vm94Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94);
      this.vm95Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 95);
      this.vm96Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 96);
      this.vm97Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 97);
      this.vm98Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 98);
      this.vm99Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 99);
      this.vm100Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 100);
      this.vm101Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 101);
      this.vm102Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 102);
      this.vm103Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 103);
      this.vm104Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 104);
      this.vm105Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 105);
      this.vm106Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 106);
      this.vm107Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 107);
      this.vm108Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 108);
      this.vm109Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 109);
      this.vm110Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 110);
      this.vm111Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 111);
      this.vm112Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 112);
      this.vm113Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 113);
      this.vm114Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 114);
      this.vm115Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 115);
      this.vm116Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 116);
      this.vm117Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 117);
      this.vm118Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 118);
      this.vm119Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 119);
      this.vm120Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 120);
      this.vm121Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 121);
      this.vm122Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 122);
      this.vm123Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 123);
      this.vm124Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 124);
      this.vm125Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 125);
      this.vm126Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 126);
      this.vm127Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 127);
      this.vm128Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 128);
      this.vm129Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 129);
      this.vm130Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 130);
      this.vm131Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 131);
      this.vm132Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 132);
      this.vm133Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 133);
      this.vm134Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 134);
      this.vm135Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 135);
      this.vm136Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 136);
      this.vm137Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 137);
      this.vm138Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 138);
      this.vm139Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 139);
      this.vm140Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 140);
      this.vm141Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 141);
      this.vm142Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 142);
      this.vm143Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 143);
      this.vm144Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 144);
      this.vm145Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 145);
      this.vm146Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 146);
      this.vm147Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 147);
      this.vm148Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 148);
      this.vm149Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 149);
      this.vm150Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 150);
      this.vm151Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 151);
      this.vm152Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 152);
      this.vm153Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 153);
      this.vm154Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 154);
      this.vm155Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 155);
      this.vm156Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 156);
      this.vm157Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 157);
      this.vm158Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 158);
      this.vm159Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 159);
      this.vm160Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 160);
      this.vm161Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 161);
      this.vm162Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 162);
      this.vm163Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 163);
      this.vm164Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 164);
      this.vm165Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 165);
      this.vm166Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 166);
      this.vm167Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 167);
      this.vm168Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 168);
      this.vm169Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 169);
      this.vm170Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 170);
      this.vm171Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 171);
      this.vm172Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 172);
      this.vm173Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 173);
      this.vm174Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 174);
      this.vm175Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 175);
      this.vm176Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 176);
      this.vm177Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 177);
      this.vm178Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 178);
      this.vm179Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 179);
      this.vm180Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 180);
      this.vm181Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 181);
      this.vm182Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 182);
      this.vm183Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 183);
      this.vm184Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 184);
      this.vm185Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 185);
      this.vm186Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 186);
      this.vm187Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 187);
      this.vm188Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 188);
      this.vm189Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 189);
      this.vm190Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 190);
      this.vm191Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 191);
      this.vm192Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 192);
      this.vm193Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 193);
      this.vm194Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 194);
      this.vm195Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 195);
      this.vm196Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 196);
      this.vm197Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 197);
      this.vm198Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 198);
      this.vm199Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 199);
      this.vm200Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 200);
      this.vm201Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 201);
      this.vm202Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 202);
      this.vm203Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 203);
      this.vm204Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 204);
      this.vm205Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 205);
      this.vm206Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 206);
      this.vm207Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 207);
      this.vm208Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 208);
      this.vm209Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 209);
      this.vm210Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 210);
      this.vm211Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 211);
      this.vm212Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 212);
      this.vm213Provider = new SwitchingProvider<ViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 213);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(214)
          .put(com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.bindsMapKeyName, vm0Provider)
          .put(com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.bindsMapKeyName, vm1Provider)
          .put(com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm2Provider)
          .put(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm3Provider)
          .put(com.norvonor.sport.ui.pages.matches.MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm4Provider)
          .put(com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm5Provider)
          .put(com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm6Provider)
          .put(com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules_BindsModule_Binds_LazyMapKey.className, vm7Provider)
          .put(com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm8Provider)
          .put(com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm9Provider)
          .put(com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm10Provider)
          .put(com.welvarix.php.yahu.ui.module.app.guide.GuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm11Provider)
          .put(com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm12Provider)
          .put(com.welvarix.php.yahu.ui.module.app.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm13Provider)
          .put(com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyKeyName, vm14Provider)
          .put(com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyKeyName, vm15Provider)
          .put(com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyKeyName, vm16Provider)
          .put(com.welvarix.php.yahu.ui.module.common.CommonDescriptionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm17Provider)
          .put(com.welvarix.php.yahu.ui.module.demo.DemoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm18Provider)
          .put(com.welvarix.php.yahu.ui.module.fychat.ChatInitViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm19Provider)
          .put(com.welvarix.php.yahu.ui.module.fychat.ChatMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm20Provider)
          .put(com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm21Provider)
          .put(com.welvarix.php.yahu.ui.module.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm22Provider)
          .put(com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm23Provider)
          .put(com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm24Provider)
          .put(com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm25Provider)
          .put(com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm26Provider)
          .put(com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm27Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm28Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm29Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm30Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm31Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm32Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm33Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm34Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm35Provider)
          .put(com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm36Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.MomentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm37Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm38Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm39Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm40Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm41Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm42Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm43Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm44Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm45Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm46Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm47Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm48Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm49Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm50Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm51Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm52Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm53Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm54Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm55Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm56Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm57Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm58Provider)
          .put(com.welvarix.php.yahu.ui.module.moment.report.MomentReportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm59Provider)
          .put(com.welvarix.php.yahu.ui.module.navigator.NavigatorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm60Provider)
          .put(com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm61Provider)
          .put(com.welvarix.php.yahu.ui.module.preferential.PreferentialViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm62Provider)
          .put(com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm63Provider)
          .put(com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm64Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm65Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm66Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm67Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm68Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm69Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm70Provider)
          .put(com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm71Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.RedListMainPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.key, vm72Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.key, vm73Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.key, vm74Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm75Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm76Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm77Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm78Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm79Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm80Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm81Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm82Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm83Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm84Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.mapKey, vm85Provider)
          .put(com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.mapKey, vm86Provider)
          .put(com.welvarix.php.yahu.ui.module.redpacket.RedPacketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.mapKey, vm87Provider)
          .put(com.welvarix.php.yahu.ui.module.sponsor.SponsorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm88Provider)
          .put(com.welvarix.php.yahu.ui.module.tasks.TasksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm89Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.UserCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm90Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm91Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm92Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm93Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm94Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm95Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm96Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm97Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm98Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm99Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm100Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameCertificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm101Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm102Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm103Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm104Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm105Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm106Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm107Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm108Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm109Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm110Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm111Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm112Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm113Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm114Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm115Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm116Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm117Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm118Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm119Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm120Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm121Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm122Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm123Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm124Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm125Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm126Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm127Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm128Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm129Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm130Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay.AddEBPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm131Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm132Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm133Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm134Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm135Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey.unBindWalletBindsKeyName, vm136Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.callbackServiceBindsKeyName, vm137Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey.depositBindsKeyName, vm138Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.virtualCurrencyBindsKeyName, vm139Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm140Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelKey, vm141Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm142Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm143Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm144Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm145Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm146Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm147Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm148Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm149Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm150Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm151Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm152Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm153Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm154Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm155Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm156Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm157Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.bindsMapKey, vm158Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm159Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm160Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm161Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm162Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm163Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm164Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.key, vm165Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd.CheckUsdtWithdrawalPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm166Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success.WithdrawalCommitSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm167Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm168Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm169Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm170Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm171Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm172Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm173Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm174Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm175Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm176Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm177Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm178Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm179Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm180Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm181Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm182Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm183Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm184Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm185Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm186Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm187Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm188Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm189Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm190Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm191Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm192Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm193Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm194Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm195Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.className, vm196Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm197Provider)
          .put("com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation.AccountThawByRegisteredInformationViewModel", vm198Provider)
          .put("com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountViewModel", vm199Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm200Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelName, vm201Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.key, vm202Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.com_welvarix_php_yahu_ui_module_usercenter_sharepromotion_SharePromotionViewModel, vm203Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm204Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm205Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm206Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm207Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm208Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm209Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm210Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm211Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.WelfareRecordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.viewModelClassName, vm212Provider)
          .put(com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, vm213Provider)
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final ViewModelCImpl viewModelCImpl;
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel
          return (T) new com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 1: // com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel
          return (T) new com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 2: // com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel
          return (T) new com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider(), singletonCImpl.qYServiceLocatorProvider.get());

          case 3: // com.norvonor.sport.ui.pages.detail.MatchDetailViewModel
          return (T) new com.norvonor.sport.ui.pages.detail.MatchDetailViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 4: // com.norvonor.sport.ui.pages.matches.MatchListViewModel
          return (T) new com.norvonor.sport.ui.pages.matches.MatchListViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider(), singletonCImpl.qYServiceLocatorProvider.get());

          case 5: // com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel
          return (T) new com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 6: // com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel
          return (T) new com.norvonor.sport.ui.pages.matches.champion.MatchChampionModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 7: // com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
          return (T) new com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2(viewModelCImpl.savedStateHandle, singletonCImpl.qYServiceLocatorProvider.get());

          case 8: // com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel
          return (T) new com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 9: // com.norvonor.sport.ui.pages.settings.SettingsViewModel
          return (T) new com.norvonor.sport.ui.pages.settings.SettingsViewModel(new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider());

          case 10: // com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel
          return (T) new com.welvarix.php.yahu.ui.common.antifraud.AntiFraudViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAntiFraudDataSource(new com.welvarix.php.yahu.data.source.repository.user.antifraud.AntiFraudRepository()));

          case 11: // com.welvarix.php.yahu.ui.module.app.guide.GuideViewModel
          return (T) new com.welvarix.php.yahu.ui.module.app.guide.GuideViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository());

          case 12: // com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.app.netcheck.NetworkCheckCenterViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository(), singletonCImpl.networkStatusSharedEventsProvider.get());

          case 13: // com.welvarix.php.yahu.ui.module.app.splash.SplashViewModel
          return (T) new com.welvarix.php.yahu.ui.module.app.splash.SplashViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository());

          case 14: // com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel
          return (T) new com.welvarix.php.yahu.ui.module.app.unlock.UnlockViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGestureLockDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLogoutDataSource(), singletonCImpl.authSharedEventsProvider.get());

          case 15: // com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureViewModel
          return (T) new com.welvarix.php.yahu.ui.module.app.unlock.gesture.GestureViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGestureLockDataSource());

          case 16: // com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGestureLockDataSource());

          case 17: // com.welvarix.php.yahu.ui.module.common.CommonDescriptionViewModel
          return (T) new com.welvarix.php.yahu.ui.module.common.CommonDescriptionViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository());

          case 18: // com.welvarix.php.yahu.ui.module.demo.DemoViewModel
          return (T) new com.welvarix.php.yahu.ui.module.demo.DemoViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.withdrawalOrderSharedEventsProvider.get());

          case 19: // com.welvarix.php.yahu.ui.module.fychat.ChatInitViewModel
          return (T) new com.welvarix.php.yahu.ui.module.fychat.ChatInitViewModel(singletonCImpl.fyChatSharedEventsProvider.get(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.playerInfoSharedEventsProvider.get());

          case 20: // com.welvarix.php.yahu.ui.module.fychat.ChatMainViewModel
          return (T) new com.welvarix.php.yahu.ui.module.fychat.ChatMainViewModel(singletonCImpl.fyChatSharedEventsProvider.get(), singletonCImpl.authSharedEventsProvider.get());

          case 21: // com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.fychat.sub.FyUnbindPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 22: // com.welvarix.php.yahu.ui.module.home.HomeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.home.HomeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), new com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.welfareSharedEventsProvider.get(), singletonCImpl.appNavigationSharedEventsProvider.get());

          case 23: // com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubViewModel
          return (T) new com.welvarix.php.yahu.ui.module.home.game.sub.HomeGameOtherSubViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.homeGameSharedEventsProvider.get());

          case 24: // com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicViewModel
          return (T) new com.welvarix.php.yahu.ui.module.home.instantdynamic.InstantDynamicViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideInstantDynamicDataSource());

          case 25: // com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendViewModel
          return (T) new com.welvarix.php.yahu.ui.module.home.recommend.HomeRecommendViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideHomeRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideForumAppDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.withdrawalOrderSharedEventsProvider.get(), singletonCImpl.appNavigationSharedEventsProvider.get(), singletonCImpl.appUpdateSharedEventsProvider.get(), singletonCImpl.sportModuleSharedEventsProvider.get());

          case 26: // com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotViewModel
          return (T) new com.welvarix.php.yahu.ui.module.home.slot.HomeGameSlotViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()));

          case 27: // com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignViewModel
          return (T) new com.welvarix.php.yahu.ui.module.home.sport.redesign.HomeGameSportRedesignViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.appNavigationSharedEventsProvider.get(), singletonCImpl.mainUiSharedEventsProvider.get(), singletonCImpl.sportModuleSharedEventsProvider.get());

          case 28: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()));

          case 29: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail.ChessDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()));

          case 30: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.slotLobbySharedEventsProvider.get());

          case 31: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.collect.SlotCollectViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()));

          case 32: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.filter.SlotFilterViewModel(singletonCImpl.slotLobbySharedEventsProvider.get());

          case 33: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage.SlotPlatManageViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.slotLobbySharedEventsProvider.get());

          case 34: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.search.SearchSlotGameViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()));

          case 35: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.sub.SlotPlatformSubViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.slotLobbySharedEventsProvider.get());

          case 36: // com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInViewModel
          return (T) new com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), singletonCImpl.homeGameSharedEventsProvider.get());

          case 37: // com.welvarix.php.yahu.ui.module.moment.MomentViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.MomentViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository(), singletonCImpl.momentSharedEventsProvider.get());

          case 38: // com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.dialog.share.MomentShareViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()));

          case 39: // com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.momentSharedEventsProvider.get());

          case 40: // com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository(), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.momentSharedEventsProvider.get());

          case 41: // com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.dynamic.publish.DynamicPublishViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.momentSharedEventsProvider.get());

          case 42: // com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.momentSharedEventsProvider.get());

          case 43: // com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.momentSharedEventsProvider.get());

          case 44: // com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()));

          case 45: // com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.information.myoperate.MyOperationViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository());

          case 46: // com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository());

          case 47: // com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.input.MomentInputCommentViewModel(singletonCImpl.momentSharedEventsProvider.get());

          case 48: // com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.interaction.InteractionNoticeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.userProfileSharedEventsProvider.get());

          case 49: // com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.interaction.befollow.MomentBeFollowedViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()));

          case 50: // com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.MomentRecommendViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGameHallRepository()), singletonCImpl.momentSharedEventsProvider.get());

          case 51: // com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.broadcast.FageBroadcastViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.momentSharedEventsProvider.get());

          case 52: // com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.guess.MomentGuessViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.momentSharedEventsProvider.get());

          case 53: // com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.TodayHotSpotViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.momentSharedEventsProvider.get());

          case 54: // com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.hotspot.detail.HotSpotDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.momentSharedEventsProvider.get());

          case 55: // com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.appNavigationSharedEventsProvider.get());

          case 56: // com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.tasks.MomentTasksViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.momentSharedEventsProvider.get());

          case 57: // com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.topic.RecommendTopicViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.userProfileSharedEventsProvider.get());

          case 58: // com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.recommend.topic.select.MomentTopicSelectViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()));

          case 59: // com.welvarix.php.yahu.ui.module.moment.report.MomentReportViewModel
          return (T) new com.welvarix.php.yahu.ui.module.moment.report.MomentReportViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()));

          case 60: // com.welvarix.php.yahu.ui.module.navigator.NavigatorViewModel
          return (T) new com.welvarix.php.yahu.ui.module.navigator.NavigatorViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLogoutDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideForumAppDataSource(), singletonCImpl.withdrawalPasswordSharedEventsProvider.get(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.withdrawalOrderSharedEventsProvider.get(), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.playerInfoSharedEventsProvider.get(), singletonCImpl.appUpdateSharedEventsProvider.get());

          case 61: // com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceViewModel
          return (T) new com.welvarix.php.yahu.ui.module.navigator.customerservice.ExclusiveCustomServiceViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource());

          case 62: // com.welvarix.php.yahu.ui.module.preferential.PreferentialViewModel
          return (T) new com.welvarix.php.yahu.ui.module.preferential.PreferentialViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.providePreferentialRepository());

          case 63: // com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.preferential.detail.PreferentialDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.providePreferentialRepository());

          case 64: // com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubViewModel
          return (T) new com.welvarix.php.yahu.ui.module.preferential.sub.PreferentialSubViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.providePreferentialRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), singletonCImpl.authSharedEventsProvider.get());

          case 65: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.FriendRecordViewModel();

          case 66: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.InvitedBonusDetailViewModel(singletonCImpl.transferSharedEventsProvider.get());

          case 67: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend.InvitedBonusExpendViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource());

          case 68: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income.InvitedBonusIncomeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource());

          case 69: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.MyFriendRecordsViewModel();

          case 70: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess.InvitedSuccessViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource());

          case 71: // com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveViewModel
          return (T) new com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate.InvitedNoActiveViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource());

          case 72: // com.welvarix.php.yahu.ui.module.redlist.RedListMainPageViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.RedListMainPageViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.authSharedEventsProvider.get());

          case 73: // com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.redListSharedEventsProvider.get());

          case 74: // com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource());

          case 75: // com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.homebottom.event.EventSelectionViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource());

          case 76: // com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.homebottom.my.MyPurchaseViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.redListSharedEventsProvider.get());

          case 77: // com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.redListSharedEventsProvider.get());

          case 78: // com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.more.sub.RedListMoreMasterSubViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.momentSharedEventsProvider.get(), singletonCImpl.redListSharedEventsProvider.get());

          case 79: // com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.redListSharedEventsProvider.get());

          case 80: // com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.plan.list.RedListPlanListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.redListSharedEventsProvider.get());

          case 81: // com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.pushorders.RedListPushOrderViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource());

          case 82: // com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectPlanViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectPlanViewModel();

          case 83: // com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.rank.ranking.RankingSubListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.momentSharedEventsProvider.get());

          case 84: // com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.record.MyPushOrderRecordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource());

          case 85: // com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.record.detail.MyPushOrderDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource());

          case 86: // com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedListDataSource(), singletonCImpl.redListSharedEventsProvider.get());

          case 87: // com.welvarix.php.yahu.ui.module.redpacket.RedPacketViewModel
          return (T) new com.welvarix.php.yahu.ui.module.redpacket.RedPacketViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRedPacketDataSource());

          case 88: // com.welvarix.php.yahu.ui.module.sponsor.SponsorViewModel
          return (T) new com.welvarix.php.yahu.ui.module.sponsor.SponsorViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideHomeRepository());

          case 89: // com.welvarix.php.yahu.ui.module.tasks.TasksViewModel
          return (T) new com.welvarix.php.yahu.ui.module.tasks.TasksViewModel(new com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.welfareSharedEventsProvider.get());

          case 90: // com.welvarix.php.yahu.ui.module.usercenter.UserCenterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.UserCenterViewModel(new com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.welfareSharedEventsProvider.get());

          case 91: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBetRecordDataSource());

          case 92: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBetRecordDataSource());

          case 93: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.BillListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository());

          case 94: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.detail.BillDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository());

          case 95: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.ObjectGiftRecordsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideObjectGiftDataSource());

          case 96: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.detail.ObjectGiftDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideObjectGiftDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource());

          case 97: // com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy.ObjectGiftStrategyViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource());

          case 98: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.PersonalInformationViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.playerInfoSharedEventsProvider.get(), singletonCImpl.shippingAddressSharedEventsProvider.get(), singletonCImpl.userProfileSharedEventsProvider.get());

          case 99: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar.HeadImageViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.userProfileSharedEventsProvider.get());

          case 100: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.basicset.PersonalInformationSubSetViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.playerInfoSharedEventsProvider.get());

          case 101: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameCertificationViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.name.RealNameCertificationViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.userProfileSharedEventsProvider.get());

          case 102: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.PhoneOrEmailSetMainViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), singletonCImpl.playerInfoSharedEventsProvider.get());

          case 103: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.playerInfoSharedEventsProvider.get());

          case 104: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.playerInfoSharedEventsProvider.get());

          case 105: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 106: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideShippingAddressDataSource(), singletonCImpl.shippingAddressSharedEventsProvider.get());

          case 107: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.addormodify.ShippingAddressAddOrModifyViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideShippingAddressDataSource(), singletonCImpl.shippingAddressSharedEventsProvider.get());

          case 108: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFindPwdDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUpdatePwdDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGestureLockDataSource());

          case 109: // com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUpdatePwdDataSource());

          case 110: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.AccountSettingsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLogoutDataSource());

          case 111: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecurityViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource(), singletonCImpl.withdrawalPasswordSharedEventsProvider.get(), singletonCImpl.accountSecuritySharedEventsProvider.get());

          case 112: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel();

          case 113: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 114: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.contact.AppealContactViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource(), singletonCImpl.userProfileSharedEventsProvider.get());

          case 115: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail.AppealDetailViewModel();

          case 116: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 117: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoViewModel();

          case 118: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone.AppealResetPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 119: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 120: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource());

          case 121: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockViewModel(singletonCImpl.gestureSettingsSharedEventsProvider.get());

          case 122: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingViewModel(singletonCImpl.gestureSettingsSharedEventsProvider.get());

          case 123: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdViewModel(singletonCImpl.gestureSettingsSharedEventsProvider.get());

          case 124: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.GoogleVerifyBindViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), singletonCImpl.accountSecuritySharedEventsProvider.get());

          case 125: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help.GoogleHelpViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository());

          case 126: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSmsServiceDataSource());

          case 127: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalPasswordDataSource(), singletonCImpl.withdrawalPasswordSharedEventsProvider.get());

          case 128: // com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalPasswordDataSource());

          case 129: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankListViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository()), singletonCImpl.bankCardSharedEventsProvider.get());

          case 130: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.bank.AddBankCardViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), singletonCImpl.bankCardSharedEventsProvider.get());

          case 131: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay.AddEBPayViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.ebpay.AddEBPayViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), singletonCImpl.bankCardSharedEventsProvider.get());

          case 132: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.add.wallet.AddWalletViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), singletonCImpl.bankCardSharedEventsProvider.get());

          case 133: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog.UnbindVerifyPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 134: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.supportbanks.SupportBanksViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()));

          case 135: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindcard.UnBindCardViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), singletonCImpl.bankCardSharedEventsProvider.get());

          case 136: // com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.unbindwallet.UnBindWalletViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 137: // com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.customerservice.CallbackServiceViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCallbackServiceDataSource());

          case 138: // com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.DepositViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideNativeDepositDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository());

          case 139: // com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.VirtualCurrencyViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideNativeDepositDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource());

          case 140: // com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog.VoucherDepositViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository());

          case 141: // com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.opentype.DepositTypeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository());

          case 142: // com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.order.DepositC2cThirdOrderViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository());

          case 143: // com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.order.email.DepositEmailVoucherViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository());

          case 144: // com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideNativeDepositDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource());

          case 145: // com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.dialog.DigitalVerifyCodeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 146: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.BonusTransferOutViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBonusInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), singletonCImpl.welfareSharedEventsProvider.get(), singletonCImpl.transferSharedEventsProvider.get());

          case 147: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog.BonusTransferPlatSelectViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBonusInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource());

          case 148: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.receiveredpacket.ReceiveRedPacketViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRedPacketDataSource());

          case 149: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.depositredpacket.redpacketrules.RedPacketRulesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 150: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.BonusDetailsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBonusInfoDataSource());

          case 151: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend.BonusExpendViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBonusInfoDataSource());

          case 152: // com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income.BonusIncomeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBonusInfoDataSource());

          case 153: // com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideQuestionDataSource());

          case 154: // com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.helpcenter.questionsub.detail.QuestionDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideQuestionDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource());

          case 155: // com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.helpcenter.search.QuestionSearchViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideQuestionDataSource());

          case 156: // com.welvarix.php.yahu.ui.module.usercenter.login.LoginViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.login.LoginViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideHomeRepository(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.mainUiSharedEventsProvider.get());

          case 157: // com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAccountRepository());

          case 158: // com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRegisterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideIpLocationDataSource());

          case 159: // com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginDoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource());

          case 160: // com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.login.qrcode.ScanQrCode2LoginViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource());

          case 161: // com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.message.inbox.MessageInboxViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMessageDataSource());

          case 162: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.indoortransfer.IndoorTransferViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource());

          case 163: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.platselect.TransferPlatformSelectViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource());

          case 164: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), singletonCImpl.bankCardSharedEventsProvider.get(), singletonCImpl.withdrawalPasswordSharedEventsProvider.get());

          case 165: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), singletonCImpl.withdrawalOrderSharedEventsProvider.get());

          case 166: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd.CheckUsdtWithdrawalPwdViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd.CheckUsdtWithdrawalPwdViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAppealDataSource());

          case 167: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success.WithdrawalCommitSuccessViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success.WithdrawalCommitSuccessViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), singletonCImpl.withdrawalOrderSharedEventsProvider.get());

          case 168: // com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 169: // com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource());

          case 170: // com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRegisterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideIpLocationDataSource(), singletonCImpl.authSharedEventsProvider.get());

          case 171: // com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRegisterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 172: // com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideLoginDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRegisterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 173: // com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideRegisterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource());

          case 174: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.SelfHelpBailoutViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpBailoutDataSource());

          case 175: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.SelfBailoutRecordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpBailoutDataSource());

          case 176: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.birthbonus.BirthdayBonusViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFreeGiftMoneyDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), singletonCImpl.selfHelpPreferentialSharedEventsProvider.get());

          case 177: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCouponsDataSource());

          case 178: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.chooseplat.ChoosePlatformViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource());

          case 179: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon.DepositCouponReceiveViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCouponsDataSource(), singletonCImpl.couponsSharedEventsProvider.get());

          case 180: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon.RedPacketCouponReceiveViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCouponsDataSource(), singletonCImpl.couponsSharedEventsProvider.get());

          case 181: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.sub.CouponSubViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCouponsDataSource(), singletonCImpl.couponsSharedEventsProvider.get());

          case 182: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success.CouponsSuccessfullyReceivedViewModel();

          case 183: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.SelfHelpDepositViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpDepositDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource());

          case 184: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.discount.SelfDepositDiscountViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpDepositDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatTransferDataSource());

          case 185: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.dialog.selectplat.PlatSelectViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource());

          case 186: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.bank.SelfHelpExperienceBankViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource());

          case 187: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim.SelfHelpExperienceClaimViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource(), singletonCImpl.experienceSharedEventsProvider.get());

          case 188: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get.SelfExperienceGetViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource(), singletonCImpl.experienceSharedEventsProvider.get());

          case 189: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info.ExperienceMainViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), singletonCImpl.experienceSharedEventsProvider.get());

          case 190: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms.SelfHelpExperienceSmsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource());

          case 191: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse.SelfHelpExperienceSmsReverseViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource());

          case 192: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo.SelfHelpExperienceViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource());

          case 193: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFreeGiftMoneyDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), singletonCImpl.selfHelpPreferentialSharedEventsProvider.get());

          case 194: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney.FreeGiftMoneyViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFreeGiftMoneyDataSource());

          case 195: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main.SelfHelpPreferentialViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCouponsDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFreeGiftMoneyDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfPromotionDataSource(), singletonCImpl.selfHelpPreferentialSharedEventsProvider.get());

          case 196: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.SelfHelpXiMaViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpXiMaDataSource());

          case 197: // com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.SelfXimaRecordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideXimaRecordDataSource());

          case 198: // com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation.AccountThawByRegisteredInformationViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.accountthaw.accountthawbyregisteredinformation.AccountThawByRegisteredInformationViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfServiceSecurityCenterDataSource());

          case 199: // com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.RetrieveAccountViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfServiceSecurityCenterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 200: // com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result.SecurityOperateViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource());

          case 201: // com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword.RetrievePasswordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfServiceSecurityCenterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource());

          case 202: // com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCustomerServiceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfServiceSecurityCenterDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideVerificationDataSource(), singletonCImpl.withdrawalPasswordSharedEventsProvider.get());

          case 203: // com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.SharePromotionViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource(), singletonCImpl.transferSharedEventsProvider.get());

          case 204: // com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.sharepromotion.rules.InviteFriendRulesViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFriendGiftBonusDataSource());

          case 205: // com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideIntegrationMallDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideGamePlatBalanceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMomentRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideWithdrawalRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideMessageDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideAeBabyDataSource(), singletonCImpl.bankCardSharedEventsProvider.get(), singletonCImpl.withdrawalPasswordSharedEventsProvider.get(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.withdrawalOrderSharedEventsProvider.get(), singletonCImpl.userProfileSharedEventsProvider.get(), singletonCImpl.playerInfoSharedEventsProvider.get(), singletonCImpl.experienceSharedEventsProvider.get());

          case 206: // com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete.CompleteUserInfoViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSecurityBindDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardDataSource(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideBankCardRepository()), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpExperienceDataSource(), singletonCImpl.experienceSharedEventsProvider.get());

          case 207: // com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfPromotionDataSource());

          case 208: // com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.vipcenter.betrecord.VipBetRecordViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfPromotionDataSource());

          case 209: // com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideIntegrationMallDataSource());

          case 210: // com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterViewModel(new com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRedPacketDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfPromotionDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), singletonCImpl.couponsSharedEventsProvider.get(), singletonCImpl.authSharedEventsProvider.get(), singletonCImpl.welfareSharedEventsProvider.get());

          case 211: // com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.WelfareCenterRedemptionCodeViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideCouponsDataSource());

          case 212: // com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.WelfareRecordViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record.WelfareRecordViewModel(new com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository());

          case 213: // com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressViewModel
          return (T) new com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress.WelfareInProgressViewModel(com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideFreeGiftMoneyDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideUserInfoDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpXiMaDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideSelfHelpBailoutDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideDepositRedPacketDataSource(), com.welvarix.php.yahu.di.AppRepositoryModule.INSTANCE.provideOnlinePayUrlDataSource(), singletonCImpl.selfHelpPreferentialSharedEventsProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  private static final class ActivityRetainedCImpl extends AppApplication_HiltComponents$ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
        @Override
        public ActivityRetainedLifecycle get() {
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
        }
      });
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  private static final class ServiceCImpl implements ServiceComponent, GeneratedComponent {
    private final SingletonCImpl singletonCImpl;
    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  private static final class SingletonCImpl extends AppApplication_HiltComponents$SingletonC implements ServiceComponentManager.ServiceComponentBuilderEntryPoint, com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEventsEntryPoint {
    private final ApplicationContextModule applicationContextModule;
    private final SingletonCImpl singletonCImpl = this;

    private Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecuritySharedEvents> accountSecuritySharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents> appNavigationSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents> appUpdateSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.data.source.auth.AuthSharedEvents> authSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents> bankCardSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents> couponsSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents> experienceSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEvents> fyChatSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureSettingsSharedEvents> gestureSettingsSharedEventsProvider;
    private Provider<com.google.gson.Gson> gsonProvider9;
    private Provider<com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents> homeGameSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents> mainUiSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents> momentSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEvents> networkStatusSharedEventsProvider;
    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;
    private Provider<com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents> playerInfoSharedEventsProvider;
    private Provider<com.norvonor.runtime.components.network.QYApiService> qYApiServiceProvider10;
    private Provider<com.norvonor.runtime.components.network.QYApiService> qYApiServiceProvider12;
    private Provider<com.norvonor.runtime.components.network.QYApiService> qYApiServiceProvider6;
    private Provider<com.norvonor.runtime.QYApp> qYAppProvider;
    private Provider<com.norvonor.runtime.components.network.QYServiceLocator> qYServiceLocatorProvider;
    private Provider<com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents> redListSharedEventsProvider;
    private Provider<retrofit2.Retrofit> retrofitProvider11;
    private Provider<retrofit2.Retrofit> retrofitProvider13;
    private Provider<retrofit2.Retrofit> retrofitProvider7;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents> selfHelpPreferentialSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents> shippingAddressSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents> slotLobbySharedEventsProvider;
    private Provider<com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents> sportModuleSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents> transferSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents> userProfileSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents> welfareSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents> withdrawalOrderSharedEventsProvider;
    private Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents> withdrawalPasswordSharedEventsProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize();
    }

    private void initialize() {
      this.accountSecuritySharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecuritySharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecuritySharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity.AccountSecuritySharedEvents();
        }
      });
      this.appNavigationSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.app.AppNavigationSharedEvents();
        }
      });
      this.appUpdateSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.app.AppUpdateSharedEvents();
        }
      });
      this.authSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.data.source.auth.AuthSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.data.source.auth.AuthSharedEvents get() {
          return new com.welvarix.php.yahu.data.source.auth.AuthSharedEvents();
        }
      });
      this.bankCardSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.BankCardSharedEvents();
        }
      });
      this.couponsSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.CouponsSharedEvents();
        }
      });
      this.experienceSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.ExperienceSharedEvents();
        }
      });
      this.fyChatSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEvents();
        }
      });
      this.gestureSettingsSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureSettingsSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureSettingsSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureSettingsSharedEvents();
        }
      });
      this.gsonProvider9 = DoubleCheck.provider(new Provider<com.google.gson.Gson>() {
        @Override
        public com.google.gson.Gson get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createGson();
        }
      });
      this.homeGameSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents();
        }
      });
      this.mainUiSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents();
        }
      });
      this.momentSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.moment.MomentSharedEvents();
        }
      });
      this.networkStatusSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEvents();
        }
      });
      this.okHttpClientProvider = DoubleCheck.provider(new Provider<okhttp3.OkHttpClient>() {
        @Override
        public okhttp3.OkHttpClient get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createOkHttpClient(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))));
        }
      });
      this.playerInfoSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents get() {
          return new com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents();
        }
      });
      this.qYApiServiceProvider10 = DoubleCheck.provider(new Provider<com.norvonor.runtime.components.network.QYApiService>() {
        @Override
        public com.norvonor.runtime.components.network.QYApiService get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createAppGsonApi(singletonCImpl.retrofitProvider11.get());
        }
      });
      this.qYApiServiceProvider12 = DoubleCheck.provider(new Provider<com.norvonor.runtime.components.network.QYApiService>() {
        @Override
        public com.norvonor.runtime.components.network.QYApiService get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createMomentCipherApi(singletonCImpl.retrofitProvider13.get());
        }
      });
      this.qYApiServiceProvider6 = DoubleCheck.provider(new Provider<com.norvonor.runtime.components.network.QYApiService>() {
        @Override
        public com.norvonor.runtime.components.network.QYApiService get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createAppCipherApi(singletonCImpl.retrofitProvider7.get());
        }
      });
      this.qYAppProvider = DoubleCheck.provider(new Provider<com.norvonor.runtime.QYApp>() {
        @Override
        public com.norvonor.runtime.QYApp get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createQYApp(new com.norvonor.runtime.components.router.AppRouter(), singletonCImpl.qYServiceLocatorProvider.get());
        }
      });
      this.qYServiceLocatorProvider = DoubleCheck.provider(new Provider<com.norvonor.runtime.components.network.QYServiceLocator>() {
        @Override
        public com.norvonor.runtime.components.network.QYServiceLocator get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createServiceLocator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), singletonCImpl.qYApiServiceProvider6.get(), singletonCImpl.qYApiServiceProvider10.get(), singletonCImpl.qYApiServiceProvider12.get(), new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider(), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))));
        }
      });
      this.redListSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.redlist.RedListSharedEvents();
        }
      });
      this.retrofitProvider11 = DoubleCheck.provider(new Provider<retrofit2.Retrofit>() {
        @Override
        public retrofit2.Retrofit get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createGsonRetrofit(DoubleCheck.lazy(singletonCImpl.okHttpClientProvider), singletonCImpl.gsonProvider9.get());
        }
      });
      this.retrofitProvider13 = DoubleCheck.provider(new Provider<retrofit2.Retrofit>() {
        @Override
        public retrofit2.Retrofit get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createFriendRetrofit(DoubleCheck.lazy(singletonCImpl.okHttpClientProvider), singletonCImpl.gsonProvider9.get());
        }
      });
      this.retrofitProvider7 = DoubleCheck.provider(new Provider<retrofit2.Retrofit>() {
        @Override
        public retrofit2.Retrofit get() {
          return com.norvonor.runtime.components.dagger.DataModule.INSTANCE.createProductRetrofit(DoubleCheck.lazy(singletonCImpl.okHttpClientProvider), singletonCImpl.gsonProvider9.get());
        }
      });
      this.selfHelpPreferentialSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.SelfHelpPreferentialSharedEvents();
        }
      });
      this.shippingAddressSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents();
        }
      });
      this.slotLobbySharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents();
        }
      });
      this.sportModuleSharedEventsProvider = DoubleCheck.provider(new Provider<com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents>() {
        @Override
        public com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents get() {
          return new com.norvonor.sport.ui.pages.matches.mvi.event.SportModuleSharedEvents();
        }
      });
      this.transferSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.TransferSharedEvents();
        }
      });
      this.userProfileSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.accountsetting.UserProfileSharedEvents();
        }
      });
      this.welfareSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareSharedEvents();
        }
      });
      this.withdrawalOrderSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalOrderSharedEvents();
        }
      });
      this.withdrawalPasswordSharedEventsProvider = DoubleCheck.provider(new Provider<com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents>() {
        @Override
        public com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents get() {
          return new com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents();
        }
      });
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }
    @Override
    public void inject(com.welvarix.php.yahu.AppApplication instance) {
      com.norvonor.runtime.QYApp_MembersInjector.injectApp(instance, com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideApp(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideServiceLocator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule), com.welvarix.sport.sdk.core.dagger.AppModule.INSTANCE.provideAppApiAESConverter(DoubleCheck.lazy((Provider<retrofit2.Retrofit>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAESConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson()))), com.welvarix.sport.sdk.core.dagger.AppModule.INSTANCE.provideAppApiGsonConverter(DoubleCheck.lazy((Provider<retrofit2.Retrofit>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGsonConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson()))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideIMApiGsonConverter(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideIMGsonConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideIMOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson())), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideBTIApiGsonConverter(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideBTIGsonConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideBTIOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson())), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideFBApiGsonConverter(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideFBGsonConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideFBOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson())), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideNIMApiGsonConverter(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideNIMGsonConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOkHttpClientWithoutInterceptor()))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOBApiGsonConverter(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOBGsonConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOBOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson())), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOBApiBase64Converter(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOBBase64ConverterService(DoubleCheck.lazy((Provider<okhttp3.OkHttpClient>) () -> com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideOBOkHttpClientWithInterceptor(com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))))))), new com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider(), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideAuthTokenLocalDataSource(com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule.INSTANCE.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)))), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideGson(), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.providePrettyPrintingGson(), com.welvarix.sport.sdk.core.dagger.DataModule.INSTANCE.provideMoshi()));
      com.welvarix.php.yahu.AppApplication_MembersInjector.injectQyApp(instance, singletonCImpl.qYAppProvider.get());
    }

    @Override
    public com.welvarix.php.yahu.data.source.auth.AuthSharedEvents getAuthSharedEvents() {
      return singletonCImpl.authSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEvents getPlayerInfoSharedEvents() {
      return singletonCImpl.playerInfoSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.app.main.MainUiSharedEvents getMainUiSharedEvents() {
      return singletonCImpl.mainUiSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.app.netcheck.NetworkStatusSharedEvents getSharedEvents5() {
      return singletonCImpl.networkStatusSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.fychat.FyChatSharedEvents getSharedEvents4() {
      return singletonCImpl.fyChatSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.home.game.HomeGameSharedEvents getSharedEvents3() {
      return singletonCImpl.homeGameSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbySharedEvents slotLobbySharedEvents() {
      return singletonCImpl.slotLobbySharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress.ShippingAddressSharedEvents getSharedEvents2() {
      return singletonCImpl.shippingAddressSharedEventsProvider.get();
    }

    @Override
    public com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEvents getSharedEvents() {
      return singletonCImpl.withdrawalPasswordSharedEventsProvider.get();
    }
  }
}
