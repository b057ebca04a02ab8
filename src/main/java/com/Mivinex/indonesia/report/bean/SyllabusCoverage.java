/*
 * Groups a SyllabusDetail object with two lists, of MasterOfMaterial and of ContentConsumption
 * entries, read from the keys syllabus_detail, master_of_materials and content_consumption. Gson
 * fills it through the empty constructor and builds a new list for each JSON array it finds. The
 * three-argument constructor and the setters store whatever list objects they are handed.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SyllabusCoverage {

    /**
     * The explicit null initialisers match the default. A key missing from the JSON leaves its
     * list null rather than empty, so callers check for null before iterating.
     */
    @SerializedName("master_of_materials")
    @Expose
    private List<MasterOfMaterial> masterOfMaterials = null;
    @SerializedName("content_consumption")
    @Expose
    private List<ContentConsumption> contentConsumption = null;
    @SerializedName("syllabus_detail")
    @Expose
    private SyllabusDetail syllabusDetail;

    public SyllabusCoverage() {
    }

    /**
     * The parameter order (syllabusDetail, masterOfMaterials, contentConsumption) differs from the
     * field order. The lists are kept by reference, so later changes the caller makes to them show
     * through the getters.
     */
    public SyllabusCoverage(SyllabusDetail syllabusDetail,List<MasterOfMaterial> masterOfMaterials, List<ContentConsumption> contentConsumption) {
        this.syllabusDetail = syllabusDetail;
        this.masterOfMaterials = masterOfMaterials;
        this.contentConsumption = contentConsumption;
    }

    public SyllabusDetail getSyllabusDetail() {
        return syllabusDetail;
    }

    public void setSyllabusDetail(SyllabusDetail syllabusDetail) {
        this.syllabusDetail = syllabusDetail;
    }

    public List<MasterOfMaterial> getMasterOfMaterials() {
        return masterOfMaterials;
    }

    public void setMasterOfMaterials(List<MasterOfMaterial> masterOfMaterials) {
        this.masterOfMaterials = masterOfMaterials;
    }

    public List<ContentConsumption> getContentConsumption() {
        return contentConsumption;
    }

    public void setContentConsumption(List<ContentConsumption> contentConsumption) {
        this.contentConsumption = contentConsumption;
    }

}
