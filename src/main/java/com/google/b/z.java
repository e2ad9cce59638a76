package com.google.b;

public final class z
{
  /**
   * Returns a parser that calls E() before delegating to paramParser and F() afterwards.
   */
  public static final <T extends bz> co<T> a(co<T> paramParser)
  {
    return new c_2<T>()
    {
      public T a(v paramCodedInputStream, at paramExtensionRegistryLite)
        throws bm
      {
        try
        {
          paramCodedInputStream.E();
          return (T)paramParser.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }
        finally
        {
          // Placed in finally so F() is paired with E() even when parsing throws.
          paramCodedInputStream.F();
        }
      }

      public Object parsePartialFrom(v paramCodedInputStream, at paramExtensionRegistryLite)
        throws bm
      {
        return a(paramCodedInputStream, paramExtensionRegistryLite);
      }
    };
  }

  private z()
  {
  }
}
