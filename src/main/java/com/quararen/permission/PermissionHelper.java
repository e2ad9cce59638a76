/*
 * Turns RxPermissions requests into PermissionListener callbacks. A single request reports
 * onGranted or onDenied, and an error in the request stream counts as a denial. The map and set
 * forms ask for one permission at a time: they skip those already granted, end the chain with
 * onDenied at the first refusal, and call onGranted once after the last. Denial text is either
 * supplied by the caller or is the default tips string formatted with the app name through
 * AppInfo.
 */
package com.quararen.permission;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.quararen.permission.ResourceIds.StringIds;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public final class PermissionHelper {
    private RxPermissions rxPermissions = null;
    public PermissionHelper(@NonNull Activity activity) {
        rxPermissions = new RxPermissions(activity);
    }

    public void request(@NonNull final String permission,final PermissionListener listener) {
        // The result arrives in the subscriber; a null listener is allowed, and the outcome is
        // then ignored.
        rxPermissions.request(permission)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if(!granted){
                            if (listener != null) {
                                // Uses AppInfo, so AppInfo.init must have run before a denial is
                                // reported here.
                                listener.onDenied(permission,AppInfo.getFormattedString(StringIds.permissions_denied_tips));
                            }
                        }
                        else {
                            if (listener != null) {
                                listener.onGranted();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onDenied(permission,AppInfo.getFormattedString(StringIds.permissions_denied_tips));
                        }
                    }
                });

    }

    /**
     * Same as request, but the caller's message replaces the default tips on a denial or an error.
     */
    public void requestWithMessage(@NonNull final String permission, @NonNull final String message, final PermissionListener listener) {

        rxPermissions.request(permission)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if(!granted){
                            if (listener != null) {
                                listener.onDenied(permission,message);
                            }
                        }
                        else {
                            if (listener != null) {
                                listener.onGranted();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (listener != null) {
                            listener.onDenied(permission,message);
                        }
                    }
                });

    }

    /**
     * Keys are permissions and values are the messages reported if that permission is refused;
     * entries follow the map's own order, and an empty map reports onGranted at once.
     */
    public void requestMap(@NonNull Map<String, String> map, PermissionListener listener) {
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        requestEntries(iterator, listener);
    }

    /**
     * Each call consumes one entry from the shared iterator. Granted entries recurse at once; the
     * others continue only from the grant callback, so requests never overlap. For example, with
     * camera granted and storage refused, camera is skipped, storage is requested and onDenied
     * reports storage with its message; onGranted is never called.
     */
    public void requestEntries(@NonNull final Iterator<Map.Entry<String, String>> iterator, final PermissionListener listener) {
        if (iterator.hasNext()) {
            final Map.Entry<String, String> entry = iterator.next();

            if (rxPermissions.isGranted(entry.getKey())) {
                requestEntries(iterator, listener);
            } else {
                rxPermissions.request(entry.getKey())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (!granted) {
                                    if (listener != null) {
                                        listener.onDenied(entry.getKey(), entry.getValue());
                                    }
                                }
                                else {
                                    requestEntries(iterator, listener);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // An error ends the chain like a refusal; no later entries are
                                // requested.
                                if (listener != null) {
                                    listener.onDenied(entry.getKey(), entry.getValue());
                                }
                            }
                        });
            }
        }
        else {
            if (listener != null) {
                listener.onGranted();
            }
        }
    }

    /**
     * Set form of requestMap; every refusal reports the default tips string, and an empty set
     * reports onGranted at once.
     */
    public void requestSet(@NonNull Set<String> permissions, PermissionListener listener) {
        Iterator<String> iterator = permissions.iterator();
        requestNext(iterator, listener);
    }

    /**
     * Same chain as requestEntries, one element of the iterator per step, with onGranted called
     * only when the iterator is exhausted.
     */
    public void requestNext(@NonNull final Iterator<String> iterator, final PermissionListener listener) {
        if (iterator.hasNext()) {
            final String permission = iterator.next();
            if (rxPermissions.isGranted(permission)) {
                requestNext(iterator, listener);
            } else {
                rxPermissions.request(permission)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if(!granted){
                                    if (listener != null) {
                                        listener.onDenied(permission,AppInfo.getFormattedString(StringIds.permissions_denied_tips));
                                    }
                                }
                                else {
                                    requestNext(iterator, listener);
                                }

                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (listener != null) {
                                    listener.onDenied(permission,AppInfo.getFormattedString(StringIds.permissions_denied_tips));
                                }
                            }
                        });
            }
        }
        else {
            if (listener!= null){
                listener.onGranted();
            }
        }
    }

}
