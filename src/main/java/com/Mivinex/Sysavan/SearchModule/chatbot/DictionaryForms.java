/*
 * Holds a single forms string behind a plain getter and setter.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

public class DictionaryForms {
    private String forms;

    public String getForms() {
        return forms;
    }

    public void setForms(String forms) {
        this.forms = forms;
    }
}
