package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * A language a test paper is available in.
 */
public class PaperLanguage {

    private long languageId;
    private String languageName;

    public long getLanguageId() {
        return languageId;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
