/*
 * Adds nothing to ResponseCallback; subclasses implement its callbacks directly.
 */
package com.quararen.core.callback;

public abstract class ResultCallback<T> extends ResponseCallback<T> {
}
