/*
 * Activity that only shows the mcq_level_selector layout and logs when it is created.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.Mivinex.Sysavan.R;

public class McqLevelSelectorActivity extends Activity{

	@Override
	public void onCreate(Bundle savedInstance){
		super.onCreate(savedInstance);
		setContentView(R.layout.mcq_level_selector);
		Log.e("EM","MCQLEVELSELECTOR----->");
	}
}
