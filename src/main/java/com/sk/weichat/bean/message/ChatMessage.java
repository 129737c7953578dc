/*
 * Holds one chat message as an ORMLite table row that can also be turned into JSON and written to
 * an Android Parcel, with type, sender, recipient, content, file data, timing and state. JSON is
 * the wire form: the String constructor reads it and toJsonObject builds it, and clone and
 * cloneAll copy a message by writing it to JSON and reading it back. Parcel transfer goes through
 * writeToParcel and CREATOR, which must keep the same field order. The getSimpleContent methods
 * turn a message type into a short display string for lists and notices. The type, packetId,
 * timeSend and isMySend fields are inherited from XmppMessage.
 */
package com.sk.weichat.bean.message;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sk.weichat.db.dao.ChatMessageDaoImpl;
import com.sk.weichat.net.ApiUtils;
import com.sk.weichat.util.TimeUtils;
import com.sk.weichat.util.secure.SecureChatUtil;
import com.bradetix.mtchat.R;

@DatabaseTable(daoClass = ChatMessageDaoImpl.class)
public class ChatMessage extends XmppMessage implements Parcelable {
    /**
     * Rebuilds a message from a Parcel by reading values in the exact order writeToParcel writes
     * them; any mismatch in order or type would shift every later field.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            // Only the 21 values below come through a Parcel; toUserName, the upload and download
            // flags, read counts, resend count and the unstored UI flags stay at their Java
            // defaults.
            ChatMessage message = new ChatMessage();

            // read order must match writeToParcel
            set_id2(message, in.readInt());
            // type, packetId and timeSend are assigned directly because they are inherited fields,
            // while the class's own private fields go through the static set*2 helpers.
            message.type = in.readInt();
            setFromUserId2(message, in.readString());
            setFromUserName2(message, in.readString());
            setToUserId2(message, in.readString());
            setLocation_x2(message, in.readString());
            setLocation_y2(message, in.readString());
            setContent2(message, in.readString());
            setFilePath2(message, in.readString());
            setFileSize2(message, in.readInt());
            setTimeLen2(message, in.readInt());
            setIsReadDel2(message, in.readInt());
            setIsEncrypt2(message, in.readInt());
            setSignature2(message, in.readString());
            setDeleteTime2(message, in.readLong());
            setObjectId2(message, in.readString());
            message.packetId = in.readString();
            message.timeSend = in.readDouble();
            setMessageState2(message, in.readInt());
            setFromId2(message, in.readString());
            setToId2(message, in.readString());

            return message;
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    /**
     * Selection flag for a multi-select mode; it has no column, so it is lost on reload and only
     * cloneAll copies it.
     */
    public boolean isMoreSelected;
    @DatabaseField
    private String fromUserId; // 来自那个用户
    @DatabaseField
    private String fromUserName;
    @DatabaseField
    private String toUserId;
    @DatabaseField
    private String toUserName;
    @DatabaseField
    private int timeLen; // 时长
    /**
     * ORMLite fills this key on insert, so a message built from JSON or clone keeps 0 until it is
     * saved.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private String content;
    @DatabaseField
    private String location_x;
    @DatabaseField
    private String location_y;
    @DatabaseField
    private String filePath; // 文件路径
    @DatabaseField
    private int fileSize;// 文件大小
    @DatabaseField
    private int isReadDel; // 阅读后删除
    @DatabaseField
    private long deleteTime;// 删除消息时间
    @DatabaseField
    private String objectId;
    @DatabaseField
    private String fromId; // 来自Id
    @DatabaseField
    private String toId; // 用户Id
    @DatabaseField
    private int messageState; //数据库状态
    @DatabaseField
    private boolean isUpload; // 是否上传文件
    @DatabaseField
    private int uploadSchedule; // 上传进度
    @DatabaseField
    private boolean isDownload;
    @DatabaseField
    private boolean isVerifySignatureFailed;
    /**
     * Stored expiry flag with a column default of 0; it is separate from isExpired(), which works
     * it out from deleteTime.
     */
    @DatabaseField(defaultValue = "0")
    private int isExpired;
    @DatabaseField
    private String signature;//数字签名字段
    @DatabaseField
    private boolean sendRead;
    private boolean isDecrypted;
    @DatabaseField
    private int isEncrypt;
    @DatabaseField
    private int reSendCount;//=0
    @DatabaseField
    private int readPersons;
    @DatabaseField
    private long readTime;
    private boolean isGroup;
    private boolean showMucRead;
    private boolean isLoadRemark;
    private String other;

