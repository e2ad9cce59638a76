/*
 * Contract: test whether an event is accepted, then handle it.
 */
package com.quararen.frame.eventstream;

interface EventTarget {

    boolean accepts(Event event);

    void handle(Event event);
}
