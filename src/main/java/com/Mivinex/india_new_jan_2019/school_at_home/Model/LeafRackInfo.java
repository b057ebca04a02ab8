/*
 * Holds one leaf-rack entry that Gson fills from a JSON object, matching each field to the key in
 * its @SerializedName. LiveClassData and WeeklyTestData each carry a list of these under
 * "leaf_rack_info". Serializable lets an entry go through Java serialization inside those
 * Serializable holders.
 */
package com.Mivinex.india_new_jan_2019.school_at_home.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeafRackInfo implements Serializable {

    @SerializedName("leaf_rack_name")
    @Expose
    private String leafRackName;
    @SerializedName("leaf_rack_id")
    @Expose
    private String leafRackId;
    /**
     * The type id is a primitive int, so when the JSON omits "leaf_rack_type_id" it reads as 0
     * rather than null, unlike the three String fields.
     */
    @SerializedName("leaf_rack_type_id")
    @Expose
    private int leafRackTypeId;
    @SerializedName("leaf_rack_type_name")
    @Expose
    private String leafRackTypeName;

    public String getLeafRackName() {
        return leafRackName;
    }

    public void setLeafRackName(String leafRackName) {
        this.leafRackName = leafRackName;
    }

    public String getLeafRackId() {
        return leafRackId;
    }

    public void setLeafRackId(String leafRackId) {
        this.leafRackId = leafRackId;
    }

    public int getLeafRackTypeId() {
        return leafRackTypeId;
    }

    public void setLeafRackTypeId(int leafRackTypeId) {
        this.leafRackTypeId = leafRackTypeId;
    }

    public String getLeafRackTypeName() {
        return leafRackTypeName;
    }

    public void setLeafRackTypeName(String leafRackTypeName) {
        this.leafRackTypeName = leafRackTypeName;
    }

}
