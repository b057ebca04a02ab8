package com.Mivinex.india_new_jan_2019.chnagelanguage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the server's "app_languages" list.
 */
public class AppLanguage {
    @SerializedName("language_code")
    @Expose
    private String language_code;
    @SerializedName("language_name")
    @Expose
    private String languageName;
    @SerializedName("language_icon")
    @Expose
    private String language_icon;
    @SerializedName("language_file_path")
    @Expose
    private String languageFilePath;

    public String getLanguage_code() {
        return language_code;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguage_icon() {
        return language_icon;
    }

    public String getLanguageFilePath() {
        return languageFilePath;
    }
}
