package com.Mivinex.Sysavan.Refer_a_Friend;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Contact;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.challenge_friends.adapter.ContactsAdapter;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen that lists device contacts, lets the user tick some, and opens the SMS app with an invite
 * to the ticked numbers.
 */
public class Invite_Refer extends AppCompatActivity implements View.OnClickListener, ContactsAdapter.OnContactItemCheckListener {

	private String user_id;
	private String user_mobile;
	private String user_email;
	private static final String TAG = "Invite";
	public static final int REQUEST_READ_CONTACTS = 100;
	private Dialog dialog;
	SharedPreferences pref;
	private String invite_message = "", share_message = "";
	@BindView(R.id.contact_list ) RecyclerView mContactsList;
	@BindView(R.id.send_invite ) TextView mSendInvite;
	@BindView(R.id.no_contact ) TextView mNoContactFound;
	@BindView(R.id.img_btn_back ) ImageView mBackButton;
	@BindView(R.id.search_contact ) EditText mSearchET;
	private static final String[] FROM_COLUMNS = new String[]{
			ContactsContract.Contacts.DISPLAY_NAME
	};
	private ContactsAdapter adapter;
	private String chapter_id = "";
	private ArrayList<String> sendInviteNumbers = new ArrayList<>();
	private ArrayList<Contact> unmatchedContactList = new ArrayList<>();

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		Util.setOrientation( this );

