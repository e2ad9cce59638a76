/*
 * Adds a progress style, a number format, indeterminate mode and a max/current progress pair to
 * the builder contract.
 */
package com.quararen.dialog.builder;

public interface ProgressBuilder<T> extends DialogBuilder<T> {

	T setProgressStyle(int style);

	T setProgressNumberFormat(String format);


    T setIndeterminate(boolean indeterminate);

    T setProgress(long max, long progress);
}
