/*
 * Binds a friend list sorted by first letter into row_sort_friend rows. Each row shows a letter
 * header if it is the first row of its letter, and a divider background otherwise. Section lookup
 * works on character codes: getSectionForPosition reads a row's first letter,
 * getPositionForSection scans for the first row with that letter, and convert compares the two.
 * Each row shows a picture chosen by room flag, fixed user ids and device type, plus the remark
 * name or nickname and a check box that showCheckBox turns on. Taps on either avatar view arrive
 * as child clicks.
 */
package com.sk.weichat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.helper.AvatarHelper;
import com.sk.weichat.sortlist.BaseSortModel;
import com.sk.weichat.view.HeadView;
import com.bradetix.mtchat.R;

import java.util.List;

/**
 * 按字母排序后的好友列表适配器
 */
public class FriendSortAdapter extends BaseQuickAdapter<BaseSortModel<Friend>, BaseViewHolder> {
    /**
     * Set only by showCheckBox and never cleared; it is read in convert.
     */
    private boolean isShowCheckBox;

    public FriendSortAdapter(List<BaseSortModel<Friend>> data) {
        super(R.layout.row_sort_friend, data);
        addChildClickViewIds(R.id.avatar_img, R.id.ivAvatar);
    }

    /**
     * 根据首字母的ASCII值获取在列表中的位置
     */
    public int getPositionForSection(int sectionIndex) {
        // Linear scan that returns -1 when no row matches. For rows "A","A","B", section 66 ('B')
        // returns 2. convert calls this for every bind, so binding cost grows with list size.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = getData().get(i).getFirstLetter();
            // Matches against the upper-cased letter, so a search for 66 also finds a row stored
            // as "b". The first letter must be non-empty, or charAt throws.
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 根据列表的当前位置获取分类的首字母的ASCII码
     */
    public int getSectionForPosition(int position) {
        // Raw character code, not upper-cased. For example, "C" gives 67.
        return getData().get(position).getFirstLetter().charAt(0);
    }

    public void setData(List<BaseSortModel<Friend>> models) {
        // Replaces the whole list through setNewInstance.
        setNewInstance(models);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseSortModel<Friend> item) {
        TextView title = helper.getView(R.id.catagory_title);
        View vFriendBg = helper.getView(R.id.v_friend_bg);

        ImageView avatarImgDivices = helper.getView(R.id.avatar_img_divices);
        HeadView avatarImgView = helper.getView(R.id.avatar_img);
        HeadView ivAvatar = helper.getView(R.id.ivAvatar);
        TextView mName = helper.getView(R.id.tvNickname);
        int position = getItemPosition(item);
        int section = getSectionForPosition(position);
        // For rows "A","B","B", row 2 has section 66, and the first 'B' is at 1, so its header is
        // hidden and the divider is shown.
        if (position == getPositionForSection(section)) {
            title.setVisibility(View.VISIBLE);
            vFriendBg.setVisibility(View.GONE);
            title.setText(item.getFirstLetter());
        } else {
            title.setVisibility(View.GONE);
            vFriendBg.setVisibility(View.VISIBLE);
        }

        Friend check = item.getBean();
        // Room flag 0 uses avatar_img; any other value uses ivAvatar, filled by displayFriend.
        if (check.getRoomFlag() == 0) {
            avatarImgView.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.GONE);
            // Two fixed user ids get their own drawables. The user id must be non-null here, since
            // equals is called on it.
            if (check.getUserId().equals("10000")) {
                avatarImgView.setImageResource(R.drawable.fy_im_notice);
            } else if (check.getUserId().equals("10001")) {
                avatarImgView.setImageResource(R.drawable.fy_im_new_friends);
            } else if (check.getIsDevice() == 1) {
                // Device entries hide the avatar and pick a platform icon by user id. An id
                // outside the five listed sets no image.
                avatarImgView.setVisibility(View.GONE);
                avatarImgDivices.setVisibility(View.VISIBLE);
                if ("android".equals(check.getUserId())) {
                    avatarImgDivices.setImageResource(R.mipmap.fy_my_android_icon);
                } else if ("ios".equals(check.getUserId())) {
                    avatarImgDivices.setImageResource(R.mipmap.fy_my_iphone_icon);
                } else if ("mac".equals(check.getUserId())) {
                    avatarImgDivices.setImageResource(R.mipmap.fy_my_mac_computer_icon);
                } else if ("web".equals(check.getUserId())) {
                    avatarImgDivices.setImageResource(R.mipmap.fy_my_web_icon);
                } else if ("pc".equals(check.getUserId())) {
                    avatarImgDivices.setImageResource(R.mipmap.fy_my_windows_icon);
                }
            } else {
                avatarImgView.setVisibility(View.VISIBLE);
                AvatarHelper.getInstance().displayUserId(check.getUserId(), avatarImgView, true);
            }
        } else {
            avatarImgView.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            AvatarHelper.getInstance().displayFriend(check, ivAvatar);
        }
        // The remark name wins when it is non-empty; otherwise the nickname is shown.
        String remarkName = !TextUtils.isEmpty(check.getRemarkName()) ? check.getRemarkName() : check.getNickName();
        mName.setText(remarkName);

        CheckBox checkBox = helper.getView(R.id.cb_instant);
        checkBox.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
        checkBox.setChecked(check.isCheck());
    }

    @Override
    public void convert(BaseViewHolder holder, BaseSortModel<Friend> item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // An empty payload list returns after the superclass call; any payload rebinds the whole
        // row through the two-argument convert.
        if (payloads.isEmpty()) {
            return;
        }
        convert(holder, item);
    }

    /**
     * Affects only rows bound after the call, because the flag is read only in convert.
     */
    public void showCheckBox() {
        isShowCheckBox = true;
    }
}
