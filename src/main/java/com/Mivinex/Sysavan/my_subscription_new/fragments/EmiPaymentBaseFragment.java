/*
 * Shared base for fragments hosted by EmiTransactionBaseActivity: it inflates whatever layout the
 * subclass returns from getLayoutId and keeps a reference to the host when it attaches. The
 * abstract hooks split a screen's setup into steps. This class never calls them, so each subclass
 * decides their order itself.
 */
package com.Mivinex.Sysavan.my_subscription_new.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.my_subscription_new.Views.EmiTransactionBaseActivity;

public abstract class EmiPaymentBaseFragment extends Fragment {

 /**
  * Package-private so subclasses in this package can read it directly; it is null until onAttach
  * runs.
  */
 EmiTransactionBaseActivity baseActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container,false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // With any other host the field stays null, and getBaseActivity then returns null.
        if (context instanceof EmiTransactionBaseActivity) {
            baseActivity = (EmiTransactionBaseActivity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public EmiTransactionBaseActivity getBaseActivity() {
        return baseActivity;
    }

    abstract int getLayoutId();

    abstract void setFontsToViews();

    abstract void setLanguagesConstants();

    abstract void populateUi();

    abstract void setListeners();

    abstract void callWebService();

    abstract void findViewsId(View view);

    abstract void getArgumentsData();

}
