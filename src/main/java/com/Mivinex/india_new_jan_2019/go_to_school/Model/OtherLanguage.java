package com.Mivinex.india_new_jan_2019.go_to_school.Model;

/**
 * One entry of a subject video's "other_language" list (the video in another language). No reader
 * takes anything from it.
 */
public class OtherLanguage {
}
