/*
 * RecyclerView adapter that renders one row per instalment, showing a shortened due date, the
 * amount with two decimals, a shared currency text and a status-driven set of indicators and
 * buttons. Rows whose status is paid, due or cancelled each get their own visibility and colour
 * scheme. Taps on the invoice or check-and-pay views go to the shared EmiListAdapter.ClickListener
 * with the row position and a boolean, true for pay and false for invoice. A pay tap also raises
 * isCheckAndPayClicked, which the owner reads and clears through the getter and setter. Each
 * holder keeps the texts its layout had at creation, so a recycled row can get them back.
 */
package com.Mivinex.Sysavan.my_subscription_new.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription_new.models.EmiDetailsItem;
import com.com.em.util.Constants;

import java.text.DecimalFormat;
import java.util.List;

public class EmiListAdapterSecond extends RecyclerView.Adapter<EmiListAdapterSecond.MyViewHolder> {
    /**
     * Statuses are compared case-sensitively with equals. A status matching none of the three
     * leaves a recycled row's views as its previous binding left them. AUTO_TEXT is both a label
     * and the marker that makes handleCheckAndPay ignore a tap.
     */
    public static final String PAID_STATUS="paid",
                                DUE_STATUS="due",
                                CANCELED="cancelled",
                                AUTO_TEXT="Auto";
    private            Context                       mContext;
    private            EmiListAdapter.ClickListener listener;
    private            List<EmiDetailsItem>          emiDetails;
    /**
     * Written unchanged into the currency view of every row.
     */
    private            String                        nextEmi;
    /**
     * Becomes true on a pay tap on any row and becomes false only through setCheckAndPayValue.
     */
    private            boolean                       isCheckAndPayClicked;
    
    public EmiListAdapterSecond (Context mContext, EmiListAdapter.ClickListener listener, List<EmiDetailsItem> emiDetails, String nextEmi) {
        this.mContext = mContext;
        this.listener = listener;
        this.emiDetails = emiDetails;
        this.nextEmi = nextEmi;
    }
    
    @Override
    public MyViewHolder onCreateViewHolder (ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(mContext)
                                      .inflate(R.layout.item_emi_detail_list, parent, false);
        return new MyViewHolder(itemView);
    }
    
    @Override
    public void onBindViewHolder (MyViewHolder holder, int position) {
        holder.textViewCurrencyText.setText(nextEmi);
        holder.textViewEmiDate.setText(emiDetails.get(position)
                                                 .getDueDate());
        // The shortened form replaces the raw due date written on the line above.
        holder.textViewEmiDate.setText(getModifiedDate(emiDetails.get(position)
                                                                 .getDueDate()));
        // A non-numeric amount makes parseFloat throw NumberFormatException, and a null amount
        // makes it throw NullPointerException.
        Float amount = Float.parseFloat(emiDetails.get(position)
                                                  .getAmount());
        // The pattern always gives two decimals, so 7 becomes "7.00" and 1234.5 becomes "1234.50".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
        holder.textViewEmiAmont.setText(df.format(amount));
        // A null status throws here before any view is touched.
        if (emiDetails.get(position)
                      .getStatus()
                      .equals(PAID_STATUS)) {
            
            holder.textViewEmiStatusIndicator.setVisibility(View.VISIBLE);
            holder.textViewEmiStatus.setVisibility(View.VISIBLE);
            holder.tex_view_indicator.setVisibility(View.GONE);
            holder.textViewPendingStatus.setVisibility(View.GONE);
            setColorCodeToView(holder.textViewEmiStatus, R.color.emi_status_indicator_color_done);
            // A holder last bound as cancelled still shows Constants.Canceled, so the text
            // captured when the holder was created is put back.
            holder.textViewEmiStatus.setText(holder.defaultEmiStatusText);
            holder.textViewCheckAndPay.setVisibility(View.GONE);
            
            holder.textViewInvoiceOfEmi.setVisibility(View.VISIBLE);
            
        } else if (emiDetails.get(position)
                .getStatus()
                .equals(DUE_STATUS)) {
            holder.textViewEmiStatusIndicator.setVisibility(View.GONE);
            holder.textViewEmiStatus.setVisibility(View.GONE);
            holder.tex_view_indicator.setVisibility(View.VISIBLE);
            holder.textViewPendingStatus.setVisibility(View.VISIBLE);
            setColorCodeToView(holder.textViewEmiStatus, R.color.color_code_pending_status);
            holder.textViewCheckAndPay.setVisibility(View.VISIBLE);
            
            holder.textViewInvoiceOfEmi.setVisibility(View.GONE);
    
            // A null or empty pay link labels the button "Auto", which handleCheckAndPay then
            // treats as not clickable.
            if(TextUtils.isEmpty(emiDetails.get(position)
                                           .getPaylink())){
                holder.textViewCheckAndPay.setText(AUTO_TEXT);
            } else {
                holder.textViewCheckAndPay.setText(holder.defaultCheckAndPayText);
            }
        } else if (emiDetails.get(position)
                .getStatus()
                .equals(CANCELED)) {
            holder.textViewEmiStatusIndicator.setVisibility(View.GONE);
            holder.textViewEmiStatus.setVisibility(View.VISIBLE);
            setColorCodeToView(holder.textViewEmiStatus, R.color.color_code_emi_list_cancelled);
            // The holder's default text is overwritten here and is restored only when the row is
            // later bound as paid.
            holder.textViewEmiStatus.setText(Constants.Canceled);
            holder.tex_view_indicator.setVisibility(View.GONE);
            holder.textViewPendingStatus.setVisibility(View.GONE);
            holder.textViewInvoiceOfEmi.setVisibility(View.GONE);
            holder.textViewCheckAndPay.setVisibility(View.GONE);
        }
        System.out.println("holder = " + holder + ", position = " + position);
        Log.e("emidetaillistobject","jhellsdfas");
        // The lambdas capture the position passed to this bind, so a tap reports the index the row
        // was last bound with.
        holder.textViewInvoiceOfEmi.setOnClickListener(view -> {
            handleInvoiceClick(position);
        });
        holder.textViewCheckAndPay.setOnClickListener(view -> {
            handleCheckAndPay(holder, position);
        });
    }
    
