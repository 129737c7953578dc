/*
 * Shows the signed-in user's group chats from the local database in a searchable list, and
 * refreshes them from the server on pull-down. loadData reads the rooms off the UI thread, filters
 * them by the search text, sorts them newest first, and posts the result to the adapter no sooner
 * than 200 ms after the read began. updateRoom fetches up to 1000 rooms and saves them through
 * FriendDao. It compares chat-list snapshots taken before and after the save to decide whether to
 * notify the home list, then reloads. onCreate runs initActionBar and initView before the first
 * loadData, because the posted callback uses mGroupAdapter and mRefreshLayout.
 */
package com.sk.weichat.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.mt.chat.internal.FlowableWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.MucRoom;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.db.dao.OnBatchSaveListener;
import com.sk.weichat.db.dao.RoomMemberDao;
import com.sk.weichat.net.repository.GroupRepository;
import com.sk.weichat.net.subscirber.BaseSubscriber;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.sk.weichat.ui.base.Limit;
import com.sk.weichat.ui.groupchat.GroupNewAdapter;
import com.sk.weichat.ui.groupchat.RoomSearchActivity;
import com.sk.weichat.ui.groupchat.SelectContactsActivity;
import com.sk.weichat.ui.message.MucChatActivity;
import com.sk.weichat.util.AsyncUtils;
import com.sk.weichat.util.ChatHomeListSnapshot;
import com.sk.weichat.util.ChatHomeRefreshNotifier;
import com.sk.weichat.util.ProductUtils;
import com.sk.weichat.util.watcher.SimpleTextWatcher;
import com.bradetix.mtchat.R;
import com.bradetix.mtchat.databinding.ActivityGroupNewBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MyGroupActivity extends BaseActivity<ActivityGroupNewBinding> {
    private SmartRefreshLayout mRefreshLayout;
    private GroupNewAdapter mGroupAdapter;

    /**
     * When ProductUtils.get() returns non-null, both right-hand title icons are hidden and the
     * method returns before any click listener is attached.
     */
    private void initActionBar() {

        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        TextView mTitleTv = (TextView) findViewById(R.id.tv_title_center);
        mTitleTv.setText(getString(R.string.group));
        ImageView mRightIv = (ImageView) findViewById(R.id.iv_title_right);
        if (ProductUtils.get() != null) {
            mRightIv.setVisibility(View.GONE);
            findViewById(R.id.iv_title_right_right).setVisibility(View.GONE);
            return;
        }
        // Hiding the create icon does not skip the setup below, so its listener is still attached
        // to the hidden view.
        if (Limit.cannotCreateGroup()) {
            mRightIv.setVisibility(View.GONE);
        }
        mRightIv.setImageResource(R.drawable.fy_icon_more1);
        mRightIv.setOnClickListener(v -> startActivity(new Intent(this, SelectContactsActivity.class)));

        // 搜索群聊
        if (AppStorage.getStorage().getConfig().isOpenRoomSearch()) {
            // The search icon is shown only when the config enables room search, but its click
            // listener is attached either way.
            findViewById(R.id.iv_title_right_right).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.iv_title_right_right).setOnClickListener(v ->
                startActivity(new Intent(this, RoomSearchActivity.class)));
    }

    private void initView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh goes to the server; the spinner is stopped by updateRoom's onComplete
        // and again by the delayed post in loadData.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> updateRoom());
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.room_group_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mGroupAdapter = new GroupNewAdapter();
        // Keeps the search header visible when the list is empty, so a search that matched nothing
        // can still be cleared.
        mGroupAdapter.setHeaderWithEmptyEnable(true);
        // 输入框头部
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.head_for_goup_fragment, null);
        EditText searchEt = headerView.findViewById(R.id.search_edit);
        // Each text change starts a separate asynchronous load of the whole room list from the
        // database.
        searchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Empty text reloads the full, unfiltered list.
                if (!TextUtils.isEmpty(s)) {
                    loadData(s.toString());
                } else {
                    loadData(null);
                }
            }
        });
        mGroupAdapter.setHeaderView(headerView);

        // 列表的点击
        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Items are Friend rows for rooms; the room's userId is passed as the chat id, and
            // isGroupChat true opens MucChatActivity in group mode.
            Friend roomMember = (Friend) adapter.getItem(position);
            Intent chatIntent = new Intent(this, MucChatActivity.class);
            chatIntent.putExtra("userId", roomMember.getUserId());
            chatIntent.putExtra("nickName", roomMember.getNickName());
            chatIntent.putExtra("isGroupChat", true);
            startActivity(chatIntent);

            // The reset and UI-update broadcasts are sent only when the tapped room had unread
            // messages.
            if (roomMember.getUnReadNum() > 0) {
                // 未读消息数清零
                MsgBroadcast.broadcastMsgNumReset(this);
                MsgBroadcast.broadcastMsgUiUpdate(this);
            }
        });
        mRecyclerView.setAdapter(mGroupAdapter);
    }


    private void loadData(String s) {
        // The first lambda handles a failure of the background work by showing a toast on the UI
        // thread; the second runs the query in the background.
        AsyncUtils.doAsync(this, e -> {
                    AsyncUtils.runOnUiThread(this, ctx -> ToastUtils.showShort(R.string.data_exception));
                }, ctx -> {
                    long millis = System.currentTimeMillis();
                    List<Friend> allContact = FriendDao.getInstance().getAllRooms(UserStorage.getStorage().getUserId());
                    // 过滤掉上面的关键字
                    if (!TextUtils.isEmpty(s)) {
                        Iterator<Friend> iterator = allContact.iterator();
                        while (iterator.hasNext()) {
                            Friend next = iterator.next();
                            // 群名和群成员都不包含关键字，就删除
                            if (next.getNickName().contains(s) ||
                                    RoomMemberDao.getInstance().searchMemberContains(next, s) != null) {
                                continue;
                            }
                            // Removing through the iterator filters the list in place without a
                            // ConcurrentModificationException.
                            iterator.remove();
                        }
                    }
                    // 对数据最后一次排序
                    allContact.sort((o1, o2) -> Long.compare(o2.getTimeSend(), o1.getTimeSend()));
                    // Pads the delay so results appear at least 200 ms after the load began; e.g.
                    // a 50 ms query is posted after 150 ms, while a 300 ms query gives -100, which
                    // is clamped to 0 below.
                    long needTime = 200 - (System.currentTimeMillis() - millis);
                    if (needTime < 0) {
                        needTime = 0;
                    }
                    // The callback reads the activity's own fields rather than the ui parameter,
                    // so the null check on mGroupAdapter guards the adapter use.
                    ctx.postDelayed(new AsyncUtils.Function<MyGroupActivity>() {
                        @Override
                        public void apply(MyGroupActivity ui) {
                            if (mGroupAdapter != null) {
                                // An empty result also sets the empty view; the adapter's data is
                                // always replaced.
                                if (allContact.isEmpty()) {
                                    mGroupAdapter.setEmptyView(R.layout.layout_list_empty_view1);
                                }
                                mGroupAdapter.setNewInstance(allContact);
                            }
                            // Stops the refresh spinner after every local load, including the
                            // reload at the end of updateRoom.
                            mRefreshLayout.finishRefresh();
                        }
                    }, needTime);
                }
        );
    }

    private void updateRoom() {
        // 查询群组
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", UserStorage.getStorage().getAccessToken());
        params.put("type", "0");
        params.put("pageIndex", "0");
        // A single request asks for one page of at most 1000 rooms; rooms beyond that are not
        // fetched here.
        params.put("pageSize", "1000");
        if (ProductUtils.get() != null) {
            params.put("productName", ProductUtils.get());
        }
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        FlowableWrapper.wrap(GroupRepository.getRoomListOfSomeone(params)).compose(bindToLifecycle()).subscribe(new BaseSubscriber<List<MucRoom>>() {
            @Override
            public void onSuccess(List<MucRoom> rooms, String requestTime) {
                super.onSuccess(rooms, requestTime);
                final String ownerId = UserStorage.getStorage().getUserId();
                // The snapshot must be taken before addRooms writes, so the comparison in
                // onCompleted reflects what the save changed.
                final String beforeChatListSnap = ChatHomeListSnapshot.build(ownerId);
                // 将新的群组加入到数据库
                FriendDao.getInstance().addRooms(new Handler(), ownerId, rooms,
                        new OnBatchSaveListener() {
                            @Override
                            public void onLoading(int total, int current) {

                            }

                            @Override
                            public void onCompleted() {
                                String newChatListSnap = ChatHomeListSnapshot.build(ownerId);
                                ChatHomeRefreshNotifier.postIfSnapshotChanged(
                                        beforeChatListSnap,
                                        newChatListSnap
                                );
                                // Reloads with no keyword, so text still in the search box is not
                                // applied to this refreshed list.
                                loadData(null);
                            }
                        });
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Finishes the spinner when the request stream completes, independent of the save
                // and reload started in onSuccess.
                getRefreshLayout(MyGroupActivity.this).finishRefresh();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_new);
        initActionBar();
        initView();
        loadData(null);
    }

    /**
     * A static accessor for the private refresh layout, used by the anonymous subscriber above.
     */
    public static SmartRefreshLayout getRefreshLayout(MyGroupActivity myGroupActivity) {
        return myGroupActivity.mRefreshLayout;
    }

    /**
     * Runs the same filtered load as typing the keyword into the search box.
     */
    public static void loadDataWithKeyword(MyGroupActivity myGroupActivity, String s) {
        myGroupActivity.loadData(s);
    }
}
