/*
 * Decodes image bytes from the "bytearray" extra into a Bitmap and shows it in a TestDialog
 * fragment inside the container view. The fragment is added to the back stack. When back is
 * pressed, a new TestDialog is shown with the same Bundle, which now also holds "flagswitch" set
 * to 1.
 */
package com.com.em.emannotate;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.Mivinex.Sysavan.R;
import com.com.em.api.fragments.TestDialog;
import com.com.em.util.LogEm;

public class AnnotateActivity extends Activity {

	TestDialog testdialog;
	Bundle bundle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.annotateactivity);
		byte[] byteArray = getIntent().getByteArrayExtra("bytearray");
        // A null extra throws here. Bytes that cannot be decoded give a null Bitmap in the Bundle.
        Bitmap bmp = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        bundle=new Bundle();
        bundle.putParcelable("bitmap", bmp);
		testdialog=new TestDialog();
		testdialog.setArguments(bundle);		
		unviersalannotationlaunch(testdialog);
	}
	
	public void unviersalannotationlaunch(TestDialog testdialog) {
		LogEm.e("EM","On PROFILE LAUNCH------------->");
		if (testdialog != null) {

			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.container_body_filetype, testdialog);
			// The back stack entry lets back pop this transaction instead of closing the activity.
			ft.addToBackStack(null);
			ft.commit();
		}
				}
	
	@Override
	public void onBackPressed() {
		// The default back handling runs first. Then the shared Bundle gains "flagswitch" 1 for
		// the replacement dialog.
		super.onBackPressed();
		testdialog=new TestDialog();
		bundle.putInt("flagswitch", 1);
		testdialog.setArguments(bundle);
		unviersalannotationlaunch(testdialog);
	}//Override onBackPressed
}
