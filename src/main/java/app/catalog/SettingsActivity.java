/*
 * Shows the settings screen: a toolbar with an up arrow and title above a SettingsFragment placed
 * in the fragment container.
 */
package app.catalog;

import android.os.Bundle;
import app.resources.R;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.lecture.ui.SettingsFragment;

public class SettingsActivity extends ConnectivityActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getApplicationContext().getString(R.string.settings_title));

        // Display the fragment as the main content.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new SettingsFragment())
                .commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Handle item selection
        // The up arrow closes the activity and returns true to consume the event; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
