/*
 * Lets the user pick a place and returns it to the calling activity with result code 200, carrying
 * a name, coordinates, a source tag, an address and a place id, and then finishes. There are three
 * ways to get there: choosing a Google Places suggestion in autoCompleteTextView, typing a city
 * into city_edt_more and pressing the next button, or tapping header2 to look up the device
 * location. onCreate runs initView first, which sets up Places and the suggestion field, then
 * setCustomFont, and only then attaches listeners, so views are bound before any listener fires.
 * Fields such as reg_city_name, latitude, longitude, txt_size and hide_cross are shared state that
 * the listeners write and that later steps read.
 */
package com.Mivinex.india_new_jan_2019.googleplaces;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelCityArea;
import com.Mivinex.Sysavan.Models.MySharedPreference;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Services.FetchCityArea;
import com.Mivinex.Sysavan.Utility.Add_Crash_Report;
import com.Mivinex.Sysavan.Utility.LocationPermission;
import com.Mivinex.Sysavan.Utility.RuntimePermissionHelper;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlaceSelectionActivity extends AppCompatActivity {
    RelativeLayout header2, rel_current_location,header3,header4;
    private TextView others;
    private RuntimePermissionHelper runtimePermissionHelper;
    private MySharedPreference sharedPreference;
    private TextInputLayout tlMoreCity;
    AutoCompleteTextView city_edt_more;
    private TextView txt_current_location;
    /**
     * Coordinates of the place last fetched by id in setOldGoogleKey.
     */
    private LatLng latLng;
    private ProgressBar rProgressbar;
    ImageView img_cancel,img_back;
    EditText edt_city;
    View view_new;
    private TextView city_hint;
    /**
     * Known city names loaded in onCreate; isCityMatch returns indexes into this array and valid
     * reads the name back by that index.
     */
    private String[] city_name;
    SharedPreferences.Editor edit;
    /**
     * Set to "show" or "hide" by the suggestion field's text watcher from the query length;
     * setOther reads txt_size to decide whether the manual-entry panel appears.
     */
    String txt_size="",txt_size2="";
    /**
     * True while the suggestion field is empty; setOther uses it to choose the clear icon's
     * visibility.
     */
    boolean hide_cross=false;
    private String reg_city_name = "";
    private String formatted_address = "";
    private String city_area = "";
    private String country_name = "";
    private String state_name = "";
    private String country_short_name = "";
    /**
     * 0.0 is the value put in the result whenever no coordinates could be found, as in the
     * typed-city and fallback paths.
     */
    private double latitude=0.0,longitude=0.0;
    /**
     * Adapter that supplies Places predictions to autoCompleteTextView; the click listener reads
     * the chosen prediction back from it by position.
     */
    AutoCompleteAdapter adapter;
    private com.Mivinex.Sysavan.LoginProcess.AutoCompleteAdapter cityAdapter;
    Button btn_bext;
    ProgressBar progress_map;
    /**
     * Coordinates from geocoding the chosen suggestion's text, in the geocoder's order, keeping
     * only addresses that carry both latitude and longitude.
     */
    List<LatLng> ll;

    AutoCompleteTextView autoCompleteTextView;
    PlacesClient placesClient;

    /**
     * Looks up the clicked prediction and chooses a lookup path with the same version and web gate
     * test that setApiKeyusingWebGate uses to pick the key. Any exception is printed and
     * swallowed, so a failed lookup leaves the screen open with no result.
     */
    private AdapterView.OnItemClickListener autocompleteClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            try {
                final AutocompletePrediction item = adapter.getItem(i);
                String placeID = null;
                // With a null item, placeID stays null, and setOldGoogleKey then builds no request
                // and does nothing.
                if (item != null) {
                    placeID = item.getPlaceId();
                    Log.e("test","the item id obtained**********************"+placeID);
                }
                if (PPUConstants.GOOGLE_PLACE_API_VER.equalsIgnoreCase("1") || Util.checkWebGatePermission(536,"googleplaces")){
                    setNewGoogleLeKey(item, placeID);
                }else {
                    setOldGoogleKey(item, placeID);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Resolves a suggestion by geocoding its full text rather than asking Places for details. If
     * the first usable coordinate exists, it returns with the tag "selected_google". If no
     * coordinate is available it falls back to zero coordinates and the tag "selected". On devices
     * without a geocoder backend it skips geocoding and takes the same fallback directly.
     */
    private void setNewGoogleLeKey(AutocompletePrediction item, String placeID) {
        if(Geocoder.isPresent()){
            try {
                String location = item.getFullText(null)+"";

                Geocoder gc = new Geocoder(this);
                // Asks for at most 5 matches. Only the first one that has coordinates is used
                // later.
                List<Address> addresses= gc.getFromLocationName(location, 5); // get the found Address Objects

                // ll is replaced only when the geocoder call returns; an IOException skips this
                // assignment.
                ll = new ArrayList<LatLng>(addresses.size()); // A list to save the coordinates if they are available
                for(Address a : addresses){
                    if(a.hasLatitude() && a.hasLongitude()){
                        ll.add(new LatLng(a.getLatitude(), a.getLongitude()));
                    }
                }
            } catch (IOException ex) {
            }
            try {
                // getPrimaryText(null) asks for the text without styling spans; appending "" turns
                // the CharSequence into a String.
                reg_city_name = item.getPrimaryText(null)+"";
                String full_place_address = item.getFullText(null)+"";
                // ll.get(0) throws when no match had coordinates or ll was never set, and that
                // sends control to the fallback catch below.
                latitude=ll.get(0).latitude;
                longitude=ll.get(0).longitude;

                Log.e("Latitude---->Longitude",latitude+" ----->"+longitude);
                SharedPreferences editor = SharedPrefrences.getPreferences(this);
                new Add_Crash_Report(this, editor.getString(PPUConstants.USERID, ""), "Sign_In_New::::", "google places response::::", full_place_address);
                setValue(reg_city_name,latitude,longitude,"selected_google",full_place_address,placeID);

            }catch (Exception e){
                e.printStackTrace();
                reg_city_name = item.getPrimaryText(null)+"";
                String full_place_address = item.getSecondaryText(null)+"";
                latitude=0.0;
                longitude=0.0;

                SharedPreferences editor = SharedPrefrences.getPreferences(this);
                new Add_Crash_Report(this, editor.getString(PPUConstants.USERID, ""), "Sign_In_New::::", "google places response::::", full_place_address);
                setValue(reg_city_name,latitude,longitude,"selected",full_place_address,placeID);

            }

        }else {
            reg_city_name = item.getPrimaryText(null)+"";
            String full_place_address = item.getFullText(null)+"";
            latitude=0.0;
            longitude=0.0;

            SharedPreferences editor = SharedPrefrences.getPreferences(this);
            new Add_Crash_Report(this, editor.getString(PPUConstants.USERID, ""), "Sign_In_New::::", "google places response::::", full_place_address);
            setValue(reg_city_name,latitude,longitude,"selected",full_place_address,placeID);
        }

    }

    /**
     * Fetches the place by its id through PlacesClient and returns its name, LatLng, address and
     * id tagged "selected_google". The reply arrives asynchronously in the success listener, so
     * the activity stays open until it comes. A null placeID means no request is made.
     */
    private void setOldGoogleKey(AutocompletePrediction item, String placeID) {

        // Only these fields come back in the Place, so getName, getAddress, getLatLng and getId
        // below depend on this list.
        List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        FetchPlaceRequest request = null;
        if (placeID != null) {
            request = FetchPlaceRequest.builder(placeID, placeFields).build();
        }

        if (request != null) {
            placesClient.fetchPlace(request).addOnSuccessListener((response) -> {
                if (response != null) {
                    try {
                        reg_city_name = response.getPlace().getName();
                        // The Place's toString text is used only for the crash report; the result
                        // carries getAddress instead.
                        String full_place_address = response.getPlace().toString();
                        latLng = response.getPlace().getLatLng();
                        latitude = latLng.latitude;
                        longitude = latLng.longitude;

                        SharedPreferences editor = SharedPrefrences.getPreferences(this);
                        new Add_Crash_Report(this, editor.getString(PPUConstants.USERID, ""), "Sign_In_New::::", "google places response::::", full_place_address);
                        setValue(reg_city_name,latitude,longitude,"selected_google",response.getPlace().getAddress(),response.getPlace().getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }).addOnFailureListener((e) -> {
                e.printStackTrace();
                progress_map.setVisibility(View.GONE);
                header4.setVisibility(View.VISIBLE);
                btn_bext.setVisibility(View.VISIBLE);
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything in setup is inside one catch. An exception stops the remaining listeners from
        // being attached but does not close the screen.
        try {
            Util.setOrientation(this);
            setContentView(R.layout.activity_map_places);
            initView();
            setCustomFont();
            try {
                // If the extras bundle is missing, containsKey throws and the FetchCityArea call
                // below is skipped; the inner catch absorbs it.
                Bundle bundle=getIntent().getExtras();
                if(bundle.containsKey("country_id")) {
                    bundle.getInt("country_id");
                }
                new FetchCityArea(PlaceSelectionActivity.this, "city", getApplication(), "country", 99);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This threshold of 3 is lowered to 1 by autoSerchCity whenever a city list exists.
            city_edt_more.setThreshold(3);
            ModelCityArea cityArea=new ModelCityArea();
            // City suggestions for city_edt_more are attached only when the stored list is
            // non-empty.
            city_name = cityArea.getCityNameId(PlaceSelectionActivity.this);
            if (city_name != null && city_name.length > 0) {
                autoSerchCity();
            }

            // Shows the progress bar and asks for location after a 1000 ms delay on the main
            // thread. The bar is hidden once getPermission returns, which comes before any
            // location callback.
            header2.setOnClickListener((v) -> {
                rProgressbar.setVisibility(View.VISIBLE);
                Handler handler=new Handler();
                handler.postDelayed(() -> {
                    try {
                        getPermission();
                        rProgressbar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                },1000);

            });
            // With empty text the button shows a toast. Otherwise it returns the typed text with
            // zero coordinates. The tag is "selected" when valid() finds the name among the known
            // cities, and "others" when it does not.
            btn_bext.setOnClickListener(view -> {
                if (!city_edt_more.getText().toString().equalsIgnoreCase("")) {
                    if (valid()) {
                        setValue(city_edt_more.getText().toString(), 0.0, 0.0, "selected", "","");
                    } else {
                        setValue(city_edt_more.getText().toString(), 0.0, 0.0, "others", "","");
                    }

                } else {
                    Toast.makeText(PlaceSelectionActivity.this, Constants.you_have_not_select_any_city, Toast.LENGTH_SHORT).show();
                }

            });
            img_back.setOnClickListener(view -> {
                finish();
            });
            // Clears the query and hides the manual-entry panel, the next button, the spinner and
            // the clear icon itself.
            img_cancel.setOnClickListener(view -> {
                autoCompleteTextView.setText("");
                header4.setVisibility(View.GONE);
                btn_bext.setVisibility(View.GONE);
                progress_map.setVisibility(View.GONE);
                img_cancel.setVisibility(View.GONE);
            });

            // Tracks the query length to drive the clear icon, the spinner and txt_size. For
            // example, typing three letters shows the clear icon and the spinner and sets txt_size
            // to "show". Deleting one letter hides the spinner and sets txt_size to "hide", and
            // setOther then keeps the panel hidden.
            autoCompleteTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() > 0) {
                            hide_cross = false;
                            img_cancel.setVisibility(View.VISIBLE);
                        } else {
                            hide_cross = true;
                            img_cancel.setVisibility(View.GONE);
                        }
                        // Shows the spinner from 3 characters, the same threshold at which the
                        // suggestion field starts querying.
                        if (s.length() > 2) {
                            progress_map.setVisibility(View.VISIBLE);
                        } else {
                            progress_map.setVisibility(View.GONE);
                        }

                        if (s.length() == 2) {
                            txt_size="hide";
                        } else if (s.length() >= 3) {
                            txt_size="show";
                            txt_size2="show";
                        }
                        // Empty text resets both flags to "hide".
                        if (s.length() == 0 || s.equals("")) {
                            txt_size2="hide";
                            txt_size="hide";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false only when the trimmed text matches no known city. On a match it replaces
     * reg_city_name with the list's own spelling and sets Singleton's selected city id from the
     * city_id map. For example, typing "delhi" when the list holds "Delhi" stores "Delhi". An
     * exception during the lookup is printed and still gives true.
     */
    private boolean valid() {
        try {
            System.out.println("city3-" + reg_city_name);

            int x = isCityMatch(city_edt_more.getText().toString().trim());
            if (x < 0) {
                return false;
            } else {
                reg_city_name = city_name[x];
                Singleton.getInstance().city_selected_id = Singleton.getInstance().city_id.get(reg_city_name);
                if (Singleton.getInstance().city_targetable.get(reg_city_name).equalsIgnoreCase("1")) {
                } else {

                }

                System.out.println("city4-" + reg_city_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Scans the city list in order with a case-insensitive comparison and returns the first
     * matching index. The caller trims the input; this method does not.
     */
    public int isCityMatch(String city) {
        try {
            if (city_name != null && city_name.length > 0) {
                for (int i = 0; i < city_name.length; i++) {
                    if (city.equalsIgnoreCase(city_name[i])) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
/* No result found */
        return Integer.MIN_VALUE;
    }

    /**
     * Packs the choice into an Intent under fixed keys for the caller to read, sets result code
     * 200 and closes the activity. The coordinates used are the parameters, which shadow the
     * fields of the same names. The tag is one of "selected_google", "selected", "others" or
     * "current".
     */
    private void setValue(String place_name_selected, double latitude, double longitude, String is_city_more_or_current, String full_place_address, String placeid) {

        Log.e("Placeselection"," city "+place_name_selected+" latitude "+ latitude +" longitude "+longitude + " others " + is_city_more_or_current +" full_place_address "+full_place_address);
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", place_name_selected);
        intent.putExtra("others", is_city_more_or_current);
        intent.putExtra("latitude",latitude);
        intent.putExtra("longitude",longitude);
        intent.putExtra("full_place_address",full_place_address);
        intent.putExtra("place_id", placeid);
        setResult(200, intent);
        finish();
    }

    /**
     * Shows the "city not found" toast and the manual-entry panel only when messageShow is "show"
     * and the query has at least three characters. For example, "show" with a two-character query
     * sets txt_size to "hide" and takes the else branch, which hides the panel and sets the clear
     * icon from hide_cross.
     */
    public void setOther(String messageShow) {

        if(messageShow.equalsIgnoreCase("show") && txt_size.equalsIgnoreCase("show")){
            Toast.makeText(PlaceSelectionActivity.this, Constants.your_city_not_found_please_select_others, Toast.LENGTH_SHORT).show();
            progress_map.setVisibility(View.GONE);
            header4.setVisibility(View.VISIBLE);
            btn_bext.setVisibility(View.VISIBLE);
        }else{
            header4.setVisibility(View.GONE);
            btn_bext.setVisibility(View.GONE);
            progress_map.setVisibility(View.GONE);
            if(hide_cross){
                img_cancel.setVisibility(View.GONE);
            }else {
                img_cancel.setVisibility(View.VISIBLE);
            }
        }
        // Whenever the next button ends up visible, the clear icon is forced visible and the
        // spinner hidden, overriding the branch above.
        if(btn_bext.getVisibility()==View.VISIBLE){
            img_cancel.setVisibility(View.VISIBLE);
            progress_map.setVisibility(View.GONE);
        }
    }

    /**
     * Must run before anything touches the views or the Places client, because it binds every view
     * and then calls setApiKeyusingWebGate, which needs btn_bext already bound.
     */
    private void initView() {
        sharedPreference=new MySharedPreference(getApplicationContext());
        // Writes the stored API version into a static field on PPUConstants, so any other code
        // reading it sees this value too.
        PPUConstants.GOOGLE_PLACE_API_VER=sharedPreference.getGooglePlaceApiVer();
        edit = SharedPrefrences.setPreferences(this);

        edt_city = findViewById(R.id.edt_city);
        view_new = findViewById(R.id.view_new);
        header2 = findViewById(R.id.header2);
        img_cancel=findViewById(R.id.img_cancel);
        header3 = findViewById(R.id.header3);
        header4 = findViewById(R.id.header4);
        btn_bext = findViewById(R.id.btn_bext);
        img_back = findViewById(R.id.img_back);
        progress_map=(ProgressBar)findViewById(R.id.progress_map);
        rel_current_location = (RelativeLayout) findViewById(R.id.rel_current_location);
        city_edt_more = (AutoCompleteTextView) findViewById(R.id.city_edt_more);
        tlMoreCity=(TextInputLayout) findViewById(R.id.city_edt1_wrapper);
        rProgressbar = (ProgressBar) findViewById(R.id.rProgressbar);
        city_hint = (TextView) findViewById(R.id.city_hint);
        txt_current_location = (TextView) findViewById(R.id.txt_current_location);
        others = (TextView) findViewById(R.id.others);
        others.setText(Constants.other_cities);
        city_hint.setText(Constants.city);
        txt_current_location.setText(Constants.current_location);
        city_edt_more.setHint(Constants.type_own_city);
        setApiKeyusingWebGate();
    }

    /**
     * Picks the key source with the same condition as the suggestion click listener. It then
     * starts Places, creates the client and builds the suggestion field. An empty key returns
     * early, before placesClient, adapter and autoCompleteTextView are created.
     */
    private void setApiKeyusingWebGate() {
        String apiKey="";
        if (PPUConstants.GOOGLE_PLACE_API_VER.equalsIgnoreCase("1") || Util.checkWebGatePermission(536,"googleplaces")){
            apiKey="YOUR_PLACES_API_KEY";
        }else {
            apiKey=getString(R.string.api_key);
        }
        if (apiKey.isEmpty()) {
            return;
        }
        // Places is initialized once per process, so the key and locale from the first call stay
        // in effect for later instances of this screen.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), apiKey, Locale.US);
        }
        btn_bext.setText(Constants.textnext);
        placesClient = Places.createClient(this);
        initAutoCompleteTextView();
    }

    /**
     * Connects the suggestion field to the Places adapter. It queries only after 3 characters and
     * reports clicks to autocompleteClickListener. IME_FLAG_FORCE_ASCII asks the keyboard to offer
     * ASCII input.
     */
    private void initAutoCompleteTextView() {
        autoCompleteTextView = findViewById(com.mellaren.sun.mivinex.R.id.auto);
        autoCompleteTextView.setHint(Constants.enter_city);
        autoCompleteTextView.setThreshold(3);
        autoCompleteTextView.setOnItemClickListener(autocompleteClickListener);
        adapter = new AutoCompleteAdapter(this, placesClient);
        autoCompleteTextView.setAdapter(adapter);
        autoCompleteTextView.setImeOptions(EditorInfo.IME_FLAG_FORCE_ASCII);
    }

    /**
     * Depends on initView having bound these views first; the numeric argument is passed through
     * to GenericFontManager unchanged.
     */
    private void setCustomFont() {
        GenericFontManager.setFontFamily(PlaceSelectionActivity.this, city_hint, 2);
        GenericFontManager.setFontFamily(PlaceSelectionActivity.this, autoCompleteTextView, 2);
        GenericFontManager.setFontFamily(PlaceSelectionActivity.this, txt_current_location, 1);
        GenericFontManager.setFontFamily(PlaceSelectionActivity.this, edt_city, 2);
        GenericFontManager.setFontFamily(PlaceSelectionActivity.this, btn_bext, 1);

    }

    /**
     * Does nothing below Android 6.0 (API 23), where runtime permissions don't exist. When the
     * helper reports that all permissions are available, it starts location updates and
     * reverse-geocodes the first reported location into a result tagged "current". Otherwise it
     * asks the helper to request the permissions.
     */
    private void getPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                runtimePermissionHelper = RuntimePermissionHelper.getInstance(this);

                if (runtimePermissionHelper.isAllPermissionAvailable()) {
                    Toast.makeText(PlaceSelectionActivity.this, Constants.location_text, Toast.LENGTH_SHORT).show();

                    LocationPermission permission = new LocationPermission(this);
                    permission.init();
                    permission.getLocationUpdates();

                    // setValue finishes the activity, so the first location that geocodes
                    // successfully ends the screen.
                    permission.setDataFecthced(location -> {
                        try {
                            if (location != null) {
                                if (Geocoder.isPresent()) {
                                    Log.v("loc...", location.getLatitude() + "," + location.getLongitude());
                                    Geocoder gcd = new Geocoder(PlaceSelectionActivity.this, Locale.getDefault());
                                    List<Address> addresses;
                                    try {
                                        // Requests a single address for the reported coordinates.
                                        addresses = gcd.getFromLocation(location.getLatitude(),
                                                location.getLongitude(), 1);
                                        // An empty address list makes get(0) throw an exception
                                        // that is not an IOException; the outer catch handles it,
                                        // and no result is returned.
                                        formatted_address = addresses.get(0).getLocality();
                                        city_area = addresses.get(0).getSubLocality();
                                        country_name = addresses.get(0).getCountryName();
                                        state_name = addresses.get(0).getAdminArea();
                                        country_short_name = addresses.get(0).getCountryCode();
                                        // The coordinates returned are the address's own, not the
                                        // raw location fix.
                                        latitude = addresses.get(0).getLatitude();
                                        longitude=addresses.get(0).getLongitude();
                                        reg_city_name = addresses.get(0).getLocality();
                                        setValue(reg_city_name,latitude,longitude,"current","","");
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    });
                } else {
                    runtimePermissionHelper.setActivity(this);
                    runtimePermissionHelper.requestPermissionsIfDenied();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a one-line dropdown from the stored city names, shown after a single character.
     * Picking an item marks the field with the check icon and records the chosen name and its
     * Singleton city id. The text watcher keeps the field's trailing icon in line with what is
     * typed.
     */
    public void autoSerchCity() {
        try {
            ArrayList<String> list=new ArrayList<>();
            Collections.addAll(list, city_name);
            cityAdapter = new com.Mivinex.Sysavan.LoginProcess.AutoCompleteAdapter(this, android.R.layout.simple_dropdown_item_1line, android.R.id.text1,list,"");
            city_edt_more.setAdapter(cityAdapter);
            city_edt_more.setThreshold(1);
            // The item's text is trimmed before it becomes reg_city_name and before it is used as
            // a key into city_targetable.
            city_edt_more.setOnItemClickListener((parent, view, position, id) -> {
                try {

                    city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.check_box, 0);
                    Singleton.getInstance().city_selected_id = Singleton.getInstance().city_id.get(parent.getItemAtPosition(position)).trim();
                    reg_city_name = parent.getItemAtPosition(position).toString().trim();
                    if (Singleton.getInstance().city_targetable.get(parent.getItemAtPosition(position).toString().trim()).equalsIgnoreCase("1")) {
                    } else {

                    }
                } catch (Exception e) {
                }
            });
            city_edt_more.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String text = editable.toString();
                        // Clearing the field calls the watcher again with empty text, and that
                        // pass removes the icon.
                        if (text.startsWith(" ")) {
                            city_edt_more.setText("");
                        }
                        if (cityAdapter != null) {
                            // Shows the check icon and closes the dropdown when the adapter's
                            // Wordcout() is 1 and its Wordname() equals the text. It shows the
                            // mismatch icon when the text differs from Wordname() and no popup is
                            // open. In every other case it shows no icon.
                            if(cityAdapter.Wordcout()==1&&cityAdapter.Wordname().equalsIgnoreCase(text)){
                                city_edt_more.dismissDropDown();
                                city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                        R.drawable.check_box, 0);
                            }else if (!cityAdapter.Wordname().equalsIgnoreCase(text) && !city_edt_more.isPopupShowing()) {
                                city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                        R.drawable.city_not_match, 0);
                            } else {
                                city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                        0, 0);
                            }
                        }
                        // Whitespace-only text always ends with no icon, whatever the branch above
                        // chose.
                        if (text.trim().length() == 0) {
                            city_edt_more.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    0, 0);
                        }
                        System.out.println("city000-" + reg_city_name);
                        try {
                            // Looks up the selected city id again from the trimmed text on every
                            // edit, so it follows the typed text and not just dropdown picks.
                            Singleton.getInstance().city_selected_id = Singleton.getInstance().city_id.get(text.trim());
                            if (Singleton.getInstance().city_selected_id != null&&Singleton.getInstance().city_selected_id.length()>0
                            ) {

                            } else {

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
