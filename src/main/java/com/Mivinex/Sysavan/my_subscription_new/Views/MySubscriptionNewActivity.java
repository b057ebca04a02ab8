/*
 * Subscription list screen. After the base layout is set, onCreate runs findViewsId, setListeners,
 * populateUi and callWebService, in that order. When the network is available, callWebService
 * creates a MySubscriptionListManager and passes this activity to it; otherwise it shows a toast.
 * onSuccess adds the list fragment, and onError shows the returned text in a custom toast.
 * handleHeaderVisibility updates the header text, font and background while fragments change.
 */
package com.Mivinex.Sysavan.my_subscription_new.Views;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.Sysavan.my_subscription_new.fragments.MySubscriptionsListFragmentEmiPayment;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.ActivityFragmentListener;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.WebserviceListener;
import com.Mivinex.Sysavan.my_subscription_new.models.MyPackageWithEmiResponse;
import com.Mivinex.Sysavan.my_subscription_new.models.OrdersItem;
import com.Mivinex.Sysavan.my_subscription_new.tasks.MySubscriptionListManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import java.util.ArrayList;

public class MySubscriptionNewActivity extends EmiTransactionBaseActivity implements ActivityFragmentListener , WebserviceListener  {

    private RelativeLayout rel;
    private TextView textViewCancleSubscription;
    private LinearLayout img_back1;
    private TextView header_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The returned id is not used here; the base onCreate has already set the layout.
        getLayoutId();

        // Must run before setListeners and handleHeaderVisibility, which use the view fields it
        // assigns.
        findViewsId();
        setListeners();
        populateUi();

        callWebService();
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_my_subscription_new;
    }

    @Override
    void findViewsId() {
        rel = (RelativeLayout) findViewById( R.id.rel );
        textViewCancleSubscription = (TextView) findViewById( R.id.textViewCancleSubscription );
        img_back1 = (LinearLayout) findViewById( R.id.img_back1 );
        header_text = findViewById( R.id.header_text );
    }

    @Override
    void setFontsToViews() {
    }

    @Override
    void setLanguagesConstantsTexts() {

    }

    @Override
    void setListeners() {
        // The header back button goes through onBackPressed, so a registered handler or the base
        // back-stack logic still applies.
        img_back1.setOnClickListener( (v) -> onBackPressed() );
    }

    @Override
    void callWebService() {

        // When offline no request is made and no fragment is added, so only the header is shown.
        if(Util.checkInternetConnection( this )) {
            new MySubscriptionListManager(this);
        } else {
            Toast.makeText( this, Constants.internetNotAvailable, Toast.LENGTH_LONG ).show();
        }
    }

    @Override
    void populateUi() {
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Util.setOrientation(this);
    }

    @Override
    public void onWebServiceSuccess(String successMessage ) {

    }

    @Override
    public void handleHeaderVisibility(boolean shoudlDisplay , String valueToDisplay , int resourceId , int fontFamily) {
        // A zero fontFamily leaves the current font in place, and a zero resourceId falls back to
        // the gradient background.
        header_text.setText( valueToDisplay );
        if(fontFamily != 0)
            Utils.setCustomFonts(this, R.font.roboto_medium,header_text);
        if(resourceId != 0)
            rel.setBackground( getResources().getDrawable( resourceId ) );
        else
            rel.setBackground( getResources().getDrawable( R.drawable.linear_gradient_drawable ) );
    }

    @Override
    public void onSuccess(MyPackageWithEmiResponse response) {
        // The cast works only if getOrders returns an ArrayList at runtime; any other List type
        // throws ClassCastException. No back-stack name is given, so this fragment is the bottom
        // screen and pressing back on it finishes the activity.
        addFragment(MySubscriptionsListFragmentEmiPayment.newInstance((ArrayList<OrdersItem>) response.getOrders()), null);
    }

    @Override
    public void onError(String errorCode) {
        // The error code string is shown directly as the message text.
        Custom_Toast.showCustomAlert_temp(errorCode, this);
    }
}
