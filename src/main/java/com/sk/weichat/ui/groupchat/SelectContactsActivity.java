/*
 * Loads every local friend of the logged in user once and shows their names in a multiple-choice
 * list. On confirm it collects the user ids of the checked friends. If the trimmed room name is
 * not empty and at least one friend is checked, it sends the name and ids to
 * GroupRepository.createRoom. On success the screen closes; otherwise it shows a data error toast.
 */
package com.sk.weichat.ui.groupchat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.bean.message.MucRoom;
import com.sk.weichat.db.dao.FriendDao;
import com.sk.weichat.net.Result;
import com.sk.weichat.net.repository.GroupRepository;
import com.sk.weichat.storeage.UserStorage;
import com.sk.weichat.ui.base.BaseActivity;
import com.bradetix.mtchat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Creates a room: its name and the friends chosen from the list are sent to the server. */
public class SelectContactsActivity extends BaseActivity<ViewBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Friend> friends = FriendDao.getInstance().getAllFriends(UserStorage.getStorage().getUserId());
        List<String> names = new ArrayList<>();
        // names is built in the order of friends, so list row i is friends.get(i); the
        // checked-item loop below depends on this.
        for (Friend friend : friends) names.add(friend.getShowName());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText roomName = new EditText(this);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button create = new Button(this);
        create.setText(R.string.confirm);
        root.addView(roomName);
        // Weight 1 with zero height lets the list take all the space left between the name box and
        // the button.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(create);
        setContentView(root);
        create.setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < friends.size(); i++) {
                if (list.isItemChecked(i)) ids.add(friends.get(i).getUserId());
            }
            String name = roomName.getText().toString().trim();
            // A missing name or an empty selection ends the tap silently, with no request sent.
            if (TextUtils.isEmpty(name) || ids.isEmpty()) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("access_token", UserStorage.getStorage().getAccessToken());
            params.put("roomName", name);
            // The ids are sent as a JSON array of strings, so ids a1 and b2 become ["a1","b2"].
            params.put("text", "[\"" + TextUtils.join("\",\"", ids) + "\"]");
            GroupRepository.createRoom(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(result -> {
                        // Any result that is not Result.Success counts as a failure, and the
                        // screen stays open for another try.
                        if (result instanceof Result.Success) {
                            finish();
                        } else {
                            ToastUtils.showShort(R.string.data_exception);
                        }
                    }, e -> {
                    });
        });
    }
}
