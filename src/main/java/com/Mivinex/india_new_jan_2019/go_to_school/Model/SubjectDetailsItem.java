package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * A subject of a school class (ClassDetailsItem's subject list). Nothing reads its fields.
 */
public class SubjectDetailsItem {
}
