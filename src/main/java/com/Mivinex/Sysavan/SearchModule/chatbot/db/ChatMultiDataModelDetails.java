/*
 * Defines one Room row in the ChatModelMultiData table, holding a chat message's text, timestamp,
 * type, media links and a set of catalog identifiers (subject, service, board, class, group,
 * container, content). Private fields with matching getters and setters let Room read and write
 * each column, and Serializable lets whole objects travel through Java serialization.
 * DataTypeConverter also turns lists of these objects into JSON with Gson, which works from the
 * Java field names, so the JSON keys differ from the column names given in the annotations.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "ChatModelMultiData")
public class ChatMultiDataModelDetails implements Serializable {
    /**
     * When this field is 0 at insert time, SQLite assigns the next row id, so new rows are built
     * without setting it.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;

    @ColumnInfo(name = "message_id")
    private String messageId;

    @ColumnInfo(name = "message_text")
    private String messageText;

    /**
     * Stored as a plain long; nothing here applies a unit or time zone to it.
     */
    @ColumnInfo(name = "msg_timestamp")
    private long timeStamp;

    @ColumnInfo(name = "msg_type")
    private int messageType;

    @ColumnInfo(name = "msg_image_url")
    private String mediaUrl;

    @ColumnInfo(name = "msg_image_url_thumb")
    private String mediaUrlThumb;



    /**
     * The Java name content_type maps to the column msg_Chat_type, so raw queries against the
     * table must use the column name, not the field name.
     */
    @ColumnInfo(name = "msg_Chat_type")
    private String content_type;

    @ColumnInfo(name = "msg_subject_id")
    private String subject_id;

    @ColumnInfo(name = "msg_subject_name")
    private String subject_name;

    @ColumnInfo(name = "msg_service_name")
    private String service_name;

    /**
     * Field extraData1 is stored in column msg_independent_videoID, while extraData2 and
     * extraData3 use msg_extra_data_2 and msg_extra_data_3, so the three numbered fields do not
     * share one column naming pattern.
     */
    @ColumnInfo(name = "msg_independent_videoID")
    private String extraData1;

    @ColumnInfo(name = "msg_container_id")
    private String container_id;

    @ColumnInfo(name = "msg_group_id")
    private String group_id;

    @ColumnInfo(name = "msg_group_name")
    private String group_name;



    @ColumnInfo(name = "msg_extra_data_2")
    private String extraData2;

    @ColumnInfo(name = "msg_extra_data_3")
    private String extraData3;

    @ColumnInfo(name = "msg_class_id")
    private String class_id;

    @ColumnInfo(name = "msg_custom_board_id")
    private String custom_board_id;

    @ColumnInfo(name = "msg_board_Id")
    private String board_id;

    @ColumnInfo(name = "msg_service_Id")
    private String service_id;

    @ColumnInfo(name = "msg_leaf_rack_name")
    private String leaf_rack_name;

    @ColumnInfo(name = "msg_class_name")
    private String class_name;

    @ColumnInfo(name = "msg_content_id")
    private String content_id;

    @ColumnInfo(name = "msg_service_type")
    private String service_type;


    /**
     * No name is given, so the column is called chatDataType. The SQL default of 0 and the Java
     * initial value of 0 agree, so rows added by raw SQL and objects built in code start with the
     * same value.
     */
    @ColumnInfo(defaultValue = "0")
    private int chatDataType =0;

    /**
     * The schema default and the Java initializer are both 0, so a fresh object and a migrated row
     * both read as 0 until setFeedback_set is called.
     */
    @ColumnInfo(name = "feedback_set", defaultValue = "0")
    private int feedback_set =0;

    public int getFeedback_set() {
        return feedback_set;
    }

    public void setFeedback_set(int feedback_set) {
        this.feedback_set = feedback_set;
    }

    public int getChatDataType() {
        return chatDataType;
    }

    public void setChatDataType(int chatDataType) {
        this.chatDataType = chatDataType;
    }

    /**
     * These two columns are declared between accessors; Room collects every field that is not
     * ignored, wherever it sits in the class.
     */
    @ColumnInfo(name = "msg_chat_group_id")
    private String chatGroupId;

    @ColumnInfo(name = "user_id")
    private String userId;

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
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

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    /**
     * The SQL default set in this annotation applies only to inserts that leave the column out,
     * such as raw SQL or migrations, because Room's generated inserts always write the field, null
     * included.
     */
    @ColumnInfo(defaultValue = "")
    private String titleName;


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

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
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


}
