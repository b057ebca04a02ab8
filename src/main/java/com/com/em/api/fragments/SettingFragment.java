/*
 * Drives the settings screen: each row of the inflated layout either swaps in another fragment,
 * opens an activity, or starts a background job, and an auto-sync switch plus the last sync dates
 * live in the private "getSettingAllData" preferences file. Tapping the ebook row runs a chain of
 * three tasks. GetPdfDetails downloads each PDF the local database marks as needed, then starts
 * CheckforuPdfpdates. That task compares server timestamps with the ones kept in "myPrefs" and,
 * when the server is newer, stores file URLs in shared fields and starts CheckforuSqlread to fetch
 * and apply them. The sync row either hands off to the host activity's sync or runs asyncLogin,
 * whose failure path reopens a password prompt that starts another login. The SQL steps run
 * against the static database field, which this class reads but does not assign.
 */
package com.com.em.api.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.mellaren.sun.mivinex.backgroundtask.GetServerData;
import com.mellaren.sun.mivinex.httputility.APIConstant;
import com.mellaren.sun.mivinex.httputility.APIEnum;
import com.com.em.api.model.NavDrawerItem;
import com.com.em.bean.AllPdfPathDetailsBean;
import com.com.em.bean.CheckListBean;
import com.com.em.db.CommentsDataSource;
import com.com.em.db.LoliPopCommentsDataSource;
import com.com.em.db.NewDatabaseHelper;
import com.com.em.emannotate.AlertMessageForLanguage;
import com.com.em.emannotate.CardSync;
import com.com.em.emannotate.DownloadPdfFilesOthers;
import com.com.em.emannotate.HomeActivity;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.licensingservice.services.PreferenceServices;
import com.com.em.util.Constants;
import com.com.em.util.HttpConnector;
import com.com.em.util.HttpConnectorSendJsonDataLatest;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SettingFragment extends Fragment implements View.OnClickListener {

	private NewDatabaseHelper ndbHelper;

	List<NavDrawerItem> allData;
	LinearLayout linear_card_sync, linearebbok,
			linearMyAccount, linearUpgrade, linearRenew, lineartopAboutTab,
			linearHelp, linearLanguage, syncToServer;
	SharedPreferences myInfoPrefs;
	String usersid = "";
	/**
	 * Set to 1 just before a login started from the sync row. asyncLogin reads it when login
	 * fails: 1 shows a plain sign-in prompt and resets it to 0, while 0 shows the prompt with the
	 * wrong-password line.
	 */
	public int actionforpassword = 0;
	String username = "";
	Switch mySwitch;
	private static String[] titles;
	/**
	 * imageicon and colorcode are static so that the static getData can read them, but they are
	 * filled only in onCreateView. Calling getData before any view of this fragment exists
	 * therefore throws a NullPointerException, and each array needs at least six entries.
	 */
	private static String[] imageicon;
	private static String[] colorcode;
	private TextView textMyAccount, textUpgrade, textRenew, txtAboutTab,
			textHelp, textSync, textSyncDate, tv_card_sync_date;
	private TextView textupdate, textrLanguage;
	private TextView tv_card_sync;
	/**
	 * Static editor for the "myPrefs" file; CheckforuPdfpdates uses it to store the server
	 * timestamps after a successful check.
	 */
	public static SharedPreferences.Editor infoPrefsEditor;
	/**
	 * Handle on "getSettingAllData", which holds the keys syncStatus, syncDate and syncDateCard.
	 * It is first assigned in onCreateView, so setDateMsg and onResume depend on that having run.
	 */
	private SharedPreferences mySettingPreferences;
	private SharedPreferences.Editor infoSettingPrefsEditor;
	/**
	 * password is static and shared by every instance. The password dialogs write it and
	 * asyncLogin.doInBackground reads it, so a login started from the sync row sends whatever
	 * value was last entered, or "" if none was.
	 */
	private static String emailchk = "", password = "";
	/**
	 * In-memory copy of the stored syncStatus flag. The switch listener flips it and writes it
	 * back, and the date texts consult it when no date is stored.
	 */
	private boolean isSwitchButtonChecked = false;
	String lastSyncDate = "";
	String lastCardSyncDate = "";
	public String downloadpdffile = "";
	public String folderpath = "";
	public String actualfilename = "";
	/**
	 * URL of the rack-id list, taken from content_file_path in the update response; an empty
	 * string makes CheckforuSqlread skip that step.
	 */
	public String pdfServiceUpdate = "";
	String pdfName = "";
	String pdfFolderName = "";
	String fileServerPath = "";
	/**
	 * Content and file id of the entry GetPdfDetails is currently working on; both stay -1 until
	 * an entry needs a download.
	 */
	private int contentId = -1;
	private int fileId = -1;
	/**
	 * Number of PDF records found by the last GetPdfDetails run.
	 */
	private int totalSize = 0;
	private int countSize = 0;
	private String pdfFilePath = "";
	/**
	 * Replaced with a fresh list from the database on every GetPdfDetails run.
	 */
	private ArrayList<AllPdfPathDetailsBean> allPdfFileDetails;

	/**
	 * Static, so every instance shares it; compareFileData and the SQL step of CheckforuSqlread
	 * run each statement line against it.
	 */
	public static SQLiteDatabase database;
	/**
	 * sqlPath, txtFilePath and otherFilePath are written by CheckforuPdfpdates.onPostExecute and
	 * read by CheckforuSqlread.doInBackground; for each one, null or empty means that step is
	 * skipped.
	 */
	public String sqlPath;
	public String txtFilePath;
	public String otherFilePath;
	/**
	 * The plain names hold the locally stored timestamps, read from myPrefs with a default of 0.
	 * The server-prefixed names hold the values parsed from the update response.
	 */
	int toctimestamp, servertoctimestamp, othertimestamp, serverothertimestamp;
	/**
	 * Read from the "schoolServerIP" key in myPrefs by both GetPdfDetails and CheckforuPdfpdates,
	 * and used as the host in every school server URL built here.
	 */
	public String school_server_ip_address;
	/**
	 * Created and registered once by getTxtFileData; the receiver clears it after unregistering
	 * itself, so a later call registers a new one.
	 */
	private PdfDownloadStatusReceiver receiverpdflistener;
	private ProgressDialog progress;
	/**
	 * Only assigned here, so setDateMsg always takes the branch that shows the card sync date.
	 */
	private boolean isFeaterAvailable = true;
	private PreferenceServices ps;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Finds every row and label, attaches this fragment as the click listener, fills the labels,
	 * then restores the switch and the date texts from preferences. The order matters: setDateMsg
	 * reads both mySettingPreferences and isSwitchButtonChecked, so both are loaded first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Records in the shared constants which screen is currently showing before the view is
		// built.
		Constants.SCREEN_CODE = 14;
		final View rootView = inflater.inflate(R.layout.setting_fragment,
				container, false);

		textMyAccount = (TextView) rootView.findViewById(R.id.textMyAccount);
		textUpgrade = (TextView) rootView.findViewById(R.id.textUpgrade);
		textRenew = (TextView) rootView.findViewById(R.id.textRenew);
		txtAboutTab = (TextView) rootView.findViewById(R.id.txtAboutTab);
		textHelp = (TextView) rootView.findViewById(R.id.textHelp);
		textSync = (TextView) rootView.findViewById(R.id.textSync);
		textupdate = (TextView) rootView.findViewById(R.id.textupdate);
		textrLanguage = (TextView) rootView.findViewById(R.id.textrLanguage);

		linear_card_sync = (LinearLayout) rootView
				.findViewById(R.id.linear_card_sync);
		linearMyAccount = (LinearLayout) rootView
				.findViewById(R.id.linearMyAccount);
		linearUpgrade = (LinearLayout) rootView
				.findViewById(R.id.linearUpgrade);
		linearRenew = (LinearLayout) rootView.findViewById(R.id.linearRenew);
		lineartopAboutTab = (LinearLayout) rootView
				.findViewById(R.id.lineartopAboutTab);
		linearHelp = (LinearLayout) rootView.findViewById(R.id.linearHelp);
		textSyncDate = (TextView) rootView.findViewById(R.id.textSyncDate);
		tv_card_sync_date = (TextView) rootView
				.findViewById(R.id.tv_card_sync_date);
		mySwitch = (Switch) rootView.findViewById(R.id.mySwitch);
		linearebbok = (LinearLayout) rootView.findViewById(R.id.linearebbok);
		linearLanguage = (LinearLayout) rootView
				.findViewById(R.id.linearLanguage);
		tv_card_sync = (TextView) rootView.findViewById(R.id.tv_card_sync);
		tv_card_sync.setText(Constants.update_card);
		linear_card_sync.setOnClickListener(this);

		syncToServer = (LinearLayout) rootView.findViewById(R.id.syncToServer);
		linearMyAccount.setOnClickListener(this);
		linearUpgrade.setOnClickListener(this);
		linearRenew.setOnClickListener(this);
		lineartopAboutTab.setOnClickListener(this);
		linearHelp.setOnClickListener(this);
		syncToServer.setOnClickListener(this);
		linearebbok.setOnClickListener(this);
		linearLanguage.setOnClickListener(this);
		// Must run after the findViewById calls above, because it writes to those label fields.
		setLayoutValue();

		// The language row is shown only when the flag equals exactly 1; any other value hides it.
		if (Constants.isLanguageOptionEnabled == 1) {
			linearLanguage.setVisibility(View.VISIBLE);
		} else {
			linearLanguage.setVisibility(View.GONE);
		}

		// Fills the static arrays that getData reads by index alongside its labels.
		colorcode = getActivity().getResources().getStringArray(
				R.array.nav_labels_color_code);
		imageicon = getActivity().getResources().getStringArray(
				R.array.nav_labels_background_icon);
		((HomeActivity) getActivity()).setActionBarTitle(Constants.title_settings);


		// Opened before the switch state is read and before setDateMsg, both of which read from
		// this file.
		mySettingPreferences = getActivity().getSharedPreferences(
				"getSettingAllData", Context.MODE_PRIVATE);

		isSwitchButtonChecked = mySettingPreferences.getBoolean("syncStatus",
				false);
		LogEm.e("Em", "::::: Saved Sync Flag Status ::::::::::"
				+ isSwitchButtonChecked);
		if (isSwitchButtonChecked) {
			mySwitch.setChecked(true);
		} else {
			mySwitch.setChecked(false);

		}
		setDateMsg();
		// The listener flips the cached flag rather than reading the switch's checked state, so
		// flag and switch stay in step only while every click also toggles the switch. commit()
		// writes synchronously, so the new value is on disk before the click returns.
		mySwitch.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isSwitchButtonChecked) {
					isSwitchButtonChecked = false;
					// The preferences handle is fetched again on every click, which also refreshes
					// the field that setDateMsg and onResume use.
					mySettingPreferences = getActivity()
							.getSharedPreferences("getSettingAllData",
									Context.MODE_PRIVATE);
					infoSettingPrefsEditor = mySettingPreferences.edit();
					infoSettingPrefsEditor.putBoolean("syncStatus", false);
					infoSettingPrefsEditor.commit();
					LogEm.e("Em", ":::::Sync Flag::::::::::false");
				} else {
					isSwitchButtonChecked = true;
					mySettingPreferences = getActivity()
							.getSharedPreferences("getSettingAllData",
									Context.MODE_PRIVATE);
					infoSettingPrefsEditor = mySettingPreferences.edit();
					infoSettingPrefsEditor.putBoolean("syncStatus", true);
					infoSettingPrefsEditor.commit();
					LogEm.e("Em", ":::::Sync Flag::::::::::true");

				}

			}
		});
		return rootView;
	}

	/**
	 * Builds the six navigation items by pairing each label with the colour and icon at the same
	 * index. For example, i = 4 gives the settings label together with colorcode[4] and
	 * imageicon[4].
	 */
	public static List<NavDrawerItem> getData() {
		List<NavDrawerItem> data = new ArrayList<NavDrawerItem>();

		// preparing navigation drawer items
		String labels[] = {Constants.nav_item_home, Constants.nav_item_notes,
				Constants.nav_item_reports, Constants.nav_item_schedule,
				Constants.nav_item_settings, Constants.universal_annotation};
		for (int i = 0; i < labels.length; i++) {
			NavDrawerItem navItem = new NavDrawerItem();
			navItem.setTitle(labels[i]);
			navItem.setColorCode(colorcode[i]);
			navItem.setImageIcon(imageicon[i]);
			data.add(navItem);
		}
		return data;
	}

	/**
	 * Copies the current localized strings from Constants onto the labels, so calling it again
	 * after a language change refreshes the text in place.
	 */
	public void setLayoutValue() {


		textMyAccount.setText(Constants.title_myaccount);
		textUpgrade.setText(Constants.title_upgrade);
		textRenew.setText(Constants.title_renewanddeactive);
		txtAboutTab.setText(Constants.title_abouttab);
		textHelp.setText(Constants.title_help);
		textSync.setText(Constants.sync_now);
		textupdate.setText(Constants.title_ebookUpdate);
		textupdate.setText(Constants.title_ebookUpdate);
		textrLanguage.setText(Constants.title_select_language);

	}

	/**
	 * Runs for any request code and result, including a cancelled language chooser, so labels and
	 * the action bar title are always redrawn from Constants on return.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogEm.e("Em", ":::::::::::::::OnActivity Cancel::::::::::::::::::");
		setLayoutValue();
		((HomeActivity) getActivity())
				.setActionBarTitle(Constants.title_settings);

	}

	/**
	 * Dispatches on the identity of the clicked row, comparing it with the stored layout
	 * references. Five rows replace container_body with a new fragment and add the transaction to
	 * the back stack, so Back returns to this screen; the action bar title is set after each swap.
	 */
	@Override
	public void onClick(View view) {
		Intent in;
		if (view == linearMyAccount) {
			Fragment fragment = null;
			fragment = new MyAccountFragment();
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			// replace removes this fragment's view from container_body; addToBackStack(null) lets
			// Back restore it.
			fragmentTransaction.replace(R.id.container_body, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			((HomeActivity) getActivity())
					.setActionBarTitle(Constants.title_myaccount);

		} else if (view == linearUpgrade) {
			Fragment fragment = null;
			fragment = new Fragment_SyncUpdate();
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.container_body, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			((HomeActivity) getActivity())
					.setActionBarTitle(Constants.title_upgrade);

		} else if (view == lineartopAboutTab) {
			Fragment fragment = null;
			fragment = new AboutTabFragment();
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.container_body, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			((HomeActivity) getActivity())
					.setActionBarTitle(Constants.title_abouttab);

		} else if (view == linearHelp) {
			Fragment fragment = null;
			fragment = new HelpFragment();
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.container_body, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			((HomeActivity) getActivity()).setActionBarTitle(Constants.title_help);

		} else if (view == linearRenew) {
			Fragment fragment = null;
			fragment = new UpgradeFragment();
			FragmentManager fragmentManager = getActivity()
					.getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager
					.beginTransaction();
			fragmentTransaction.replace(R.id.container_body, fragment);
			fragmentTransaction.addToBackStack(null);
			fragmentTransaction.commit();
			((HomeActivity) getActivity())
					.setActionBarTitle(Constants.title_renewanddeactive);

		} else if (view == linearLanguage) {
			in = new Intent(getActivity(), AlertMessageForLanguage.class);
			in.putExtra("screenCode", 1);
			startActivityForResult(in, 123);
		} else if (view == syncToServer) {


			// Only logs the license activation status; any exception is swallowed so the sync
			// below always proceeds.
			try {
				ps = new PreferenceServices(getActivity());
				Boolean expandAdd = false;
				LogEm.e("Em", ":::::::::get Activation details Status:::::" + ps.getLicenseActivationStatus(Constants.sd_card_id, Constants.projectName));
			} catch (Exception e) {

			}


			try {
				// A non-empty user id goes straight to the host activity's sync when a network is
				// available, or shows a toast when it is not. A null or empty user id sets
				// actionforpassword and logs in with the stored password first.
				if (Constants.userid != null) {
					LogEm.e("EM", "If condition call");
					if (!Constants.userid.equals("")) {

						if (UtilCommon.isNetworkAvailable(getActivity())) {
							// Uses the static activity reference in GlobalAppClass rather than
							// getActivity(), with 1 passed as the sync flag.
							GlobalAppClass.HomeActRef.SyncDataonClick(1);
						} else {
							Toast.makeText(getActivity(), Constants.txt_internet_connected, Toast.LENGTH_LONG).show();
						}
					} else {
						actionforpassword = 1;
						new asyncLogin(getActivity()).execute("");
					}
				} else {
					LogEm.e("EM", "else condition call");
					actionforpassword = 1;
					new asyncLogin(getActivity()).execute("");

				}
			} catch (Exception e) {
				LogEm.e("EM", "Error AA Gya"+e.getMessage());
			}

		} else if (view == linearebbok) {
			// The ebook row starts the whole download-and-update chain.
			getPdfListToBeDownload();
		}


		else if (view == linear_card_sync) {

			// The card sync screen opens only when a network is available; otherwise a toast is
			// shown.
			if (UtilCommon.isNetworkAvailable(getActivity())) {
				Intent intent = new Intent(getActivity(), CardSync.class);
				getActivity().startActivity(intent);

			} else {
				Toast.makeText(getActivity(),Constants.no_internet_connected,Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * Checks network types 0 and 1, the mobile and Wi-Fi constants of ConnectivityManager. It
	 * returns true when either is connected or connecting. Both later branches return false, so
	 * the result is true only in that first case.
	 */
	private boolean checkInternetConenction() {
		// get Connectivity Manager object to check connection
		ConnectivityManager connec = (ConnectivityManager) getActivity()
				.getSystemService(getActivity().CONNECTIVITY_SERVICE);

		// Check for network connections
		if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTED
				|| connec.getNetworkInfo(0).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTING
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.CONNECTED) {
			return true;
		} else if (connec.getNetworkInfo(0).getState() == NetworkInfo.State.DISCONNECTED
				|| connec.getNetworkInfo(1).getState() == NetworkInfo.State.DISCONNECTED) {
			return false;
		}
		return false;
	}

	/**
	 * Builds a GetServerData request for the add-schedule API from the user, board and license
	 * values in Constants and the given sync flag, then fetches with JSON Accept and Content-Type
	 * headers and a null body. A null user id becomes the text "null" through String.valueOf.
	 */
	public void sync_data(int syncAllFlag) {
		Log.e("Em", "Board name for report syn" + Constants.BOARD_NAME);
		GetServerData s = new GetServerData(getActivity(), null,
				APIEnum.ADD_SCHEDULE_API, APIConstant.ADD_SCHEDULE_URL, "", String.valueOf(Constants.userid),
				String.valueOf(Constants.BOARD_ID), Constants.BOARD_NAME, Constants.licenseId, syncAllFlag, Constants.isSyncUrl);

		HashMap<String, String> headers = new HashMap<>();
		headers.put("Accept", "application/json");
		headers.put("Content-Type", "application/json");

		s.fetchData(headers, null);
	}

	/**
	 * Shows a non-cancelable prompt with the user id pre-filled; str_error_msg equal to "wrong"
	 * reveals the wrong-password line. On OK a non-empty password is stored in the static field
	 * and a new asyncLogin starts. An empty one opens a fresh prompt, because this builder's
	 * dialog closes itself when a button is pressed.
	 */
	public void showCustomDialogAskForPassword(String str_error_msg, String str_msg, String userId) {

		LayoutInflater layoutinflater = LayoutInflater.from(getActivity());
		View promptUserView = layoutinflater.inflate(R.layout.password_dialog_box, null);
		AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(getActivity());
		alertDialogBuilderUserInput.setView(promptUserView);
		alertDialogBuilderUserInput.setCancelable(false);
		final EditText edit_userid = (EditText) promptUserView.findViewById(R.id.userId);
		edit_userid.setText(userId);
		edit_userid.setClickable(false);

		final EditText userInputDialogEditTextPassword = (EditText) promptUserView.findViewById(R.id.userPass);
		final TextView dialogLoginStatus = (TextView) promptUserView.findViewById(R.id.dialogLoginStatus);

		if ("wrong".equals(str_error_msg)) {
			dialogLoginStatus.setVisibility(View.VISIBLE);
			dialogLoginStatus.setText(Constants.wrng_pwd);
		} else {
			dialogLoginStatus.setVisibility(View.GONE);
		}

		alertDialogBuilderUserInput
				.setCancelable(false)
				.setPositiveButton(Constants.txt_msg_ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						password = userInputDialogEditTextPassword.getText().toString();

						try {

							if (password.length() > 0) {

								dialog.dismiss();

								new asyncLogin(getActivity()).execute("");

							} else {
								showCustomDialogAskForPassword("", "", username);
								userInputDialogEditTextPassword.requestFocus();
							}

						} catch (Exception e) {

						}
					}
				})
				.setNegativeButton(Constants.txt_msg_exit,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								dialog.cancel();

							}
						});

		AlertDialog alertDialog = alertDialogBuilderUserInput.create();
		alertDialog.show();
		// This changes only dialogs created later from this builder; the dialog already shown
		// stays non-cancelable.
		alertDialogBuilderUserInput.setCancelable(true);
		// getButton returns the buttons only after show(), which is why the colours are set after
		// the dialog is displayed.
		alertDialog.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.sch_black_color));
		alertDialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.sch_black_color));


	}

	/**
	 * Static so that any activity can show a two-button message; both buttons simply close the
	 * dialog.
	 */
	public static void showAlertMessageOnly(Activity activity, String title,
											String message, String ok, String exit) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(
				activity);
		// set dialog message
		alertDialog.setTitle(title);

		alertDialog.setMessage(message);

		alertDialog.setPositiveButton(ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				try {
					dialog.dismiss();

				} catch (Exception e) {

				}
			}
		});


		alertDialog.setNegativeButton(exit,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {

						LogEm.e("EM", "Pressed Negative");
						dialog.cancel();

					}
				});

		// create alert dialog
		AlertDialog alert = alertDialog.create();

		// show it
		alert.show();
		// As with the other dialogs, the buttons exist only after show(), so the colouring must
		// come after it.
		alert.getButton(Dialog.BUTTON_NEGATIVE).setTextColor(activity.getResources().getColor(R.color.sch_black_color));
		alert.getButton(Dialog.BUTTON_POSITIVE).setTextColor(activity.getResources().getColor(R.color.sch_black_color));
	}

	/**
	 * Older prompt built on a plain Dialog with the askpass layout. The dialog is dismissed before
	 * the password is read. Unlike the newer prompt, an empty entry shows a toast instead of
	 * reopening.
	 */
	public void showCustomDialogAskForPassword_old(String str_error_msg,
												   String str_msg, String userId) {
		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.askpass);
		dialog.setTitle(str_error_msg);

		final TextView txt_title = (TextView) dialog
				.findViewById(R.id.txt_title);
		final TextView txt_title1 = (TextView) dialog
				.findViewById(R.id.txt_title1);
		final EditText txt_title2 = (EditText) dialog
				.findViewById(R.id.txt_title2);

		final TextView txt_title3 = (TextView) dialog
				.findViewById(R.id.txt_title3);

		if ("wrong".equals(str_error_msg)) {
			txt_title3.setVisibility(View.VISIBLE);
			txt_title3.setText(Constants.wrng_pwd);
		} else {
			txt_title3.setVisibility(View.GONE);
		}

		txt_title.setText(" " + str_msg);
		txt_title1.setText(Constants.txt_userid + userId);

		// Init button 2
		Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) dialog.findViewById(R.id.btn_no);

		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				password = txt_title2.getText().toString();
				try {
					if (password.length() > 0) {
						new asyncLogin(getActivity()).execute("");
					} else {
						Toast.makeText(getActivity(), Constants.txt_validpassword,
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {

				}
			}
		});

		// if button is clicked, close the custom dialog
		btn_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (dialog != null) {
						if (dialog.isShowing()) {
							dialog.dismiss();

						}
					}
				} catch (Exception e) {

				}
			}
		});

		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * One-button notice: the second button is hidden, and the first just closes the dialog.
	 * setCancelable(false) is called on the dialog itself, so it applies even though the dialog is
	 * already showing.
	 */
	public void showDialogforcheckforupdate(String str_error_msg, String str_msg) {

		final Dialog alertDialog = new Dialog(getActivity());
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alertboxdialog);
		alertDialog.setTitle(str_error_msg);
		TextView txt_title = (TextView) alertDialog
				.findViewById(R.id.txt_title);
		txt_title.setText(" " + str_msg);
		Button btn_yes = (Button) alertDialog.findViewById(R.id.btn_yes);
		Button btn_no = (Button) alertDialog.findViewById(R.id.btn_no);
		btn_no.setVisibility(View.GONE);
		btn_yes.setBackgroundResource(R.drawable.oka_btn_selector);
		btn_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					alertDialog.dismiss();
				} catch (Exception e) {

				}
			}
		});

		alertDialog.show();
		alertDialog.setCancelable(false);

	}

	/**
	 * Shows the in-progress sync text in place of the last-sync date.
	 */
	public void setSynckMsg() {
		textSync.setText(Constants.sync_now);
		textSyncDate.setText(Constants.txt_syncing_now);
	}

	/**
	 * Reads both stored dates. A non-empty date is shown after the last-synced prefix. An empty
	 * date shows the tap-to-sync text only while auto-sync is off; with auto-sync on, the label
	 * keeps whatever text it already had. The card row follows the same rules.
	 */
	public void setDateMsg() {

		lastSyncDate = mySettingPreferences.getString("syncDate", "");
		lastCardSyncDate = mySettingPreferences.getString("syncDateCard", "");

		if (!lastSyncDate.equals("")) {

			mySettingPreferences = getActivity()
					.getSharedPreferences("getSettingAllData",
							Context.MODE_PRIVATE);
			textSyncDate.setText(Constants.txt_Last_synced + lastSyncDate);
			textSync.setText(Constants.sync_now);
		} else {

			if (!isSwitchButtonChecked) {
				textSyncDate.setText(Constants.txt_tap_to_sync);
			}
		}

		if (isFeaterAvailable) {
			if (!lastCardSyncDate.equals("")) {

				mySettingPreferences = getActivity()
						.getSharedPreferences("getSettingAllData",
								Context.MODE_PRIVATE);
				tv_card_sync_date
						.setText(Constants.txt_Last_synced + lastCardSyncDate);
			} else {

				if (!isSwitchButtonChecked) {
					tv_card_sync_date.setText(Constants.txt_tap_to_sync_card);
				}
			}

		} else {
			tv_card_sync_date
					.setText(Constants.txt_tap_to_sync_card_feature);

		}
	}

	/**
	 * Collects the non-empty lines that do not start with "--" after trimming, and compares them
	 * with the set stored under "sqlfile". The first time, or when that set is empty, every line
	 * is executed. Otherwise only lines not already stored run; for example, stored {A, B} and
	 * file lines A, C run only C. Afterwards the stored set becomes {A, C}, so dropped lines are
	 * forgotten.
	 */
	public void compareFileData(BufferedReader br) {
		try {
			// A HashSet merges duplicate lines and does not keep file order, so the statements may
			// run in any order.
			Set<String> set1 = new HashSet<>();
			String line = null;
			while ((line = br.readLine()) != null) {

				Log.e("Em", "----------------------------->sql file Value--------------------------------------" + line + "\n");

				if (!line.isEmpty()) {
					if (!line.trim().startsWith("--")) {
						set1.add(line);

					}
				}

			}

			Log.e("Em", "-----------------------------Hash set Value--------------------------------------" + set1 + "\n");
			SharedPreferences sharedPref = getActivity().getSharedPreferences("SqlshrPreferences", Context.MODE_PRIVATE);
			Set<String> txt = sharedPref.getStringSet("sqlfile", new HashSet<String>());
			Log.e("Em", "-----------------------------Sharedpref set Value--------------------------------------" + txt + "\n");
			// An exception from any execSQL ends the method before the set is saved, so the whole
			// file is compared against the old set on the next run.
			if (txt.isEmpty()) {
				for (String s : set1) {

					database.execSQL(s);
					Log.e("Em", "---------------Insert value if condition------------------------" + s + "\n");

				}


				SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SqlshrPreferences", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putStringSet("sqlfile", set1);
				editor.commit();
			} else {
				Set<String> set2 = new HashSet<>(set1);
				set2.removeAll(txt);
				// only statements not stored yet are executed
				Set<String> set4 = new HashSet<>(set1);
				set4.removeAll(new HashSet<String>(txt));

				Log.e("Em", "-----------------------removed  value else--------------------------" + set4 + "\n");
				for (String S : set4) {

					database.execSQL(S);
					Log.e("Em", "-----------------------Insert value Sorting value--------------------------" + S + "\n");

				}

				SharedPreferences sharedPreferences = getActivity().getSharedPreferences("SqlshrPreferences", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putStringSet("sqlfile", set1);
				editor.commit();
			}


		} catch (Exception e) {

			// stopping method due to exception.
		}
	}

	/**
	 * Keys each line containing "/" by the text from its first "/" up to its last "/"; for
	 * example, "x/a/b/c.pdf" gives "/a/b". The set lives only for this call. The first line with a
	 * given key does nothing, and every later line with the same key deletes files in a folder
	 * derived from that line.
	 */
	public void compareTxtFileData(BufferedReader br) {
		try {

			Set<String> set1 = new HashSet<>();
			String line = null;
			while ((line = br.readLine()) != null) {
				if (!line.isEmpty() && line.contains("/")) {
					// A line with a single "/" has the same first and last index, so its key is
					// the empty string.
					String finaldata = line.substring(line.indexOf("/"), line.lastIndexOf("/"));
					boolean i = set1.add(finaldata);
					// a folder seen again gets its local files removed
					if (!i) {
						// Builds the folder path from the split parts, skipping index 0, index 2
						// and any part containing ".pdf". For "x/a/b/c.pdf" the parts are [x, a,
						// b, c.pdf], so only "a" is kept and actualvalue becomes "/a".
						String[] value1 = line.split("/");

						int count = 0;
						String actualvalue = "";
						for (String string : value1) {

							if (count != 0 && count != 2) {
								if (!string.contains(".pdf")) {
									if (!"".equals(actualvalue)) {
										actualvalue += "/" + string;
									} else {
										actualvalue += "/" + string;
									}
								}
							}
							count++;
						}
						Log.e("Em", "not added " + finaldata + "\n");

						String path = Environment
								.getExternalStorageDirectory().getAbsolutePath();
						File f = new File(path, "ncrtebook/" + Constants.projectName + "/" + actualvalue);
						Log.e("Em", "If Condition Value " + f);
						try {
							// listFiles returns null when the path is not a directory, and the
							// resulting exception is caught here, so that line is skipped.
							// Non-empty subdirectories fail to delete and are only logged.
							for (File la : f.listFiles()) {
								if (!la.delete()) {
									Log.e("Em", "Failed to delete " + la);

								}
							}

						} catch (Exception e) {

						}
					}

				}

			}


		} catch (Exception e) {

			// stopping method due to exception.
		}
	}

	/**
	 * For each line containing "/", builds a download URL on the school server and a local path
	 * under Others. When the local file is missing and the URL contains ".pdf", it starts the
	 * DownloadPdfFilesOthers service. Any exception stops the remaining lines.
	 */
	public void getTxtFileData(BufferedReader br) {
		try {

			String line = null;
			while ((line = br.readLine()) != null) {

				if (!line.isEmpty() && line.contains("/")) {
					String finaldata = line.substring(line.indexOf("/"), line.lastIndexOf("/"));
					Log.e("Em", "not added " + finaldata + "\n");
					String path = Environment
							.getExternalStorageDirectory().getAbsolutePath();

					downloadpdffile = "http://" + school_server_ip_address + "/ncert_ebook/" + line;
					folderpath = path;
					// Parts at index 0, 1 and 2 are skipped; a part containing ".pdf" becomes the
					// file name (the last one wins), and the rest are joined into the folder. For
					// example, "a/b/c/d/e/f.pdf" gives folder "/d/e" and name "f.pdf", so the
					// local file is Others/d/e/f.pdf.
					String arr[] = line.split("/");
					int counter = 0;
					String actualKey = "";
					String actualfolder = "";

					for (String key : arr) {

						if (counter != 0 && counter != 1 && counter != 2) {

							if (key.contains(".pdf")) {

								actualKey = key;
							} else {
								if (!"".equals(actualfolder)) {
									actualfolder += "/" + key;
								} else {
									actualfolder += "/" + key;
								}
							}
						}
						counter++;
					}

					Log.e("Em", "::::::file name:::::::::" + actualKey);
					Log.e("Em", "::::::folder name:::::::::" + actualfolder);
					Log.e("Em", "::::::Pdf other file Download path:::::::::" + downloadpdffile);
					// A line with no PDF part still gets a file name. The service starts only if
					// the URL itself contains ".pdf".
					if ("".equals(actualKey)) {
						actualKey = "default.pdf";
					}
					String localPath = Environment.getExternalStorageDirectory() + "/Others" + actualfolder + "/" + actualKey;
					File destFile = new File(localPath);

					if (!destFile.exists()) {

						if (downloadpdffile.contains(".pdf")) {
							pdfFolderName = actualKey;
							pdfName = actualfolder;
							fileServerPath = downloadpdffile;

							Intent intent = new Intent(getActivity(), DownloadPdfFilesOthers.class);

							intent.putExtra("pdf_folder", actualfolder);
							intent.putExtra("pdf_name", actualKey);
							intent.putExtra("str_pdf_path_from_db", downloadpdffile);

							// The receiver is registered only when none is held, so one receiver
							// serves the whole batch, and it unregisters after the first broadcast
							// that carries a file path.
							IntentFilter filter = new IntentFilter(DownloadPdfFilesOthers.STR_PDF_DOWNLOAD_STATUS);
							if (receiverpdflistener == null) {
								receiverpdflistener = new PdfDownloadStatusReceiver();
								GlobalAppClass.HomeActRef.registerReceiver(receiverpdflistener, filter);
							}
							GlobalAppClass.HomeActRef.startService(intent);
						}

					}


				}

			}


		} catch (Exception e) {

			// stopping method due to exception.
			e.printStackTrace();
		}
	}

	/**
	 * Each non-empty line is split on the backtick into a rack id at index 0 and a PDF path at
	 * index 1. The row for that rack id and license is inserted when absent and updated otherwise.
	 * A line without a backtick throws at index 1, and because the exception is caught outside the
	 * loop, it ends processing of the remaining lines.
	 */
	public void getPdfDataFromTextToSaveInDb(BufferedReader br) {
		try {


			String line = null;
			while ((line = br.readLine()) != null) {


				if (!line.isEmpty()) {
					String lineDataObjArr[] = line.split("`");

					LogEm.e("PdfSync", "::::::::::::::::::::Rack Id::::::::::::::::::::" + lineDataObjArr[0]);
					LogEm.e("PdfSync", "::::::::::::::::::::Pdf File Path::::::::::::::::::::" + lineDataObjArr[1]);

					//check rack id present in database or not
					LoliPopCommentsDataSource loliePopDataSource = new LoliPopCommentsDataSource(getActivity());
					loliePopDataSource.open();
					int rackIdEnterStatus = loliePopDataSource.getrackIdAvailable(lineDataObjArr[0], Constants.licenseId);
					loliePopDataSource.close();
					if (rackIdEnterStatus == 0) {
						//insert into database
						LoliPopCommentsDataSource loliePopDataSource1 = new LoliPopCommentsDataSource(getActivity());
						ContentValues initialValues = new ContentValues();

						initialValues.put("rack_id", lineDataObjArr[0]);
						initialValues.put("pdf_path", lineDataObjArr[1]);
						initialValues.put("license_id", Constants.licenseId);

						loliePopDataSource1.open();
						loliePopDataSource1.insterSqlData("pdf_service_update_table", initialValues);
						loliePopDataSource1.close();
					} else {
						//update in database
						LoliPopCommentsDataSource loliePopDataSource1 = new LoliPopCommentsDataSource(getActivity());
						loliePopDataSource1.open();
						loliePopDataSource1.updatePdfPathInDb(lineDataObjArr[0], lineDataObjArr[1], Constants.licenseId);
						loliePopDataSource1.close();

					}


				}

			}


		} catch (Exception e) {

			// stopping method due to exception.
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the sync date text each time the fragment resumes. It relies on
	 * mySettingPreferences, which onCreateView sets earlier in the lifecycle.
	 */
	@Override
	public void onResume() {
		super.onResume();

		lastSyncDate = mySettingPreferences.getString("syncDate", "");
		if (!lastSyncDate.equals("")) {

			// Only the second setText is visible, because each call replaces the text.
			textSyncDate.setText(Constants.txt_syncing_now);
			textSyncDate.setText(Constants.txt_Last_synced + lastSyncDate);
			textSync.setText(Constants.sync_now);
		} else {

			if (!isSwitchButtonChecked) {
				textSyncDate.setText(Constants.txt_tap_to_sync);
				textSync.setText(Constants.sync_now);
			} else {
				textSyncDate.setText(Constants.txt_syncing_now);
				textSyncDate.setText(Constants.txt_Last_synced + lastSyncDate);
				textSync.setText(Constants.sync_now);
			}
		}
	}

	/**
	 * Ensures the top-level ncrtebook folder exists before starting GetPdfDetails. mkdir creates
	 * only that one level, and a failure is ignored.
	 */
	public void getPdfListToBeDownload() {

		try {
			String path = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
			File file = new File(path, "ncrtebook");
			if (!file.exists()) {
				file.mkdir();
			}
		} catch (Exception e) {
			e.getMessage();
		}


		new GetPdfDetails().execute();


	}


	/**
	 * Downloads one PDF into ncrtebook under the name in contentId, such as "12_3.pdf", then
	 * records it in the local table with status 0. Nothing happens, including the database write,
	 * when that file already exists. The network call blocks, so callers run it off the main
	 * thread.
	 */
	void downloadFile(String fileServerPathLocal, String contentId, int rackIdLocal, int fileidLocal) {

		LogEm.e("EM", ":::::::::::::::Final File Path for Download::::::::" + fileServerPathLocal);
		File dirStorageLocal = new File(Environment.getExternalStorageDirectory() + "/ncrtebook");

		File file = new File(dirStorageLocal, contentId);
		if (!file.exists()) {

			try {
				URL url = new URL(fileServerPathLocal);

				// HttpURLConnection.getInputStream throws IOException for HTTP error statuses. The
				// empty output file created just before is then removed in the finally block.
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.setDoOutput(false);
				conn.connect();
				File newPdfFile = new File(dirStorageLocal, contentId);
				FileOutputStream output = null;
				InputStream inputStream = null;
				boolean complete = false;
				try {
					output = new FileOutputStream(newPdfFile);
					inputStream = conn.getInputStream();

					conn.getContentLength();
					byte[] buffer = new byte[1024];
					int bufferLength = 0;

					//-- downloading data --------
					while ((bufferLength = inputStream.read(buffer)) > 0) {
						output.write(buffer, 0, bufferLength);
					}

					output.close();
					output = null;
					// complete is set only after the whole body has been written and the stream
					// closed, so any earlier failure leaves it false and the partial file is
					// deleted.
					complete = true;
				} finally {
					if (output != null) {
						try {
							output.close();
						} catch (IOException e) {
						}
					}
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
						}
					}
					conn.disconnect();
					if (!complete) {
						newPdfFile.delete();
					}
				}

			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
			}

			try {
				File downloadedFile = new File(Environment.getExternalStorageDirectory()
						+ "/ncrtebook/" + contentId);
				// The table is updated only when the file is now present on disk, so a failed
				// download leaves the database unchanged.
				if (downloadedFile.exists()) {
					ContentValues val = new ContentValues();
					LogEm.e("EM", ":::::::::::::::InsertIng value in database:::::::");
					val.put("pdf_path", fileServerPathLocal);
					val.put("local_pdf_path", Environment
							.getExternalStorageDirectory() + "/ncrtebook/" + contentId);
					val.put("license_id", Constants.licenseId);
					val.put("rack_id", rackIdLocal);
					val.put("status_id", "0");
					LoliPopCommentsDataSource sqlitedatabsource = new LoliPopCommentsDataSource(
							getActivity());
					sqlitedatabsource.open();
					sqlitedatabsource.addPdfFilePathInTable(
							val, Constants.licenseId);
					sqlitedatabsource.close();
				}

			} catch (Exception e) {

			}
		}

	}

	/**
	 * First task in the ebook chain. It shows a blocking progress dialog, downloads what the
	 * database says is missing, and starts CheckforuPdfpdates when done.
	 */
	class GetPdfDetails extends AsyncTask<String, String, String> {

		private Context context;
		private int fromScreen;
		private ProgressDialog dialogForDownload;

		@Override
		protected void onPreExecute() {
			dialogForDownload = new ProgressDialog(getActivity());
			dialogForDownload.setMessage(Constants.pdf_downloading);
			dialogForDownload.setCancelable(false);
			dialogForDownload.setCanceledOnTouchOutside(false);
			dialogForDownload.show();
			super.onPreExecute();
		}

		/**
		 * Loads every PDF record and, for each one whose download status is the empty string, asks
		 * the school server's ebookstatus endpoint for the real file path, then downloads it as
		 * contentId_fileId.pdf (content 12, file 3 gives "12_3.pdf"). The returned value is the
		 * response to the last request made.
		 */
		@Override
		protected String doInBackground(String... urls) {

			SharedPreferences mySharedPreferences = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
			school_server_ip_address = mySharedPreferences.getString("schoolServerIP", null);

			allPdfFileDetails = new ArrayList<>();
			String response = "";
			CommentsDataSource sqlitedatabsource = new CommentsDataSource(
					getActivity());
			sqlitedatabsource.open();
			allPdfFileDetails = sqlitedatabsource.getAllPdfPath();
			sqlitedatabsource.close();

			if (allPdfFileDetails != null && allPdfFileDetails.size() > 0) {
				LogEm.e("EM", "::::::::::Total Size::::::::::" + allPdfFileDetails.size());
				totalSize = allPdfFileDetails.size();

				//-- fetching fileserver file path from the database, for each content id----------
				for (int i = 0; i < allPdfFileDetails.size(); i++) {
					LoliPopCommentsDataSource loliePopDataSource2 = new LoliPopCommentsDataSource(
							getActivity());
					loliePopDataSource2.open();
					String status = loliePopDataSource2
							.checkPdfDownloadableStutas(allPdfFileDetails.get(i).getContentId(), APIConstant.licenceid);
					loliePopDataSource2.close();
					//-- if pdf need to download then only procced further for this file..----
					if (status.equalsIgnoreCase("")) {
						contentId = allPdfFileDetails.get(i).getContentId();
						fileId = allPdfFileDetails.get(i).getFileId();
						// The Java literal "\\\"" is a backslash followed by a quote, so escaped
						// quotes in the stored path become plain quotes.
						pdfFilePath = allPdfFileDetails.get(i).getFilePath().replace("\\\"", "\"");
						LogEm.e("EM", ":::::::::Ebooks File Content Id::::::::::" + contentId);
						LogEm.e("EM", ":::::::::Ebooks File Path from DataBase::::::::::" + pdfFilePath);

						try {

							Log.e("Em", " User id   " + Constants.userid);
							String schoolEbookUrl = "http://" + school_server_ip_address + "/manage_ebooks/api/ebookstatus.php?fileid=" + fileId + "&filepath=" + pdfFilePath;
							LogEm.e("EM", "::::::::::::::::Connect for For Url::::::::::" + schoolEbookUrl);
							new HttpConnectorSendJsonDataLatest(schoolEbookUrl);
							response = HttpConnectorSendJsonDataLatest.fetchData(getActivity());

							if (response != null && response.length() > 0) {
								try {
									JSONObject jSonObject = new JSONObject(response);
									String cloudServerFilePath = jSonObject.getString("filepath").replace("\\\"", "\"");
									String destFile = contentId + "_" + fileId + ".pdf";
									downloadFile(cloudServerFilePath, destFile, contentId, fileId);
								} catch (Exception e) {
									e.printStackTrace();
								}

							}

						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}

			}
			return response;
		}

		/**
		 * Closes the progress dialog and moves on to the update check, passing 0 so that its
		 * doInBackground does the work.
		 */
		@Override
		protected void onPostExecute(String result) {

			LogEm.e("EM", "::::::::Dailog Calling:::::::::");
			if (dialogForDownload.isShowing()) {
				dialogForDownload.dismiss();
			}
			new CheckforuPdfpdates(getActivity(), 0).execute();
		}

	}

	/**
	 * Second task in the chain. It fetches the ebook update descriptor for the selected board and
	 * class and decides which update files need fetching.
	 */
	private class CheckforuPdfpdates extends AsyncTask<JSONObject, Void, String> {

		private Context context;
		private int fromScreen;
		private ProgressDialog dialog;
		private String update_response = "";
		private String project_name = "";
		private String school_server_ip = "";
		private boolean NetworkAvail = true;
		private boolean recordNotUpdate = true;
		CheckListBean checkListBean;

		/**
		 * fromScreen selects the work done in doInBackground; only 0 does anything.
		 */
		public CheckforuPdfpdates(Context context, int fromScreen) {
			this.context = context;
			this.fromScreen = fromScreen;
		}

		@Override
		public void onPreExecute() {
			dialog = new ProgressDialog(context);
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		/**
		 * A null active network sets NetworkAvail to false and returns an empty response.
		 * Otherwise it reads the project name, server IP and stored timestamps, which default to
		 * 0, so on a first run any positive server timestamp counts as newer. It then requests
		 * getEbookFile for the board and class in the session bean.
		 */
		@Override
		protected String doInBackground(JSONObject... arg0) {

			if (fromScreen == 0) {

				WifiManager wm = (WifiManager) getActivity()
						.getApplicationContext().getSystemService(
								Context.WIFI_SERVICE);

				String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
				Log.e("EM", "IP::::::::::" + ip);

				ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo2 = connManager != null ? connManager.getActiveNetworkInfo() : null;
				if (networkInfo2 == null) {
					NetworkAvail = false;
					Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");

				} else {
					// result is not used
					"/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ip);
					NetworkAvail = true;

					SharedPreferences myPrefs = getActivity()
							.getSharedPreferences("myPrefs",
									Context.MODE_PRIVATE);
					project_name = myPrefs.getString(
							"projectName_fromxml", null);
					school_server_ip_address = myPrefs.getString("schoolServerIP",
							null);
					toctimestamp = myPrefs.getInt("toctimestamp", 0);
					othertimestamp = myPrefs.getInt("othertimestamp", 0);

					String BoardIdNew = GlobalAppClass.studentSessionBean.getSelected_board_id();
					Log.e("Em", "Board id" + BoardIdNew);
					Log.e("Em", "Class Id" + Constants.CLASS_ID);


					school_server_ip = school_server_ip_address + "/manage_ebooks/api/index.php?action=getEbookFile&board_id=" + BoardIdNew + "&class_id=" + GlobalAppClass.studentSessionBean.getSelected_class_id();
					Log.e("EM", "ProjectName::::" + project_name);

					HttpConnector connector = new HttpConnector("http://" + school_server_ip);
					update_response = connector.fetchData(getActivity());
					Log.e("EM", "Update Json::::" + update_response);

				}
			}
			return update_response;
		}

		/**
		 * Shows the network-error dialog when no network was found. Otherwise it parses the
		 * response: when both server timestamps are at most the stored ones it reports no update;
		 * else it collects the URLs for whichever part is newer. A non-JSON or empty result lands
		 * in the catch and only closes the dialog.
		 */
		@Override
		protected void onPostExecute(String result) {

			Log.e("EM", "Result" + result);
			if (!NetworkAvail) {
				Toast.makeText(getActivity(),
						Constants.txt_netwrk_unavailable,
						Toast.LENGTH_SHORT).show();


				showDialogforcheckforupdate(
						Constants.txt_network_error, Constants.txt_check_connectivity);
			} else {

				try {

					JSONObject jObj = new JSONObject(result);

					// optString turns a JSON boolean true into "true" as well, so both the string
					// and the boolean form pass this check.
					if ("true".equals(jObj.optString("success"))) {
						JSONObject jsonDataObj = jObj
								.getJSONObject("data");


						servertoctimestamp = jsonDataObj.getInt("toc_timestamp");
						serverothertimestamp = jsonDataObj.getInt("other_timestamp");

						// For example, stored toc 100 and other 50 against server toc 120 and
						// other 50 take the update path, but only the toc branch below runs.
						if (servertoctimestamp <= toctimestamp && serverothertimestamp <= othertimestamp) {
							dialog.cancel();
							Toast.makeText(getActivity(),
									Constants.txt_no_update,
									Toast.LENGTH_LONG).show();
						} else {


							boolean runUpdate = false;
							if (servertoctimestamp > toctimestamp) {


								String sqlfilepath = "";
								// getString throws when a key is absent; the exception skips the
								// rest, including saving the timestamps.
								if (!"".equals(jsonDataObj.getString("sql"))) {
									sqlfilepath = jsonDataObj.getString("sql").replace("\\\"", "\"");
									sqlPath = sqlfilepath;

								} else {
									sqlPath = "";
								}
								String txtpath = "";
								if (!"".equals(jsonDataObj.getString("toc_ebooks"))) {
									txtpath = jsonDataObj.getString("toc_ebooks").replace("\\\"", "\"");
									txtFilePath = txtpath;
									runUpdate = true;
								} else {
									txtFilePath = "";
								}

								//Calling the content path for sync the pdf from server to sqlite

								String pdfPath = "";
								if (!"".equals(jsonDataObj.getString("content_file_path"))) {
									pdfPath = jsonDataObj.getString("content_file_path").replace("\\\"", "\"");
									pdfServiceUpdate = pdfPath;
									runUpdate = true;
								} else {
									pdfServiceUpdate = "";
								}


							}

							if (serverothertimestamp > othertimestamp) {

								String pdfpath = "";
								if (!"".equals(jsonDataObj.getString("other"))) {
									pdfpath = jsonDataObj.getString("other").replace("\\\"", "\"");

									otherFilePath = pdfpath;
									runUpdate = true;
								} else {
									otherFilePath = "";
								}

							}
							// A non-empty sql path alone does not set runUpdate; the toc list, the
							// content path or the other path must also be present.
							if (runUpdate) {
								new CheckforuSqlread(getActivity(), 0).execute();
							}
							// The new timestamps are saved as soon as the update is started, not
							// when it finishes, and apply() writes in the background. The next
							// check therefore compares against these values whatever the fetch
							// outcome.
							myInfoPrefs = getActivity().getSharedPreferences(
									"myPrefs", Context.MODE_PRIVATE);
							infoPrefsEditor = myInfoPrefs.edit();
							infoPrefsEditor.putInt("toctimestamp", servertoctimestamp);
							infoPrefsEditor.putInt("othertimestamp", serverothertimestamp);
							infoPrefsEditor.apply();
						}
					} else {

						Toast.makeText(getActivity(),
								jObj.optString("message"),
								Toast.LENGTH_LONG).show();


					}

				} catch (Exception e) {
					e.printStackTrace();

				}
			}

			dialog.dismiss();

		}

	}


	/**
	 * Third task in the chain. It fetches up to four text files from the URLs chosen by
	 * CheckforuPdfpdates and applies each one.
	 */
	private class CheckforuSqlread extends AsyncTask<JSONObject, Void, DataInputStream> {

		private Context context;
		private int fromScreen;
		private ProgressDialog dialog;
		private String update_response = "";
		private boolean NetworkAvail = true;
		DataInputStream dis;

		public CheckforuSqlread(Context context, int fromScreen) {
			this.context = context;
			this.fromScreen = fromScreen;
		}

		/**
		 * Used in every finally block so that a failed close never hides the outcome of a step.
		 */
		private void closeQuietly(DataInputStream in) {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}

		@Override
		public void onPreExecute() {
			dialog = new ProgressDialog(context);
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		/**
		 * Runs four independent steps in order: rack-id rows into the database, downloads of other
		 * PDFs, raw SQL lines, then local cleanup driven by the toc list. Each step has its own
		 * try block, so one failing still lets the later ones run. The shared dis field is closed
		 * after each step, and the returned stream is used only for logging.
		 */
		@Override
		protected DataInputStream doInBackground(JSONObject... arg0) {

			if (fromScreen == 0) {

				WifiManager wm = (WifiManager) getActivity()
						.getApplicationContext().getSystemService(
								Context.WIFI_SERVICE);

				String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
				Log.e("EM", "IP::::::::::" + ip);

				ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo2 = connManager != null ? connManager.getActiveNetworkInfo() : null;
				if (networkInfo2 == null) {
					NetworkAvail = false;
					Log.e("EM", "No Wifi:::::::::::::::::::::::::::::");

				} else {
					// result is not used
					"/schoolerp/soap/ctp/public/api/embedded/get/?project_name=".contains(ip);
					NetworkAvail = true;

					try {
						if (pdfServiceUpdate != null && !"".equals(pdfServiceUpdate)) {
							Log.e("EM", ":::::::::::::::::::Pdf Services::::::::::" + pdfServiceUpdate);

							URL url3 = new URL(pdfServiceUpdate);
							URLConnection conn3 = url3.openConnection();
							conn3.setDoInput(true);
							conn3.setUseCaches(false);

							dis = new DataInputStream(conn3.getInputStream());
							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							getPdfDataFromTextToSaveInDb(br);
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						closeQuietly(dis);
					}

					try {
						if (otherFilePath != null && !"".equals(otherFilePath)) {
							Log.e("EM", "OTHERFILEPATH::::::::::" + otherFilePath);

							URL url3 = new URL(otherFilePath);
							URLConnection conn3 = url3.openConnection();
							conn3.setDoInput(true);
							conn3.setUseCaches(false);

							dis = new DataInputStream(conn3.getInputStream());
							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							getTxtFileData(br);
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						closeQuietly(dis);
					}
					try {
						if (sqlPath != null && !"".equals(sqlPath)) {
							Log.e("EM", "SQLPATH::::::::::" + sqlPath);

							URL url = new URL(sqlPath);
							URLConnection conn = url.openConnection();
							conn.setDoInput(true);
							conn.setUseCaches(false);
							dis = new DataInputStream(conn.getInputStream());

							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							String line = null;

							// Each non-empty line of the SQL file is executed directly, without
							// the duplicate tracking that compareFileData keeps.
							while ((line = br.readLine()) != null) {

								if (!line.isEmpty()) {
									database.execSQL(line);

								}
								Log.e("Em", "----------------------------->sql file Value--------------------------------------" + line + "\n");

							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						closeQuietly(dis);
					}
					try {
						if (txtFilePath != null && !"".equals(txtFilePath)) {
							Log.e("EM", "FILEPATH::::::::::" + txtFilePath);

							URL url2 = new URL(txtFilePath);

							URLConnection conn2 = url2.openConnection();
							conn2.setDoInput(true);
							conn2.setUseCaches(false);

							dis = new DataInputStream(conn2.getInputStream());
							BufferedReader br = new BufferedReader(new InputStreamReader(dis));
							compareTxtFileData(br);
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						closeQuietly(dis);
					}

				}
			}
			return dis;
		}

		/**
		 * Reports success whenever a network was found, even if individual steps failed, then
		 * closes the progress dialog.
		 */
		@Override
		protected void onPostExecute(DataInputStream result) {

			Log.e("EM", "Result" + result);
			if (!NetworkAvail) {
				Toast.makeText(getActivity(),
						Constants.txt_netwrk_unavailable,
						Toast.LENGTH_SHORT).show();


				showDialogforcheckforupdate(
						Constants.txt_network_error, Constants.txt_check_connectivity);
			} else {

				Toast.makeText(getActivity(),
						Constants.txt_ebook_updated,
						Toast.LENGTH_LONG).show();

			}
			dialog.dismiss();

		}

	}

	/**
	 * Logs in with the stored password and, on success, keeps the returned user id for later
	 * syncs. The progress dialog is created in the constructor from the given context and shown in
	 * onPreExecute.
	 */
	protected class asyncLogin extends AsyncTask<String, Void, String> {
		private String res = "";
		private boolean renewed = false;
		private ProgressDialog dialog;

		private LicenseActivationService licenseService;

		private String AlertMessage = "";
		private Boolean AlertStatus = false;

		public asyncLogin(Context context) {
			dialog = new ProgressDialog(context);
		}

		/**
		 * The username is the stored email when it is non-empty, and otherwise the license id. Any
		 * exception returns "", which onPostExecute then fails to parse.
		 */
		protected String doInBackground(String... urls) {


			try {
				String Url = Constants.TABLET_REG_NEW;
				Log.e("EM", "Activated.." + "asyncActivate DO IN BG........"
						+ Url);
				if (!"".equals(Constants.email)) {
					username = Constants.email;
				} else {
					username = Constants.licenseId;
				}
				JSONObject obj = Util.userLogin(username, password);
				new HttpConnectorSendJsonDataLatest(Url);
				res = HttpConnectorSendJsonDataLatest.postData(obj, getActivity());
				return res;
			} catch (Exception e) {

				e.printStackTrace();
				return "";

			}
		}

		/**
		 * status 1 stores the new user id in Constants and the license database. status 0 with
		 * session_out "0" shows the session popup only if sessions are enabled and it has not been
		 * shown yet. Any other status reopens the password prompt. A response without a status
		 * key, or with status 0 and no matching session_out, does nothing.
		 */
		protected void onPostExecute(String result) {

			if (dialog.isShowing())
				dialog.dismiss();

			if (result != null) {

				Log.e("EM", "Respone data for login::::" + result);


				try {
					JSONObject jObj = new JSONObject(result);
					if (jObj.has("status")) {
						if (jObj.getInt("status") == 1) {

							JSONObject jObjTemproryObject = jObj.getJSONObject("content");
							usersid = jObjTemproryObject.getString("user_id");
							jObjTemproryObject.getString("username");
							Constants.userid = usersid;
							LicenseDbManager db = new LicenseDbManager(getActivity());
							db.openDatabase();
							db.updateUserId(usersid);
							Toast.makeText(getActivity(), Constants.txt_login, Toast.LENGTH_LONG).show();

						} else if (jObj.getInt("status") == 0) {
							// SESSION_POP_UP_SHOWN is set before the fragment is shown, so
							// repeated failures show the popup only once.
							if (jObj.has("session_out") && jObj.optString("session_out").equals("0")) {
								if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
									PPUConstants.SESSION_POP_UP_SHOWN = true;
									SessionFragment sessionFragment = new SessionFragment();
									sessionFragment.setCancelable(false);
									sessionFragment.show(getActivity().getSupportFragmentManager(), sessionFragment.getTag());
								}


							}
						} else {
							// The first failure after a sync-row login shows a plain prompt; later
							// failures show the wrong-password line.
							if (actionforpassword == 1) {
								actionforpassword = 0;
								showCustomDialogAskForPassword("", Constants.sign_In, username);

							} else {

								showCustomDialogAskForPassword("wrong", Constants.sign_In, username);
							}
						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

		@Override
		protected void onPreExecute() {
			dialog.setMessage(Constants.please_wait);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

	}

	/**
	 * Listens for download status broadcasts from DownloadPdfFilesOthers; the first one that
	 * carries a file path unregisters this receiver.
	 */
	private class PdfDownloadStatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				Log.v("PdfReceiver :: ", intent.getStringExtra("file_path"));
				// Clearing the field after unregistering lets the next getTxtFileData call
				// register a new receiver instead of reusing this one.
				if (intent.getStringExtra("file_path") != null && receiverpdflistener != null) {
					try {
						GlobalAppClass.HomeActRef.unregisterReceiver(receiverpdflistener);
					} catch (Exception e) {
					}
					receiverpdflistener = null;
				}
			}
		}

	}

}
