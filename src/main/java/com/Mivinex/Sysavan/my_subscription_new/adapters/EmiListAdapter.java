/*
 * Shows one row per EMI installment. Each bind first points the view fields at the row's views
 * through getView, then onBindViewHold sets the amount and date and switches views by status. A
 * "paid" row shows the status indicator and the invoice link; a "due" row shows the pending
 * indicator and the check-and-pay button. Clicks report the row position to
 * ClickListener.onItemClick, with true for pay and false for invoice.
 */
package com.Mivinex.Sysavan.my_subscription_new.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription_new.models.EmiDetailsItem;
import com.Mivinex.Sysavan.my_subscription_new.models.PaymentModeItem;

import java.util.List;

public class EmiListAdapter extends BaseAdapter {

    /**
     * Matched case-sensitively with equals. Any other status changes no visibility, so a recycled
     * row keeps whatever the previous row set.
     */
    public static final String PAID_STATUS = "paid";
    public static final String DUE_STATUS = "due";
    private Context mContext;
    private TextView textViewEmiDate;
    private TextView textViewCurrencyText;
    private TextView textViewEmiAmont;
    private ImageView textViewEmiStatusIndicator;
    private TextView textViewEmiStatus;
    private LinearLayout linerLayoutInvoice;
    private TextView textViewInvoiceOfEmi;
    private View tex_view_indicator;
    private View textViewPendingStatus;
    private TextView textViewCheckAndPay;
    private ClickListener listener;
    /**
     * The same list object as dataList, kept with its element type.
     */
    private List<EmiDetailsItem> emiDetails;

    public EmiListAdapter(Context context, ClickListener listener, int layout_id, List<EmiDetailsItem> emiDetailList) {
        super(context);
        this.mContext = context;
        this.listener = listener;
        this.layout_id = layout_id;
        this.dataList = emiDetailList;
        this.emiDetails = emiDetailList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHold(int position, EmiDetailsItem emiDetailsItem) {


        textViewEmiDate.setText("24-02-2021");
        textViewEmiAmont.setText(emiDetailsItem.getAmount());

        Log.e("emidetailsmodel", "dsfadsafsdf");

        System.out.println("position = " + position + ", emiDetailsItem = " + emiDetailsItem);

        // getStatus must not return null here, or equals throws.
        if (emiDetailsItem.getStatus().equals(PAID_STATUS)) {
            textViewEmiStatusIndicator.setVisibility(View.VISIBLE);
            textViewEmiStatus.setVisibility(View.VISIBLE);
            tex_view_indicator.setVisibility(View.GONE);
            textViewPendingStatus.setVisibility(View.GONE);
            setColorCodeToView(textViewEmiStatus, R.color.emi_status_indicator_color_done);
            textViewCheckAndPay.setVisibility(View.GONE);
            textViewInvoiceOfEmi.setVisibility(View.VISIBLE);
        } else if (emiDetailsItem.getStatus().equals(DUE_STATUS)) {
            textViewEmiStatusIndicator.setVisibility(View.GONE);
            textViewEmiStatus.setVisibility(View.GONE);
            tex_view_indicator.setVisibility(View.VISIBLE);
            textViewPendingStatus.setVisibility(View.VISIBLE);
            setColorCodeToView(textViewEmiStatus, R.color.color_code_pending_status);
            textViewCheckAndPay.setVisibility(View.VISIBLE);
            textViewInvoiceOfEmi.setVisibility(View.GONE);
        }

        // The listeners are set again on every bind, so each lambda keeps the position that row
        // had when it was bound.
        textViewInvoiceOfEmi.setOnClickListener(view -> handleInvoiceClick(position));

        textViewCheckAndPay.setOnClickListener(view -> handleCheckAndPay(position));

    }

    private void handleCheckAndPay(int position) {
        // true tells the listener that the pay action was chosen rather than the invoice.
        listener.onItemClick(position, true);
    }

    private void handleInvoiceClick(int position) {
        listener.onItemClick(position, false);
    }

    private void setColorCodeToView(TextView textView, int colorCode) {
        textView.setTextColor(ContextCompat.getColor(mContext, colorCode));
    }

    @Override
    public void setFontToViews() {

    }

    @Override
    public View getView(View itemView) {
        // bind searches the adapter-wide itemview rather than the itemView parameter; this works
        // because BaseAdapter assigns itemview before calling getView. The null return is never
        // read by BaseAdapter.
        textViewEmiDate = bind(R.id.textViewEmiDate);
        textViewCurrencyText = bind(R.id.textViewCurrencyText);
        textViewEmiAmont = bind(R.id.textViewEmiAmont);
        textViewEmiStatusIndicator = bind(R.id.textViewEmiStatusIndicator);
        textViewEmiStatus = bind(R.id.textViewEmiStatus);
        linerLayoutInvoice = bind(R.id.linerLayoutInvoice);
        textViewInvoiceOfEmi = bind(R.id.textViewInvoiceOfEmi);
        tex_view_indicator = bind(R.id.tex_view_indicator);
        textViewPendingStatus = bind(R.id.textViewPendingStatus);
        textViewCheckAndPay = bind(R.id.textViewCheckAndPay);
        return null;
    }

    @Override
    public void onBindViewHold(int position, PaymentModeItem object) { }

    /**
     * isCheckAndPay is true for the check-and-pay button and false for the invoice link.
     */
    public interface ClickListener {
        void onItemClick(int position, boolean isCheckAndPay);
    }
}
