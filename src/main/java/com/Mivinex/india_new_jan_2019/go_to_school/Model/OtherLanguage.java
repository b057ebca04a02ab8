package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * Another language a school video is available in (SubjectVideo keeps the list); no screen reads
 * its fields.
 */
public class OtherLanguage {
}
