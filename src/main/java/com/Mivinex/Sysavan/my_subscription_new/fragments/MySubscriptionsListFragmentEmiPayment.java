/*
 * Lists subscription orders handed in by the caller in a RecyclerView and opens a detail screen
 * when a row is tapped. newInstance stores the list in the arguments. onViewCreated then binds the
 * views, copies the list into orders, sets listeners and populates the UI, in that order.
 * populateUi also asks the host EmiTransactionBaseActivity to show its header. onActivityCreated
 * starts a GetSubscriptionData task with this fragment as its GetResponse callback. The adapter
 * and onItemClick share the orders list, so row positions index into the same data.
 */
package com.Mivinex.Sysavan.my_subscription_new.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.my_subscription_new.adapters.SubscriptionListAdapter;
import com.Mivinex.Sysavan.my_subscription_new.models.OrdersItem;
import com.Mivinex.Sysavan.my_subscription_new.tasks.GetSubscriptionData;
import com.Mivinex.india_new_jan_2019.go_to_school.Tasks.GetResponse;
import com.com.em.util.Constants;
import com.Mivinex.india_new_jan_2019.india_dashboard.global.Util_Font;

import java.util.ArrayList;

public class MySubscriptionsListFragmentEmiPayment extends EmiPaymentBaseFragment implements GetResponse, SubscriptionListAdapter.AdapterItemClickListener {

    private RecyclerView subscription_list_recycler_view;
    private RelativeLayout header_view;
    private TextView subscription_text;
    private ImageView calendar_info_icon;
    private ImageView imageViewSubscriptionInfoIcon;
    /**
     * Starts empty so populateUi can still build an adapter when no list arrives; getArgumentsData
     * replaces it with the argument list.
     */
    private ArrayList<OrdersItem> orders = new ArrayList<>();
    private static final String KEY_ORDER_LIST = "KEY_ORDER_LIST";


    public MySubscriptionsListFragmentEmiPayment() {
    }

    public static MySubscriptionsListFragmentEmiPayment newInstance(ArrayList<OrdersItem> orders) {
        MySubscriptionsListFragmentEmiPayment mySubscriptionsListFragmentEmiPayment = new MySubscriptionsListFragmentEmiPayment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_ORDER_LIST, orders);
        mySubscriptionsListFragmentEmiPayment.setArguments(bundle);
        return mySubscriptionsListFragmentEmiPayment;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The task is constructed with this fragment as its GetResponse callback, and the created
        // object is not stored.
        new GetSubscriptionData(requireContext(), this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewsId must come first because later steps dereference the views, and
        // getArgumentsData must precede populateUi so the adapter gets the passed list.
        findViewsId(view);
        getArgumentsData();
        setListeners();
        populateUi();
    }

    @Override
    void findViewsId(View v) {
        header_view = v.findViewById(R.id.header_view);
        subscription_text = v.findViewById(R.id.subscription_text);
        calendar_info_icon = v.findViewById(R.id.calendar_info_icon);
        subscription_list_recycler_view = v.findViewById(R.id.subscription_list_recycler_view);
        imageViewSubscriptionInfoIcon = v.findViewById(R.id.imageViewSubscriptionInfoIcon);
    }

    @Override
    void setListeners() {
        calendar_info_icon.setOnClickListener(v -> handleCalenderClick());
        imageViewSubscriptionInfoIcon.setOnClickListener(v -> handleSubscriptionInfoIconClick());
    }

    @Override
    void setFontsToViews() {
    }

    /**
     * Every call adds another divider decoration to the same RecyclerView, so repeated calls on
     * one view would stack dividers.
     */
    private void setRecycleViewAdapter(
      ArrayList<OrdersItem> subscriptionsList) {
        // Passing this fragment as the click listener means onItemClick receives positions in
        // subscriptionsList, which is the orders field.
        SubscriptionListAdapter subscriptionListAdapter = new SubscriptionListAdapter(getBaseActivity(), this, subscriptionsList);
        DividerItemDecoration itemDecor = new DividerItemDecoration(subscription_list_recycler_view.getContext(), DividerItemDecoration.VERTICAL);
        subscription_list_recycler_view.addItemDecoration(itemDecor);
        subscription_list_recycler_view.setAdapter(subscriptionListAdapter);

    }

    private void handleSubscriptionInfoIconClick() {
        // The tooltip text is a literal, unlike the other labels, which come from Constants.
        Util_Font.toolTipShow(getContext(), "Get a detailed view of your order and payment information here.", imageViewSubscriptionInfoIcon);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    void setLanguagesConstants() {
        subscription_text.setText(Constants.SUBSCRIPTION_TEXT);
    }

    @Override
    void populateUi() {
        // Needs an EmiTransactionBaseActivity host, because getBaseActivity is null otherwise; it
        // shows the header with the subscription title, a header drawable and a font.
        getBaseActivity().handleHeaderVisibility(true, Constants.MY_SUBSCRIPTION_TEXT, R.drawable.drawable_header_emi_subscription, R.font.roboto_medium);
        setRecycleViewAdapter(orders);
    }

    @Override
    void callWebService() {
    }

    @Override
    void getArgumentsData() {
        // When arguments are missing or the list is empty, orders stays empty and no row shows.
        if (getArguments() != null && !Utils.isCollectionEmpty(getArguments().getParcelableArrayList(KEY_ORDER_LIST))) {
            orders = getArguments().getParcelableArrayList(KEY_ORDER_LIST);
        }
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_subcription_list;
    }


    @Override
    public void itemListener(String value) {

    }

    @Override
    public void onItemClick(int position) {
        // For example, tapping the third row passes orders.get(2) and its package icon to a new
        // SubscriptionDetailFragment, which the host adds with null as the second argument.
        getBaseActivity().addFragment(SubscriptionDetailFragment.newInstance(orders.get(position), orders.get(position).getPackageIcon()) , null);
    }

    private void handleCalenderClick() {
    }
}
