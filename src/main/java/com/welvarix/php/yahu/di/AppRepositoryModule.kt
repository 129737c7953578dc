/*
 * Maps each data-source interface the app uses to a concrete implementation, through provider
 * functions on one Kotlin object that keeps no fields of its own. Most providers call a
 * constructor, so each call yields a new object. Others delegate to a factory member such as
 * getInstance(), instance or sharedInstance() and return whatever that member yields. Several
 * pairs split the work: a repository provider obtains the object, and a matching data-source
 * provider takes that repository as a parameter and returns it unchanged under its interface type.
 * So callers fetch the repository first and pass it in.
 */
package com.welvarix.php.yahu.di

import com.welvarix.php.yahu.data.source.interfaces.AeBabyDataSource
import com.welvarix.php.yahu.data.source.interfaces.BonusInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.CallbackServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource
import com.welvarix.php.yahu.data.source.interfaces.CustomerServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.DepositRedPacketDataSource
import com.welvarix.php.yahu.data.source.interfaces.FindPwdDataSource
import com.welvarix.php.yahu.data.source.interfaces.ForumAppDataSource
import com.welvarix.php.yahu.data.source.interfaces.FreeGiftMoneyDataSource
import com.welvarix.php.yahu.data.source.interfaces.FriendGiftBonusDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatBalanceDataSource
import com.welvarix.php.yahu.data.source.interfaces.GamePlatTransferDataSource
import com.welvarix.php.yahu.data.source.interfaces.GestureLockDataSource
import com.welvarix.php.yahu.data.source.interfaces.InstantDynamicDataSource
import com.welvarix.php.yahu.data.source.interfaces.IntegrationMallDataSource
import com.welvarix.php.yahu.data.source.interfaces.IpLocationDataSource
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource
import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource
import com.welvarix.php.yahu.data.source.interfaces.NativeDepositDataSource
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource
import com.welvarix.php.yahu.data.source.interfaces.QuestionDataSource
import com.welvarix.php.yahu.data.source.interfaces.RedPacketDataSource
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpBailoutDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpDepositDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpXiMaDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfPromotionDataSource
import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource
import com.welvarix.php.yahu.data.source.interfaces.ShippingAddressDataSource
import com.welvarix.php.yahu.data.source.interfaces.SmsServiceDataSource
import com.welvarix.php.yahu.data.source.interfaces.UpdatePwdDataSource
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource
import com.welvarix.php.yahu.data.source.interfaces.VerificationDataSource
import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource
import com.welvarix.php.yahu.data.source.interfaces.XimaRecordDataSource
import com.welvarix.php.yahu.data.source.local.GestureLockLocalDataSource
import com.welvarix.php.yahu.data.source.remote.AeBabyRepository
import com.welvarix.php.yahu.data.source.remote.BonusInfoRepository
import com.welvarix.php.yahu.data.source.remote.CallbackServiceRepository
import com.welvarix.php.yahu.data.source.remote.CouponsRemoteRepository
import com.welvarix.php.yahu.data.source.remote.CustomerServiceRepository
import com.welvarix.php.yahu.data.source.remote.DepositRedPacketRepository
import com.welvarix.php.yahu.data.source.remote.FindPwdRepository
import com.welvarix.php.yahu.data.source.remote.ForumAppRepository
import com.welvarix.php.yahu.data.source.remote.FreeGiftMoneyRepository
import com.welvarix.php.yahu.data.source.remote.FriendGiftBonusRepository
import com.welvarix.php.yahu.data.source.remote.GamePlatBalanceRepository
import com.welvarix.php.yahu.data.source.remote.GamePlatTransferRepository
import com.welvarix.php.yahu.data.source.remote.InstantDynamicRepository
import com.welvarix.php.yahu.data.source.remote.IntegrationMallRepository
import com.welvarix.php.yahu.data.source.remote.IpLocationRepository
import com.welvarix.php.yahu.data.source.remote.LoginRepository
import com.welvarix.php.yahu.data.source.remote.LogoutRepository
import com.welvarix.php.yahu.data.source.remote.MessageRepository
import com.welvarix.php.yahu.data.source.remote.NativeDepositRepository
import com.welvarix.php.yahu.data.source.remote.OnlinePayUrlRepository
import com.welvarix.php.yahu.data.source.remote.QuestionRepository
import com.welvarix.php.yahu.data.source.remote.RedPacketRepository
import com.welvarix.php.yahu.data.source.remote.RegisterRepository
import com.welvarix.php.yahu.data.source.remote.SecurityBindRepository
import com.welvarix.php.yahu.data.source.remote.SelfHelpBailoutRepository
import com.welvarix.php.yahu.data.source.remote.SelfHelpCheckInRepository
import com.welvarix.php.yahu.data.source.remote.SelfHelpDepositRepository
import com.welvarix.php.yahu.data.source.remote.SelfHelpExperienceRepository
import com.welvarix.php.yahu.data.source.remote.SelfHelpXiMaRepository
import com.welvarix.php.yahu.data.source.remote.SelfPromotionRepository
import com.welvarix.php.yahu.data.source.remote.SelfServiceSecurityCenterRepository
import com.welvarix.php.yahu.data.source.remote.ShippingAddressRepository
import com.welvarix.php.yahu.data.source.remote.SmsServiceRepository
import com.welvarix.php.yahu.data.source.remote.UpdatePwdRepository
import com.welvarix.php.yahu.data.source.remote.UserInfoRepository
import com.welvarix.php.yahu.data.source.remote.VerificationRepository
import com.welvarix.php.yahu.data.source.remote.WithdrawalPasswordRepository
import com.welvarix.php.yahu.data.source.remote.XimaRecordRepository
import com.welvarix.php.yahu.data.source.repository.app.AppRepository
import com.welvarix.php.yahu.data.source.repository.game.GameHallDataSource
import com.welvarix.php.yahu.data.source.repository.game.GameHallRepository
import com.welvarix.php.yahu.data.source.repository.home.HomeRepository
import com.welvarix.php.yahu.data.source.repository.moment.MomentDataSource
import com.welvarix.php.yahu.data.source.repository.moment.MomentRepository
import com.welvarix.php.yahu.data.source.repository.preferential.PreferentialRepository
import com.welvarix.php.yahu.data.source.repository.redlist.RedListDataSource
import com.welvarix.php.yahu.data.source.repository.redlist.RedListRepository
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository
import com.welvarix.php.yahu.data.source.repository.user.antifraud.AntiFraudDataSource
import com.welvarix.php.yahu.data.source.repository.user.antifraud.AntiFraudRepository
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealDataSource
import com.welvarix.php.yahu.data.source.repository.user.appeal.AppealRepository
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardDataSource
import com.welvarix.php.yahu.data.source.repository.user.bankcard.BankCardRepository
import com.welvarix.php.yahu.data.source.repository.user.betrecord.BetRecordDataSource
import com.welvarix.php.yahu.data.source.repository.user.betrecord.BetRecordRepository
import com.welvarix.php.yahu.data.source.repository.user.deposit.DepositRepository
import com.welvarix.php.yahu.data.source.repository.user.objectgift.ObjectGiftDataSource
import com.welvarix.php.yahu.data.source.repository.user.objectgift.ObjectGiftRepository
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalDataSource
import com.welvarix.php.yahu.data.source.repository.user.withdrawal.WithdrawalRepository

