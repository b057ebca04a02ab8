/*
 * Holds one skill's tally: an id, a name, a total question count and a justified count. The two
 * counts are ints and read 0 when unset.
 */
package com.Mivinex.india_new_jan_2019.eyse.eyseReport.models;

public class SkillDataItem{
    /**
     * Nothing checks justified against totalQuestions. A ratio such as 3 of 4 giving 0.75 must be
     * computed in floating point, since int division gives 0.
     */
    private int justified;
    private String skillId;
    private String skillName;
    private int totalQuestions;

    public void setTotalQuestions(int totalQuestions){
        this.totalQuestions = totalQuestions;
    }

    public int getTotalQuestions(){
        return totalQuestions;
    }

    public void setSkillName(String skillName){
        this.skillName = skillName;
    }

    public String getSkillName(){
        return skillName;
    }

    public void setSkillId(String skillId){
        this.skillId = skillId;
    }

    public String getSkillId(){
        return skillId;
    }

    public void setJustified(int justified){
        this.justified = justified;
    }

    public int getJustified(){
        return justified;
    }
}
