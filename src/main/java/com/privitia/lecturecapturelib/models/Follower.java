/*
 * Holds one follower's profile: department and institute ids and names, full name, picture string,
 * user id, user type and a list of Karma entries. The fields are package-private and not marked
 * @Expose, so default Gson mapping uses the field names as keys. The field set is the same as
 * FC_CreatedBy, but the two types cannot be assigned to each other.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import java.util.ArrayList;

/**
 * Kept so that reflection-based mapping still finds these fields.
 */
@Keep
public class Follower {

    int departmentId;
    String departmentName;
    String fullname;
    int instituteId;
    String instituteName;
    /**
     * Null until set. The getter returns the same list object rather than a copy.
     */
    ArrayList<Karma> karma;
    String pic;
    int userId;
    /**
     * Stored and returned as a bare int; this class gives no meaning to any of its values.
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
