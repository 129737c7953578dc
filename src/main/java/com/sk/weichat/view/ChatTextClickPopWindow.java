/*
 * Builds and shows the long-press action menu for one chat message as a popup. The constructor
 * picks the actions from the message type, sender, chat kind and member role, and lays them out in
 * a grid of up to four columns. It then measures the content once, so getHeight and getWidth
 * report real pixel sizes. show uses those sizes and the touch position to place the popup above
 * or below the anchor, on the side that depends on who sent the message. Tapping an item passes
 * its type number to the listener and dismisses the popup; item "8" first toggles the stored
 * speaker preference.
 */
package com.sk.weichat.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sk.weichat.bean.message.ChatMessage;
import com.sk.weichat.broadcast.MsgBroadcast;
import com.sk.weichat.storeage.AppStorage;
import com.sk.weichat.ui.base.CoreManager;
import com.sk.weichat.util.AppUtils;
import com.sk.weichat.util.LogUtils;
import com.sk.weichat.util.PreferenceUtils;
import com.bradetix.mtchat.R;

import java.util.ArrayList;
import java.util.List;

public class ChatTextClickPopWindow extends PopupWindow {
    private final View mMenuView;
    private final int mHeight;
    private final int mWidth;
    private final int mRole;
    private final boolean isGroup;
    private final boolean isDevice;

    public ChatTextClickPopWindow(Context context, ChatContentView.ClickListener listener, ChatMessage chatMessage,
                                  String str, boolean isOpenMultiSelect, boolean isGroup, boolean isDevice, int mRole) {
        super(context);
        this.isGroup = isGroup;
        this.isDevice = isDevice;
        this.mRole = mRole;
        mMenuView = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click_new,
                null);
        RecyclerView recyclerView = mMenuView.findViewById(R.id.item_rv);

