/*
 * Finds the type a callback class should be parsed into. It first looks for a concrete generic
 * argument in its superclasses, then for a one-argument handle method, and falls back to Object.
 */
package com.quararen.network.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class TypeResolver {

    /**
     * 沿父类向上找第一个已确定的泛型参数；原始类型的回调取其 handleXxx(T) 的参数类型；都没有时为 Object
     */
    public static Type resolve(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Only the first type argument is read. For class A extends Base<List<User>> this
                // returns List<User>. For class B<T> extends Base<T> the argument is a type
                // variable, so the loop moves on to the next superclass.
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) {
                    return arg;
                }
            }
        }
        // Only methods declared directly on clazz are checked, in the order getDeclaredMethods
        // returns them, which is unspecified.
        for (java.lang.reflect.Method method : clazz.getDeclaredMethods()) {
            if (method.getName().startsWith("handle") && method.getParameterTypes().length == 1) {
                return method.getGenericParameterTypes()[0];
            }
        }
        return Object.class;
    }
}
