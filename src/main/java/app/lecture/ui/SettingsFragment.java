/*
 * Builds the settings screen from the preferences XML in onCreate and wires its entries in
 * onActivityCreated. The logout and password entries each open a dialog, and the network entry
 * shows the stored connection type and refresh time as its summary. A download-quality list reads
 * and writes the quality index kept in AppPrefs. The password dialog reports back through
 * passwordCallback, which shows the outcome in a snackbar.
 */
package app.lecture.ui;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.annotation.Nullable;

import app.core.AppContext;
import app.dialogs.ChangePasswordDialog;
import app.dialogs.LogoutDialog;
import app.resources2.ArrayIds;
import app.resources2.StringIds;
import app.resources2.XmlIds;
import app.util.AppPrefs;
import app.util.SnackbarUtils;

public class SettingsFragment extends PreferenceFragment {

    /**
     * Both outcomes show a snackbar on this fragment's view; the flag from the dialog is passed
     * straight through to showSnackbar.
     */
    ChangePasswordDialog.ChangePasswordListener passwordCallback =
            new ChangePasswordDialog.ChangePasswordListener() {
                @Override
                public void onSuccess(boolean firstSelected) {
                    SnackbarUtils.showSnackbar(
                            SettingsFragment.this.getString(
                                    StringIds.passwordChanged),
                            SettingsFragment.this.getView(),
                            firstSelected);
                }

                @Override
                public void onFailure(boolean firstSelected, String errorMessage) {
                    SnackbarUtils.showSnackbar(
                            errorMessage, SettingsFragment.this.getView(), firstSelected);
                }
            };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These keys must match entries in the preferences XML added in onCreate; findPreference
        // returns null for a missing key, and the listener calls below would then throw.
        Preference preference =
                getPreferenceScreen().findPreference("isLoggedout");
        Preference passwordPref =
                getPreferenceScreen().findPreference("password");
        preference.setOnPreferenceClickListener(new
                Preference.OnPreferenceClickListener() {
                    @Override
                    public boolean onPreferenceClick(Preference preference) {
                        LogoutDialog logoutDialog = new LogoutDialog();
                        logoutDialog.show(
                                SettingsFragment.this.getFragmentManager(),
                                LogoutDialog.class.getSimpleName());
                        return true;
                    }
                });

        passwordPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ChangePasswordDialog dialog = new ChangePasswordDialog();
                dialog.setPasswordChangeListener(passwordCallback);
                dialog.show(SettingsFragment.this.getFragmentManager(),
                        ChangePasswordDialog.class.getSimpleName());
                return true;
            }
        });

        Preference preference1 =
                getPreferenceScreen().findPreference("refreshNetwork");
        String networkStatus = AppPrefs.getConnectionType(AppContext.getInstance());
        String networkRefreshTime = AppPrefs.getNetworkRefreshTime(AppContext.getInstance());
        // The summary is the matching label followed by the refresh time; for a status other than
        // "cloud", "local" or "none", the summary is left unchanged.
        if (networkStatus.equals("cloud")) {
            preference1.setSummary(getActivity().getString(
                    StringIds.cloudConnection) + networkRefreshTime);
        } else if (networkStatus.equals("local")) {
            preference1.setSummary(getActivity().getString(
                    StringIds.localConnection) + networkRefreshTime);
        } else if (networkStatus.equals("none")) {
            preference1.setSummary(getActivity().getString(
                    StringIds.noConnection) + networkRefreshTime);
        }


        final ListPreference qualityPreference = (ListPreference)
                getPreferenceScreen().findPreference("download_preference_quality");
        // The stored quality is an index into the downloadQualities array and is also used, as a
        // string, as the list's value. For example, a stored 2 gives the summary qualities[2] and
        // the value "2".
        int selectedDownloadQuality = AppPrefs.getDownloadQuality(AppContext.getInstance());
        final String qualities[] = getResources().getStringArray(ArrayIds.downloadQualities);
        qualityPreference.setSummary(qualities[selectedDownloadQuality]);
        qualityPreference.setValue(String.valueOf(selectedDownloadQuality));
        qualityPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object o) {
                // The new value arrives as the string of an index, e.g. "1", which is saved as 1,
                // set back on the list and used to pick qualities[1] for the summary.
                AppPrefs.setDownloadQuality(AppContext.getInstance(), Integer.valueOf(o.toString()));
                qualityPreference.setValue(o.toString());
                qualityPreference.setSummary(qualities[Integer.valueOf(o.toString())]);
                // Returning false tells the preference framework not to apply the change itself;
                // the value was already saved through AppPrefs and set on the list above.
                return false;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(XmlIds.preferences);
    }

}
