/*
 * Six question types, each carrying an integer code from 1 to 6 that toInt returns; for example,
 * QUESTION_TYPE_FOUR gives 4.
 */
package com.com.em.util;

public enum QuestionTypeMasterEnum {
	QUESTION_TYPE_ONE(1),
	QUESTION_TYPE_TWO(2),
	QUESTION_TYPE_THREE(3),
	QUESTION_TYPE_FOUR(4),
	QUESTION_TYPE_FIVE(5),
	QUESTION_TYPE_SIX(6);
	private final int question_type;
	private QuestionTypeMasterEnum(int question_type) {
		this.question_type = question_type;
	}
	public int toInt() {
		return this.question_type;
	}
}
