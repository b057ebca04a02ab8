package com.Mivinex.Sysavan.mocktestpaperiitadvance.model;

/**
 * The right-answer details a paper of a created test carries (PaperJsonForCreateTest keeps one);
 * no screen reads its fields.
 */
public class RightAnsDetailsForCreateTest {
}
