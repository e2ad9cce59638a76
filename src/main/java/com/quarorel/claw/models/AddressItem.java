/*
 * Address model holding a name, a phone, region parts, a street line, a default marker and server
 * tips. The string getters turn each null part into an empty string, so a partly filled address
 * still joins into text. getDefaultWholeAdress prefixes the tag in red only for the default
 * address. equals compares every field except the tips. hashCode mixes the joined address with the
 * marker, so equal items hash alike. clone is a shallow copy through Object.clone.
 */
package com.quarorel.claw.models;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.quarorel.claw.models.express.SpanItemModel;

import java.util.List;

/**
 * 收货地址。isDefault 为 1 表示默认地址；msgTips 为保存后服务器给出的提示。
 */
public class AddressItem implements Cloneable {
    /**
     * Its length decides how many leading characters getDefaultWholeAdress colours red.
     */
    private static final String DEFAULT_TAG = "[默认]";

    private String id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * Only 1 counts as default in isDefault. Any other value, including 0, means not default.
     */
    private int isDefault;
    private List<SpanItemModel> msgTips;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Raw int value; isDefault() turns it into a boolean by comparing it with 1.
     */
    public int getDefault() {
        return isDefault;
    }

    public boolean isDefault() {
        return isDefault == 1;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public List<SpanItemModel> getMsgTips() {
        return msgTips;
    }

    /**
     * 省市区，未选择时为空串。
     */
    public String getSelectableAddress() {
        // Parts are joined with no separator. Example: province "A", city null and district "C"
        // give "AC", and all null gives "".
        return part(province) + part(city) + part(district);
    }

    public String getWholeAddress() {
        // The street line is appended right after the district, with no separator.
        return getSelectableAddress() + part(address);
    }

    /**
     * 默认地址前加红色的 [默认]。
     */
    public CharSequence getDefaultWholeAdress() {
        if (!isDefault()) {
            return getWholeAddress();
        }
        // The tag comes first, so the span range starting at 0 covers exactly the tag.
        SpannableString text = new SpannableString(DEFAULT_TAG + getWholeAddress());
        // Colours characters 0 to DEFAULT_TAG.length() - 1 red; the address text keeps its normal
        // colour.
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, DEFAULT_TAG.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static String part(String s) {
        return s == null ? "" : s;
    }

    @Override
    public AddressItem clone() throws CloneNotSupportedException {
        // The copy is shallow: it shares the msgTips list with the original.
        return (AddressItem) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and it is false for null.
        if (!(o instanceof AddressItem)) {
            return false;
        }
        AddressItem other = (AddressItem) o;
        // msgTips is left out, so items that differ only in their tips are equal.
        return isDefault == other.isDefault
                && same(id, other.id) && same(name, other.name) && same(phone, other.phone)
                && same(province, other.province) && same(city, other.city)
                && same(district, other.district) && same(address, other.address);
    }

    @Override
    public int hashCode() {
        // Uses only fields that equals also compares, so equal items get equal hashes. Items that
        // differ only in id, name or phone share a hash but are not equal.
        return getWholeAddress().hashCode() * 31 + isDefault;
    }

    private static boolean same(String a, String b) {
        // A null string equals only another null.
        return a == null ? b == null : a.equals(b);
    }
}
