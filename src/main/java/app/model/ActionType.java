package app.model;

/**
 * What the annotation dialog records at a playback position; the name goes in the dialog's
 * arguments and back through valueOf.
 */
public enum ActionType {
    BOOKMARKS, NOTES, QUESTIONS, QUESTION_FC
}
