/*
 * Read access to field 1's bytes, shared by message t and its builder.
 */
package com.google.b;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public abstract interface u extends MessageOrBuilder
{
  public abstract ByteString b();
}
