/*
 * Public-field holder for a class name, an int `v3` and a string `v8`.
 */
package com.gallania.base.bean;

public class UpActivityVisitBean {
    public String className;
    public int v3;
    public String v8;

}
