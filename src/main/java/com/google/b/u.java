package com.google.b;

/**
 * Implemented by both t and its builder t.a_2, so callers can read field 1 from either.
 */
public abstract interface u extends cd
{
  public abstract s b();
}
