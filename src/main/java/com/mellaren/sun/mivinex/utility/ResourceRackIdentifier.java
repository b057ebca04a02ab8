/*
 * Holds the five string identifiers of a resource rack, which the constructor sets together, plus
 * an optional SubjectModel attached afterwards. All fields are public, and the accessors read and
 * write them without checks or conversion.
 */
package com.mellaren.sun.mivinex.utility;

import com.mellaren.sun.mivinex.SubjectModel;

public class ResourceRackIdentifier
{
    public  String rack_name;
    public  String rack_id;
    public  String rack_type_id;
    public  String rack_type_name;
    public  String rack_container_id;

    /**
     * Stays null until setSubjectModel is called, because the constructor does not set it.
     */
    public SubjectModel sm;
    /**
     * @return the subject model
     */
    public SubjectModel getSubjectModel() {
        return sm;
    }

    /**
     * @param s
     *            the subject model to set
     */
    public void setSubjectModel(SubjectModel s) {
        this.sm = s;
    }

    /**
     * All five parameters are strings, so arguments passed in the wrong order still compile. Each
     * is stored in the field of the same name.
     */
    public ResourceRackIdentifier(String rack_name,String rack_id,String rack_type_id,String rack_type_name,String rack_container_id) {
       this.rack_name=rack_name;
       this.rack_id=rack_id;
       this.rack_type_id=rack_type_id;
       this.rack_type_name=rack_type_name;
       this.rack_container_id=rack_container_id;
    }

    public String getRack_name() {
        return rack_name;
    }

    public  void setRack_name(String rack_name) {
        this.rack_name = rack_name;
    }

    public String getRack_id() {
        return rack_id;
    }

    public void setRack_id(String rack_id) {
        this.rack_id = rack_id;
    }

    public  String getRack_type_id() {
        return rack_type_id;
    }

    public void setRack_type_id(String rack_type_id) {
        this.rack_type_id = rack_type_id;
    }

    public  String getRack_type_name() {
        return rack_type_name;
    }

    public void setRack_type_name(String rack_type_name) {
        this.rack_type_name = rack_type_name;
    }

    public String getRack_container_id() {
        return rack_container_id;
    }

    public  void setRack_container_id(String rack_container_id) {
        this.rack_container_id = rack_container_id;
    }




}