    /**
     * Splits on "-" and joins the first three characters of the second part with the whole third
     * part, so "x-abcdef-yy" gives "abc yy". Input with fewer than three parts, or a second part
     * shorter than three characters, throws an index exception.
     */
    private String getModifiedDate (String dueDate) {
        final String[] dueDateToMonth= dueDate.split("-");
        return dueDateToMonth[1].substring(0,3)+" "+dueDateToMonth[2];
    }
    
    private void handleCheckAndPay (MyViewHolder holder, int adapterPosition) {
        // The displayed label decides whether the tap counts, so an "Auto" row neither sets the
        // flag nor notifies the listener.
        if(!(holder.textViewCheckAndPay.getText().toString().equals(AUTO_TEXT))) {
            isCheckAndPayClicked = true;
            listener.onItemClick(adapterPosition, true);
        }
    }
    
    private void handleInvoiceClick (int position) {
        // The false argument tells the listener this was an invoice tap rather than a pay tap.
        listener.onItemClick(position, false);
    }
    
    private void setColorCodeToView (TextView view, int colorCode) {
        view.setTextColor(ContextCompat.getColor(mContext, colorCode));
    }
    
    @Override
    public int getItemCount () {
        return emiDetails.size();
    }
    
    /**
     * Lets the owner check whether any pay tap has happened since the flag was last cleared.
     */
    public boolean getIfCheckAndPayIsClicked () {
        return isCheckAndPayClicked ;
    }
    
    public void setCheckAndPayValue (boolean isCheckAndPayClicked) {
        this.isCheckAndPayClicked = isCheckAndPayClicked;
    }
    
    
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView    textViewEmiDate;
        private TextView    textViewCurrencyText;
        private TextView    textViewEmiAmont;
        private ImageView   textViewEmiStatusIndicator;
        private TextView    textViewEmiStatus;
        private LinearLayout linerLayoutInvoice;
        private TextView    textViewInvoiceOfEmi;
        private View        tex_view_indicator;
        private View        textViewPendingStatus;
        private TextView    textViewCheckAndPay;
        private CharSequence defaultEmiStatusText;
        private CharSequence defaultCheckAndPayText;
        
        public MyViewHolder (View itemView) {
            super(itemView);
            textViewEmiDate = itemView.findViewById(R.id.textViewEmiDate);
            textViewCurrencyText = itemView.findViewById(R.id.textViewCurrencyText);
            textViewEmiAmont = itemView.findViewById(R.id.textViewEmiAmont);
            textViewEmiStatusIndicator = itemView.findViewById(R.id.textViewEmiStatusIndicator);
            textViewEmiStatus = itemView.findViewById(R.id.textViewEmiStatus);
            linerLayoutInvoice = itemView.findViewById(R.id.linerLayoutInvoice);
            textViewInvoiceOfEmi = itemView.findViewById(R.id.textViewInvoiceOfEmi);
            tex_view_indicator = itemView.findViewById(R.id.tex_view_indicator);
            textViewPendingStatus = itemView.findViewById(R.id.textViewPendingStatus);
            textViewCheckAndPay = itemView.findViewById(R.id.textViewCheckAndPay);
            // Read before any bind changes these views, so they hold the layout's own texts that
            // the paid branch restores.
            defaultEmiStatusText = textViewEmiStatus.getText();
            defaultCheckAndPayText = textViewCheckAndPay.getText();
        }
    }
}
