/*
 * Declares a Binder interface for a device-id service with two calls: one returns an identifier
 * string and one reports support as a boolean. Stub.asInterface turns a service IBinder into this
 * interface. Proxy marshals each call into a Parcel, sends it with a fixed transaction code and
 * unpacks the reply.
 */
package device.id.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdInterface extends IInterface {
  String getDeviceId() throws RemoteException;

  boolean isSupported() throws RemoteException;

  public static abstract class Stub extends Binder implements IDeviceIdInterface {
    /**
     * A null binder yields null. A local object that already implements this interface is returned
     * as is, and anything else, such as a remote binder, is wrapped in a Proxy.
     */
    public static IDeviceIdInterface asInterface(IBinder binder) {
      IInterface iin;
      if(binder == null) {
        iin = null;
      } else {
        iin = binder.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
        if(iin == null || !(iin instanceof IDeviceIdInterface)) {
          return new Proxy(binder);
        }
      }

      return (IDeviceIdInterface) iin;
    }

    private static class Proxy implements IDeviceIdInterface {
      private IBinder remote;

      Proxy(IBinder proxy) {
        this.remote = proxy;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public String getDeviceId() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        String result;
        try {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          this.remote.transact(1, data, reply, 0);
          // readException runs before the payload read, so a failure written by the remote side is
          // rethrown here instead of being read as a string.
          reply.readException();
          result = reply.readString();
        } finally {
          // Both parcels are recycled even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }

        return result;
      }

      @Override
      public boolean isSupported() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        boolean result;
        try {
          data.writeInterfaceToken("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
          this.remote.transact(3, data, reply, 0);
          reply.readException();
          // The reply carries the boolean as an int: 0 means false and any other value means true.
          result = reply.readInt() != 0;
        } finally {
          reply.recycle();
          data.recycle();
        }

        return result;
      }
    }
  }
}
