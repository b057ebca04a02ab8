package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

/**
 * The right-answer details of a created test's paper (PaperJsonForCreateTest.rightAnsDetails). No
 * reader takes anything from it.
 */
public class RightAnsDetailsForCreateTest {
}
