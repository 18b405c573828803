/*
 * Writes object arrays to JSON and reads JSON arrays back into typed Java arrays, including char[]
 * and byte[]. Writing goes through the bn serializer's output and context. Reading collects
 * elements into a v list through the af parser, then copies and converts them into an array of the
 * component type, recursing for nested arrays.
 */
package com.amap.api.col._3nslt;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Type;

public final class bc implements az, bu {

    /**
     * Shared stateless instance; the constructor is private.
     */
    public static final bc a = new bc();

    /**
     * A null array writes "[]" under WriteNullListAsEmpty and otherwise goes to out.a(). Non-empty
     * arrays push a serializer context that the finally block restores even when a write throws.
     */
    public final void a(bn serializer, Object object, Object obj2, Type type) throws IOException {
        ca out = serializer.b;
        Object[] array = (Object[]) object;

        if (object == null) {
            if ((out.c & cb.WriteNullListAsEmpty.w) != 0) {
                out.write("[]");
            } else {
                out.a();
            }
            return;
        }

        int size = array.length;
        int i = size - 1;
        if (i == -1) {
            out.append("[]");
            return;
        }

        bx context = serializer.j;
        serializer.a(context, object, obj2, 0);

        try {
            out.write('[');
            // Pretty output wraps the elements between c() and d(), calls e() before each element
            // and the closing bracket, and writes every element through serializer.b.
            if ((out.c & cb.PrettyFormat.w) != 0) {
                serializer.c();
                boolean first = true;
                serializer.e();
                for (int j = 0; j < size; j++) {
                    if (!first) {
                        out.write(',');
                        serializer.e();
                    }
                    serializer.b(array[j]);

                    first = false;
                }
                serializer.d();
                serializer.e();
                out.write(']');
                return;
            }

            // The writer looked up for one class is reused while consecutive items share that
            // class, which avoids a lookup per element.
            Class<?> preClazz = null;
            bu preWriter = null;
            for (int j = 0; j < i; j++) {
                Object item = array[j];
                if (item == null) {
                    out.append("null,");
                } else {
                    // Items already in serializer.i go through serializer.a(item) instead of being
                    // written again in full.
                    if (serializer.i != null && serializer.i.containsKey(item)) {
                        serializer.a(item);
                    } else {
                        Class<?> clazz = item.getClass();
                        if (clazz == preClazz) {
                            preWriter.a(serializer, item, null, null);
                        } else {
                            preClazz = clazz;
                            preWriter = serializer.a.a(clazz);
                            preWriter.a(serializer, item, null, null);
                        }
                    }
                    out.write(',');
                }
            }
            // The last element is written apart so the closing bracket follows with no comma. For
            // example, [1, null, "x"] writes "[", "1,", "null,", then "x" with index 2, then "]".
            Object item = array[i];
            if (item == null) {
                out.append("null]");
            } else {
                if (serializer.i != null && serializer.i.containsKey(item)) {
                    serializer.a(item);
                } else {
                    serializer.a(item, Integer.valueOf(i));
                }
                out.write(']');
            }
        } finally {
            serializer.j = context;
        }
    }

    private bc() {
    }

    /**
     * Reads a JSON value into an array type. null gives null, char[] accepts a string, a number or
     * any other parsed value converted with u.a, a string token for other types yields lexer.l()
     * bytes, and anything else is parsed element by element.
     */
    public <T> T a(af parser, Type type, Object fieldName) {
        ai lexer = parser.c;
        int token = lexer.a();
        // null literal
        if (token == 8) {
            lexer.b(16);
            return null;
        }

        if (type == char[].class) {
            // string literal
            if (token == 4) {
                String val = lexer.m();
                lexer.b(16);
                return (T) val.toCharArray();
            }

            // number literal
            if (token == 2) {
                Number val = lexer.g();
                lexer.b(16);
                return (T) val.toString().toCharArray();
            }

            // Any other token for char[] is parsed as a full value and turned into text before
            // conversion.
            return (T) u.a(parser.g()).toCharArray();
        }

        if (token == 4) {
            byte[] bytes = lexer.l();
            lexer.b(16);
            return (T) bytes;
        }

        Class<?> componentType = ((Class<?>) type).getComponentType();
        v objList = new v();
        parser.a(componentType, objList, fieldName);

        return a(parser, componentType, objList);
    }

    /**
     * Copies the parsed list into a new array of componentType. An element that is the list itself
     * becomes the array itself, keeping a self-reference. A nested array element not yet of the
     * right type is converted recursively. Other values are converted with ch.a using parser.b.
     */
    private <T> T a(af parser, Class<?> componentType, v objList) {
        if (objList == null) {
            return null;
        }

        int size = objList.size();
        Object array = Array.newInstance(componentType, size);
        for(int i = 0; i < size; ++i) {
            Object value = objList.get(i);
            if (value == objList) {
                Array.set(array, i, array);
            } else {
                if (componentType.isArray()) {
                    if (!componentType.isInstance(value))
                        value = a(parser, componentType, (v) value);
                } else {
                    value = ch.a(value, componentType, parser.b);
                }

                Array.set(array, i, value);
            }
        }
        // The finished array and its component type are recorded on the list.
        objList.b(array);
        objList.a(componentType);

        return (T)array;
    }
}
