/*
 * Holds one user's account details as plain mutable fields. Each has a getter and setter that read
 * or write the field directly, with no checks or conversion. The class declares no constructor, so
 * the implicit no-arg one leaves every String and the karma reference null and every number zero
 * until a setter or a deserializer fills them. @Keep stops code shrinking from dropping or
 * renaming the class. That matters because Gson matches JSON keys to field names, so a renamed
 * field would map to a different key.
 */
package com.privitia.lecturecapturelib.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;

@Keep
public class UserProfile {
    @Expose
    String fullname;
    /**
     * These fields have package access, so classes in this package can read or change them without
     * the accessors, bypassing any logic placed in a setter.
     */
    String fname;
    String lname;
    int userId;
    String loginid;
    int userType;
    String email;
    int departmentId;
    String departmentName;
    int instituteId;
    String instituteName;
    String batchName;
    int sessionId;
    String sessionName;
    String courseName;
    String instance;
    String pic;
    String localip;
    String staticip;
    /**
     * karma is a nested object; when a deserializer finds no value for it, it stays null, so
     * callers of getKarma must allow for null.
     */
    Karma karma;
    float karmaGradient;
    /**
     * eula, selfSchedule and selfenroll are stored as int rather than boolean and are 0 until set.
     * Nothing in this class gives their values a meaning or limits their range.
     */
    int eula;
    String restoreId;
    String supportChat;
    int selfSchedule;
    int selfenroll;
    String vpnip;

    public String getBatchName() {
        return batchName;
    }

    public String getCourseName() {
        return courseName;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmail() {
        return email;
    }

    public int getEula() {
        return eula;
    }

    public String getFname() {
        return fname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getInstance() {
        return instance;
    }

    public int getInstituteId() {
        return instituteId;
    }

    public String getInstituteName() {
        return instituteName;
    }

    /**
     * Returns the stored Karma reference itself, so changes made through it are seen by this
     * profile.
     */
    public Karma getKarma() {
        return karma;
    }

    public float getKarmaGradient() {
        return karmaGradient;
    }

    public String getLname() {
        return lname;
    }

    public String getLocalip() {
        return localip;
    }

    public String getLoginid() {
        return loginid;
    }

    public String getPic() {
        return pic;
    }

    public String getRestoreId() {
        return restoreId;
    }

    public int getSelfSchedule() {
        return selfSchedule;
    }

    public int getSelfenroll() {
        return selfenroll;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public String getStaticip() {
        return staticip;
    }

    public String getSupportChat() {
        return supportChat;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getVpnip() {
        return vpnip;
    }

    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEula(int eula) {
        this.eula = eula;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }

    public void setInstituteId(int instituteId) {
        this.instituteId = instituteId;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setKarma(Karma karma) {
        this.karma = karma;
    }

    public void setKarmaGradient(float karmaGradient) {
        this.karmaGradient = karmaGradient;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public void setLocalip(String localip) {
        this.localip = localip;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSelfSchedule(int selfSchedule) {
        this.selfSchedule = selfSchedule;
    }

    public void setSelfenroll(int selfenroll) {
        this.selfenroll = selfenroll;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public void setStaticip(String staticip) {
        this.staticip = staticip;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVpnip(String vpnip) {
        this.vpnip = vpnip;
    }
}
