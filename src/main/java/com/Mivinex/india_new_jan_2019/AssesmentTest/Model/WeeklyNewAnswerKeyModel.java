/*
 * Holds one answer-key entry as strings plus two lists of AttemptedImage, and passes it between
 * Android components as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field therefore means changing both
 * in step; otherwise every later value lands in the wrong field. Numeric values such as question
 * number, marks and time taken are kept as strings and parsed, where needed, by the code that
 * reads them.
 */
package com.Mivinex.india_new_jan_2019.AssesmentTest.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.Mivinex.indonesia.report.bean.AttemptedImage;

import java.util.ArrayList;

public class WeeklyNewAnswerKeyModel implements Parcelable {

    /**
     * Parcelable requires this static CREATOR to rebuild instances from a Parcel; newArray
     * supplies typed arrays for parcelled collections.
     */
    public static final Creator<WeeklyNewAnswerKeyModel> CREATOR = new Creator<WeeklyNewAnswerKeyModel>() {
        @Override
        public WeeklyNewAnswerKeyModel createFromParcel(Parcel in) {
            return new WeeklyNewAnswerKeyModel(in);
        }

        @Override
        public WeeklyNewAnswerKeyModel[] newArray(int size) {
            return new WeeklyNewAnswerKeyModel[size];
        }
    };
    private String subject_name;
    /**
     * Stored as text, but the answer-key adapter parses it with Integer.parseInt, so it must hold
     * a plain integer such as "12".
     */
    private String question_number;
    private String question_type_master_id;
    private String questionId;
    private String question_marks;
    private String question;
    private String teacher_explanatation;
    /**
     * The adapter compares this with "4", ignoring case, to decide whether to show parent_question
     * as a passage.
     */
    private String parent_pattern_name;
    private String parent_question;
    private String questionDifficulty;
    private String attempted_text;
    /**
     * Images for the attempted answer, shown in the adapter's bottom sheet when isTeacher is not
     * "true"; may be null.
     */
    private ArrayList<AttemptedImage> attemptedImageArrayList;
    private String teacher_desc_text;
    /**
     * Images for the teacher's description, shown in the bottom sheet when isTeacher is "true";
     * may be null.
     */
    private ArrayList<AttemptedImage> teacher_desc_imageArraylist;
    private String status;
    private String timeTaken;
    private String question_status;
    private String mark_obtain;
    private String container_id;
    private String container_name;
    private String rightoptionid;
    private String rightoptiontext;
    private String rightorder;
    private String attemptedoptionid;
    private String attemptedoptiontext;
    private String attemptedorder;



    /**
     * Each read must match the position of the corresponding write in writeToParcel. The lists are
     * read with AttemptedImage's class loader so their elements can be unmarshalled, and a list
     * written as null comes back as null.
     */
    protected WeeklyNewAnswerKeyModel(Parcel in) {
        subject_name = in.readString();
        question_number = in.readString();
        question_type_master_id = in.readString();
        questionId = in.readString();
        question_marks = in.readString();
        question = in.readString();
        teacher_explanatation = in.readString();
        parent_pattern_name = in.readString();
        parent_question = in.readString();
        questionDifficulty = in.readString();
        attempted_text = in.readString();
        attemptedImageArrayList = in.readArrayList(AttemptedImage.class.getClassLoader());
        teacher_desc_text = in.readString();
        teacher_desc_imageArraylist = in.readArrayList(AttemptedImage.class.getClassLoader());
        status = in.readString();
        timeTaken = in.readString();
        question_status = in.readString();
        mark_obtain = in.readString();
        container_id = in.readString();
        container_name = in.readString();
        rightoptionid = in.readString();
        rightoptiontext = in.readString();
        rightorder = in.readString();
        attemptedoptionid = in.readString();
        attemptedoptiontext = in.readString();
        attemptedorder = in.readString();
    }

    /**
     * Leaves every field null; callers fill the entry through the setters.
     */
    public WeeklyNewAnswerKeyModel() {

    }

    /**
     * Write order defines the parcel layout: strings first, then the attempted image list, then
     * the teacher text and teacher image list, then the remaining strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject_name);
        dest.writeString(question_number);
        dest.writeString(question_type_master_id);
        dest.writeString(questionId);
        dest.writeString(question_marks);
        dest.writeString(question);
        dest.writeString(teacher_explanatation);
        dest.writeString(parent_pattern_name);
        dest.writeString(parent_question);
        dest.writeString(questionDifficulty);
        dest.writeString(attempted_text);
        // writeList stores each element through Parcel.writeValue, so AttemptedImage must be a
        // type Parcel can write, such as Parcelable.
        dest.writeList(attemptedImageArrayList);
        dest.writeString(teacher_desc_text);
        dest.writeList(teacher_desc_imageArraylist);
        dest.writeString(status);
        dest.writeString(timeTaken);
        dest.writeString(question_status);
        dest.writeString(mark_obtain);
        dest.writeString(container_id);
        dest.writeString(container_name);
        dest.writeString(rightoptionid);
        dest.writeString(rightoptiontext);
        dest.writeString(rightorder);
        dest.writeString(attemptedoptionid);
        dest.writeString(attemptedoptiontext);
        dest.writeString(attemptedorder);
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    /**
     * Returned unchanged; "12" binds as question 12, while null or "12a" makes the adapter's parse
     * fail for that row.
     */
    public String getQuestion_number() {
        return question_number;
    }

