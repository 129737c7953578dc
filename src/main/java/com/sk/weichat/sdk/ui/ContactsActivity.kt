/*
 * Shows the logged-in user's friends as a list sorted by display name, with a header row that
 * opens the group list and a footer showing how many entries were loaded. onCreate stores the user
 * id and then initView wires up the list, click routing and a broadcast receiver. onResume and
 * that receiver call loadData, which reads friends from FriendDao off the UI thread, sorts them
 * and hands them to the adapter. Pull-to-refresh runs updateFriend, which fetches the friend list
 * from the server, saves it through FriendDao, notifies the chat home list if its snapshot
 * changed, and then calls loadData again.
 */
package com.sk.weichat.sdk.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sk.weichat.bean.AttentionUser
import com.sk.weichat.bean.Friend
import com.sk.weichat.db.dao.FriendDao
import com.sk.weichat.db.dao.OnBatchSaveListener
import com.sk.weichat.fragment.contact.ContactListAdapter
import com.sk.weichat.helper.DialogHelper
import com.sk.weichat.net.repository.FriendRepository
import com.sk.weichat.net.subscirber.BaseSubscriber
import com.sk.weichat.sortlist.BaseSortModel
import com.sk.weichat.sortlist.SortHelper
import com.sk.weichat.storeage.UserStorage
import com.sk.weichat.ui.base.BaseActivity
import com.sk.weichat.ui.contacts.MyGroupActivity
import com.sk.weichat.ui.message.multi.RoomInfoActivity
import com.sk.weichat.ui.other.BasicInfoActivity
import com.sk.weichat.ui.search.SearchAllActivity
import com.sk.weichat.util.AsyncUtils
import com.sk.weichat.util.BroadcastRegisterCompat
import com.sk.weichat.util.ChatHomeListSnapshot
import com.sk.weichat.util.ChatHomeRefreshNotifier
import com.sk.weichat.view.NoDoubleClickListener
import com.bradetix.mtchat.R
import com.bradetix.mtchat.databinding.ActivityContactsBinding

import io.reactivex.rxjava3.schedulers.Schedulers

class ContactsActivity : BaseActivity<ActivityContactsBinding>() {
    private val mAdapter = ContactListAdapter()
    /**
     * Set in onCreate before initView runs, so the first loadData from onResume already has the id
     * to query with.
     */
    private var mLoginUserId: String? = null

    /**
     * Filled by initFooterView inside initView; loadData dereferences it with !!, which holds
     * because onResume always follows onCreate.
     */
    private var tvFriendCount: TextView? = null

