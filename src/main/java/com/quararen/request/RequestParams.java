/*
 * Subclass of RequestOptions that adds no members.
 */
package com.quararen.request;

public class RequestParams extends RequestOptions {
}
