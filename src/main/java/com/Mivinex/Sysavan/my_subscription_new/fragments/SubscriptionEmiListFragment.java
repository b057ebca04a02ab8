/*
 * Displays the EMI installments of one subscription order and lets the user pay an installment,
 * open its invoice, or cancel the subscription. Setup runs in onViewCreated in a fixed order:
 * views are bound, listeners attached, the order is read from the arguments, and then the UI is
 * filled, so populateUi can rely on orderId, emiDetails and isCancelable already being set. After
 * a pay click, onResume refetches all orders, and onSuccess refills the shared emiDetails list in
 * place. Cancelling goes from a confirmation dialog to CancelSubscriptionManager, whose reply
 * arrives in onWebServiceSuccess, hides the cancel section and triggers the same refetch.
 */
package com.Mivinex.Sysavan.my_subscription_new.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.my_subscription_new.adapters.EmiListAdapter;
import com.Mivinex.Sysavan.my_subscription_new.adapters.EmiListAdapterSecond;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.OnBackPressHandler;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.WebserviceListener;
import com.Mivinex.Sysavan.my_subscription_new.models.EmiDetailsItem;
import com.Mivinex.Sysavan.my_subscription_new.models.MyPackageWithEmiResponse;
import com.Mivinex.Sysavan.my_subscription_new.models.OrdersItem;
import com.Mivinex.Sysavan.my_subscription_new.models.PaymentModeItem;
import com.Mivinex.Sysavan.my_subscription_new.tasks.CancelSubscriptionManager;
import com.Mivinex.Sysavan.my_subscription_new.tasks.MySubscriptionListManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionEmiListFragment extends EmiPaymentBaseFragment implements
        EmiListAdapter.ClickListener,
        WebserviceListener,
        OnBackPressHandler {

    /**
     * Bundle key under which newInstance stores the order and getArgumentsData reads it back.
     */
    private static final String KEY_EMI_LIST = "KEY_EMI_LIST";

    private TextView textViewOrderId;
    private TextView textViewAmount;
    private TextView textViewCancleSubscription;
    private RecyclerView recyclerViewEmiList;

    /**
     * The EMI rows on screen. The same list object is handed to the adapter and is cleared and
     * refilled by onSuccess, so the adapter is only notified and never rebuilt.
     */
    private List<EmiDetailsItem> emiDetails;
    private EmiListAdapterSecond emiListAdapter;
    private String orderId;
    private String htmlCurrencyCode;
    /**
     * Starts as the order from the arguments. onSuccess may replace it with the refreshed order,
     * and onBackPressed hands whichever one is current to the activity.
     */
    private OrdersItem ordersItem;
    private CardView cardViewCancelSubscription;
    private LinearLayout linearLayoutCancelSubscription;
    private boolean isCancelable;

    /**
     * Kept so that onWebServiceSuccess and the No branch of the popup listener can dismiss the
     * dialog opened by the cancel click.
     */
    private CancelPopupDialogFragment cancelPopupDialogFragment;
    /**
     * Payment source value that marks a free order; orders carrying it are skipped when matching
     * the refreshed list.
     */
    private String FREE_USER="FREE USER";


    /**
     * Wraps the order in the arguments bundle so it is restored along with the fragment;
     * getArgumentsData expects exactly this key.
     */
    public static SubscriptionEmiListFragment newInstance(OrdersItem ordersItem) {
        SubscriptionEmiListFragment subscriptionEmiListFragment = new SubscriptionEmiListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_EMI_LIST, ordersItem);
        subscriptionEmiListFragment.setArguments(bundle);
        return subscriptionEmiListFragment;
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_emi_list;
    }

    @Override
    void findViewsId(View view) {
        this.textViewOrderId = (TextView) view.findViewById(R.id.textViewOrderId);
        this.textViewAmount = (TextView) view.findViewById(R.id.textViewAmount);
        this.recyclerViewEmiList = (RecyclerView) view.findViewById(R.id.recyclerViewEmiList);
        this.textViewCancleSubscription = (TextView) view.findViewById(R.id.textViewCancleSubscription);
        this.cardViewCancelSubscription=(CardView)view.findViewById(R.id.cardViewCancelSubscription);
        this.linearLayoutCancelSubscription=(LinearLayout)view.findViewById(R.id.linearLayoutCancelSubscription);
    }

    @Override
    void setListeners() {
        this.textViewCancleSubscription.setOnClickListener(new CallbackListener());
    }

    @Override
    void setLanguagesConstants() {

    }

    @Override
    void setFontsToViews() {
    }


    @Override
    void populateUi() {
        getBaseActivity().setBackPressListener(this);
        getBaseActivity().handleHeaderVisibility(true, Constants.EMI_DETAILS,
                R.drawable.drawable_header_emi_subscription, R.font.roboto_medium);
        // The card itself is kept inert; the cancel action is handled by the click listener on
        // textViewCancleSubscription.
        cardViewCancelSubscription.setClickable(false);
        cardViewCancelSubscription.setEnabled(false);

        // The id is shown in brackets, e.g. orderId "A12" is displayed as "(A12)".
        textViewOrderId.setText("("+orderId+")");
        setEmiListAdapter();
        handleVisibilityOfCanleSubscription();
    }

    /**
     * Shows the cancel section only when the order's iscancelable flag was true;
     * onWebServiceSuccess hides it again after status codes 1 or 3.
     */
    private void handleVisibilityOfCanleSubscription() {
        if(isCancelable){
            linearLayoutCancelSubscription.setVisibility(View.VISIBLE);
        } else {
            linearLayoutCancelSubscription.setVisibility(View.GONE);
        }
    }

    @Override
    void callWebService() {

    }

    @Override
    void getArgumentsData() {
        ordersItem=getArguments().getParcelable(KEY_EMI_LIST);
        emiDetails = ordersItem.getEmiLoan().getEmiDetails();
        orderId=ordersItem.getOrderId();
        htmlCurrencyCode=ordersItem.getEmiLoan().getHtmlCurrecyCode();
        isCancelable=ordersItem.isIscancelable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before setListeners attaches the click listener to one of them.
        findViewsId(view);
        setListeners();
        setLanguagesConstants();
        getArgumentsData();
        setFontsToViews();
        populateUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getBaseActivity().setBackPressListener(null);
    }

    private void setEmiListAdapter() {
        emiListAdapter = new EmiListAdapterSecond(getContext(), this, emiDetails, htmlCurrencyCode);
        // Adds a vertical divider between rows; this runs once per view creation.
        recyclerViewEmiList.addItemDecoration(new DividerItemDecoration(recyclerViewEmiList.getContext(), LinearLayout.VERTICAL));
        recyclerViewEmiList.setAdapter(emiListAdapter);
    }

    @Override
    public void onItemClick(int position, boolean isPayClick) {
        if (isPayClick) {
            if(!TextUtils.isEmpty(emiDetails.get(position).getPaylink())){
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(emiDetails.get(position).getPaylink()));
                startActivity(browserIntent);
            } else {
                Utils.showSomethingWentWrongMessage(getBaseActivity());
            }
        } else {
            if(!TextUtils.isEmpty(emiDetails.get(position).getInvoice())) {
                Uri uri = Uri.parse(emiDetails.get(position).getInvoice());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(emiDetails.get(position).getInvoice()));
                // setDataAndType replaces the data set by the constructor and adds the PDF MIME
                // type, so only apps that handle PDFs are offered. If none exists, the
                // ActivityNotFoundException is caught below.
                browserIntent.setDataAndType(uri, "application/pdf");
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Utils.showSomethingWentWrongMessage(getBaseActivity());
                }
            } else {
                Utils.showSomethingWentWrongMessage(getBaseActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (emiListAdapter.getIfCheckAndPayIsClicked()){
            hitEmLoanWebService();
        }
    }

    private void hitEmLoanWebService() {
        // With no connection, only a toast is shown and the pay-click flag stays set, so the next
        // resume retries.
        if (Util.checkInternetConnection(getBaseActivity())) {
            // The manager is given this fragment as its WebserviceListener; results arrive in
            // onSuccess or onError.
            new MySubscriptionListManager(getBaseActivity(), this);
        } else {
            Toast.makeText(getBaseActivity(), Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBackPressed() {
        getBaseActivity().updateOrderItem(ordersItem);
        getBaseActivity().setBackPressListener(null);
        getBaseActivity().onBackPressed();
    }

    @Override
    public void onSuccess(MyPackageWithEmiResponse myPackageWithEmiResponse) {
        emiDetails.clear();
        for(OrdersItem ordersItemTempHolder:myPackageWithEmiResponse.getOrders()){
            if(ordersItemTempHolder.getOrderId().equals(orderId)&&checkIfOrderIsFreeTrainOrNot(ordersItemTempHolder)){
                ordersItem=ordersItemTempHolder;
                emiDetails.addAll(ordersItemTempHolder.getEmiLoan().getEmiDetails());
                break;
            }
        }
        // Clears the adapter's pay-click flag so later resumes do not refetch until another pay
        // click sets it.
        emiListAdapter.setCheckAndPayValue(false);
        emiListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when no payment mode has the source "FREE USER", including for an empty list;
     * expects the list and each source to be non-null.
     */
    private boolean checkIfOrderIsFreeTrainOrNot(OrdersItem ordersItemTempHolder) {
        for(PaymentModeItem paymentModeItem:ordersItemTempHolder.getPaymentMode()){
            if(paymentModeItem.getSource().equals(FREE_USER)){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onError(String message) {
        Custom_Toast.showCustomAlert_temp(message, getBaseActivity());
    }

    @Override
    public void onWebServiceSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (!TextUtils.isEmpty(jsonObject.optString("status"))) {
                if (jsonObject.optInt("status_code") == 1) {
                    Utils.showToastMessage(getBaseActivity(), "Successfully Cancelled");
                    linearLayoutCancelSubscription.setVisibility(View.GONE);
                } else if (jsonObject.optInt("status_code") == 2) {
                    Utils.showSomethingWentWrongMessage(getBaseActivity());
                } else if (jsonObject.optInt("status_code") == 3) {
                    Utils.showToastMessage(getBaseActivity(), "Already Cancelled");
                    linearLayoutCancelSubscription.setVisibility(View.GONE);
                } else {
                    Utils.showSomethingWentWrongMessage(getBaseActivity());
                }
            } else {
                Utils.showSomethingWentWrongMessage(getBaseActivity());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Utils.showSomethingWentWrongMessage(getBaseActivity());
        }
        // Runs for every outcome, including a parse failure, and relies on
        // cancelPopupDialogFragment having been set when the dialog was opened. The refetch then
        // reloads the order.
        cancelPopupDialogFragment.dismiss();
        hitEmLoanWebService();

    }



    /**
     * Dispatches on the view id; only the cancel text view is wired to this listener.
     */
    private class CallbackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.textViewCancleSubscription:
                    // Each click creates a fresh dialog and stores it in the field so that later
                    // callbacks can dismiss it.
                    cancelPopupDialogFragment=CancelPopupDialogFragment.newInstance(orderId,new CanclePopupListener());
                    cancelPopupDialogFragment.show(getBaseActivity().getSupportFragmentManager(),null);
                    break;
            }
        }
    }
    /**
     * Receives the dialog's Yes/No choice. The listener type it implements declares the
     * Parcelable-style methods below.
     */
    class CanclePopupListener implements CancelPopupDialogFragment.CancelDialogListener{
        public CanclePopupListener() {
            Log.d("dsaf","sdfa");
        }

        @Override
        public int describeContents() {
            return 0;
        }
        @Override
        public void writeToParcel(Parcel parcel, int i) {
        }
        @Override
        public void handleYesOrNoCLick(boolean isYesButtonClick) {
            if(isYesButtonClick){
                new CancelSubscriptionManager(getBaseActivity(),SubscriptionEmiListFragment.this,orderId);
            } else {
                if(cancelPopupDialogFragment!=null){
                    cancelPopupDialogFragment.dismiss();
                }
            }
        }


    }
}
