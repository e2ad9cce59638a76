/*
 * Describes a new-user offer whose type string marks it as either a coin reward or a recharge
 * product list. The item getters never return null. The available checks require both the matching
 * type and a non-null item.
 */
package com.quarorel.hd.models;

import java.util.ArrayList;
import java.util.List;

public class PirateNovice {

    private final static String NEW_NOVICE_COIN = "coin";
    private final static String NEW_RECHARGE = "product";
    private String type;
    private NoviceItem itemCoin;
    private ProductEntity itemProduct;

    public String getType() {
        return type;
    }

    public ProductEntity getItemProduct() {
        return itemProduct;
    }

    public void setItemProduct(ProductEntity itemProduct) {
        this.itemProduct = itemProduct;
    }

    public List<ProductItemEntity> getProducts() {
        // Returns an empty list when there is no product entity; otherwise ProductEntity applies
        // its own null check to its list.
        if (null == itemProduct) return new ArrayList<>();
        return itemProduct.getItemProducts();
    }

    public NoviceItem getItemCoin() {
        // Returns a new NoviceItem with coin 0 instead of null, so this getter cannot show whether
        // a coin item exists; availableNovice answers that.
        if (null == itemCoin) return new NoviceItem();
        return itemCoin;
    }

    public boolean availableNovice() {
        // For example, type "coin" with itemCoin null gives false, even though isNovice is true.
        return (isNovice() && (null != itemCoin));
    }

    public boolean availableProduct() {
        return (isNewRecharge() && (null != itemProduct));
    }

    public boolean isNovice() {
        return NEW_NOVICE_COIN.equals(type);
    }

    public boolean isNewRecharge() {
        return NEW_RECHARGE.equals(type);
    }
}
