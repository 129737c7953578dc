/*
 * Converts between socket.msg objects and protobuf bytes by reflection, through DynamicMessage
 * instances built against descriptors from MessageProBuf. Encoding walks the object's fields by
 * name, fills a builder and recurses into nested messages. Decoding creates the class through its
 * no-argument constructor and copies each field back, converting numbers to the Java field type.
 * Neither public method throws, so callers must check for null.
 */
package com.sk.weichat.socket.protocol;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.sk.weichat.socket.msg.AbstractMessage;
import com.sk.weichat.tracking.TrackingInitializer;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns socket.msg objects into protobuf bodies and back, field by field under the schema of
 * MessageProBuf. A failure is reported (with the host, port and command) and gives null.
 */
public final class ProBufUtils {
    private ProBufUtils() {
    }

    /**
     * The descriptor must be the one for the message's class, because fields whose names it lacks
     * are left out without notice. The reported body length is 0 since nothing was produced.
     */
    public static byte[] encodeMessageBody(AbstractMessage message, Descriptors.Descriptor descriptor, short command, String ip, int port) {
        try {
            return toDynamic(message, descriptor).toByteArray();
        } catch (Exception e) {
            TrackingInitializer.reportSocketMessageDecodeError(ip, port, command, message.getClass().getSimpleName(),
                    descriptor.getFullName(), 0, "encode_failed", e);
            return null;
        }
    }

    /**
     * A malformed body or a class that cannot be instantiated ends here with null; the reported
     * length is 0 when bytes is null.
     */
    public static <T> T decoderMessageBody(byte[] bytes, Descriptors.Descriptor descriptor, Class<T> messageClass, short command, String ip, int port) {
        try {
            return fromDynamic(DynamicMessage.parseFrom(descriptor, bytes), messageClass);
        } catch (Exception e) {
            TrackingInitializer.reportSocketMessageDecodeError(ip, port, command, messageClass.getSimpleName(),
                    descriptor.getFullName(), bytes == null ? 0 : bytes.length, "decode_failed", e);
            return null;
        }
    }

    private static DynamicMessage toDynamic(Object object, Descriptors.Descriptor descriptor) throws IllegalAccessException {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(descriptor);
        for (Field f : MessageProBuf.fieldsOf(object.getClass())) {
            Descriptors.FieldDescriptor fd = descriptor.findFieldByName(f.getName());
            Object value = f.get(object);
            // Fields absent from the descriptor and null values are skipped, so an unset field
            // later decodes to its proto3 default.
            if (fd == null || value == null) continue;
            if (fd.isRepeated()) {
                for (Object item : (List<?>) value) {
                    // Null list items are dropped, so a list of 3 entries holding one null encodes
                    // 2 entries.
                    if (item != null) builder.addRepeatedField(fd, toProto(item, fd));
                }
            } else {
                builder.setField(fd, toProto(value, fd));
            }
        }
        return builder.build();
    }

    /**
     * Boxed numbers are converted to exactly Integer or Long, because DynamicMessage checks a
     * value's Java type against the field; for example, a short field holding 7 is passed as
     * Integer 7 for an INT32 field. Strings, booleans and doubles pass unchanged, and nested
     * objects recurse through toDynamic.
     */
    private static Object toProto(Object value, Descriptors.FieldDescriptor fd) throws IllegalAccessException {
        switch (fd.getJavaType()) {
            case MESSAGE:
                return toDynamic(value, fd.getMessageType());
            case INT:
                return ((Number) value).intValue();
            case LONG:
                return ((Number) value).longValue();
            default:
                return value;
        }
    }

    private static <T> T fromDynamic(DynamicMessage message, Class<T> type) throws ReflectiveOperationException {
        // Needs an accessible no-argument constructor.
        T object = type.getDeclaredConstructor().newInstance();
        for (Field f : MessageProBuf.fieldsOf(type)) {
            Descriptors.FieldDescriptor fd = message.getDescriptorForType().findFieldByName(f.getName());
            if (fd == null) continue;
            // A repeated field always gets a new list, empty when the message has no entries,
            // never null; the element class comes from the field's generic type.
            if (fd.isRepeated()) {
                Class<?> item = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < message.getRepeatedFieldCount(fd); i++) {
                    list.add(fromProto(message.getRepeatedField(fd, i), item));
                }
                f.set(object, list);
            } else if (fd.getJavaType() != Descriptors.FieldDescriptor.JavaType.MESSAGE || message.hasField(fd)) {
                f.set(object, fromProto(message.getField(fd), f.getType()));
            }
        }
        return object;
    }

    /**
     * Only INT32 values need narrowing: a byte field receiving 300 gets (byte) 300, which is 44.
     * An int field takes the Integer as is, and other values pass through unchanged.
     */
    private static Object fromProto(Object value, Class<?> type) throws ReflectiveOperationException {
        if (value instanceof DynamicMessage) return fromDynamic((DynamicMessage) value, type);
        if (value instanceof Integer) {
            int i = (Integer) value;
            if (type == byte.class || type == Byte.class) return (byte) i;
            if (type == short.class || type == Short.class) return (short) i;
        }
        return value;
    }
}
