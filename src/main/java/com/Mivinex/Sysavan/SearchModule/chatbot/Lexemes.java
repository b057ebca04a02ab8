package com.Mivinex.Sysavan.SearchModule.chatbot;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A word's use as one part of speech in the dictionary's answer, with its senses. */
public class Lexemes {

    @SerializedName("partOfSpeech")
    private String partOfSpeech;

    @SerializedName("senses")
    private ArrayList<Senses> senses;

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public ArrayList<Senses> getSenses() {
        return senses;
    }
}
