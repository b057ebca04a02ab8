package com.Mivinex.Sysavan.Models;

import java.io.Serializable;

public class UserSelected_Stream implements Serializable {
    private String user_id;
    private String stream_name;
    private String subject_id;
    private String subject_name;

    public String getUser_id() {
        return user_id;
    }

    public String getStream_name() {
        return stream_name;
    }

    public void setStream_name(String stream_name) {
        this.stream_name = stream_name;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