/**
 * [AppRepositoryModule] provides all data source for the app.
 *
 */
object AppRepositoryModule {
    /**
     * Builds a new SelfServiceSecurityCenterRepository on every call, so two callers that each
     * invoke this get separate instances.
     */
    fun provideSelfServiceSecurityCenterDataSource(): SelfServiceSecurityCenterDataSource
            = SelfServiceSecurityCenterRepository()

    /**
     * Same constructor pattern: the declared return type hides the concrete class, so callers see
     * only the IpLocationDataSource members.
     */
    fun provideIpLocationDataSource(): IpLocationDataSource
            = IpLocationRepository()

    /**
     * A fresh CallbackServiceRepository per call, exposed only through its interface.
     */
    fun provideCallbackServiceDataSource(): CallbackServiceDataSource
            = CallbackServiceRepository()

    /**
     * Does no construction itself. It returns the repo argument typed as MomentDataSource.
     * Interface users and direct MomentRepository users share one object only when the caller
     * passes in the result of provideMomentRepository.
     */
    fun provideMomentDataSource(repo: MomentRepository): MomentDataSource = repo

    /**
     * Delegates to MomentRepository.getInstance(), so whether repeated calls share one object is
     * decided by that method, not by this module.
     */
    fun provideMomentRepository(): MomentRepository = MomentRepository.getInstance()

    /**
     * Constructor-based, like the providers through provideVerificationDataSource: each call
     * returns a new repository that no other caller holds.
     */
    fun provideFriendGiftBonusDataSource():FriendGiftBonusDataSource
            = FriendGiftBonusRepository()

    fun provideBonusInfoDataSource():BonusInfoDataSource
            = BonusInfoRepository()

    fun provideOnlinePayUrlDataSource(): OnlinePayUrlDataSource
            = OnlinePayUrlRepository()

