package com.Mivinex.Sysavan.Ebook_Service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Util;

/**
 * The e-books of the SD card: the curriculum e-books of the class and the other e-books, browsed
 * folder by folder.
 */
public class ActivityEbookManagement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_ebook_management);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.ebook_container, new Curriculum_Ebook_Management()).commit();
        }
    }
}
