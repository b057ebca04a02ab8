/*
 * Holds one content item's subject, chapter, topic, media and service details as plain get/set
 * properties, and lets it travel between Android components as a Parcelable. Only fifteen fields
 * cross a parcel: the twelve strings from subject_name to content_length, then seek_time, then the
 * two topic strings. writeToParcel writes them and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Every other field comes out of a parcel at its
 * declared default, including the lists, schedule, level bean, learning mode, service fields and
 * access status. Same-package code, such as the animation data builder, also reads the
 * package-private string fields directly.
 */
package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.Mivinex.india_new_jan_2019.personalizedjourney.model.MsdSchedule;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.PersonalizedMCQLevel;
import com.Mivinex.india_new_jan_2019.personalizedjourney.model.QuickTestData;

import java.util.List;

public class Model_Content_data implements Parcelable {
    /**
     * Entry point the Parcelable framework uses: createFromParcel hands off to the Parcel
     * constructor, and newArray returns an array of the requested size holding only nulls, for the
     * framework to fill.
     */
    public static final Creator<Model_Content_data> CREATOR = new Creator<Model_Content_data>() {
        @Override
        public Model_Content_data createFromParcel(Parcel in) {
            return new Model_Content_data(in);
        }

        @Override
        public Model_Content_data[] newArray(int size) {
            return new Model_Content_data[size];
        }
    };
    private List<MediaData> mediaData;
    private MsdSchedule msdSchedule;
    private int learning_mode;
    private String service_icon;
    private String color;
    private String service_name;
    private String is_content_vfx;
    private String service_id;
    private List<QuickTestData> quickData;
    private PersonalizedMCQLevel mcqLevelBean;
    /**
     * These package-private strings default to "", so an object built by the no-arg constructor
     * returns "" rather than null from their getters until a setter stores something else.
     * subject_icon_journey has no initializer and starts as null.
     */
    String subject_name = "";
    String subject_icon_journey;
    String subject_id = "";
    String board_id = "";
    String chapter_name = "";
    String chapter_id = "";
    String content_id = "";
    String title = "";
    String icon_path = "";
    String url_ = "";
    String file_type = "";
    String lpt_status = "";
    String content_length = "";
    String subject_icon = "";
    /**
     * Both ints start at 0, and of the two only seek_time is carried through a parcel.
     */
    private int seek_time = 0;
    private int access_status = 0;
    private String topic_name = "";
    private String topic_id = "";
    private String service_type = "";
    private String content_feedback_status = "";

    public Model_Content_data() {

    }

    /**
     * Reads values in exactly the order writeToParcel writes them: twelve strings, one int, then
     * two strings. Changing the order on one side only shifts every later value; for example, an
     * int read placed before content_length would consume that string's data. Field initializers
     * run before this body, so fields that are not read, such as service_type and access_status,
     * keep "" and 0. A null written by writeString comes back as null and replaces the "" default.
     */
    protected Model_Content_data(Parcel in) {
        subject_name = in.readString();
        subject_id = in.readString();
        board_id = in.readString();
        chapter_name = in.readString();
        chapter_id = in.readString();
        content_id = in.readString();
        title = in.readString();
        icon_path = in.readString();
        url_ = in.readString();
        file_type = in.readString();
        lpt_status = in.readString();
        content_length = in.readString();
        seek_time = in.readInt();
        topic_name = in.readString();
        topic_id = in.readString();
    }

    public String getContent_feedback_status() {
        return content_feedback_status;
    }

    public void setContent_feedback_status(String content_feedback_status) {
        this.content_feedback_status = content_feedback_status;
    }

    public String getSubject_icon_journey() {
        return subject_icon_journey;
    }

    /**
     * Package-private, so only code in this package can set the journey icon.
     */
    void setSubject_icon_journey(String subject_icon_journey) {
        this.subject_icon_journey = subject_icon_journey;
    }

    public String getService_id() {
        return service_id;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public String getIs_content_vfx() {
        return is_content_vfx;
    }

    public void setIs_content_vfx(String is_content_vfx) {
        this.is_content_vfx = is_content_vfx;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getService_icon() {
        return service_icon;
    }

    public void setService_icon(String service_icon) {
        this.service_icon = service_icon;
    }

    public int getLearning_mode() {
        return learning_mode;
    }

    public void setLearning_mode(int learning_mode) {
        this.learning_mode = learning_mode;
    }

    public List<QuickTestData> getQuickData() {
        return quickData;
    }

    public void setQuickData(List<QuickTestData> quickData) {
        this.quickData = quickData;
    }

    public PersonalizedMCQLevel getMcqLevelBean() {
        return mcqLevelBean;
    }

    public void setMcqLevelBean(PersonalizedMCQLevel mcqLevelBean) {
        this.mcqLevelBean = mcqLevelBean;
    }

    /**
     * Returns the shared static CREATOR instance, not a new one.
     */
    public static Creator<Model_Content_data> getCREATOR() {
        return CREATOR;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it are seen through this object.
     * The value is null until setMediaData is called.
     */
    public List<MediaData> getMediaData() {
        return mediaData;
    }

    public int getAccess_status() {
        return access_status;
    }

    public void setAccess_status(int access_status) {
        this.access_status = access_status;
    }

    public int getSeek_time() {
        return seek_time;
    }

    public void setSeek_time(int seek_time) {
        this.seek_time = seek_time;
    }

    public void setMediaData(List<MediaData> mediaData) {
        this.mediaData = mediaData;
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

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public void setIcon_path(String icon_path) {
        this.icon_path = icon_path;
    }

    public String getUrl_() {
        return url_;
    }

    public void setUrl_(String url_) {
        this.url_ = url_;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public String getLpt_status() {
        return lpt_status;
    }

    public void setLpt_status(String lpt_status) {
        this.lpt_status = lpt_status;
    }

    public String getContent_length() {
        return content_length;
    }

    public void setContent_length(String content_length) {
        this.content_length = content_length;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public MsdSchedule getMsdSchedule() {
        return msdSchedule;
    }

    public void setMsdSchedule(MsdSchedule msdSchedule) {
        this.msdSchedule = msdSchedule;
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // This write order is the contract with the Parcel constructor, so a field added here must
        // be read there at the same position. Note that the int seek_time sits between
        // content_length and topic_name.
        dest.writeString(subject_name);
        dest.writeString(subject_id);
        dest.writeString(board_id);
        dest.writeString(chapter_name);
        dest.writeString(chapter_id);
        dest.writeString(content_id);
        dest.writeString(title);
        dest.writeString(icon_path);
        dest.writeString(url_);
        dest.writeString(file_type);
        dest.writeString(lpt_status);
        dest.writeString(content_length);
        dest.writeInt(seek_time);
        dest.writeString(topic_name);
        dest.writeString(topic_id);
    }
}
