package com.Mivinex.indonesia.indo_lpt.adaptive_test;

/**
 * The adaptive test for a set of fewer than 20 questions (PreAdaptiveTestDownloadTask opens
 * Indo_Adaptive_Test_IRT for larger sets). It runs the same screen, with the same extras and the
 * same shared answer state, which its answer-key and report screens read through this name.
 */
public class Indo_Adaptive_Test extends Indo_Adaptive_Test_IRT {
}
