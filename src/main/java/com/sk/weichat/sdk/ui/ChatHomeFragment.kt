/*
 * Shows the signed-in user's recent conversations in a RecyclerView and keeps that list current.
 * When UserStorage reports no earlier sync, it first downloads friends and groups from the server,
 * and endDownload waits for both results before it either shows a retry view or marks storage as
 * synced and calls loadData. loadData reads recent conversations from FriendDao on an IO thread,
 * diffs them against the adapter's current rows and applies the result on the main thread, keeping
 * the scroll position or returning to the top. A broadcast receiver reloads the list on message UI
 * updates, limited to about one reload per second by RefreshTimer, and also handles mute, logout,
 * profile-sync and read-count events. Row buttons run open, read, mute, pin, delete and reply
 * actions against the DAOs and repositories.
 */
package com.sk.weichat.sdk.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.sk.weichat.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.mt.chat.internal.FlowableWrapper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sk.weichat.bean.AttentionUser
import com.sk.weichat.bean.Contact
import com.sk.weichat.bean.Friend
import com.sk.weichat.bean.Label
import com.sk.weichat.bean.message.MucRoom
import com.sk.weichat.broadcast.MsgBroadcast
import com.sk.weichat.db.dao.ChatMessageDao
import com.sk.weichat.db.dao.ContactDao
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.db.dao.LabelDao
import com.sk.weichat.event.EventBus
import com.sk.weichat.fragment.message.IMessageFragmentHost
import com.sk.weichat.fragment.message.MessageListAdapter
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.net.ResponseThrowable
import com.sk.weichat.net.repository.FriendRepository
import com.sk.weichat.net.repository.GroupRepository
import com.sk.weichat.net.repository.MessageRepository
import com.sk.weichat.net.repository.UserRepository
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.pay.sk.SKPayActivity
import com.sk.weichat.sdk.ChatSdkInternal
import com.sk.weichat.sdk.SdkMsgUnreadCountEvent
import com.sk.weichat.storeage.AppStorage
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.EasyFragment
import com.sk.weichat.ui.message.ChatActivity
import com.sk.weichat.ui.message.MucChatActivity
import com.sk.weichat.util.AppUtils
import com.sk.weichat.util.AsyncUtils
import com.sk.weichat.util.BroadcastRegisterCompat
import com.sk.weichat.util.FragmentOnTouchListener
import com.sk.weichat.util.ProductUtils
import com.sk.weichat.util.UiUtils
import com.sk.weichat.util.secure.SecureChatUtil
import com.sk.weichat.view.DataLoadView
import com.bradetix.mtchat.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * SDK 聊天主页 Fragment。
 *
 * 首次加载时若 UserStorage.isSync 为 false 会先同步服务器好友和群组数据。
 */
public class ChatHomeFragment : EasyFragment() {

    /**
     * Background query started by the most recent loadData. The next loadData disposes it, and so
     * does onDestroy, so only the newest query is left running.
     */
    private var loadDataDisposable: Disposable? = null
    /**
     * Raised by one on each loadData call. Queued work captures the value and compares it again
     * before acting. For example, if two broadcasts start loads 1 and 2, work from load 1 sees 2
     * here and drops out.
     */
    private var loadDataGeneration: Int = 0
    private lateinit var mFlChat: FrameLayout
    private lateinit var mFlDataLoad: FrameLayout
    private lateinit var mDataLoadView: DataLoadView
    private lateinit var mRootView: RelativeLayout
    /**
     * Friend sync status: STATUS_NO_RESULT (0), STATUS_FAILED (1) or STATUS_SUCCESS (2).
     * endDownload does nothing while either this or the room status is still 0.
     */
    var user_friend_download_status: Int = 0
    /**
     * Room sync status, with the same three values as the friend status. downloadRoom sets it only
     * on failure.
     */
    var user_room_download_status: Int = 0
    /**
     * Address-book and label statuses. The download methods set them, but endDownload reads only
     * the friend and room statuses.
     */
    private var user_contact_download_status: Int = 0
    private var user_label_download_status: Int = 0
    /**
     * Captured in onActivityCreated and passed to the room, contact and label DAO writes.
     */
    private var mLoginUserId: String? = null
    private val timerMap: MutableMap<String, RefreshTimer> = HashMap()
    /**
     * Main-looper handler created in onActivityCreated and handed to FriendDao.addRooms, so
     * onActivityCreated must run before downloadRoom.
     */
    private var mHandler: Handler? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private lateinit var btnScrollToTop: ImageButton
    /**
     * Last touch event forwarded by the host activity through onChatOptionEventListener.
     */
    private var mMotionEvent: MotionEvent? = null
    /**
     * Set by the receiver to whether the list was at the top when an update arrived. After the
     * next load it means "scroll back to the first row". It is cleared once that scroll is
     * resolved or the user taps btnScrollToTop.
     */
    private val mNeedAutoScrollToTop = AtomicBoolean(false)
    /**
     * Set to the opposite of mNeedAutoScrollToTop at update time. After a load, btnScrollToTop is
     * shown only while this is true and the list is not near the top.
     */
    private var mShouldShowNewContentTip = false
    /**
     * Pending delayed auto-scroll check, kept so it can be removed before a new one is posted and
     * again in onDestroy.
     */
    private var mAutoScrollTask: Runnable? = null
    /**
     * True from the start of a drag until 1.5 s after scrolling goes idle. While it is set,
     * automatic scrolling to the top is deferred.
     */
    private val mUserScrolling = AtomicBoolean(false)
    /**
     * Adapter position and top offset of the first visible row, saved before a reload so the same
     * position can be scrolled back to afterwards.
     */
    private var mAnchorPosition: Int = RecyclerView.NO_POSITION
    private var mAnchorOffset: Int = 0
    /**
     * Guards the receiver registration so a second initView call does not register it twice.
     * onDestroy clears it after unregistering.
     */
    private var receiverRegistered = false

