package com.google.b;

import com.google.protobuf.DiscardUnknownFieldsParser;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

public final class z
{
  /**
   * Returns a parser that has the stream skip unknown fields while paramParser parses.
   */
  public static final <T extends Message> Parser<T> a(Parser<T> paramParser)
  {
    // The stream's discard switch is package-private in protobuf, so its own wrapper sets it.
    return DiscardUnknownFieldsParser.wrap(paramParser);
  }

  private z()
  {
  }
}
