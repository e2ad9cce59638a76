/*
 * Holds three immutable protocol-buffer message types and their builders. The first is a status
 * record with two strings and an int. The second is a result record with a string, an int and a
 * repeated list of positions, and the third is a position of two ints. Bytes come in through each
 * type's static PARSER, whose private stream constructor reads tags until end of input. They go
 * out through writeTo, which skips fields holding their default value. Callers fill a Builder and
 * call build, while toBuilder and mergeFrom copy only non-default fields. The static initializer
 * must set the file descriptor before the per-type descriptors and accessor tables are read from
 * it by index.
 */
package com.quarorel.claw.proto.gateway;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder that cannot be instantiated, since its constructor is private. It groups the
 * message types, the shared descriptor state and the read-only OrBuilder interfaces.
 */
public final class PinballClass {
    private PinballClass() {
    }

    /**
     * No extensions are declared here, so nothing is added to the registry. The full
     * ExtensionRegistry overload below forwards to this one, so either registry type can be
     * passed.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Immutable message with gameId (field 1, string), state (field 2, int32) and betTime (field
     * 3, string). Instances come from the Builder, from PARSER, or from DEFAULT_INSTANCE, whose
     * fields are the empty string and zero.
     */
    public static final class PinballStatus extends GeneratedMessageV3 implements PinballStatusOrBuilder {
        private static final long serialVersionUID = 0L;