    val mAdapter: MessageListAdapter = MessageListAdapter()

    /**
     * Single throttle timer shared by all UI-update broadcasts.
     */
    private val refreshTimer: RefreshTimer = RefreshTimer()

    /**
     * Resolves a pending scroll-to-top request. It scrolls only when the user is not dragging and
     * no pull-to-refresh is running; otherwise it hands the request to scheduleDelayedAutoScroll
     * and leaves the flag set.
     */
    private fun checkAndAutoScrollToFirst() {
        if (!mNeedAutoScrollToTop.get()) return
        if (!mUserScrolling.get() && mRefreshLayout?.isRefreshing != true) {
            val isFirstItemVisible = isFirstItemVisible()
            if (!isFirstItemVisible) {
                scrollToFirstItem()
            }

            // The flag is cleared only on this branch. On the deferred branch it stays set so the
            // delayed task can try again.
            mNeedAutoScrollToTop.set(false)
        } else {
            scheduleDelayedAutoScroll()
        }
    }

    /**
     * Zeroes the unread count on the row object, marks that chat read in the database, tells the
     * host activity the unread total is 0, and redraws only that row.
     */
    fun clearMessageNum(chat: Friend) {
        chat.unReadNum = 0
        FriendDao.getInstance().markUserMessageRead(UserStorage.storage.userId, chat.userId)
        val activity = requireActivity()
        if (activity is IMessageFragmentHost) {
            activity.onUnreadCountChanged(0)
        }
        mAdapter.findAndUpdateFriendItem(chat)
    }

    /**
     * Clears a conversation's local history. The server-side wipe happens only for single chats
     * (roomFlag 0) and only when the privacy setting equals 1.
     */
    private fun delete(chat: Friend) {
        val mLoginUserId = UserStorage.storage.userId

        if (chat.roomFlag == 0) {
            if (UserStorage.storage.privacySetting?.isSkidRemoveHistoryMsg == 1) {
                emptyServerMessage(chat.userId)
            }
        }
        // Clears the row's last-message fields and then drops that chat's whole message table for
        // the login user.
        FriendDao.getInstance().resetFriendMessageNull(mLoginUserId, chat.userId)

        ChatMessageDao.getInstance().deleteMessageTable(mLoginUserId, chat.userId)
        // Broadcasts a decrement by the row's unread count, so the badge total drops by exactly
        // what this chat held.
        if (chat.unReadNum > 0) {
            MsgBroadcast.broadcastMsgNumUpdate(activity, false, chat.unReadNum)
        }
    }

