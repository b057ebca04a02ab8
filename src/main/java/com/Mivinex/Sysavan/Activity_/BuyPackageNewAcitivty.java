/*
 * Shows the EMI list layout as its own activity screen; it only inflates that layout and adds no
 * behaviour.
 */
package com.Mivinex.Sysavan.Activity_;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.R;

public class BuyPackageNewAcitivty extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_emi_list);
    }
}