    fun provideFreeGiftMoneyDataSource():FreeGiftMoneyDataSource
            = FreeGiftMoneyRepository()

    fun provideDepositRedPacketDataSource():DepositRedPacketDataSource
            = DepositRedPacketRepository()

    /**
     * RedPacketDataSource and DepositRedPacketDataSource are separate interfaces with separate
     * implementations. Asking for one never yields the other.
     */
    fun provideRedPacketDataSource():RedPacketDataSource
            = RedPacketRepository()

    fun provideSmsServiceDataSource():SmsServiceDataSource
            = SmsServiceRepository()

    /**
     * The class backing CouponsDataSource is CouponsRemoteRepository. A new one is built per call.
     */
    fun provideCouponsDataSource():CouponsDataSource
            = CouponsRemoteRepository()

    fun provideWithdrawalPasswordDataSource():WithdrawalPasswordDataSource
            = WithdrawalPasswordRepository()

    fun provideSecurityBindDataSource():SecurityBindDataSource
            = SecurityBindRepository()

    fun provideSelfPromotionDataSource():SelfPromotionDataSource
            = SelfPromotionRepository()

    fun provideShippingAddressDataSource(): ShippingAddressDataSource
            = ShippingAddressRepository()

    fun provideVerificationDataSource(): VerificationDataSource
            = VerificationRepository()

    /**
     * Goes through getSharedInstance() rather than the constructor, unlike most remote data sources
     * here. Repeated calls return whatever that method yields instead of fresh objects.
     */
    fun provideSelfHelpBailoutDataSource():SelfHelpBailoutDataSource
            = SelfHelpBailoutRepository.getSharedInstance()

    /**
     * A new AeBabyRepository per call, written on one line but otherwise the same as its
     * neighbours.
     */
    fun provideAeBabyDataSource(): AeBabyDataSource = AeBabyRepository()

    fun provideInstantDynamicDataSource(): InstantDynamicDataSource
            = InstantDynamicRepository()

    /**
     * A fresh SelfHelpXiMaRepository per call. It is unrelated to the XimaRecordDataSource
     * provider further down, which goes through getInstance().
     */
    fun provideSelfHelpXiMaDataSource():SelfHelpXiMaDataSource
            = SelfHelpXiMaRepository()

    /**
     * Like the moment pair, this only narrows the passed-in GameHallRepository to its interface
     * and never creates one.
     */
    fun provideGameHallDataSource(repo: GameHallRepository): GameHallDataSource = repo

    /**
     * Obtained through instance. Pass it to provideGameHallDataSource rather than building a
     * second GameHallRepository.
     */
    fun provideGameHallRepository(): GameHallRepository = GameHallRepository.instance

    /**
     * Each call constructs a new SelfHelpDepositRepository. It is distinct from the
     * DepositRepository and NativeDepositDataSource providers below.
     */
    fun provideSelfHelpDepositDataSource():SelfHelpDepositDataSource = SelfHelpDepositRepository()

    fun provideSelfHelpExperienceDataSource():SelfHelpExperienceDataSource
            = SelfHelpExperienceRepository()

    /**
     * GamePlatTransferDataSource and GamePlatBalanceDataSource come from two independent
     * constructors, so no state passes between them through this module.
     */
    fun provideGamePlatTransferDataSource():GamePlatTransferDataSource
            = GamePlatTransferRepository()

    fun provideGamePlatBalanceDataSource():GamePlatBalanceDataSource
            = GamePlatBalanceRepository()

    /**
     * A new ForumAppRepository per call.
     */
    fun provideForumAppDataSource():ForumAppDataSource = ForumAppRepository()

    fun provideIntegrationMallDataSource():IntegrationMallDataSource
            = IntegrationMallRepository()

    /**
     * Returns the given WithdrawalRepository as its interface. Pair it with
     * provideWithdrawalRepository so that both views refer to the same object.
     */
    fun provideWithdrawalDataSource(repo: WithdrawalRepository): WithdrawalDataSource = repo

    /**
     * Delegates to WithdrawalRepository.getInstance(), and repeated calls get whatever that method
     * yields.
     */
    fun provideWithdrawalRepository(): WithdrawalRepository = WithdrawalRepository.getInstance()

    /**
     * Login, logout and register each get a new repository per call, so none of the three shares
     * an instance with the others through this module.
     */
    fun provideLoginDataSource(): LoginDataSource = LoginRepository()

    fun provideLogoutDataSource(): LogoutDataSource = LogoutRepository()

    fun provideRegisterDataSource(): RegisterDataSource = RegisterRepository()