    /**
     * Fetches the user's group list and stores it through FriendDao.addRooms. On failure it marks
     * the room status failed and re-checks completion through endDownload.
     */
    private fun downloadRoom() {
        val map = HashMap<String, String>()
        map["access_token"] = UserStorage.storage.accessToken
        map["type"] = "0"

        // Asks for one page (index 0) of up to 1000 rooms; no later page is requested here.
        map["pageIndex"] = "0"
        map["pageSize"] = "1000"
        if (ProductUtils.get() != null) {
            map["productName"] = ProductUtils.get() ?: ""
        }
        FlowableWrapper.wrap(GroupRepository.getRoomListOfSomeone(map))
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<List<MucRoom>>() {
                override fun onSuccess(t: List<MucRoom>?, resultMsg: String?) {
                    super.onSuccess(t, resultMsg)
                    // Resets the secure-chat find-password status for the user's phone number
                    // before the rooms are stored.
                    if (AppStorage.getStorage().config.isOpenSecureChat) {
                        SecureChatUtil.setFindPasswordStatus(
                            UserStorage.storage.user?.telephoneNoAreaCode,
                            false
                        )
                    }

                    // The room status is not set on success here; the fragment and the list go to
                    // RoomDownloadListener.
                    AsyncUtils.doAsync(
                        this@ChatHomeFragment,
                        AsyncUtils.Function<Throwable> { _ ->
                            ToastUtils.showShort(R.string.data_exception)
                            // This error path runs only if the background step throws. It shows a
                            // toast and logs, but sets no room status and does not call
                            // endDownload.
                            if (ChatSdkInternal.isEnableLog()) {
                                LogUtils.i("ChatSdk", "同步群组异常")
                            }
                        },
                        { c ->
                            FriendDao.getInstance().addRooms(
                                mHandler, mLoginUserId, t,
                                RoomDownloadListener(this@ChatHomeFragment, c, t)
                            )
                        })
                }

                override fun onFailure(e: ResponseThrowable) {
                    super.onFailure(e)
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", "同步群组失败:${e.message}")
                    }
                    // A failed room request counts as a result, so endDownload can go on to show
                    // the retry view once the friend result is also in.
                    user_room_download_status = STATUS_FAILED
                    endDownload()
                }
            })
    }

    /**
     * Downloads the address book for the user's phone number and replaces the local contacts with
     * it. Every outcome ends by setting the contact status and calling endDownload.
     */
    private fun downloadUserAddressBook() {
        val flowable = FlowableWrapper.wrap(UserRepository.getContact(UserStorage.storage.user?.telephone))
            .compose(bindToLifecycle())

        flowable.subscribe(
                object : BaseSubscriber<List<Contact>?>(true, requireActivity()) {
                    override fun onSuccess(t: List<Contact>?, resultMsg: String?) {
                        super.onSuccess(t, resultMsg)
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "同步AddressBook成功:$t")
                        }
                        // A null or empty list skips the database write and counts as success at
                        // once.
                        if (t == null || t.isEmpty()) {
                            user_contact_download_status = STATUS_SUCCESS
                            endDownload()
                            return
                        }
                        val loginUserId = mLoginUserId
                        // The database refresh runs on an IO thread. The login id is copied into a
                        // local first so the background block reads a fixed value.
                        Schedulers.io().scheduleDirect {
                            try {
                                ContactDao.getInstance().refreshContact(loginUserId, t)
                            } catch (throwable: Throwable) {
                                if (ChatSdkInternal.isEnableLog()) {
                                    LogUtils.e("ChatSdk", "refreshContact", throwable)
                                }
                            }
                            // Runs whether or not refreshContact threw, so a local write failure
                            // still ends with success status. The status change and endDownload
                            // are moved back to the main thread.
                            AndroidSchedulers.mainThread().scheduleDirect {
                                user_contact_download_status = STATUS_SUCCESS
                                endDownload()
                            }
                        }
                    }

                    override fun onFailure(e: ResponseThrowable) {
                        super.onFailure(e)
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "同步AddressBook失败:${e.message}")
                        }
                        user_contact_download_status = STATUS_FAILED
                        endDownload()
                    }
                }
            )
    }

    /**
     * Downloads the friend list and writes it through FriendDao.addAttentionUsers. On success the
     * FriendDownloadListener gets this fragment; only the failure path here sets the status.
     */
    private fun downloadUserFriend() {
        val flowable = FlowableWrapper.wrap(FriendRepository.getFriendList())
            .compose(bindToLifecycle())

        flowable.subscribe(
                object : BaseSubscriber<List<AttentionUser>?>(true, requireActivity()) {
                    override fun onSuccess(t: List<AttentionUser>?, resultMsg: String?) {
                        super.onSuccess(t, resultMsg)

                        // This method never sets the friend status on success; the fragment and
                        // the list are handed to FriendDownloadListener instead.
                        AsyncUtils.doAsync(this@ChatHomeFragment,
                            AsyncUtils.Function<Throwable> { _ ->
                                if (ChatSdkInternal.isEnableLog()) {
                                    // This error path only logs and shows a toast; the friend
                                    // status is left unchanged.
                                    LogUtils.i("ChatSdk", "同步好友异常")
                                }
                                ToastUtils.showShort(R.string.data_exception)
                            },
                            { c ->
                                FriendDao.getInstance()
                                    .addAttentionUsers(UserStorage.storage.userId, t, FriendDownloadListener(this@ChatHomeFragment, c, t))
                            })
                    }

                    override fun onFailure(e: ResponseThrowable) {
                        super.onFailure(e)
                        // Failure is recorded before endDownload so that its failure branch can
                        // fire once the room result exists.
                        user_friend_download_status = STATUS_FAILED
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "同步好友失败" + e.message)
                        }
                        endDownload()
                    }
                }
            )
    }

    /**
     * Downloads the friend labels and replaces the local labels with them, then records success or
     * failure and calls endDownload.
     */
    private fun downloadUserLabel() {
        val params = HashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken

        FlowableWrapper.wrap(FriendRepository.getFriendLabelList(params))
            .compose(bindToLifecycle())
            .subscribe(
                object : BaseSubscriber<List<Label>?>() {
                    override fun onSuccess(t: List<Label>?, resultMsg: String?) {
                        super.onSuccess(t, resultMsg)
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "同步标签成功:$t")
                        }
                        // Only null skips the write. An empty list still goes to refreshLabel,
                        // whereas downloadUserAddressBook also skips on an empty list.
                        if (t == null) {
                            user_label_download_status = STATUS_SUCCESS
                            endDownload()
                            return
                        }
                        val loginUserId = mLoginUserId
                        Schedulers.io().scheduleDirect {
                            try {
                                LabelDao.getInstance().refreshLabel(loginUserId, t)
                            } catch (throwable: Throwable) {
                                if (ChatSdkInternal.isEnableLog()) {
                                    LogUtils.e("ChatSdk", "refreshLabel", throwable)
                                }
                            }
                            // Reached even if refreshLabel threw, so label status becomes success
                            // either way, set on the main thread.
                            AndroidSchedulers.mainThread().scheduleDirect {
                                user_label_download_status = STATUS_SUCCESS
                                endDownload()
                            }
                        }
                    }

                    override fun onFailure(e: ResponseThrowable) {
                        super.onFailure(e)
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "同步标签失败:${e.message}")
                        }
                        user_label_download_status = STATUS_FAILED
                        endDownload()
                    }
                }
            )
    }

    /**
     * Asks the server to empty the single-chat history with userId. The response is handled only
     * by EmptyServerMessageSubscriber.
     */
    private fun emptyServerMessage(userId: String) {
        val params = HashMap<String, String>()
        params["access_token"] = UserStorage.storage.accessToken
        params["type"] = "0"
        params["toUserId"] = userId
        FlowableWrapper.wrap(MessageRepository.emptySererMessage(params))
            .compose(bindToLifecycle()).subscribe(EmptyServerMessageSubscriber())
    }

    /**
     * Join point for the friend and room downloads. It returns while either is still 0. Example:
     * friend is 2 and room is 0, so it returns; when room later becomes 1 it shows the retry view;
     * when both are 2 it stores sync flags and loads the list.
     */
    fun endDownload() {
        if (user_friend_download_status == STATUS_NO_RESULT ||
            user_room_download_status == STATUS_NO_RESULT
        ) {
            return
        }
        // A single failure on either side fails the whole sync. The DataLoadView retry then calls
        // startDownload again.
        if (user_friend_download_status == STATUS_FAILED ||
            user_room_download_status == STATUS_FAILED
        ) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "同步数据失败")
            }
            mDataLoadView.showFailed()
            mDataLoadView.visibility = View.VISIBLE

            // Hides the sync hint bar that startDownload showed for an unsynced account.
            findViewById<View>(R.id.ll).visibility = View.GONE
            return
        }
        // Marks sync done so that later startDownload calls skip both downloads and go straight to
        // loadData.
        UserStorage.storage.setSync(true)
        UserStorage.storage.setUpdate(true)
        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk", "同步数据成功初始化加载聊天列表")
        }
        loadData()
    }

    private fun fetchRemoteChatRecords() {
    }

    /**
     * Looks up the views, tunes the RecyclerView, wires scroll tracking, row actions,
     * pull-to-refresh and the scroll-to-top button, and registers the broadcast receiver. It must
     * run before startDownload and loadData, which use the lateinit views set here.
     */
    private fun initView() {

        mFlChat = findViewById(R.id.fl_chat)

        mFlDataLoad = findViewById(R.id.fl_data_load)
        mDataLoadView = findViewById(R.id.data_load_view)
        // The retry action on the load view reruns the whole download sequence.
        mDataLoadView.setLoadingEvent { startDownload() }
        mNumberProgressBar = findViewById(R.id.number_progress_bar)
        mNumberProgressBarRoom = findViewById(R.id.number_progress_bar_room)

        mRootView = findViewById(R.id.root_view)
        btnScrollToTop = findViewById(R.id.btnScrollToTop)
        mRecyclerView = findViewById(R.id.recyclerView)
        mRecyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView!!.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows attached and allows 30 recycled holders for view type 0.
        // Other view types keep the pool's default limit.
        mRecyclerView!!.setItemViewCacheSize(20)
        val recycledPool = RecyclerView.RecycledViewPool()
        recycledPool.setMaxRecycledViews(0, 30)
        mRecyclerView!!.setRecycledViewPool(recycledPool)
        val layoutManager = mRecyclerView!!.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Asks the layout manager to prefetch 4 items when the list is nested inside another
            // scrolling view.
            layoutManager.setInitialPrefetchItemCount(4)
        }
        // Tracks manual scrolling for the auto-scroll logic and hides the "new content" button
        // whenever the list comes back near the top.
        mRecyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // 用户开始拖动，标记为手动滚动
                        mUserScrolling.set(true)
                    }

                    // Each idle event posts its own 1.5 s delayed reset, so mUserScrolling clears
                    // 1.5 s after the last scroll stops.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // 延迟1.5秒后清除手动滚动标记
                        mRecyclerView!!.postDelayed({ mUserScrolling.set(false) }, 1500)
                        // 如果已回到顶部，隐藏提示
                        if (this@ChatHomeFragment::btnScrollToTop.isInitialized && isNearTop()) {
                            btnScrollToTop.visibility = View.GONE
                            mShouldShowNewContentTip = false
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 实时检查是否接近顶部，隐藏提示
                if (this@ChatHomeFragment::btnScrollToTop.isInitialized && btnScrollToTop.visibility == View.VISIBLE && isNearTop()) {
                    btnScrollToTop.visibility = View.GONE
                    mShouldShowNewContentTip = false
                }
            }
        })
        // One handler serves all child views of a row. Rows that are not Friend objects are
        // ignored, and UiUtils.isNormalClick drops repeated taps.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val chat = adapter.getItemOrNull(position) as? Friend ?: return@setOnItemChildClickListener
            if (!UiUtils.isNormalClick(view)) return@setOnItemChildClickListener
            when (view.id) {
                R.id.ctlItemRoot -> {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    val intent = Intent()
                    if (chat.roomFlag == 0) {
                        // For a single chat, userId "1100" opens SKPayActivity instead of
                        // ChatActivity. Group chats pass only the id and nickname to
                        // MucChatActivity.
                        if (TextUtils.equals(chat.userId, "1100")) {
                            intent.setClass(requireActivity(), SKPayActivity::class.java)
                        } else {
                            intent.setClass(requireActivity(), ChatActivity::class.java)
                            intent.putExtra("friend", chat as Serializable)
                        }
                    } else {
                        intent.setClass(requireActivity(), MucChatActivity::class.java)
                        intent.putExtra("userId", chat.userId)
                        intent.putExtra("nickName", chat.nickName)
                    }
                    startActivity(intent)
                    // The unread count is cleared right after the chat screen is started.
                    clearMessageNum(chat)
                }

                // Toggles the read state. Unread rows are cleared and an unread event with zeros
                // is posted; read rows are marked unread in the database, and a count increase of
                // 1 plus a UI update are broadcast, which makes the receiver reload the list.
                R.id.tvRead -> {
                    if (chat.unReadNum > 0) {
                        clearMessageNum(chat)
                        EventBus.getDefault().post(SdkMsgUnreadCountEvent(0, 0))
                    } else {
                        val chatUserId = UserStorage.storage.userId
                        FriendDao.getInstance().markUserMessageUnRead(chatUserId, chat.userId)
                        MsgBroadcast.broadcastMsgNumUpdate(AppUtils.getContext(), true, 1)
                        MsgBroadcast.broadcastMsgUiUpdate(AppUtils.getContext())
                    }
                }

                R.id.tvMute -> {
                    updateDisturbStatus(chat)
                }

                R.id.tvPin -> {
                    updateTopChatStatus(chat)
                }

                // The database rows are cleared first, then the row at the clicked position is
                // removed from the adapter without a full reload.
                R.id.tvDelete -> {
                    delete(chat)
                    mAdapter.removeAt(position)
                }

                // Tapping the avatar does the same as tapping the row: same target screens, then
                // clears the unread count.
                R.id.ivAvatar -> {
                    KeyboardUtils.hideSoftInput(requireActivity())
                    val intent = Intent()
                    if (chat.roomFlag == 0) {
                        if (TextUtils.equals(chat.userId, "1100")) {
                            intent.setClass(requireActivity(), SKPayActivity::class.java)
                        } else {
                            intent.setClass(requireActivity(), ChatActivity::class.java)
                            intent.putExtra("friend", chat as Serializable)
                        }
                    } else {
                        intent.setClass(requireActivity(), MucChatActivity::class.java)
                        intent.putExtra("userId", chat.userId)
                        intent.putExtra("nickName", chat.nickName)
                    }
                    startActivity(intent)
                    clearMessageNum(chat)
                }

                R.id.ivReply -> {
                    // Prefills the reply dialog with the row's currently bound content text. If
                    // that view cannot be found, the dialog starts with an empty string.
                    val tvContent: TextView? =
                        adapter.getViewByPosition(position, R.id.tvContent) as? TextView
                    DialogHelper.verify(
                        requireActivity(),
                        getString(R.string.title_replay_place_holder, chat.showName),
                        tvContent?.text?.toString() ?: "",
                        "",
                        1500,
                        ChatSendVerifyListener(chat, this@ChatHomeFragment)
                    )
                }
            }
        }
        mRecyclerView!!.adapter = mAdapter
        // A manual jump to the top also cancels any pending auto-scroll request and the
        // new-content tip.
        btnScrollToTop.setOnClickListener { v ->
            scrollToFirstItem()
            v.visibility = View.GONE
            mNeedAutoScrollToTop.set(false)
            mShouldShowNewContentTip = false
        }
        btnScrollToTop.visibility = View.GONE
        mRefreshLayout = findViewById(R.id.refreshLayout)
        // Pull-to-refresh only reloads from the local database; loadData ends the refresh
        // animation.
        mRefreshLayout!!.setOnRefreshListener { loadData() }
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.bradetix.mtchat.action.msg_mute_update")
        intentFilter.addAction("com.bradetix.mtchat.action.msg_ui_update")
        intentFilter.addAction("com.bradetix.mtchat.action.msg_ui_update_single")
        intentFilter.addAction("com.bradetix.mtchatnotify_msg_subscript")
        intentFilter.addAction("com.bradetix.mtchatsync_self_data")
        intentFilter.addAction("com.bradetix.mtchat.action.logout")
        intentFilter.addAction("com.bradetix.mtchat.action.conflict")
        intentFilter.addAction("com.bradetix.mtchat.action.account_ban")
        // Registers the receiver as not exported, only once per fragment. onDestroy unregisters
        // it.
        if (!receiverRegistered) {
            BroadcastRegisterCompat.registerNotExported(requireActivity(), mUpdateReceiver, intentFilter)
            receiverRegistered = true
        }
    }

    /**
     * 检查首项是否完全可见
     *
     * @return true: 完全可见 false: 未完全可见
     */
    private fun isFirstItemVisible(): Boolean {
        // Treats a missing RecyclerView, an empty list or a layout manager other than
        // LinearLayoutManager as "at the top".
        if (mRecyclerView == null || mAdapter.data.isEmpty()) return true
        val layoutManager = mRecyclerView!!.layoutManager as? LinearLayoutManager
            ?: return true
        // Position 0 also counts when it is only the first partly visible row, as long as its top
        // edge is at or below the list top. Example: top 0 returns true; top -20 (scrolled past)
        // returns false.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) return true
        if (layoutManager.findFirstVisibleItemPosition() == 0) {
            val view = if (mRecyclerView!!.childCount > 0) mRecyclerView!!.getChildAt(0) else null
            val top = view?.top ?: 0
            if (top >= 0) return true
        }
        return false
    }

    /**
     * 检查是否接近顶部
     *
     * @return true: 接近顶部 false: 未接近顶部
     */
    private fun isNearTop(): Boolean {
        // "Near the top" is currently the same test as "first item visible".
        return isFirstItemVisible()
    }

    /**
     * Reloads the list from the local database without blocking the UI. It snapshots the current
     * rows and the scroll anchor on the main thread, queries and diffs on an IO thread, then
     * applies the diff and restores scrolling on the main thread. Stale runs are dropped through
     * loadDataGeneration.
     */
    fun loadData() {
        // 只保留最新的请求，取消之前未完成的加载
        loadDataDisposable?.dispose()
        loadDataDisposable = null
        // Cancels and forgets every timer held in timerMap. refreshTimer is a separate field and
        // is not affected.
        for ((_, value) in timerMap) {
            value.cancel()
        }
        timerMap.clear()

        if (ChatSdkInternal.isEnableLog()) {
            LogUtils.i("ChatSdk", "getNearlyFriendMsg:" + UserStorage.storage.userId)
        }

        // The generation, user id and fragment reference are fixed here so later blocks compare
        // against this call's values.
        val generation = ++loadDataGeneration
        val userId = UserStorage.storage.userId
        val fragment = this

        // 在主线程捕获滚动状态
        mRootView.post(java.lang.Runnable {
            // A newer loadData was called before this block ran, so this run stops here.
            if (generation != loadDataGeneration) return@Runnable

            // The old rows are copied on the main thread so the background diff never reads the
            // adapter's live list.
            val oldData = ArrayList(fragment.mAdapter.data)

            // Ends a running pull-to-refresh animation early; it is finished again after the data
            // is applied.
            if (fragment.mRefreshLayout!!.isRefreshing) {
                fragment.mRefreshLayout!!.finishRefresh()
            }

            // 非顶部时，在主线程捕获滚动位置
            var useRestore = false
            val lm = fragment.mRecyclerView!!.layoutManager as? LinearLayoutManager
            // An anchor is saved only when the list is scrolled away from the top. Otherwise the
            // anchor is reset so the load can follow the scroll-to-top path.
            if (lm != null && !fragment.isNearTop()) {
                val firstVisible = lm.findFirstVisibleItemPosition()
                val firstVisibleView = if (fragment.mRecyclerView!!.getChildCount() > 0) {
                    fragment.mRecyclerView!!.getChildAt(0)
                } else null
                val topOffset = firstVisibleView?.top ?: 0
                if (firstVisible != RecyclerView.NO_POSITION) {
                    fragment.mAnchorPosition = firstVisible
                    // Negative offsets are clamped to 0. Example: first visible position 5 with
                    // top -30 restores as position 5 at offset 0, aligning that row's top with the
                    // list.
                    fragment.mAnchorOffset = Math.max(0, topOffset)
                    useRestore = true
                }
            } else {
                fragment.mAnchorPosition = RecyclerView.NO_POSITION
                fragment.mAnchorOffset = 0
            }
            // A read-only copy of the restore decision for the nested callbacks.
            val restoreScroll = useRestore

            // 后台查询数据库并计算 diff
            fragment.loadDataDisposable = Schedulers.io().scheduleDirect {
                // 1. 查询数据库（后台）
                val newData = ArrayList(FriendDao.getInstance().getNearlyFriendMsg(userId))
                // 去除 10001 和本人（userId）
                if (newData.isNotEmpty()) {
                    // Drops the row with userId "10001" and the user's own conversation before
                    // diffing, so neither ever appears in the list.
                    newData.removeIf { it.userId == "10001" || it.userId == userId }
                }

                // 2. diff 计算（后台）—— 复用 MessageListAdapter 的通用 diff
                val diffResult = MessageListAdapter.computeFriendListDiff(oldData, newData)

                // 3. 主线程切换
                AndroidSchedulers.mainThread().scheduleDirect(java.lang.Runnable {
                    // Checks the generation again because another loadData may have started while
                    // the IO work ran.
                    if (generation != fragment.loadDataGeneration) return@Runnable
                    // Skips the UI update if the fragment was detached during the background work.
                    if (!fragment.isAdded || fragment.context == null) return@Runnable

                    // An empty result is only logged and passed to fetchRemoteChatRecords. The
                    // empty list is still applied below, which clears the rows.
                    if (newData.isEmpty()) {
                        if (ChatSdkInternal.isEnableLog()) {
                            LogUtils.i("ChatSdk", "getNearlyFriendMsg", "没有获取到本地数据")
                        }
                        fragment.fetchRemoteChatRecords()
                    }
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", "getNearlyFriendMsg:$newData")
                    }

                    // Applies the new rows using the diff computed against the snapshot taken
                    // earlier on the main thread.
                    fragment.mAdapter.applyDiffResult(newData, diffResult)

                    fragment.mRefreshLayout!!.finishRefresh()

                    // Swaps the loading container for the chat list. This is the step that reveals
                    // the list after the first sync.
                    fragment.mFlChat.visibility = View.VISIBLE
                    fragment.mFlDataLoad.visibility = View.GONE
                    if (ChatSdkInternal.isEnableLog()) {
                        LogUtils.i("ChatSdk", "聊天列表加载结束")
                    }

                    // 在主线程执行滚动恢复
                    val restoreLm = fragment.mRecyclerView!!.layoutManager as? LinearLayoutManager
                    val pos = fragment.mAnchorPosition
                    // Restoring the anchor takes priority over auto-scroll. Because it uses the
                    // saved position index, a row inserted above the anchor shifts the content
                    // down by one row.
                    if (restoreScroll && pos != RecyclerView.NO_POSITION && restoreLm != null) {
                        restoreLm.scrollToPositionWithOffset(pos, fragment.mAnchorOffset)
                    } else {
                        // When no anchor was saved, a pending scroll-to-top request from the
                        // receiver is resolved here.
                        fragment.checkAndAutoScrollToFirst()
                    }

                    // 在主线程更新 btnScrollToTop
                    fragment.btnScrollToTop.visibility =
                        if (fragment.mShouldShowNewContentTip && !fragment.isNearTop()) View.VISIBLE else View.GONE
                })
            }
        })
    }

    /**
     * 延迟检查并自动滚动顶端
     */
    private fun scheduleDelayedAutoScroll() {

        // Removes any earlier delayed task so only one check is pending at a time.
        mAutoScrollTask?.let { if (::mRootView.isInitialized) mRootView.removeCallbacks(it) }
        val task = java.lang.Runnable {
            val refreshing = mRefreshLayout?.isRefreshing == true
            // Conditions are checked again when the task runs. If the user is still dragging or
            // refreshing after 1.5 s, the task does nothing and posts no further retry.
            if (mNeedAutoScrollToTop.get() && !mUserScrolling.get() && !refreshing) {
                checkAndAutoScrollToFirst()

            }
        }
        mAutoScrollTask = task
        if (::mRootView.isInitialized) {
            mRootView.postDelayed(task, 1500)
        }
    }

    /**
     * 滚动到列表首项（兼容非 LinearLayoutManager）
     */
    private fun scrollToFirstItem() {
        // Does nothing when the list is empty. A LinearLayoutManager jumps straight to row 0; any
        // other layout manager scrolls smoothly to it.
        if (mRecyclerView == null || mAdapter.data.isEmpty()) return
        val lm = mRecyclerView!!.layoutManager
        if (lm is LinearLayoutManager) {
            lm.scrollToPositionWithOffset(0, 0)
        } else {
            mRecyclerView!!.smoothScrollToPosition(0)
        }
    }

    /**
     * Starts or retries the first-time sync. Earlier failures are reset to "no result" so
     * endDownload waits for fresh answers. Example for a synced account: the friend branch sets
     * success and calls endDownload, which returns because rooms are still 0; the room branch then
     * sets success, and its endDownload call loads the list.
     */
    private fun startDownload() {

        mFlChat.visibility = View.GONE
        mFlDataLoad.visibility = View.VISIBLE
        mDataLoadView.visibility = View.GONE
        // Only failures are reset. A successful friend or room result from an earlier attempt is
        // kept, so a retry downloads only what failed.
        if (user_friend_download_status == STATUS_FAILED) user_friend_download_status = STATUS_NO_RESULT
        if (user_room_download_status == STATUS_FAILED) user_room_download_status = STATUS_NO_RESULT
        // The "syncing" hint bar is shown only for accounts that have never completed a sync.
        if (UserStorage.storage.isSync) {
            // 已同步过：隐藏同步提示条
            findViewById<View>(R.id.ll).visibility = View.GONE
        } else {
            findViewById<View>(R.id.ll).visibility = View.VISIBLE
        }

        // Friends are skipped when they already succeeded or the account is synced. The early
        // endDownload returns harmlessly while the room status is still 0.
        if (user_friend_download_status == STATUS_SUCCESS ||
            UserStorage.storage.isSync
        ) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "无需同步好友")
            }
            user_friend_download_status = STATUS_SUCCESS
            endDownload()
        } else {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "开始同步好友")
            }
            downloadUserFriend()
        }
        // Unlike the friend branch, the download runs only when rooms have not succeeded and the
        // account is not synced.
        if (user_room_download_status != STATUS_SUCCESS && !UserStorage.storage.isSync) {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "开始同步群组")
            }
            downloadRoom()
        } else {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "无需同步群组")
            }
            user_room_download_status = STATUS_SUCCESS
            endDownload()
        }
    }

    /**
     * Flips do-not-disturb for a single or group chat. A progress dialog is shown first, and the
     * subscriber for that chat type handles the response.
     */
    private fun updateDisturbStatus(chat: Friend) {
        DialogHelper.showDefaultMessageProgressDialog(activity)

        val param = java.util.HashMap<String, String>()
        param["access_token"] = UserStorage.storage.accessToken
        param["userId"] = UserStorage.storage.userId
        if (chat.roomFlag == 0) {
            param["toUserId"] = chat.userId
        } else {
            param["roomId"] = chat.roomId
        }
        param["type"] = "0"
        // Sends the opposite of the current value: 0 becomes "1", and any other value becomes "0".
        param["offlineNoPushMsg"] =
            if (chat.offlineNoPushMsg == 0) "1" else "0"

        if (chat.roomFlag == 0) { //单聊消息
            FlowableWrapper.wrap(FriendRepository.updateFriendStatus(param))
                .compose(bindToLifecycle()).subscribe(DisturbStatusSubscriber(chat, this))
        } else { //群聊
            FlowableWrapper.wrap(GroupRepository.updateGroupDisturbOrPinTop(param))
                .compose(bindToLifecycle())
                .subscribe(GroupDisturbStatusSubscriber(chat, this))
        }
    }

    /**
     * Flips pinning for a single or group chat with the same endpoints that mute uses. The type
     * parameter and the value sent under offlineNoPushMsg select and carry the pin change.
     */
    private fun updateTopChatStatus(chat: Friend) {
        DialogHelper.showDefaultMessageProgressDialog(activity)
        val param = java.util.HashMap<String, String>()
        param["access_token"] = UserStorage.storage.accessToken
        param["userId"] = UserStorage.storage.userId
        if (chat.roomFlag == 0) {
            param["toUserId"] = chat.userId
        } else {
            param["roomId"] = chat.roomId
        }
        // Type "2" is used for single chats and "1" for groups; the mute call sends "0" for both.
        param["type"] = if (chat.roomFlag == 0) "2" else "1"
        // A chat with a nonzero topTime is pinned, so "0" is sent to unpin; a topTime of 0 sends
        // "1" to pin.
        param["offlineNoPushMsg"] = if (chat.topTime != 0L) "0" else "1"

        if (chat.roomFlag == 0) {
            FlowableWrapper.wrap(FriendRepository.updateFriendStatus(param))
                .compose(bindToLifecycle()).subscribe(TopChatStatusSubscriber(chat, this))
        } else {
            FlowableWrapper.wrap(GroupRepository.updateGroupDisturbOrPinTop(param))
                .compose(bindToLifecycle()).subscribe(GroupTopChatStatusSubscriber(chat, this))
        }

    }

    /**
     * Reloads the logged-in user's profile from the server; UserInfoSubscriber handles the result.
     */
    private fun updateUserInfo() {
        val userId = UserStorage.storage.userId
        FlowableWrapper.wrap(UserRepository.getUser(userId))
            .compose(bindToLifecycle())
            .subscribe(UserInfoSubscriber(requireActivity()))
    }

    /**
     * Handles the actions registered in initView. Null or empty actions are ignored.
     */
    private val mUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == null || action.isEmpty()) {
                return
            }
            when (action) {
                "com.bradetix.mtchat.action.msg_mute_update" -> {
                    // Finds the displayed row with the same userId, copies only the mute value
                    // onto it and redraws that row. The early return exits onReceive when no row
                    // matches.
                    val updateFriend = intent.getSerializableExtra("friend") as Friend?
                    if (updateFriend != null) {
                        val find = CollectionUtils.find(mAdapter.data) { friend -> friend.userId == updateFriend.userId }
                        if (find == null) return
                        find.offlineNoPushMsg = updateFriend.offlineNoPushMsg
                        mAdapter.findAndUpdateFriendItem(find)
                    }
                }

                "com.bradetix.mtchat.action.msg_ui_update", "com.bradetix.mtchat.action.msg_ui_update_single" -> {
                    // Throttles reloads. Example: the last reload was at time T; a broadcast at
                    // T+400 ms starts the 1 s timer once and returns, and later broadcasts inside
                    // the window are absorbed until onFinish reloads. A broadcast at T+1500 ms
                    // reloads at once.
                    val lastTime = refreshTimer.refreshTime
                    val nowTime = System.currentTimeMillis()
                    val elapsed = nowTime - lastTime
                    if (elapsed <= TimeUnit.SECONDS.toMillis(1)) {
                        if (!refreshTimer.timerRunning) {
                            refreshTimer.timerRunning = true
                            // The top-or-not state is recorded at broadcast time, before the
                            // reload changes the rows, so the load can decide between scrolling to
                            // the top and showing the tip.
                            mNeedAutoScrollToTop.set(isNearTop())
                            mShouldShowNewContentTip = !mNeedAutoScrollToTop.get()
                            refreshTimer.start()
                        }
                        return
                    }
                    // Stamps the reload time before loadData so the next broadcast within 1 s is
                    // throttled.
                    refreshTimer.refreshTime = System.currentTimeMillis()
                    // 记录当前是否接近顶部（用于后续判断是否显示提示）
                    mNeedAutoScrollToTop.set(isNearTop())
                    mShouldShowNewContentTip = !mNeedAutoScrollToTop.get()
                    if (ChatSdkInternal.isEnableLog()) LogUtils.i("ChatSdk", "收到广播刷新聊天列表")
                    loadData()
                }

                "com.bradetix.mtchat.action.logout", "com.bradetix.mtchat.action.conflict", "com.bradetix.mtchat.action.account_ban" -> {
                    // On logout, conflict or ban, the rows are cleared and redrawn without
                    // touching the database.
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }

                "com.bradetix.mtchatsync_self_data" -> {
                    // Profile sync requests only refresh the user info from the server.
                    updateUserInfo()
                }

                "com.bradetix.mtchatnotify_msg_subscript" -> {
                    // Clears the unread count only when the extra really is a Friend; other types
                    // are ignored.
                    val friendExtra = intent.getSerializableExtra("friend")
                    val chat = if (friendExtra is Friend) friendExtra else null
                    if (chat != null) clearMessageNum(chat)
                }
            }
        }
    }

    /**
     * Stores the host's latest touch event. It is registered in onActivityCreated and removed in
     * onDestroy.
     */
    private val onChatOptionEventListener: FragmentOnTouchListener =
        FragmentOnTouchListener { event -> mMotionEvent = event }

    override fun inflateLayoutId(): Int {
        return R.layout.fragment_chat_home
    }

    /**
     * Order matters: the touch listener and login id come first, the Handler must exist before
     * downloadRoom uses it, and initView must assign the views before startDownload touches them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?, createView: Boolean) {
        val activity = requireActivity()
        if (activity is IMessageFragmentHost) {
            activity.registerFragmentOnTouchListener(onChatOptionEventListener)
        }
        mLoginUserId = UserStorage.storage.userId
        mHandler = Handler(Looper.getMainLooper())
        initView()
        startDownload()

    }

    override fun onClick(v: View) {
        if (!UiUtils.isNormalClick(v)) return
    }

    /**
     * Stops pending list work, unregisters the receiver and touch listener, and removes any
     * delayed auto-scroll task. The IllegalArgumentException from a receiver that is already
     * unregistered is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadDataDisposable?.dispose()
        loadDataDisposable = null
        if (receiverRegistered) {
            try {
                requireActivity().unregisterReceiver(mUpdateReceiver)
            } catch (e: IllegalArgumentException) {
                // already unregistered
            }
            receiverRegistered = false
        }
        // The host activity is still attached at this point, so requireActivity() can be used to
        // remove the touch listener.
        val activity = requireActivity()
        if (activity is IMessageFragmentHost) {
            activity.unregisterFragmentOnTouchListener(onChatOptionEventListener)
        }
        mAutoScrollTask?.let { if (::mRootView.isInitialized) mRootView.removeCallbacks(it) }
        mAutoScrollTask = null
    }

    /**
     * The shared foreground flag follows visibility: hidden means not foreground.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        foreground = !hidden
        super.onHiddenChanged(hidden)
    }

    /**
     * Pausing always clears foreground; onResume sets it again.
     */
    override fun onPause() {
        foreground = false
        super.onPause()
    }

    private val isFirst = AtomicBoolean(true)

    override fun onResume() {
        super.onResume()
        foreground = true
        // 第一次直接返回
        if (isFirst.compareAndSet(true, false)) {
            return
        }
        // Later resumes refresh the profile only for a logged-in user with a token, and only when
        // autoLoginTag is false.
        if (!TextUtils.isEmpty(UserStorage.storage.accessToken) && UserStorage.storage.isLogged) {
            if (!AppStorage.getStorage().autoLoginTag) {
                updateUserInfo()
            }
        }
    }

    /**
     * Pager-style visibility changes also update the shared foreground flag.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        foreground = isVisibleToUser
    }

    /**
     * One-shot 1 s countdown used to merge UI-update broadcasts into a single delayed reload.
     * refreshTime and timerRunning are read and written by the receiver.
     */
    inner class RefreshTimer : CountDownTimer(1000, 1000) {

        var refreshTime: Long = 0

        var timerRunning = false

        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * When the window ends, the timer allows a new start, stamps the reload time, and reloads
         * once for every broadcast absorbed during the window.
         */
        override fun onFinish() {
            if (ChatSdkInternal.isEnableLog()) {
                LogUtils.i("ChatSdk", "计时结束，更新聊天列表")
            }
            timerRunning = false
            refreshTime = System.currentTimeMillis()
            loadData()
        }
    }

    /**
     * The status codes are shared by the download methods and endDownload. STATUS_NO_RESULT is
     * also the fields' starting value.
     */
    companion object {
        private const val STATUS_NO_RESULT = 0
        private const val STATUS_FAILED = 1
        private const val STATUS_SUCCESS = 2

        /**
         * Static flag shared by every instance. It is set by resume, pause, hidden changes and
         * visibility hints, and is not reset in onDestroy.
         */
        @JvmField
        var foreground = false
    }

    /**
     * lastRate and lastRateRoom start at -1; the two progress bars are looked up in initView and
     * stay null before it runs.
     */
    var lastRate = -1
    var mNumberProgressBar: NumberProgressBar? = null

    var lastRateRoom = -1
    var mNumberProgressBarRoom: NumberProgressBar? = null
}
