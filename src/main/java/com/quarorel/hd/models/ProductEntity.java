/*
 * Wraps the product item list; getItemProducts returns a new empty list when none is set, so
 * adding to that list does not change the entity.
 */
package com.quarorel.hd.models;

import java.util.ArrayList;
import java.util.List;

public class ProductEntity {
    private List<ProductItemEntity> list;

    public List<ProductItemEntity> getItemProducts() {
        if (null == list) return new ArrayList<>();
        return list;
    }

    public void setItemProducts(List<ProductItemEntity> itemProducts) {
        this.list = itemProducts;
    }
}
