/*
 * Process-wide holder of the recharge product list and the last fetched novice data. fetchProducts
 * replaces the shared list's contents in place when RechargeApi answers. References obtained from
 * getProducts or an earlier fetch therefore see the new items without fetching again. fetchNovice
 * stores the NoviceApi result in a field. Both fetch methods return the currently held value at
 * once, before their request finishes, and report results through an optional callback.
 */
package com.quarorel.claw.ui.recharge;

import com.quarorel.claw.api.NoviceApi;
import com.quarorel.claw.api.RechargeApi;
import com.quarorel.claw.models.rich.RechargeProductBean;
import com.quarorel.claw.models.rich.RechargeProductItem;
import com.quarorel.hd.models.PirateNovice;
import com.quararen.core.callback.ResponseCallback;
import com.quararen.core.error.ErrorInfo;
import com.quararen.http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

public class RechargeProductCache {
    private static RechargeProductCache instance = null;
    private List<RechargeProductItem> products = new ArrayList<>();

    RechargeProductCache() {

    }

    /**
     * Lazily created; the lock is taken only while no instance exists yet.
     */
    public static RechargeProductCache getInstance() {
        if (instance == null) {
            synchronized (RechargeProductCache.class) {
                if (instance == null)
                    instance = new RechargeProductCache();
            }
        }
        return instance;
    }

    public List<RechargeProductItem> getProducts(){
        return this.products;
    }

    public void refreshProducts(){
        fetchProducts(null);
    }

    /**
     * The returned list is the shared list, still holding the old items until onSuccess replaces
     * them; a null callback just refreshes the cache.
     */
    public List<RechargeProductItem> fetchProducts(ResponseCallback<List<RechargeProductItem>> callback){
        RechargeApi.getRechargeProducts(0, new HttpCallback<RechargeProductBean>() {
            @Override
            public void onSuccess(RechargeProductBean object) {
                handleProducts(object);
            }

            public void handleProducts(RechargeProductBean bean) {
                // Cleared and refilled rather than reassigned, so the list object handed out never
                // changes.
                products.clear();
                products.addAll(bean.getList());
                if (callback != null) {
                    callback.onSuccess(products);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (callback != null) {
                    // On failure the cached items are kept, and the error code and throwable come
                    // from this callback's error bean.
                    callback.onError(
                            getErrorBean().getErrorCode(),
                            getErrorBean().getThrowable());
                }
            }
        });
        return products;
    }


    private PirateNovice novice;

    public PirateNovice getNovice(){
        return this.novice;
    }

    public PirateNovice fetchNovice(String noviceId,ResponseCallback<PirateNovice> callback) {
        NoviceApi.getPirateNovice(noviceId, new HttpCallback<PirateNovice>() {
            @Override
            public void onSuccess(PirateNovice object) {
                handleNovice(object);
            }

            public void handleNovice(PirateNovice d) {
                novice = d;
                if (callback != null) {
                    callback.onSuccess(novice);
                }
            }

            @Override
            public void onFinish(ErrorInfo errorInfo) {
                super.onFinish(errorInfo);
                // Novice errors are reported from onFinish for any unsuccessful result, whereas
                // product errors are reported from onError.
                if (!errorInfo.isSuccess() && callback != null) {
                    callback.onError(
                            getErrorBean().getErrorCode(),
                            getErrorBean().getThrowable()
                    );
                }
            }
        });
        // Returns the previously stored novice, which is null before the first successful fetch.
        return novice;
    }
}
