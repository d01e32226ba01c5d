/*
 * Binder interface with one call, sendBundle, which carries a Bundle across processes and returns
 * an int. Stub.asInterface turns an IBinder into an implementation. Its Proxy writes the call into
 * a Parcel, runs transaction 1 on the remote binder and reads the reply.
 */
package receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    public abstract static class Stub extends Binder implements IReceiverService {
        public static IReceiverService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // A binder in the same process answers with its local object, which is used
                // directly; otherwise calls go through a Proxy.
                IInterface localInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
                return (localInterface != null && localInterface instanceof IReceiverService) ? (IReceiverService) localInterface : new Proxy(binder);
            }
        }

        public static IReceiverService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        private static class Proxy implements IReceiverService {
            private IBinder remote;
            public static IReceiverService defaultImpl;
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel in = Parcel.obtain();
                Parcel out = Parcel.obtain();
                int result;
                try {
                    // Both ends must use the same descriptor string, which the receiving side
                    // checks first.
                    in.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    if (bundle != null) {
                        // A leading 1 or 0 tells the receiver whether a bundle follows, so null is
                        // sent as just 0.
                        in.writeInt(1);
                        bundle.writeToParcel(in, 0);
                    } else {
                        in.writeInt(0);
                    }

                    // When the transaction returns false and a default implementation is set, that
                    // one answers instead.
                    if (!this.remote.transact(1, in, out, 0) && Stub.getDefaultImpl() != null) {
                        result = Stub.getDefaultImpl().sendBundle(bundle);
                        return result;
                    }

                    // readException rethrows any exception the remote side wrote before the int
                    // result is read.
                    out.readException();
                    result = out.readInt();
                } finally {
                    out.recycle();
                    in.recycle();
                }

                return result;
            }
        }
    }
}
