/*
 * Runs the post-login synchronization as a chain of asynchronous steps, where each step starts the
 * next from its completion callback. The friend list is downloaded and written first. A
 * CoreService is then resolved on the main looper with bounded retries. PostAuthNetwork next
 * replays offline multi-device operations, then pulls recent-conversation summaries, creating roam
 * tasks, paging forward through missing messages and counting the unread ones. Finally labels,
 * rooms and optionally the address book run in parallel, and a shared AtomicInteger counts their
 * completions until the last one sets the sync flag on the main thread.
 */
package com.sk.weichat.sdk

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.sk.weichat.bean.SyncBean
import com.sk.weichat.bean.MsgRoamTask
import com.sk.weichat.bean.message.ChatLastMessage
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.bean.message.ChatRecord
import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.broadcast.MsgBroadcast
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.ContactDao
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.db.dao.LabelDao
import com.sk.weichat.db.dao.MsgRoamTaskDao
import com.sk.weichat.db.dao.OnBatchSaveListener
import com.sk.weichat.net.ResponseThrowable
import com.sk.weichat.net.Result
import com.sk.weichat.net.repository.FriendRepository
import com.sk.weichat.net.repository.GroupRepository
import com.sk.weichat.net.repository.MessageRepository
import com.sk.weichat.net.repository.UserRepository
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.CoreManager
import com.sk.weichat.ui.message.HandleSyncMoreLogin
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.ChatHomeRefreshNotifier
import com.sk.weichat.util.Constants
import com.sk.weichat.util.LogUtils
import com.sk.weichat.util.PreferenceUtils
import com.sk.weichat.util.ProductUtils
import com.sk.weichat.util.TimeUtils
import com.sk.weichat.xmpp.CoreService
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * 数据同步统一入口。
 *
 * - 先 [downloadUserFriend]，写库完成后解析 [CoreService]（取不到时按间隔重试，超过次数后以空值继续）；
 * - 再串行执行 [PostAuthNetwork]：离线期间操作同步 → 最近会话与漫游任务；
 * - 最后并行拉取标签 / 群列表（开通联系人时另含地址簿），全部写库结束后在主线程置 `sync` 并刷新会话列表。
 */
object DataSyncManager {

    private const val TAG = "ChatSdk"

    /** 解析 [CoreService] 的最大重试次数（间隔 [RESOLVE_CORE_SERVICE_DELAY_MS]，约 10 秒）。 */
    private const val RESOLVE_CORE_SERVICE_MAX_ATTEMPTS = 100
    private const val RESOLVE_CORE_SERVICE_DELAY_MS = 100L

