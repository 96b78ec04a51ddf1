/*
 * Defines one call, create2DCode, that works in-process or across processes through a Binder. Stub
 * is the receiving side: onTransact unpacks the arguments, runs the method and packs the Bitmap
 * reply. Proxy is the calling side, which packs the arguments in the same order and unpacks the
 * reply. Both sides must agree on the descriptor, the transaction code and the field order.
 */
package com.t20000.lvji.module.scancode.service;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The scan-code service's interface (an AIDL interface, written out as the aidl tool would): makes
 * a QR code image of a text.
 */
public interface IScanCodeService extends IInterface {

    Bitmap create2DCode(String content, int width, int height) throws RemoteException;

    abstract class Stub extends Binder implements IScanCodeService {
        /**
         * Written as the interface token by Proxy and checked by onTransact; also the key under
         * which attachInterface registers the stub.
         */
        private static final String DESCRIPTOR = "com.t20000.lvji.module.scancode.service.IScanCodeService";
        static final int TRANSACTION_create2DCode = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder: itself in this process, else a proxy that calls across. */
        public static IScanCodeService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the stub's own process this finds the object attached in the constructor, so
            // calls skip parceling; otherwise it is null and a Proxy wraps the binder.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IScanCodeService) {
                return (IScanCodeService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_create2DCode:
                    // Throws SecurityException when the caller's token is not this descriptor.
                    data.enforceInterface(DESCRIPTOR);
                    // Arguments evaluate left to right, so they are read as content, width,
                    // height, the order Proxy writes them.
                    Bitmap result = create2DCode(data.readString(), data.readInt(), data.readInt());
                    reply.writeNoException();
                    // A leading int tells whether a bitmap follows: 1 and then the bitmap, or 0
                    // for null.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IScanCodeService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bitmap create2DCode(String content, int width, int height) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(content);
                    data.writeInt(width);
                    data.writeInt(height);
                    remote.transact(TRANSACTION_create2DCode, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