    private fun initBar() {
        this.binding?.ivTitleLeft?.visibility = View.VISIBLE
        // A debounced listener, so a burst of quick taps does not call finish repeatedly.
        this.binding?.ivTitleLeft?.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View) {
                finish()
            }
        })

        this.binding?.ivTitleRight?.visibility = View.GONE
        this.binding?.tvTitleCenter?.text = getString(R.string.contacts)
    }


    private fun initFooterView(): View {
        val foodView = LayoutInflater.from(mContext).inflate(R.layout.layout_contact_footer, null)
        this.tvFriendCount = foodView.findViewById(R.id.tvFriendCount);
        return foodView
    }


    private fun initHeaderView(): View {
        val headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_sdk_contact_header, null)

        // The id check lets one listener serve several header views; only group_tv is attached
        // here.
        val clickListener: View.OnClickListener = object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                if (v.id == R.id.group_tv) {
                    startActivity(Intent(this@ContactsActivity, MyGroupActivity::class.java))
                }
            }
        }
        headerView.findViewById<View>(R.id.group_tv).setOnClickListener(clickListener)

        return headerView
    }

    private fun initView() {
        binding?.tvSearch?.setOnClickListener {
            SearchAllActivity.start(
                this@ContactsActivity,
                "chatHistory"
            )
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(
            mContext
        )
        binding?.recyclerView?.setHasFixedSize(true)
        // Keeps up to 20 off-screen rows bound, and the pool below keeps up to 30 spare views of
        // view type 0 for reuse.
        binding?.recyclerView?.setItemViewCacheSize(20)

        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(0, 30)
        binding?.recyclerView?.setRecycledViewPool(pool)

        mAdapter.addHeaderView(initHeaderView())
        mAdapter.addFooterView(initFooterView())
        // Routing rule: a nonzero room flag opens room info; otherwise a user profile opens,
        // except for user ids "10000" and "10001" or rows whose isDevice is 1, where a tap does
        // nothing.
        mAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            val orgData = baseQuickAdapter.getItem(position) as BaseSortModel<Friend>?
            if (orgData != null) {
                val context = mContext

                val zgFriend = orgData.bean
                if (zgFriend.getRoomFlag() != 0) {
                    val intent = Intent(context, RoomInfoActivity::class.java)
                    intent.putExtra("userId", zgFriend.getUserId())
                    startActivity(intent)
                } else {
                    // 普通用户
                    if ("10000" != zgFriend.userId && "10001" != zgFriend.userId && 1 != zgFriend.getIsDevice()) {
                        val intent = Intent(context, BasicInfoActivity::class.java)
                        intent.putExtra("userId", zgFriend.getUserId())
                        startActivity(intent)
                    }
                }
            }
        }
        // Repeats the item-click routing for taps on the avatar only; taps on any other child view
        // are ignored.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val orgData = baseQuickAdapter.getItem(position) as BaseSortModel<Friend>?
            if (orgData != null) {
                val context = mContext

                val zgFriend = orgData.bean
                if (view.id == R.id.ivAvatar) {
                    if (zgFriend.getRoomFlag() == 0) {
                        // 普通用户
                        if ("10000" != zgFriend.userId && "10001" != zgFriend.userId && 1 != zgFriend.getIsDevice()) {
                            val intent = Intent(context, BasicInfoActivity::class.java)
                            intent.putExtra("userId", zgFriend.getUserId())
                            startActivity(intent)
                        }
                    } else {
                        val intent = Intent(context, RoomInfoActivity::class.java)
                        intent.putExtra("userId", zgFriend.getUserId())
                        startActivity(intent)
                    }
                }
            }
        }
        binding?.recyclerView?.adapter = mAdapter
        // The refresh layout passed in is unused; completion is signalled later by finishRefresh
        // in loadData.
        binding?.refreshLayout?.setOnRefreshListener { mResfresh ->
            this@ContactsActivity.updateFriend()
        }

        // 监听好友资料更新广播，收到后重新加载列表
        val filter = IntentFilter()
        filter.addAction("com.bradetix.mtchat.action.cardcast.update_ui")
        filter.addAction("com.bradetix.mtchat.intent.action.msg_num_update_new_friend")
        // Registered once per onCreate and unregistered in onDestroy; these calls must stay
        // paired.
        BroadcastRegisterCompat.registerNotExported(this, mUpdateReceiver, filter)
    }

    /**
     * A property initializer, so the receiver already exists when initView registers it, even
     * though it is declared later in the class.
     */
    private val mUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Only the card update action reloads the list.
            if (TextUtils.equals(action, "com.bradetix.mtchat.action.cardcast.update_ui")) {
                loadData()
            } else if (TextUtils.equals(action, "com.bradetix.mtchat.intent.action.msg_num_update_new_friend")) {
            }
        }
    }

    fun loadData() {
        // The first lambda only shows a data-exception toast; the second reads and sorts on a
        // background thread and then returns to the UI thread.
        AsyncUtils.doAsync(this, {
            ToastUtils.showShort(R.string.data_exception)
        }, { c ->
            val dataSourceList = FriendDao.getInstance()
                .getAllFriends(mLoginUserId)
            // Friends are keyed by showName, and a new empty HashMap is passed on every load.
            val mSortedList = SortHelper.toSortedModelList(dataSourceList, HashMap()) { input -> input.showName }

            // Adapter and view changes must run on the UI thread. The count is the size of the
            // sorted list, so 12 friends display as "12". finishRefresh ends the pull indicator
            // when this load came from a refresh.
            c.uiThread {
                DialogHelper.dismissProgressDialog()
                tvFriendCount!!.text = "${mSortedList.size}"
                mAdapter.setNewInstance(mSortedList)
                binding?.refreshLayout?.finishRefresh()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before initBar and initView, because their binding?. calls do
        // nothing while it is null.
        this.binding = ActivityContactsBinding.inflate(LayoutInflater.from(this))
        setContentView(this.binding?.getRoot())
        syncStatusBarWithPageBg()
        initBar()

        this.mLoginUserId = UserStorage.storage.userId
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so edits made in the profile or room screens show up on return.
        loadData()
    }

    private fun syncStatusBarWithPageBg() {
        val typedValue = TypedValue()
        val theme = theme
        // If the theme lacks this attribute, the status bar is left unchanged.
        if (theme.resolveAttribute(R.attr.sdkBackgroundColor, typedValue, true)) {
            // A nonzero resourceId means the attribute points to a color resource; otherwise data
            // holds the color value itself.
            val backgroundColor = if (typedValue.resourceId != 0) {
                ContextCompat.getColor(this, typedValue.resourceId)
            } else {
                typedValue.data
            }
            window.statusBarColor = backgroundColor
            // Luminance above 0.5 counts as light and gets dark status bar icons: white (1.0) gets
            // dark icons, black (0.0) gets light ones.
            val isLightBackground = ColorUtils.calculateLuminance(backgroundColor) > 0.5
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController?.isAppearanceLightStatusBars = isLightBackground
        }
    }

    private fun updateFriend() {
        // The network call runs on the io scheduler, and bindToLifecycle ties the subscription to
        // this activity's lifecycle.
        FriendRepository.getFriendList()
            .subscribeOn(Schedulers.io())
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<List<AttentionUser?>?>(true, this) {
                override fun onSuccess(result: List<AttentionUser?>?, resultMsg: String?) {
                    super.onSuccess(result, resultMsg)
                    AsyncUtils.doAsync(this@ContactsActivity, {
                        ToastUtils.showShort(R.string.data_exception)
                    }, { c ->
                        val loginUserId = UserStorage.storage.userId
                        // Taken before the save, so comparing it with the snapshot taken
                        // afterwards shows only what this save changed.
                        val beforeSnapshot = ChatHomeListSnapshot.build(loginUserId)
                        FriendDao.getInstance().addAttentionUsers(loginUserId, result, object : OnBatchSaveListener {
                            // Progress of the batch save is not shown.
                            override fun onLoading(progressRate: Int, update_size_max: Int) {
                            }

                            override fun onCompleted() {
                                val afterSnapshot = ChatHomeListSnapshot.build(loginUserId)
                                // uiThread hands back the activity; calling loadData on it reloads
                                // from the database and ends the refresh indicator.
                                c.uiThread { activity ->
                                    ChatHomeRefreshNotifier.postIfSnapshotChanged(beforeSnapshot, afterSnapshot)
                                    activity.loadData()
                                }
                            }

                        })
                    })
                }

                // The progress dialog is closed on completion; loadData also closes it once the
                // reload finishes.
                override fun onComplete() {
                    super.onComplete()
                    DialogHelper.dismissProgressDialog()
                }
            })
    }

}
