package com.Mivinex.Sysavan.proctoring;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

/**
 * One answer image of a reviewed question, full screen. Extras: "image_data" (a web address or
 * a file path on the device), "index" (the question's position) and "imageIndex" (the image's).
 */
public class ShowImageFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image_full_screen);
        Util.setOrientation(this);
        new PreventScreenCapture(this);

        ImageView imageView = findViewById(R.id.image_view);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        String imageData = getIntent().getStringExtra("image_data");
        if (imageData != null && imageData.contains("http")) {
            Picasso.with(this).load(imageData).into(imageView);
        } else if (imageData != null) {
            imageView.setImageURI(Uri.parse(imageData));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
