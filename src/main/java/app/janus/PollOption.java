/*
 * Holds one poll option's text and position number. The constructor stores only the text, so
 * number starts at 0 until it is set directly.
 */
package app.janus;

public class PollOption {

    int number;
    private String text="";


    public PollOption(int n, String t) {
        this.text = t;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