		setContentView( R.layout.invite_refer_contact );
		ButterKnife.bind( this );
		initView();

	}

	private void initView() {
		mSendInvite.setOnClickListener( this );
		mBackButton.setOnClickListener( this );

		// setStatusBarColor exists only from API 21.
		if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ) {
			Window window = this.getWindow();
			window.addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
			window.setStatusBarColor( Color.parseColor( "#6955E8" ) );
		}

		try {
			pref = SharedPrefrences.getPreferences( this );
			user_id = pref.getString( PPUConstants.USERID, "" );
			user_email = pref.getString( PPUConstants.USER_EMAIL, "" );
			user_mobile = pref.getString( PPUConstants.USER_MOBILE_NUMBER, "" );

			Bundle extras = getIntent().getExtras();
			// If the intent has no extras, the exception is caught below, and the permission
			// check, list setup and search listener are all skipped.
			invite_message = PPUConstants.prefix_txt + " " + extras.getString( "refMessage" );

			// If permission is granted, contacts load now. Otherwise loading waits for
			// onRequestPermissionsResult.
			int hasWriteContactsPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
			if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
				new FetchContacts().execute();
			} else {
				requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
						REQUEST_READ_CONTACTS);
			}
			LinearLayoutManager manager = new LinearLayoutManager( this );
			mContactsList.setLayoutManager( manager );
			mSearchET.setOnClickListener( this );
			mSearchET.addTextChangedListener( new TextWatcher() {
				@Override
				public void beforeTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {

				}

				@Override
				public void onTextChanged( CharSequence charSequence, int i, int i1, int i2 ) {
					// Filters on every keystroke. contains() is case-sensitive, and empty text
					// matches every contact that has any non-null field.
					filter(charSequence.toString());
				}

				@Override
				public void afterTextChanged( Editable editable ) {

				}
			} );
		} catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick( View view ) {
		switch ( view.getId() ) {
			case R.id.img_btn_back  :
				onBackPressed();
				break;
			case R.id.send_invite  :
				sendInvites();
				break;
			case R.id.search_contact  :
				mSearchET.setCursorVisible( true );
				break;
		}
	}

	/**
	 * Sends device contacts to the server. The result is written to unmatchedContactList, and
	 * onPostExecute reads that field rather than its parameter.
	 */
	private class SyncContactData extends AsyncTask<Void, Void, ArrayList<Contact>> {
		private ProgressDialog progressDialog;
		ArrayList<Contact> deviceContactList;
		HashMap<String, Contact> contactHashMap;
		public SyncContactData( ArrayList<Contact> contactArrayList, HashMap<String, Contact> contactHashMap ) {
			deviceContactList = contactArrayList;
			this.contactHashMap = contactHashMap;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = new ProgressDialog( Invite_Refer.this );
				progressDialog.setMessage( "Syncing contacts. Please wait..." );
				// Not cancelable, so the user waits until onPostExecute dismisses it.
				progressDialog.setCancelable( false );
				progressDialog.show();
			} catch ( Exception e ) {
			}
		}

		protected ArrayList<Contact>doInBackground(Void... voids ) {
			// The field is reset before the request, so a failed request leaves an empty list and
			// the "no contact" view.
			unmatchedContactList = new ArrayList<>(  );
			try {
				final String url = PPUConstants.Fetch_Prefixdomainname( Invite_Refer.this ) + "api/v1.1/quizquestionlist";
				HttpConnector httpConnector = new HttpConnector( url );
				unmatchedContactList = httpConnector.syncContacts( Invite_Refer.this, url, deviceContactList, contactHashMap, user_id, user_mobile, user_email );
			} catch ( Exception e ) {
				e.printStackTrace();
			}
			return unmatchedContactList;
		}

		protected void onPostExecute(ArrayList<Contact>contactList ) {
			super.onPostExecute( contactList );
			try {
				if ( progressDialog != null )
					progressDialog.dismiss();

				if ( unmatchedContactList != null && unmatchedContactList.size() > 0 ) {
					showMatchedList( unmatchedContactList );
				} else {
					mNoContactFound.setVisibility( View.VISIBLE );
				}
			} catch ( Exception e ) {
				e.printStackTrace();
			}
		}
	}

	private void showMatchedList( ArrayList<Contact> list ) {
		adapter = new ContactsAdapter( this, list, this);
		mContactsList.setAdapter( adapter );
		mNoContactFound.setVisibility( View.GONE );
	}

	//search filter in the recycler view
	private void filter( String text ) {
		ArrayList<Contact> filterList = new ArrayList<>();
		// Filters the full loaded list, not the currently shown one. Before loading finishes,
		// adapter is null, so typing changes nothing.
		if ( unmatchedContactList != null ) {
			for ( Contact s : unmatchedContactList ) {
				//if the existing elements contains the search input
				if ( ( s.getName() != null && s.getName().contains( text ) ) ||  ( s.getPhone() != null && s.getPhone().contains( text ) )
						|| (  s.getEmail() != null && s.getEmail().contains( text ) ) ) {
					//adding the element to filtered list
					filterList.add( s );
				}
			}
			if ( adapter != null )
				//calling a method of the adapter class and passing the filtered list
				adapter.updateList( filterList );
		}
	}

	@Override
	public void onItemCheck( String item ) {
		// Ticking the same number twice adds it twice.
		sendInviteNumbers.add( item );
	}

	@Override
	public void onItemUncheck(String item ) {
		// remove() drops only the first equal entry.
		sendInviteNumbers.remove( item );
	}

	private class FetchContacts extends AsyncTask<Void, Void, Void> {
		ArrayList<Contact> contactList = new ArrayList<>();
		HashMap<String, Contact> contactHashMap = new HashMap<>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Stored in the activity field so onPostExecute can hide it.
			dialog = Util.CustomIndoProgress( Invite_Refer.this );
		}

		@Override
		protected Void doInBackground( Void... arg0 ) {
			Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
			Uri CONTENT_PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
			Uri CONTENT_EMAIL_URI = ContactsContract.CommonDataKinds.Email.CONTENT_URI;

			String _ID = ContactsContract.Contacts._ID;
			String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
			String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;

			String PHONE_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
			String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

			String EMAIL_CONTACT_ID = ContactsContract.CommonDataKinds.Email.CONTACT_ID;
			String EMAIL_DATA = ContactsContract.CommonDataKinds.Email.DATA;

			StringBuffer output = new StringBuffer();
			ContentResolver contentResolver = getContentResolver();
			Cursor cursor = contentResolver.query( CONTENT_URI, null, null, null, null);
			// Loop for every contact in the phone
			if (cursor.getCount() > 0) {
				String contact_id = null;
				String phone_num = null;
				String name = null;

				while (cursor.moveToNext()) {
					Contact contact = new Contact();
					contact_id = cursor.getString(cursor.getColumnIndex(_ID));
					 name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
					contact.setName( name );

					// HAS_PHONE_NUMBER is read as text and parsed; a value above zero means the
					// contact has at least one number.
					int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor
							.getColumnIndex(HAS_PHONE_NUMBER)));

					if (hasPhoneNumber > 0) {
						output.append("\n First Name:" + name);
						Cursor phoneCursor = contentResolver.query(
								CONTENT_PHONE_URI,
								null,
								PHONE_CONTACT_ID + " = ?",
								new String[]{contact_id}, null );

						// Read every phone number
						while (phoneCursor.moveToNext()) {
							 String phoneNumber = phoneCursor.getString(
									phoneCursor.getColumnIndex(NUMBER));

							 // Strips parentheses, whitespace and hyphens but keeps "+" and
							 // digits, so "(987) 654-3210" becomes "9876543210".
							 phoneNumber = phoneNumber.replaceAll( "[()\\s-]+", "");
							// add the  phone number in the StringBuffer
							output.append("\n Phone number:" + phoneNumber);
							// setPhone overwrites, so a contact keeps only its last phone number.
							// setEmail below does the same for email.
							contact.setPhone( phoneNumber );
							 phone_num = phoneNumber;
						}
						phoneCursor.close();

						// Read every email id associated with the contact
						Cursor emailCursor = contentResolver.query(
								CONTENT_EMAIL_URI,
								null,
								EMAIL_CONTACT_ID + " = ?",
								new String[]{contact_id}, null
						);

						while (emailCursor.moveToNext()) {
							String email = emailCursor.getString(emailCursor
									.getColumnIndex(EMAIL_DATA));
							output.append("\nEmail:" + email);
							contact.setEmail( email );
						}
						emailCursor.close();
					}
					// Contacts without a phone number are still listed, with only a name.
					contactList.add( contact );
					output.append("\n");
					// phone_num is declared outside the loop and carries over between contacts.
					// Checking getPhone() first means a contact with no number is never put in the
					// map. Two contacts with the same number leave only the later one in the map.
					if ( contact.getPhone() != null && phone_num != null && contact.getPhone().equals( phone_num ) )
						contactHashMap.put( phone_num, contact );
				}
				Log.d( TAG, "contact details : " + output.toString());
				Log.d( TAG, "contact hashmap : " + contactHashMap.toString() );
			}
			return null;
		}

		@Override
		protected void onPostExecute( Void result ) {
			super.onPostExecute(result);
			Util.hideProgressDialog( dialog );

			if ( contactList != null && contactList.size() > 0 ) {
				// the search filter works on this list
				unmatchedContactList = contactList;
				showMatchedList( contactList );
			} else {
				mNoContactFound.setVisibility( View.VISIBLE );
			}
		}
	}

	private void sendInvites() {
		// With nothing ticked, only a toast is shown and no intent starts.
		if ( sendInviteNumbers != null && sendInviteNumbers.size() > 0 ) {
			try {
				String mobile_number = "";
				for ( String number : sendInviteNumbers ) {
					mobile_number += number + "; ";
				}
				// Drops only the final space, so a trailing ";" stays. For example, ["123","456"]
				// becomes "123; 456; " and then "123; 456;".
				mobile_number = mobile_number.substring( 0, mobile_number.length() - 1 );
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.putExtra("address", mobile_number );
				smsIntent.putExtra("sms_body", PPUConstants.prefix_txt + invite_message );
				// ACTION_VIEW with this type opens the messaging app, with the "address" and
				// "sms_body" extras prefilled.
				smsIntent.setType("vnd.android-dir/mms-sms");
				startActivity(smsIntent);
			}
			catch (Exception e){
				e.printStackTrace();
			}
		} else {
			Toast.makeText( this, "Please select a contact to send invite", Toast.LENGTH_SHORT ).show();
		}
	}

	@Override
	public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
		switch (requestCode) {
			case REQUEST_READ_CONTACTS:
				// An empty grantResults, as when the request is interrupted, is treated as a
				// denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					new FetchContacts().execute();
				} else {
					AlertDialog alertDialog = new AlertDialog.Builder(Invite_Refer.this).create();
					alertDialog.setMessage("Please provide permission to read contacts to invite friends.");
					alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							});
					alertDialog.show();
				}
				break;
		}
	}
}
