/*
 * Row holder that shows a game-type entry by its service name and opens ActivityBlank when tapped.
 * updateAsset binds one ModelChieldSubData. Names from a fixed list of ten game services become
 * the row title, and any other name hides the row. The click listener passes the service name and
 * URL on as extras.
 */
package com.Mivinex.indonesia.indo_lpt.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Play_hub.Activity.Activity_h.ActivityBlank;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.ModelChieldSubData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;

class ViewHolderList extends RecyclerView.ViewHolder {

    ImageView img;
    View btnClick;
    public TextView txtTitle;
    public LinearLayout li_item;

    /**
     * Views are looked up once here, and updateAsset must be called on each bind to fill them.
     */
    ViewHolderList(View view) {
        super(view);
        btnClick = view.findViewById(R.id.btn_click);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        li_item = (LinearLayout) view.findViewById(R.id.li_item);
    }

    void updateAsset(final Context context, final ModelChieldSubData mediaData) {
        Utils.setTagToParent(btnClick,mediaData);
        // The match ignores case, so "memory match" passes too. A null service name falls to the
        // else branch, because equalsIgnoreCase returns false for null.
        if ("Memory Match".equalsIgnoreCase(mediaData.getServiceName())
                || "True or False".equalsIgnoreCase(mediaData.getServiceName())
                || "True False".equalsIgnoreCase(mediaData.getServiceName())
                || "Drag and Drop".equalsIgnoreCase(mediaData.getServiceName())
                || "Bubbles".equalsIgnoreCase(mediaData.getServiceName())
                || "Mind Game".equalsIgnoreCase(mediaData.getServiceName())
                || "Missing Blocks".equalsIgnoreCase(mediaData.getServiceName())
                || "Click Click".equalsIgnoreCase(mediaData.getServiceName())
                || "Draw the Line".equalsIgnoreCase(mediaData.getServiceName())
                || "Tick and Cross".equalsIgnoreCase(mediaData.getServiceName())){
            // Concatenating with an empty string turns the name into a String for setText.
            txtTitle.setText(""+mediaData.getServiceName());
        }else{
            // This only hides the row; nothing in this method makes it visible again.
            li_item.setVisibility(View.GONE);
        }
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to 0 before each launch, so the next screen sees that value.
                PPUConstants.pag = 0;
                Intent intent= new Intent(context, ActivityBlank.class);
                // Each extra is added only when present, so ActivityBlank may receive neither. A
                // URL of length 0 counts as absent.
                if(mediaData != null && mediaData.getServiceName() != null) {
                    intent.putExtra("serviceName", mediaData.getServiceName());
                }
                if(mediaData != null && mediaData.getUrl_() !=  null && mediaData.getUrl_().length()>0){
                    intent.putExtra("serviceUrl", mediaData.getUrl_());
                }
                context.startActivity(intent);
            }
        });

    }
}
