/*
 * Protocol buffer message with one bytes field, number 1, that reuses BytesValue's descriptor and
 * so has the same wire format. A message is made in one of two ways: parser f runs the stream
 * constructor, which reads tags until input ends and keeps any unrecognised fields, or builder a_2
 * copies its value into a new instance in buildPartial. writeTo and getSerializedSize both leave
 * out an empty value and then append the unknown fields. The size and the hash are stored in the
 * base class's memo fields after their first computation. Every static parse method and the
 * builder's stream merge go through f, and e is the shared empty default.
 */
package com.google.b;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.BytesValue;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class t extends GeneratedMessageV3
  implements u
{
  private static final long b = 0L;
  /**
   * Field number of the bytes value, matching the 1 passed to writeBytes and computeBytesSize.
   */
  public static final int a = 1;
  /**
   * Field 1's bytes; ByteString.EMPTY until parsing or a builder sets it, and the builder setter
   * rejects null.
   */
  private ByteString c;
  /**
   * Memo for isInitialized: -1 means not yet checked, 1 means checked and true.
   */
  private byte d = -1;
  /**
   * Default instance from the no-arg constructor, so its value is ByteString.EMPTY; toBuilder and
   * a_2.a(t) compare against it by identity.
   */
  private static final t e = new t();
  /**
   * Shared by all static parse methods and by a_2.mergeFrom; AbstractParser's parseFrom variants
   * call parsePartialFrom and then check isInitialized.
   */
  private static final Parser<t> f = new AbstractParser()
  {
    public t a(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return new t(paramCodedInputStream, paramExtensionRegistryLite);
    }

    // AbstractParser calls this entry point, which passes the work to a and so to the stream
    // constructor.
    public Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return a(paramCodedInputStream, paramExtensionRegistryLite);
    }

  };

  /**
   * Only a_2.buildPartial calls this constructor, and it assigns c right afterwards, so c is not
   * set here.
   */
  private t(GeneratedMessageV3.Builder<?> paramBuilder)
  {
    super(paramBuilder);
  }

  /**
   * Used for the default instance e and as the start of the stream constructor, so an absent field
   * 1 keeps ByteString.EMPTY.
   */
  private t()
  {
    this.c = ByteString.EMPTY;
  }

  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }

  /**
   * Reads one message until end of input or an end-group tag; a null registry raises
   * NullPointerException before any byte is read.
   */
  private t(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    // this() sets c to ByteString.EMPTY first, so input without field 1 leaves the value empty.
    this();
    if (paramExtensionRegistryLite == null)
      throw new NullPointerException();
    // Collects every tag other than 10 so that the unknown fields survive a re-serialisation.
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    int i = 0;
    try
    {
      while (i == 0)
      {
        try
        {
          // readTag returns 0 at end of input, which ends the loop through case 0.
          int j = paramCodedInputStream.readTag();
          switch (j)
          {
          case 0:
            i = 1;
            break;
          // Tag 10 is field 1 with wire type 2, length-delimited: 1 << 3 | 2 = 10. Each new
          // occurrence of field 1 replaces c, so the last one wins.
          case 10:
            this.c = paramCodedInputStream.readBytes();
            break;
          default:
            // A false result ends reading; an end-group tag gives that result.
            if (!parseUnknownFieldProto3(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, j))
            {
              i = 1;
            }
          }
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // Attaching the partial message lets callers such as a_2.mergeFrom still merge what was
          // read before the failure.
          throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
        }
        catch (IOException localIOException)
        {
          // Other I/O failures are wrapped so that callers see a single exception type that
          // carries the partial message.
          throw new InvalidProtocolBufferException(localIOException).setUnfinishedMessage(this);
        }
      }
    }
    finally
    {
      // Runs on success and on failure alike, so even a partial message has its unknown fields
      // set.
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Returns the BytesValue descriptor, so reflection-based code treats this message as that type.
   */
  public static final Descriptors.Descriptor a()
  {
    return BytesValue.getDescriptor();
  }

  protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
  {
    // Maps field 1 to the accessor name Value; a new table is built on every call.
    return new GeneratedMessageV3.FieldAccessorTable(BytesValue.getDescriptor(), new String[] { "Value" }).ensureFieldAccessorsInitialized(t.class, t.a_2.class);
  }

  public ByteString b()
  {
    return this.c;
  }

  /**
   * The first call stores 1 in d, and later calls return true straight from the memo.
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

  public void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Field 1 is left out whenever c.isEmpty() returns true. getSerializedSize applies the same test, so
    // both agree on the byte count.
    if (!this.c.isEmpty())
      paramCodedOutputStream.writeBytes(1, this.c);
    // Unknown fields go after field 1, in the same order in which getSerializedSize counts them.
    this.unknownFields.writeTo(paramCodedOutputStream);
  }

  public int getSerializedSize()
  {
    // -1 in memoizedSize means the size has not been computed yet.
    int i = this.memoizedSize;
    if (i != -1)
      return i;
    i = 0;
    // Example: a 3-byte value adds 1 tag byte + 1 length byte + 3 = 5.
    if (!this.c.isEmpty())
      i += CodedOutputStream.computeBytesSize(1, this.c);
    i += this.unknownFields.getSerializedSize();
    // Cached, because c and unknownFields are not reassigned after construction.
    this.memoizedSize = i;
    return i;
  }

  public boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    // Objects of another class are compared by the base class's descriptor-based equals.
    if (!(paramObject instanceof t))
      return super.equals(paramObject);
    t localMessage = (t)paramObject;
    boolean bool = true;
    // An empty value and an absent field 1 compare equal, because both end up as ByteString.EMPTY.
    bool = (bool) && (b().equals(localMessage.b()));
    bool = (bool) && (this.unknownFields.equals(localMessage.unknownFields));
    return bool;
  }

  public int hashCode()
  {
    // 0 means the hash is not yet computed; a message whose hash really is 0 recomputes it on
    // every call.
    if (this.memoizedHashCode != 0)
      return this.memoizedHashCode;
    // The hash starts at 779 plus the descriptor hash, mixes in field number 1 with factor 37 and
    // then the value with 53, and ends with the unknown fields times 29.
    int i = 779;
    i = i + a().hashCode();
    i = 37 * i + 1;
    i = 53 * i + b().hashCode();
    i = 29 * i + this.unknownFields.hashCode();
    this.memoizedHashCode = i;
    return i;
  }

  public static t a(ByteBuffer paramByteBuffer)
    throws InvalidProtocolBufferException
  {
    return f.parseFrom(paramByteBuffer);
  }

  public static t a(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return f.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
  }

  public static t a(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return f.parseFrom(paramByteString);
  }

  public static t a(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return f.parseFrom(paramByteString, paramExtensionRegistryLite);
  }

  public static t a(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return f.parseFrom(paramArrayOfByte);
  }

  public static t a(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return f.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }

  public static t a(InputStream paramInputStream)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(f, paramInputStream);
  }

  public static t a(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(f, paramInputStream, paramExtensionRegistryLite);
  }

  public static t b(InputStream paramInputStream)
    throws IOException
  {
    return GeneratedMessageV3.parseDelimitedWithIOException(f, paramInputStream);
  }

  public static t b(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return GeneratedMessageV3.parseDelimitedWithIOException(f, paramInputStream, paramExtensionRegistryLite);
  }

  public static t a(CodedInputStream paramCodedInputStream)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(f, paramCodedInputStream);
  }

  public static t a(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws IOException
  {
    return GeneratedMessageV3.parseWithIOException(f, paramCodedInputStream, paramExtensionRegistryLite);
  }

  public t.a_2 newBuilderForType()
  {
    return d();
  }

  /**
   * Starts from the default instance, so the builder holds ByteString.EMPTY.
   */
  public static t.a_2 d()
  {
    return e.toBuilder();
  }

  public static t.a_2 a(t paramOther)
  {
    // A fresh builder into which paramOther is merged, following the copy rules of a_2.a(t).
    return e.toBuilder().a(paramOther);
  }

  public t.a_2 toBuilder()
  {
    // The default instance gets an empty builder directly; any other instance is merged into a new
    // builder.
    return this == e ? new t.a_2() : new t.a_2().a(this);
  }

  /**
   * Builder tied to a parent, returned by newBuilderForType(BuilderParent) for nested editing.
   */
  protected t.a_2 a(GeneratedMessageV3.BuilderParent paramBuilderParent)
  {
    return new t.a_2(paramBuilderParent);
  }

  public static t f()
  {
    return e;
  }

  /**
   * Builds a message that holds paramByteString; null raises NullPointerException in a_2.a.
   */
  public static t b(ByteString paramByteString)
  {
    return d().a(paramByteString).build();
  }

  /**
   * The same parser that getParserForType returns.
   */
  public static Parser<t> g()
  {
    return f;
  }

  public Parser<t> getParserForType()
  {
    return f;
  }

  public t getDefaultInstanceForType()
  {
    return e;
  }

  protected Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent)
  {
    return a(paramBuilderParent);
  }

  /**
   * Builder for t. Field 1 starts as ByteString.EMPTY.
   */
  public static final class a_2 extends GeneratedMessageV3.Builder<t.a_2>
    implements u
  {
    /**
     * The builder's copy of field 1, moved into the message by buildPartial.
     */
    private ByteString a = ByteString.EMPTY;

    public t.a_2 clone()
    {
      return clone_2();
    }

    public static final Descriptors.Descriptor a()
    {
      return BytesValue.getDescriptor();
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return new GeneratedMessageV3.FieldAccessorTable(BytesValue.getDescriptor(), new String[] { "Value" }).ensureFieldAccessorsInitialized(t.class, t.a_2.class);
    }

    private a_2()
    {
      i();
    }

    private a_2(GeneratedMessageV3.BuilderParent paramBuilderParent)
    {
      super(paramBuilderParent);
      i();
    }

    private void i()
    {
      if (GeneratedMessageV3.alwaysUseFieldBuilders);
    }

    /**
     * Resets the base builder state, then sets field 1 back to empty.
     */
    public t.a_2 clear()
    {
      super.clear();
      this.a = ByteString.EMPTY;
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
      return BytesValue.getDescriptor();
    }

    public t getDefaultInstanceForType()
    {
      return t.f();
    }

    /**
     * t.isInitialized only ever returns true, so build returns what buildPartial produced.
     */
    public t build()
    {
      t localMessage = buildPartial();
      if (!localMessage.isInitialized())
        throw newUninitializedMessageException(localMessage);
      return localMessage;
    }

    public t buildPartial()
    {
      // The message shares the builder's ByteString object; ByteString is immutable, so later
      // builder changes do not reach it.
      t localMessage = new t(this);
      localMessage.c = this.a;
      onBuilt();
      return localMessage;
    }

    public t.a_2 clone_2()
    {
      return super.clone();
    }

    public t.a_2 setField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
    {
      return super.setField(paramFieldDescriptor, paramObject);
    }

    public t.a_2 clearField(Descriptors.FieldDescriptor paramFieldDescriptor)
    {
      return super.clearField(paramFieldDescriptor);
    }

    public t.a_2 clearOneof(Descriptors.OneofDescriptor paramOneofDescriptor)
    {
      return super.clearOneof(paramOneofDescriptor);
    }

    public t.a_2 setRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, int paramInt, Object paramObject)
    {
      return super.setRepeatedField(paramFieldDescriptor, paramInt, paramObject);
    }

    public t.a_2 addRepeatedField(Descriptors.FieldDescriptor paramFieldDescriptor, Object paramObject)
    {
      return super.addRepeatedField(paramFieldDescriptor, paramObject);
    }

    /**
     * A t is merged through the typed a(t); any other message goes to the descriptor-based merge
     * in the base class.
     */
    public t.a_2 mergeFrom(Message paramMessage)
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
     * is not the ByteString.EMPTY object itself. Unknown fields are always merged.
     */
    public t.a_2 a(t paramOther)
    {
      if (paramOther == t.f())
        return this;
      if (paramOther.b() != ByteString.EMPTY)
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
     * finally block before the exception's unwrapIOException() result is thrown.
     */
    public t.a_2 mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException
    {
      t localMessage = null;
      try
      {
        // parsePartialFrom skips the initialization check that parseFrom would run.
        localMessage = (t)t.f.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        // Keeps the partial message so that the finally block merges it before the exception
        // propagates.
        localMessage = (t)localInvalidProtocolBufferException.getUnfinishedMessage();
        throw localInvalidProtocolBufferException.unwrapIOException();
      }
      finally
      {
        if (localMessage != null)
          a(localMessage);
      }
      return this;
    }

    public ByteString b()
    {
      return this.a;
    }

    /**
     * Null is rejected, so a always holds a ByteString.
     */
    public t.a_2 a(ByteString paramByteString)
    {
      if (paramByteString == null)
        throw new NullPointerException();
      this.a = paramByteString;
      onChanged();
      return this;
    }

    /**
     * Resets field 1 to the default instance's value, ByteString.EMPTY.
     */
    public t.a_2 h()
    {
      this.a = t.f().b();
      onChanged();
      return this;
    }

    /**
     * Replaces the unknown fields through the proto3 variant of the base setter.
     */
    public final t.a_2 setUnknownFields(UnknownFieldSet paramUnknownFieldSet)
    {
      return super.setUnknownFieldsProto3(paramUnknownFieldSet);
    }

    public final t.a_2 mergeUnknownFields(UnknownFieldSet paramUnknownFieldSet)
    {
      return super.mergeUnknownFields(paramUnknownFieldSet);
    }
  }
}
