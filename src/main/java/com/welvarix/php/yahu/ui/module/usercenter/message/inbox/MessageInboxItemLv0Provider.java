/*
 * Binds rows of view type 1 in the inbox list and handles taps on them. convert colors the read
 * indicator and title from the read flag, fills in title, time and summary, and shows a checkbox
 * in edit mode or an expand label otherwise. Checkbox state is read from and reported to the
 * OnOpenMessageListener, which owns the selection. A tap on the content area marks the message
 * read, tells the listener to open it, and expands or collapses the row's children through the
 * adapter.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv0ViewModel;
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider;
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode;
import com.welvarix.yahu.R;

public class MessageInboxItemLv0Provider extends BaseNodeProvider {

    /**
     * Callbacks to the screen that owns the list. Each use of them is skipped when the provider
     * was built with a null listener.
     */
    public interface OnOpenMessageListener {
        /**
         * 消息选择状态改变回调
         * @param messageId 消息ID
         * @param isChecked 是否选中
         * @param isRead 消息是否已读
         */
        void onMessageSelectChanged(int messageId, boolean isChecked, boolean isRead);

        /**
         * Called on every tap of the content area, whether or not the message was already read.
         */
        void onOpenMessage(int id);

        /** Whether the message is among the chosen ones. */
        boolean isMessageSelected(int messageId);
    }

    public final OnOpenMessageListener mOnOpenMessageListener;

    public MessageInboxItemLv0Provider(OnOpenMessageListener listener) {
        super();
        // Registers the content container so that its taps are delivered to onChildClick.
        this.addChildClickViewIds(R.id.message_inbox_item_lv0_txt_content_parent_ll);
        this.mOnOpenMessageListener = listener;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_inbox_item_lv0;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        final MessageInboxItemLv0ViewModel model = (MessageInboxItemLv0ViewModel) baseNode;
        GradientDrawable gd;
        
        // 设置已读/未读状态指示器
        View readStatusView = baseViewHolder.getView(R.id.message_inbox_item_lv0_read_status_view);
        // mutate gives this view its own drawable state, so recoloring one row does not change
        // others that share the same background resource. The background must be a
        // GradientDrawable or the cast throws.
        gd = (GradientDrawable) readStatusView.getBackground().mutate();
        //未读：红色#D93636 , 已读：灰色#666666
        gd.setColor(model.isReaded() ? 0xFF666666 : 0xFFD93636);

        // 设置标题、时间和内容摘要
        baseViewHolder.setText(R.id.message_inbox_item_lv0_title_tv, model.getTitle())
                .setText(R.id.message_inbox_item_lv0_create_date_tv, model.getCreateTime())
                .setText(R.id.message_inbox_item_lv0_reduced_content_tv, model.getReducedContent());

        // 根据已读状态设置标题颜色
        // 未读：#E1E9FF 蓝色
        // 已读：#8A90A2 灰色
        TextView titleTv = baseViewHolder.getView(R.id.message_inbox_item_lv0_title_tv);
        if (model.isReaded()) {
            titleTv.setTextColor(ContextCompat.getColor(this.context, R.color.color_8a90a2));
        } else {
            titleTv.setTextColor(ContextCompat.getColor(this.context, R.color.color_e1e9ff));
        }

        // 设置展开/收起状态
        TextView expandTv = baseViewHolder.getView(R.id.message_inbox_item_lv0_expand_or_collapse_tv);
        // Shows the collapse text while the row is expanded and the expand text while it is
        // collapsed.
        String expandText = model.isExpanded() ? getContext().getString(R.string.collapse) : getContext().getString(R.string.expand);
        expandTv.setText(expandText);
        
        // 根据编辑模式设置checkbox和展开按钮的显隐
        boolean isEditMode = model.isOpenEdit();
        CheckBox checkBox = baseViewHolder.getView(R.id.message_inbox_item_lv0_choose_message_cb);
        // A CompoundButton holds one checked-change listener, so each bind replaces the one from
        // the row this holder showed before; it is cleared while the box takes this message's
        // chosen state, so that reports no change.
        checkBox.setOnCheckedChangeListener(null);
        // Selection lives in the listener, not the model, so a recycled holder shows the right
        // state. With no listener, every box starts unchecked.
        checkBox.setChecked(mOnOpenMessageListener != null && mOnOpenMessageListener.isMessageSelected(model.getId()));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // 通知选择状态改变
            notifySelectChanged(model, buttonView, isChecked);
        });
        
        // Visibility is set on every bind because holders are reused across rows, both in and out
        // of edit mode.
        if (isEditMode) {
            // 编辑模式：显示checkbox，隐藏展开按钮
            checkBox.setVisibility(View.VISIBLE);
            expandTv.setVisibility(View.GONE);
        } else {
            // 非编辑模式：隐藏checkbox，显示展开按钮
            checkBox.setVisibility(View.GONE);
            expandTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the id, the new checked state and the current read flag; with a null listener this
     * does nothing.
     */
    public final void notifySelectChanged(MessageInboxItemLv0ViewModel model, CompoundButton buttonView, boolean isChecked){
        if(this.mOnOpenMessageListener != null){
            this.mOnOpenMessageListener.onMessageSelectChanged(model.getId(), isChecked, model.isReaded());
        }
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onChildClick(helper, view, data, position);
        
        Log.d("MessageInboxItemLv0Provider", "onChildClick called, view id: " + view.getId() + ", position: " + position);
        
        // Ignores the tap when the node is not a row of this type or when the provider has no
        // adapter.
        if(data instanceof MessageInboxItemLv0ViewModel && getAdapter() != null) {
            final MessageInboxItemLv0ViewModel messageData = (MessageInboxItemLv0ViewModel) data;
            
            Log.d("MessageInboxItemLv0Provider", "Message id: " + messageData.getId() + ", isReaded: " + messageData.isReaded() + ", listener is null: " + (mOnOpenMessageListener == null));
            
            // 点击消息时标记为已读并通知监听器（无论是否已读都要通知）
            if(mOnOpenMessageListener != null) {
                // The model is marked read before the callback, so a later rebind shows the gray
                // indicator and title. With a null listener, the flag is left unchanged.
                if(!messageData.isReaded()) {
                    Log.d("MessageInboxItemLv0Provider", "Message not read, setting to read and calling onOpenMessage for id: " + messageData.getId());
                    // 先更新本地状态
                    messageData.setReaded(true);
                } else {
                    Log.d("MessageInboxItemLv0Provider", "Message already read, but calling onOpenMessage for id: " + messageData.getId() + " to sync server state");
                }
                
                // 无论是否已读，都通知监听器
                mOnOpenMessageListener.onOpenMessage(messageData.getId());
            } else {
                Log.e("MessageInboxItemLv0Provider", "mOnOpenMessageListener is null!");
            }
            
            // 展开/收起
            if (messageData.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expandAndCollapseOther(position);
            }
        }
    }
}
