package com.Mivinex.Sysavan.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend of the quiz challenges. Travels as the Parcelable extra PPUConstants.FRIEND.
 */
public class FriendModel implements Parcelable {
    private String id;
    private String name;
    private String user_photo;
    private String board_id;
    private String class_id;
    private String city;
    private String total_points;

    public FriendModel() {
    }

    protected FriendModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        user_photo = in.readString();
        board_id = in.readString();
        class_id = in.readString();
        city = in.readString();
        total_points = in.readString();
    }

    public static final Creator<FriendModel> CREATOR = new Creator<FriendModel>() {
        @Override
        public FriendModel createFromParcel(Parcel in) {
            return new FriendModel(in);
        }

        @Override
        public FriendModel[] newArray(int size) {
            return new FriendModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(user_photo);
        dest.writeString(board_id);
        dest.writeString(class_id);
        dest.writeString(city);
        dest.writeString(total_points);
    }
}
