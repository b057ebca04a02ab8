package com.Mivinex.india_new_jan_2019.foundation;

import android.view.View;

/**
 * Told which package of a course's package list was tapped to buy it, and its view.
 */
public interface GoToBuyPackagePurchase {
    void clickOnBuyPackage(int position, View view);
}
