/*
 * Turns a MessageListResponse into inbox row models. Each entry becomes a row holding a read flag,
 * title, formatted time and content, plus one child node holding the same content.
 * formatCreateTime prefers the date string cut at its last colon and falls back to the millisecond
 * timestamp. joinIntegers builds a separator-joined string of ids.
 */
package com.welvarix.php.yahu.ui.module.usercenter.message.inbox;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse;
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv0ViewModel;
import com.welvarix.php.yahu.ui.module.usercenter.message.inbox.model.MessageInboxItemLv1ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class MessageInboxMapper {

    public static MessageInboxItemLv0ViewModel toItemViewModel(final MessageListResponse.PageContentsBean pageContents,
                                                               boolean isEditMode) {
        if (pageContents == null) {
            return null;
        }
        MessageInboxItemLv0ViewModel item = new MessageInboxItemLv0ViewModel();
        item.setId(pageContents.getId());
        // Only userstatus 1 counts as read; any other value gives an unread row.
        item.setReaded(pageContents.getUserstatus() == 1);
        item.setTitle(pageContents.getTitle());
        // 确保创建时间格式正确（yyyy-MM-dd HH:mm）
        String createTime = formatCreateTime(pageContents);
        item.setCreateTime(createTime);
        // The summary is the whole content string, the same text given to the child node.
        item.setReducedContent(pageContents.getContent());
        item.setOpenEdit(isEditMode);

        // 添加内容节点（lv1）
        MessageInboxItemLv1ViewModel contentNode = new MessageInboxItemLv1ViewModel();
        contentNode.setContent(pageContents.getContent());
        item.addSubItem(contentNode);
        
        return item;
    }
    
    /**
     * 格式化消息创建时间，确保显示精确到分钟
     * @param pageContents 消息内容
     * @return 格式化后的时间字符串，格式为 yyyy-MM-dd HH:mm
     */
    public static String formatCreateTime(MessageListResponse.PageContentsBean pageContents) {
        if (pageContents == null) {
            return "";
        }
        
        // 优先使用字符串格式
        String createdateString = pageContents.getCreatedateString();
        Long createdate = pageContents.getCreatedate();
        
        // 如果 createdateString 存在，调整为分钟精度
        if (!TextUtils.isEmpty(createdateString)) {
            // 去掉最后一个冒号及其后的部分
            int lastColonIndex = createdateString.lastIndexOf(':');
            // A colon at index 0, or no colon at all (-1), fails this test and falls through to
            // the timestamp.
            if (lastColonIndex > 0) {
                return createdateString.substring(0, lastColonIndex);
            }
            
            // 如果格式不标准，但 createdate 存在，使用 createdate 格式化
            if (createdate != null && createdate > 0) {
                return formatDate(createdate, "yyyy-MM-dd HH:mm");
            }
            
            // With no usable colon and no positive timestamp, the string is returned unchanged.
            return createdateString;
        }
        
        // 如果 createdateString 不存在，使用 createdate 时间戳格式化为 yyyy-MM-dd HH:mm
        if (createdate != null && createdate > 0) {
            return formatDate(createdate, "yyyy-MM-dd HH:mm");
        }
        
        // 都不存在，返回空字符串
        return "";
    }
    
    /**
     * 格式化日期时间戳
     * @param timestamp 时间戳（毫秒）
     * @param pattern 日期格式
     * @return 格式化后的日期字符串
     */
    public static String formatDate(long timestamp, String pattern) {
        // Uses the device locale and the default time zone. Any exception, such as one from an
        // invalid pattern, yields an empty string.
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, java.util.Locale.getDefault());
            return formatter.format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    public static List<MessageInboxItemLv0ViewModel> toItemViewModels(MessageListResponse response, boolean isEditMode) {
        // Returns null rather than an empty list when there is nothing to show, so callers must
        // check for null.
        if (response == null || response.getPageContents() == null || response.getPageContents().isEmpty()) {
            return null;
        }
        List<MessageInboxItemLv0ViewModel> result = new LinkedList<>();
        for (int i = 0; i < response.getPageContents().size(); i++) {
            final MessageListResponse.PageContentsBean pageContents = response.getPageContents().get(i);
            // Null entries are skipped, so the result can be shorter than the page.
            if (pageContents != null) {
                MessageInboxItemLv0ViewModel item = toItemViewModel(pageContents, isEditMode);
                if (item != null) {
                    result.add(item);
                }
            }
        }
        return result;
    }
    
    /**
     * 将ArrayList<Integer>用分隔符连接成字符串
     * @param ids 整数列表
     * @param separator 分隔符（如","）
     * @return 连接后的字符串
     */
    public static String joinIntegers(ArrayList<Integer> ids, String separator) {
        // ids must not be null. For example, [3, 7, 9] with "," gives "3,7,9"; an empty list gives
        // "", and a null element is written as null.
        StringBuilder sb = new StringBuilder();
        int size = ids.size();
        for (int i = 0; i < size; i++) {
            Integer id = ids.get(i);
            if (i != size - 1) {
                sb.append(id + separator);
            } else {
                sb.append(id);
            }
        }
        return sb.toString();
    }
}