        /**
         * Used by Builder.buildPartial. The superclass takes the builder's unknown fields, and
         * buildPartial then copies the declared fields into the new instance.
         */
        private PinballStatus(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so every
         * field holds its proto3 default before any tag is read.
         */
        private PinballStatus() {
            gameId_ = "";
            state_ = 0;
            betTime_ = "";
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses one message from the stream by matching each tag to a field. A later occurrence
         * of a scalar field overwrites the earlier value, so when a field appears twice the last
         * one wins. A null registry is rejected before any byte is read.
         */
        private PinballStatus(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done = false;
            try {
                while (!done) {
                    // A tag packs field number and wire type as (number << 3) | type. So 10 is
                    // field 1 length-delimited, 16 is field 2 varint and 26 is field 3
                    // length-delimited. readTag returns 0 at the end of input, which ends the
                    // loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            // readStringRequireUtf8 fails the parse with
                            // InvalidProtocolBufferException on bytes that are not valid UTF-8, so
                            // invalid text is never stored in gameId_.
                            gameId_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            state_ = input.readInt32();
                            break;
                        case 26:
                            betTime_ = input.readStringRequireUtf8();
                            break;
                        default:
                            // Any other tag lands here and is kept in unknownFields so it is
                            // written back out unchanged. That includes a known field number sent
                            // with an unexpected wire type. A false return signals an end-group
                            // tag, which ends this message.
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception. Callers such as
                // Builder.mergeFrom can then still recover the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped, so this constructor throws only
                // InvalidProtocolBufferException, and the partial message is attached the same
                // way.
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries the
                // unknown fields collected up to the error.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * Read from the outer class's static field, so it is usable only after the outer static
         * initializer has run.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return PinballClass.internal_static_gwproto_PinballStatus_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized binds the reflective accessors against this class
            // and its Builder on first use; later calls reuse the bound table.
            return PinballClass.internal_static_gwproto_PinballStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(PinballStatus.class,
                    Builder.class);
        }

        /**
         * Wire field numbers. They must agree with the tags in the parsing constructor (1 gives
         * tag 10, 2 gives 16, 3 gives 26) and with the numbers passed to the writers in writeTo.
         */
        public static final int GAMEID_FIELD_NUMBER = 1;

        public static final int STATE_FIELD_NUMBER = 2;

        public static final int BETTIME_FIELD_NUMBER = 3;
        /**
         * Holds either a String or a ByteString with the same UTF-8 content, and the getters swap
         * in whichever form was last asked for. volatile makes a cached conversion visible to
         * other threads. Two threads converting at once just store equal values.
         */
        private volatile Object gameId_;
        private int state_;
        private volatile Object betTime_;

        @Override
        public String getGameId() {
            // A field filled by parsing still holds the raw ByteString, which is decoded once here
            // and cached. For example, the bytes of "g1" become the String "g1", and later calls
            // return that String without decoding.
            Object ref = this.gameId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.gameId_ = s;
            return s;
        }

        @Override
        public ByteString getGameIdBytes() {
            // Reverse of getGameId: the String is encoded to UTF-8 once and the ByteString is
            // kept, so writeTo and getSerializedSize reuse it instead of encoding on every call.
            Object ref = this.gameId_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public int getState() {
            return this.state_;
        }

        @Override
        public String getBetTime() {
            // Same lazy String/ByteString swap as getGameId, applied to betTime_.
            Object ref = this.betTime_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.betTime_ = s;
            return s;
        }

        @Override
        public ByteString getBetTimeBytes() {
            Object ref = this.betTime_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.betTime_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // The message declares no required fields, so there is nothing to check and true is
            // cached on the first call.
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields are written in field-number order and only when they differ from the default.
            // A message with all defaults and no unknown fields therefore serializes to zero
            // bytes. The emptiness test also caches the bytes that writeString then writes.
            if (!getGameIdBytes().isEmpty()) {
                writeString(output, 1, this.gameId_);
            }
            if (this.state_ != 0) {
                // int32 is written as a varint, and a negative value is sign-extended to ten
                // bytes. For example, state -1 costs 1 tag byte plus 10 value bytes, which is 11
                // in all.
                output.writeInt32(2, this.state_);
            }
            if (!getBetTimeBytes().isEmpty()) {
                writeString(output, 3, this.betTime_);
            }
            // Unknown fields from parsing go out last, so a parse followed by a write keeps data
            // this class does not recognise.
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize stays -1 until the first computation. The message is immutable, so that
            // first result can be reused.
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getGameIdBytes().isEmpty()) {
                // Must mirror writeTo field for field, because callers use the value for buffer
                // sizes and length prefixes. For gameId "g1" the cost is 1 tag byte + 1 length
                // byte + 2 data bytes = 4.
                size += computeStringSize(1, this.gameId_);
            }
            if (this.state_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.state_);
            }
            if (!getBetTimeBytes().isEmpty()) {
                size += computeStringSize(3, this.betTime_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // An object of another type is handed to the superclass comparison. Two PinballStatus
            // values are equal when all three fields and their unknown fields match.
            if (!(obj instanceof PinballStatus)) {
                return super.equals(obj);
            }
            PinballStatus other = (PinballStatus) obj;

            boolean result = true;
            // Comparing through the getters turns a ByteString field into a String on either side.
            // So a parsed message equals a built one holding the same text.
            result = (result) && (getGameId().equals(other.getGameId()));
            result = (result) && (getState() == other.getState());
            result = (result) && (getBetTime().equals(other.getBetTime()));
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return result;
        }

        @Override
        public int hashCode() {
            // 0 means the hash has not been computed yet; otherwise the stored value is returned.
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Mixes the descriptor hash, then for each field its number (hash * 37 + number) and
            // its value (hash * 53 + value), then the unknown fields. Messages equal under equals
            // therefore produce the same hash.
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getGameId().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + getState();
            hash = hash * 37 + 3;
            hash = hash * 53 + getBetTime().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static PinballStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            // Each byte-based parseFrom goes through PARSER. PARSER checks isInitialized after
            // parsing and reports malformed input as InvalidProtocolBufferException.
            return PARSER.parseFrom(data);
        }

        public static PinballStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PinballStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PinballStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PinballStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PinballStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PinballStatus parseFrom(InputStream input) throws IOException {
            // The stream variants let an IOException from the underlying stream reach the caller
            // as it is, rather than wrapped in a parse exception.
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PinballStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PinballStatus parseDelimitedFrom(InputStream input) throws IOException {
            // Reads a varint length prefix and then parses exactly that many bytes, so several
            // messages can be read one after another from one stream. Returns null if the stream
            // is already at its end.
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PinballStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PinballStatus parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PinballStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            // A fresh builder starts from the defaults; toBuilder treats DEFAULT_INSTANCE
            // specially, so no merge is done here.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PinballStatus prototype) {
            // Copies the prototype's non-default fields into a new builder. A default value in the
            // prototype cannot be told apart from an unset one, so it is not copied.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // For any other instance the new builder is filled by mergeFrom. That copies only
            // non-default values, which is enough because the builder starts at the defaults.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of PinballStatus. Setters return the builder for chaining and call
         * onChanged so that any parent builder learns of the edit.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PinballClass.PinballStatusOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return PinballClass.internal_static_gwproto_PinballStatus_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PinballClass.internal_static_gwproto_PinballStatus_fieldAccessorTable.ensureFieldAccessorsInitialized(PinballClass.PinballStatus.class,
                        Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PinballClass.PinballStatus.alwaysUseFieldBuilders) ;
            }

            @Override
            public Builder clear() {
                // super.clear drops the unknown fields, and the three fields go back to the same
                // defaults DEFAULT_INSTANCE holds.
                super.clear();
                this.gameId_ = "";

                this.state_ = 0;

                this.betTime_ = "";

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PinballClass.internal_static_gwproto_PinballStatus_descriptor;
            }

            @Override
            public PinballClass.PinballStatus getDefaultInstanceForType() {
                return PinballClass.PinballStatus.getDefaultInstance();
            }

            @Override
            public PinballClass.PinballStatus build() {
                // isInitialized in this class returns true unconditionally, so here build gives
                // the same result as buildPartial and never throws.
                PinballClass.PinballStatus result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PinballClass.PinballStatus buildPartial() {
                // Copies the current field objects into a new message. Strings and ByteStrings are
                // immutable, so later setter calls on this builder do not change the built
                // message.
                PinballClass.PinballStatus result = new PinballClass.PinballStatus(this);
                result.gameId_ = this.gameId_;
                result.state_ = this.state_;
                result.betTime_ = this.betTime_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                // These overrides only narrow the return type to Builder, so reflective setters
                // can be chained without casts.
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A PinballStatus goes to the typed merge below. Any other Message is merged
                // reflectively by the superclass.
                if ((other instanceof PinballClass.PinballStatus)) {
                    return mergeFrom((PinballClass.PinballStatus) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Proto3 merge: a field of other is copied only when it is non-empty or non-zero, so a
             * merge can never reset a field. For example, this state 3 merged with other state 0
             * stays 3, while other state 7 replaces it.
             */
            public Builder mergeFrom(PinballClass.PinballStatus other) {
                // Merging the shared default instance would change nothing, so this returns at
                // once without touching the unknown fields.
                if (other == PinballClass.PinballStatus.getDefaultInstance()) {
                    return this;
                }
                if (!other.getGameId().isEmpty()) {
                    // The raw field is copied, String or ByteString, so no decode or encode
                    // happens during the merge.
                    this.gameId_ = other.gameId_;
                    onChanged();
                }
                if (other.getState() != 0) {
                    setState(other.getState());
                }
                if (!other.getBetTime().isEmpty()) {
                    this.betTime_ = other.betTime_;
                    onChanged();
                }
                // Unknown fields are merged rather than replaced, so unknown data from both sides
                // is kept.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // The stream is parsed into a complete message first and only then merged, so only
                // the fields present on the wire change this builder.
                PinballClass.PinballStatus parsedMessage = null;
                try {
                    parsedMessage = (PinballClass.PinballStatus) PinballClass.PinballStatus.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // If parsing fails, the partial message from the exception is still merged by
                    // the finally block before the error is rethrown. The builder then holds
                    // whatever was read before the failure.
                    parsedMessage = (PinballClass.PinballStatus) e.getUnfinishedMessage();
                    // unwrapIOException yields the original IOException when the failure came from
                    // the stream, and otherwise the parse exception itself.
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder copy of gameId_ with the same String/ByteString duality as the message
             * field, but without volatile.
             */
            private Object gameId_ = "";

            @Override
            public String getGameId() {
                Object ref = this.gameId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.gameId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getGameIdBytes() {
                Object ref = this.gameId_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.gameId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Null is rejected with NullPointerException; an unset field is represented by the
             * empty string, never by null.
             */
            public Builder setGameId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.gameId_ = value;
                onChanged();
                return this;
            }

            public Builder clearGameId() {
                // Resets to the default instance's value, the empty string, which writeTo then
                // skips.
                this.gameId_ = PinballClass.PinballStatus.getDefaultInstance().getGameId();
                onChanged();
                return this;
            }

            /**
             * Rejects bytes that are not valid UTF-8 before storing them, the same check
             * readStringRequireUtf8 applies when parsing.
             */
            public Builder setGameIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                PinballClass.PinballStatus.checkByteStringIsUtf8(value);

                this.gameId_ = value;
                onChanged();
                return this;
            }

            private int state_;

            @Override
            public int getState() {
                return this.state_;
            }

            /**
             * Any int is accepted. 0 is the default and is left out by writeTo, so a message whose
             * state is set to 0 looks unset to a reader.
             */
            public Builder setState(int value) {

                this.state_ = value;
                onChanged();
                return this;
            }

            public Builder clearState() {

                this.state_ = 0;
                onChanged();
                return this;
            }

            private Object betTime_ = "";

            @Override
            public String getBetTime() {
                Object ref = this.betTime_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.betTime_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getBetTimeBytes() {
                Object ref = this.betTime_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.betTime_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            /**
             * Same contract as setGameId: null is rejected, and an empty string means unset and is
             * not serialized.
             */
            public Builder setBetTime(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.betTime_ = value;
                onChanged();
                return this;
            }

            public Builder clearBetTime() {
                this.betTime_ = PinballClass.PinballStatus.getDefaultInstance().getBetTime();
                onChanged();
                return this;
            }

            public Builder setBetTimeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                PinballClass.PinballStatus.checkByteStringIsUtf8(value);

                this.betTime_ = value;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }


            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }


        /**
         * Shared all-defaults instance. newBuilder, toBuilder and mergeFrom compare against it by
         * identity to skip needless work.
         */
        private static final PinballStatus DEFAULT_INSTANCE = new PinballStatus();

        public static PinballStatus getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        /**
         * Delegates to the private stream constructor. The AbstractParser base supplies the many
         * parseFrom overloads and the initialization check around it.
         */
        private static final Parser<PinballStatus> PARSER = new AbstractParser<PinballStatus>() {
            @Override
            public PinballClass.PinballStatus parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PinballClass.PinballStatus(input, extensionRegistry);
            }
        };


        public static Parser<PinballStatus> parser() {
            return PARSER;
        }

        @Override
        public Parser<PinballStatus> getParserForType() {
            return PARSER;
        }

        @Override
        public PinballStatus getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Immutable message with gameId (field 1, string), betId (field 2, int32) and balls (field 3,
     * repeated BallPosition). balls_ starts as the shared empty list and is unmodifiable once
     * parsed or built.
     */
    public static final class PinballResult extends GeneratedMessageV3 implements PinballResultOrBuilder {
        private static final long serialVersionUID = 0L;

        private PinballResult(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private PinballResult() {
            // The shared immutable empty list stands in until the first ball is parsed, so a
            // message with no balls allocates no list.
            gameId_ = "";
            betId_ = 0;
            balls_ = Collections.emptyList();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private PinballResult(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x4 records that balls_ has been replaced by a private ArrayList during this
            // parse. The list is created only on the first ball.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            gameId_ = input.readStringRequireUtf8();
                            break;
                        case 16:
                            betId_ = input.readInt32();
                            break;
                        case 26:
                            // Each tag 26 appends one BallPosition in wire order. For example,
                            // three such entries give a list of size 3, in the order they were
                            // read.
                            if ((mutable_bitField0_ & 0x4) != 4) {
                                this.balls_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x4;
                            }
                            // readMessage reads a length prefix, then parses exactly that many
                            // bytes with BallPosition's parser, subject to the stream's recursion
                            // limit.
                            this.balls_.add(input.readMessage(PinballClass.BallPosition.parser(), extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The unfinished message passed along here already holds the balls read before the
                // error, wrapped in the finally block below.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x4) == 4) {
                    // Wrapped as unmodifiable even when parsing fails, so the list inside an
                    // unfinished message cannot be changed through getBallsList.
                    this.balls_ = Collections.unmodifiableList(this.balls_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PinballClass.internal_static_gwproto_PinballResult_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PinballClass.internal_static_gwproto_PinballResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PinballResult.class,
                    Builder.class);
        }

        public static final int GAMEID_FIELD_NUMBER = 1;

        public static final int BETID_FIELD_NUMBER = 2;

        public static final int BALLS_FIELD_NUMBER = 3;
        private int bitField0_;
        private volatile Object gameId_;
        private int betId_;
        /**
         * Returned directly by getBallsList without copying, which relies on it being
         * unmodifiable.
         */
        private List<BallPosition> balls_;

        @Override
        public String getGameId() {
            Object ref = this.gameId_;
            if ((ref instanceof String)) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.gameId_ = s;
            return s;
        }

        @Override
        public ByteString getGameIdBytes() {
            Object ref = this.gameId_;
            if ((ref instanceof String)) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.gameId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        @Override
        public int getBetId() {
            return this.betId_;
        }

        @Override
        public List<BallPosition> getBallsList() {
            return this.balls_;
        }

        @Override
        public List<? extends PinballClass.BallPositionOrBuilder> getBallsOrBuilderList() {
            // The same list also serves as the OrBuilder view, since each BallPosition implements
            // BallPositionOrBuilder.
            return this.balls_;
        }

        @Override
        public int getBallsCount() {
            return this.balls_.size();
        }

        @Override
        public PinballClass.BallPosition getBalls(int index) {
            // Index must lie in 0..count-1; otherwise the list throws IndexOutOfBoundsException.
            return this.balls_.get(index);
        }

        @Override
        public PinballClass.BallPositionOrBuilder getBallsOrBuilder(int index) {
            return this.balls_.get(index);
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getGameIdBytes().isEmpty()) {
                writeString(output, 1, this.gameId_);
            }
            if (this.betId_ != 0) {
                output.writeInt32(2, this.betId_);
            }
            // Each ball is written as its own length-delimited field 3 entry in list order.
            // Repeated messages are not packed, so each carries its own tag.
            for (int i = 0; i < this.balls_.size(); i++) {
                output.writeMessage(3, this.balls_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (!getGameIdBytes().isEmpty()) {
                size += computeStringSize(1, this.gameId_);
            }
            if (this.betId_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.betId_);
            }
            for (int i = 0; i < this.balls_.size(); i++) {
                // computeMessageSize counts the tag, the length varint and the nested size. For
                // example, a ball with x 1 and y 0 has nested size 2, so the entry costs 1 + 1 + 2
                // = 4 bytes.
                size += CodedOutputStream.computeMessageSize(3, this.balls_.get(i));
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PinballResult)) {
                return super.equals(obj);
            }
            PinballResult other = (PinballResult) obj;

            boolean result = true;
            result = (result) && (getGameId().equals(other.getGameId()));
            result = (result) && (getBetId() == other.getBetId());
            // List equality compares balls pairwise in order, so the same balls in a different
            // order are not equal.
            result = (result) && (getBallsList().equals(other.getBallsList()));
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return result;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getGameId().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + getBetId();
            // The balls part is mixed in only when the list is non-empty, so an empty list adds
            // nothing to the hash.
            if (getBallsCount() > 0) {
                hash = hash * 37 + 3;
                hash = hash * 53 + getBallsList().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static PinballResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PinballResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PinballResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PinballResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PinballResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PinballResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PinballResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PinballResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PinballResult parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PinballResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PinballResult parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PinballResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PinballResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            // Non-default instances are copied in through mergeFrom, which adopts the message's
            // unmodifiable ball list without copying it.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Holds balls in one of two modes. In list mode balls_ is used, and bit 0x4 marks a
         * private mutable copy. Once a nested builder is asked for, ballsBuilder_ (a
         * RepeatedFieldBuilderV3) takes over and balls_ becomes null. Each balls method checks
         * ballsBuilder_ first to pick the live mode.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PinballClass.PinballResultOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return PinballClass.internal_static_gwproto_PinballResult_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PinballClass.internal_static_gwproto_PinballResult_fieldAccessorTable.ensureFieldAccessorsInitialized(PinballClass.PinballResult.class,
                        Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag alwaysUseFieldBuilders is set, the builder switches to
                // nested-builder mode at construction.
                if (PinballClass.PinballResult.alwaysUseFieldBuilders) {
                    getBallsFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.gameId_ = "";

                this.betId_ = 0;

                // In list mode the contents become the shared empty list and bit 0x4 is cleared
                // (-5 is ~4, binary ...11111011). The next edit therefore copies the list before
                // writing.
                if (this.ballsBuilder_ == null) {
                    this.balls_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                } else {
                    this.ballsBuilder_.clear();
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PinballClass.internal_static_gwproto_PinballResult_descriptor;
            }

            @Override
            public PinballClass.PinballResult getDefaultInstanceForType() {
                return PinballClass.PinballResult.getDefaultInstance();
            }

            @Override
            public PinballClass.PinballResult build() {
                PinballClass.PinballResult result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PinballClass.PinballResult buildPartial() {
                PinballClass.PinballResult result = new PinballClass.PinballResult(this);
                int from_bitField0_ = this.bitField0_;
                result.gameId_ = this.gameId_;
                result.betId_ = this.betId_;
                // In list mode the list is frozen and handed to the message, and the mutable bit
                // is dropped. A later add on this builder then copies first instead of changing
                // the built message's list.
                if (this.ballsBuilder_ == null) {
                    if ((this.bitField0_ & 0x4) == 4) {
                        this.balls_ = Collections.unmodifiableList(this.balls_);
                        this.bitField0_ &= -5;
                    }
                    result.balls_ = this.balls_;
                } else {
                    // In builder mode every nested builder is built and collected into one
                    // immutable list.
                    result.balls_ = this.ballsBuilder_.build();
                }
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if ((other instanceof PinballClass.PinballResult)) {
                    return mergeFrom((PinballClass.PinballResult) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PinballClass.PinballResult other) {
                // Merging the default instance is a no-op and returns before any list or
                // unknown-field work.
                if (other == PinballClass.PinballResult.getDefaultInstance()) {
                    return this;
                }
                if (!other.getGameId().isEmpty()) {
                    this.gameId_ = other.gameId_;
                    onChanged();
                }
                if (other.getBetId() != 0) {
                    setBetId(other.getBetId());
                }
                // In list mode a builder with no balls adopts other's unmodifiable list without
                // copying and clears bit 0x4. Otherwise it copies on write and appends. For
                // example, 2 balls here merged with 3 from other gives 5, with this builder's
                // balls first.
                if (this.ballsBuilder_ == null) {
                    if (!other.balls_.isEmpty()) {
                        if (this.balls_.isEmpty()) {
                            this.balls_ = other.balls_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureBallsIsMutable();
                            this.balls_.addAll(other.balls_);
                        }
                        onChanged();
                    }
                } else if (!other.balls_.isEmpty()) {
                    // In builder mode with no current entries, the field builder is disposed and
                    // other's list is adopted, the same shortcut as list mode. A new field builder
                    // is made only if the library flag demands it.
                    if (this.ballsBuilder_.isEmpty()) {
                        this.ballsBuilder_.dispose();
                        this.ballsBuilder_ = null;
                        this.balls_ = other.balls_;
                        this.bitField0_ &= -5;
                        this.ballsBuilder_ = (PinballClass.PinballResult.alwaysUseFieldBuilders ? getBallsFieldBuilder() : null);
                    } else {
                        // Otherwise other's balls are appended as messages after the existing
                        // nested builders.
                        this.ballsBuilder_.addAllMessages(other.balls_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                PinballClass.PinballResult parsedMessage = null;
                try {
                    parsedMessage = (PinballClass.PinballResult) PinballClass.PinballResult.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial result from a failed parse is merged by the finally block, so
                    // any balls read before the error are appended to this builder.
                    parsedMessage = (PinballClass.PinballResult) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Only bit 0x4 is used. It is set while balls_ is a private ArrayList that this
             * builder may change in place.
             */
            private int bitField0_;

            private Object gameId_ = "";

            @Override
            public String getGameId() {
                Object ref = this.gameId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.gameId_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getGameIdBytes() {
                Object ref = this.gameId_;
                if ((ref instanceof String)) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.gameId_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            public Builder setGameId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.gameId_ = value;
                onChanged();
                return this;
            }

            public Builder clearGameId() {
                this.gameId_ = PinballClass.PinballResult.getDefaultInstance().getGameId();
                onChanged();
                return this;
            }

            public Builder setGameIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                PinballClass.PinballResult.checkByteStringIsUtf8(value);

                this.gameId_ = value;
                onChanged();
                return this;
            }

            private int betId_;

            @Override
            public int getBetId() {
                return this.betId_;
            }

            public Builder setBetId(int value) {

                this.betId_ = value;
                onChanged();
                return this;
            }

            public Builder clearBetId() {

                this.betId_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared immutable empty list, which must not be changed in place until
             * ensureBallsIsMutable has copied it.
             */
            private List<PinballClass.BallPosition> balls_ = Collections.emptyList();
            private RepeatedFieldBuilderV3<PinballClass.BallPosition, PinballClass.BallPosition.Builder, PinballClass.BallPositionOrBuilder> ballsBuilder_;

            /**
             * Copy-on-write: the first change after the list was shared or frozen copies it into a
             * new ArrayList and sets bit 0x4. Later changes reuse that copy.
             */
            private void ensureBallsIsMutable() {
                if ((this.bitField0_ & 0x4) != 4) {
                    this.balls_ = new ArrayList<>(this.balls_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<PinballClass.BallPosition> getBallsList() {
                if (this.ballsBuilder_ == null) {
                    // Returns a read-only view, so callers cannot change the list without going
                    // through a setter that calls onChanged.
                    return Collections.unmodifiableList(this.balls_);
                }
                return this.ballsBuilder_.getMessageList();
            }

            @Override
            public int getBallsCount() {
                if (this.ballsBuilder_ == null) {
                    return this.balls_.size();
                }
                return this.ballsBuilder_.getCount();
            }

            @Override
            public PinballClass.BallPosition getBalls(int index) {
                if (this.ballsBuilder_ == null) {
                    return this.balls_.get(index);
                }
                return this.ballsBuilder_.getMessage(index);
            }

            /**
             * Replaces the element at index, which must already exist. In builder mode the call
             * goes to the field builder.
             */
            public Builder setBalls(int index, PinballClass.BallPosition value) {
                if (this.ballsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBallsIsMutable();
                    this.balls_.set(index, value);
                    onChanged();
                } else {
                    this.ballsBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * The nested builder is built right away, so later edits to builderForValue do not
             * reach this list.
             */
            public Builder setBalls(int index, PinballClass.BallPosition.Builder builderForValue) {
                if (this.ballsBuilder_ == null) {
                    ensureBallsIsMutable();
                    this.balls_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    this.ballsBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end. In list mode null is rejected before the copy-on-write step, so
             * a failed call leaves the list untouched.
             */
            public Builder addBalls(PinballClass.BallPosition value) {
                if (this.ballsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBallsIsMutable();
                    this.balls_.add(value);
                    onChanged();
                } else {
                    this.ballsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Inserts at index and shifts later balls right. An index equal to the current count
             * appends.
             */
            public Builder addBalls(int index, PinballClass.BallPosition value) {
                if (this.ballsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureBallsIsMutable();
                    this.balls_.add(index, value);
                    onChanged();
                } else {
                    this.ballsBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addBalls(PinballClass.BallPosition.Builder builderForValue) {
                if (this.ballsBuilder_ == null) {
                    ensureBallsIsMutable();
                    this.balls_.add(builderForValue.build());
                    onChanged();
                } else {
                    this.ballsBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addBalls(int index, PinballClass.BallPosition.Builder builderForValue) {
                if (this.ballsBuilder_ == null) {
                    ensureBallsIsMutable();
                    this.balls_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    this.ballsBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Copies values into the mutable list in iteration order, or hands them to the field
             * builder in builder mode.
             */
            public Builder addAllBalls(Iterable<? extends PinballClass.BallPosition> values) {
                if (this.ballsBuilder_ == null) {
                    ensureBallsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.balls_);
                    onChanged();
                } else {
                    this.ballsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Falls back to the shared empty list rather than clearing in place, so a list already
             * handed to a built message stays intact.
             */
            public Builder clearBalls() {
                if (this.ballsBuilder_ == null) {
                    this.balls_ = Collections.emptyList();
                    this.bitField0_ &= -5;
                    onChanged();
                } else {
                    this.ballsBuilder_.clear();
                }
                return this;
            }

            /**
             * Shifts later elements left. An index outside the list makes the underlying list
             * throw.
             */
            public Builder removeBalls(int index) {
                if (this.ballsBuilder_ == null) {
                    ensureBallsIsMutable();
                    this.balls_.remove(index);
                    onChanged();
                } else {
                    this.ballsBuilder_.remove(index);
                }
                return this;
            }

            public PinballClass.BallPosition.Builder getBallsBuilder(int index) {
                // Forces builder mode. The returned nested builder stays linked, so its edits show
                // up in this builder's list and in the next build.
                return (PinballClass.BallPosition.Builder) getBallsFieldBuilder().getBuilder(index);
            }

            @Override
            public PinballClass.BallPositionOrBuilder getBallsOrBuilder(int index) {
                if (this.ballsBuilder_ == null) {
                    return this.balls_.get(index);
                }
                return this.ballsBuilder_.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends PinballClass.BallPositionOrBuilder> getBallsOrBuilderList() {
                if (this.ballsBuilder_ != null) {
                    return this.ballsBuilder_.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.balls_);
            }

            public PinballClass.BallPosition.Builder addBallsBuilder() {
                // Appends a new nested builder that starts from BallPosition defaults and returns
                // it for editing in place.
                return (PinballClass.BallPosition.Builder) getBallsFieldBuilder().addBuilder(PinballClass.BallPosition.getDefaultInstance());
            }

            public PinballClass.BallPosition.Builder addBallsBuilder(int index) {
                return (PinballClass.BallPosition.Builder) getBallsFieldBuilder().addBuilder(index, PinballClass.BallPosition.getDefaultInstance());
            }

            public List<PinballClass.BallPosition.Builder> getBallsBuilderList() {
                return getBallsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PinballClass.BallPosition, PinballClass.BallPosition.Builder, PinballClass.BallPositionOrBuilder> getBallsFieldBuilder() {
                if (this.ballsBuilder_ == null) {
                    // Switches to builder mode once. The field builder takes over the current
                    // list, and the 0x4 bit tells it whether it may change that list in place. It
                    // also receives the parent for change notices and the builder's clean state.
                    this.ballsBuilder_ = new RepeatedFieldBuilderV3<>(this.balls_, (this.bitField0_ & 0x4) == 4, getParentForChildren(), isClean());

                    // balls_ is nulled, so any code path that ignored ballsBuilder_ would fail
                    // fast rather than read a stale list.
                    this.balls_ = null;
                }
                return this.ballsBuilder_;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }


            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }


        private static final PinballResult DEFAULT_INSTANCE = new PinballResult();

        public static PinballResult getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        private static final Parser<PinballResult> PARSER = new AbstractParser<PinballResult>() {
            @Override
            public PinballClass.PinballResult parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PinballClass.PinballResult(input, extensionRegistry);
            }
        };


        public static Parser<PinballResult> parser() {
            return PARSER;
        }

        @Override
        public Parser<PinballResult> getParserForType() {
            return PARSER;
        }

        @Override
        public PinballResult getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Immutable pair of int32 values x (field 1) and y (field 2), used as the repeated element of
     * PinballResult. Both default to zero, which is not written, so (0, 0) with no unknown fields
     * serializes to zero bytes.
     */
    public static final class BallPosition extends GeneratedMessageV3 implements BallPositionOrBuilder {
        private static final long serialVersionUID = 0L;

        private BallPosition(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private BallPosition() {
            this.x_ = 0;
            this.y_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private BallPosition(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as a varint and tag 16 is field 2 as a varint; no
                        // length-delimited fields exist in this type.
                        case 8:
                            this.x_ = input.readInt32();
                            break;
                        case 16:
                            this.y_ = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return PinballClass.internal_static_gwproto_BallPosition_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PinballClass.internal_static_gwproto_BallPosition_fieldAccessorTable.ensureFieldAccessorsInitialized(BallPosition.class,
                    Builder.class);
        }

        public static final int X_FIELD_NUMBER = 1;

        public static final int Y_FIELD_NUMBER = 2;
        private int x_;
        private int y_;

        @Override
        public int getX() {
            return this.x_;
        }

        @Override
        public int getY() {
            return this.y_;
        }

        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.x_ != 0) {
                output.writeInt32(1, this.x_);
            }
            if (this.y_ != 0) {
                output.writeInt32(2, this.y_);
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (this.x_ != 0) {
                // Each non-zero coordinate costs one tag byte plus its varint length. For example,
                // x 300 needs two 7-bit groups, so it takes 1 + 2 = 3 bytes.
                size += CodedOutputStream.computeInt32Size(1, this.x_);
            }
            if (this.y_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, this.y_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof BallPosition)) {
                return super.equals(obj);
            }
            BallPosition other = (BallPosition) obj;

            boolean result = true;
            // Plain int comparison of both coordinates, then the unknown fields.
            result = (result) && (getX() == other.getX());
            result = (result) && (getY() == other.getY());
            result = (result) && (this.unknownFields.equals(other.unknownFields));
            return result;
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + getX();
            hash = hash * 37 + 2;
            hash = hash * 53 + getY();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static BallPosition parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BallPosition parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BallPosition parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BallPosition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BallPosition parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static BallPosition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static BallPosition parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BallPosition parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static BallPosition parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static BallPosition parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static BallPosition parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static BallPosition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(BallPosition prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable holder for x and y. Setters return this for chaining and report each change
         * through onChanged.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PinballClass.BallPositionOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return PinballClass.internal_static_gwproto_BallPosition_descriptor;
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return PinballClass.internal_static_gwproto_BallPosition_fieldAccessorTable.ensureFieldAccessorsInitialized(PinballClass.BallPosition.class,
                        Builder.class);
            }


            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (PinballClass.BallPosition.alwaysUseFieldBuilders) ;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.x_ = 0;

                this.y_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return PinballClass.internal_static_gwproto_BallPosition_descriptor;
            }

            @Override
            public PinballClass.BallPosition getDefaultInstanceForType() {
                return PinballClass.BallPosition.getDefaultInstance();
            }

            @Override
            public PinballClass.BallPosition build() {
                PinballClass.BallPosition result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PinballClass.BallPosition buildPartial() {
                // Copies both ints, so the builder and the new message share no state afterwards.
                PinballClass.BallPosition result = new PinballClass.BallPosition(this);
                result.x_ = this.x_;
                result.y_ = this.y_;
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if ((other instanceof PinballClass.BallPosition)) {
                    return mergeFrom((PinballClass.BallPosition) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * x and y are copied only when non-zero. For example, merging a ball at (0, 5) into a
             * builder at (4, 1) gives (4, 5).
             */
            public Builder mergeFrom(PinballClass.BallPosition other) {
                if (other == PinballClass.BallPosition.getDefaultInstance()) {
                    return this;
                }
                if (other.getX() != 0) {
                    setX(other.getX());
                }
                if (other.getY() != 0) {
                    setY(other.getY());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                // As in the other builders, a partly parsed message from a failed read is merged
                // in the finally block before the error is rethrown.
                PinballClass.BallPosition parsedMessage = null;
                try {
                    parsedMessage = (PinballClass.BallPosition) PinballClass.BallPosition.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PinballClass.BallPosition) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int x_;

            @Override
            public int getX() {
                return this.x_;
            }

            /**
             * Accepts any int. Negative values cost ten varint bytes on the wire.
             */
            public Builder setX(int value) {

                this.x_ = value;
                onChanged();
                return this;
            }

            public Builder clearX() {

                this.x_ = 0;
                onChanged();
                return this;
            }

            private int y_;

            @Override
            public int getY() {
                return this.y_;
            }

            public Builder setY(int value) {

                this.y_ = value;
                onChanged();
                return this;
            }

            public Builder clearY() {

                this.y_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }


            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

        }


        /**
         * Shared all-zero instance, compared by identity in toBuilder and mergeFrom.
         */
        private static final BallPosition DEFAULT_INSTANCE = new BallPosition();

        public static BallPosition getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }


        /**
         * Delegates to the private stream constructor; AbstractParser supplies the parseFrom
         * overloads around it.
         */
        private static final Parser<BallPosition> PARSER = new AbstractParser<BallPosition>() {
            @Override
            public PinballClass.BallPosition parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new PinballClass.BallPosition(input, extensionRegistry);
            }
        };


        public static Parser<BallPosition> parser() {
            return PARSER;
        }

        @Override
        public Parser<BallPosition> getParserForType() {
            return PARSER;
        }

        @Override
        public PinballClass.BallPosition getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }

    /**
     * Returns the file descriptor stored by the assigner in the static block. It is null if read
     * before that block completes.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Written once, by the assigner callback during class initialization.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {""};
        // Called by internalBuildGeneratedFileFrom with the built FileDescriptor. It stores the
        // descriptor and returns null because no extension registry has to be built.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                PinballClass.descriptor = root;
                return null;
            }
        };
        // An empty dependency array is passed, so this file descriptor is built without reference
        // to any other file.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[0], assigner);
    }

    /**
     * Must stay below the static block: Java runs static initializers in textual order, so
     * descriptor is set before these lines read its message types. Index 0 is PinballStatus, 1 is
     * PinballResult and 2 is BallPosition.
     */
    private static final Descriptors.Descriptor internal_static_gwproto_PinballStatus_descriptor  = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);

    /**
     * Accessor table for reflection. It resolves accessor methods lazily, when a message class
     * calls ensureFieldAccessorsInitialized.
     */
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_gwproto_PinballStatus_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                                                                        internal_static_gwproto_PinballStatus_descriptor,
                                                                                new String[]{"GameId", "State", ""});

    private static final Descriptors.Descriptor internal_static_gwproto_PinballResult_descriptor   = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_gwproto_PinballResult_fieldAccessorTable   = new GeneratedMessageV3.FieldAccessorTable(
                                                                        internal_static_gwproto_PinballResult_descriptor,
                                                                                new String[]{"GameId", "", "Balls"});

    private static final Descriptors.Descriptor internal_static_gwproto_BallPosition_descriptor  = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);

    private static final GeneratedMessageV3.FieldAccessorTable internal_static_gwproto_BallPosition_fieldAccessorTable   = new GeneratedMessageV3.FieldAccessorTable(
                                                                        internal_static_gwproto_BallPosition_descriptor,
                                                                                new String[]{"", ""});

    /**
     * Read-only view shared by BallPosition and its Builder, so code can read either one without
     * building a message.
     */
    public static abstract interface BallPositionOrBuilder extends MessageOrBuilder {
        public abstract int getX();

        public abstract int getY();
    }

    /**
     * Read-only view of a result, implemented by PinballResult and its Builder. The list getters
     * return unmodifiable views in both.
     */
    public static abstract interface PinballResultOrBuilder extends MessageOrBuilder {
        public abstract String getGameId();

        public abstract ByteString getGameIdBytes();

        public abstract int getBetId();

        public abstract List<PinballClass.BallPosition> getBallsList();

        public abstract PinballClass.BallPosition getBalls(int index);

        public abstract int getBallsCount();

        public abstract List<? extends PinballClass.BallPositionOrBuilder> getBallsOrBuilderList();

        public abstract PinballClass.BallPositionOrBuilder getBallsOrBuilder(int index);
    }

    /**
     * Read-only view of a status, implemented by PinballStatus and its Builder. Each string is
     * offered both as a String and as UTF-8 bytes.
     */
    public static abstract interface PinballStatusOrBuilder extends MessageOrBuilder {
        public abstract String getGameId();

        public abstract ByteString getGameIdBytes();

        public abstract int getState();

        public abstract String getBetTime();

        public abstract ByteString getBetTimeBytes();
    }
}
