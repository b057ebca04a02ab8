/*
 * Shows the cropped bitmap held in the Singleton and lets the user type a caption for it. Pressing
 * the button returns the caption to the calling activity under the "captionText" extra with
 * RESULT_OK and closes the screen.
 */
package com.Mivinex.Sysavan.SearchModule.chatbot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;

public class AddCaptionActivity extends AppCompatActivity {
    Bitmap bmCaption;
    ImageButton btnCaption;
    EditText edtCaption;
    ImageView imgCaptionImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_caption_chatbot);
        // The bitmap is passed through the shared Singleton instead of the intent; if it is null,
        // the ImageView shows no image.
        bmCaption = Singleton.getInstance().send_crop_image;
        imgCaptionImage = (ImageView) findViewById(R.id.imgCaption);
        edtCaption = (EditText) findViewById(R.id.edtCaption);
        btnCaption = (ImageButton) findViewById(R.id.btnCaption);
        imgCaptionImage.setImageBitmap(bmCaption);

        btnCaption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // The text is returned as typed, so an empty caption comes back as an empty
                // string.
                returnIntent.putExtra("captionText", edtCaption.getText().toString());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });
    }
}
