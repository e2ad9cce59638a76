package com.jalbeno.holder;

/**
 * Creates a new page holder for each page the banner instantiates.
 */
public interface HolderFactory {

    ViewHolder create();
}
