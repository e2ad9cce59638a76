/*
 * Creates a presenter by reflection from the type arguments a page class gives its generic
 * superclass: create climbs from the given class toward base, exclusive, and instantiates the
 * first argument that is a strict subtype of BasePresenter.
 */
package com.gallania.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates a page's presenter from the first BasePresenter type argument found walking up from
 * the page class to the given base class.
 */
class PresenterFactory {

    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> clazz, Class<?> base) {
        while (clazz != null && clazz != base) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof ParameterizedType) {
                        // A parameterized argument such as Foo<Bar> is reduced to its raw class
                        // before the check.
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class && BasePresenter.class.isAssignableFrom((Class<?>) arg)
                            && arg != BasePresenter.class) {
                        try {
                            return (P) ((Class<?>) arg).newInstance();
                        } catch (Exception e) {
                            throw new IllegalStateException("cannot create presenter " + arg, e);
                        }
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        // Reached when base or the top of the hierarchy comes first.
        return null;
    }
}
