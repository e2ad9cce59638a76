/*
 * Adds nothing to the common builder contract and serves only to type spinner builders.
 */
package com.quararen.dialog.builder;

public interface SpinnerBuilder<T> extends DialogBuilder<T> {

}
