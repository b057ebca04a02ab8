package com.Mivinex.Sysavan.language.model;

/**
 * One entry of the server's "language_list": code, country symbol, display name and the path of
 * its label file.
 */
public class LanguageList {
    private String languageCode;
    private String languageCountrySymbol;
    private String languageName;
    private String languageFilePath;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLanguageCountrySymbol(String languageCountrySymbol) {
        this.languageCountrySymbol = languageCountrySymbol;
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
}
