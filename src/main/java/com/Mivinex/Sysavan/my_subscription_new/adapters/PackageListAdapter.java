/*
 * RecyclerView adapter that renders package rows with name, description, validity and status text,
 * an icon and a coloured status indicator. The icon URL is built from the packageIcon URL given to
 * the constructor. Its last two path segments are replaced by the screen-density bucket name and a
 * fixed file name, and Picasso loads the result. The indicator drawable and status colour come
 * from the status string. Each holder captures its layout's own indicator background and text
 * colours, so statuses outside the known set fall back to them on a recycled row.
 */
package com.Mivinex.Sysavan.my_subscription_new.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.my_subscription_new.models.PackageDetailsItem;
import com.com.em.util.Constants;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {
    /**
     * Only this status comes from a local constant. The other three compared in the indicator
     * method come from Constants.
     */
    public static final String CANCELED="cancelled";
    
    private Context                  mContext;
    private List<PackageDetailsItem> packageDetails;
    /**
     * One icon URL is shared by all rows, so every row loads the same image.
     */
    private String                   packageIcon;
    
    public PackageListAdapter (Context mContext, List<PackageDetailsItem> list, String packageIcon) {
        this.mContext = mContext;
        this.packageDetails = list;
        this.packageIcon = packageIcon;
    }
    @Override
    public int getItemCount () {
        return packageDetails.size();
    }
    
    @Override
    public void onBindViewHolder (MyViewHolder holder, int position) {
        holder.textViewPackageName.setText(packageDetails.get(position)
                                                         .getPackageName());
        holder.textViewPackageDetail.setText(packageDetails.get(position)
                                                           .getPackageDesc());
        holder.textViewValidTillValue.setText(packageDetails.get(position)
                .getValidUpTo());
        holder.textViewPackageStatusValue.setText(packageDetails.get(position)
                .getStatus());
        showPackageIcon(holder, position);
        // The package name set at the start of this bind is passed again here for the underlined
        // rendering.
        Utils.setTextWithUnderLine(packageDetails.get(position)
                                                 .getPackageName(),holder.textViewPackageName);
        handleIndicatorBackgroundAccordingToPackageStatus(position,holder);
        
    }
    
    private void showPackageIcon (MyViewHolder holder, int position) {
        String density=getDensityName(mContext);
        // Cuts the URL after its second-to-last "/". For "p/q/r/s.png" the inner lastIndexOf gives
        // 5, the prefix "p/q/r" gives 3, and the result is "p/q/". With one slash the result is
        // empty, and with none substring(0, -1) throws StringIndexOutOfBoundsException.
        String url=packageIcon.substring(0,packageIcon.substring(0,packageIcon.lastIndexOf("/")).lastIndexOf("/")+1);
        url=url+density+"/package_icon.png";
        Log.d("final ","ulrsdaf");
    
        // The placeholder shows while loading and the error drawable shows if the load fails. Both
        // callbacks are empty, so nothing else reacts to either outcome.
        Picasso.with(mContext).load(url)
                .placeholder(R.drawable.ic_my_package)
                .error(R.mipmap.img_placeholder_new)
                .into(holder.imageViewPackageIcon, new Callback() {
                    @Override
                    public void onSuccess () {
                
                    }
        
                    @Override
                    public void onError () {
        
                    }
    
                });
    }
    
    /**
     * Picks the highest bucket whose threshold the density reaches, so 2.625 gives "xhdpi", 1.0
     * gives "mdpi" and 0.75 falls through to "ldpi".
     */
    private String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "xxxhdpi";
        }
        if (density >= 3.0) {
            return "xxhdpi";
        }
        if (density >= 2.0) {
            return "xhdpi";
        }
        if (density >= 1.5) {
            return "hdpi";
        }
        if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }
    
    /**
     * A null status throws. A status matching none of the four restores the indicator background and
     * text colour the holder's layout had when it was created.
     */
    private void handleIndicatorBackgroundAccordingToPackageStatus (int position, MyViewHolder holder) {
        // The checks run in a fixed order and the first equal match wins.
        if(packageDetails.get(position).getStatus().equals(Constants.active)){
            holder.tex_view_indicator.setBackground(mContext.getResources().getDrawable(R.drawable.circle_light_green));
            setColorCodeToView(holder.textViewPackageStatusValue, R.color.color_green_emi);
        } else if(packageDetails.get(position).getStatus().equals(Constants.Deactive)){
            holder.tex_view_indicator.setBackground(mContext.getResources().getDrawable(R.drawable.circle_inactive_status_drawable));
            setColorCodeToView(holder.textViewPackageStatusValue, R.color.color_code_inactive_status);
        }else if(packageDetails.get(position).getStatus().equals(Constants.Expired)){
            holder.tex_view_indicator.setBackground(mContext.getResources().getDrawable(R.drawable.circle_red));
            setColorCodeToView(holder.textViewPackageStatusValue, R.color.color_code_expired_status);
        } else if(packageDetails.get(position).getStatus().equals(CANCELED)){
            holder.tex_view_indicator.setBackground(mContext.getResources().getDrawable(R.drawable.circle_cancled_status_drawable));
            setColorCodeToView(holder.textViewPackageStatusValue, R.color.color_code_cancled_status);
        } else {
            holder.tex_view_indicator.setBackground(holder.defaultIndicatorBackground);
            holder.textViewPackageStatusValue.setTextColor(holder.defaultStatusTextColors);
        }
    }
    
    private void setColorCodeToView (TextView view, int colorCode) {
        view.setTextColor(ContextCompat.getColor(mContext, colorCode));
    }
    
    
    @Override
    public MyViewHolder onCreateViewHolder (ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.package_details_item, parent, false);
        return new MyViewHolder(itemView);
    }
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewPackageIcon;
        private TextView  textViewPackageName;
        private TextView  textViewPackageDetail;
        private TextView  textViewValidToText, textViewValidTillValue;
        private TextView  text_view_package_status_text;
        private View      tex_view_indicator;
        private TextView  textViewPackageStatusValue;
        private Drawable  defaultIndicatorBackground;
        private ColorStateList defaultStatusTextColors;
        
        public MyViewHolder (View itemView) {
            super(itemView);
            imageViewPackageIcon = itemView.findViewById(R.id.imageViewPackageIcon);
            textViewPackageName = itemView.findViewById(R.id.textViewPackageName);
            textViewPackageDetail = itemView.findViewById(R.id.textViewPackageDetail);
            textViewValidToText = itemView.findViewById(R.id.textViewValidToText);
            textViewValidTillValue = itemView.findViewById(R.id.textViewValidTillValue);
            text_view_package_status_text = itemView.findViewById(R.id.text_view_package_status_text);
            tex_view_indicator = itemView.findViewById(R.id.tex_view_indicator);
            textViewPackageStatusValue = itemView.findViewById(R.id.textViewPackageStatusValue);
            // Captured before any bind changes the views, which is what lets the fallback branch
            // restore the inflated look.
            defaultIndicatorBackground = tex_view_indicator.getBackground();
            defaultStatusTextColors = textViewPackageStatusValue.getTextColors();
            // These labels are the same for every row, so they are set once per holder rather than
            // on each bind.
            textViewValidToText.setText(Constants.VALID_TXT);
            text_view_package_status_text.setText(Constants.status_msg);
        }
    }
}
