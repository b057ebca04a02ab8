/*
 * Callback telling the caller whether data delivery succeeded or failed.
 */
package com.Mivinex.Sysavan.dataservice;

public interface GenericDataServerListener {

    public void onDataDelivered();

    public void onDataDeliveryFailed(String message);

}
