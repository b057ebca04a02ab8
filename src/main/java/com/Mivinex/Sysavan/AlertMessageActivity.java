package com.Mivinex.Sysavan;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The reminder of a planned study session, raised by AlarmReceiver ten minutes before it starts:
 * the subject and what to do (sName), the subject's picture (drawable named sImage) on the
 * colour of the kind of session (sColor), and its date and time.
 */
public class AlertMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        int color = Color.parseColor("#FF00FF");
        try {
            color = Color.parseColor(getIntent().getStringExtra("sColor"));
        } catch (Exception ignored) {
        }
        layout.setBackgroundColor(color);

        ImageView image = new ImageView(this);
        String imageName = getIntent().getStringExtra("sImage");
        int imageId = imageName == null ? 0 : getResources().getIdentifier(imageName, "drawable", getPackageName());
        if (imageId != 0) {
            image.setImageResource(imageId);
            layout.addView(image);
        }

        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("sName"));
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);

        TextView when = new TextView(this);
        when.setText(getString(R.string.alert_schedule_time, valueOf("startDate"), valueOf("startTime")));
        when.setTextColor(Color.WHITE);
        when.setGravity(Gravity.CENTER);
        layout.addView(when);

        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> finish());
        layout.addView(ok);

        setContentView(layout);
    }

    private String valueOf(String extra) {
        String value = getIntent().getStringExtra(extra);
        return value == null ? "" : value;
    }
}
