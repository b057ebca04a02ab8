package com.Mivinex.Sysavan.SearchModule.chatbot;

import com.google.gson.annotations.SerializedName;

/** One meaning of a word in the dictionary's answer (its definition). */
public class Senses {

    @SerializedName("definition")
    private String senses;

    public String getSenses() {
        return senses;
    }
}