    public void setQuestion_number(String question_number) {
        this.question_number = question_number;
    }

    public String getQuestion_type_master_id() {
        return question_type_master_id;
    }

    public void setQuestion_type_master_id(String question_type_master_id) {
        this.question_type_master_id = question_type_master_id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestion_marks() {
        return question_marks;
    }

    public void setQuestion_marks(String question_marks) {
        this.question_marks = question_marks;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTeacher_explanatation() {
        return teacher_explanatation;
    }

    public void setTeacher_explanatation(String teacher_explanatation) {
        this.teacher_explanatation = teacher_explanatation;
    }

    public String getParent_pattern_name() {
        return parent_pattern_name;
    }

    public void setParent_pattern_name(String parent_pattern_name) {
        this.parent_pattern_name = parent_pattern_name;
    }

    /**
     * Passage HTML source, shown only when the pattern name is "4" and this value is non-empty.
     */
    public String getParent_question() {
        return parent_question;
    }

    public void setParent_question(String parent_question) {
        this.parent_question = parent_question;
    }

    public String getQuestionDifficulty() {
        return questionDifficulty;
    }

    public void setQuestionDifficulty(String questionDifficulty) {
        this.questionDifficulty = questionDifficulty;
    }

    public String getAttempted_text() {
        return attempted_text;
    }

    public void setAttempted_text(String attempted_text) {
        this.attempted_text = attempted_text;
    }

    /**
     * Returns the stored list itself, which the adapter hands directly to AdapterFullView.
     */
    public ArrayList<AttemptedImage> getAttemptedImageArrayList() {
        return attemptedImageArrayList;
    }

    public void setAttemptedImageArrayList(ArrayList<AttemptedImage> attemptedImageArrayList) {
        this.attemptedImageArrayList = attemptedImageArrayList;
    }

    public String getTeacher_desc_text() {
        return teacher_desc_text;
    }

    public void setTeacher_desc_text(String teacher_desc_text) {
        this.teacher_desc_text = teacher_desc_text;
    }

    public ArrayList<AttemptedImage> getTeacher_desc_imageArraylist() {
        return teacher_desc_imageArraylist;
    }

    public void setTeacher_desc_imageArraylist(ArrayList<AttemptedImage> teacher_desc_imageArraylist) {
        this.teacher_desc_imageArraylist = teacher_desc_imageArraylist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Passed to ConvertHtml without the "NA" substitution, so a null value reaches the HTML
     * builder as null.
     */
    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getQuestion_status() {
        return question_status;
    }

    public void setQuestion_status(String question_status) {
        this.question_status = question_status;
    }

    /**
     * Also passed through without substitution, together with question_marks.
     */
    public String getMark_obtain() {
        return mark_obtain;
    }

    public void setMark_obtain(String mark_obtain) {
        this.mark_obtain = mark_obtain;
    }

    public String getContainer_id() {
        return container_id;
    }

    public void setContainer_id(String container_id) {
        this.container_id = container_id;
    }

    public String getContainer_name() {
        return container_name;
    }

    public void setContainer_name(String container_name) {
        this.container_name = container_name;
    }

    public String getRightoptionid() {
        return rightoptionid;
    }

    public void setRightoptionid(String rightoptionid) {
        this.rightoptionid = rightoptionid;
    }

    public String getRightoptiontext() {
        return rightoptiontext;
    }

    public void setRightoptiontext(String rightoptiontext) {
        this.rightoptiontext = rightoptiontext;
    }

    public String getRightorder() {
        return rightorder;
    }

    public void setRightorder(String rightorder) {
        this.rightorder = rightorder;
    }

    public String getAttemptedoptionid() {
        return attemptedoptionid;
    }

    public void setAttemptedoptionid(String attemptedoptionid) {
        this.attemptedoptionid = attemptedoptionid;
    }

    /**
     * A null or empty value is displayed as "NA" by the adapter; the same applies to the right
     * option text, teacher explanation, subject name and container name.
     */
    public String getAttemptedoptiontext() {
        return attemptedoptiontext;
    }

    public void setAttemptedoptiontext(String attemptedoptiontext) {
        this.attemptedoptiontext = attemptedoptiontext;
    }

    /**
     * This is the last field in the parcel layout; a new field appended after it must be written
     * last in writeToParcel and read last in the Parcel constructor.
     */
    public String getAttemptedorder() {
        return attemptedorder;
    }

    public void setAttemptedorder(String attemptedorder) {
        this.attemptedorder = attemptedorder;
    }


}