    /**
     * 一次性同步入口。
     *
     * @param executor 同步网络请求的调度器。
     * @param coreService 已绑定的 [CoreService]；为空时从 [CoreManager] 获取。
     */
    @JvmStatic
    @JvmOverloads
    fun syncData(executor: NetworkExecutor, coreService: CoreService? = null) {
        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "Start syncing data...")
        // The user id and token are read once here and passed down as parameters; PostAuthNetwork
        // reads them from UserStorage again by itself.
        val loginUserId = UserStorage.storage.userId
        val isEmptyToken = UserStorage.storage.accessToken
        // This lookup may be null; it is carried forward as the fallback for resolveService, so a
        // later retry can still find the service through CoreManager.
        val service = coreService ?: CoreManager.getInstance().service
        // Bound to the main looper, so the CoreService retries and the final setSync/UI
        // notification run on the main thread whatever thread calls syncData.
        val handler = Handler(Looper.getMainLooper())
        if (ChatSdkInternal.isEnableLog() && service == null) {
            LogUtils.i(TAG, "CoreService 尚未就绪，将在此后步骤再试 getService")
        }
        // The explicitly passed coreService stays the preferred choice, and the already looked-up
        // service is only the fallback; either may be null.
        startFriendThenPostAuth(loginUserId, executor, handler, coreService, service, isEmptyToken)
    }

    /** 拉取群列表并写库，完成后刷新群会话的最后一条消息。 */
    private fun downloadRoom(
        loginUserId: String,
        isEmptyToken: String,
        executor: NetworkExecutor,
        onFlowTerminated: () -> Unit
    ) {
        // Only page 0 is requested, with a page size of 1000, and no further room pages are
        // fetched by this method.
        val params = HashMap<String, String>()
        params["access_token"] = isEmptyToken
        params["type"] = "0"
        params["pageIndex"] = "0"
        params["pageSize"] = "1000"
        // productName is added only when ProductUtils.get() returns a value; otherwise the key is
        // absent from the request.
        if (ProductUtils.get() != null) {
            params["productName"] = ProductUtils.get() ?: ""
        }
        // hasRooms decides who reports completion. When the success result carries rooms, the
        // write listener (or the catch below) calls onFlowTerminated. For empty data, Error,
        // BusinessError and onError, the executor's terminal callback calls it instead. This
        // relies on onResult running before the executor's onFlowTerminated, so the flag is
        // already set when the terminal callback checks it.
        var hasRooms = false
        executor.execute(
            key = "getRoomListOfSomeone:$loginUserId",
            call = GroupRepository.getRoomListOfSomeone(params),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadRoom success:$result")
                        val data = result.data
                        if (data != null && data.isNotEmpty()) {
                            hasRooms = true
                            try {
                                // addRooms reports through OnBatchSaveListener; progress from
                                // onLoading is ignored, and only onCompleted moves on to
                                // refreshing last messages.
                                FriendDao.getInstance().addRooms(
                                    Handler(Looper.getMainLooper()),
                                    loginUserId,
                                    data,
                                    object : OnBatchSaveListener {
                                        override fun onLoading(progressRate: Int, sum: Int) {}

                                        override fun onCompleted() {
                                            // The refresh runs on the io scheduler. The finally
                                            // block reports completion even if the refresh throws,
                                            // so the base-step counter can still reach its total.
                                            Schedulers.io().scheduleDirect {
                                                try {
                                                    refreshRoomLastMessages(loginUserId, data)
                                                } catch (t: Throwable) {
                                                    if (ChatSdkInternal.isEnableLog()) LogUtils.e(TAG, "refreshRoomLastMessages", t)
                                                } finally {
                                                    onFlowTerminated()
                                                }
                                            }
                                        }
                                    }
                                )
                            } catch (t: Throwable) {
                                if (ChatSdkInternal.isEnableLog()) LogUtils.e(TAG, "addRooms", t)
                                // If addRooms throws synchronously, completion is reported here.
                                // hasRooms is already true, so the executor's terminal callback
                                // will not report it a second time.
                                onFlowTerminated()
                            }
                        }
                    }
                    is Result.Error ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadRoom failed:${result.throwable.message}")
                    is Result.BusinessError ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadRoom failed:${result.resultMsg}")
                }
            },
            onError = { e ->
                if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadRoom failed: ${e.message}")
            },
            onFlowTerminated = {
                if (!hasRooms) {
                    onFlowTerminated()
                }
            }
        )
    }

    /** 拉取通讯录联系人并写库。 */
    private fun downloadUserAddressBook(
        loginUserId: String,
        executor: NetworkExecutor,
        onFlowTerminated: () -> Unit
    ) {
        // This follows the same completion protocol as downloadRoom. A non-empty success reports
        // from the io write, and every other outcome reports from the executor's terminal
        // callback.
        var hasContacts = false
        // user may be null, in which case a null telephone is passed to getContact.
        val user = UserStorage.storage.user
        executor.execute(
            key = "getContact:$loginUserId",
            call = UserRepository.getContact(user?.telephone),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserAddressBook success:$result")
                        val data = result.data
                        if (data != null && data.isNotEmpty()) {
                            hasContacts = true
                            // The finally block reports the step as done whether or not
                            // refreshContact throws, so a failed write still counts toward
                            // totalBaseSteps.
                            Schedulers.io().scheduleDirect {
                                try {
                                    ContactDao.getInstance().refreshContact(loginUserId, data)
                                } catch (t: Throwable) {
                                    if (ChatSdkInternal.isEnableLog()) LogUtils.e(TAG, "refreshContact", t)
                                } finally {
                                    onFlowTerminated()
                                }
                            }
                        }
                    }
                    is Result.Error ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserAddressBook failed:${result.throwable.message}")
                    is Result.BusinessError ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserAddressBook failed:${result.resultMsg}")
                }
            },
            onError = { e ->
                if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserAddressBook failed: ${e.message}")
            },
            onFlowTerminated = {
                if (!hasContacts) {
                    onFlowTerminated()
                }
            }
        )
    }

    /** 拉取好友列表并写入 friend 表。 */
    private fun downloadUserFriend(
        loginUserId: String,
        executor: NetworkExecutor,
        onFlowTerminated: () -> Unit
    ) {
        // This download gates the rest of the sync, because startPostAuthThenRest is only invoked
        // from this method's completion callback.
        var hasFriends = false
        executor.execute(
            key = "getFriendList:$loginUserId",
            call = FriendRepository.getFriendList(),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserFriend success:$result")
                        val data = result.data
                        if (data != null && data.isNotEmpty()) {
                            hasFriends = true
                            // The friend rows are written on the io scheduler before the chain
                            // continues. Later steps such as refreshRoomLastMessages and the
                            // last-message updates look up rows from the friend table.
                            Schedulers.io().scheduleDirect {
                                try {
                                    FriendDao.getInstance().addAttentionUsers(loginUserId, data, null)
                                } catch (t: Throwable) {
                                    if (ChatSdkInternal.isEnableLog()) LogUtils.e(TAG, "addAttentionUsers", t)
                                } finally {
                                    onFlowTerminated()
                                }
                            }
                        }
                    }
                    is Result.Error ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserFriend failed:${result.throwable.message}")
                    is Result.BusinessError ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserFriend failed:${result.resultMsg}")
                }
            },
            onError = { e ->
                if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserFriend failed: ${e.message}")
            },
            onFlowTerminated = {
                if (!hasFriends) {
                    // An empty list or a failed request also continues the chain, so a friend-list
                    // error does not stop the remaining sync steps.
                    onFlowTerminated()
                }
            }
        )
    }

    /** 拉取好友标签列表并写库。 */
    private fun downloadUserLabel(
        loginUserId: String,
        isEmptyToken: String,
        executor: NetworkExecutor,
        onFlowTerminated: () -> Unit
    ) {
        // Only the token is sent, with no paging parameters.
        val params = HashMap<String, String>()
        params["access_token"] = isEmptyToken
        var hasLabels = false
        executor.execute(
            key = "getFriendLabelList:$loginUserId",
            call = FriendRepository.getFriendLabelList(params),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserLabel success:$result")
                        val data = result.data
                        if (data != null && data.isNotEmpty()) {
                            hasLabels = true
                            Schedulers.io().scheduleDirect {
                                try {
                                    // The finally block reports completion after refreshLabel
                                    // whether it succeeds or throws.
                                    LabelDao.getInstance().refreshLabel(loginUserId, data)
                                } catch (t: Throwable) {
                                    if (ChatSdkInternal.isEnableLog()) LogUtils.e(TAG, "refreshLabel", t)
                                } finally {
                                    onFlowTerminated()
                                }
                            }
                        }
                    }
                    is Result.Error ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserLabel failed:${result.throwable.message}")
                    is Result.BusinessError ->
                        if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserLabel failed:${result.resultMsg}")
                }
            },
            onError = { e ->
                if (ChatSdkInternal.isEnableLog()) LogUtils.i(TAG, "downloadUserLabel failed: ${e.message}")
            },
            onFlowTerminated = {
                if (!hasLabels) {
                    onFlowTerminated()
                }
            }
        )
    }

    /** 群列表写库完成后，为本地已存在的群刷新最后一条消息。 */
    internal fun refreshRoomLastMessages(loginUserId: String, data: List<MucRoom>) {
        // Rooms are processed one by one on the caller's thread. A room is skipped if its jid is
        // empty or if no friend row exists for it yet.
        data.forEach {
            if (!TextUtils.isEmpty(it.jid)) {
                val friend = FriendDao.getInstance().getFriend(loginUserId, it.jid)
                if (friend != null) {
                    FriendDao.getInstance().refreshFriendLastMessage(loginUserId, it.jid)
                }
            }
        }
    }

    /**
     * 解析 [CoreService]：优先显式传入，否则走 [CoreManager]；若仍为空，使用 [fallback]。
     */
    private fun resolveService(coreService: CoreService?, fallback: CoreService?): CoreService? =
        coreService ?: CoreManager.getInstance().service ?: fallback

    /** 依次执行离线期间操作同步与最近会话同步，结束后进入 [runRestOfDownloads]。 */
    private fun runPostAuthChain(
        loginUserId: String,
        executor: NetworkExecutor,
        isEmptyToken: String,
        handler: Handler,
        service: CoreService?
    ) {
        // The nesting forces the order: offline operations finish, then recent conversations
        // finish, then the parallel downloads start. Both fetch functions invoke onComplete on
        // their failure paths too, so a failed step does not stall the chain.
        PostAuthNetwork.fetchInterfaceTransferInOfflineTime(service) {
            PostAuthNetwork.fetchLastChatHistory(service) {
                runRestOfDownloads(loginUserId, executor, isEmptyToken, handler)
            }
        }
    }

    /**
     * 并行拉取标签、群列表（开通联系人时另含地址簿）；全部写库结束后由 [onBaseSyncStepWriteFinished] 收尾。
     */
    private fun runRestOfDownloads(
        loginUserId: String,
        executor: NetworkExecutor,
        isEmptyToken: String,
        handler: Handler
    ) {
        // 标签、群各占 1；开通联系人时再加地址簿 1 步
        val totalBaseSteps = 2 + (if (AppStorage.getStorage().config.isShowContactsUser) 1 else 0)
        // The three completion callbacks can arrive on different io threads, which is why the
        // count is an AtomicInteger rather than a plain Int.
        val doneCount = AtomicInteger(0)
        // The same config flag decides both whether the address book is requested and whether
        // totalBaseSteps counts it.
        if (AppStorage.getStorage().config.isShowContactsUser) {
            downloadUserAddressBook(loginUserId, executor) {
                onBaseSyncStepWriteFinished(doneCount, totalBaseSteps, handler)
            }
        }
        downloadUserLabel(loginUserId, isEmptyToken, executor) {
            onBaseSyncStepWriteFinished(doneCount, totalBaseSteps, handler)
        }
        downloadRoom(loginUserId, isEmptyToken, executor) {
            onBaseSyncStepWriteFinished(doneCount, totalBaseSteps, handler)
        }
    }

    /**
     * 每完成一步（标签/群/可选地址簿，失败也算）后调用；
     * **最后一步**完成时在主线程置 [UserStorage] 的 sync 并刷新会话列表。
     */
    private fun onBaseSyncStepWriteFinished(
        doneCount: AtomicInteger,
        totalBaseSteps: Int,
        handler: Handler
    ) {
        // With contacts enabled, totalBaseSteps is 3: the first two calls get 1 and 2 and return
        // early, and the third gets 3 and posts. With contacts disabled, the second call posts.
        val d = doneCount.incrementAndGet()
        if (d < totalBaseSteps) return
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i(TAG, "runRestOfDownloads: 联系人/标签/群列表校准已全部结束(完成数=$totalBaseSteps)")
        }
        // Posting to the main-looper handler keeps setSync and the conversation-list refresh on
        // the main thread.
        handler.post {
            UserStorage.storage.setSync(true)
            ChatHomeRefreshNotifier.postMsgListUiUpdate()
        }
    }

    /** 先拉取好友并写库，完成后进入 [startPostAuthThenRest]。 */
    private fun startFriendThenPostAuth(
        loginUserId: String,
        executor: NetworkExecutor,
        handler: Handler,
        coreServiceField: CoreService?,
        fallbackService: CoreService?,
        isEmptyToken: String
    ) {
        // The callback fires on success, on an empty list and on failure alike, so service
        // resolution always follows the friend step's terminal callback.
        downloadUserFriend(loginUserId, executor) {
            startPostAuthThenRest(
                handler,
                coreServiceField,
                fallbackService,
                loginUserId,
                executor,
                isEmptyToken
            )
        }
    }

    /**
     * 解析 [CoreService]，取不到时按 [RESOLVE_CORE_SERVICE_DELAY_MS] 间隔重试至多
     * [RESOLVE_CORE_SERVICE_MAX_ATTEMPTS] 次，然后执行 [runPostAuthChain]。
     */
    private fun startPostAuthThenRest(
        handler: Handler,
        coreServiceField: CoreService?,
        fallbackService: CoreService?,
        loginUserId: String,
        executor: NetworkExecutor,
        isEmptyToken: String
    ) {
        // The local function captures attemptsLeft, so every delayed retry decrements the same
        // counter. The first attempt plus 100 retries at 100 ms gives at most 101 tries, about 10
        // seconds. After that the chain proceeds with a null service.
        var attemptsLeft = RESOLVE_CORE_SERVICE_MAX_ATTEMPTS
        fun tryResolveAndRun() {
            val resolved = resolveService(coreServiceField, fallbackService)
            // Retries are posted to the main-looper handler. When resolution succeeds only after a
            // retry, runPostAuthChain starts on the main thread; otherwise it starts on whatever
            // thread delivered the friend callback.
            if (resolved == null && attemptsLeft > 0) {
                attemptsLeft--
                handler.postDelayed({ tryResolveAndRun() }, RESOLVE_CORE_SERVICE_DELAY_MS)
                return
            }
            if (resolved == null && ChatSdkInternal.isEnableLog()) {
                LogUtils.i(TAG, "CoreService 在重试后仍为空，以降级方式继续（离线 room 等将跳过需 XMPP 的分支）")
            }
            // A null service is passed through. In this file it only causes batchJoinMucChat to be
            // skipped, and distributionService receives the null as is.
            runPostAuthChain(loginUserId, executor, isEmptyToken, handler, resolved)
        }
        tryResolveAndRun()
    }

    /** 登录后的网络同步：离线期间操作、最近会话与漫游消息。 */
    internal object PostAuthNetwork {

        /** 拉取离线期间的多端操作并分发处理，结束后回调 [onComplete]。 */
        @JvmOverloads
        @SuppressLint("CheckResult")
        fun fetchInterfaceTransferInOfflineTime(coreService: CoreService?, onComplete: () -> Unit = {}): Unit {
            val loginUserId = UserStorage.storage.userId
            val params = HashMap<String, String>()
            // The offline time is stored per user under a key built from the prefix and the user
            // id, defaulting to 0. It is sent unchanged here, while fetchLastChatHistory
            // normalizes it to milliseconds.
            val offlineTime = PreferenceUtils.getLong(AppUtils.getContext(), "offline_time$loginUserId", 0)
            params["access_token"] = UserStorage.storage.accessToken
            params["offlineTime"] = offlineTime.toString()
            // doFinally runs onComplete after the stream ends in either success or error, so the
            // post-auth chain continues even when this request fails.
            UserRepository.userOfflineOperation(params)
                .subscribeOn(Schedulers.io())
                .doFinally { onComplete() }
                .subscribe(object : BaseSubscriber<List<SyncBean>>(false) {
                    override fun onSuccess(syncBeans: List<SyncBean>?, resultMsg: String?) {
                        super.onSuccess(syncBeans, resultMsg)
                        // The beans are dispatched in list order, each with the possibly null
                        // coreService; a null list dispatches nothing.
                        syncBeans?.apply {
                            for (i in 0 until size) {
                                HandleSyncMoreLogin.distributionService(get(i), coreService)
                            }
                        }
                    }
                })
        }

        /**
         * Pulls recent-conversation summaries from a fixed start time up to now, 50 per request.
         * For each summary it may create a roam task, update the friend's last message, count one
         * unread and start forward roaming. onComplete is called from the empty-list path, from
         * the worker thread's finally block, or from onFailure, not through doFinally.
         */
        @JvmOverloads
        @SuppressLint("CheckResult")
        fun fetchLastChatHistory(coreService: CoreService?, onComplete: () -> Unit = {}): Unit {
            val loginUserId = UserStorage.storage.userId
            val params = HashMap<String, String>()
            params["access_token"] = UserStorage.storage.accessToken
            params["startTime"] = "1546272000000"//这个时间 是2019,1,1 写死
            params["endTime"] = TimeUtils.sk_time_current_time().toString()
            // 最近会话拉取分页大小，拿到后遍历并在需要时触发 fetchForwardRoamingMessages 做分页补齐
            params["pageSize"] = "50"
            MessageRepository.getLastChatList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(object : BaseSubscriber<List<ChatLastMessage>>(false) {
                    override fun onSuccess(lastChatHistoryLists: List<ChatLastMessage>?, resultMsg: String?) {
                        super.onSuccess(lastChatHistoryLists, resultMsg)
                        // An empty or null list completes at once, without the UI broadcast or
                        // batchJoinMucChat that the other paths perform.
                        if (lastChatHistoryLists.isNullOrEmpty()) {
                            onComplete()
                            return
                        }
                        // The per-conversation database work runs on a new plain Thread. The
                        // finally block guarantees onComplete even if one conversation throws, but
                        // that exception itself is not caught here.
                        Thread {
                            try {
                                val offlineTime =
                                    PreferenceUtils.getLong(AppUtils.getContext(), "offline_time$loginUserId", 0)
                                val offlineTimeMillis = normalizeOfflineTimeMillis(offlineTime)
                                lastChatHistoryLists.forEach { lastChat ->
                                    var needForwardRoamingSync = false
                                    var ignoredLocalMaxTime = 0L
                                    // These defaults apply to conversations whose type fails
                                    // roamingMessageFilter: no roam task, no forward sync, and
                                    // unread counted from the offline time.
                                    var forwardSyncStartTime = offlineTimeMillis
                                    if (ChatMessageDao.getInstance().roamingMessageFilter(lastChat.type)) {
                                        // Two local lookups are made for this conversation, one
                                        // bounded by the current time and one by the offline time.
                                        // The second falls back to the first when it finds
                                        // nothing.
                                        val localLatest = ChatMessageDao.getInstance()
                                            .getLastChatMessage(loginUserId, lastChat.jid, System.currentTimeMillis())
                                        val localRegionLatest =
                                            ChatMessageDao.getInstance().getLastChatMessage(loginUserId, lastChat.jid, offlineTimeMillis)
                                                ?: localLatest
                                        ignoredLocalMaxTime = localRegionLatest?.timeSend ?: 0L
                                        // Worked cases: if localLatest.timeSend is 5000, the start
                                        // is 5000. If no localLatest exists but the region lookup
                                        // gave 3000, the start is 3000. If neither yields a
                                        // positive time, the normalized offline time is used.
                                        forwardSyncStartTime = when {
                                            localLatest != null && localLatest.timeSend > 0L -> localLatest.timeSend
                                            ignoredLocalMaxTime > 0L -> ignoredLocalMaxTime
                                            else -> offlineTimeMillis
                                        }
                                        // If the newest local message in the region already
                                        // carries the summary's messageId, nothing is missing and
                                        // only a debug log is written. Any other case, including
                                        // having no local message at all, creates a roam task.
                                        if (localRegionLatest != null && TextUtils.equals(localRegionLatest.packetId, lastChat.messageId)) {
                                            if (ChatSdkInternal.isEnableLog()) {
                                                LogUtils.d(TAG, "local last ${lastChat.jid},$localRegionLatest, offlineTime $offlineTime")
                                            }
                                        } else {
                                            if (ChatSdkInternal.isEnableLog()) {
                                                LogUtils.d(
                                                    TAG,
                                                    "生成任务 ${lastChat.jid},$localRegionLatest, time $ignoredLocalMaxTime,$offlineTime"
                                                )
                                            }
                                            // The task id is the current time. startTime is
                                            // ignoredLocalMaxTime, which is 0 when no local
                                            // message exists, and startMsgId is set only when a
                                            // local message was found.
                                            val task = MsgRoamTask()
                                            task.taskId = TimeUtils.sk_time_current_time()
                                            task.ownerId = loginUserId
                                            task.userId = lastChat.jid
                                            task.startTime = ignoredLocalMaxTime
                                            if (localRegionLatest != null) {
                                                task.startMsgId = localRegionLatest.packetId
                                            }
                                            MsgRoamTaskDao.getInstance().createMsgRoamTask(task)
                                            needForwardRoamingSync = true
                                        }
                                    }
                                    // 摘要写入 friend 成功且属于未读范围时，先为这条摘要计 1 条未读
                                    val lastChatRowWrittenAsLatestOnList =
                                        FriendDao.getInstance().updateFriendLastMessageFromApi(lastChat)
                                    // The summary counts as one unread only if FriendDao accepted
                                    // it as the row's latest message and it passes
                                    // shouldMarkLastChatUnread. This result goes on as
                                    // countedLatestMessage so that the roaming pages do not count
                                    // the same message again.
                                    val hasNewChatterMessage = lastChatRowWrittenAsLatestOnList &&
                                        shouldMarkLastChatUnread(loginUserId, lastChat, forwardSyncStartTime)
                                    if (hasNewChatterMessage) {
                                        markForwardUnread(loginUserId, lastChat.jid, 1)
                                    }
                                    if (needForwardRoamingSync) {
                                        // The range runs from the local max time up to the
                                        // summary's send time, and unread counting uses
                                        // forwardSyncStartTime as its threshold. This only starts
                                        // the requests; onComplete below does not wait for the
                                        // roaming pages.
                                        fetchForwardRoamingMessages(
                                            loginUserId,
                                            lastChat,
                                            ignoredLocalMaxTime,
                                            lastChat.timeSend,
                                            forwardSyncStartTime,
                                            hasNewChatterMessage
                                        )
                                    }
                                }
                                // After all conversations are processed, a single UI broadcast is
                                // sent and rooms are joined in a batch, the latter only when a
                                // service exists.
                                MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext())
                                coreService?.batchJoinMucChat()
                            } finally {
                                onComplete()
                            }
                        }.start()
                    }

                    // A failed request still joins rooms and completes, so the chain goes on to
                    // runRestOfDownloads.
                    override fun onFailure(e: ResponseThrowable) {
                        super.onFailure(e)
                        coreService?.batchJoinMucChat()
                        onComplete()
                    }
                })
        }

        /**
         * A non-positive endTime is replaced with the current time. isRoom == 1 selects the group
         * history endpoint and any other value the single-chat one; paging starts at page 0.
         */
        @SuppressLint("CheckResult")
        internal fun fetchForwardRoamingMessages(
            loginUserId: String,
            lastMessage: ChatLastMessage,
            startTime: Long,
            endTime: Long,
            unreadStartTime: Long,
            countedLatestMessage: Boolean
        ) {
            val safeEndTime = if (endTime <= 0L) TimeUtils.sk_time_current_time() else endTime
            if (lastMessage.isRoom == 1) {
                getGroupNetSingle(loginUserId, lastMessage, startTime, safeEndTime, unreadStartTime, countedLatestMessage, 0)
            } else {
                getNetSingle(loginUserId, lastMessage, startTime, safeEndTime, unreadStartTime, countedLatestMessage, 0)
            }
        }

        /**
         * Fetches one page of room history for the range. It saves the messages whose type passes
         * the filter, counts the new unread ones, and may request the following page recursively.
         * A null or empty page ends paging without marking anything.
         */
        @SuppressLint("CheckResult")
        internal fun getGroupNetSingle(
            loginUserId: String,
            lastMessage: ChatLastMessage,
            startTime: Long,
            endTime: Long,
            unreadStartTime: Long,
            countedLatestMessage: Boolean,
            pageIndex: Int
        ) {
            val params = HashMap<String, String>()
            params["access_token"] = UserStorage.storage.accessToken
            params["roomId"] = lastMessage.jid
            params["startTime"] = startTime.toString()
            params["endTime"] = endTime.toString()
            params["pageSize"] = Constants.MSG_ROMING_PAGE_SIZE.toString()
            params["pageIndex"] = pageIndex.toString()
            MessageRepository.getGroupChatList(params).subscribeOn(Schedulers.io())
                .subscribe(object : BaseSubscriber<List<ChatRecord>>(false) {
                    override fun onSuccess(chatRecords: List<ChatRecord>?, resultMsg: String?) {
                        super.onSuccess(chatRecords, resultMsg)
                        if (chatRecords.isNullOrEmpty()) {
                            return
                        }
                        val currentTime = TimeUtils.sk_time_current_time()
                        var unReadNum = 0
                        var hasCountedLatestMessage = false
                        var reachedLatestMessage = false
                        var hasNewRoamingMessage = false
                        val unreadCandidates = ArrayList<ChatMessage>()
                        chatRecords.forEach { record ->
                            val chatMessage = record.toSkMessage(UserStorage.storage.userId)
                            if (null != chatMessage) {
                                /**
                                 * deleteTime is compared in seconds against now divided by 1000.
                                 * For example, deleteTime 1000 with now at 2,000,000 ms (2000 s)
                                 * drops the record, while values of 0 or 1 never drop it.
                                 */
                                if (chatMessage.deleteTime > 1 && chatMessage.deleteTime < currentTime / 1000) {
                                    return@forEach
                                }
                                /**
                                 * Flagging the login user's own messages as isMySend keeps them
                                 * out of the unread count below.
                                 */
                                if (!TextUtils.isEmpty(chatMessage.fromUserId) &&
                                    TextUtils.equals(chatMessage.fromUserId, loginUserId)
                                ) {
                                    chatMessage.isMySend = true
                                }
                                if (TextUtils.isEmpty(chatMessage.packetId)) {
                                    // A missing packetId takes the server messageId, or else a
                                    // random 32-character id. A random id cannot match a local row
                                    // or the summary's messageId, so that message is treated as
                                    // new.
                                    chatMessage.packetId =
                                        if (!TextUtils.isEmpty(record.messageId)) record.messageId else UUID.randomUUID().toString().replace("-", "")
                                }
                                val existingMessage = ChatMessageDao.getInstance().findMsgById(
                                    loginUserId, lastMessage.jid, chatMessage.packetId
                                )
                                /**
                                 * A message counts as already present if a local row has the same
                                 * packetId or, for the payment type codes, the same objectId and
                                 * type.
                                 */
                                val isExistingMessage =
                                    existingMessage != null || hasSamePaymentBusinessMessage(loginUserId, lastMessage.jid, chatMessage)
                                /**
                                 * Group messages keep the local isSendRead flag and default to
                                 * false when new; keepLocalGroupReadState is then applied on top
                                 * of that.
                                 */
                                chatMessage.isSendRead = existingMessage?.isSendRead ?: false
                                ChatMessageDao.getInstance().keepLocalGroupReadState(loginUserId, lastMessage.jid, chatMessage)
                                /**
                                 * Roamed messages are stored as fully uploaded with message state
                                 * 1.
                                 */
                                chatMessage.setUpload(true)
                                chatMessage.uploadSchedule = 100
                                chatMessage.messageState = 1
                                /**
                                 * Only types accepted by roamingMessageFilter are saved.
                                 * hasNewRoamingMessage turns true only when a save succeeds for a
                                 * message that was not already local.
                                 */
                                if (ChatMessageDao.getInstance().roamingMessageFilter(chatMessage.type)) {
                                    val saved = ChatMessageDao.getInstance().saveRoamingChatMessage(
                                        loginUserId, lastMessage.jid, chatMessage, true
                                    )
                                    if (saved && !isExistingMessage) {
                                        hasNewRoamingMessage = true
                                    }
                                }
                                /**
                                 * A message adds to the unread count only if it is new, is not the
                                 * summary message already counted, and passes
                                 * shouldMarkForwardMessageUnread. A new message that is the
                                 * counted summary only sets hasCountedLatestMessage.
                                 */
                                if (!isExistingMessage &&
                                    !isAlreadyCountedLatestMessage(countedLatestMessage, lastMessage, chatMessage) &&
                                    shouldMarkForwardMessageUnread(loginUserId, chatMessage, unreadStartTime)
                                ) {
                                    unReadNum++
                                    unreadCandidates.add(chatMessage)
                                } else if (!isExistingMessage &&
                                    isAlreadyCountedLatestMessage(countedLatestMessage, lastMessage, chatMessage) &&
                                    shouldMarkForwardMessageUnread(loginUserId, chatMessage, unreadStartTime)
                                ) {
                                    hasCountedLatestMessage = true
                                }
                                /**
                                 * Once the summary's messageId shows up on this page, the forward
                                 * range is covered and no further page is requested.
                                 */
                                if (!TextUtils.isEmpty(lastMessage.messageId) &&
                                    TextUtils.equals(chatMessage.packetId, lastMessage.messageId)
                                ) {
                                    reachedLatestMessage = true
                                }
                            }
                        }
                        // The next page is requested only when the summary was not reached, this
                        // page was full, and the next index is below MAX_FORWARD_SYNC_PAGES (20),
                        // so pages 0 to 19 at most. That request starts before this page's unread
                        // count is applied, and each page marks its own count.
                        if (!reachedLatestMessage && chatRecords.size >= Constants.MSG_ROMING_PAGE_SIZE && pageIndex + 1 < MAX_FORWARD_SYNC_PAGES) {
                            getGroupNetSingle(
                                loginUserId, lastMessage, startTime, endTime, unreadStartTime, countedLatestMessage, pageIndex + 1
                            )
                        }
                        // Example: the summary was counted, it has no messageId, and a roamed
                        // message from the same sender and type arrives 3 s later.
                        // isAlreadyCountedLatestMessage rejects it because 3 s exceeds 1 s, so it
                        // was counted. The fallback matches it within 60 s, and the count drops
                        // back by one.
                        if (countedLatestMessage && !hasCountedLatestMessage &&
                            TextUtils.isEmpty(lastMessage.messageId) &&
                            findCountedLatestFallbackIndex(lastMessage, unreadCandidates) >= 0
                        ) {
                            // 摘要那条已计过一次未读且无 messageId 时，扣掉漫游里与之匹配的一条
                            unReadNum--
                        }
                        // markForwardUnread does nothing for a count of zero or less, including a
                        // count that went negative after the decrement.
                        markForwardUnread(loginUserId, lastMessage.jid, unReadNum)
                        // When new messages were saved but none are unread, the row is refreshed
                        // here, because markForwardUnread did not broadcast.
                        if (hasNewRoamingMessage && unReadNum <= 0) {
                            MsgBroadcast.broadcastMsgUiUpdateSingle(AppUtils.getContext(), lastMessage.jid)
                        }
                    }

                    // A failure only delegates to the base subscriber: there is no retry, no
                    // unread marking and no further paging.
                    override fun onFailure(e: ResponseThrowable) {
                        super.onFailure(e)
                    }
                })
        }

        /**
         * Works like getGroupNetSingle but for a single chat. The peer is sent as receiver,
         * messages are decrypted and specially handled before saving, the save flag is false, and
         * isSendRead can come from the server.
         */
        @SuppressLint("CheckResult")
        internal fun getNetSingle(
            loginUserId: String,
            lastMessage: ChatLastMessage,
            startTime: Long,
            endTime: Long,
            unreadStartTime: Long,
            countedLatestMessage: Boolean,
            pageIndex: Int
        ) {
            val params = HashMap<String, String>()
            params["access_token"] = UserStorage.storage.accessToken
            params["receiver"] = lastMessage.jid
            params["startTime"] = startTime.toString()
            params["endTime"] = endTime.toString()
            params["pageSize"] = Constants.MSG_ROMING_PAGE_SIZE.toString()
            params["pageIndex"] = pageIndex.toString()
            MessageRepository.getSingleChatList(params).subscribeOn(Schedulers.io())
                .subscribe(object : BaseSubscriber<List<ChatRecord>>(false) {
                    override fun onSuccess(chatRecords: List<ChatRecord>?, resultMsg: String?) {
                        super.onSuccess(chatRecords, resultMsg)
                        if (chatRecords.isNullOrEmpty()) {
                            return
                        }
                        val currentTime = TimeUtils.sk_time_current_time()
                        var unReadNum = 0
                        var hasCountedLatestMessage = false
                        var reachedLatestMessage = false
                        var hasNewRoamingMessage = false
                        val unreadCandidates = ArrayList<ChatMessage>()
                        chatRecords.forEach { record ->
                            val chatMessage = record.toSkMessage(UserStorage.storage.userId)
                            if (null != chatMessage) {
                                if (chatMessage.deleteTime > 1 && chatMessage.deleteTime < currentTime / 1000) {
                                    return@forEach
                                }
                                if (!TextUtils.isEmpty(chatMessage.fromUserId) &&
                                    TextUtils.equals(chatMessage.fromUserId, loginUserId)
                                ) {
                                    chatMessage.isMySend = true
                                }
                                if (TextUtils.isEmpty(chatMessage.packetId)) {
                                    chatMessage.packetId =
                                        if (!TextUtils.isEmpty(record.messageId)) record.messageId else UUID.randomUUID().toString().replace("-", "")
                                }
                                val existingMessage = ChatMessageDao.getInstance().findMsgById(
                                    loginUserId, lastMessage.jid, chatMessage.packetId
                                )
                                val isExistingMessage =
                                    existingMessage != null || hasSamePaymentBusinessMessage(loginUserId, lastMessage.jid, chatMessage)
                                /**
                                 * An existing local read flag takes precedence. For a new message,
                                 * it counts as read only when the user sent it and the server's
                                 * isRead is positive.
                                 */
                                chatMessage.isSendRead = existingMessage?.isSendRead ?: (chatMessage.isMySend && record.isRead > 0)
                                chatMessage.setUpload(true)
                                chatMessage.uploadSchedule = 100
                                chatMessage.messageState = 1
                                if (ChatMessageDao.getInstance().roamingMessageFilter(chatMessage.type)) {
                                    // Decryption and special handling happen before the save, and
                                    // only for types that the filter accepts.
                                    ChatMessageDao.getInstance().decrypt(false, chatMessage)
                                    ChatMessageDao.getInstance().handlerRoamingSpecialMessage(chatMessage)
                                    val saved = ChatMessageDao.getInstance().saveRoamingChatMessage(
                                        loginUserId, lastMessage.jid, chatMessage, false
                                    )
                                    if (saved && !isExistingMessage) {
                                        hasNewRoamingMessage = true
                                    }
                                }
                                if (!isExistingMessage &&
                                    !isAlreadyCountedLatestMessage(countedLatestMessage, lastMessage, chatMessage) &&
                                    shouldMarkForwardMessageUnread(loginUserId, chatMessage, unreadStartTime)
                                ) {
                                    unReadNum++
                                    unreadCandidates.add(chatMessage)
                                } else if (!isExistingMessage &&
                                    isAlreadyCountedLatestMessage(countedLatestMessage, lastMessage, chatMessage) &&
                                    shouldMarkForwardMessageUnread(loginUserId, chatMessage, unreadStartTime)
                                ) {
                                    hasCountedLatestMessage = true
                                }
                                if (!TextUtils.isEmpty(lastMessage.messageId) &&
                                    TextUtils.equals(chatMessage.packetId, lastMessage.messageId)
                                ) {
                                    reachedLatestMessage = true
                                }
                            }
                        }
                        // This uses the same paging bound as the group path: at most 20 pages, and
                        // it stops early on a short page or once the summary is reached.
                        if (!reachedLatestMessage && chatRecords.size >= Constants.MSG_ROMING_PAGE_SIZE && pageIndex + 1 < MAX_FORWARD_SYNC_PAGES) {
                            getNetSingle(
                                loginUserId, lastMessage, startTime, endTime, unreadStartTime, countedLatestMessage, pageIndex + 1
                            )
                        }
                        if (countedLatestMessage && !hasCountedLatestMessage &&
                            TextUtils.isEmpty(lastMessage.messageId) &&
                            findCountedLatestFallbackIndex(lastMessage, unreadCandidates) >= 0
                        ) {
                            // 摘要那条已计过一次未读且无 messageId 时，扣掉漫游里与之匹配的一条
                            unReadNum--
                        }
                        // The unread count is applied per page, after any next-page request has
                        // already been started.
                        markForwardUnread(loginUserId, lastMessage.jid, unReadNum)
                        if (hasNewRoamingMessage && unReadNum <= 0) {
                            MsgBroadcast.broadcastMsgUiUpdateSingle(AppUtils.getContext(), lastMessage.jid)
                        }
                    }
                })
        }

        /**
         * Returns the index of the loosely matching candidate whose send time is nearest to the
         * summary's. Because the comparison is strictly less, ties keep the earliest index. It
         * returns -1 for an empty list or when nothing matches, and callers only test for a result
         * of 0 or more.
         */
        internal fun findCountedLatestFallbackIndex(
            lastMessage: ChatLastMessage,
            candidates: List<ChatMessage>
        ): Int {
            if (candidates.isEmpty()) {
                return -1
            }
            var matchedIndex = -1
            var minDelta = Long.MAX_VALUE
            candidates.forEachIndexed { index, chatMessage ->
                if (!isSameLatestCandidate(lastMessage, chatMessage)) {
                    return@forEachIndexed
                }
                val delta = messageTimeDistance(chatMessage, lastMessage)
                if (delta < minDelta) {
                    minDelta = delta
                    matchedIndex = index
                }
            }
            return matchedIndex
        }

        /**
         * The type must match. Equal non-empty content is enough on its own; otherwise the sender
         * must match and the normalized send times must be within 60 seconds.
         */
        private fun isSameLatestCandidate(lastMessage: ChatLastMessage, chatMessage: ChatMessage): Boolean {
            if (chatMessage.type != lastMessage.type) {
                return false
            }
            if (!TextUtils.isEmpty(lastMessage.content) &&
                !TextUtils.isEmpty(chatMessage.content) &&
                TextUtils.equals(chatMessage.content, lastMessage.content)
            ) {
                return true
            }
            if (!TextUtils.equals(chatMessage.fromUserId, lastMessage.getFromUserId())) {
                return false
            }
            return messageTimeDistance(chatMessage, lastMessage) <= 60000L
        }

        /**
         * Decides whether this roamed message is the summary already counted. With a messageId it
         * compares ids only; without one it requires the same type, the same sender and a
         * normalized time gap of at most 1 second. This is stricter than the 60 seconds used by
         * the fallback.
         */
        internal fun isAlreadyCountedLatestMessage(
            countedLatestMessage: Boolean,
            lastMessage: ChatLastMessage,
            chatMessage: ChatMessage
        ): Boolean {
            if (!countedLatestMessage) {
                return false
            }
            if (!TextUtils.isEmpty(lastMessage.messageId)) {
                // 最近会话摘要带 messageId 时，只认同一条 packetId 已按 countedLatestMessage 计过未读
                return TextUtils.equals(chatMessage.packetId, lastMessage.messageId)
            }
            if (chatMessage.type != lastMessage.type) {
                return false
            }
            if (!TextUtils.equals(chatMessage.fromUserId, lastMessage.getFromUserId())) {
                return false
            }
            // 无 messageId 时用同人 + 同 type + 时间允差识别摘要那条
            return messageTimeDistance(chatMessage, lastMessage) <= 1000L
        }

        private fun messageTimeDistance(chatMessage: ChatMessage, lastMessage: ChatLastMessage): Long {
            // Example: a summary time of 1,600,000,000 (seconds) becomes 1,600,000,000,000.
            // Compared with a message at 1,600,000,000,500 ms, the distance is 500.
            return kotlin.math.abs(normalizeMessageTime(chatMessage.timeSend) - normalizeMessageTime(lastMessage.timeSend))
        }

        /**
         * Values from 1 to 99,999,999,999 are multiplied by 1000; zero, negatives and larger
         * values pass through unchanged.
         */
        private fun normalizeMessageTime(time: Long): Long {
            // 部分接口用秒，本地用毫秒，统一为毫秒
            return if (time in 1..99999999999L) time * 1000 else time
        }

        /**
         * The Double overload truncates toward zero and then applies the same
         * seconds-to-milliseconds rule.
         */
        private fun normalizeMessageTime(time: Double): Long {
            return normalizeMessageTime(time.toLong())
        }

        /** 离线时间若以秒保存，则换算为毫秒。 */
        internal fun normalizeOfflineTimeMillis(offlineTime: Long): Long {
            // The bound matches normalizeMessageTime: 1,600,000,000 becomes 1,600,000,000,000,
            // while 0 (no stored offline time) stays 0, so unread thresholds built from it stay
            // disabled.
            return if (offlineTime > 0L && offlineTime < 100000000000L) offlineTime * 1000 else offlineTime
        }

        internal fun hasSamePaymentBusinessMessage(
            loginUserId: String,
            friendId: String,
            chatMessage: ChatMessage
        ): Boolean {
            // 支付类消息按 type+objectId 再查一层，避免漫游时把本地已有的消息当成新消息
            if (TextUtils.isEmpty(chatMessage.objectId) || !isPaymentBusinessType(chatMessage.type)) {
                return false
            }
            // A null list from the DAO gives false, and null elements are skipped by the type
            // comparison.
            return ChatMessageDao.getInstance()
                .getAllSameObjectIdMessages(loginUserId, friendId, chatMessage.objectId)
                ?.any { it?.type == chatMessage.type } == true
        }

        /**
         * These are the only two type codes that get the extra objectId lookup.
         */
        private fun isPaymentBusinessType(type: Int): Boolean = type == 28 || type == 150

        /**
         * For a positive count, it adds that many unread to the friend row, broadcasts the count
         * change and refreshes that single conversation.
         */
        internal fun markForwardUnread(loginUserId: String, friendId: String, unreadCount: Int) {
            if (unreadCount <= 0) {
                return
            }
            FriendDao.getInstance().markUserMessageUnRead(loginUserId, friendId, unreadCount)
            MsgBroadcast.broadcastMsgNumUpdate(AppUtils.getContext(), true, unreadCount)
            MsgBroadcast.broadcastMsgUiUpdateSingle(AppUtils.getContext(), friendId)
        }

        /**
         * A message counts as unread only if a positive threshold exists, its timeSend is strictly
         * after the threshold, it was not sent by the login user, and its type passes
         * roamingMessageFilter.
         */
        internal fun shouldMarkForwardMessageUnread(
            loginUserId: String,
            chatMessage: ChatMessage,
            unreadStartTime: Long
        ): Boolean {
            if (unreadStartTime <= 0L || chatMessage.timeSend <= unreadStartTime) {
                return false
            }
            if (TextUtils.equals(chatMessage.fromUserId, loginUserId) || chatMessage.isMySend) {
                return false
            }
            return ChatMessageDao.getInstance().roamingMessageFilter(chatMessage.type)
        }

        /**
         * Applies the same time and type test to the summary. Only the sender id marks it as the
         * user's own, and a threshold of 0 or less never counts it.
         */
        internal fun shouldMarkLastChatUnread(
            loginUserId: String,
            lastChat: ChatLastMessage,
            unreadStartTime: Long
        ): Boolean {
            if (unreadStartTime > 0L && lastChat.timeSend > unreadStartTime) {
                if (TextUtils.equals(lastChat.getFromUserId(), loginUserId)) {
                    return false
                }
                return ChatMessageDao.getInstance().roamingMessageFilter(lastChat.type)
            }
            return false
        }

    }

    /** 漫游消息最多拉取的页数。 */
    private const val MAX_FORWARD_SYNC_PAGES = 20

}
