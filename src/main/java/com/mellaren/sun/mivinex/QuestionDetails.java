/*
 * Activity that only shows the mcqcustomdialoganswers layout and has no logic of its own.
 */
package com.mellaren.sun.mivinex;

import android.app.Activity;
import android.os.Bundle;

public class QuestionDetails extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mcqcustomdialoganswers);
	}
}
