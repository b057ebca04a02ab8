/*
 * Holds one answer option: an id, its text, an answer type and an int answer status. The text
 * fields start as empty strings, the status starts at 0, and the class is Serializable.
 */
package com.com.em.papers;

import java.io.Serializable;

public class AllOptionDataModel implements Serializable
{
    private String optionid="";
    private String optiontext="";
    private String anstype="";
    /**
     * Accessed through getAnsStatus and setAnsStatus, whose names differ from the field's.
     */
    private int answerStatus=0;

    public int getAnsStatus()
    {
        return answerStatus;
    }

    public void setAnsStatus(int answerStatus)
    {
        this.answerStatus = answerStatus;
    }

    public String getOptionid()
    {
        return optionid;
    }

    public void setOptionid(String optionid)
    {
        this.optionid = optionid;
    }

    public String getOptiontext()
    {
        return optiontext;
    }

    public void setOptiontext(String optiontext)
    {
        this.optiontext = optiontext;
    }

    public String getAnstype()
    {
        return anstype;
    }

    public void setAnstype(String anstype)
    {
        this.anstype = anstype;
    }}
