package com.Mivinex.Sysavan.Interface;

public interface ManagePaymentBackInterface {
    void managePaymentBackDialog(String dialogType);
}
