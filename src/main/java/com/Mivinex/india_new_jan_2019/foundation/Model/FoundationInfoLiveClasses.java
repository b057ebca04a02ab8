/*
 * Carries one live class session between screens: subject, session timing and faculty, language,
 * streaming and recording addresses, and video source details, all as strings. It implements
 * Parcelable so it can travel in an Intent or Bundle; writeToParcel writes 28 string fields and
 * the Parcel constructor reads them back in the identical order, which the two must keep. Three
 * extra fields, the faculty picture, years of experience and the qualifications list, are set only
 * through setters and are not part of the parcel, so a copy rebuilt from a parcel has them null.
 */
package com.Mivinex.india_new_jan_2019.foundation.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.Mivinex.india_new_jan_2019.go_to_school.Model.SchoolSubjectSession;

import java.util.ArrayList;

/**
 * Holds no logic beyond accessors and parcelling; nothing is parsed or validated, so date, time
 * and duration text stays in whatever format it was set with.
 */
public class FoundationInfoLiveClasses implements Parcelable {

    /**
     * The 28 fields from here down to is_custom_rack are the parcelled ones; a new parcelled field
     * needs a write and a read at the same position on both sides.
     */
    private String  subject_id;
    private String  subject_name;
    private String  subject_color;
    private String  master_class_id;
    private String  session_title;
    private String  session_date_time;
    private String  session_faculty_name;
    private String  session_faculty_code;
    private String  session_presenter_url;
    private String  session_recording_url;
    private String  session_duration;
    /**
     * Kept as plain text next to session_date_time; this class does no comparison or conversion
     * between them.
     */
    private String  current_server_time;
    private String  lecture_type;
    private String  session_language_name;
    private String  session_language_code;
    private String  session_icon;
    private String  session_id;
    private String  session_type;
    private String  video_source;
    private String  video_id;
    private String  youtube_url;
    private String  youtube_obs_key;
    private String  video_category;
    private String  inhouse_teacher_url;
    private String  inhouse_student_url;
    private String  wiziq_session_type;
    private String  lecture_path;
    private String  is_custom_rack;

    /**
     * These three stay outside the parcel, so their values survive only while the same object is
     * passed around in memory.
     */
    private String  faculty_profile_pic;
    private String  faculty_experience_years;
    /**
     * The getter and setter hand over the list reference itself, so changes made through either
     * side are shared.
     */
    private ArrayList<SchoolSubjectSession> qualifications_highest_lowest;

    /**
     * The accessors that follow are plain field reads and writes; their order has no effect on
     * parcelling.
     */
    public String getInhouse_teacher_url() {
        return inhouse_teacher_url;
    }

    public void setInhouse_teacher_url(String inhouse_teacher_url) {
        this.inhouse_teacher_url = inhouse_teacher_url;
    }

    public String getInhouse_student_url() {
        return inhouse_student_url;
    }

