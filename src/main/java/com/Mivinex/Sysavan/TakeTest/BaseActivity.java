/*
 * Base activity whose single-bundle onCreate builds a PreventScreenCapture bound to the activity
 * and keeps no reference to it.
 */
package com.Mivinex.Sysavan.TakeTest;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Utility.PreventScreenCapture;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreventScreenCapture _screenCaptureHandler = new PreventScreenCapture(BaseActivity.this);
    }

    /**
     * This persistable overload only delegates to super and creates no screen-capture handler.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }
}
