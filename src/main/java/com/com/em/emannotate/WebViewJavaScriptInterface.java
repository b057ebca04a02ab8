package com.com.em.emannotate;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.com.em.util.LogEm;

/**
 * The "callViewAnswerMethod" bridge of the question pages (loaded with base URL
 * http://localhost:8087): the page stores the clicked question's id in the "question_id" cookie and
 * calls onViewAnswerClick(); the answer screen then opens with that question's details (the JSON
 * the screen kept under the question id).
 */
public class WebViewJavaScriptInterface {

	private static final String PAGE_URL = "http://localhost:8087";

	private final Context context;
	private final SparseArray<String> questionDetails;

	public WebViewJavaScriptInterface(Context context, SparseArray<String> questionDetails) {
		this.context = context;
		this.questionDetails = questionDetails;
	}

	@JavascriptInterface
	public void onViewAnswerClick() {
		onViewAnswerClick(CookieManager.getInstance().getCookie(PAGE_URL));
	}

	/** cookies: the page's cookie string (or the bare question id). */
	@JavascriptInterface
	public void onViewAnswerClick(String cookies) {
		String questionId = questionIdFrom(cookies);
		if (questionId == null || questionId.length() == 0) {
			return;
		}
		LogEm.e("EM", "View answer of question: " + questionId);
		try {
			Intent intent = new Intent(context, ViewAnswerQuestion.class);
			intent.putExtra("question_id", Integer.parseInt(questionId));
			intent.putExtra("questionDetails", questionDetails.get(Integer.parseInt(questionId)));
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (NumberFormatException e) {
			LogEm.e("EM", "Not a question id: " + questionId);
		}
	}

	/** The value of "question_id" in a cookie string such as "a=1; question_id=42", or the string itself when it has no '='. */
	static String questionIdFrom(String cookies) {
		if (cookies == null) {
			return null;
		}
		if (!cookies.contains("=")) {
			return cookies.trim();
		}
		for (String cookie : cookies.split(";")) {
			String[] pair = cookie.trim().split("=", 2);
			if (pair.length == 2 && pair[0].trim().equals("question_id")) {
				return pair[1].trim();
			}
		}
		return null;
	}
}
