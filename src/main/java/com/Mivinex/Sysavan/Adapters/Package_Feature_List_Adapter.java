/*
 * Lists a package's feature strings, one text row per entry. The constructor reads shared
 * preferences, stores the feature list and tab position, and picks a currency prefix from the
 * counter name returned by PPUConstants. getItemCount gives the list size or zero,
 * onBindViewHolder sets the font and text for each row, and onViewDetachedFromWindow stops any
 * running animation on rows as they leave the screen.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

public class Package_Feature_List_Adapter extends RecyclerView.Adapter<Package_Feature_List_Adapter.MyViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Context passed to the constructor of this instance.
     */
    private Context mContext;
    String []values2={"1. Content Pieces(500) ","2. Chapters (All as per CBSE ","3. Unlimited comprehensive Assessments"};
    RadioGroup radioGroup;
    int tab_pos,lastPosition=-1;
    String currency_type="";
    public static ArrayList<Model_Buy_ValidityList> list_data;
    public static int item_pos;
    private int lastCheckedPosition = -1;

    ArrayList<String> featuresList=new ArrayList<>();
    SharedPreferences pref;
    SetImage setAssest;

    public  class MyViewHolder extends RecyclerView.ViewHolder{

        TextView textPackage;
        public MyViewHolder(View v) {
            super(v);
            textPackage=v.findViewById(R.id.textPackage);

        }


        public void clearAnimation()
        {
            itemView.clearAnimation();
        }

    }

    /**
     * The raw ArrayList parameter is stored as a list of strings, so any element that is not a
     * String fails with a ClassCastException when its row is bound, and that exception is caught
     * there.
     */
    public Package_Feature_List_Adapter(Context mContext,  ArrayList featuresList, int tab_pos) {
        this.mContext=mContext;
        pref= SharedPrefrences.getPreferences(mContext);
        this.featuresList=featuresList;
        this.tab_pos=tab_pos;
        setAssest=new SetImage();

        // "ZA" in any letter case selects the "R " prefix; any other counter name selects the
        // other symbol prefix.
        if(PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")){
            currency_type="R ";
        } else {
            currency_type = "\u20B9 ";
        }
    }



    @Override
    public int getItemCount() {
        // Both branches give the same result: the feature count, or 0 for a null or empty list.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            if (featuresList != null && featuresList.size() > 0) {
                return featuresList.size();
            }
        } else {
            if (featuresList != null && featuresList.size() > 0) {
                return featuresList.size();
            }
        }
        return 0;
    }
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Clearing the animation as the row detaches keeps a recycled view from carrying a running
        // animation into its next position.
        holder.clearAnimation();
    }


    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            // The font is applied on every bind rather than once in the holder.
            GenericFontManager.setFontFamily(mContext, holder.textPackage, 3);
            // Guards against a position past the end of the list; on such a position the row keeps
            // whatever text it had before.
            if (position <= featuresList.size()-1){
            holder.textPackage.setText(featuresList.get(position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_feature_checklist, parent, false);
        // getItemViewType is not overridden, so the tag is always 0, the library default.
        v.setTag(viewType);

        return new MyViewHolder(v);

    }

}
