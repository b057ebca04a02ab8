/*
 * Holds one record of content and chapter identifiers, two integer counters and a date string,
 * exposed only through getters and setters with no validation or logic. Strings start as empty
 * text and counters at zero, so a new instance returns no null until a setter is given null.
 */
package com.Mivinex.india_new_jan_2019.freemium_model;

public class Freemium_Model {

    private String content_id = "";
    private String chapter_id = "";
    private int count_number =0;
    private int freemium_count =0;
    private String  date="";


    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent_id() {
        return content_id;
    }

    public void setContent_id(String content_id) {
        this.content_id = content_id;
    }

    public int getCount_number() {
        return count_number;
    }

    public void setCount_number(int count_number) {
        this.count_number = count_number;
    }

    public int getFreemium_count() {
        return freemium_count;
    }

    public void setFreemium_count(int freemium_count) {
        this.freemium_count = freemium_count;
    }
}
