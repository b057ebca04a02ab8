/*
 * Activity that only runs the base onCreate and adds a window flag; it sets no layout, so its
 * window stays empty.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class SHowHelpContents extends Activity{

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(Window.FEATURE_NO_TITLE);
        
        
	}
}
