package com.Mivinex.india_new_jan_2019.school_at_home.Model;

/**
 * What the learner submitted for a homework or worksheet ("student_submitted_response"). Nothing
 * reads its fields.
 */
public class StudentSubmittedResponse {
}
