package com.Mivinex.Sysavan.Models;

public class UserInfoModel {
    private String user_id;
    private String username;
    private String board_id;
    private String borad_name;
    private String class_id;
    private String class_name;
    private String email;
    private String gender;
    private String user_photo;
    private boolean login;

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getBoard_id() {
        return board_id;
    }

    public String getBorad_name() {
        return borad_name;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public boolean isLogin() {
        return login;
    }
}
