/*
 * Holds a whole test paper: the paper's descriptive strings and timing values, the list of
 * ModernDataModel questions, a second question list, language and category lists, and a question
 * position counter, with getters and setters and Android Parcel support. Writing flattens every
 * question fully through ModernDataModel's writeToParcel, so parcelling a paper also carries each
 * question's user progress. As in ModernDataModel, the Parcel constructor must read fields in the
 * same order and kinds that writeToParcel writes them. maxTime is declared in the middle of the
 * fields but sits last in both methods.
 */
package com.torvirix.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PaperJsonModel implements Parcelable
{
    private String user;
    private String services;
    /**
     * A primitive long, so it defaults to 0 and is parcelled with writeLong, unlike timeTaken and
     * timeRemaining, which are strings.
     */
    private long timeDuration;
    private String title;
    private String endtest;
    // reset in case of reset test
    private String reset;
    private String review;
    private String timeout;
    private String rightAnswer;
    private String timeTaken;
    private String timeRemaining;
    private String maxMarks;
    private String showReport;
    private String jeePaperId;
    private String negativeMarking;
    private String boardCourse;
    private String isSubSection;
    private String paperService;
    private String paperSet;
    private String paperYear;
    private String is_subjective;
    private String instruction;
    /**
     * Null until setDataList or unparcelling runs. The getter hands back this list itself, so
     * edits made by callers change the paper.
     */
    private List<ModernDataModel> dataList;
    /**
     * Parcelled separately from dataList. A question object placed in both lists is written twice
     * and comes back as two independent copies, so after a round trip, changes to one no longer
     * show in the other.
     */
    private List<ModernDataModel> tempDataListForAdaptiveCase;
    private List<PaperLanguageModel> paperLanguageList;
    private List<QuestionCategoriesModel> questionCategoriesList;
    /**
     * Parcelled last, after nextQuestionId, even though it is declared here; moving only its read
     * or only its write would misalign the Parcel.
     */
    private long maxTime;
    private String isAdaptiveTest;
    /**
     * Starts at 1 rather than 0; the Parcel constructor overwrites it with the int that was
     * written.
     */
    private int lastQuestionIndex = 1 ;

    private String rightAnswerObject;
    private String totalQuestion;
    private String nextQuestionId;

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public PaperJsonModel()
    {
        super();
    }


    /**
     * Reads in writeToParcel's order: 22 values up to instruction (timeDuration as a long, the
     * rest strings), then the four typed lists, isAdaptiveTest, the int lastQuestionIndex, three
     * strings and finally maxTime. A mismatch in order or kind, such as reading maxTime before
     * nextQuestionId, would feed one field's bytes into another and corrupt everything read after
     * it.
     */
    protected PaperJsonModel(Parcel in) {
        user = in.readString();
        services = in.readString();
        timeDuration = in.readLong();
        title = in.readString();
        endtest = in.readString();
        reset = in.readString();
        review = in.readString();
        timeout = in.readString();
        rightAnswer = in.readString();
        timeTaken = in.readString();
        timeRemaining = in.readString();
        maxMarks = in.readString();
        showReport = in.readString();
        jeePaperId = in.readString();
        negativeMarking = in.readString();
        boardCourse = in.readString();
        isSubSection = in.readString();
        paperService = in.readString();
        paperSet = in.readString();
        paperYear = in.readString();
        is_subjective = in.readString();
        instruction = in.readString();
        // Each element goes through ModernDataModel.CREATOR, so every question is rebuilt with its
        // options and answer state. A null list that was written comes back as null.
        dataList = in.createTypedArrayList(ModernDataModel.CREATOR);
        tempDataListForAdaptiveCase = in.createTypedArrayList(ModernDataModel.CREATOR);
        paperLanguageList = in.createTypedArrayList(PaperLanguageModel.CREATOR);
        questionCategoriesList = in.createTypedArrayList(QuestionCategoriesModel.CREATOR);
        isAdaptiveTest = in.readString();
        lastQuestionIndex = in.readInt();
        rightAnswerObject = in.readString();
        totalQuestion = in.readString();
        nextQuestionId = in.readString();
        maxTime = in.readLong();

    }

    /**
     * Entry point the framework uses to rebuild a PaperJsonModel from a Parcel. createFromParcel
     * runs the Parcel constructor, and newArray only allocates an array of null slots.
     */
    public static final Creator<PaperJsonModel> CREATOR = new Creator<PaperJsonModel>() {
        @Override
        public PaperJsonModel createFromParcel(Parcel in) {
            return new PaperJsonModel(in);
        }

        @Override
        public PaperJsonModel[] newArray(int size) {
            return new PaperJsonModel[size];
        }
    };

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public long getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(long timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEndtest() {
        return endtest;
    }

    public void setEndtest(String endtest) {
        this.endtest = endtest;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public void setRightAnswer(String rightAnswer) {
        this.rightAnswer = rightAnswer;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getMaxMarks() {
        return maxMarks;
    }

    public void setMaxMarks(String maxMarks) {
        this.maxMarks = maxMarks;
    }

    public String getShowReport() {
        return showReport;
    }

    public void setShowReport(String showReport) {
        this.showReport = showReport;
    }

    public String getJeePaperId() {
        return jeePaperId;
    }

    public void setJeePaperId(String jeePaperId) {
        this.jeePaperId = jeePaperId;
    }

    public String getNegativeMarking() {
        return negativeMarking;
    }

    public void setNegativeMarking(String negativeMarking) {
        this.negativeMarking = negativeMarking;
    }

    public String getBoardCourse() {
        return boardCourse;
    }

    public void setBoardCourse(String boardCourse) {
        this.boardCourse = boardCourse;
    }

    public String getIsSubSection() {
        return isSubSection;
    }

    public void setIsSubSection(String isSubSection) {
        this.isSubSection = isSubSection;
    }

    public String getPaperService() {
        return paperService;
    }

    public void setPaperService(String paperService) {
        this.paperService = paperService;
    }

    public String getPaperSet() {
        return paperSet;
    }

    public void setPaperSet(String paperSet) {
        this.paperSet = paperSet;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getIs_subjective() {
        return is_subjective;
    }

    public void setIs_subjective(String is_subjective) {
        this.is_subjective = is_subjective;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<ModernDataModel> getDataList() {
        return dataList;
    }

    public void setDataList(List<ModernDataModel> dataList) {
        this.dataList = dataList;
    }

    public List<ModernDataModel> getTempDataListForAdaptiveCase() {
        return tempDataListForAdaptiveCase;
    }

    public void setTempDataListForAdaptiveCase(List<ModernDataModel> tempDataListForAdaptiveCase) {
        this.tempDataListForAdaptiveCase = tempDataListForAdaptiveCase;
    }

    public List<PaperLanguageModel> getPaperLanguageList() {
        return paperLanguageList;
    }

    public void setPaperLanguageList(List<PaperLanguageModel> paperLanguageList) {
        this.paperLanguageList = paperLanguageList;
    }

    public List<QuestionCategoriesModel> getQuestionCategoriesList() {
        return questionCategoriesList;
    }

    public void setQuestionCategoriesList(List<QuestionCategoriesModel> questionCategoriesList) {
        this.questionCategoriesList = questionCategoriesList;
    }



    public String getIsAdaptiveTest() {
        return isAdaptiveTest;
    }

    public void setIsAdaptiveTest(String isAdaptiveTest) {
        this.isAdaptiveTest = isAdaptiveTest;
    }

    public int getLastQuestionIndex() {
        return lastQuestionIndex;
    }

    public void setLastQuestionIndex(int lastQuestionIndex) {
        this.lastQuestionIndex = lastQuestionIndex;
    }

    public String getRightAnswerObject() {
        return rightAnswerObject;
    }

    public void setRightAnswerObject(String rightAnswerObject) {
        this.rightAnswerObject = rightAnswerObject;
    }

    public String getTotalQuestion() {
        return totalQuestion;
    }

    public void setTotalQuestion(String totalQuestion) {
        this.totalQuestion = totalQuestion;
    }

    public String getNextQuestionId() {
        return nextQuestionId;
    }

    public void setNextQuestionId(String nextQuestionId) {
        this.nextQuestionId = nextQuestionId;
    }
    /**
     * Zero means that no file descriptors are among the flattened contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each list is written as a length followed by each element's own writeToParcel, so the Parcel
     * grows with every question and option held. Null lists are written as a marker that reads
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user);
        dest.writeString(services);
        dest.writeLong(timeDuration);
        dest.writeString(title);
        dest.writeString(endtest);
        dest.writeString(reset);
        dest.writeString(review);
        dest.writeString(timeout);
        dest.writeString(rightAnswer);
        dest.writeString(timeTaken);
        dest.writeString(timeRemaining);
        dest.writeString(maxMarks);
        dest.writeString(showReport);
        dest.writeString(jeePaperId);
        dest.writeString(negativeMarking);
        dest.writeString(boardCourse);
        dest.writeString(isSubSection);
        dest.writeString(paperService);
        dest.writeString(paperSet);
        dest.writeString(paperYear);
        dest.writeString(is_subjective);
        dest.writeString(instruction);
        dest.writeTypedList(dataList);
        dest.writeTypedList(tempDataListForAdaptiveCase);
        dest.writeTypedList(paperLanguageList);
        dest.writeTypedList(questionCategoriesList);
        dest.writeString(isAdaptiveTest);
        dest.writeInt(lastQuestionIndex);
        dest.writeString(rightAnswerObject);
        dest.writeString(totalQuestion);
        dest.writeString(nextQuestionId);
        // Written last to match the final read in the Parcel constructor.
        dest.writeLong(maxTime);
    }
}
