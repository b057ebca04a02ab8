package com.Mivinex.Sysavan.SearchModule.chatbot;

import com.google.gson.annotations.SerializedName;

/** How a word of the dictionary's answer is said (IPA transcription). */
public class Pronunciations {

    @SerializedName("transcription")
    private String transcription;

    public String getTranscription() {
        return transcription;
    }
}
