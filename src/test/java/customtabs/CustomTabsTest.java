/*
 * Tests CustomTabsService.Stub and CustomTabsCallback.Stub through the raw parcels they exchange.
 * A local Binder plays the browser: it decodes what the service proxy writes and answers true or
 * false from it. RecordingCallback is driven with parcels written here and records each call it
 * decodes. Each parcel starts with an interface token, then the arguments in order; a Bundle or
 * Uri is preceded by an int that is 1 when present and 0 for null, and a reply begins with an
 * exception header.
 */
package customtabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTabsTest {
    /**
     * Tokens that each side checks with enforceInterface; a parcel carrying the other token is
     * refused.
     */
    private static final String SERVICE = "android.support.customtabs.ICustomTabsService";
    private static final String CALLBACK = "android.support.customtabs.ICustomTabsCallback";

    /** The browser's side: reads what the proxy wrote and answers from it. */
    private final Binder browser = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Throws SecurityException when the proxy wrote a token other than SERVICE, so a wrong
            // descriptor in the proxy fails the test.
            data.enforceInterface(SERVICE);
            boolean answer;
            // Codes as the proxy sends them: 2 for warmup, 3 for newSession and 10 for
            // mayLaunchUrl; any other code returns false, which reports the transaction as
            // unhandled.
            if (code == 2) {
                // The flags arrive as a long, so warmup(42) answers true and warmup(7) false.
                answer = data.readLong() == 42;
            } else if (code == 3) {
                // newSession(null) writes a null binder, so the answer is false.
                answer = data.readStrongBinder() != null;
            } else if (code == 10) {
                // The callback binder is read and dropped, then comes the presence int; with 0,
                // the short-circuit skips reading a Bundle, so null extras answer false.
                data.readStrongBinder();
                answer = data.readInt() != 0 && "https://a.test".equals(Bundle.CREATOR.createFromParcel(data).getString("url"));
            } else {
                return false;
            }
            // The reply layout the proxy reads back: a no-exception header, then the boolean as an
            // int.
            reply.writeNoException();
            reply.writeInt(answer ? 1 : 0);
            return true;
        }
    };

    /** The caller's own callback: each call read back, in order. */
    private static class RecordingCallback extends CustomTabsCallback.Stub {
        final List<String> calls = new ArrayList<>();

        /**
         * Writes a null Bundle as the word null, so a missing argument still shows in the recorded
         * call.
         */
        private static String text(Bundle bundle) {
            return bundle == null ? "null" : bundle.getString("k");
        }

        @Override
        public Bundle sendExtraCallbackWithResult(String callbackName, Bundle args) {
            calls.add("sendExtraCallbackWithResult " + callbackName + " " + text(args));
            // Returns its args so that the test can find the same Bundle in the reply.
            return args;
        }

        @Override
        public void onExtraCallback(String callbackName, Bundle args) {
            calls.add("onExtraCallback " + callbackName + " " + text(args));
        }

        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            calls.add("onNavigationEvent " + navigationEvent + " " + text(extras));
        }

        @Override
        public void onPostMessage(String message, Bundle extras) {
            calls.add("onPostMessage " + message + " " + text(extras));
        }

        @Override
        public void onMessageChannelReady(Bundle extras) {
            calls.add("onMessageChannelReady " + text(extras));
        }

        @Override
        public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
            calls.add("onRelationshipValidationResult " + relation + " " + requestedOrigin + " " + result + " " + text(extras));
        }
    }

    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * The 1 tells the stub that a non-null Bundle follows; a null one would be the int 0 alone.
     */
    private static void writeBundle(Parcel data, Bundle bundle) {
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
    }

    @Test
    public void asInterfaceGivesNullTheLocalObjectOrAProxy() throws Exception {
        assertNull(CustomTabsService.Stub.asInterface(null));

        // A local stub whose asBinder is itself; attaching it under SERVICE lets asInterface find
        // it by queryLocalInterface and return it unwrapped.
        CustomTabsService.Stub local = new CustomTabsService.Stub() {
            public boolean warmup(long flags) { return true; }
            public boolean newSession(CustomTabsCallback callback) { return true; }
            public boolean mayLaunchUrl(CustomTabsCallback callback, Bundle extras) { return true; }
            public IBinder asBinder() { return this; }
        };
        local.attachInterface(local, SERVICE);
        assertSame(local, CustomTabsService.Stub.asInterface(local));

        // browser has no local interface attached, so asInterface wraps it in a proxy whose
        // asBinder gives browser back.
        CustomTabsService proxy = CustomTabsService.Stub.asInterface(browser);
        assertSame(browser, proxy.asBinder());
        assertTrue(proxy.warmup(42));
        assertFalse(proxy.warmup(7));
        assertTrue(proxy.newSession(new RecordingCallback()));
        assertFalse(proxy.newSession(null));
        // A null callback still takes a binder slot ahead of the Bundle, which the browser reads
        // and drops.
        assertTrue(proxy.mayLaunchUrl(null, bundle("url", "https://a.test")));
        assertFalse(proxy.mayLaunchUrl(new RecordingCallback(), null));
    }

    @Test
    public void callbackStubReadsEachCallInOrder() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        // One reply is shared by all six calls and read from its start at the end, so only code 7
        // may write to it.
        Parcel reply = Parcel.obtain();
        // Codes 2 to 7 are, in order, onNavigationEvent, onExtraCallback, onMessageChannelReady,
        // onPostMessage, onRelationshipValidationResult and sendExtraCallbackWithResult, each
        // parcel written in that method's argument order.
        for (int code = 2; code <= 7; code++) {
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(CALLBACK);
            // An int leads for codes 2 and 6 (20 and 60), code 4 has no leading argument, and the
            // rest lead with a name string.
            if (code == 2 || code == 6) {
                data.writeInt(code * 10);
            } else if (code != 4) {
                data.writeString("name" + code);
            }
            // Code 6 writes the Uri marker and the Uri, the boolean as 1, then 0 for a null
            // Bundle; code 3 writes 0 alone, so its args is null.
            if (code == 6) {
                data.writeInt(1);
                Uri.writeToParcel(data, Uri.parse("https://origin.test"));
                data.writeInt(1);
                data.writeInt(0);
            } else if (code == 3) {
                data.writeInt(0);
            } else {
                writeBundle(data, bundle("k", "v" + code));
            }
            assertTrue(callback.transact(code, data, reply, 0));
            data.recycle();
        }
        assertEquals(List.of("onNavigationEvent 20 v2", "onExtraCallback name3 null",
                "onMessageChannelReady v4", "onPostMessage name5 v5",
                "onRelationshipValidationResult 60 https://origin.test true null",
                "sendExtraCallbackWithResult name7 v7"), callback.calls);
        // Code 7's reply: a no-exception header, 1 for a non-null result, then the Bundle that was
        // returned from args.
        reply.readException();
        assertEquals(1, reply.readInt());
        assertEquals("v7", Bundle.CREATOR.createFromParcel(reply).getString("k"));
        reply.recycle();
    }

    @Test
    public void callbackStubAnswersItsDescriptorAndRefusesOtherParcels() throws Exception {
        RecordingCallback callback = new RecordingCallback();
        Parcel reply = Parcel.obtain();
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(CALLBACK);
        data.writeString("name");
        data.writeInt(0);
        // Code 7 with a 0 marker gets null args, and its null result is written to the reply as 0.
        callback.transact(7, data, reply, 0);
        reply.readException();
        assertEquals(0, reply.readInt());

        // Empties the reply so that the descriptor is read from its start.
        reply.setDataSize(0);
        // INTERFACE_TRANSACTION needs no token in the data parcel and answers with the descriptor
        // string.
        assertTrue(callback.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(CALLBACK, reply.readString());
        // An unknown code returns false and records nothing.
        assertFalse(callback.transact(99, Parcel.obtain(), Parcel.obtain(), 0));

        // A parcel carrying the service's token fails the callback's enforceInterface; the
        // SecurityException comes back in the reply, not out of transact.
        Parcel foreign = Parcel.obtain();
        foreign.writeInterfaceToken(SERVICE);
        foreign.writeInt(1);
        Parcel refused = Parcel.obtain();
        callback.transact(2, foreign, refused, 0);
        assertThrows(SecurityException.class, refused::readException);
        // Only the code 7 call above is recorded; the refused parcel reached no method.
        assertEquals(List.of("sendExtraCallbackWithResult name null"), callback.calls);
    }
}
