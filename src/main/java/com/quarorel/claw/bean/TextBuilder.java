/*
 * Stores one String; setText returns this so calls can chain.
 */
package com.quarorel.claw.bean;

/**
 * 简单的构造式 bean，设置方法返回自身以便链式调用
 */

public class TextBuilder {
    public String text;

    public TextBuilder setText(String text){
        this.text = text;
        return this;
    }
}
