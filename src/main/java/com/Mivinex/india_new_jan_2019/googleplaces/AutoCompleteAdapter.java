/*
 * Supplies city suggestions from the Places autocomplete service to an autocomplete text field.
 * The filter calls getAutocomplete on the filter's worker thread. That method picks a country from
 * stored preferences, sends a cities-only query and blocks until the task ends. publishResults
 * then swaps in the new list and tells the hosting PlaceSelectionActivity to hide or show its
 * other option. getCount, getItem and getView read mResultList instead of the ArrayAdapter's own
 * storage, so the rows shown are the last non-empty published result. The context passed in must
 * be a PlaceSelectionActivity, because publishResults casts it.
 */
package com.Mivinex.india_new_jan_2019.googleplaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AutoCompleteAdapter extends ArrayAdapter<AutocompletePrediction> implements Filterable {

    /**
     * Starts empty, so getCount returns 0 before any query runs; publishResults replaces it as a
     * whole and never changes it in place.
     */
    private List<AutocompletePrediction> mResultList = new ArrayList<>() ;
    Context mContext ;
    private PlacesClient placesClient;
    SharedPreferences pref;
    private String country_code;


    AutoCompleteAdapter(Context context,PlacesClient placesClient) {
        // The base adapter's own item list stays empty; the overridden getCount and getItem take
        // its place.
        super(context, android.R.layout.simple_list_item_1);
        this.placesClient=placesClient;
        this.mContext=context;
        pref=SharedPrefrences.getPreferences(context);
    }

    @Override
    public int getCount() {

        return mResultList.size();
    }

    @Override
    public AutocompletePrediction getItem(int position) {
        return mResultList.get(position);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and places_row is inflated only when no view is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.places_row, parent, false);
        }
        AutocompletePrediction item = getItem(position);
        TextView textViewItem = (TextView) convertView.findViewById(R.id.tvCustomer);
        TextView textViewItem2 = (TextView) convertView.findViewById(R.id.tvCustomer2);
        if (item != null) {
            // Passing null to getPrimaryText and getSecondaryText returns the text without match
            // highlighting.
            textViewItem.setText(item.getPrimaryText(null));
            textViewItem2.setText(item.getSecondaryText(null));
        }
        return convertView;
    }

    //---------------Filterable----------
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<AutocompletePrediction> autocompletePredictions = new ArrayList<>();
                // A null constraint, such as a cleared field, yields an empty list without a
                // network request.
                if(constraint!=null){
                    autocompletePredictions=getAutocomplete(constraint);
                }
                filterResults.values = autocompletePredictions;
                // getAutocomplete returns null when the request fails or times out, so the count
                // falls back to 0.
                if(autocompletePredictions != null)
                    filterResults.count = autocompletePredictions.size();
                else
                    filterResults.count=0;
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With zero results, mResultList keeps its previous contents, but the view is
                // invalidated and the activity is told to "show".
                if (results != null && results.count > 0) {
                    mResultList=(List<AutocompletePrediction>)results.values;
                    ((PlaceSelectionActivity)mContext).setOther("hide");
                    notifyDataSetChanged();
                }else{
                    ((PlaceSelectionActivity)mContext).setOther("show");
                    notifyDataSetInvalidated();
                }       }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion puts its full text, primary and secondary parts together,
                // into the field.
                if(resultValue instanceof AutocompletePrediction){
                    return ((AutocompletePrediction)resultValue).getFullText(null) ;
                }
                else {
                    return super.convertResultToString(resultValue);
                }
            }
        };
        return filter;
    }

    private List<AutocompletePrediction> getAutocomplete(CharSequence constraint) {
        // The stored value may be a dialing code: 91 maps to IN, 62 to ID, 27 to ZA and 971 to AE.
        // If the key is missing, the default "IN" matches none of these and ends up in the else
        // branch as "IN".
        if(pref.getString(PPUConstants.COUNTRYSHORT_NAME_GOOGLE_PLACES,"IN").equalsIgnoreCase("91")){
            country_code="IN";
        }
        else if(pref.getString(PPUConstants.COUNTRYSHORT_NAME_GOOGLE_PLACES,"IN").equalsIgnoreCase("62")){
            country_code="ID";
        }else if(pref.getString(PPUConstants.COUNTRYSHORT_NAME_GOOGLE_PLACES,"IN").equalsIgnoreCase("27")){
            country_code="ZA";
        }
        else if(pref.getString(PPUConstants.COUNTRYSHORT_NAME_GOOGLE_PLACES,"AE").equalsIgnoreCase("971")){
            country_code="AE";
        }
        else {
            // Any other non-empty stored value, such as "FR", is used directly as the country
            // code.
            country_code = pref.getString(PPUConstants.COUNTRYSHORT_NAME_GOOGLE_PLACES, "IN");
            // An empty stored value falls back to COUNTRYSHORT_NAME with the same mapping; for
            // example "" there and "62" in COUNTRYSHORT_NAME gives "ID".
            if(country_code.equalsIgnoreCase("")){
                if(pref.getString(PPUConstants.COUNTRYSHORT_NAME,"IN").equalsIgnoreCase("91")){
                    country_code="IN";
                }
                else if(pref.getString(PPUConstants.COUNTRYSHORT_NAME,"IN").equalsIgnoreCase("62")){
                    country_code="ID";
                }else if(pref.getString(PPUConstants.COUNTRYSHORT_NAME,"IN").equalsIgnoreCase("27")){
                    country_code="ZA";
                }
                else if(pref.getString(PPUConstants.COUNTRYSHORT_NAME,"IN").equalsIgnoreCase("971")){
                    country_code="AE";
                }
                else {
                    country_code = pref.getString(PPUConstants.COUNTRYSHORT_NAME, "IN");
                }
            }
        }
        // The query is limited to the chosen country, and TypeFilter.CITIES keeps only city
        // results.
        FindAutocompletePredictionsRequest.Builder request = FindAutocompletePredictionsRequest.builder().setQuery(constraint.toString()).setCountry(country_code).setTypeFilter(TypeFilter.CITIES);
        Task<FindAutocompletePredictionsResponse> task = placesClient.findAutocompletePredictions(request.build());
        try{
            // Blocks the filter's worker thread for up to 60 seconds; a failure or timeout is only
            // printed and then handled by the success check below.
            Tasks.await(task,60, TimeUnit.SECONDS);
        }catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }
        // An unfinished or failed task returns null, which performFiltering counts as zero
        // results.
        if(task.isSuccessful() && task.getResult() != null)
            return task.getResult().getAutocompletePredictions();
        return null;
    }
}
