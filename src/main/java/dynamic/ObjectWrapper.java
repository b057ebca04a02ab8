/*
 * Binder interface type whose stub turns an IBinder into an ObjectWrapper.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import binder.BaseStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends BaseStub implements ObjectWrapper {
        /**
         * A null binder gives null. A binder in this process that already implements ObjectWrapper
         * is returned directly; any other binder is wrapped in an ObjectWrapperProxy.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(iBinder);
        }

        public ObjectWrapperStub() {
            // Stub and proxy pass the same descriptor string, which is what lets
            // queryLocalInterface match.
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
