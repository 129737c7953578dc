/*
 * Binds each room Friend to one row of item_group_new_layout: the avatar comes from the room's
 * user id and nickname, followed by the shown name, the last content and a friendly send time.
 * BaseQuickAdapter calls convert for each row it binds.
 */
package com.sk.weichat.ui.groupchat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.helper.AvatarHelper;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

/** The user's rooms: avatar, name, last message and its time. */
public class GroupNewAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {
    public GroupNewAdapter() {
        super(R.layout.item_group_new_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, Friend room) {
        HeadView avatar = holder.getView(R.id.item_group_avatar_riv);
        AvatarHelper.getInstance().displayUserId(room.getUserId(), avatar, room.getNickName(), true);
        holder.setText(R.id.item_group_name_tv, room.getShowName());
        holder.setText(R.id.item_group_content_tv, room.getContent());
        // A send time of zero or less means there is no message time, so the time cell is left
        // blank instead of formatting the epoch.
        holder.setText(R.id.item_time_tv, room.getTimeSend() > 0 ? TimeUtils.getFriendlyTimeDesc(room.getTimeSend()) : "");
    }
}