    /**
     * Unlike the paired providers, this returns the getInstance() result directly as its
     * interface, with no separate repository provider to call first.
     */
    fun provideXimaRecordDataSource():XimaRecordDataSource = XimaRecordRepository.getInstance()

    /**
     * Has no declared return type, so Kotlin infers SelfHelpCheckInRepository. Callers therefore
     * depend on the concrete class rather than an interface, and changes to that class's members
     * reach them directly. Each call constructs a new one.
     */
    fun provideSelfHelpCheckInRepository() = SelfHelpCheckInRepository()

    /**
     * A new QuestionRepository per call.
     */
    fun provideQuestionDataSource(): QuestionDataSource = QuestionRepository()

    /**
     * Served through sharedInstance(), so every caller goes through the same factory method rather
     * than the constructor.
     */
    fun provideUserInfoDataSource(): UserInfoDataSource = UserInfoRepository.sharedInstance()

    /**
     * Returns AppealRepository.getInstance() directly as AppealDataSource. There is no repository
     * parameter as in the moment or bank-card pairs.
     */
    fun provideAppealDataSource(): AppealDataSource = AppealRepository.getInstance()

    /**
     * Reads the instance property rather than calling a method. Whatever object that property
     * holds at the time of the call is what callers receive.
     */
    fun provideObjectGiftDataSource(): ObjectGiftDataSource = ObjectGiftRepository.instance

    /**
     * Typed as the concrete DepositRepository, not an interface, so callers reach every public
     * member of that class.
     */
    fun provideDepositRepository(): DepositRepository = DepositRepository.getInstance()

    /**
     * The module builds no AntiFraudRepository here. The caller must supply one, and it is
     * returned unchanged under the AntiFraudDataSource interface.
     */
    fun provideAntiFraudDataSource(repository: AntiFraudRepository): AntiFraudDataSource =
            repository

    /**
     * Delegates to BetRecordRepository.getInstance() and narrows the result to its interface.
     */
    fun provideBetRecordDataSource(): BetRecordDataSource = BetRecordRepository.getInstance()

    /**
     * Returns the concrete AccountRepository from getInstance(). No interface sits in between.
     */
    fun provideAccountRepository(): AccountRepository = AccountRepository.getInstance()

    /**
     * The one provider here whose class is imported from the local package rather than from remote
     * or repository. A new GestureLockLocalDataSource is built per call.
     */
    fun provideGestureLockDataSource(): GestureLockDataSource = GestureLockLocalDataSource()

    /**
     * Password recovery and password update use separate repositories, each built fresh per call.
     */
    fun provideFindPwdDataSource(): FindPwdDataSource = FindPwdRepository()

    fun provideUpdatePwdDataSource(): UpdatePwdDataSource = UpdatePwdRepository()

    /**
     * Returns the passed-in BankCardRepository as BankCardDataSource. Feed it the result of
     * provideBankCardRepository to keep a single object behind both types.
     */
    fun provideBankCardDataSource(repo: BankCardRepository): BankCardDataSource = repo

    /**
     * Obtains the repository through getInstance(). Callers should pass this result to
     * provideBankCardDataSource rather than creating another.
     */
    fun provideBankCardRepository(): BankCardRepository = BankCardRepository.getInstance()

    /**
     * Returned as the concrete PreferentialRepository type, obtained through getInstance().
     */
    fun providePreferentialRepository(): PreferentialRepository = PreferentialRepository
            .getInstance()

    /**
     * Delegates to AppRepository.getInstance() and exposes the concrete class.
     */
    fun provideAppRepository(): AppRepository = AppRepository.getInstance()

    /**
     * Like the object-gift provider, this reads an instance property, returning it under the
     * RedListDataSource interface.
     */
    fun provideRedListDataSource(): RedListDataSource = RedListRepository.instance

    /**
     * A new NativeDepositRepository per call, independent of the DepositRepository returned by
     * provideDepositRepository.
     */
    fun provideNativeDepositDataSource(): NativeDepositDataSource = NativeDepositRepository()

    /**
     * Returns HomeRepository.getInstance() with its concrete type.
     */
    fun provideHomeRepository(): HomeRepository = HomeRepository.getInstance()

    /**
     * Each call constructs a new MessageRepository, so message state held inside one instance is
     * not visible to another caller's instance.
     */
    fun provideMessageDataSource(): MessageDataSource = MessageRepository()

    /**
     * A fresh CustomerServiceRepository per call, exposed only through CustomerServiceDataSource.
     */
    fun provideCustomerServiceDataSource(): CustomerServiceDataSource = CustomerServiceRepository()
}