    private boolean isDelayMsg;

    /**
     * Checks the minimum needed for a usable message. An empty sender name is replaced with
     * "unknow" first, so that change happens even when the method then returns false. A message
     * fails if type is 0, fromUserId is empty or timeSend is 0.
     */
    public boolean validate() {
        if (TextUtils.isEmpty(fromUserName))
            fromUserName = "unknow";
        if (type == 0 || TextUtils.isEmpty(fromUserId) || timeSend == 0)
            return false;
        return true;
    }

    public ChatMessage() {

    }

    /**
     * Fills the fields from a JSON string via parserJsonData; a string that cannot be parsed
     * leaves the fields at whatever was set before the failure.
     */
    public ChatMessage(String jsonStr) {
        parserJsonData(jsonStr);
    }

    /**
     * Deep copy by JSON round trip with no secret key, so only fields that toJsonObject writes
     * survive, and isMySend and isDownload come back false; use cloneAll to carry the rest.
     */
    @Override
    public ChatMessage clone() {
        String json = toJsonString();
        return new ChatMessage(json);
    }

    public String toJsonString() {
        return toJsonString(null);
    }

    /**
     * A non-null secretKey makes toJsonObject pass the finished object to SecureChatUtil.mac; a
     * null key gives plain JSON.
     */
    public String toJsonString(String secretKey) {
        return toJsonObject(secretKey).toString();
    }

