/*
 * Plain holder for a pair of subject selections, "one" and "two", each with a subject, an id and a
 * chapter value, alongside optional_id, user_id, class_id and an is_updated value. There is no
 * parsing or logic: callers fill it through the setters and read it back through the getters, and
 * every value stays a string.
 */
package com.Mivinex.Sysavan.Models;

public class Model_Optional_Subject {

    /**
     * None of these fields has an initializer, so unlike the other models here they are null until
     * set. Callers that compare, trim or display a value should expect null for anything not yet
     * assigned.
     */
    String subject_selection_subject_one,subject_selection_subject_two,subject_selection_subject_id_one,subject_selection_subject_id_two,
            subject_selection_subject_chapter_one,subject_selection_subject_chapter_two,subject_selection_is_updated,optional_id,
            user_id,class_id;

    public String getSubject_selection_subject_one() {
        return subject_selection_subject_one;
    }

    public void setSubject_selection_subject_one(String subject_selection_subject_one) {
        this.subject_selection_subject_one = subject_selection_subject_one;
    }

    public String getSubject_selection_subject_two() {
        return subject_selection_subject_two;
    }

    public void setSubject_selection_subject_two(String subject_selection_subject_two) {
        this.subject_selection_subject_two = subject_selection_subject_two;
    }

    public String getSubject_selection_subject_id_one() {
        return subject_selection_subject_id_one;
    }

    public void setSubject_selection_subject_id_one(String subject_selection_subject_id_one) {
        this.subject_selection_subject_id_one = subject_selection_subject_id_one;
    }

    public String getSubject_selection_subject_id_two() {
        return subject_selection_subject_id_two;
    }

    public void setSubject_selection_subject_id_two(String subject_selection_subject_id_two) {
        this.subject_selection_subject_id_two = subject_selection_subject_id_two;
    }

    public String getSubject_selection_subject_chapter_one() {
        return subject_selection_subject_chapter_one;
    }

    public void setSubject_selection_subject_chapter_one(String subject_selection_subject_chapter_one) {
        this.subject_selection_subject_chapter_one = subject_selection_subject_chapter_one;
    }

    public String getSubject_selection_subject_chapter_two() {
        return subject_selection_subject_chapter_two;
    }

    public void setSubject_selection_subject_chapter_two(String subject_selection_subject_chapter_two) {
        this.subject_selection_subject_chapter_two = subject_selection_subject_chapter_two;
    }

    /**
     * The update marker is kept as raw text, and whatever encoding the caller uses passes through
     * unchanged.
     */
    public String getSubject_selection_is_updated() {
        return subject_selection_is_updated;
    }

    public void setSubject_selection_is_updated(String subject_selection_is_updated) {
        this.subject_selection_is_updated = subject_selection_is_updated;
    }

    /**
     * optional_id, user_id and class_id are ids stored as text, with no format or range check.
     */
    public String getOptional_id() {
        return optional_id;
    }

    public void setOptional_id(String optional_id) {
        this.optional_id = optional_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
