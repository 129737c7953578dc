package com.sk.weichat.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.sk.weichat.bean.Friend;
import com.sk.weichat.db.dao.UserAvatarDao;
import com.sk.weichat.net.ApiUtils;
import com.bradetix.mtchat.R;

/**
 * Shows avatars: a user's from the avatar server (its thumbnail path is derived from the user id,
 * versioned by UserAvatarDao), and the fixed icons of the user's own devices.
 */
public class AvatarHelper {
    private static final AvatarHelper instance = new AvatarHelper();

    public static AvatarHelper getInstance() {
        return instance;
    }

    private AvatarHelper() {
    }

    /** The thumbnail URL of a user's avatar: the prefix, then userId % 10000, then the id. */
    public static String getAvatarUrl(String userId) {
        long id;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return null;
        }
        return ApiUtils.getAvatarThumbPrefix() + "/" + (id % 10000) + "/" + userId + ".jpg";
    }

    public void displayUserId(String userId, ImageView imageView, String name, boolean circle) {
        String url = getAvatarUrl(userId);
        if (url == null) {
            imageView.setImageResource(R.drawable.fy_avatar_normal);
            return;
        }
        Glide.with(imageView).load(url)
                .signature(new ObjectKey(UserAvatarDao.getInstance().getUpdateTime(userId)))
                .placeholder(R.drawable.fy_avatar_normal)
                .error(R.drawable.fy_avatar_normal)
                .into(imageView);
    }

    public void displayUserId(String userId, ImageView imageView, boolean circle) {
        displayUserId(userId, imageView, null, circle);
    }

    /** A conversation's avatar: the friend's, or the room's (a room has its own user id). */
    public void displayFriend(Friend friend, ImageView imageView) {
        displayUserId(friend.getUserId(), imageView, friend.getShowName(), true);
    }

    /** A video's cover: its first frame, which Glide takes from the video off the main thread. */
    public void displayOnlineVideoThumbAsync(String videoUrl, ImageView imageView) {
        Glide.with(imageView).load(videoUrl)
                .placeholder(R.drawable.fy_default_gray)
                .error(R.drawable.fy_default_gray)
                .into(imageView);
    }

    /** The icons of the user's devices, whose ids name the device kind. */
    public void handlerSpecialAvatar(String userId, ImageView imageView) {
        switch (userId) {
            case "ios":
                imageView.setImageResource(R.mipmap.fy_my_iphone_icon);
                break;
            case "pc":
                imageView.setImageResource(R.mipmap.fy_my_windows_icon);
                break;
            case "mac":
                imageView.setImageResource(R.mipmap.fy_my_mac_computer_icon);
                break;
            case "web":
                imageView.setImageResource(R.mipmap.fy_my_web_icon);
                break;
            default:
                imageView.setImageResource(R.mipmap.fy_my_android_icon);
                break;
        }
    }
}
