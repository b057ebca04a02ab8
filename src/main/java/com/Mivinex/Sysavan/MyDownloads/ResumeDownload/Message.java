package com.Mivinex.Sysavan.MyDownloads.ResumeDownload;

/** A download's progress (percent, 0 when it tells nothing new) and a message to show, "" for none. */
public class Message {

    private final int progress;
    private final String message;

    public Message(int progress, String message) {
        this.progress = progress;
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public String getMessage() {
        return message;
    }
}
