package com.Mivinex.Sysavan.Models;

public class CheckModelResponse {
    private String message;

    public String getMessage() {
        return message;
    }
}
