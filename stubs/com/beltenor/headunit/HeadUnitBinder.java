// Stand-in for the binder transport between the head unit's service processes and the app (what
// a BinderProxy to another process gives): not a library, the car's system services are a device.
package com.beltenor.headunit;

import android.os.Binder;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.ShellCallback;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

/**
 * The binder the app gets for a head-unit service. queryLocalInterface answers null, so the app's
 * asInterface builds its Proxy and every call is marshalled through Parcels into the service's
 * onTransact, as across processes. kill() ends the service: every linked DeathRecipient hears
 * binderDied and later calls throw DeadObjectException.
 */
public final class HeadUnitBinder implements IBinder {

    private final Binder mService;
    private final List<DeathRecipient> mRecipients = new ArrayList<DeathRecipient>();
    private volatile boolean mAlive = true;

    public HeadUnitBinder(Binder service) {
        mService = service;
    }

    /** The service object behind this binder. */
    public Binder getService() {
        return mService;
    }

    /** The service process dies: the binder goes dead and the death notices go out. */
    public void kill() {
        List<DeathRecipient> recipients;
        synchronized (mRecipients) {
            if (!mAlive) {
                return;
            }
            mAlive = false;
            recipients = new ArrayList<DeathRecipient>(mRecipients);
            mRecipients.clear();
        }
        for (DeathRecipient recipient : recipients) {
            recipient.binderDied();
        }
    }

    @Override
    public String getInterfaceDescriptor() throws RemoteException {
        checkAlive();
        return mService.getInterfaceDescriptor();
    }

    @Override
    public boolean pingBinder() {
        return mAlive;
    }

    @Override
    public boolean isBinderAlive() {
        return mAlive;
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return null;
    }

    @Override
    public void dump(FileDescriptor fd, String[] args) throws RemoteException {
        checkAlive();
    }

    @Override
    public void dumpAsync(FileDescriptor fd, String[] args) throws RemoteException {
        checkAlive();
    }

    @Override
    public void shellCommand(FileDescriptor in, FileDescriptor out, FileDescriptor err, String[] args,
            ShellCallback shellCallback, ResultReceiver resultReceiver) throws RemoteException {
        checkAlive();
    }

    @Override
    public boolean transact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        checkAlive();
        data.setDataPosition(0);
        boolean handled = mService.transact(code, data, reply, flags);
        if (reply != null) {
            reply.setDataPosition(0);
        }
        return handled;
    }

    @Override
    public void linkToDeath(DeathRecipient recipient, int flags) throws RemoteException {
        synchronized (mRecipients) {
            if (!mAlive) {
                throw new DeadObjectException();
            }
            mRecipients.add(recipient);
        }
    }

    @Override
    public boolean unlinkToDeath(DeathRecipient recipient, int flags) {
        synchronized (mRecipients) {
            return mRecipients.remove(recipient);
        }
    }

    private void checkAlive() throws DeadObjectException {
        if (!mAlive) {
            throw new DeadObjectException();
        }
    }
}
