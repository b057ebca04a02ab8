/*
 * Base screen for the EMI subscription flow: onCreate sets the layout from getLayoutId, subclasses
 * supply the view and data hooks, and every fragment is shown in the single frame_container. A
 * back press goes to the registered OnBackPressHandler if there is one. Otherwise manageBackStack
 * removes the visible fragment, restores the header for the screen now exposed, and finishes the
 * activity when the subscription list fragment is removed or the container is empty. ordersItem,
 * set through updateOrderItem, is handed to the detail fragment when the user leaves the EMI list.
 */
package com.Mivinex.Sysavan.my_subscription_new.Views;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.my_subscription_new.fragments.MySubscriptionsListFragmentEmiPayment;
import com.Mivinex.Sysavan.my_subscription_new.fragments.SubscriptionDetailFragment;
import com.Mivinex.Sysavan.my_subscription_new.fragments.SubscriptionEmiListFragment;
import com.Mivinex.Sysavan.my_subscription_new.interfaces.OnBackPressHandler;
import com.Mivinex.Sysavan.my_subscription_new.models.OrdersItem;
import com.com.em.util.Constants;
import com.com.em.util.Util;

public abstract class EmiTransactionBaseActivity extends AppCompatActivity {

    /**
     * While non-null this handler receives every back press and manageBackStack is skipped
     * entirely; setting it back to null restores the default handling.
     */
    OnBackPressHandler backPressListener;
    /**
     * Latest order passed in by updateOrderItem; it is read only when leaving the EMI list, so
     * that the detail screen shows current data.
     */
    OrdersItem ordersItem;

    public void setBackPressListener(OnBackPressHandler listener) {
        this.backPressListener = listener;
    }

    abstract int getLayoutId();

    abstract void findViewsId();

    abstract void setListeners();

    abstract void populateUi();

    abstract void setLanguagesConstantsTexts();

    abstract void callWebService();

    abstract void setFontsToViews();

    /**
     * Called by manageBackStack with the header text, the background drawable and the font
     * resource for the screen being returned to.
     */
    public abstract void handleHeaderVisibility(boolean shoudlDisplay , String valueToDisplay ,int resourceId , int fontFamily);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId must return a valid layout here, because subclasses look up their views
        // after super.onCreate returns.
        setContentView(getLayoutId());
    }

    /**
     * The tag is the fragment's class name, which lets manageBackStack find it again with
     * findFragmentByTag. A non-null name also records the transaction on the back stack, and a
     * null screen is ignored.
     */
    public void replaceFragment(Fragment screen
            , @Nullable String backTaskAttribute) {
        if (screen != null) {

            if (backTaskAttribute != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container, screen, screen.getClass().getName())
                        .addToBackStack(backTaskAttribute)
                        .commit();

            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container, screen, screen.getClass().getName())
                        .commit();
            }
        }
    }


    /**
     * Unlike replaceFragment, the new fragment is stacked on top and the ones below stay attached,
     * so findFragmentById later returns the topmost one.
     */
    public void addFragment(Fragment screen
            , @Nullable String backTaskAttribute) {
        if (screen != null) {

            if (backTaskAttribute != null) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_container, screen, screen.getClass().getName())
                        .addToBackStack(backTaskAttribute)
                        .commit();

            } else {
                getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.frame_container, screen, screen.getClass().getName())
                        .commit();
            }
        }
    }

    public void clearFragmentBackStack() {
        // popBackStack is asynchronous, so the count does not drop while the loop runs; with three
        // entries, three pops are queued.
        for (int index = 0; index < getSupportFragmentManager().getBackStackEntryCount(); index++)
            getSupportFragmentManager().popBackStack();
    }

    /**
     * setSolidColor decides how resId is read: true treats it as a solid colour, false as a
     * drawable for the status bar.
     */
    public void handleStatusBar(int color, int resId, boolean setSolidColor) {
        if (setSolidColor) {
            Util.setColorToStatusBar(this, resId);
        } else {
            Util.setstatusBarWithDynamicDrawable(this, resId);
        }
    }

    @Override
    public void onBackPressed() {
        if (backPressListener != null)
            backPressListener.onBackPressed();
        else
            manageBackStack();
    }

    public void updateOrderItem(OrdersItem orderItem) {
        this.ordersItem = orderItem;
    }

    // Removes the top fragment, restores the header for the screen below it, and finishes when the list screen is left
    private void manageBackStack() {

        // findFragmentById returns the fragment added most recently to the container, which is the
        // one the user sees.
        Fragment screen = ((Fragment) getSupportFragmentManager().findFragmentById(R.id.frame_container));

        if (screen != null) {
            // This removal is not recorded on the back stack, so back navigation cannot undo it.
            getSupportFragmentManager().beginTransaction().remove(screen).commit();


            // Leaving the detail screen exposes the list, so the list title comes back. Leaving
            // the EMI list exposes the detail screen, which gets its title back and is refreshed
            // with ordersItem.
            if(screen instanceof SubscriptionDetailFragment) {
                handleHeaderVisibility(true, Constants.MY_SUBSCRIPTION_TEXT, R.drawable.drawable_header_emi_subscription, R.font.roboto_medium);
            } else if(screen instanceof SubscriptionEmiListFragment) {
                handleHeaderVisibility(true, Constants.VIEW_DETAILS_TEXT, R.drawable.drawable_header_emi_subscription, R.font.roboto_medium);
                // The lookup relies on the class-name tag that addFragment and replaceFragment
                // assign.
                Fragment emiDetailFragment =  getSupportFragmentManager().findFragmentByTag(new SubscriptionDetailFragment().getClass().getName());
                if (emiDetailFragment instanceof SubscriptionDetailFragment) {
                    ((SubscriptionDetailFragment) emiDetailFragment).updateUi(ordersItem);
                }
            }

            // The subscription list is the bottom screen, so removing it leaves nothing to show
            // and the activity closes.
            if (screen instanceof MySubscriptionsListFragmentEmiPayment){
                finish();
            }
        } else {
            // With nothing in the container, back simply closes the activity.
            finish();
        }
    }
}
