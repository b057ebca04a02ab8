package com.Mivinex.india_new_jan_2019.chnagelanguage;

import java.util.List;

/**
 * One app language as stored in the boardClassInfo table: its code, name, icon, the path of its
 * label file, and the boards (with their classes) offered in that language.
 */
public class LanguageMasterBean {
    private String language_code;
    private String language_icon;
    private String languageName;
    private String languageFilePath;
    private List<BoardsClassDetailMaster> boardsClassDetail;
    private boolean selected;

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getLanguage_icon() {
        return language_icon;
    }

    public void setLanguage_icon(String language_icon) {
        this.language_icon = language_icon;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public String getLanguageFilePath() {
        return languageFilePath;
    }

    public void setLanguageFilePath(String languageFilePath) {
        this.languageFilePath = languageFilePath;
    }

    public List<BoardsClassDetailMaster> getBoardsClassDetail() {
        return boardsClassDetail;
    }

    public void setBoardsClassDetail(List<BoardsClassDetailMaster> boardsClassDetail) {
        this.boardsClassDetail = boardsClassDetail;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
