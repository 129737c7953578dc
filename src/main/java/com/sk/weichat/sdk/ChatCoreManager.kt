/*
 * Coordinates the chat SDK's startup and session flow on top of CoreManager, the storage
 * singletons and a caller-supplied NetworkExecutor. initOnce runs one-time setup, and ensureLogin
 * validates or restores the stored user through LoginRegisterHelper. startImServiceAndSocket then
 * starts CoreService and, one second later, starts the socket itself if the service has not. A
 * successful auto-login sets a shared flag that handlePendingDeepLink requires before it reads the
 * saved scheme data and routes it to a user profile or a group chat. The group path checks the
 * local friend table on an IO thread, fetches the group, then either asks for a join reason or
 * joins and opens the chat.
 */
package com.sk.weichat.sdk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sk.weichat.bean.Contact
import com.sk.weichat.bean.Friend
import com.sk.weichat.bean.User
import com.sk.weichat.bean.message.ChatMessage
import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.broadcast.MsgBroadcast
import com.sk.weichat.broadcast.MucGroupUpdateUtil
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.ContactDao
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.db.dao.NewFriendDao
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.helper.LoginRegisterHelper
import com.sk.weichat.net.ApiChecker
import com.sk.weichat.net.Result
import com.sk.weichat.net.repository.AppRepository
import com.sk.weichat.net.repository.GroupRepository
import com.sk.weichat.net.repository.UserRepository
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.CoreManager
import com.sk.weichat.ui.message.HandleSyncMoreLogin
import com.sk.weichat.ui.message.MucChatActivity
import com.sk.weichat.ui.other.BasicInfoActivity
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.Constants
import com.sk.weichat.util.ContactsUtil
import com.sk.weichat.util.JsonUtils
import com.sk.weichat.util.PermissionUtil
import com.sk.weichat.util.PreferenceUtils
import com.sk.weichat.util.StringUtils
import com.sk.weichat.util.ThreadManager
import com.sk.weichat.util.TimeUtils
import com.sk.weichat.util.VerifiedUserIdUtil
import com.sk.weichat.view.PermissionExplainDialog
import com.sk.weichat.view.VerifyDialog
import com.sk.weichat.xmpp.CoreService
import com.sk.weichat.xmpp.CoreServiceStarter
import com.sk.weichat.xmpp.ListenerManager
import com.bradetix.mtchat.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SDK 内部协调管理器。
 * 负责：首次初始化、自动登录、深链接调起、IM服务启动、Socket 连接等。
 */
object ChatCoreManager {

    /**
     * Receives the outcome of ensureLogin; on success every credential is read from UserStorage
     * after auto-login, and the three nullable ones are passed as empty strings when absent.
     */
    interface LoginCallback {
        fun onLoginSuccess(
            userId: String,
            accessToken: String,
            httpKey: String,
            loginToken: String,
            loginKey: String
        )
        fun onLoginFailed(msg: String)
    }

    /**
     * Guards initOnce so its body runs for the first caller only, even when several threads call
     * it at once.
     */
    private val inited = AtomicBoolean(false)
    /**
     * Set to true only by a successful ensureLogin and read by handlePendingDeepLink; nothing in
     * this object sets it back to false, so once one login succeeds, deep links stay enabled for
     * the rest of the process.
     */
    private val autoLoginSuccess = AtomicBoolean(false)

    fun initOnce(application: Application) {
        // compareAndSet flips false to true atomically, so a second or racing call gets false back
        // and leaves without re-initialising.
        if (!inited.compareAndSet(false, true)) return
        CoreManager.getInstance().init()
        // 检查下载/上传地址可用性
        ThreadManager.getPool().execute { initCheckDownloadUploadUrl() }
    }

