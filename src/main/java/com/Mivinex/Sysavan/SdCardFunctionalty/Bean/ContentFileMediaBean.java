/*
 * Describes one content file, with its path, media name, file and crs ids, type name, template
 * name, path and id, and file type id. It can also hold a list of other beans of the same type for
 * other languages. Getters return fields as stored, and setters overwrite them without checks.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

import java.util.ArrayList;

public class ContentFileMediaBean
{
    private String  file_path;
    private String  media_name;
    private int     file_id;
    private int     crs_id;
    private String  type_name;
    private String  code_Desc;
    private String  code_desc;
    private String  template_name;
    private String  template_path;
    private int     tempId;
    private int     file_type_id;
    private ArrayList<ContentFileMediaBean> allLangCantent;

    /**
     * The file and crs ids start at -1, and tempId and file_type_id start at 0. code_Desc, both
     * template strings and the language list are not set here, so their getters return null until
     * a setter runs.
     */
    public ContentFileMediaBean()
    {
        file_path       = "";
        media_name      = "";
        file_id         = -1;
        crs_id          = -1;
        type_name       = "";
        tempId          = 0;
        file_type_id    = 0;
    }


    public int getFile_id() {
        return file_id;
    }
    public void setFile_id(int file_id) {
        this.file_id = file_id;
    }
    public String getFile_path() {
        return file_path;
    }
    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getMedia_name() {
        return media_name;
    }
    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }
    public int getCrs_id() {
        return crs_id;
    }
    public void setCrs_id(int crs_id) {
        this.crs_id = crs_id;
    }

    public String getType_name() {
        return type_name;
    }
    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getCode_Desc() {
        return code_Desc;
    }

    public void setCode_Desc(String code_Desc) {
        this.code_Desc = code_Desc;
    }

    public String getTemplate_name() {
        return template_name;
    }

    public void setTemplate_name(String template_name) {
        this.template_name = template_name;
    }

    public String getTemplate_path() {
        return template_path;
    }

    public void setTemplate_path(String template_path) {
        this.template_path = template_path;
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    /**
     * These accessor names drop the underscore used by the field file_type_id, so property lookups
     * by name must use the FileTypeId spelling.
     */
    public void setFileTypeId(int fileTypeId )
    {
        file_type_id = fileTypeId;
    }

    public int getFileTypeId( )
    {
        return file_type_id;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getAllLangContent. Passing null makes the getter return null again.
     */
    public void setAllLangContent(ArrayList<ContentFileMediaBean> cont)
    {
        allLangCantent = cont;
    }

    public ArrayList<ContentFileMediaBean> getAllLangContent()
    {
        return allLangCantent;
    }
}
