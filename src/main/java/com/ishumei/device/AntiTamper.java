/*
 * Probes the running process for signs of tampering and reads a device Bluetooth address through
 * hidden platform interfaces. One helper reflects into a class loader's dex path list and matches
 * element descriptions against a path. Library detection runs that helper over two class loaders
 * and their parents, and Xposed detection builds on the library check. The Bluetooth lookup tries
 * the adapter's service proxy first and, on any failure, falls back to a raw binder call.
 * Anti-tamper output from the SDK is written into a caller's map next to an "aenc" status code.
 */
package com.ishumei.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.ishumei.core.AppContext;
import com.ishumei.dfp.SMSDK;
import com.ishumei.util.LogUtil;

import dalvik.system.BaseDexClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AntiTamper {
    /**
     * Lazily created by getInstance under a class-level lock with a second null check, so
     * concurrent first calls build only one object.
     */
    private static AntiTamper instance = null;
    private Context context = null;

    AntiTamper() {
        // Captures whatever AppContext.context holds at the moment the singleton is first built.
        this.context = AppContext.context;
    }

    public static AntiTamper getInstance() {
        if (instance == null) {
            synchronized (AntiTamper.class) {
                if (instance == null) {
                    instance = new AntiTamper();
                }
            }
        }
        return instance;
    }

    // Checks whether any dex element of the loader's path list mentions the given path.
    private boolean hasDexPath(ClassLoader loader, String path) {
        // Stays false for a null loader, a loader that is not a BaseDexClassLoader, or any
        // Throwable raised while reflecting.
        boolean found = false;
        if (loader == null) {
            return found;
        } else if(!(loader instanceof BaseDexClassLoader)) {
            return found;
        } else {
            try {
                Class dexPathListClass = Class.forName("dalvik.system.DexPathList");
                Method toStringMethod = Class.forName("dalvik.system.DexPathList$Element").getMethod
                        ("toString", (Class[])null);
                Field dexElementsField = dexPathListClass.getDeclaredField("dexElements");
                dexElementsField.setAccessible(true);
                Field pathListField = BaseDexClassLoader.class.getDeclaredField("pathList");
                pathListField.setAccessible(true);
                // Walks BaseDexClassLoader.pathList and then DexPathList.dexElements to reach the
                // raw element array, since neither field is public.
                Object[] elements = (Object[])((Object[])dexElementsField.get(pathListField.get(loader)));
                int count = elements.length;
                int index;
                for(index = 0; index < count; ++index) {
                    Object element = elements[index];
                    String description = (String)toStringMethod.invoke(element, ((Object[])null));
                    LogUtil.debug("ishumei", "dex: " + description);
                    if(!(description == null)) {
                        // Plain substring test: an element described as ".../XposedBridge.jar"
                        // matches the path "XposedBridge.jar".
                        if (!description.contains(path)) {
                        } else {
                            return true;
                        }
                    }
                }
            } catch (Throwable e) {
                return found;
            }
        }
        return found;
    }

    public void putAntiTamperResult(Map<String, Object> result, String key, boolean encrypt) {
        JSONObject json;
        String antiTamperResult;

        try {
            // The encrypt flag goes straight to the SDK, and any exception here is recorded the
            // same way as a null result.
            antiTamperResult = SMSDK.getAntiTamperResult(encrypt);
        } catch(Exception e) {
            result.put(key, "");
            result.put("aenc", "0");
            return;
        }
        if(antiTamperResult == null) {
            result.put(key, "");
            result.put("aenc", "0");
        } else {
            try {
                json = new JSONObject(antiTamperResult);
                if (json == null) {
                    return;
                }
            }
            catch(JSONException e) {
                // A string that is not valid JSON is stored raw with status "4", telling the
                // consumer it was not parsed.
                result.put(key, antiTamperResult);
                result.put("aenc", "4");
                return;
            }
            catch(Exception e) {
                result.put(key, antiTamperResult);
                result.put("aenc", "0");
                return;
            }
            // On success the parsed JSONObject, not the string, is stored, with status "0".
            result.put(key, json);
            result.put("aenc", "0");
        }
    }

    public boolean isLibraryLoaded(String path) {
        boolean loaded = false;
        try {
            // Checks the system loader, then its parent, then this class's own loader and its
            // parent, and stops at the first match. A null parent is handled because hasDexPath
            // returns false for null.
            ClassLoader loader = ClassLoader.getSystemClassLoader();
            if(!AntiTamper.this.hasDexPath(loader, path)) {
                if (!this.hasDexPath(loader.getParent(), path)) {
                    loader = this.getClass().getClassLoader();
                    if (this.hasDexPath(loader, path) || this.hasDexPath(loader.getParent(), path)) {
                        loaded = true;
                    }
                } else {
                    loaded = true;
                }
            } else {
                loaded = true;
            }
        } catch (Exception e) {
            loaded = false;
        }
        return loaded;
    }

    public String getBluetoothAddress() {
        String address;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Class adapterClass = Class.forName("android.bluetooth.BluetoothAdapter");
            Field serviceField = adapterClass.getDeclaredField("mService");
            serviceField.setAccessible(true);
            // With no default adapter, reading this instance field from null throws, and control
            // moves to the binder fallback.
            Object service = serviceField.get(adapter);
            if (service == null) {
                throw new Exception("bt manager service not found.");
            }
            Method getAddressMethod = Class.forName("android.bluetooth.IBluetooth$Stub$Proxy").getMethod
                    ("getAddress", ((Class[])null));
            Object addressResult = getAddressMethod.invoke(service, ((Object[])null));
            // A null or non-String reply is also routed to the fallback, so only a real String
            // leaves this path.
            if (addressResult == null || !(addressResult instanceof String)) {
                throw new Exception("bt getAddress failed.");
            }
            address = (String)addressResult;
        }
        catch(Exception e) {
            Log.d("AntiTamper", "get bt address failed By normal technique." + e);
            // Fall back to querying the bluetooth_manager binder directly.
            try {
                Class serviceManagerClass = Class.forName("android.os.ServiceManager");
                // These lookups throw when the hidden classes are absent, and the fallback then
                // ends with an empty address.
                Class.forName("android.bluetooth.IBluetoothManager");
                Class stubClass = Class.forName("android.bluetooth.IBluetoothManager$Stub");
                Field firstCallField = stubClass.getField("FIRST_CALL_TRANSACTION");
                Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
                IBinder binder = (IBinder)getServiceMethod.invoke(null, "bluetooth_manager");
                firstCallField.getInt(stubClass);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.bluetooth.IBluetoothManager");
                    // The getAddress transaction code depends on the platform version.
                    if (Build.VERSION.SDK_INT >= 21) {
                        binder.transact(5, data, reply, 0);
                    } else {
                        binder.transact(10, data, reply, 0);
                    }

                    // Rethrows any exception the remote side wrote into the reply, which lands in
                    // the outer catch and yields "".
                    reply.readException();
                    address = reply.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // the reads throw.
                    reply.recycle();
                    data.recycle();
                }

                if(address == null) {
                    address = "";
                }
            } catch(Exception e1) {
                address = "";
            }
        }

        // The result is never null: each failure path ends in an empty string.
        return address;
    }

    public boolean isXposedPresent() {
        // Reports true when any checked class loader lists a dex element whose description
        // contains "XposedBridge.jar".
        return this.isLibraryLoaded("XposedBridge.jar");
    }
}
