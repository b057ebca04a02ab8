package com.Mivinex.Sysavan.challenge_friends.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Contact;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.challenge_friends.adapter.ContactsAdapter;
import com.Mivinex.Sysavan.httpconnection.HttpConnector;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists the device's contacts, sends them to the server through HttpConnector.syncContacts, and
 * shows the contacts the server returns. The phone numbers the user checks are then sent to the
 * SMS app as one invite.
 */
public class InviteContactActivity extends AppCompatActivity
        implements View.OnClickListener, ContactsAdapter.OnContactItemCheckListener {

    private static final String TAG = "Invite";
    /**
     * Only a result with this code triggers the contact fetch in onRequestPermissionsResult.
     */
    public static final int REQUEST_READ_CONTACTS = 100;
    private String user_mobile;
    private String user_id;
    private String user_email;
    private ContactsAdapter adapter;
    private Dialog dialog;
    /**
     * Numbers are added on check and removed on uncheck. ArrayList allows duplicates, so a number
     * checked twice appears twice, and remove drops only its first occurrence.
     */
    private ArrayList<String> sendInviteNumbers = new ArrayList<>();
    private String invite_message = "";
    private String share_message = "";
    private String chapter_id = "";
    @BindView(R.id.search_contact)
    EditText mSearchET;
    @BindView(R.id.img_btn_back)
    ImageView mBackButton;
    @BindView(R.id.txt_title)
    TextView tvTitle;
    @BindView(R.id.contact_list)
    RecyclerView mContactsList;
    @BindView(R.id.send_invite)
    TextView mSendInvite;
    @BindView(R.id.no_contact)
    TextView mNoContactFound;
    /**
     * Holds the contacts returned by the last server sync. The search filters this list without
     * changing it, and each sync replaces it.
     */
    private ArrayList<Contact> unmatchedContactList = new ArrayList<>();

    private static final String[] FROM_COLUMNS = new String[]{
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME_PRIMARY
    };
    SharedPreferences pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        setContentView(R.layout.activity_invite_contact);
        // Must run before initView, because initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
        initialpageSetup();
    }

    private void initialpageSetup() {
        GenericFontManager.setFontFamily(this, tvTitle, 2);
        GenericFontManager.setFontFamily(this, mSearchET, 3);
        GenericFontManager.setFontFamily(this, mSendInvite, 1);
        GenericFontManager.setFontFamily(this, mNoContactFound, 2);

        tvTitle.setText(Constants.invite_friends);
        mSearchET.setHint(Constants.search_frd_ply_with);
        mSendInvite.setText(Constants.send_request);
        mNoContactFound.setText(Constants.no_contact_found);
    }

    private void initView() {
        mSendInvite.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        try {
            pref = SharedPrefrences.getPreferences(this);
            user_id = pref.getString(PPUConstants.USERID, "");
            user_email = pref.getString(PPUConstants.USER_EMAIL, "");
            user_mobile = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");

            // Built once when the screen opens. If no username is stored, the name part is empty.
            invite_message = "Your friend " + pref.getString(PPUConstants.USERNAME, "") + " challenged you in Quiz on Brightpath Learning APP. To take the quiz click on the link to download Learning App  \n\n Android : \n" + PPUConstants.APP_LINK_SMART_STUDY + " \n\n IOS : \n" + PPUConstants.APP_LINK_SMART_STUDY_IOS;
            //if permission to read contact is granted proceed to show contacts
            if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {

                // Contacts are read right away only when permission is already held. Otherwise
                // onRequestPermissionsResult starts the fetch after the user answers.
                new FetchContacts().execute();
            }
            //else request permission for access contact
            else {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS},
                        REQUEST_READ_CONTACTS);
            }

            // Tablets show the contacts in two columns; other devices show one.
            if (Device_info.isTablet(this)) {
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
                mContactsList.setLayoutManager(mLayoutManager);
            } else {
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
                mContactsList.setLayoutManager(mLayoutManager);
            }

            mSearchET.setOnClickListener(this);
            mSearchET.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Runs on every keystroke, so the list follows the search text as it is typed.
                    filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_btn_back:
                onBackPressed();
                break;
            case R.id.search_contact:
                mSearchET.setCursorVisible(true);
                break;
            case R.id.send_invite:
                sendInvites();
                break;
        }
    }

    /**
     * The match is case-sensitive. An empty search matches every contact with at least one
     * non-null name, phone or email, so clearing the box restores the full list. Until
     * showMatchedList creates the adapter, typing has no visible effect.
     */
    private void filter(String text) {
        ArrayList<Contact> filterdNames = new ArrayList<>();

        if (null != unmatchedContactList) {
            //looping through existing elements
            for (Contact contact : unmatchedContactList) {
                //if the existing elements contains the search input
                if ((contact.getName() != null && contact.getName().contains(text)) || (contact.getPhone() != null && contact.getPhone().contains(text))
                        || (contact.getEmail() != null && contact.getEmail().contains(text))) {
                    //adding the element to filtered list
                    filterdNames.add(contact);
                }
            }

            //calling a method of the adapter class and passing the filtered list
            if (null != adapter) {
                adapter.updateList(filterdNames);
            }
        }
    }

    /**
     * Reads every contact on a background thread. Phone and email rows are queried only for
     * contacts flagged as having a phone number. If a contact has several numbers or emails, each
     * one overwrites the last, so only the last one is kept.
     */
    private class FetchContacts extends AsyncTask<Void, Void, Void> {

        ArrayList<Contact> contactList = new ArrayList<>();
        HashMap<String, Contact> contactHashMap = new HashMap<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = Util.CustomIndoProgress(InviteContactActivity.this);
        }

        @Override
        protected Void doInBackground(Void... params) {

            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            Uri uriPhone = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            Uri uriEmail = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
            String phone = null;
            String email;
            String id;
            StringBuffer output = new StringBuffer();
            ContentResolver contentResolver = getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);

            // The phone variable is declared outside the loop, so it keeps its value from one
            // contact to the next.
            if (cursor.getCount() > 0) {

                while (cursor.moveToNext()) {

                    Contact contact = new Contact();

                    id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    contact.setName(name);
                    if (Integer.parseInt(
                            cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {

                        output.append("\n First Name:" + name);
                        Cursor phoneCursor = contentResolver.query(uriPhone, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);

                        while (phoneCursor.moveToNext()) {
                            phone = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Strips parentheses, whitespace and hyphens, e.g. "(022) 555-1234"
                            // becomes "0225551234". A leading "+" is kept.
                            phone = phone.replaceAll("[()\\s-]+", "");
                            output.append("\n Phone number:" + phone);
                            contact.setPhone(phone);
                        }
                        phoneCursor.close();

                        Cursor emailCursor = contentResolver.query(uriEmail, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{id}, null);

                        while (emailCursor.moveToNext()) {
                            email = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                            output.append("\nEmail:" + email);
                            contact.setEmail(email);
                        }
                        emailCursor.close();
                    }
                    contactList.add(contact);
                    output.append("\n");
                    // A contact without a number has a null phone and is left out of the map. The
                    // map is keyed by the stored number, so if two contacts share a number, the
                    // later one replaces the earlier.
                    if (null != contact.getPhone() && null != phone) {
                        if (contact.getPhone().equals(phone)) {
                            contactHashMap.put(phone, contact);
                        }
                    }
                }
                Log.d(TAG, "contact details : " + output.toString());
                Log.d(TAG, "contact hashmap : " + contactHashMap.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            Util.hideProgressDialog(dialog);
            // The sync starts only if at least one contact was read. Otherwise the empty-state
            // text is shown.
            if (null != contactList && contactList.size() > 0) {
                new SyncContactData(contactList, contactHashMap).execute();
            } else {
                mNoContactFound.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends the device contacts to the server. The list the server returns becomes
     * unmatchedContactList, which backs the list and the search.
     */
    private class SyncContactData extends AsyncTask<Void, Void, ArrayList<Contact>> {

        private ProgressDialog progressDialog;
        ArrayList<Contact> deviceContactList;
        HashMap<String, Contact> contactHashMap;

        public SyncContactData(ArrayList<Contact> deviceContactList, HashMap<String, Contact> contactHashMap) {
            this.deviceContactList = deviceContactList;
            this.contactHashMap = contactHashMap;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            try {
                progressDialog = new ProgressDialog(InviteContactActivity.this);
                progressDialog.setMessage(Constants.syncing_contact_please_wait);
                // Not cancelable, so the user cannot dismiss it while the request is running.
                progressDialog.setCancelable(false);
                progressDialog.show();
            } catch (Exception e) {
                //ignore
            }
        }

        @Override
        protected ArrayList<Contact> doInBackground(Void... voids) {

            // Reset before the request, so a request that throws leaves an empty list and the
            // empty-state text is shown.
            unmatchedContactList = new ArrayList<>();

            try {
                // The endpoint path is appended to the domain prefix returned for this context.
                String baseUrl = PPUConstants.Fetch_Prefixdomainname(InviteContactActivity.this) + "api/v1.1/quizquestionlist";
                HttpConnector httpConnector = new HttpConnector(baseUrl);
                unmatchedContactList = httpConnector.syncContacts(InviteContactActivity.this, baseUrl, deviceContactList, contactHashMap, user_id, user_mobile, user_email);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return unmatchedContactList;
        }

        @Override
        protected void onPostExecute(ArrayList<Contact> contactList) {
            super.onPostExecute(contactList);

            try {
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }

                // Reads the field, which is the same list doInBackground returned. A null or empty
                // result shows the empty-state text.
                if (null != unmatchedContactList && unmatchedContactList.size() > 0) {
                    showMatchedList(unmatchedContactList);
                } else {
                    mNoContactFound.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Joins the checked numbers and opens the SMS app with the invite message. If nothing is
     * checked, a toast is shown instead.
     */
    private void sendInvites() {

        if (null != sendInviteNumbers && sendInviteNumbers.size() > 0) {

            try {
                String numbers = "";
                for (String phone : sendInviteNumbers) {
                    numbers += phone + "; ";
                }
                // Removes only the trailing space, e.g. ["111","222"] gives "111; 222; " and then
                // "111; 222;".
                numbers = numbers.substring(0, numbers.length() - 1);

                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.putExtra("address", numbers);
                sendIntent.putExtra("sms_body", invite_message);
                // This MIME type together with the "address" and "sms_body" extras targets the SMS
                // app.
                sendIntent.setType("vnd.android-dir/mms-sms");
                startActivity(sendIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Toast.makeText(this, Constants.select_contact_to_invite, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new adapter is created for every sync result, and filter updates whichever adapter is
     * current.
     */
    private void showMatchedList(ArrayList<Contact> listContact) {
        adapter = new ContactsAdapter(this, listContact, this);
        mContactsList.setAdapter(adapter);
        mNoContactFound.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_CONTACTS:
                //On Permission result:: check if granted then show contacts else show alert for gratning permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //read contacts
                    new FetchContacts().execute();
                } else {
                    // On denial, only this alert is shown. Contacts are not fetched and permission
                    // is not requested again, so the list stays empty.
                    AlertDialog alertDialog = new AlertDialog.Builder(InviteContactActivity.this).create();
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

            default:
                break;
        }
    }

    @Override
    public void onItemCheck(String phone) {
        sendInviteNumbers.add(phone);
    }

    @Override
    public void onItemUncheck(String phone) {
        sendInviteNumbers.remove(phone);
    }
}
