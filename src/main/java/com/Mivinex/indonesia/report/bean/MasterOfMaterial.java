/*
 * Name and progress for one material, read from material_name and material_progress. Only the
 * implicit no-argument constructor exists, so instances come from Gson or are filled through the
 * setters.
 */
package com.Mivinex.indonesia.report.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterOfMaterial {


    @SerializedName("material_name")
    @Expose
    private String materialName;

    /**
     * Progress is a raw string. No range or format is enforced here.
     */
    @SerializedName("material_progress")
    @Expose
    private String materialProgress;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialProgress() {
        return materialProgress;
    }

    public void setMaterialProgress(String materialProgress) {
        this.materialProgress = materialProgress;
    }


}
