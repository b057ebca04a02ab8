/*
 * Adapter built on the inherited BaseAdapter that fills a payment-mode row with a source, an
 * amount and a currency code. The three TextViews are adapter fields, not per-row holders, so they
 * refer to whichever row getView last looked up. That is why onBindViewHolder sets the inherited
 * itemview and calls getView before writing any text. Of the two item-based bind hooks, only the
 * PaymentModeItem one does work, and it also writes the currency. The EmiDetailsItem overload is
 * empty.
 */
package com.Mivinex.Sysavan.my_subscription_new.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription_new.models.EmiDetailsItem;
import com.Mivinex.Sysavan.my_subscription_new.models.PaymentModeItem;

import java.util.List;

public class PaymentModeAdapter extends BaseAdapter {
    private Context                    mContext;
    private List<PaymentModeItem>      paymentModeList;
    private String                     currencyCode;
    private TextView                   textViewPaymentModeText;
    private TextView                   textViewPaymentModeValue;
    private TextView                   textViewCurrencyPaymentMode;

    public PaymentModeAdapter (Context  context,
    List<PaymentModeItem> dataList, int layout_id, String currencyCode) {
        super(context);
        this.mContext = context;
        this.paymentModeList = dataList;
        // The same list is stored both here and in the inherited dataList field.
        this.dataList = dataList;
        this.layout_id = layout_id;
        this.currencyCode = currencyCode;
    }
    
    
    @Override
    public void onBindViewHolder (MyViewHolder holder, int position) {
        // itemview is assigned before getView so the lookups below run with this row set as the
        // current view.
        itemview = holder.itemView;
        getView(holder.itemView);
        textViewPaymentModeText.setText(paymentModeList.get(position)
                                                       .getSource());
        textViewPaymentModeValue.setText(paymentModeList.get(position)
                                                        .getAmount());
    }
    
    @Override
    public void onBindViewHold (int position, PaymentModeItem o) {
        
        // A null source leaves the field's previous text in place, which on a reused view can be
        // another row's source.
        if (o.getSource() != null) {
            textViewPaymentModeText.setText(o.getSource());
        }
        textViewPaymentModeValue.setText(o.getAmount());
        textViewCurrencyPaymentMode.setText(currencyCode);
        
    }
    @Override
    public void setFontToViews () {
    
    }
    
    @Override
    public View getView (View v) {
        // The results are stored in shared fields, overwriting the references from any earlier
        // row.
        textViewPaymentModeText = (TextView) bind(R.id.textViewPaymentModeText);
        textViewPaymentModeValue = (TextView) bind(R.id.textViewPaymentModeValue);
        textViewCurrencyPaymentMode= (TextView) bind(R.id.textViewCurrencyPaymentMode);
        return v;
    }
    
    @Override
    public void onBindViewHold (int position, EmiDetailsItem o) {
    
    }
}