    /**
     * Reads from the JSON keys toJsonObject writes, including its renamed keys: fileName goes to
     * filePath, fileTime to timeLen and messageId to packetId. Any exception is caught and
     * printed, so a bad string does not throw and later fields stay unset.
     */
    private void parserJsonData(String jsonStr) {
        try {
            JSONObject json = JSON.parseObject(jsonStr);
            type = getIntValueFromJSONObject(json, "type");
            fromUserId = getStringValueFromJSONObject(json, "fromUserId");
            fromUserName = getStringValueFromJSONObject(json, "fromUserName");
            toUserId = getStringValueFromJSONObject(json, "toUserId");
            toUserName = getStringValueFromJSONObject(json, "toUserName");
            content = getStringValueFromJSONObject(json, "content");
            location_x = getStringValueFromJSONObject(json, "location_x");
            location_y = getStringValueFromJSONObject(json, "location_y");
            fileSize = getIntValueFromJSONObject(json, "fileSize");
            filePath = getStringValueFromJSONObject(json, "fileName");
            timeLen = getIntValueFromJSONObject(json, "fileTime");
            isReadDel = getIntValueFromJSONObject(json, "isReadDel");
            isEncrypt = getIntValueFromJSONObject(json, "isEncrypt");
            signature = getStringValueFromJSONObject(json, "signature");
            deleteTime = getLongValueFromJSONObject(json, "deleteTime");
            objectId = getStringValueFromJSONObject(json, "objectId");
            packetId = getStringValueFromJSONObject(json, "messageId");
            timeSend = getDoubleFromJSONObject(json, "timeSend");

            // A message parsed from JSON is treated as received and not yet downloaded, whatever
            // the source object held.
            isMySend = false;
            isDownload = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from clone() and then copies back each in-memory and stored field the JSON round trip
     * drops or resets, such as fromId, toId, state, upload and download progress, read data and
     * the UI flags. _id and isDelayMsg are not copied, so the copy has _id 0 and isDelayMsg false.
     */
    public ChatMessage cloneAll() {
        ChatMessage chatMessage = clone();
        chatMessage.isMySend = isMySend;
        chatMessage.setFromId(fromId);
        chatMessage.setToId(toId);
        chatMessage.setMessageState(messageState);
        chatMessage.setUpload(isUpload);
        chatMessage.setUploadSchedule(uploadSchedule);
        chatMessage.setDownload(isDownload);
        chatMessage.setVerifySignatureFailed(isVerifySignatureFailed);
        chatMessage.setIsExpired(isExpired);
        chatMessage.setSignature(signature);
        chatMessage.setSendRead(sendRead);
        chatMessage.setReSendCount(reSendCount);
        chatMessage.setReadPersons(readPersons);
        chatMessage.setReadTime(readTime);
        chatMessage.setGroup(isGroup);
        chatMessage.setShowMucRead(showMucRead);
        chatMessage.setLoadRemark(isLoadRemark);
        chatMessage.setMoreSelected(isMoreSelected);
        chatMessage.setDecrypted(isDecrypted);
        chatMessage.setOther(other);
        return chatMessage;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 21 values in a fixed order that createFromParcel reads back one for one; a new field
     * must be added at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(_id);
        dest.writeInt(type);
        dest.writeString(fromUserId);
        dest.writeString(fromUserName);
        dest.writeString(toUserId);
        dest.writeString(location_x);
        dest.writeString(location_y);
        dest.writeString(content);
        dest.writeString(filePath);
        dest.writeInt(fileSize);
        dest.writeInt(timeLen);
        dest.writeInt(isReadDel);
        dest.writeInt(isEncrypt);
        dest.writeString(signature);
        dest.writeLong(deleteTime);
        dest.writeString(objectId);
        dest.writeString(packetId);
        dest.writeDouble(timeSend);
        dest.writeInt(messageState);
        dest.writeString(fromId);
        dest.writeString(toId);
    }

    /**
     * Builds the JSON form, leaving out empty strings and zero numbers to keep it small. type,
     * deleteTime, messageId and timeSend are always written, so deleteTime 0 still appears as 0.
     * The raw content field is used, not getContent(), so no domain rewrite is applied.
     */
    public JSONObject toJsonObject(String secretKey) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        if (!TextUtils.isEmpty(fromUserId)) {
            json.put("fromUserId", fromUserId);
        }
        if (!TextUtils.isEmpty(fromUserName)) {
            json.put("fromUserName", fromUserName);
        }
        if (!TextUtils.isEmpty(toUserId)) {
            json.put("toUserId", toUserId);
        }
        if (!TextUtils.isEmpty(toUserName)) {
            json.put("toUserName", toUserName);
        }
        if (!TextUtils.isEmpty(content)) {
            json.put("content", content);
        }
        if (!TextUtils.isEmpty(location_x)) {
            json.put("location_x", location_x);
        }
        if (!TextUtils.isEmpty(location_y)) {
            json.put("location_y", location_y);
        }

        // fileSize and fileTime are written only when positive and isReadDel and isEncrypt only
        // when non-zero; parserJsonData then reads absent keys through the inherited helpers.
        if (fileSize > 0) {
            json.put("fileSize", fileSize);
        }
        // The local filePath is sent under the key fileName, and timeLen under fileTime;
        // parserJsonData reverses this mapping.
        if (!TextUtils.isEmpty(filePath)) {
            json.put("fileName", filePath);
        }
        if (timeLen > 0) {
            json.put("fileTime", timeLen);
        }
        if (isReadDel != 0) {
            json.put("isReadDel", isReadDel);
        }
        if (isEncrypt != 0) {
            json.put("isEncrypt", isEncrypt);
        }
        if (!TextUtils.isEmpty(signature)) {
            json.put("signature", signature);
        }
        json.put("deleteTime", deleteTime);
        if (!TextUtils.isEmpty(objectId)) {
            json.put("objectId", objectId);
        }
        json.put("messageId", packetId);
        json.put("timeSend", timeSend);
        // The MAC step runs last, so SecureChatUtil.mac receives the object with all fields
        // already set; a field put after this call would not be part of what it gets.
        if (secretKey != null) {
            SecureChatUtil.mac(secretKey, json);
        }

        return json;
    }

    /**
     * Maps a message type to a short summary: most listed types give a fixed string resource, for
     * example type 2 gives R.string.msg_picture and 80 or 81 both give R.string.msg_image_text.
     * Any type not listed returns body unchanged.
     */
    public static String getSimpleContent(Context ctx, int messageType, String body) {
        String content = "";
        switch (messageType) {
            case 4:
                content = ctx.getString(R.string.msg_location);
                break;
            case 2:
                content = ctx.getString(R.string.msg_picture);
                break;
            case 5:
                content = ctx.getString(R.string.msg_animation);
                break;
            case 3:
                content = ctx.getString(R.string.msg_voice);
                break;
            case 6:
                content = ctx.getString(R.string.msg_video);
                break;
            case 8:
                content = ctx.getString(R.string.msg_card);
                break;
            case 9:
                content = ctx.getString(R.string.msg_file);
                break;
            case 29:
                content = ctx.getString(R.string.tip_transfer_money);
                break;
            // Type 88 joins two resources: the transfer tip followed by the save-confirmation
            // text.
            case 88:
                content = ctx.getString(R.string.tip_transfer_money)
                        + ctx.getString(R.string.transfer_friend_sure_save);
                break;
            case 89:
                content = ctx.getString(R.string.transfer_back);
                break;
            case 97:
                content = ctx.getString(R.string.pay_certificate);
                break;
            case 78:
                content = ctx.getString(R.string.scan_recharge_notify);
                break;
            case 79:
                content = ctx.getString(R.string.scan_withdraw_notify);
                break;
            case 80:
            case 81:
                content = ctx.getString(R.string.msg_image_text);
                break;
            case 500:
                content = ctx.getString(R.string.apply_to_add_me_as_a_friend);
                break;
            case 85:
                content = ctx.getString(R.string.msg_chat_history);
                break;
            case 804:
                content = ctx.getString(R.string.request_chat_key_group_thumb);
                break;
            case 84:
                content = ctx.getString(R.string.msg_shake);
                break;
            case 100:
                content = ctx.getString(R.string.suffix_invite_you_voice);
                break;
            case 110:
                content = ctx.getString(R.string.suffix_invite_you_video);
                break;
            case 140:
                content = ctx.getString(R.string.suffix_invite_you_screen);
                break;
            // For 150, 152 and 154 the body is parsed as JSON into a model and one of its text
            // fields is shown; if parsing throws, a fixed resource is used instead.
            case 150:
                try {
                    content = GsonUtils.fromJson(body, DepositAccountCardModel.class).getCardName();
                } catch (Exception e) {
                    content = ctx.getString(R.string.deposit_account_card);
                }
                break;
            case 152:
                try {
                    content = GsonUtils.fromJson(body, DepositLinkModel.class).getText();
                } catch (Exception e) {
                    content = ctx.getString(R.string.click_goto_deposit_page);
                }
                break;
            case 154:
                try {
                    content = GsonUtils.fromJson(body, DepositSuccessModel.class).getTitle();
                } catch (Exception e) {
                    content = ctx.getString(R.string.deposit_success_notice);
                }
                break;
            case 508:
                content = ctx.getString(R.string.added_me_as_a_friend);
                break;
            case 501:
                content = ctx.getString(R.string.agree_with_my_plus_friend_request);
                break;
            case 82:
            case 87:
                content = ctx.getString(R.string.msg_link);
                break;
            case 301:
                content = ctx.getString(R.string.notification_praise_me_life_circle);
                break;
            case 302:
                content = ctx.getString(R.string.notification_comment_me_life_circle);
                break;
            case 304:
                content = ctx.getString(R.string.notification_at_me_life_circle);
                break;
            case 305:
                content = ctx.getString(R.string.notification_refresh_life_circle);
                break;
            // Unlisted types, including plain text, fall through here, so the summary is the raw
            // body, which may be null if body is null.
            default:
                content = body;
        }
        return content;
    }

    /**
     * Text types 1 and 94 show their content unless marked read-then-delete, where a click-to-read
     * tip hides the text; every other type goes to the static mapping with getContent() as body.
     */
    public String getSimpleContent(Context ctx) {
        if (type == 1 || type == 94) {
            if (getIsReadDel()) {
                return ctx.getString(R.string.tip_click_to_read);
            }
            return getContent();
        } else {
            return getSimpleContent(ctx, type, getContent());
        }

    }

    /**
     * Debug string that also lists unstored flags; packetId is printed under both the packedId and
     * messageId labels.
     */
    @Override
    public String toString() {
        return "ChatMessage{" +
                "type=" + type +
                ", fromUserId='" + fromUserId + '\'' +
                ", fromUserName='" + fromUserName + '\'' +
                ", toUserId='" + toUserId + '\'' +
                ", toUserName='" + toUserName + '\'' +
                ", content='" + content + '\'' +
                ", location_x='" + location_x + '\'' +
                ", location_y='" + location_y + '\'' +
                ", fileSize=" + fileSize +
                ", filePath='" + filePath + '\'' +
                ", timeLen=" + timeLen +
                ", isReadDel=" + isReadDel +
                ", isEncrypt=" + isEncrypt +
                ", deleteTime=" + deleteTime +
                ", objectId='" + objectId + '\'' +
                ", packedId=" + packetId +
                ", messageId='" + packetId + '\'' +
                ", timeSend=" + timeSend +
                ", fromId='" + fromId + '\'' +
                ", messageState=" + messageState +
                ", isUpload=" + isUpload +
                ", uploadSchedule=" + uploadSchedule +
                ", isDownload=" + isDownload +
                ", isVerifySignatureFailed=" + isVerifySignatureFailed +
                ", isExpired=" + isExpired +
                ", signature=" + signature +
                ", sendRead=" + sendRead +
                ", reSendCount=" + reSendCount +
                ", readPersons=" + readPersons +
                ", readTime=" + readTime +
                ", isGroup=" + isGroup +
                ", showMucRead=" + showMucRead +
                ", isLoadRemark=" + isLoadRemark +
                ", other=" + other +
                '}';
    }

    // ===========================set===============================

    public static void set_id2(ChatMessage message, int id) {
        message._id = id;
    }

    public static void setFromUserId2(ChatMessage message, String fromUserId) {
        message.fromUserId = fromUserId;
    }

    public static void setFromUserName2(ChatMessage message, String fromUserName) {
        message.fromUserName = fromUserName;
    }

    public static void setToUserId2(ChatMessage message, String toUserId) {
        message.toUserId = toUserId;
    }

    public static void setLocation_x2(ChatMessage message, String location_x) {
        message.location_x = location_x;
    }

    public static void setLocation_y2(ChatMessage message, String location_y) {
        message.location_y = location_y;
    }

    public static void setContent2(ChatMessage message, String content) {
        message.content = content;
    }

    public static void setFilePath2(ChatMessage message, String filePath) {
        message.filePath = filePath;
    }

    public static void setFileSize2(ChatMessage message, int fileSize) {
        message.fileSize = fileSize;
    }

    public static void setTimeLen2(ChatMessage message, int timeLen) {
        message.timeLen = timeLen;
    }

    public static void setIsReadDel2(ChatMessage message, int isReadDel) {
        message.isReadDel = isReadDel;
    }

    public static void setIsEncrypt2(ChatMessage message, int isEncrypt) {
        message.isEncrypt = isEncrypt;
    }

    public static void setSignature2(ChatMessage message, String signature) {
        message.signature = signature;
    }

    public static void setDeleteTime2(ChatMessage message, long deleteTime) {
        message.deleteTime = deleteTime;
    }

    public static void setObjectId2(ChatMessage message, String objectId) {
        message.objectId = objectId;
    }

    public static void setFromId2(ChatMessage message, String fromId) {
        message.fromId = fromId;
    }

    public static void setToId2(ChatMessage message, String toId) {
        message.toId = toId;
    }

    public static void setMessageState2(ChatMessage message, int messageState) {
        message.messageState = messageState;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    public int getUploadSchedule() {
        return uploadSchedule;
    }

    public void setUploadSchedule(int uploadSchedule) {
        this.uploadSchedule = uploadSchedule;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(int timeLen) {
        this.timeLen = timeLen;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    /**
     * For types 2, 3 and 6 the stored value is passed through ApiUtils.transResourcesDomain before
     * it is returned; other types get the stored string unchanged. The field itself is never
     * rewritten, so JSON and Parcel keep the stored form.
     */
    public String getContent() {
        if (type == 2 // 图片
                || type == 3 // 语音
                || type == 6) { // 视频
            return ApiUtils.transResourcesDomain(content);
        } else {
            return content;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation_x() {
        return location_x;
    }

    public void setLocation_x(String location_x) {
        this.location_x = location_x;
    }

    public String getLocation_y() {
        return location_y;
    }

    public void setLocation_y(String location_y) {
        this.location_y = location_y;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getIsEncrypt() {
        return isEncrypt;
    }

    public void setIsEncrypt(int isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * True only when the stored value is exactly 1; any other non-zero value counts as false here,
     * but toJsonObject still writes it.
     */
    public boolean getIsReadDel() {
        return isReadDel == 1;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * deleteTime of 0 or -1 means the message never expires. Otherwise it is compared with
     * TimeUtils.sk_time_current_time() divided by 1000: with deleteTime 1000 and a current time of
     * 2,000,000, 2000 is greater than 1000, so the message is expired.
     */
    public boolean isExpired() {
        if (deleteTime == 0 || deleteTime == -1) return false;
        return deleteTime < TimeUtils.sk_time_current_time() / 1000;
    }

    public void setIsReadDel(int isReadDel) {
        this.isReadDel = isReadDel;
    }

    public void setVerifySignatureFailed(boolean verifySignatureFailed) {
        isVerifySignatureFailed = verifySignatureFailed;
    }

    public boolean isVerifySignatureFailed() {
        return isVerifySignatureFailed;
    }

    public boolean isDecrypted() {
        return isDecrypted;
    }

    public void setDecrypted(boolean decrypted) {
        isDecrypted = decrypted;
    }

    public boolean isSendRead() {
        return sendRead;
    }

    public void setSendRead(boolean sendRead) {
        this.sendRead = sendRead;
    }

    /**
     * Resend count has a column but is not in the JSON or Parcel form; only cloneAll carries it to
     * a copy.
     */
    public int getResendCount() {
        return reSendCount;
    }

    public void setReSendCount(int reSendCount) {
        this.reSendCount = reSendCount;
    }

    /**
     * The delay flag exists only in memory; clone and cloneAll both leave it false on the copy.
     */
    public boolean isDelayMsg() {
        return isDelayMsg;
    }

    public void setDelayMsg(boolean delayMsg) {
        isDelayMsg = delayMsg;
    }

    /**
     * Read count and read time are stored columns that travel through neither JSON nor Parcel, so
     * they must be set again after either transfer.
     */
    public int getReadPersons() {
        return readPersons;
    }

    public void setReadPersons(int readPersons) {
        this.readPersons = readPersons;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    /**
     * isGroup, showMucRead and isLoadRemark are in-memory view state that is not stored; cloneAll
     * copies them by hand.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public boolean isShowMucRead() {
        return showMucRead;
    }

    public void setShowMucRead(boolean showMucRead) {
        this.showMucRead = showMucRead;
    }

    public boolean isLoadRemark() {
        return isLoadRemark;
    }

    public void setLoadRemark(boolean loadRemark) {
        isLoadRemark = loadRemark;
    }

    public boolean isMoreSelected() {
        return isMoreSelected;
    }

    public void setMoreSelected(boolean moreSelected) {
        isMoreSelected = moreSelected;
    }

    /**
     * Free-form extra string held only in memory; it is printed by toString and copied by cloneAll
     * but never stored or sent.
     */
    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
