/*
 * Wraps one answer status string, which stays null until setansstatus is called; getansstatus
 * returns that stored value.
 */
package com.mellaren.sun.mivinex.db.beans;

/**
 * POJO AnswerStatus
 */
public class BeanForAnswerStatus {
    private String ansstatus;


    public void setansstatus(String set_ansstatus) {
        this.ansstatus = set_ansstatus;
    }

    public String getansstatus(String anssstatus) {
        return this.ansstatus;
    }
}
