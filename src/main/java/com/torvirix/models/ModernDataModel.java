/*
 * Holds one question's data and the user's progress on it as plain fields with getters and
 * setters, and flattens them into an Android Parcel so the object can be passed between components
 * or saved with state. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must visit the fields in exactly the same order and with the same primitive kinds.
 * The static CREATOR is what the framework calls to run that constructor. The lists of
 * OptionsModel and SubjectiveSingleQuestionDataModel are nested Parcelables, written and rebuilt
 * through their own CREATORs.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.torvirix.interfaces.QuestionState;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable so that instances can cross activity or process boundaries, alone or inside a
 * PaperJsonModel dataList. Any field that must survive parcelling has to be added to both the
 * Parcel constructor and writeToParcel, at matching positions.
 */
public class ModernDataModel implements Parcelable
{
    private String questionServiceId;
    private String questionInstruction1;
    private String subSubjectName;
    private String questionId;
    private String questionTemplateId;
    private String questionCategoryName;
    private String questionSubjectId;
    private String questionTypeId;
    private String question;
    private String questionMarks;
    private String difficultyMasterId;
    private String questionTopicId;
    private String qStatus;
    private String containerId;
    private String questionChapterName;
    private String questionChapterId;
    private String parentQuestionFlag;
    private String partialMarks;
    private String negativeMarks;
    /**
     * Boxed Long, but it is only ever assigned from a primitive long (the initializer, the Parcel
     * read and the setter), so the unboxing in getQuestionTime never meets null.
     */
    private Long questionTime = 0L;
    private String explanatation;
    private String questionTopicName;
    private String questionSubjectName;
    private String dbtype;
    private String questionCategoryId;
    private String questionType;
    /**
     * Has no initializer, so it stays null until setOptions or the Parcel constructor runs.
     * writeTypedList writes a null list as a marker that createTypedArrayList turns back into
     * null, not into an empty list.
     */
    private List<OptionsModel> options;
    //In the options array of the dataContainer ,selectd one--
    private int selectedOtion;
    /**
     * Starts at -1 rather than 0, so a fresh model can be told apart from one whose selected
     * answer id was set to 0. It is parcelled as an int right after the options list.
     */
    private int setSelectAnswerId = -1;
    /**
     * Starts at zero and travels through the Parcel as a long, directly after setSelectAnswerId.
     */
    private long userTakeQuestionTime = 0;
    /**
     * Written with writeParcelable, which records the concrete class name so the reader can
     * recreate the same type; null is accepted and reads back as null.
     */
    private QuestionState questionState;
    private String questionIndex;

    //for right answer
    private String rightOptionId;
    private String rightOptionText;
    private String rightOptionOrder;

    private String studentCategoryId;

    /**
     * Starts as an empty list, but after unparcelling it holds whatever was written: null if the
     * sender had set null, otherwise a new ArrayList of rebuilt copies.
     */
    private ArrayList<SubjectiveSingleQuestionDataModel> mSubjectiveSingleQuestionDataModelArrayList = new ArrayList<>();

    //The answer which user typed in case of subjective questions...
    private String answer = "";
    /**
     * Defaults to false and is carried through the Parcel as an int.
     */
    private boolean questionTimeComplete;

    private String patternName ;
    private String paragraphText;

    public ModernDataModel()
    {
        super();
    }


    /**
     * Reads values back in the exact order writeToParcel wrote them: nineteen strings,
     * questionTime as a long, more strings, the options list, an int and a long, the state, and so
     * on. Inserting, removing or reordering one read without the matching write shifts every later
     * value onto the wrong field; for example, questionTime would then pick up the bytes of a
     * string.
     */
    protected ModernDataModel(Parcel in) {
        questionServiceId = in.readString();
        questionInstruction1 = in.readString();
        subSubjectName = in.readString();
        questionId = in.readString();
        questionTemplateId = in.readString();
        questionCategoryName = in.readString();
        questionSubjectId = in.readString();
        questionTypeId = in.readString();
        question = in.readString();
        questionMarks = in.readString();
        difficultyMasterId = in.readString();
        questionTopicId = in.readString();
        qStatus = in.readString();
        containerId = in.readString();
        questionChapterName = in.readString();
        questionChapterId = in.readString();
        parentQuestionFlag = in.readString();
        partialMarks = in.readString();
        negativeMarks = in.readString();
        questionTime = in.readLong();
        explanatation = in.readString();
        questionTopicName = in.readString();
        questionSubjectName = in.readString();
        dbtype = in.readString();
        questionCategoryId = in.readString();
        questionType = in.readString();
        // Rebuilds each option through OptionsModel.CREATOR into a new ArrayList, or yields null
        // when the writer had a null list.
        options = in.createTypedArrayList(OptionsModel.CREATOR);
        setSelectAnswerId = in.readInt();
        userTakeQuestionTime = in.readLong();
        // The class loader from QuestionState lets the framework find the concrete class whose
        // name writeParcelable stored.
        questionState = in.readParcelable(QuestionState.class.getClassLoader());
        questionIndex = in.readString();
        rightOptionId = in.readString();
        rightOptionText = in.readString();
        rightOptionOrder = in.readString();
        studentCategoryId = in.readString();
        mSubjectiveSingleQuestionDataModelArrayList = in.createTypedArrayList(SubjectiveSingleQuestionDataModel.CREATOR);
        answer = in.readString();
        questionTimeComplete = in.readInt()!=0;//consider true if question time is complete i.e value is != 0
        patternName = in.readString();
        paragraphText = in.readString();

    }

