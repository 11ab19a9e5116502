/*
 * Client-side Binder proxy for IDynamiteLoaderV2 with two calls. Each writes a wrapper, module id,
 * int and fallback wrapper in that order, sends them under its own transaction code and turns the
 * reply's strong binder back into a b_2.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import e3.b_2;
import k3.a_2;
import k3.d_2;

public final class DynamiteLoaderV2Proxy extends a_2 implements IInterface {
   public DynamiteLoaderV2Proxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
   }

   /**
    * Uses transaction code 3.
    */
   public final b_2 loadModuleFromWrapper(b_2 wrapper, String moduleId, int value, b_2 fallback) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(value);
      d_2.d(data, fallback);
      Parcel reply = this.A0(3, data);
      b_2 result = b_2.a_2.L0(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Uses the same argument layout as loadModuleFromWrapper, but with transaction code 2.
    */
   public final b_2 loadModuleFallback(b_2 wrapper, String moduleId, int value, b_2 fallback) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(value);
      d_2.d(data, fallback);
      Parcel reply = this.A0(2, data);
      b_2 result = b_2.a_2.L0(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
