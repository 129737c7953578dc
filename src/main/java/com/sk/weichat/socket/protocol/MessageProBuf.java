/*
 * Builds one proto3 file descriptor by reflection, on first use, from the classes listed in TYPES.
 * Each class becomes a message named by its TYPES entry. The message's fields are the class's
 * instance fields, inherited ones included, sorted by name and numbered from 1 in that order. List
 * fields become repeated, and a field whose type is another listed class becomes a nested message.
 * ProBufUtils uses fieldsOf and the descriptors returned by of to copy objects to and from dynamic
 * messages, so the wire layout follows from field names alone.
 */
package com.sk.weichat.socket.protocol;

import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.sk.weichat.socket.msg.AuthMessage;
import com.sk.weichat.socket.msg.AuthRespMessage;
import com.sk.weichat.socket.msg.ErrorMessage;
import com.sk.weichat.socket.msg.ExitGroupMessage;
import com.sk.weichat.socket.msg.JoinGroupMessage;
import com.sk.weichat.socket.msg.MessageHead;
import com.sk.weichat.socket.msg.MessageReceiptStatus;
import com.sk.weichat.socket.msg.PingMessage;
import com.sk.weichat.socket.msg.PullBatchGroupMessage;
import com.sk.weichat.socket.msg.PullBatchGroupRespMessage;
import com.sk.weichat.socket.msg.SuccessMessage;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The protobuf schema of the chat socket's messages. Each message type is the socket.msg class of
 * the same meaning: its fields (the head's too), ordered by name, are the message's fields 1, 2, ...
 */
public final class MessageProBuf {
    /**
     * Package of every generated type; the nested-message type names in setType are built from it,
     * so references resolve inside this one file.
     */
    private static final String PACKAGE = "com.sk.weichat.socket";
    /**
     * Class to message-name map; its insertion order is the order in which message types are added
     * to the file. Any class used as a field type must be a key here, or setType throws.
     */
    private static final Map<Class<?>, String> TYPES = new LinkedHashMap<>();
    /**
     * Built lazily by file() and reused afterwards; it stays null while building fails, so every
     * later call tries again.
     */
    private static Descriptors.FileDescriptor file;

    static {
        TYPES.put(MessageHead.class, "MessageHeadProBuf");
        // Written in full because the nested class AuthMessage declared below hides the imported
        // name inside this class.
        TYPES.put(com.sk.weichat.socket.msg.AuthMessage.class, "AuthMessage");
        TYPES.put(AuthRespMessage.class, "AuthRespMessageProBuf");
        TYPES.put(ErrorMessage.class, "CommonErrorProBuf");
        TYPES.put(SuccessMessage.class, "CommonSuccessProBuf");
        // Fully qualified for the same reason: the nested ChatMessage class hides the name here.
        TYPES.put(com.sk.weichat.socket.msg.ChatMessage.class, "ChatMessage");
        TYPES.put(PullBatchGroupMessage.class, "PullBatchGroupMessageReqProBuf");
        TYPES.put(PullBatchGroupRespMessage.class, "PullGroupMessageRespProBuf");
        TYPES.put(MessageReceiptStatus.class, "MessageReceiptStatusProBuf");
        TYPES.put(JoinGroupMessage.class, "JoinGroupMessageProBuf");
        TYPES.put(ExitGroupMessage.class, "ExitGroupMessageProBuf");
        TYPES.put(PingMessage.class, "PingMessageProBuf");
    }

    private MessageProBuf() {
    }

    /** The fields a message class sends: its own and its bases', not static, ordered by name. */
    static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        // Walks from the class up to, but not including, Object, so fields of every base class are
        // collected too. Two fields with the same name in one hierarchy would give a message with
        // a duplicate field name, which the descriptor build rejects.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Synthetic fields, such as an inner class's hidden outer reference, are skipped
                // along with static ones.
                if (!Modifier.isStatic(f.getModifiers()) && !f.isSynthetic()) {
                    // Opens private fields so ProBufUtils can read and write them through these
                    // same Field objects.
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        // Name order fixes the field numbers: in PullBatchGroupMessage, endTime sorts before
        // jidList and so gets the smaller number. Adding or renaming a field can shift the numbers
        // of every field after it, which changes the wire layout.
        fields.sort(Comparator.comparing(Field::getName));
        return fields;
    }

    /**
     * Synchronized so that concurrent first calls build the descriptor only once; after a
     * successful build, calls return the cached file.
     */
    private static synchronized Descriptors.FileDescriptor file() {
        if (file != null) return file;
        DescriptorProtos.FileDescriptorProto.Builder proto = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName("socket_message.proto").setPackage(PACKAGE).setSyntax("proto3");
        for (Map.Entry<Class<?>, String> e : TYPES.entrySet()) {
            DescriptorProtos.DescriptorProto.Builder message = DescriptorProtos.DescriptorProto.newBuilder().setName(e.getValue());
            // Numbering restarts at 1 for each message type.
            int number = 1;
            for (Field f : fieldsOf(e.getKey())) {
                DescriptorProtos.FieldDescriptorProto.Builder field = DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName(f.getName()).setNumber(number++);
                Type type = f.getGenericType();
                // The element type comes from the List's type argument, so such fields must be
                // declared with a plain class argument such as List<String>. A raw List is not a
                // ParameterizedType, and the cast below fails.
                if (List.class.isAssignableFrom(f.getType())) {
                    field.setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED);
                    type = ((ParameterizedType) type).getActualTypeArguments()[0];
                } else {
                    field.setLabel(DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL);
                }
                setType(field, (Class<?>) type);
                message.addField(field);
            }
            proto.addMessageType(message);
        }
        try {
            // No dependency files are passed because every referenced message type lives in this
            // same file. A validation error is rethrown unchecked and leaves file null.
            file = Descriptors.FileDescriptor.buildFrom(proto.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /**
     * The order of the checks matters: long, boolean and double are matched before the catch-all
     * primitive/Number branch, so Long and Double get INT64 and DOUBLE. The remaining primitives
     * and Number types, such as int, short and byte, map to INT32. An unmatched class throws
     * IllegalArgumentException, which file() does not catch, so the whole schema fails to build.
     */
    private static void setType(DescriptorProtos.FieldDescriptorProto.Builder field, Class<?> c) {
        DescriptorProtos.FieldDescriptorProto.Type t;
        if (c == String.class) t = DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING;
        else if (c == long.class || c == Long.class) t = DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64;
        else if (c == boolean.class || c == Boolean.class) t = DescriptorProtos.FieldDescriptorProto.Type.TYPE_BOOL;
        else if (c == double.class || c == Double.class) t = DescriptorProtos.FieldDescriptorProto.Type.TYPE_DOUBLE;
        else if (c.isPrimitive() || Number.class.isAssignableFrom(c)) t = DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32;
        else if (TYPES.containsKey(c)) {
            // A listed class is referenced by its fully qualified name; for example, a ChatMessage
            // field points to .com.sk.weichat.socket.ChatMessage.
            field.setTypeName("." + PACKAGE + "." + TYPES.get(c));
            t = DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE;
        } else throw new IllegalArgumentException("No protobuf type for " + c);
        field.setType(t);
    }

    /** The message type of a socket.msg class. */
    static Descriptors.Descriptor of(Class<?> type) {
        // Builds the file on first use, then looks the type up by the short name registered for
        // the class in TYPES.
        return file().findMessageTypeByName(TYPES.get(type));
    }

    /**
     * Each nested holder exposes one registered type as Name.getDescriptor() by delegating to of;
     * MessageHead has no holder.
     */
    public static final class AuthMessage {
        public static Descriptors.Descriptor getDescriptor() { return of(com.sk.weichat.socket.msg.AuthMessage.class); }
    }

    public static final class AuthRespMessageProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(AuthRespMessage.class); }
    }

    public static final class CommonErrorProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(ErrorMessage.class); }
    }

    public static final class CommonSuccessProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(SuccessMessage.class); }
    }

    public static final class ChatMessage {
        public static Descriptors.Descriptor getDescriptor() { return of(com.sk.weichat.socket.msg.ChatMessage.class); }
    }

    public static final class PullBatchGroupMessageReqProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(PullBatchGroupMessage.class); }
    }

    public static final class PullGroupMessageRespProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(PullBatchGroupRespMessage.class); }
    }

    public static final class MessageReceiptStatusProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(MessageReceiptStatus.class); }
    }

    public static final class JoinGroupMessageProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(JoinGroupMessage.class); }
    }

    public static final class ExitGroupMessageProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(ExitGroupMessage.class); }
    }

    public static final class PingMessageProBuf {
        public static Descriptors.Descriptor getDescriptor() { return of(PingMessage.class); }
    }
}
