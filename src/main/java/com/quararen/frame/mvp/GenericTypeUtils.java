/*
 * Finds the concrete presenter class that a fragment subclass declares as a type argument. It
 * walks up the superclass chain until it reaches a framework base fragment or Object.
 */
package com.quararen.frame.mvp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class GenericTypeUtils {

    public static Class resolveGenericClass(Class clazz) {

        // Reaching one of these classes means no subclass named a concrete presenter, so the
        // result is null.
        if (clazz.equals(MvpFragment.class)
                || clazz.equals(FinalMvpFragment.class)
                || clazz.equals(Object.class)
                ) {
            return null;
        }
        Class<?> aClass = findPresenterTypeArgument(clazz);
        if (aClass == null) {
            return resolveGenericClass(clazz.getSuperclass());
        }

        return aClass;
    }


    public static Class findPresenterTypeArgument(Class clazz) {
        Type type = clazz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] actualTypeArguments = ((ParameterizedType) type)
                    .getActualTypeArguments();
            for (Type typeArgument : actualTypeArguments) {
                if (typeArgument instanceof Class) {
                    if (BasePresenter.class.isAssignableFrom((Class) typeArgument)) {
                        // Only the first Class argument assignable to BasePresenter is examined,
                        // and the bare BasePresenter gives null so the search moves up a level.
                        // For example, Foo extends MvpFragment<LoginPresenter> yields
                        // LoginPresenter.
                        if (typeArgument.equals(BasePresenter.class)) {
                            return null;
                        } else {
                            return (Class) typeArgument;
                        }

                    }
                }
            }

        }
        return null;
    }

}
