/*
 * Shows a small pop-up for a scheduled item and plays a tone from the app assets. It reads a name,
 * image name, colour and start time from the intent extras, then shows the text and the matching
 * drawable on a background in that colour. "Do it later" only closes the pop-up; "do it" opens
 * NotificationView and closes. The window is 55% of the screen width, 250 px high, and outside
 * touches do not close it. The media player is released when playback completes or in onDestroy,
 * whichever comes first.
 */
package com.com.em.emannotate;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.com.em.util.LogEm;

public class AlertMessageForScheduler extends AppCompatActivity {

    private ImageView dialog_image;
    private TextView dialog_text, dialog_textTime;
    private Button dialog_button_do_itlater, dialog_button_do_it;
    private String sName, sImage, sColor, sTime;
    private LinearLayout linBack;


    /**
     * Shared by playBeep, its completion listener and onDestroy; it is set to null after each
     * release so that onDestroy does not release it again.
     */
    MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        double screenWidth = dm.widthPixels;
        setContentView(R.layout.custome_dialog_for_notification);
        // The width scales with the screen, so 1080 px gives 594 px, while the height stays fixed
        // at 250 px.
        this.getWindow().setLayout((int) (screenWidth * 0.55), 250);
        this.setFinishOnTouchOutside(false);

        dialog_image = (ImageView) findViewById(R.id.dialog_image);
        dialog_text = (TextView) findViewById(R.id.dialog_text);
        dialog_textTime = (TextView) findViewById(R.id.dialog_textTime);
        dialog_button_do_itlater = (Button) findViewById(R.id.dialog_button_do_itlater);
        dialog_button_do_it = (Button) findViewById(R.id.dialog_button_do_it);
        linBack = (LinearLayout) findViewById(R.id.linBack);

        // The launching intent must carry extras; otherwise getExtras returns null and the next
        // line throws.
        Bundle extras = getIntent().getExtras();
        sName = extras.getString("sName");
        sImage = extras.getString("sImage");
        sColor = extras.getString("sColor");
        sTime = extras.getString("startDate");

        try {
            // A failure to play the tone is ignored so that the pop-up still appears.
            playBeep();
        } catch (Exception e) {

        }

        LogEm.e("Em", ":::::::::::Name::::::::::" + sName + "::::::::::::::Image Name:::::::::::::::" + sImage + ":::::::::Color Code:::::" + sColor);

        dialog_text.setText("\"" + sName + "\"");
        dialog_textTime.setText("Today at " + sTime);

        // Finds a drawable by its name in sImage; getIdentifier returns 0 when there is no match,
        // and the helper returns -1 on an exception, so only values above 0 mean the drawable was
        // found.
        int resId = getResourceId(sImage, "drawable", getPackageName());
        if (resId > 0) {
            dialog_image.setImageDrawable(getResources().getDrawable(resId));
            // sColor must be a colour string that Color.parseColor accepts, such as "#RRGGBB";
            // anything else throws IllegalArgumentException in either branch.
            linBack.setBackgroundColor(Color.parseColor(sColor));
            LogEm.e("Em", "::::::::::::::Resource Id:::::" + resId);
        } else {
            // In the fallback case the drawable is set as the view's background, not its image.
            dialog_image.setBackgroundResource(com.mellaren.sun.mivinex.R.drawable.book);
            linBack.setBackgroundColor(Color.parseColor(sColor));
            LogEm.e("Em", "::::::::::::::Not Resource Id:::::" + resId);
        }

        dialog_button_do_itlater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertMessageForScheduler.this.finish();
            }
        });

        dialog_button_do_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AlertMessageForScheduler.this, NotificationView.class);
                startActivity(in);
                AlertMessageForScheduler.this.finish();

            }
        });
    }

    public void playBeep() {
        try {
            mediaPlayer = new MediaPlayer();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();

            }
            // The asset is opened as a file descriptor with an offset and length because it lives
            // inside the app package; the descriptor is closed once the player has its source.
            AssetFileDescriptor afd = getAssets().openFd("tone.mp3");
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare is synchronous, so playback can start straight after it.
            mediaPlayer.prepare();
            mediaPlayer.setVolume(1f, 1f);
            // Playback completion releases the player and clears the field.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                    mediaPlayer = null;
                }
            });
            mediaPlayer.start();
            mediaPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the resource identifier, 0 when no resource has that name, or -1 when the lookup
     * throws.
     */
    public int getResourceId(String pVariableName, String pResourcename, String pPackageName) {
        try {
            return this.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
