/*
 * Declares an empty class with no fields, methods or superclass of its own.
 */
package com.Mivinex.indonesia.report.activity;

public class AnswerKeyIndoTabActivity{
}
