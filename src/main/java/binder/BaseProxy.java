package binder;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The remote side of a binder interface: keeps the other process's binder and the interface's
 * descriptor.
 */
public abstract class BaseProxy implements IInterface {

    private final IBinder remote;
    protected final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
