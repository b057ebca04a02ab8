/*
 * Holds one poll answer: the respondent's name and the answer text, both set by the constructor.
 */
package app.janus;

public class PollResponse {
    public PollResponse(String respondentName, String responseText) {
        this.respondentName = respondentName;
        this.answer = responseText;
    }

    public String respondentName;
    public String answer;
}
