package app.model;

/**
 * Which list of downloaded json SaveFlippedLecturesTask writes to the database.
 */
public enum ContentType {
    SUBJECTS, LECTURES, FLIPPED_LECTURES, LESSON_PLAN, SUBJECT_BACKPACK
}