        ArrayList<ClickItemType> clickItemTypes = loadItems(chatMessage, isOpenMultiSelect);
        // loadItems adds the delete item in both branches, so the count is never zero. With 3
        // items the grid has 3 columns; with 7 items it has 4 columns over two rows.
        int spanCount = Math.min(clickItemTypes.size(), 4);
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(linearLayoutManager);
        ClickItemRvAdapter clickItemRvAdapter = new ClickItemRvAdapter(clickItemTypes);
        clickItemRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ClickItemType clickItemType = (ClickItemType) adapter.getItem(position);
                // The per-user preference (default true) is flipped and a broadcast is sent before
                // the listener is told. Listeners therefore already see the new value.
                if ("8".equals(clickItemType.getTypeNo())) { // 听筒播放切换
                    boolean oldSpeaker = PreferenceUtils.getBoolean(AppUtils.getContext(), "speaker_auto_switch" + CoreManager.requireSelf(AppUtils.getContext()).getUserId(), true);
                    PreferenceUtils.putBoolean(AppUtils.getContext(), "speaker_auto_switch" + CoreManager.requireSelf(AppUtils.getContext()).getUserId(), !oldSpeaker);
                    // 发送广播通知
                    MsgBroadcast.broadcastNotifyByTagEvent(context, "Speaker_Earpiece");
                }
                // Callers identify the chosen action only by this type-number string, not by its
                // label or position.
                listener.onClick(ClickItemType.typeNoOf(clickItemType));
                dismiss();
            }
        });
        recyclerView.setAdapter(clickItemRvAdapter);
        //设置SelectPicPopupWindow的View
        this.setContentView(mMenuView);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //这段代码是获取自身的宽高，解决popupWindow只能获取宽高为-1或-2问题
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The adapter is attached before this measure, so the grid's items count toward the stored
        // size used by show.
        mMenuView.measure(w, h);
        mHeight = mMenuView.getMeasuredHeight();
        mWidth = mMenuView.getMeasuredWidth();
        //设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.Buttom_Popwindow);
        //设置背景色
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * 加载支持的操作
     */
    private ArrayList<ClickItemType> loadItems(ChatMessage chatMessage, boolean isOpenMultiSelect) {
        // Items are added in a fixed order and then filtered by removing the same instances, so
        // the relative order survives every removal.
        ArrayList<ClickItemType> items = new ArrayList<>();
        // In multi-select mode only delete and reply are offered, with none of the type-based
        // filtering below. Item "8" can still be appended afterwards.
        if (isOpenMultiSelect) {
            items.add(new ClickItemType("0", "删除", R.drawable.fy_icon_pop_delete));
            items.add(new ClickItemType("1", "回复", R.drawable.fy_icon_pop_reply));
        } else {
            items.add(new ClickItemType("0", "删除", R.drawable.fy_icon_pop_delete));
            ClickItemType tItem = new ClickItemType("1", "回复", R.drawable.fy_icon_pop_reply);
            items.add(tItem);
            ClickItemType copy = new ClickItemType("2", "复制", R.drawable.fy_icon_pop_copy);
            items.add(copy);
            ClickItemType zhuanfa = new ClickItemType("3", "转发", R.drawable.fy_icon_pop_forward);
            items.add(zhuanfa);
            ClickItemType chehui = new ClickItemType("4", "撤回", R.drawable.fy_icon_pop_recall);
            items.add(chehui);
            ClickItemType selectItem = new ClickItemType("6", "多选", R.drawable.fy_icon_pop_multi);
            items.add(selectItem);
            int type = chatMessage.type;
            // Copy is kept only for message types 1 and 94.
            if (type != 1 && type != 94) {
                items.remove(copy);
            }
            if (type == 2) {
                ClickItemType expression = new ClickItemType("7", "存表情", R.drawable.fy_icon_pop_multi);
                items.add(expression);
            }

            if (isGroup) {
                // && binds tighter than ||, so this reads as (someone else's message and role not
                // 1 or 2) or type 28. For example, role 3 on another member's type-1 message loses
                // recall, while role 1 keeps it. Type 28 always loses recall.
                if (!chatMessage.isMySend
                        /*1、2身份可撤回他人消息*/
                        && mRole != 1 && mRole != 2
                        || type == 28) {
                    items.remove(chehui);
                }
            } else {
                // In one-to-one chats only your own messages can be recalled, and never those of
                // types 28, 29, 100 to 122 or 804.
                if (!chatMessage.isMySend
                        || type == 28
                        || type == 29
                        || (type >= 100 && type <= 122)
                        || type == 804) {
                    items.remove(chehui);
                }
            }
            //隐藏转发
            if (type == 28
                    || type == 29
                    || (type >= 100 && type <= 122)
                    || type == 804) {
                items.remove(zhuanfa);
            }
            if (chatMessage.getIsReadDel()) {
                //阅后即焚 不可回复
                items.remove(tItem);
            }
        }

        // Type 3 messages get the item only when the stored ring id is not "Empty". This check
        // runs outside both branches, so multi-select mode gets it too. The label is picked from
        // the current setting: true shows chat_earpiece, false shows chat_speaker.
        if (chatMessage.type == 3 && !TextUtils.equals(AppStorage.getStorage().getRingUserOrRoomId(), "Empty")) {
            boolean oldSpeaker = PreferenceUtils.getBoolean(AppUtils.getContext(), "speaker_auto_switch" + CoreManager.requireSelf(AppUtils.getContext()).getUserId(), true);
            // 听筒播放设置 入参是之前的设置状态
            items.add(new ClickItemType("8", AppUtils.getContext().getString(oldSpeaker ? R.string.chat_earpiece : R.string.chat_speaker), R.drawable.fy_icon_pop_multi));
        }

        return items;
    }


    @Override
    public int getHeight() {
        // Returns the size measured in the constructor rather than the WRAP_CONTENT value set on
        // the window.
        return mHeight;
    }


    @Override
    public int getWidth() {
        return mWidth;
    }


    public void show(View v, ChatMessage message, int touchY) {
        v.getContext();

        int widthPixels = this.getWidth();
        int heightPixels = this.getHeight();

        int a48 = SizeUtils.dp2px(48);
        int top = BarUtils.getStatusBarHeight();
        int a40 = SizeUtils.dp2px(40);

        // 上方空间不足时在锚点下方显示，否则显示在锚点上方
        boolean showBelowAnchor = touchY - top - a48 < heightPixels;

        LogUtils.d("showPop", "top distance below window height: " + showBelowAnchor);

        if (message.isMySend) {
            // A yOffset of 0 places the popup right under the anchor. -(anchor height + popup
            // height) lifts it so its bottom meets the anchor's top. Own messages use END gravity
            // with x shifted by 40dp minus the popup width.
            this.showAsDropDown(v, a40 - widthPixels, showBelowAnchor ? 0 : -(v.getHeight() + heightPixels), Gravity.END);
        } else {
            // Messages from others align to START and shift 40dp left of the anchor.
            this.showAsDropDown(v, -a40, showBelowAnchor ? 0 : -(v.getHeight() + heightPixels), Gravity.START);
        }
    }

    /**
     * Binds each item's label and icon into item_chat_long_click_single_view, one cell per action
     * in the grid.
     */
    public static class ClickItemRvAdapter extends BaseQuickAdapter<ClickItemType, BaseViewHolder> {


        public ClickItemRvAdapter(List<ClickItemType> data) {
            super(R.layout.item_chat_long_click_single_view, data);
        }

        @Override
        public void convert(BaseViewHolder holder, ClickItemType item) {
            holder.setText(R.id.item_tv, item.getTypeText())
                    .setImageResource(R.id.item_iv, item.getItemResId());
        }
    }

    /**
     * Immutable menu entry. typeNo is what reaches the click listener, typeText is the visible
     * label and itemResId is the icon drawable.
     */
    public static class ClickItemType {
        private final String typeNo;
        private final String typeText;
        private final int itemResId;

        public ClickItemType(String typeNo, String typeText, int itemResId) {
            this.typeNo = typeNo;
            this.typeText = typeText;
            this.itemResId = itemResId;
        }

        public int getItemResId() {
            return itemResId;
        }

        public String getTypeNo() {
            return typeNo;
        }

        public String getTypeText() {
            return typeText;
        }

        /**
         * Static form of getTypeNo, used by the click handler when notifying the listener.
         */
        public static String typeNoOf(ClickItemType clickItemType) {
            return clickItemType.typeNo;
        }
    }

}
