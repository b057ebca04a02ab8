/*
 * Client-side ObjectWrapper created by ObjectWrapperStub.asInterface through its package-private
 * constructor, using the stub's descriptor.
 */
package dynamic;

import android.os.IBinder;

import binder.BaseProxy;

public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
