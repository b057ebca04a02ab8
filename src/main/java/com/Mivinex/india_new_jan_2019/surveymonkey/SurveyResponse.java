package com.Mivinex.india_new_jan_2019.surveymonkey;

public class SurveyResponse {
}
