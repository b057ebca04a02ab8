/*
 * Holds a creator's profile: department and institute ids and names, full name, picture string,
 * user id, user type and a list of Karma entries. The fields are package-private and not marked
 * @Expose, so with default Gson settings they map by their field names, and same-package code can
 * set them directly. Follower declares the same nine fields but is a separate class.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Kept so that reflection-based JSON mapping still finds these package-private fields.
 */
@Keep
public class FC_CreatedBy {

    int departmentId;
    String departmentName;
    String fullname;
    int instituteId;
    String instituteName;
    /**
     * Null until set. The getter returns the same list object, so changes made through it show up
     * in this profile.
     */
    ArrayList<Karma> karma;
    String pic;
    int userId;
    /**
     * A plain int with no values defined in this class; it is stored and returned unchanged.
     */
    int userType;

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getFullname() {
        return fullname;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public ArrayList<Karma> getKarma() {
        return karma;
    }

    public String getPic() {
        return pic;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setDepartmentId( int departmentId ) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName( String departmentName ) {
        this.departmentName = departmentName;
    }

    public void setFullname( String fullname ) {
        this.fullname = fullname;
    }

    public void setInstituteId( int instituteId ) {
        this.instituteId = instituteId;
    }

    public void setInstituteName( String instituteName ) {
        this.instituteName = instituteName;
    }

    public void setKarma( ArrayList<Karma> karma ) {
        this.karma = karma;
    }

    public void setPic( String pic ) {
        this.pic = pic;
    }

    public void setUserId( int userId ) {
        this.userId = userId;
    }

    public void setUserType( int userType ) {
        this.userType = userType;
    }
}
