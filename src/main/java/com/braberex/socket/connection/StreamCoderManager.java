/*
 * Maps between message objects and numbered services: encoders and service ids are looked up by an
 * object's exact runtime class, and decoders by service id. A service id can be given directly or
 * derived from a service name by CRC32 hashing. The socket controller calls getServiceId and
 * encode on send, and decode on receive.
 */
package com.braberex.socket.connection;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * 流编码
 */
class StreamCoderManager {
    private static String TAG = "StreamCoderManager";

    /**
     * Registering the same class or service id again replaces the earlier entry.
     */
    private static HashMap<Class, Integer> serviceIdByClass = new HashMap<>();
    private static HashMap<Class, PacketEncoder> encoderByClass = new HashMap<>();
    private static SparseArray<PacketDecoder> decoderById = new SparseArray<>();

    public static void registerDecoderByName(String serviceName, PacketDecoder decoder) {
        registerDecoder(hashServiceName(serviceName), decoder);
    }

    public static void registerDefaultDecoder(PacketDecoder decoder) {
        // Binds the decoder to service 0, the same id whose replies start the heartbeat.
        decoderById.put(StreamParser.HEARTBEAT_SERVICE, decoder);
    }

    public static void registerDecoder(int serviceId, PacketDecoder decoder) {
        decoderById.put(serviceId, decoder);
    }

    public static <T> void registerEncoderByName(String serviceName, Class<T> cls, PacketEncoder<T> encoder) {
        registerEncoder(hashServiceName(serviceName), cls, encoder);
    }

    public static <T> void registerEncoder(int serviceId, Class<T> cls, PacketEncoder<T> encoder) {
        serviceIdByClass.put(cls, serviceId);
        encoderByClass.put(cls, encoder);
    }

    /**
     * The CRC32 of the name's default-charset bytes is cast to int, so values above
     * Integer.MAX_VALUE become negative ids. Equal names always give equal ids.
     */
    public static int hashServiceName(String serviceName) {
        CRC32 crc32 = new CRC32();
        crc32.update(serviceName.getBytes());
        return (int) crc32.getValue();
    }

    @SuppressWarnings("unchecked")
    public static byte[] encode(Object obj) throws IOException {
        // Exact-class lookup: a subclass of a registered class is not found.
        PacketEncoder packetEncoder = encoderByClass.get(obj.getClass());
        if (null == packetEncoder) {
            throw new RuntimeException("No Encoder(Encoder for Object)");
        }
        return packetEncoder.encode(obj);
    }

    public static int getServiceId(Object obj) {
        Integer serviceId = serviceIdByClass.get(obj.getClass());
        if (serviceId == null) {
            throw new RuntimeException("No Encoder(ServiceId for Object)");
        }
        return serviceId;
    }

    // 解析接收的消息为对象
    public static Object decode(int serviceId, byte[] data) {
        PacketDecoder decoder = decoderById.get(serviceId);
        if (null == decoder) {
            Logger.warn(TAG, "No decoder for service " + serviceId);
            return null;
        }

        Object object = null;
        try {
            object = decoder.decode(data);
        } catch (Throwable err) {
            Logger.errorWithCause(TAG, "decode failed: service=" + serviceId, err);
        }
        return object;
    }

}
