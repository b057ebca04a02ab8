/*
 * Plain data holder for one language entry: a code, a file path, an icon and a display name, each
 * a String with no validation. The no-argument constructor leaves all four null, which
 * LanguageSelectAdapter shows as an empty name. The four-argument constructor takes them in
 * exactly that order, and since all four are Strings a swapped argument still compiles.
 */
package com.Mivinex.Sysavan.language.model;

public class LanguageModel {
    private String language_code;
    private String language_file_path;
    private String language_icon;
    private String language_name;

    public LanguageModel() {
    }

    public LanguageModel(String language_code, String language_file_path, String language_icon, String language_name) {
        this.language_code = language_code;
        this.language_file_path = language_file_path;
        this.language_icon = language_icon;
        this.language_name = language_name;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    public String getLanguage_file_path() {
        return language_file_path;
    }

    public void setLanguage_file_path(String language_file_path) {
        this.language_file_path = language_file_path;
    }

    public String getLanguage_icon() {
        return language_icon;
    }

    public void setLanguage_icon(String language_icon) {
        this.language_icon = language_icon;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }
}
