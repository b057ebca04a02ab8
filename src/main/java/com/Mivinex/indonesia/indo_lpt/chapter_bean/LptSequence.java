/*
 * Gson model for one dashboard group entry: its board and group IDs, display name, position and
 * color, each kept as a string under the snake_case key in its annotation.
 */
package com.Mivinex.indonesia.indo_lpt.chapter_bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LptSequence {

    @SerializedName("product_board_id")
    @Expose
    private String productBoardId;
    @SerializedName("dashboard_group_id")
    @Expose
    private String dashboardGroupId;
    @SerializedName("group_name")
    @Expose
    private String groupName;
    /**
     * The position is text, so a plain string comparison puts "10" before "2".
     */
    @SerializedName("order")
    @Expose
    private String order;
    /**
     * The color is stored exactly as received; no format is checked here.
     */
    @SerializedName("group_color")
    @Expose
    private String groupColor;

    public String getDashboardGroupId() {
        return dashboardGroupId;
    }

    public void setDashboardGroupId(String dashboardGroupId) {
        this.dashboardGroupId = dashboardGroupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getGroupColor() {
        return groupColor;
    }

    public void setGroupColor(String groupColor) {
        this.groupColor = groupColor;
    }

    public String getProductBoardId() {
        return productBoardId;
    }

    public void setProductBoardId(String productBoardId) {
        this.productBoardId = productBoardId;
    }
}
