package com.com.em.bean;

public class ReviewQuestionBean {
}
