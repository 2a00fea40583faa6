/*
 * Tests the IDeviceIdInterface proxy against a local Binder that plays the device id service. Code
 * 1 answers the id string and code 3 answers the supported flag as an int. Once id is null, every
 * call gets an exception in its reply, which the proxy rethrows.
 */
package device.id.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IDeviceIdInterfaceTest {
    /** The device id service's side: answers what it is asked, or an error once it has none. */
    private static class DeviceIdService extends Binder {
        /**
         * Mutable, so the test can change an answer between calls made through the same proxy.
         */
        int supported = 1;
        String id = "device-7f3a";

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            if (id == null) {
                reply.writeException(new IllegalStateException("no device id"));
            } else if (code == 1) {
                reply.writeNoException();
                reply.writeString(id);
            } else {
                reply.writeNoException();
                // Any code other than 1 or 3 is answered with -1.
                reply.writeInt(code == 3 ? supported : -1);
            }
            return true;
        }
    }

    @Test
    public void proxyReadsTheServicesReplies() throws Exception {
        assertNull(IDeviceIdInterface.Stub.asInterface(null));

        DeviceIdService service = new DeviceIdService();
        IDeviceIdInterface proxy = IDeviceIdInterface.Stub.asInterface(service);
        assertEquals("device-7f3a", proxy.getDeviceId());
        assertTrue(proxy.isSupported());
        service.supported = 0;
        // isSupported reads 1 as true and 0 as false.
        assertFalse(proxy.isSupported());

        service.id = null;
        // The IllegalStateException written to the reply is rethrown by the proxy when it reads
        // the reply.
        assertThrows(IllegalStateException.class, proxy::getDeviceId);
    }
}
