/*
 * Declares the client side of the Custom Tabs service binder interface. asInterface turns an
 * IBinder into a CustomTabsService, returning the local object when the binder lives in this
 * process and otherwise wrapping it in a Proxy. Each Proxy method writes the interface token and
 * its arguments into a Parcel and sends a transaction with a fixed code (2 for warmup, 3 for
 * newSession, 10 for mayLaunchUrl). It then reads back an exception marker and an int result,
 * where nonzero means true. When transact returns false and defaultImpl is non-null, the call is
 * handed to defaultImpl instead.
 */
package customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface CustomTabsService extends IInterface {
    boolean warmup(long flags) throws RemoteException;

    boolean newSession(CustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(CustomTabsCallback callback, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements CustomTabsService {
        public static CustomTabsService asInterface(IBinder service) {
            if (service == null) {
                return null;
            }
            IInterface iInterface = service.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            // A local interface of the right type means the service is in this process, so it is
            // called directly without marshalling.
            if ((iInterface == null) || !(iInterface instanceof CustomTabsService)) {
                return new Proxy(service);
            }
            return (CustomTabsService) iInterface;
        }

        public static CustomTabsService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements CustomTabsService {
            /**
             * Fallback consulted only when transact returns false.
             */
            public static CustomTabsService defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() { return this.remote; }

            @Override
            public boolean warmup(long flags) throws RemoteException {
                boolean res = false;
                // Both Parcels come from a pool and are recycled in the finally block, whether the
                // call returns, delegates or throws.
                Parcel da = Parcel.obtain();
                Parcel re = Parcel.obtain();
                try{
                    da.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    da.writeLong(flags);
                    if((!this.remote.transact(2, da, re, 0)) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().warmup(flags);
                    }
                    // readException rethrows any exception the remote side wrote; otherwise the
                    // next int is the boolean answer.
                    re.readException();
                    res = (0 != re.readInt());
                }
                finally {
                    re.recycle();
                    da.recycle();
                }
                return res;
            }

            @Override
            public boolean newSession(CustomTabsCallback callback) throws RemoteException {
                boolean res = false;
                Parcel da = Parcel.obtain();
                Parcel re = Parcel.obtain();
                try{
                    da.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The callback is sent as its binder so the service can call back through
                    // CustomTabsCallback; a null callback writes a null binder.
                    da.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if((!this.remote.transact(3, da, re, 0)) && (getDefaultImpl() != null)) {
                        return getDefaultImpl().newSession(callback);
                    }
                    re.readException();
                    res = (0 != re.readInt());
                } finally {
                    re.recycle();
                    da.recycle();
                }
                return res;
            }

            @Override
            public boolean mayLaunchUrl(CustomTabsCallback callback, Bundle extras) throws RemoteException {
                boolean res = true;
                Parcel da = Parcel.obtain();
                Parcel re = Parcel.obtain();
                try{
                    da.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    da.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Extras follow the same flag convention the callback Stub reads: 1 followed
                    // by the Bundle, or 0 for null.
                    if (extras != null) {
                        da.writeInt(1);
                        extras.writeToParcel(da, 0);
                    }
                    else{
                        da.writeInt(0);
                    }
                    if((!this.remote.transact(10, da, re, 0)) && (getDefaultImpl() != null)){
                        return getDefaultImpl().mayLaunchUrl(callback, extras);
                    }
                    re.readException();
                    res = re.readInt() != 0;
                }
                finally {
                    re.recycle();
                    da.recycle();
                }
                return res;
            }
        }
    }
}
