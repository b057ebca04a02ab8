/*
 * Gson target for one dictionary entry: the SerializedName annotations map the JSON keys lexemes,
 * pronunciations and entry onto these fields. DictionaryAdapter reads only the lexemes list, and
 * any key absent from the JSON leaves its field null.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DictionaryModel {
    @SerializedName("lexemes")
    private ArrayList<Lexemes> lexemes;
    @SerializedName("pronunciations")
    private Pronunciations pronunciations;
    @SerializedName("entry")
    private String entry;


    public ArrayList<Lexemes> getLexemes() {
        return lexemes;
    }

    public void setLexemes(ArrayList<Lexemes> lexemes) {
        this.lexemes = lexemes;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public Pronunciations getPronunciations() {
        return pronunciations;
    }

    public void setPronunciations(Pronunciations pronunciations) {
        this.pronunciations = pronunciations;
    }
}
