package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.io.Serializable;

/**
 * Accessors use a lowercase letter after get or set, for example getpaperId, so callers must use
 * these exact names.
 */
public class PaperSetDetailsBean implements Serializable {
    private String paperName = "";
    /**
     * Marks and time are numeric text defaulting to "0", so parsing them before any setter runs
     * gives 0.
     */
    private String servicepartial_marks = "0";
    private String papertime = "0";
    private String paperInstruction = "";
    private String paperType = "";
    /**
     * Ids and the question count default to 0, not -1 as in the other paper beans, so a stored 0
     * cannot be told apart from an unset value.
     */
    private int paperId = 0;
    private int papercontainer_id = 0;
    private int paperservice_id = 0;
    private int papertotal_questions = 0;
    /**
     * Kept as text like the partial marks, so fractional values pass through without rounding.
     */
    private String papertotal_marks = "0";

    /**
     * @return the paperType
     */
    public String getPaperType() {
        return paperType;
    }

    /**
     * @param paperType the paperType to set
     */
    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    /**
     * @return the paperInstruction
     */
    public String getPaperInstruction() {
        return paperInstruction;
    }

    /**
     * @param paperInstruction the paperInstruction to set
     */
    public void setPaperInstruction(String paperInstruction) {
        this.paperInstruction = paperInstruction;
    }

    /**
     * @return the paperTime
     */
    public String getPaperTime() {
        return papertime;
    }

    /**
     * @param papertime the paperTime to set
     */
    public void setPaperTime(String papertime) {
        this.papertime = papertime;
    }

    /**
     * @return the paperId
     */
    public int getpaperId() {
        return paperId;
    }

    /**
     * @param paperId the paperId to set
     */
    public void setpaperId(int paperId) {
        this.paperId = paperId;
    }


    /**
     * @return the papercontainer_id
     */
    public int getpapercontainer_id() {
        return papercontainer_id;
    }

    /**
     * @param papercontainer_id the papercontainer_id to set
     */
    public void setpapercontainer_id(int papercontainer_id) {
        this.papercontainer_id = papercontainer_id;
    }

    /**
     * @return the paperservice_id
     */
    public int getpaperservice_id() {
        return paperservice_id;
    }

    /**
     * @param paperservice_id the paperservice_id to set
     */
    public void setpaperservice_id(int paperservice_id) {
        this.paperservice_id = paperservice_id;
    }

    /**
     * @return the papertotal_questions
     */
    public int getpapertotal_questions() {
        return papertotal_questions;
    }

    /**
     * @param papertotal_questions the papertotal_questions to set
     */
    public void setpapertotal_questions(int papertotal_questions) {
        this.papertotal_questions = papertotal_questions;
    }

    /**
     * @return the papertotal_marks
     */
    public String getpapertotal_marks() {
        return papertotal_marks;
    }

    /**
     * @param papertotal_marks the papertotal_marks to set
     */
    public void setpapertotal_marks(String papertotal_marks) {
        this.papertotal_marks = papertotal_marks;
    }

    /**
     * @return the paperName
     */
    public String getpaperName() {
        return paperName;
    }

    /**
     * @param paperName the paperName to set
     */
    public void setpaperName(String paperName) {
        this.paperName = paperName;
    }

    /**
     * @return the servicepartial_marks
     */
    public String getservicepartial_marks() {
        return servicepartial_marks;
    }

    /**
     * @param servicepartial_marks the servicepartial_marks to set
     */
    public void setservicepartial_marks(String servicepartial_marks) {
        this.servicepartial_marks = servicepartial_marks;
    }
}
