/*
 * Declares the binder interface through which a Custom Tabs service reports back to its client,
 * plus a Stub that receives incoming transactions. onTransact checks the interface token, reads
 * the arguments from the Parcel in the fixed order the sender wrote them, and dispatches to the
 * abstract callback methods that subclasses implement. Each nullable Bundle or Uri argument
 * travels as an int flag followed by the parcelled object only when the flag is nonzero.
 */
package customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface CustomTabsCallback extends IInterface {

    Bundle sendExtraCallbackWithResult(String callbackName, Bundle args) throws RemoteException;

    void onExtraCallback(String callbackName, Bundle args) throws RemoteException;

    void onNavigationEvent(int navigationEvent, Bundle extras) throws RemoteException;

    void onPostMessage(String message, Bundle extras) throws RemoteException;

    void onMessageChannelReady(Bundle extras) throws RemoteException;

    void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) throws RemoteException;

    /**
     * Receiving side of the interface: subclasses supply the callback methods, and the Stub maps
     * transaction codes 2 to 7 onto them.
     */
    abstract class Stub extends Binder implements CustomTabsCallback {
        public Stub() {
            // Registers this object under the descriptor, so a same-process queryLocalInterface
            // can return it directly instead of a proxy.
            attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query, answered below; every
            // other code goes through the switch.
            if (code != INTERFACE_TRANSACTION) {
                switch (code) {
                    case 2:
                        // enforceInterface throws SecurityException when the incoming interface
                        // token does not match this descriptor.
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        // Reads the event int first, then a presence flag, then the Bundle only
                        // when the flag is nonzero; for example, flag 0 gives null extras.
                        onNavigationEvent(data.readInt(),
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        onExtraCallback(data.readString(),
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        onMessageChannelReady(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        onPostMessage(data.readString(),
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        // Four values are read in order: the relation int, a flagged Uri, the
                        // result as an int where nonzero means true, and a flagged Bundle.
                        onRelationshipValidationResult(data.readInt(),
                                data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null,
                                data.readInt() != 0,
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 7: {
                        data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                        // Only this code returns data: after the no-exception marker comes a 1
                        // followed by the Bundle, or a 0 when the result is null.
                        Bundle result = sendExtraCallbackWithResult(data.readString(),
                                data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        if (result != null) {
                            reply.writeInt(1);
                            result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    }
                    // Unknown codes fall through to Binder's default handling.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Replies to the descriptor query with the interface name.
            reply.writeString("android.support.customtabs.ICustomTabsCallback");
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
