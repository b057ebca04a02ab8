package com.Mivinex.india_new_jan_2019.go_to_school.Model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A question category (section) of a test paper.
 */
public class Questioncategory implements Serializable {

    private String categoryId;
    private String categoryInstruction;
    private String categoryName;
    private transient JSONObject multiLingualCategoryInstruction;
    private transient JSONObject multiLingualCategoryName;
    private ArrayList<SubCategoryDetail> subCategoryDetail;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryInstruction(String categoryInstruction) {
        this.categoryInstruction = categoryInstruction;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMultiLingualCategoryInstruction(JSONObject multiLingualCategoryInstruction) {
        this.multiLingualCategoryInstruction = multiLingualCategoryInstruction;
    }

    public void setMultiLingualCategoryName(JSONObject multiLingualCategoryName) {
        this.multiLingualCategoryName = multiLingualCategoryName;
    }

    public ArrayList<SubCategoryDetail> getSubCategoryDetail() {
        return subCategoryDetail;
    }

    public void setSubCategoryDetail(ArrayList<SubCategoryDetail> subCategoryDetail) {
        this.subCategoryDetail = subCategoryDetail;
    }
}
