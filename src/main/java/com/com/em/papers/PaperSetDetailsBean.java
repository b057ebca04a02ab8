/*
 * Holds one paper's settings: name, type, instruction text, time, ids, question count and marks.
 * Marks and time are stored as text defaulting to "0", ids and counts as ints defaulting to 0, and
 * the other text fields as empty strings. Getters return these defaults until a setter replaces
 * them. In the activity, the first bean from the paper-details query supplies the instructions,
 * total marks and time shown at the top of the page.
 */
package com.com.em.papers;

import java.io.Serializable;

public class PaperSetDetailsBean implements Serializable{



    private String paperName="";

    private String servicepartial_marks="0";

    /**
     * Kept as text and printed as-is after "Max Time:" on the page, so whatever the stored value
     * holds is shown.
     */
    private String papertime="0";

    private String paperInstruction="";

    private String paperType="";

    private int paperId=0;

    private int papercontainer_id=0;

    private int paperservice_id=0;

    private int papertotal_questions=0;

    /**
     * Text rather than a number; it is printed after "Maximum Marks:" without parsing.
     */
    private String papertotal_marks="0";

    public  String getPaperType()
    {
        return paperType;
    }

    public  void setPaperType(String papertype)
    {
        this.paperType = papertype;
    }

    public  String getPaperInstruction()
    {
        return paperInstruction;
    }

    public  void setPaperInstruction(String paperInstruction)
    {
        this.paperInstruction = paperInstruction;
    }

    public String getPaperTime()
    {
        return papertime;
    }

    public void setPaperTime(String papertime)
    {
        this.papertime = papertime;
    }

    public  int  getpaperId()
    {
        return paperId;
    }

    public  void setpaperId(int paperId)
    {
        this.paperId = paperId;
    }

    public int getpapercontainer_id()
    {
        return papercontainer_id;
    }

    public void setpapercontainer_id(int papercontainer_id)
    {
        this.papercontainer_id = papercontainer_id;
    }

    public  int getpaperservice_id()
    {
        return paperservice_id;
    }

    public  void setpaperservice_id(int paperservice_id)
    {
        this.paperservice_id = paperservice_id;
    }

    public int getpapertotal_questions()
    {
        return papertotal_questions;
    }

    public void setpapertotal_questions(int papertotal_questions)
    {
        this.papertotal_questions = papertotal_questions;
    }

    public  String getpapertotal_marks()
    {
        return papertotal_marks;
    }

    public  void setpapertotal_marks(String papertotal_marks)
    {
        this.papertotal_marks  = papertotal_marks;
    }

    public String getpaperName()
    {
        return paperName;
    }

    public void setpaperName(String paperName)
    {
        this.paperName = paperName;
    }

    public  String getservicepartial_marks()
    {
        return servicepartial_marks;
    }

    public  void setservicepartial_marks(String servicepartial_marks)
    {
        this.servicepartial_marks  = servicepartial_marks;
    }
}
