/*
 * A Binder-style interface (it extends IInterface) with five calls, each taking an API version and
 * a package name and throwing RemoteException. Two calls return int codes and three return
 * Bundles; queryDetails also sends a request Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {

	  public int isSupported(int apiVersion, String packageName, String type)
	    throws RemoteException;

	  public Bundle queryDetails(int apiVersion, String packageName, String type, Bundle request)
	    throws RemoteException;

	  public Bundle createPurchaseIntent(int apiVersion, String packageName, String itemId, String type)
	    throws RemoteException;

	  public Bundle queryOwned(int apiVersion, String packageName, String itemId, String type, String payload)
	    throws RemoteException;

	  public int consumeItem(int apiVersion, String packageName, String token)
	    throws RemoteException;
	}
