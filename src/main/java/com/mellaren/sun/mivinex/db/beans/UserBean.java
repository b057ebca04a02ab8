/*
 * Plain record of twenty-two public string fields describing a user, all starting empty, with no
 * methods. Values such as age and dob are kept as text, so callers must parse them as needed.
 */
package com.mellaren.sun.mivinex.db.beans;

public class UserBean {
    public String userId = "";
    public String userName = "";
    public String email = "";
    public String displayName = "";
    public String password = "";
    public String stateId = "";
    public String gender = "";
    public String postalCode = "";
    public String userTypeId = "";
    public String phone = "";
    public String otherCity = "";
    public String countryId = "";
    public String boardId = "";
    public String classId = "";
    public String userPhoto = "";
    public String dob = "";
    public String schooleName = "";
    public String productType = "";
    public String parentId = "";
    public String age = "";
    public String address = "";
    public String userStatus = "";
}
