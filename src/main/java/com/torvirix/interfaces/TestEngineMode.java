package com.torvirix.interfaces;

/**
 * How the test engine opens a paper: a weekly (non-adaptive) paper started fresh or resumed from
 * the saved attempts, or an adaptive paper started fresh or resumed. Travels as a Serializable
 * extra (engine_mode_key) and by name in parcels.
 */
public enum TestEngineMode {

    FIRST_ATTEMPT_RESUME_MODE,
    SECOND_ATTEMPT_RESUME_MODE,
    FIRST_ATTEMPT_ADAPTIVE_MODE,
    SECOND_ATTEMPT_ADAPTIVE_MODE
}
