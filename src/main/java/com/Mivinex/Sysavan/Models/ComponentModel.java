package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

/**
 * COMPONENT_MODEL, USED TO SUPPORT ALL REQUIRED PROPERTY FOR COMPONENT
 */

public class ComponentModel implements Serializable
{
    // @variable_COMPONENT_ID, CATEGORY_ID, NAME, COLOR, COLOR_PRIMARY, COLOR_PRIMARY_DARK, COMPONENT_STATUS, USED TO SET PROPERTY
    public int componentId;
    /**
     * All fields are public, so code may write them directly and bypass the setters. The setters
     * add no checks anyway. The serialized form comes from these fields. Adding, removing or
     * retyping one changes the computed serialVersionUID, and instances serialized before the
     * change then fail to load.
     */
    public int component_category;
    public String component_name;
    public String color;
    public String color_primary;
    public String color_primary_dark;
    public int component_status;
    /**
     * resource_id is also part of the serialized state, though the note above does not list it.
     */
    public int resource_id;

    /* @description_METHOD,  USED TO GET RESOURCE_ID */
    public int getResource_id() {
        return resource_id;
    }

    /*@description_METHOD, USED TO SET RESOURCE_ID */
    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    /* @description_METHOD, USED TO GET COMPONENT_ID */
    public int getComponentId() {
        return componentId;
    }

    /* @description_METHOD, USED TO SET COMPONENT_ID */
    public void setComponentId(int componentId) {
        this.componentId = componentId;
    }

    /* @description_METHOD, USED TO GET COLOR CODE */
    public String getColor() {
        return color;
    }

    /* @description_METHOD, USED TO SET COLOR CODE */
    public void setColor(String color) {
        this.color = color;
    }

    /* @description_METHOD, USED TO GET COMPONENT STATUS */
    public int getComponent_status() {
        return component_status;
    }

    /* @description_METHOD, USED TO SET COMPONENT STATUS */
    public void setComponent_status(int component_status) {
        this.component_status = component_status;
    }

    /* @description_METHOD, USED TO SET COMPONENT NAME */
    public void setComponent_name(String component_name) {
        this.component_name = component_name;
    }

    /* @description_METHOD, USED TO GET COMPONENT NAME */
    public String getComponent_name() {
        return component_name;
    }

    /* @description_METHOD, USED TO GET COLOR_PRIMARY_DARK CODE */
    public String getColor_primary_dark() {
        return color_primary_dark;
    }

    /* @description_METHOD, USED TO SET COLOR_PRIMARY_DARK CODE */
    public void setColor_primary_dark(String color_primary_dark) {
        this.color_primary_dark = color_primary_dark;
    }

    /* @description_METHOD, USED TO GET COLOR_PRIMARY CODE */
    public String getColor_primary() {
        return color_primary;
    }

    /* @description_METHOD, USED TO SET COLOR_PRIMARY CODE */
    public void setColor_primary(String color_primary) {
        this.color_primary = color_primary;
    }

    /* @description_METHOD, USED TO GET CATEGORY ID*/
    public int getComponent_category() {
        return component_category;
    }

    /* @description_METHOD, USED TO SET CATEGORY ID */
    public void setComponent_category(int component_category) {
        this.component_category = component_category;
    }
}
