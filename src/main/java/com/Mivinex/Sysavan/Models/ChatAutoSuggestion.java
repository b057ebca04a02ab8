package com.Mivinex.Sysavan.Models;

/**
 * One entry of the chatbot's suggestion list. Only the phrase (the sixth argument) is read; the
 * search fills the other parts with empty strings.
 */
public class ChatAutoSuggestion {
    private String phrase;

    public ChatAutoSuggestion(String id, String subjectId, String chapterId, String topicId, String type, String phrase, String url) {
        this.phrase = phrase;
    }

    public String getPhrase() {
        return phrase;
    }
}