    /**
     * 启动 IM 服务与 Socket 连接（登录完成后调用）。
     * 前置条件：user 已有效。
     */
    fun startImServiceAndSocket(activity: Activity, user: User) {
        if (ChatSdkInternal.isEnableLog())
            LogUtils.i("ChatSdk", "startImServiceAndSocket() called")

        AppStorage.getStorage().autoLoginTag = false
        // The service intent carries the user's id, password and nickname; because the starter can
        // defer the start, the delayed block below tests isServiceReady before touching the
        // connection.
        CoreServiceStarter.startOrDefer(
            activity,
            CoreService.getIntent(activity, user.userId, user.password, user.nickName),
            CoreServiceStarter.StartReason.USER_ACTION
        )

        // 延迟检查 Socket 连接，未创建时手动启动
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        // One second after the call, on the main thread: if the service is ready and its
        // connection reports the socket not started, the socket is started here as a fallback; if
        // the service is not ready at that moment, nothing is done and this code does not try
        // again.
        handler.postDelayed({
            if (CoreManager.getInstance().isServiceReady()) {
                val xmppManager =
                    CoreManager.getInstance().getService()?.getXmppConnectionManager()
                // A null manager takes the same logging branch as an already-started socket.
                if (xmppManager != null && xmppManager.getConnection().isSocketNotStart()) {
                    val success = startSocketConnectionSafely()
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", "CoreService初始化未创建Socket连接，手动启动")
                        LogUtils.i("ChatSdk", "备用Socket连接启动结果: $success")
                    }
                } else if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk", "Socket连接已由CoreService创建，无需重复启动")
                }
            }
        }, 1000)
    }

    /**
     * 确保已登录：
     *  - 若 user 无效且 SDK 尚未初始化，则尝试 prepareUser。
     *  - 调用 LoginRegisterHelper.autoLogin 执行 token 校验或重新获取登录 token。
     * 成功时回调返回必要凭证，失败时回调 onLoginFailed。
     */
    fun ensureLogin(activity: Activity, callback: LoginCallback? = null) {
        val user = UserStorage.storage.user
        // prepareUser is tried only while ChatSdkInitializer is not yet marked inited; after that
        // an invalid user ends the call with onLoginFailed and no auto-login attempt.
        if (!LoginRegisterHelper.isUserValidation(user)) {
            // 如果 inited=true 但依然无效，说明 initialize 时未登录，直接失败
            if (!ChatSdkInitializer.inited.get()) {
                LoginRegisterHelper.prepareUser(activity)
            } else {
                callback?.onLoginFailed("User data unavailable")
                return
            }
        }
        // autoLogin runs after prepareUser without re-checking validity, and its callback decides
        // success. On success the flag that unlocks handlePendingDeepLink is set before the caller
        // is notified, so a deep-link call made from onLoginSuccess is processed.
        LoginRegisterHelper.autoLogin(activity) { success, msg ->
            if (success) {
                autoLoginSuccess.set(true)
                callback?.onLoginSuccess(
                    UserStorage.storage.userId,
                    UserStorage.storage.accessToken,
                    UserStorage.storage.httpKey.orEmpty(),
                    UserStorage.storage.loginToken.orEmpty(),
                    UserStorage.storage.loginKey.orEmpty()
                )
            } else {
                callback?.onLoginFailed(msg)
            }
        }
    }

    /**
     * Requests the server time, tagged with the current user id; both outcomes are only logged,
     * and only when SDK logging is enabled.
     */
    fun checkServerTime(executor: NetworkExecutor) {
        val userId = UserStorage.storage.userId
        executor.executeNoResult(
            "getServerTime:${userId}",
            AppRepository.getServerTime(),
            onSuccess = {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk", "checkTime success")
                }
            },
            onError = { e ->
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk", "checkTime failed: %s", e.message)
                }
            }
        )
    }

    /**
     * Fetches the verified user id list using only the access token and stores it through
     * saveInnerUserIds; business errors, transport errors and a null payload all leave the stored
     * list untouched.
     */
    fun getInnerUserIds(executor: NetworkExecutor) {
        val params = LinkedHashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken
        executor.execute(
            "getInnerUserIds:${UserStorage.storage.userId}",
            UserRepository.getVerifiedUserIdList(params),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.let { VerifiedUserIdUtil.saveInnerUserIds(it) }
                    }
                    is Result.BusinessError -> {}
                    is Result.Error -> {}
                }
            },
            onError = { }
        )
    }

    /**
     * Uses the same endpoint as getInnerUserIds with the extra parameter label=3, and sends the
     * result to saveDepositUserIds instead; as there, every outcome except a non-null success is
     * ignored.
     */
    fun getDepositUserIds(executor: NetworkExecutor) {
        val params = LinkedHashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken
        params["label"] = "3"
        executor.execute(
            "getDepositUserIds:${UserStorage.storage.userId}",
            UserRepository.getVerifiedUserIdList(params),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.let { VerifiedUserIdUtil.saveDepositUserIds(it) }
                    }
                    is Result.BusinessError -> {}
                    is Result.Error -> {}
                }
            },
            onError = { }
        )
    }

    /**
     * 读取并处理深链接调起信息。
     */
    fun handlePendingDeepLink(activity: Activity, executor: NetworkExecutor) {
        if (!autoLoginSuccess.get()) return // 仅在自动登录成功后再处理
        // The saved scheme string is parsed into a key map; a null or empty map returns before the
        // preference is removed, so that saved data stays in place.
        val data = PreferenceUtils.getString(activity, Constants.SCHEME_MICHAT_DATA)
        val map = StringUtils.dealSchemeMiChatData(data)
        if (map == null || map.isEmpty()) return
        val action = map["action"]
        val shikuId = map["shikuId"]
        // Dispatch by action: "group" treats shikuId as a room id and "user" treats it as an
        // account. A matching action with no shikuId does nothing, and any other action shows the
        // unrecognized toast. For example, action=user with shikuId=abc starts the profile lookup
        // for abc.
        when {
            TextUtils.equals(action, "group") -> {
                shikuId?.let { getRoomInfo(activity, executor, it) }
            }
            TextUtils.equals(action, "user") -> {
                shikuId?.let { getUserInfo(activity, executor, it) }
            }
            else -> ToastUtils.showShort(R.string.unrecognized)
        }
        // The preference is removed after dispatch whatever the action, so each saved link is
        // acted on once; the lookups started above are asynchronous and do not read this value
        // again.
        PreferenceUtils.remove(activity, Constants.SCHEME_MICHAT_DATA)
    }

    /**
     * Looks up the account on the server and, when the result carries data, opens
     * BasicInfoActivity for the returned userId with the extra value 1; failures are silent.
     */
    private fun getUserInfo(activity: Activity, executor: NetworkExecutor, account: String) {
        executor.execute(
            "getUserInfoByAccount:${account}",
            UserRepository.getUserInfoByAccount(account),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.let {
                            BasicInfoActivity.start(activity, it.userId, 1)
                        }
                    }
                    is Result.BusinessError -> {}
                    is Result.Error -> {}
                }
            },
            onError = { }
        )
    }

    private fun getRoomInfo(activity: Activity, executor: NetworkExecutor, roomId: String) {
        val loginUserId = UserStorage.storage.userId

        // The friend table is read on an IO thread. A local room with groupStatus 0 is opened
        // straight away on the main thread, and the server is not asked. Any other status first
        // deletes the local room and its message table, so the rejoin below starts from empty
        // history. With no local room, the server lookup runs directly.
        Schedulers.io().scheduleDirect {
            val mucFriend = FriendDao.getInstance().getMucFriendByRoomId(loginUserId, roomId)
            if (mucFriend != null) {
                if (mucFriend.groupStatus == 0) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        interMucChat(activity, mucFriend.userId, mucFriend.nickName)
                    }
                    return@scheduleDirect
                } else {
                    FriendDao.getInstance().deleteFriend(loginUserId, mucFriend.userId)
                    ChatMessageDao.getInstance().deleteMessageTable(loginUserId, mucFriend.userId)
                }
            }
            // Called on the IO thread; only the result handling moves to the main thread, through
            // observeOn in the callee, which the dialogs there need.
            fetchGroupInfoAfterLocalRoomCheck(activity, executor, roomId, loginUserId)
        }
    }

    private fun fetchGroupInfoAfterLocalRoomCheck(
        activity: Activity,
        executor: NetworkExecutor,
        roomId: String,
        loginUserId: String
    ) {
        // The request carries the access token and room id. A result with data either needs
        // verification or goes straight to joinRoom. Verification shows a VerifyDialog whose
        // cancel does nothing and whose send forwards the typed reason. Errors and empty data end
        // the flow silently.
        val params = HashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken
        params["roomId"] = roomId
        executor.execute(
            "getGroupInfo:${loginUserId}",
            GroupRepository.getGroupInfo(params).observeOn(AndroidSchedulers.mainThread()),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.let {
                            if (it.isNeedVerify) {
                                val verifyDialog = VerifyDialog(activity)
                                verifyDialog.setVerifyClickListener(
                                    activity.getString(R.string.tip_reason_invite_friends),
                                    object : VerifyDialog.VerifyClickListener {
                                        override fun cancel() {
                                        }

                                        override fun send(string: String) {
                                            sendJoinVerifyMsg(it, loginUserId, string)
                                        }
                                    }
                                )
                                verifyDialog.show()
                            } else {
                                joinRoom(activity, executor, it, loginUserId)
                            }
                        }
                    }
                    is Result.BusinessError -> {}
                    is Result.Error -> {}
                }
            },
            onError = { }
        )
    }

    private fun joinRoom(
        activity: Activity,
        executor: NetworkExecutor,
        roomBean: MucRoom,
        loginUserId: String
    ) {
        // The progress dialog shown here is dismissed only in onFlowTerminated below.
        DialogHelper.showDefaultMessageProgressDialog(activity)
        val params = HashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken
        params["roomId"] = roomBean.id
        // type is "1" when the room's creator is the logged-in user and "2" otherwise; for
        // example, roomBean.userId 100 with loginUserId 200 sends "2".
        params["type"] = if (roomBean.userId == loginUserId) "1" else "2"

        // The room jid is recorded before the request is sent; every failure path below overwrites
        // it with the literal "compatible", so it keeps the jid only on success.
        AppStorage.getStorage().lastCreatedGroupId = roomBean.jid

        executor.execute(
            "joinGroup:${loginUserId}",
            GroupRepository.joinGroup(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
            onResult = { result ->
                when (result) {
                    is Result.Success -> {
                        // The local friend row and tip message are written first, and the chat
                        // opens 500 ms later on the main looper.
                        ensureGroupSessionReady(activity, roomBean, loginUserId)
                        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                            interMucChat(activity, roomBean.jid, roomBean.name)
                        }, 500)
                    }
                    is Result.BusinessError -> {
                        AppStorage.getStorage().lastCreatedGroupId = "compatible"
                    }
                    is Result.Error -> {
                        AppStorage.getStorage().lastCreatedGroupId = "compatible"
                    }
                }
            },
            onError = {
                AppStorage.getStorage().lastCreatedGroupId = "compatible"
            },
            onFlowTerminated = { DialogHelper.dismissProgressDialog() }
        )
    }

    private fun ensureGroupSessionReady(activity: Activity, roomBean: MucRoom, loginUserId: String) {
        // Calls markGroupKickTombstone with false for this jid, then writes a Friend row marked as
        // a room (roomFlag 1, status 2) with groupStatus 0. That is the same value getRoomInfo
        // checks, so a later deep link to this room opens it from the local table without another
        // join.
        HandleSyncMoreLogin.markGroupKickTombstone(loginUserId, roomBean.jid, false)
        val friend = Friend()
        friend.ownerId = loginUserId
        friend.userId = roomBean.jid
        friend.nickName = roomBean.name
        friend.description = roomBean.desc
        friend.roomId = roomBean.id
        friend.roomCreateUserId = roomBean.userId
        friend.roomFlag = 1
        friend.status = 2
        friend.groupStatus = 0
        friend.timeSend = TimeUtils.sk_time_current_time()
        FriendDao.getInstance().createOrUpdateFriend("ChatCoreManager.joinRoom", friend)

        // A type 10 message with the new_friend_chat text is stored in the room's table under a
        // fresh packet id: the UUID with its dashes removed, 32 hex characters. The message-list
        // broadcast is sent only when the save returns true, while the group UI broadcast is
        // always sent.
        val messageBean = ChatMessage()
        messageBean.type = 10
        messageBean.fromUserId = loginUserId
        messageBean.fromUserName = UserStorage.storage.user?.nickName ?: ""
        messageBean.toUserId = roomBean.jid
        messageBean.content = activity.getString(R.string.new_friend_chat)
        messageBean.packetId = UUID.randomUUID().toString().replace("-", "")
        messageBean.timeSend = TimeUtils.sk_time_current_time()
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(loginUserId, roomBean.jid, messageBean)) {
            MsgBroadcast.broadcastMsgUiUpdate(activity)
        }
        MucGroupUpdateUtil.broadcastUpdateUi(activity)
    }

    /**
     * Opens MucChatActivity with the room jid as userId, the room name as nickName and
     * isGroupChat=true, then broadcasts a group UI update.
     */
    private fun interMucChat(activity: Activity, roomJid: String, roomName: String) {
        val intent = Intent(activity, MucChatActivity::class.java)
        intent.putExtra("userId", roomJid)
        intent.putExtra("nickName", roomName)
        intent.putExtra("isGroupChat", true)
        activity.startActivity(intent)
        MucGroupUpdateUtil.broadcastUpdateUi(activity)
    }

    private fun sendJoinVerifyMsg(room: MucRoom, ownerId: String, reason: String) {
        // Nothing is sent when the room has no creator id or no jid, because the request goes to
        // the creator and the local note is stored under the jid.
        if (room.userId.isNullOrEmpty() || room.jid.isNullOrEmpty()) return
        val loginUserId = ownerId
        val loginUserName = UserStorage.storage.user?.nickName ?: ""

        // The request is a type 916 message sent to the room creator's id. objectId packs the
        // sender id and name, the room jid, the literal "1" and the reason through
        // JsonUtils.initJsonContent.
        val message = ChatMessage()
        message.type = 916
        message.fromUserId = loginUserId
        message.fromUserName = loginUserName
        message.toUserId = room.userId
        message.objectId = JsonUtils.initJsonContent(
            loginUserId,
            loginUserName,
            room.jid,
            "1",
            reason
        )
        message.packetId = UUID.randomUUID().toString().replace("-", "")
        message.timeSend = TimeUtils.sk_time_current_time()
        CoreManager.getInstance().sendChatMessage(room.userId, message)

        // A clone of the sent request is retyped as 10, addressed to the room jid with the
        // send-success text, and saved to the room table; listeners are notified only when that
        // save returns true.
        val messageTwo = message.clone()
        messageTwo.type = 10
        messageTwo.toUserId = room.jid
        messageTwo.content = AppUtils.getContext().getString(R.string.tip_send_reason_success)
        if (ChatMessageDao.getInstance().saveNewSingleChatMessage(ownerId, room.jid, messageTwo)) {
            ListenerManager.getInstance().notifyNewMessage(loginUserId, room.jid, messageTwo, true)
        }
    }

    /**
     * For both the resource proxy and the upload server, a list value with at least one comma is
     * split on commas and every part is checked. Otherwise, including when the list is empty or
     * holds one entry, only the single-value field is checked. For example "a,b" checks [a, b],
     * while "a" checks config.uploadProxyIP instead of a.
     */
    private fun initCheckDownloadUploadUrl() {
        val config = AppStorage.getStorage().config
        // check resource proxy server
        val proxyIPArray = config.uploadProxyIPArray
        if (proxyIPArray.isNullOrEmpty() || !proxyIPArray.contains(',')) {
            ApiChecker.checkResourceServer(mutableListOf(config.uploadProxyIP))
        } else {
            ApiChecker.checkResourceServer(proxyIPArray.split(',') as MutableList<String>)
        }

        // check upload server
        val uploadUrlArray = config.uploadUrlArray
        if (uploadUrlArray.isNullOrEmpty() || !uploadUrlArray.contains(',')) {
            ApiChecker.checkUploadServer(mutableListOf(config.uploadUrl))
        } else {
            ApiChecker.checkUploadServer(uploadUrlArray.split(',') as MutableList<String>)
        }
    }

    /**
     * Returns false when the service is not ready, when the connection manager is null or when any
     * exception is thrown; otherwise it returns whatever startSocketConnection returns. The
     * exception is logged only when logging is on.
     */
    private fun startSocketConnectionSafely(): Boolean {
        return try {
            // 检查CoreService是否已准备就绪
            if (!CoreManager.getInstance().isServiceReady()) {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk", "CoreService未就绪，无法启动Socket连接")
                }
                return false
            }

            // 获取XMPP连接管理器并启动连接
            val xmppManager = CoreManager.getInstance().getService()?.getXmppConnectionManager()
            if (xmppManager != null) {
                xmppManager.startSocketConnection()
            } else {
                if (ChatSdkInternal.isEnableLog()) {
                    LogUtils.i("ChatSdk", "XmppConnectionManager为空，无法启动Socket连接")
                }
                false
            }
        } catch (e: Exception) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "启动Socket连接时发生异常", e.message)
            }
            false
        }
    }

    /**
     * 有通讯录权限时上传通讯录，否则先说明再申请权限
     * */
    private fun addressBookOperation(activity: Activity, executor: NetworkExecutor) {
        // With READ_CONTACTS granted, the upload runs at once. An exception thrown while building
        // it shows the read-failed toast and clears the local contacts cache for this user.
        if (PermissionUtil.checkSelfPermissions(activity, "android.permission.READ_CONTACTS")) {
            try {
                uploadAddressBook(activity, executor)
            } catch (e: Exception) {
                ToastUtils.showShort(activity.getString(R.string.tip_read_contacts_failed))
                ContactsUtil.cleanLocalCache(activity, UserStorage.storage.userId)
            }
            return
        }
        val permissions = arrayOf("android.permission.READ_CONTACTS")
        // When deniedRequestPermissionsAgain returns false, an explanation dialog is shown and the
        // request, with request code 2, is made only after the user confirms. When it returns
        // true, the request is made directly with the same code.
        if (!PermissionUtil.deniedRequestPermissionsAgain(activity, *permissions)) {
            val dialog = PermissionExplainDialog(activity)
            dialog.setPermissions(permissions)
            dialog.setOnConfirmListener {
                PermissionUtil.requestPermissions(activity, 2, *permissions)
            }
            dialog.show()
            return
        }
        PermissionUtil.requestPermissions(activity, 2, *permissions)
    }

    /**
     * 上传通讯录
     * */
    private fun uploadAddressBook(activity: Activity, executor: NetworkExecutor) {

        // Only contacts that ContactsUtil reports as newly added for this user are sent; with
        // none, no request is made.
        val contacts =
            ContactsUtil.getNewAdditionContacts(activity, UserStorage.storage.userId)

        if (contacts.isEmpty()) {
            return
        }
        // Contacts are serialised with fastjson and two keys are renamed by plain text
        // replacement, so [{"name":"A","telephone":"1"}] becomes
        // [{"toRemarkName":"A","toTelephone":"1"}]. The replacement acts on the whole string, not
        // on parsed keys.
        var jsonStr = JSON.toJSONString(contacts)
        jsonStr = jsonStr.replace("\"name\":", "\"toRemarkName\":")
        jsonStr = jsonStr.replace("\"telephone\":", "\"toTelephone\":")

        if (ChatSdkInternal.isEnableLog())
            LogUtils.i("ChatSdk", "contact", "新添加的联系人：" + jsonStr)

        val params = HashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken
        params["uploadJsonStr"] = jsonStr

        executor.execute(
            "uploadContact:${UserStorage.storage.userId}",
            UserRepository.uploadContact(params),
            onResult = { res ->
                when (res) {
                    is Result.Success -> {
                        if (ChatSdkInternal.isEnableLog())
                            LogUtils.i("ChatSdk", "contact", "新添加的联系人成功：" + res.toString())

                        // Each returned contact is stored, and a new-friend entry is added only
                        // when createContact returns true and the contact's status is 1. The
                        // unread counter and id list are updated whenever the returned list is
                        // non-empty, whether or not any row was created.
                        res.data?.let { list ->
                            list.forEach { contact ->
                                if(ContactDao.getInstance().createContact(contact) && contact.status == 1){
                                    NewFriendDao.getInstance().addFriendOperating(contact.toUserId, contact.toUserName, contact.toRemarkName)
                                }
                            }
                            if (list.isNotEmpty()) {
                                updateContactUI(list)
                            }
                        }
                    }
                    is Result.BusinessError -> {
                        if (ChatSdkInternal.isEnableLog())
                            LogUtils.i("ChatSdk", "contact", "新添加的联系人失败：" + res.resultMsg)
                    }
                    is Result.Error -> {
                        if (ChatSdkInternal.isEnableLog())
                            LogUtils.i("ChatSdk", "contact", "新添加的联系人失败2：" + res.throwable.message)
                    }
                }
            },
            onError = { error ->
                if (ChatSdkInternal.isEnableLog())
                    LogUtils.i("ChatSdk", "contact", "新添加的联系人失败3：" + error.message)
            }

        )

    }

    /**
     * Keeps two per-user preferences under keys ending in the user id. The counter grows by the
     * number of returned contacts; for example, a stored 3 plus 2 contacts saves 5. The id list is
     * rewritten as the new ids followed by the previously stored ones, so an id already saved can
     * appear twice.
     */
    private fun updateContactUI(contactList:List<Contact>){
        val loginUserId = UserStorage.storage.userId
        val unreadContactsCount = PreferenceUtils.getInt(
            AppUtils.getContext(),
            "new_contacts_number" + loginUserId,
            0
        )
        val contactsCount = unreadContactsCount + contactList.size
        PreferenceUtils.putInt(
            AppUtils.getContext(),
            "new_contacts_number" + loginUserId,
            contactsCount
        )

        // 新的好友
        val friend = FriendDao.getInstance()
            .getFriend(
                UserStorage.storage.userId,
                "10001"
            )
        val newFriendIds: MutableList<String> = ArrayList()
        contactList.forEach {
            newFriendIds.add(it.toUserId)
        }

        val newFriendUserIdsStr: String? = PreferenceUtils.getString(
            AppUtils.getContext(),
            "new_contacts_ids" + loginUserId
        )
        // A missing preference gives a null string, so the parse result is checked for null and
        // for emptiness before its ids are appended.
        val jsonArray = JSON.parseArray(
            newFriendUserIdsStr,
            String::class.java
        )
        if (jsonArray != null && !jsonArray.isEmpty()) {
            newFriendIds.addAll(jsonArray)
        }
        PreferenceUtils.putString(
            AppUtils.getContext(),
            "new_contacts_ids" + loginUserId,
            JSON.toJSONString(newFriendIds)
        )
    }

}
