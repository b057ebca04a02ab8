/*
 * Carries one rack-style record between layers as plain fields with getters and setters. The
 * fields cover rack, container, type and name ids, ordering, status flags, a user id, a parent
 * path, a depth, a timestamp, an update flag, a name, a code, a language, and a board id and name.
 * The constructor fills every field, using zero for most numbers, the empty string for text and -1
 * for the board id. No method checks or converts a value, and each setter stores whatever it is
 * given, including null.
 */
package com.Mivinex.Sysavan.SdCardFunctionalty.Bean;

public class ClassModel {


    private int mRack_id;
    private int mRack_container_id;
    private int mRack_type_id;
    private int mRack_name_id;
    private int mClient_status;
    private int mOrder;
    private int mStatus;
    private int mUser_id;
    private String mParent_path;
    private int mDepth;
    private String mTimestamp;
    private String mUpdate_flg;
    private String mName;
    private int mCode;
    private String mLanguage;
    private int mBoard_id;
    private String mBoard_Name;


    public ClassModel()
    {
        mRack_id =0;
        mRack_container_id = 0;
        mRack_type_id = 0;
        mRack_name_id = 0;
        mClient_status = 0;
        mOrder = 0;
        mStatus = 0;
        mUser_id = 0;
        mParent_path = "";
        mDepth = 0;
        mTimestamp = "";
        mUpdate_flg = "";
        mName = "";
        mCode = 0;
        mLanguage = "";
        // Only the board id defaults to -1 rather than zero, so a caller can test for -1 to see
        // that no board id has been set yet, while the other ids read 0 when unset.
        mBoard_id = -1;
        mBoard_Name ="";
    }


    public int getmRack_id() {
        return mRack_id;
    }

    public void setmRack_id(int mRack_id) {
        this.mRack_id = mRack_id;
    }

    /**
     * The accessor names use "Rank" while the field is mRack_container_id, so code that finds this
     * property by getter or setter name must use the getmRank_container_id spelling.
     */
    public int getmRank_container_id() {
        return mRack_container_id;
    }

    public void setmRank_container_id(int mRack_container_id) {
        this.mRack_container_id = mRack_container_id;
    }

    /**
     * Like the container accessors, this pair reads and writes mRack_type_id under a "Rank" name,
     * and the same holds for the name-id pair below.
     */
    public int getmRank_type_id() {
        return mRack_type_id;
    }

    public void setmRank_type_id(int mRack_type_id) {
        this.mRack_type_id = mRack_type_id;
    }

    public int getmRank_name_id() {
        return mRack_name_id;
    }

    public void setmRank_name_id(int mRack_name_id) {
        this.mRack_name_id = mRack_name_id;
    }

    public int getmClient_status() {
        return mClient_status;
    }

    public void setmClient_status(int mClient_status) {
        this.mClient_status = mClient_status;
    }

    public int getmOrder() {
        return mOrder;
    }

    public void setmOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public int getmUser_id() {
        return mUser_id;
    }

    public void setmUser_id(int mUser_id) {
        this.mUser_id = mUser_id;
    }

    /**
     * mParent_path and mDepth are stored separately as given, and nothing here derives one from
     * the other, so a caller that moves a record must update both itself.
     */
    public String getmParent_path() {
        return mParent_path;
    }

    public void setmParent_path(String mParent_path) {
        this.mParent_path = mParent_path;
    }

    public int getmDepth() {
        return mDepth;
    }

    public void setmDepth(int mDepth) {
        this.mDepth = mDepth;
    }

    public String getmTimestamp() {
        return mTimestamp;
    }

    public void setmTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    public String getmUpdate_flg() {
        return mUpdate_flg;
    }

    public void setmUpdate_flg(String mUpdate_flg) {
        this.mUpdate_flg = mUpdate_flg;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getmCode() {
        return mCode;
    }

    public void setmCode(int mCode) {
        this.mCode = mCode;
    }

    public String getmLanguage() {
        return mLanguage;
    }

    public void setmLanguage(String mLanguage) { this.mLanguage = mLanguage; }

    /**
     * Returns -1 until setmBoard_id is called, because of the constructor default.
     */
    public int getmBoard_id()
    {
        return mBoard_id;
    }
    public void setmBoard_id(int mBoard_id)
    {
        this.mBoard_id = mBoard_id;
    }

    public String getmBoard_Name()
    {
        return mBoard_Name;
    }

    public void setmBoard_Name(String mBoard_Name)
    {
        this.mBoard_Name = mBoard_Name;
    }
}
