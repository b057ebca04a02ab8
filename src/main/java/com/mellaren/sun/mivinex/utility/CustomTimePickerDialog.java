/*
 * Shows a time picker dialog that snaps the minute to 15-minute steps by writing a rounded minute
 * back into the picker on every change. The mIgnoreEvent flag stops a change caused by that write
 * from being rounded again.
 */
package com.mellaren.sun.mivinex.utility;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class CustomTimePickerDialog extends TimePickerDialog{	
	 public final static int TIME_PICKER_INTERVAL=15;
		public boolean mIgnoreEvent=false;
    public CustomTimePickerDialog(Context context,
            OnTimeSetListener listener,
            int hourOfDay, int minute,
            boolean is24HourView) {
       super(context, listener, hourOfDay, minute,
             is24HourView);

    }

    @Override
    public void onTimeChanged(TimePicker timePicker,
         int hourOfDay, int minute) {
        super.onTimeChanged(timePicker, hourOfDay, minute);
        if (!mIgnoreEvent) {
            // Raised before setCurrentMinute so that, if that call re-enters onTimeChanged, the
            // nested call skips rounding.
            mIgnoreEvent=true;
            timePicker.setCurrentMinute(getRoundedMinute(minute)
                  );
            mIgnoreEvent=false;
        }
    }

    /**
     * A minute already on a step stays as it is; for example, 16 gives 30, 46 gives 60, which
     * wraps to 0 without changing the hour, and 20 drops to 15.
     */
    public static int getRoundedMinute(int minute) {
		int roundMinute=0;
		int remender=minute%TIME_PICKER_INTERVAL;
		if(remender!=0){
			int floorMinute=minute-remender;
			// steps up to the next interval only when one minute past a step
			roundMinute=(minute==floorMinute+1?TIME_PICKER_INTERVAL:0)+floorMinute;
			if(roundMinute==60){
				roundMinute=0;
			}
		}else{
			roundMinute=minute;
		}
		
    	return roundMinute;
    }
}
