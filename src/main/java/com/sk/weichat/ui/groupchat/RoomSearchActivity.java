/*
 * Builds its screen in code, with a keyword box, a search button and a list of room names. Each
 * tap sends the trimmed keyword to GroupRepository.getRoomList on the io scheduler. The result
 * comes back on the main thread and refills two parallel lists, mRooms and mNames, which share
 * indexes. The list adapter shows mNames, and a tap on row i opens MucChatActivity with the room
 * at index i of mRooms.
 */
package com.sk.weichat.ui.groupchat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.sk.weichat.bean.message.MucRoom;
import com.sk.weichat.net.Result;
import com.sk.weichat.net.repository.GroupRepository;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.sk.weichat.ui.message.MucChatActivity;
import com.bradetix.mtchat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Finds public rooms on the server by name; a hit opens the room's chat. */
public class RoomSearchActivity extends BaseActivity<ViewBinding> {
    /**
     * Rooms from the last search, in the same order as mNames, so one list position indexes both.
     */
    private final List<MucRoom> mRooms = new ArrayList<>();
    /**
     * Backing list of the ArrayAdapter; it changes only together with mRooms and is followed by
     * notifyDataSetChanged.
     */
    private final List<String> mNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText keyword = new EditText(this);
        Button search = new Button(this);
        search.setText(R.string.search);
        ListView list = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        list.setAdapter(adapter);
        root.addView(keyword);
        root.addView(search);
        root.addView(list);
        setContentView(root);
        search.setOnClickListener(v -> {
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", UserStorage.getStorage().getAccessToken());
            params.put("roomName", keyword.getText().toString().trim());
            // Asks for the first page with up to 50 rooms; no later page is ever requested.
            params.put("pageIndex", "0");
            params.put("pageSize", "50");
            GroupRepository.getRoomList(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        // Both lists are cleared before the result is read, so a failed or empty
                        // answer leaves an empty list rather than the previous hits.
                        mRooms.clear();
                        mNames.clear();
                        if (result instanceof Result.Success && ((Result.Success<List<MucRoom>>) result).getData() != null) {
                            for (MucRoom room : ((Result.Success<List<MucRoom>>) result).getData()) {
                                mRooms.add(room);
                                mNames.add(room.getName());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }, e -> {
                    });
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            MucRoom room = mRooms.get(position);
            Intent intent = new Intent(this, MucChatActivity.class);
            // The room jid and name go into the "userId" and "nickName" extras that ChatActivity
            // reads when it has no Friend extra.
            intent.putExtra("userId", room.getJid());
            intent.putExtra("nickName", room.getName());
            intent.putExtra("isGroupChat", true);
            startActivity(intent);
        });
    }
}
