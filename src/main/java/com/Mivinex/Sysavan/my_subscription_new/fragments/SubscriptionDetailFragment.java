/*
 * Shows the details of one subscription order: its id, purchase date and amounts, the package
 * list, the payment modes and an EMI summary. newInstance stores the order and a package icon
 * string in the fragment arguments. onViewCreated then binds the views, reads those arguments back
 * into ordersItem and packageIcon, sets the label texts, wires the click listeners and fills the
 * views, in that order. The invoice label opens the order's invoice URL as a PDF in another app,
 * and the view-more label pushes a fragment listing the EMIs. updateUi swaps in another order
 * after the fragment is shown.
 */
package com.Mivinex.Sysavan.my_subscription_new.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.my_subscription_new.adapters.PackageListAdapter;
import com.Mivinex.Sysavan.my_subscription_new.adapters.PaymentModeAdapter;
import com.Mivinex.Sysavan.my_subscription_new.models.EmiDetailsItem;
import com.Mivinex.Sysavan.my_subscription_new.models.OrdersItem;
import com.Mivinex.Sysavan.my_subscription_new.models.PaymentModeItem;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SubscriptionDetailFragment extends EmiPaymentBaseFragment {
    /**
     * Argument keys that newInstance writes and getArgumentsData reads back, so both methods must
     * keep using the same two constants.
     */
    private static final String KEY_ORDER_DETAILS="KEY_ORDER_DETAILS";
    private static final String PACKAGE_ICON="PACKAGE_ICON";
    private ImageView imageViewOrderDetails;
    private TextView textViewOrderDetails;
    private TextView textViewInvoiceOfEmi;
    private TextView textViewOrderIdText;
    private TextView textViewDateOfPurchase;
    private TextView textViewCurrencyText;
    private TextView textViewTotalAmountText;
    private TextView textViewOrderIdValue;
    private TextView textViewDateOfPurchaseValue;
    private TextView textViewTotalAmountValue;
    private TextView textViewTotalEmiValue;
    private TextView textViewTotalEmiText;
    private ImageView imageViewPackageDetails;
    private TextView textViewPackageDetailsText;
    private RecyclerView recyclerViewPackageList,recycleViewPaymentMode;
    private ImageView image_view_package_details,image_view_emi_details;
    private TextView textViewPaymentDetails;
    private TextView textViewPaymentDetailsPaidAmountText;
    private TextView textViewPaymentDetailsTotalAmountText;
    private TextView textViewPaymentDetailsPaidAmountValue;
    private TextView textViewPaymentDetailsTotalAmountValue;
    private TextView textViewEmiDetailsText;
    private TextView textViewNextEmiText,textViewViewMore,textViewNextEmiValue;
    private TextView textViewCurrencySymbolNextEmi;
    private TextView textViewCurrencySymbolTotalEmi;
    private TextView textViewCurrencySymbolPaidAmount;
    private TextView textViewCurrencySymbolTotalAmount;
    /**
     * The order being shown, read from the arguments and replaced by updateUi. The binding methods
     * call ordersItem and getEmiLoan() without null checks, so the fragment expects to be built
     * through newInstance with an order that carries an EMI loan.
     */
    private OrdersItem ordersItem;
    /**
     * Wraps the whole EMI block; checkIfEmiDetailsIsAvailable hides it when the order's total EMI
     * count is zero.
     */
    private LinearLayout linearLayoutEmiDataisRootLayout;
    private TextView textViewPaymentModeText;
    /**
     * Passed unchanged to PackageListAdapter for every row of the package list.
     */
    private String packageIcon;

    /**
     * Stores the order as a Parcelable and the icon as a string, so both can be restored by
     * getArgumentsData when the fragment is recreated.
     */
    public static SubscriptionDetailFragment newInstance(OrdersItem ordersItem, String packageIcon) {

        SubscriptionDetailFragment subscriptionDetailFragment = new SubscriptionDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_ORDER_DETAILS, ordersItem);
        args.putString(PACKAGE_ICON,packageIcon);
        subscriptionDetailFragment.setArguments(args);
        return subscriptionDetailFragment;
    }
    @Override
    int getLayoutId() {
        return R.layout.fragment_subscription_detail;
    }

    @Override
    void callWebService() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The order of these calls matters: views must be bound before anything sets text on them,
        // and getArgumentsData must run before populateUi, which reads ordersItem.
        super.onViewCreated(view,savedInstanceState);
        findViewsId(view);
        getArgumentsData();
        setLanguagesConstants();
        setListeners();
        populateUi();
    }

    @Override
    void findViewsId(View view) {
        linearLayoutEmiDataisRootLayout = view.findViewById(R.id.linearLayoutEmiDataisRootLayout);
        imageViewOrderDetails=(ImageView)view.findViewById(R.id.imageViewOrderDetails);
        textViewOrderDetails=(TextView)view.findViewById(R.id.textViewOrderDetails);
        textViewInvoiceOfEmi=(TextView)view.findViewById(R.id.textViewInvoiceOfEmi);
        textViewOrderIdText=(TextView)view.findViewById(R.id.textViewOrderIdText);
        textViewDateOfPurchase=(TextView)view.findViewById(R.id.textViewDateOfPurchase);
        textViewCurrencyText=(TextView)view.findViewById(R.id.textViewCurrencyText);
        textViewTotalAmountText=(TextView)view.findViewById(R.id.textViewTotalAmountText);
        textViewPaymentModeText=(TextView)view.findViewById(R.id.textViewPaymentModeText);
        textViewOrderIdValue=(TextView)view.findViewById(R.id.textViewOrderIdValue);
        textViewDateOfPurchaseValue=(TextView)view.findViewById(R.id.textViewDateOfPurchaseValue);
        textViewTotalAmountValue=(TextView)view.findViewById(R.id.textViewTotalAmountValue);
        textViewTotalEmiValue=(TextView)view.findViewById(R.id.textViewTotalEmiValue);
        imageViewPackageDetails=(ImageView)view.findViewById(R.id.imageViewPackageDetails);
        textViewPackageDetailsText=(TextView)view.findViewById(R.id.textViewPackageDetailsText);
        recyclerViewPackageList=(RecyclerView)view.findViewById(R.id.recyclerViewPackageList);
        recycleViewPaymentMode=(RecyclerView)view.findViewById(R.id.recycleViewPaymentMode);
        image_view_package_details=(ImageView)view.findViewById(R.id.image_view_package_details);
        textViewPaymentDetails=(TextView)view.findViewById(R.id.textViewPaymentDetails);
        textViewPaymentDetailsTotalAmountText=(TextView)view.findViewById(R.id.textViewPaymentDetailsTotalAmountText);
        textViewPaymentDetailsPaidAmountText=(TextView)view.findViewById(R.id.textViewPaymentDetailsPaidAmountText);
        textViewPaymentDetailsTotalAmountValue=(TextView)view.findViewById(R.id.textViewPaymentDetailsTotalAmountValue);
        textViewPaymentDetailsPaidAmountValue=(TextView)view.findViewById(R.id.textViewPaymentDetailsPaidAmountValue);
        image_view_emi_details=(ImageView)view.findViewById(R.id.image_view_emi_details);
        textViewEmiDetailsText=(TextView)view.findViewById(R.id.textViewEmiDetailsText);
        textViewViewMore=(TextView)view.findViewById(R.id.textViewViewMore);
        textViewTotalEmiText=(TextView)view.findViewById(R.id.textViewTotalEmiText);
        textViewNextEmiText=(TextView)view.findViewById(R.id.textViewNextEmiText);
        textViewNextEmiValue=(TextView)view.findViewById(R.id.textViewNextEmiValue);
        textViewCurrencySymbolNextEmi=(TextView)view.findViewById(R.id.textViewCurrencySymbolNextEmi);
        textViewCurrencySymbolTotalEmi=(TextView)view.findViewById(R.id.textViewCurrencySymbolTotalEmi);
        textViewCurrencySymbolPaidAmount=(TextView)view.findViewById(R.id.textViewCurrencySymbolPaidAmount);
        textViewCurrencySymbolTotalAmount=(TextView)view.findViewById(R.id.textViewCurrencySymbolTotalAmount);


    }

    @Override
    void setFontsToViews() {

    }

    @Override
    void setListeners(){
        // Both handlers read ordersItem when the click happens, not when the listener is set, so
        // after updateUi they act on the new order.
        textViewInvoiceOfEmi.setOnClickListener(view -> handleInVoiceClick());
        textViewViewMore.setOnClickListener(view -> handleViewMoreClick());
    }

    @Override
    void setLanguagesConstants() {
        textViewOrderDetails.setText(Constants.Order_Details);
        textViewInvoiceOfEmi.setText(Constants.Invoice);
        textViewOrderIdText.setText(Constants.Order_ID);
        textViewOrderIdText.setText(Constants.Order_ID);
        textViewDateOfPurchase.setText(Constants.DATE_OF_PURCHASE_TEXT);
        textViewTotalAmountText.setText(Constants.Total_Amount);
        textViewPackageDetailsText.setText(Constants.PACKAGE_DETAILS);
        textViewPaymentDetails.setText(Constants.Payment_Details);
        textViewPaymentDetailsTotalAmountText.setText(Constants.Total_Amount);
        textViewPaymentDetailsPaidAmountText.setText(Constants.Paid_Amount);
        textViewEmiDetailsText.setText(Constants.EMI_DETAILS);
        textViewTotalEmiText.setText(Constants.Total_EMI);
        textViewNextEmiText.setText(Constants.Next_EMI);
        textViewViewMore.setText(Constants.view_more);
        textViewPaymentModeText.setText(Constants.payment_mode);
        Utils.setTextWithUnderLine(Constants.view_more,textViewViewMore);

    }

    @Override
    void populateUi( ) {
        // TextUtils.isEmpty treats null as empty, so a missing or blank invoice URL hides the
        // invoice link. This path never makes the link visible again; updateUi sets it both ways.
        if (TextUtils.isEmpty(ordersItem.getInVoiceUrl())){
            textViewInvoiceOfEmi.setVisibility(View.GONE);
        }
        getBaseActivity().handleHeaderVisibility(true, Constants.VIEW_DETAILS_TEXT, R.drawable.drawable_header_emi_subscription, R.font.roboto_medium);
        setDataToViews();
    }


    private void setDataToViews() {
        textViewOrderIdValue.setText(ordersItem.getOrderId());
        textViewDateOfPurchaseValue.setText(ordersItem.getDateOfPerchase());
        textViewTotalAmountValue.setText(ordersItem.getTotalAmount());
        textViewTotalAmountValue.setText(ordersItem.getTotalAmount());
        textViewPaymentDetailsPaidAmountValue.setText(ordersItem.getPaidAmount());
        // totalEMI is numeric, and String.valueOf makes setText take the CharSequence overload.
        // setText(int) would instead look the number up as a string resource id.
        textViewTotalEmiValue.setText(String.valueOf(ordersItem.getEmiLoan().getTotalEMI()));
        // The next-EMI value lists every due date that has already arrived by the server's date,
        // not only the single next one.
        textViewNextEmiValue.setText(getEmiListWithCommaSeperated());
        textViewOrderIdValue.setText(ordersItem.getOrderId());
        textViewPaymentDetailsTotalAmountValue.setText(ordersItem.getTotalAmount());
        setCurrencyTextToTextViews(textViewCurrencyText);
        setCurrencyTextToTextViews(textViewCurrencySymbolPaidAmount);
        setCurrencyTextToTextViews(textViewCurrencySymbolTotalAmount);
        // setPaymentModeAdapter runs the free-user filter on the order's own payment-mode list
        // before handing that same list to the adapter.
        setPackageDetailsAdapter();
        setPaymentModeAdapter();
        checkIfEmiDetailsIsAvailable();
    }



    /**
     * Joins the due dates of entries whose status is exactly "due" and whose date is on or before
     * the server date. The counter only decides whether a separator goes first. For qualifying
     * dates A and B it gives "A, " then a newline then "B". With no qualifying entry it returns
     * the empty string.
     */
    private String getEmiListWithCommaSeperated(){
        String emiDateList="";
        int counterForEachDate=0;
        for (EmiDetailsItem emiDetailsItem:ordersItem.getEmiLoan().getEmiDetails()) {
            if (emiDetailsItem.getStatus().equals("due") && compareEmiDates(emiDetailsItem.getDueDate())) {
                if (counterForEachDate == 0) {
                    emiDateList = emiDetailsItem.getDueDate();
                } else {
                    emiDateList = emiDateList + ", " + "\n"+ emiDetailsItem.getDueDate();
                }
                counterForEachDate++;
            }
            }
            return emiDateList;
    }


    /**
     * Returns true when the due date falls on or before the server's current day, ignoring the
     * time of day. The server time is parsed as "yyyy-MM-dd HH:mm:ss" and the due date as "yyyy
     * MMM, dd", with month names in the device's default locale. Both are formatted to
     * "yyyy-MM-dd" and parsed again, so each becomes midnight of its day. Any exception, such as
     * an unparsable due date, returns true, so that entry is listed as due.
     */
    private boolean compareEmiDates(String dueDate) {
    try {
        SimpleDateFormat simpleMainDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy MMM, dd", Locale.getDefault());
        Date currentServerDate=simpleMainDateFormat.parse(PPUConstants.current_server_time);
        String current_system_date=simpleDateFormat1.format(currentServerDate);
        Date current_server_time=simpleDateFormat2.parse(dueDate);
        current_server_time=simpleDateFormat1.parse(simpleDateFormat1.format(current_server_time));
        Date server_current_date=simpleDateFormat1.parse(current_system_date);
        // compareTo gives zero for the same day and a positive value when the server day is later.
        // Both cases count as due; a future due date gives a negative value and returns false.
        int difference=(server_current_date.compareTo(current_server_time));
        if (difference>=0){
            return true;
        }
    }
    catch (Exception e){e.printStackTrace();return true;}
        return false;
    }

    private void setCurrencyTextToTextViews(TextView textView) {
        textView.setText(ordersItem.getEmiLoan().getHtmlCurrecyCode());
    }

    private void checkIfEmiDetailsIsAvailable (){
            // A total of zero hides the whole EMI block. Otherwise the next-EMI row is shown or
            // hidden by getNextEMI() alone, while the text in that row comes from the separate
            // due-date scan in getEmiListWithCommaSeperated.
            if (ordersItem.getEmiLoan().getTotalEMI() == 0){
                linearLayoutEmiDataisRootLayout.setVisibility(View.GONE);
            }
            else{
                linearLayoutEmiDataisRootLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(ordersItem.getEmiLoan().getNextEMI())) {
                    textViewNextEmiText.setVisibility(View.GONE);
                    textViewNextEmiValue.setVisibility(View.GONE);
                }
                else{
                    textViewNextEmiText.setVisibility(View.VISIBLE);
                    textViewNextEmiValue.setVisibility(View.VISIBLE);

                }
            }
    }

    private void setPaymentModeAdapter() {
            // This must run first because it removes entries from the list that the adapter below
            // receives, not from a copy.
            checkIfUserHaveFreePackageThenDeleteItFromLocalList();
        if (!Util.isCollectionNullOrEmpty(ordersItem.getPaymentMode())) {
            textViewPaymentModeText.setVisibility(View.VISIBLE);
            recycleViewPaymentMode.setVisibility(View.VISIBLE);
            // The adapter also receives the loan's HTML currency code, the same value shown in the
            // currency labels above.
            recycleViewPaymentMode.setAdapter(new PaymentModeAdapter(getBaseActivity(), ordersItem.getPaymentMode(), R.layout.payment_mode_item, ordersItem.getEmiLoan().getHtmlCurrecyCode()));
        }
        else {
            textViewPaymentModeText.setVisibility(View.GONE);
            recycleViewPaymentMode.setVisibility(View.GONE);
        }
    }

    /**
     * Removes every payment mode whose source equals "FREE USER" exactly, editing the order's list
     * in place. For sources [FREE USER, FREE USER, CARD], index 0 is removed twice and the list
     * ends as [CARD].
     */
    private void checkIfUserHaveFreePackageThenDeleteItFromLocalList() {
            List<PaymentModeItem> paymentModeItems=ordersItem.getPaymentMode();
            if (!Util.isCollectionNullOrEmpty(ordersItem.getPaymentMode())){
                for (int loop=0;loop<paymentModeItems.size();loop++){
                    if (paymentModeItems.get(loop).getSource().equals("FREE USER")){
                        paymentModeItems.remove(loop);
                        // the next item has shifted into this index
                        loop--;
                    }
                }
            }
    }

    private void setPackageDetailsAdapter() {
        // When the package list is empty no adapter is set, and the RecyclerView keeps whatever it
        // showed before.
        if (!Utils.isCollectionEmpty(ordersItem.getPackageDetails())) {
            recyclerViewPackageList.setAdapter(new PackageListAdapter(getBaseActivity(), ordersItem.getPackageDetails(), packageIcon));
        }
    }

    @Override
    void getArgumentsData() {
        // With no arguments both fields stay as they were, which leaves ordersItem null on the
        // first run.
        if (getArguments() != null) {
            ordersItem=getArguments().getParcelable(KEY_ORDER_DETAILS);
            packageIcon=getArguments().getString(PACKAGE_ICON);
        }
    }

    private void handleViewMoreClick() {
        // Opens the EMI list only when the loan exists and has EMI entries; otherwise it shows the
        // generic error message.
        if (ordersItem.getEmiLoan() != null && !Utils.isCollectionEmpty(ordersItem.getEmiLoan().getEmiDetails())) {
            getBaseActivity().addFragment(SubscriptionEmiListFragment.newInstance(ordersItem), null);
        }
        else {
        Utils.showSomethingWentWrongMessage(getBaseActivity());
        }
    }

    private void handleInVoiceClick() {
        // setDataAndType sets the URI again together with the PDF MIME type, so viewers can match
        // on the type. FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task. If no installed
        // app handles the intent, ActivityNotFoundException is caught and the generic error
        // message is shown.
        Uri uri = Uri.parse(ordersItem.getInVoiceUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(ordersItem.getInVoiceUrl()));
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.showSomethingWentWrongMessage(getBaseActivity());
        }
    }

    /**
     * Swaps in a new order and refreshes the bound values and invoice-link visibility. The header
     * is set only in populateUi, so it is not recomputed here.
     */
    public void updateUi(OrdersItem ordersItem) {
        this.ordersItem=ordersItem;
        textViewInvoiceOfEmi.setVisibility(TextUtils.isEmpty(ordersItem.getInVoiceUrl()) ? View.GONE : View.VISIBLE);
        setDataToViews();
    }
}