    public void setInhouse_student_url(String inhouse_student_url) {
        this.inhouse_student_url = inhouse_student_url;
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

    public String getSubject_color() {
        return subject_color;
    }

    public void setSubject_color(String subject_color) {
        this.subject_color = subject_color;
    }

    public String getMaster_class_id() {
        return master_class_id;
    }

    public void setMaster_class_id(String master_class_id) {
        this.master_class_id = master_class_id;
    }

    public String getSession_title() {
        return session_title;
    }

    public void setSession_title(String session_title) {
        this.session_title = session_title;
    }

    public String getSession_date_time() {
        return session_date_time;
    }

    public void setSession_date_time(String session_date_time) {
        this.session_date_time = session_date_time;
    }

    public String getSession_faculty_name() {
        return session_faculty_name;
    }

    public void setSession_faculty_name(String session_faculty_name) {
        this.session_faculty_name = session_faculty_name;
    }

    public String getSession_faculty_code() {
        return session_faculty_code;
    }

    public void setSession_faculty_code(String session_faculty_code) {
        this.session_faculty_code = session_faculty_code;
    }

    public String getSession_presenter_url() {
        return session_presenter_url;
    }

    public void setSession_presenter_url(String session_presenter_url) {
        this.session_presenter_url = session_presenter_url;
    }

    public String getSession_recording_url() {
        return session_recording_url;
    }

    public void setSession_recording_url(String session_recording_url) {
        this.session_recording_url = session_recording_url;
    }

    public String getSession_duration() {
        return session_duration;
    }

    public void setSession_duration(String session_duration) {
        this.session_duration = session_duration;
    }

    public String getCurrent_server_time() {
        return current_server_time;
    }

    public void setCurrent_server_time(String current_server_time) {
        this.current_server_time = current_server_time;
    }

    public String getLecture_type() {
        return lecture_type;
    }

    public void setLecture_type(String lecture_type) {
        this.lecture_type = lecture_type;
    }

    public String getSession_language_name() {
        return session_language_name;
    }

    public void setSession_language_name(String session_language_name) {
        this.session_language_name = session_language_name;
    }

    public String getSession_language_code() {
        return session_language_code;
    }

    public void setSession_language_code(String session_language_code) {
        this.session_language_code = session_language_code;
    }

    public String getSession_icon() {
        return session_icon;
    }

    public void setSession_icon(String session_icon) {
        this.session_icon = session_icon;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSession_type() {
        return session_type;
    }

    public void setSession_type(String session_type) {
        this.session_type = session_type;
    }

    public String getVideo_source() {
        return video_source;
    }

    public void setVideo_source(String video_source) {
        this.video_source = video_source;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public String getYoutube_obs_key() {
        return youtube_obs_key;
    }

    public void setYoutube_obs_key(String youtube_obs_key) {
        this.youtube_obs_key = youtube_obs_key;
    }

    public String getVideo_category() {
        return video_category;
    }

    public void setVideo_category(String video_category) {
        this.video_category = video_category;
    }

    public String getWiziq_session_type() {
        return wiziq_session_type;
    }

    public void setWiziq_session_type(String wiziq_session_type) {
        this.wiziq_session_type = wiziq_session_type;
    }

    public String getIs_custom_rack() { return is_custom_rack; }

    public void setIs_custom_rack(String is_custom_rack) { this.is_custom_rack = is_custom_rack; }

    public String getLecture_path() { return lecture_path; }

    public void setLecture_path(String lecture_path) { this.lecture_path = lecture_path; }

    /**
     * Empty constructor for building an instance field by field with the setters; every field
     * starts null.
     */
    public FoundationInfoLiveClasses()
    {}

    /**
     * Reads 28 strings in exactly the order writeToParcel wrote them; a Parcel carries no field
     * names, so swapping two lines would silently put each value into the other's field.
     * readString gives back null where null was written, so unset fields survive the round trip.
     */
    protected FoundationInfoLiveClasses(Parcel in) {
        subject_id = in.readString();
        subject_name = in.readString();
        subject_color = in.readString();
        master_class_id = in.readString();
        session_title = in.readString();
        session_date_time = in.readString();
        session_faculty_name = in.readString();
        session_faculty_code = in.readString();
        session_presenter_url = in.readString();
        session_recording_url = in.readString();
        session_duration = in.readString();
        current_server_time = in.readString();
        lecture_type = in.readString();
        session_language_name = in.readString();
        session_language_code = in.readString();
        session_icon = in.readString();
        session_id = in.readString();
        session_type = in.readString();
        video_source = in.readString();
        video_id = in.readString();
        youtube_url = in.readString();
        youtube_obs_key = in.readString();
        video_category = in.readString();
        inhouse_teacher_url = in.readString();
        inhouse_student_url = in.readString();
        wiziq_session_type = in.readString();
        lecture_path = in.readString();
        is_custom_rack = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparcelling; createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<FoundationInfoLiveClasses> CREATOR = new Creator<FoundationInfoLiveClasses>() {
        @Override
        public FoundationInfoLiveClasses createFromParcel(Parcel in) {
            return new FoundationInfoLiveClasses(in);
        }

        @Override
        public FoundationInfoLiveClasses[] newArray(int size) {
            return new FoundationInfoLiveClasses[size];
        }
    };

    /**
     * Returns the same static CREATOR instance, adding nothing over reading the field directly.
     */
    public static Parcelable.Creator<FoundationInfoLiveClasses> getCREATOR() {
        return CREATOR;
    }

    public String getFaculty_profile_pic() { return faculty_profile_pic; }

    public void setFaculty_profile_pic(String faculty_profile_pic) {
        this.faculty_profile_pic = faculty_profile_pic;
    }

    /**
     * Kept as a string; nothing here checks that it holds a number.
     */
    public String getFaculty_experience_years() {
        return faculty_experience_years;
    }

    public void setFaculty_experience_years(String faculty_experience_years) {
        this.faculty_experience_years = faculty_experience_years;
    }

    public ArrayList<SchoolSubjectSession> getQualifications_highest_lowest() {

        return qualifications_highest_lowest;

    }

    public void setQualifications_highest_lowest(ArrayList<SchoolSubjectSession> qualifications_highest_lowest) {

        this.qualifications_highest_lowest = qualifications_highest_lowest;

    }

    /**
     * 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the parcelled fields in the fixed order the Parcel constructor reads; flags is not
     * used. writeString accepts null, so unset fields write without error.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject_id);
        dest.writeString(subject_name);
        dest.writeString(subject_color);
        dest.writeString(master_class_id);
        dest.writeString(session_title);
        dest.writeString(session_date_time);
        dest.writeString(session_faculty_name);
        dest.writeString(session_faculty_code);
        dest.writeString(session_presenter_url);
        dest.writeString(session_recording_url);
        dest.writeString(session_duration);
        dest.writeString(current_server_time);
        dest.writeString(lecture_type);
        dest.writeString(session_language_name);
        dest.writeString(session_language_code);
        dest.writeString(session_icon);
        dest.writeString(session_id);
        dest.writeString(session_type);
        dest.writeString(video_source);
        dest.writeString(video_id);
        dest.writeString(youtube_url);
        dest.writeString(youtube_obs_key);
        dest.writeString(video_category);
        dest.writeString(inhouse_teacher_url);
        dest.writeString(inhouse_student_url);
        dest.writeString(wiziq_session_type);
        dest.writeString(lecture_path);
        // is_custom_rack is last here as it is last in the Parcel constructor; both lists must end
        // at the same field.
        dest.writeString(is_custom_rack);
    }
}
