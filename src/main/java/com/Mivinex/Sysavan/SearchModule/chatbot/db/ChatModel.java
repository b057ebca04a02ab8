package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;

/**
 * One message of the chatbot conversation, a row of the ChatModel table (ChatInfoDb.db): who
 * sent it and when, its text or media, its type (messageType; chatDataType for the kind of
 * answer) and the learning content it is about (board, class, subject, chapter group, service,
 * content), with the answers it carries (chatMultiDataModelDetails, stored as JSON), and the
 * user's reactions: mentor asked (menter_click, menter_clickNew), starred (feed_back_done = 1),
 * still in doubt (still_doubt).
 */
@Entity(tableName = "ChatModel")
@TypeConverters(DataTypeConverter.class)
public class ChatModel implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private long _id;
    private String userId;
    private String messageId;
    private String messageText;
    private long timeStamp;
    private int messageType;
    private String mediaUrl;
    private String chatGroupId;
    private String titleName;
    private String mediaUrlThumb;
    private String content_type;
    private String subject_id;
    private String service_name;
    private String extraData1;
    private String extraData2;
    private String extraData3;
    private String class_id;
    private String custom_board_id;
    private String board_id;
    private String service_id;
    private String leaf_rack_name;
    private String class_name;
    private String content_id;
    private String service_type;
    private String group_id;
    private String container_id;
    private String group_name;
    private String subject_name;
    private boolean menter_click;
    private int menter_clickNew;
    private int feed_back_done;
    private int still_doubt;
    private List<ChatMultiDataModelDetails> chatMultiDataModelDetails;
    private int chatDataType;

    @Ignore
    public ChatModel() {
    }

    public ChatModel(String messageId, String messageText, long timeStamp, int messageType, String mediaUrl, String userId, String chatGroupId, String titleName, String mediaUrlThumb, String content_type, String subject_id, String subject_name, String service_name, String extraData1, String extraData2, String extraData3, String class_id, String custom_board_id, String board_id, String service_id, String leaf_rack_name, String class_name, String content_id, String service_type, String group_id, String container_id, String group_name, List<ChatMultiDataModelDetails> chatMultiDataModelDetails, int chatDataType, boolean menter_click, int menter_clickNew, int feed_back_done, int still_doubt) {
        this.messageId = messageId;
        this.messageText = messageText;
        this.timeStamp = timeStamp;
        this.messageType = messageType;
        this.mediaUrl = mediaUrl;
        this.userId = userId;
        this.chatGroupId = chatGroupId;
        this.titleName = titleName;
        this.mediaUrlThumb = mediaUrlThumb;
        this.content_type = content_type;
        this.subject_id = subject_id;
        this.subject_name = subject_name;
        this.service_name = service_name;
        this.extraData1 = extraData1;
        this.extraData2 = extraData2;
        this.extraData3 = extraData3;
        this.class_id = class_id;
        this.custom_board_id = custom_board_id;
        this.board_id = board_id;
        this.service_id = service_id;
        this.leaf_rack_name = leaf_rack_name;
        this.class_name = class_name;
        this.content_id = content_id;
        this.service_type = service_type;
        this.group_id = group_id;
        this.container_id = container_id;
        this.group_name = group_name;
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
        this.chatDataType = chatDataType;
        this.menter_click = menter_click;
        this.menter_clickNew = menter_clickNew;
        this.feed_back_done = feed_back_done;
        this.still_doubt = still_doubt;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getMediaUrlThumb() {
        return mediaUrlThumb;
    }

    public void setMediaUrlThumb(String mediaUrlThumb) {
        this.mediaUrlThumb = mediaUrlThumb;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getExtraData1() {
        return extraData1;
    }

    public void setExtraData1(String extraData1) {
        this.extraData1 = extraData1;
    }

    public String getExtraData2() {
        return extraData2;
    }

    public void setExtraData2(String extraData2) {
        this.extraData2 = extraData2;
    }

    public String getExtraData3() {
        return extraData3;
    }

    public void setExtraData3(String extraData3) {
        this.extraData3 = extraData3;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCustom_board_id() {
        return custom_board_id;
    }

    public void setCustom_board_id(String custom_board_id) {
        this.custom_board_id = custom_board_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getLeaf_rack_name() {
        return leaf_rack_name;
    }

    public void setLeaf_rack_name(String leaf_rack_name) {
        this.leaf_rack_name = leaf_rack_name;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public boolean isMenter_click() {
        return menter_click;
    }

    public void setMenter_click(boolean menter_click) {
        this.menter_click = menter_click;
    }

    public int getMenter_clickNew() {
        return menter_clickNew;
    }

    public void setMenter_clickNew(int menter_clickNew) {
        this.menter_clickNew = menter_clickNew;
    }

    public int getFeed_back_done() {
        return feed_back_done;
    }

    public void setFeed_back_done(int feed_back_done) {
        this.feed_back_done = feed_back_done;
    }

    public int getStill_doubt() {
        return still_doubt;
    }

    public void setStill_doubt(int still_doubt) {
        this.still_doubt = still_doubt;
    }

    public List<ChatMultiDataModelDetails> getChatMultiDataModelDetails() {
        return chatMultiDataModelDetails;
    }

    public void setChatMultiDataModelDetails(List<ChatMultiDataModelDetails> chatMultiDataModelDetails) {
        this.chatMultiDataModelDetails = chatMultiDataModelDetails;
    }

    public int getChatDataType() {
        return chatDataType;
    }

    public void setChatDataType(int chatDataType) {
        this.chatDataType = chatDataType;
    }
}
