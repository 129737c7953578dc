/*
 * Binds User items into row_user rows: an avatar loaded by user id with the nickname passed along,
 * a fixed string resource in des_tv, and the nickname in tvNickname.
 */
package com.sk.weichat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sk.weichat.bean.User;
import com.sk.weichat.helper.AvatarHelper;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

public class UserAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public UserAdapter() {
        super(R.layout.row_user);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, User user) {
        HeadView avatarImg = baseViewHolder.getView(R.id.avatar_img);

        AvatarHelper.getInstance().displayUserId(user.getUserId(), avatarImg, user.getNickName(), true);
        // Every row shows the same description string, whatever the user.
        baseViewHolder.setText(R.id.des_tv, R.string.this_friend_not_open_position);
        baseViewHolder.setText(R.id.tvNickname, user.getNickName());
    }
}
