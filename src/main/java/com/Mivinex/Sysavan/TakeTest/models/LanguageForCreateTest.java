package com.Mivinex.Sysavan.TakeTest.models;

/**
 * A language a mock test paper is offered in.
 */
public class LanguageForCreateTest {
}
