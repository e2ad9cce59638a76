package com.google.b;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Message with one field, number 1, held in c. Its builder is t.a_2.
 */
public final class t extends bf
  implements u
{
  private static final long b = 0L;
  public static final int a = 1;
  private s c;
  /**
   * Memo for isInitialized: -1 means not computed yet, 1 means true and 0 means false.
   */
  private byte d = -1;
  private static final t e = new t();
  /**
   * Parser shared by every static parse method. It builds each message through the stream
   * constructor below.
   */
  private static final co<t> f = new c_2()
  {
    public t a(v paramCodedInputStream, at paramExtensionRegistryLite)
      throws bm
    {
      return new t(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public Object parsePartialFrom(v paramCodedInputStream, at paramExtensionRegistryLite)
      throws bm
    {
      return a(paramCodedInputStream, paramExtensionRegistryLite);
    }

  };

  private t(bf.a_2<?> paramBuilder)
  {
    super(paramBuilder);
  }

  /**
   * Used for the default instance e and as the start of the stream constructor, so an absent field
   * 1 keeps s.d.
   */
  private t()
  {
    this.c = s.d;
  }

  public final ed getUnknownFields()
  {
    return this.unknownFields;
  }

  /**
   * Reads tags until tag 0, or until parseUnknownFieldProto3 returns false. Field 1 arrives as tag
   * 10, that is (1 << 3) | 2, a length-delimited value.
   */
  private t(v paramCodedInputStream, at paramExtensionRegistryLite)
    throws bm
  {
    this();
    // A null registry is rejected before any input is read.
    if (paramExtensionRegistryLite == null)
      throw new NullPointerException();
    ed.a_2 localBuilder = ed.a();
    int i = 0;
    try
    {
      while (i == 0)
      {
        try
        {
          int j = paramCodedInputStream.a();
          switch (j)
          {
          case 0:
            i = 1;
            break;
          case 10:
            this.c = paramCodedInputStream.n();
            break;
          default:
            if (!parseUnknownFieldProto3(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j))
            {
              i = 1;
            }
          }
        }
        catch (bm localInvalidProtocolBufferException)
        {
          // Both failure paths attach this partly read message, so callers can get back what was
          // parsed before the error.
          throw localInvalidProtocolBufferException.a(this);
        }
        catch (IOException localIOException)
        {
          throw new bm(localIOException).a(this);
        }
      }
    }
    finally
    {
      // Runs on success and on failure, so unknown fields read before an error are still kept.
      this.unknownFields = localBuilder.a();
      makeExtensionsImmutable();
    }
  }

  public static final y.a_2 a()
  {
    return em.q;
  }

  protected bf.g internalGetFieldAccessorTable()
  {
    return em.r.a(t.class, t.a_2.class);
  }

  public s b()
  {
    return this.c;
  }

  /**
   * There are no required fields, so the first call records 1 and every call returns true.
   */
  public final boolean isInitialized()
  {
    byte b = this.d;
    if (b == 1)
      return true;
    if (b == 0)
      return false;
    this.d = 1;
    return true;
  }

  public void writeTo(w paramCodedOutputStream)
    throws IOException
  {
    // Field 1 is left out whenever c.c() returns true. getSerializedSize applies the same test, so
    // both agree on the byte count.
    if (!this.c.c())
      paramCodedOutputStream.a(1, this.c);
    this.unknownFields.writeTo(paramCodedOutputStream);
  }

  public int getSerializedSize()
  {
    // -1 means not computed yet. The first result is stored and reused.
    int i = this.memoizedSize;
    if (i != -1)
      return i;
    i = 0;
    if (!this.c.c())
      i += w.c(1, this.c);
    i += this.unknownFields.getSerializedSize();
    this.memoizedSize = i;
    return i;
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    // Objects of any other type go to the superclass comparison.
    if (!(paramObject instanceof t))
      return super.equals(paramObject);
    t localMessage = (t)paramObject;
    boolean bool = true;
    bool = (bool) && (b().equals(localMessage.b()));
    bool = (bool) && (this.unknownFields.equals(localMessage.unknownFields));
    return bool;
  }

  public int hashCode()
  {
    // 0 marks an uncomputed hash, so a hash that comes out as 0 is recomputed on every call.
    if (this.memoizedHashCode != 0)
      return this.memoizedHashCode;
    // Mixes the descriptor, field number 1, the field value and the unknown fields. Changing these
    // constants changes every hash but not equality.
    int i = 779;
    i = i + a().hashCode();
    i = 37 * i + 1;
    i = 53 * i + b().hashCode();
    i = 29 * i + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  public static t a(ByteBuffer paramByteBuffer)
    throws bm
  {
    return f.parseFrom(paramByteBuffer);
  }

  public static t a(ByteBuffer paramByteBuffer, at paramExtensionRegistryLite)
    throws bm
  {
    return f.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
  }

  public static t a(s paramByteString)
    throws bm
  {
    return f.parseFrom(paramByteString);
  }

  public static t a(s paramByteString, at paramExtensionRegistryLite)
    throws bm
  {
    return f.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static t a(byte[] paramArrayOfByte)
    throws bm
  {
    return f.parseFrom(paramArrayOfByte);
  }

  public static t a(byte[] paramArrayOfByte, at paramExtensionRegistryLite)
    throws bm
  {
    return f.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  public static t a(InputStream paramInputStream)
    throws IOException
  {
    return bf.parseWithIOException(f, paramInputStream);
  }

  public static t a(InputStream paramInputStream, at paramExtensionRegistryLite)
    throws IOException
  {
    return bf.parseWithIOException(f, paramInputStream, paramExtensionRegistryLite);
  }

  public static t b(InputStream paramInputStream)
    throws IOException
  {
    return bf.parseDelimitedWithIOException(f, paramInputStream);
  }

  public static t b(InputStream paramInputStream, at paramExtensionRegistryLite)
    throws IOException
  {
    return bf.parseDelimitedWithIOException(f, paramInputStream, paramExtensionRegistryLite);
  }

  public static t a(v paramCodedInputStream)
    throws IOException
  {
    return bf.parseWithIOException(f, paramCodedInputStream);
  }

  public static t a(v paramCodedInputStream, at paramExtensionRegistryLite)
    throws IOException
  {
    return bf.parseWithIOException(f, paramCodedInputStream, paramExtensionRegistryLite);
  }

  public t.a_2 newBuilderForType()
  {
    return d();
  }

  public static t.a_2 d()
  {
    return e.toBuilder();
  }

  public static t.a_2 a(t paramOther)
  {
    return e.toBuilder().a(paramOther);
  }

  /**
   * The default instance gives a fresh builder with nothing to copy. Any other message is merged
   * into a new one.
   */
  public t.a_2 toBuilder()
  {
    return this == e ? new t.a_2() : new t.a_2().a(this);
  }

  protected t.a_2 a(bf.b_2 paramBuilderParent)
  {
    return new t.a_2(paramBuilderParent);
  }

  public static t f()
  {
    return e;
  }

  /**
   * Builds a message that holds only the given field 1 value. A null argument throws
   * NullPointerException from the builder setter.
   */
  public static t b(s paramByteString)
  {
    return d().a(paramByteString).build();
  }

  public static co<t> g()
  {
    return f;
  }

  public co<t> getParserForType()
  {
    return f;
  }

  public t getDefaultInstanceForType()
  {
    return e;
  }

  protected bz.a_2 newBuilderForType(bf.b_2 paramBuilderParent)
  {
    return a(paramBuilderParent);
  }

  /**
   * Builder for t. Field 1 starts as s.d.
   */
  public static final class a_2 extends bf.a_2<t.a_2>
    implements u
  {
    private s a = s.d;

    public bz.a_2 clone()
    {
      return clone_2();
    }

    public static final y.a_2 a()
    {
      return em.q;
    }

    protected bf.g internalGetFieldAccessorTable()
    {
      return em.r.a(t.class, t.a_2.class);
    }

    private a_2()
    {
      i();
    }

    private a_2(bf.b_2 paramBuilderParent)
    {
      super(paramBuilderParent);
      i();
    }

    private void i()
    {
      if (bf.alwaysUseFieldBuilders);
    }

    public t.a_2 clear()
    {
      super.clear();
      this.a = s.d;
      return this;
    }

    public y.a_2 getDescriptorForType()
    {
      return em.q;
    }

    public t getDefaultInstanceForType()
    {
      return t.f();
    }

    public t build()
    {
      t localMessage = buildPartial();
      if (!localMessage.isInitialized())
        throw newUninitializedMessageException(localMessage);
      return localMessage;
    }

    /**
     * Copies field 1 with no checks. build() adds the isInitialized test, which always passes for
     * t.
     */
    public t buildPartial()
    {
      t localMessage = new t(this);
      localMessage.c = this.a;
      onBuilt();
      return localMessage;
    }

    public t.a_2 clone_2()
    {
      return super.clone_2();
    }

    public t.a_2 setField(y.f_2 paramFieldDescriptor, Object paramObject)
    {
      return super.setField(paramFieldDescriptor, paramObject);
    }

    public t.a_2 clearField(y.f_2 paramFieldDescriptor)
    {
      return super.clearField(paramFieldDescriptor);
    }

    public t.a_2 clearOneof(y.j paramOneofDescriptor)
    {
      return super.clearOneof(paramOneofDescriptor);
    }

    public t.a_2 setRepeatedField(y.f_2 paramFieldDescriptor, int paramInt, Object paramObject)
    {
      return super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
    }

    public t.a_2 addRepeatedField(y.f_2 paramFieldDescriptor, Object paramObject)
    {
      return super.addRepeatedField(paramFieldDescriptor, paramObject);
    }

    /**
     * A t is merged field by field. Any other message type goes to the superclass merge.
     */
    public t.a_2 mergeFrom(bz paramMessage)
    {
      t.a_2 localObject = this;
      if ((paramMessage instanceof t))
        localObject = a((t)paramMessage);
      else
        super.mergeFrom(paramMessage);
      return localObject;
    }

    /**
     * Merging the default instance changes nothing. Field 1 is copied only when the other's value
     * is not the s.d object itself. Unknown fields are always merged.
     */
    public t.a_2 a(t paramOther)
    {
      if (paramOther == t.f())
        return this;
      if (paramOther.b() != s.d)
        a(paramOther.b());
      mergeUnknownFields(paramOther.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized()
    {
      return true;
    }

    /**
     * If parsing fails, the partial message carried by the exception is still merged in the
     * finally block before the exception's b() result is thrown.
     */
    public t.a_2 mergeFrom(v paramCodedInputStream, at paramExtensionRegistryLite)
      throws IOException
    {
      t localMessage = null;
      try
      {
        localMessage = (t)t.f.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
      }
      catch (bm localInvalidProtocolBufferException)
      {
        localMessage = (t)localInvalidProtocolBufferException.a();
        throw localInvalidProtocolBufferException.b();
      }
      finally
      {
        if (localMessage != null)
          a(localMessage);
      }
      return this;
    }

    public s b()
    {
      return this.a;
    }

    public t.a_2 a(s paramByteString)
    {
      // Null is rejected. Use h() to reset field 1 instead.
      if (paramByteString == null)
        throw new NullPointerException();
      this.a = paramByteString;
      onChanged();
      return this;
    }

    /**
     * Resets field 1 to the default instance's value.
     */
    public t.a_2 h()
    {
      this.a = t.f().b();
      onChanged();
      return this;
    }

    public final t.a_2 setUnknownFields(ed paramUnknownFieldSet)
    {
      return super.setUnknownFieldsProto3(paramUnknownFieldSet);
    }

    public final t.a_2 mergeUnknownFields(ed paramUnknownFieldSet)
    {
      return super.mergeUnknownFields(paramUnknownFieldSet);
    }
  }
}
