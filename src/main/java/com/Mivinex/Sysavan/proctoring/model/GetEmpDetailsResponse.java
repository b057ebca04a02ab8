package com.Mivinex.Sysavan.proctoring.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The proctor (teacher) of a test as the employee lookup returns it: the profile picture shown beside the proctor's chat messages.
 */
public class GetEmpDetailsResponse {

    @SerializedName("faculty_profile_pic")
    @Expose
    private String facultyProfilePic;

    public String getFacultyProfilePic() {
        return facultyProfilePic;
    }
}
