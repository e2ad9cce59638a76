/*
 * Wraps the shipping address endpoints as static HttpManager calls, each returning the
 * rx.Subscriber that HttpManager gives back. The two reads pass only a path to requestBean. The
 * four writes build a RequestOptions and go through requestBeanRaw. Add and update share
 * addressOptions, so both send the same seven fields, and update also sends the id.
 */
package com.quarorel.claw.api;

import com.quarorel.claw.models.AddressItem;
import com.quararen.request.RequestOptions;
import com.quararen.http.HttpCallback;
import com.quararen.http.HttpManager;
import com.gallania.base.bean.EmptyResponse;
import com.gallania.base.bean.ListData;

/**
 * 收货地址：列表、默认地址、增删改。
 */
public class AddressApi {

    public static rx.Subscriber getAddressList(HttpCallback<ListData<AddressItem>> callback) {
        return HttpManager.requestBean("/user/address/list", callback);
    }

    public static rx.Subscriber getDefaultAddress(HttpCallback<AddressItem> callback) {
        return HttpManager.requestBean("/user/address/default", callback);
    }

    public static rx.Subscriber setDefaultAddress(String id, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        // The address id is the only parameter, sent under the key id.
        options.put("id", id);
        return HttpManager.requestBeanRaw("/user/address/set_default", options, callback);
    }

    public static rx.Subscriber deleteAddress(String id, HttpCallback<EmptyResponse> callback) {
        RequestOptions options = new RequestOptions();
        options.put("id", id);
        return HttpManager.requestBeanRaw("/user/address/delete", options, callback);
    }

    /**
     * 新增成功后返回保存的地址（带 id）。
     */
    public static rx.Subscriber addAddress(AddressItem item, HttpCallback<AddressItem> callback) {
        return HttpManager.requestBeanRaw("/user/address/add", addressOptions(item), callback);
    }

    public static rx.Subscriber updateAddress(AddressItem item, HttpCallback<AddressItem> callback) {
        // The id is added after the shared fields, because addressOptions never sets it, so add
        // sends no id.
        RequestOptions options = addressOptions(item);
        options.put("id", item.getId());
        return HttpManager.requestBeanRaw("/user/address/update", options, callback);
    }

    /**
     * Copies the item's fields into the request one key at a time, as they are. For example,
     * getDefault is sent under isDefault, and district is sent alongside province and city.
     */
    private static RequestOptions addressOptions(AddressItem item) {
        RequestOptions options = new RequestOptions();
        options.put("name", item.getName());
        options.put("phone", item.getPhone());
        options.put("province", item.getProvince());
        options.put("city", item.getCity());
        options.put("district", item.getDistrict());
        options.put("address", item.getAddress());
        options.put("isDefault", item.getDefault());
        return options;
    }
}
