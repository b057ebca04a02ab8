package app.model;

/**
 * What PostActivity writes: a question to the feed, a question on a course, or an answer to a
 * post. Passed to it as the "postType" extra.
 */
public enum PostType {
    ASKQUESTION, ASKCOURSEQUESTION, WRITEANSWER
}