    /**
     * Android looks up this static field by name to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, while newArray only allocates; for example, newArray(3) gives an
     * array with three null slots.
     */
    public static final Creator<ModernDataModel> CREATOR = new Creator<ModernDataModel>() {
        @Override
        public ModernDataModel createFromParcel(Parcel in) {
            return new ModernDataModel(in);
        }

        @Override
        public ModernDataModel[] newArray(int size) {
            return new ModernDataModel[size];
        }
    };

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter this model and
     * are parcelled with it.
     */
    public ArrayList<SubjectiveSingleQuestionDataModel> getmSubjectiveSingleQuestionDataModelArrayList() {
        return mSubjectiveSingleQuestionDataModelArrayList;
    }

    public void setmSubjectiveSingleQuestionDataModelArrayList(ArrayList<SubjectiveSingleQuestionDataModel> mSubjectiveSingleQuestionDataModelArrayList) {
        this.mSubjectiveSingleQuestionDataModelArrayList = mSubjectiveSingleQuestionDataModelArrayList;
    }

    public int getSelectedOtion() {
        return selectedOtion;
    }

    public void setSelectedOtion(int selectedOtion) {
        this.selectedOtion = selectedOtion;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getQuestionServiceId() {
        return questionServiceId;
    }

    public void setQuestionServiceId(String questionServiceId) {
        this.questionServiceId = questionServiceId;
    }

    public String getQuestionInstruction1() {
        return questionInstruction1;
    }

    public void setQuestionInstruction1(String questionInstruction1) {
        this.questionInstruction1 = questionInstruction1;
    }

    public String getSubSubjectName() {
        return subSubjectName;
    }

    public void setSubSubjectName(String subSubjectName) {
        this.subSubjectName = subSubjectName;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionTemplateId() {
        return questionTemplateId;
    }

    public void setQuestionTemplateId(String questionTemplateId) {
        this.questionTemplateId = questionTemplateId;
    }

    public String getQuestionCategoryName() {
        return questionCategoryName;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        this.questionCategoryName = questionCategoryName;
    }

    public String getQuestionSubjectId() {
        return questionSubjectId;
    }

    public void setQuestionSubjectId(String questionSubjectId) {
        this.questionSubjectId = questionSubjectId;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionMarks() {
        return questionMarks;
    }

    public void setQuestionMarks(String questionMarks) {
        this.questionMarks = questionMarks;
    }

    public String getDifficultyMasterId() {
        return difficultyMasterId;
    }

    public void setDifficultyMasterId(String difficultyMasterId) {
        this.difficultyMasterId = difficultyMasterId;
    }

    public String getQuestionTopicId() {
        return questionTopicId;
    }

    public void setQuestionTopicId(String questionTopicId) {
        this.questionTopicId = questionTopicId;
    }

    public String getQStatus() {
        return qStatus;
    }

    public void setQStatus(String qStatus) {
        this.qStatus = qStatus;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getQuestionChapterName() {
        return questionChapterName;
    }

    public void setQuestionChapterName(String questionChapterName) {
        this.questionChapterName = questionChapterName;
    }

    public String getQuestionChapterId() {
        return questionChapterId;
    }

    public void setQuestionChapterId(String questionChapterId) {
        this.questionChapterId = questionChapterId;
    }

    public String getParentQuestionFlag() {
        return parentQuestionFlag;
    }

    public void setParentQuestionFlag(String parentQuestionFlag) {
        this.parentQuestionFlag = parentQuestionFlag;
    }

    public String getPartialMarks() {
        return partialMarks;
    }

    public void setPartialMarks(String partialMarks) {
        this.partialMarks = partialMarks;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String negativeMarks) {
        this.negativeMarks = negativeMarks;
    }

    public long getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(long questionTime) {
        this.questionTime = questionTime;
    }

    public String getExplanatation() {
        return explanatation;
    }

    public void setExplanatation(String explanatation) {
        this.explanatation = explanatation;
    }

    public String getQuestionTopicName() {
        return questionTopicName;
    }

    public void setQuestionTopicName(String questionTopicName) {
        this.questionTopicName = questionTopicName;
    }

    public String getQuestionSubjectName() {
        return questionSubjectName;
    }

    public void setQuestionSubjectName(String questionSubjectName) {
        this.questionSubjectName = questionSubjectName;
    }

    public String getDbtype() {
        return dbtype;
    }

    public void setDbtype(String dbtype) {
        this.dbtype = dbtype;
    }

    public String getQuestionCategoryId() {
        return questionCategoryId;
    }

    public void setQuestionCategoryId(String questionCategoryId) {
        this.questionCategoryId = questionCategoryId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /**
     * Returns -1 until setSetSelectAnswerId is called or a Parcel supplies another value.
     */
    public int getSetSelectAnswerId() {
        return setSelectAnswerId;
    }

    public void setSetSelectAnswerId(int setSelectAnswerId) {
        this.setSelectAnswerId = setSelectAnswerId;
    }

    public long getUserTakeQuestionTime() {
        return userTakeQuestionTime;
    }

    public void setUserTakeQuestionTime(long userTakeQuestionTime) {
        this.userTakeQuestionTime = userTakeQuestionTime;
    }

    public QuestionState getQuestionState() {
        return questionState;
    }

    public void setQuestionState(QuestionState questionState) {
        this.questionState = questionState;
    }

    public String getStudentCategoryId() {
        return studentCategoryId;
    }

    public void setStudentCategoryId(String studentCategoryId) {
        this.studentCategoryId = studentCategoryId;
    }

    /**
     * Returns the stored list itself, which may be null before setOptions or unparcelling.
     */
    public List<OptionsModel> getOptions() {
        return options;
    }

    public void setOptions(List<OptionsModel> options) {
        this.options = options;
    }

    public String getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(String questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getRightOptionId() {
        return rightOptionId;
    }

    public void setRightOptionId(String rightOptionId) {
        this.rightOptionId = rightOptionId;
    }

    public String getRightOptionText() {
        return rightOptionText;
    }

    public void setRightOptionText(String rightOptionText) {
        this.rightOptionText = rightOptionText;
    }

    public String getRightOptionOrder() {
        return rightOptionOrder;
    }

    public void setRightOptionOrder(String rightOptionOrder) {
        this.rightOptionOrder = rightOptionOrder;
    }

    public boolean isQuestionTimeComplete() {
        return questionTimeComplete;
    }

    public void setQuestionTimeComplete(boolean questionTimeComplete) {
        this.questionTimeComplete = questionTimeComplete;
    }

    public String getPatternName() {
        return patternName;
    }

    public void setPatternName(String patternName) {
        this.patternName = patternName;
    }

    public String getParagraphText() {
        return paragraphText;
    }

    public void setParagraphText(String paragraphText) {
        this.paragraphText = paragraphText;
    }

    /**
     * Zero tells the framework that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every read in the Parcel constructor depends on this sequence, so a write added here needs a
     * read at the same position there. Strings and lists may be null because the Parcel encodes
     * null for both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionServiceId);
        dest.writeString(questionInstruction1);
        dest.writeString(subSubjectName);
        dest.writeString(questionId);
        dest.writeString(questionTemplateId);
        dest.writeString(questionCategoryName);
        dest.writeString(questionSubjectId);
        dest.writeString(questionTypeId);
        dest.writeString(question);
        dest.writeString(questionMarks);
        dest.writeString(difficultyMasterId);
        dest.writeString(questionTopicId);
        dest.writeString(qStatus);
        dest.writeString(containerId);
        dest.writeString(questionChapterName);
        dest.writeString(questionChapterId);
        dest.writeString(parentQuestionFlag);
        dest.writeString(partialMarks);
        dest.writeString(negativeMarks);
        dest.writeLong(questionTime);
        dest.writeString(explanatation);
        dest.writeString(questionTopicName);
        dest.writeString(questionSubjectName);
        dest.writeString(dbtype);
        dest.writeString(questionCategoryId);
        dest.writeString(questionType);
        // Writes the list length followed by each option's own flattening, or a null marker if
        // options is null.
        dest.writeTypedList(options);
        dest.writeInt(setSelectAnswerId);
        dest.writeLong(userTakeQuestionTime);
        // Forwards flags to the nested QuestionState's own writeToParcel.
        dest.writeParcelable(questionState, flags);
        dest.writeString(questionIndex);
        dest.writeString(rightOptionId);
        dest.writeString(rightOptionText);
        dest.writeString(rightOptionOrder);
        dest.writeString(studentCategoryId);
        dest.writeTypedList(mSubjectiveSingleQuestionDataModelArrayList);
        dest.writeString(answer);
        // Stored as an int, with true as 1 and false as 0; the reader treats any non-zero int as
        // true.
        dest.writeInt(questionTimeComplete?1:0);
        dest.writeString(patternName);
        dest.writeString(paragraphText);
    }
}
