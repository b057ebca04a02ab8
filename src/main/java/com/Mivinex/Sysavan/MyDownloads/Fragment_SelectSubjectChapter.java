/*
 * Hosts the offline chapter and topic screens: it creates PreventScreenCapture for itself, sets
 * the layout and places SelectOfflinechapter in the container. setTitle is overridden so that
 * titles set by fragments appear in the custom header TextView. Intview must run before any
 * setTitle call, because setTitle writes to txt_title_subject.
 */
package com.Mivinex.Sysavan.MyDownloads;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;

public class Fragment_SelectSubjectChapter extends AppCompatActivity {
    TextView txt_title_subject;
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(Fragment_SelectSubjectChapter.this);

        setContentView(R.layout.fragment_selct_offline_chapter);
        Intview();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SelectOfflinechapter()).commit();
    }


    @Override
    public void setTitle(CharSequence title) {
        txt_title_subject.setText(title);
        super.setTitle(title);
    }

    @Override
    public void onBackPressed() {

        Singleton.getInstance().is_chapter_visable = false;

        // When the topic fragment is showing, the header is reset to the chapter title before
        // super pops the fragment back stack, or finishes the activity if that stack is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentOfflineTopic) {
            txt_title_subject.setText("Choose Your Chapter");
        }
        super.onBackPressed();
    }

    private void Intview() {
        txt_title_subject = (TextView) findViewById(R.id.txt_title_subject);
        container = (FrameLayout) findViewById(R.id.container);
    }
}
