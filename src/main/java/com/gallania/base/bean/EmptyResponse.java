/*
 * `BaseBean` subclass whose `getResult` always returns null and which adds no fields.
 */
package com.gallania.base.bean;

import com.quararen.http.bean.BaseBean;

public class EmptyResponse  extends BaseBean{
    @Override
    public Object getResult() {
        return null;
    }
}
