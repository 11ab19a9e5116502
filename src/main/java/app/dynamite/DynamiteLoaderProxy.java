/*
 * Client-side Binder proxy for the IDynamiteLoader interface named in the constructor. Each method
 * takes the Parcel returned by L0 and writes its arguments into it in a fixed order, with wrapper
 * objects written by d_2.d. It then passes the Parcel to A0 with a transaction code from 2 to 8,
 * reads a single value from the reply and recycles the reply. The write order and codes must match
 * what the remote side reads, so reordering any write breaks the call.
 */
package app.dynamite;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import e3.b_2;
import k3.a_2;
import k3.d_2;

public final class DynamiteLoaderProxy extends a_2 implements IInterface {
   public DynamiteLoaderProxy(IBinder binder) {
      super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
   }

   /**
    * Sends transaction 5 with the boolean encoded as 1 or 0, then returns the int the remote side
    * writes back.
    */
   public final int queryModuleVersion(b_2 wrapper, String moduleId, boolean flag) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(flag ? 1 : 0);
      Parcel reply = this.A0(5, data);
      int result = reply.readInt();
      // The result is read before recycling, because a recycled Parcel goes back to the pool and
      // must not be read again.
      reply.recycle();
      return result;
   }

   /**
    * Sends transaction 4. The reply carries a strong binder, which b_2.a_2.L0 turns back into a
    * b_2.
    */
   public final b_2 createModuleContext(b_2 wrapper, String moduleId, int value) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(value);
      Parcel reply = this.A0(4, data);
      b_2 result = b_2.a_2.L0(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Uses the same layout as queryModuleVersion; only the transaction code, 3, differs.
    */
   public final int queryModuleVersionLocal(b_2 wrapper, String moduleId, boolean flag) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(flag ? 1 : 0);
      Parcel reply = this.A0(3, data);
      int result = reply.readInt();
      reply.recycle();
      return result;
   }

   /**
    * Uses the same layout as createModuleContext, but with transaction code 2.
    */
   public final b_2 createModuleContextRemote(b_2 wrapper, String moduleId, int value) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(value);
      Parcel reply = this.A0(2, data);
      b_2 result = b_2.a_2.L0(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Sends transaction 6 with no arguments of its own and reads back a single int.
    */
   public final int getVersion() throws RemoteException {
      Parcel reply = this.A0(6, this.L0());
      int result = reply.readInt();
      reply.recycle();
      return result;
   }

   /**
    * Sends transaction 7; the timeout is appended as a long after the flag int.
    */
   public final b_2 loadModuleWithTimeout(b_2 wrapper, String moduleId, boolean flag, long timeout) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(flag ? 1 : 0);
      data.writeLong(timeout);
      Parcel reply = this.A0(7, data);
      b_2 result = b_2.a_2.L0(reply.readStrongBinder());
      reply.recycle();
      return result;
   }

   /**
    * Sends transaction 8; the fallback wrapper is written last, after the int.
    */
   public final b_2 loadModuleWithFallback(b_2 wrapper, String moduleId, int value, b_2 fallback) throws RemoteException {
      Parcel data = this.L0();
      d_2.d(data, wrapper);
      data.writeString(moduleId);
      data.writeInt(value);
      d_2.d(data, fallback);
      Parcel reply = this.A0(8, data);
      b_2 result = b_2.a_2.L0(reply.readStrongBinder());
      reply.recycle();
      return result;
   }
}
