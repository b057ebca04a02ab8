/*
 * Serializable Gson model of one rack entry: an id, title, chapter name, rack type id and name,
 * and a nested list read from a "rack_info" key. Data uses the same key one level up. The id
 * fields use Integer wrappers rather than int, so they can stay null when the JSON leaves them
 * out.
 */
package com.Mivinex.Sysavan.Models.Quiz_Chapter_topic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RackInfo implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("chapter_name")
    @Expose
    private String chapterName;
    @SerializedName("rack_type_id")
    @Expose
    private Integer rackTypeId;
    @SerializedName("rack_type_name")
    @Expose
    private String rackTypeName;
    /**
     * Children are RackInfo_ objects, not RackInfo. The list stays null until deserialization or
     * setRackInfo supplies one, so check it before use.
     */
    @SerializedName("rack_info")
    @Expose
    private List<RackInfo_> rackInfo = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public Integer getRackTypeId() {
        return rackTypeId;
    }

    public void setRackTypeId(Integer rackTypeId) {
        this.rackTypeId = rackTypeId;
    }

    public String getRackTypeName() {
        return rackTypeName;
    }

    public void setRackTypeName(String rackTypeName) {
        this.rackTypeName = rackTypeName;
    }

    public List<RackInfo_> getRackInfo() {
        return rackInfo;
    }

    public void setRackInfo(List<RackInfo_> rackInfo) {
        this.rackInfo = rackInfo;
    }

}
