package com.com.em.api.listeners;

/**
 * Receives the accept and delete taps on a mentor row (MentorAdapter).
 */
public interface MentorListner {

    void acceptMentor(int position);

    void deleteMentor(int position);
}
