/*
 * Writes Java arrays as JSON through the bn serializer's output. Primitive arrays are checked one
 * type at a time: byte[] goes to out.a(byte[]) and char[] is written as a string. Anything else is
 * treated as an Object[] and written with an element writer, reusing the writer given at
 * construction when an item's class matches its element type.
 */
package com.amap.api.col._3nslt;

import java.io.IOException;
import java.lang.reflect.Type;

final class bd implements bu {

    /**
     * Element class for which b is used directly.
     */
    private final Class<?> a;

    /**
     * Writer used for items whose class is exactly a; other classes are looked up per item.
     */
    private final bu b;

    bd(Class<?> elementType, bu elementWriter) {
        this.a = elementType;
        this.b = elementWriter;
    }

    /**
     * Null writes "[]" under WriteNullListAsEmpty and otherwise goes to out.a(). The instanceof
     * checks run in order, and the final cast assumes an Object[].
     */
    public final void a(bn serializer, Object object, Object obj2, Type type) throws IOException {
        ca out = serializer.b;

        if (object == null) {
            if ((out.c & cb.WriteNullListAsEmpty.w) != 0) {
                out.write("[]");
            } else {
                out.a();
            }
            return;
        }

        if (object instanceof boolean[]) {
            boolean[] array = (boolean[]) object;
            out.write('[');
            for (int i = 0; i < array.length; ++i) {
                if (i != 0) {
                    out.write(',');
                }
                out.a(array[i]);
            }

            out.write(']');
            return;
        }

        if (object instanceof byte[]) {
            out.a((byte[]) object);
            return;
        }

        if (object instanceof char[]) {
            char[] chars = (char[]) object;
            String text = new String(chars);
            out.a(text);
            return;
        }

        // An empty array writes "[]". NaN goes through out.a(), the same call used for a null
        // array, and other values use Double.toString. The last element is written outside the
        // loop so no trailing comma appears.
        if (object instanceof double[]) {
            double[] array = (double[]) object;
            int i = array.length - 1;
            if (i == -1) {
                out.append("[]");
                return;
            }

            out.write('[');
            for (int j = 0; j < i; j++) {
                double d = array[j];
                if (Double.isNaN(d)) {
                    out.a();
                } else {
                    out.append(Double.toString(d));
                }
                out.write(',');
            }

            double d = array[i];
            if (Double.isNaN(d)) {
                out.a();
            } else {
                out.append(Double.toString(d));
            }

            out.write(']');
            return;
        }

        // Same layout as the double branch: NaN goes to out.a() and other values use
        // Float.toString.
        if (object instanceof float[]) {
            float[] array = (float[]) object;
            int i = array.length - 1;
            if (i == -1) {
                out.append("[]");
                return;
            }

            out.write('[');
            for (int j = 0; j < i; j++) {
                float val = array[j];
                if (Float.isNaN(val)) {
                    out.a();
                } else {
                    out.append(Float.toString(val));
                }
                out.write(',');
            }

            float val = array[i];
            if (Float.isNaN(val)) {
                out.a();
            } else {
                out.append(Float.toString(val));
            }

            out.write(']');
            return;
        }

        if (object instanceof int[]) {
            int[] array = (int[]) object;
            out.write('[');
            for (int i = 0; i < array.length; ++i) {
                if (i != 0) {
                    out.write(',');
                }
                out.b(array[i]);
            }

            out.write(']');
            return;
        }

        if (object instanceof long[]) {
            long[] array = (long[]) object;
            out.write('[');
            for (int i = 0; i < array.length; ++i) {
                if (i != 0) {
                    out.write(',');
                }
                out.a(array[i]);
            }

            out.write(']');
            return;
        }

        if (object instanceof short[]) {
            short[] array = (short[]) object;
            out.write('[');
            for (int i = 0; i < array.length; ++i) {
                if (i != 0) {
                    out.write(',');
                }
                out.b(array[i]);
            }

            out.write(']');
            return;
        }

        // For object arrays a serializer context is pushed and restored in finally even if an item
        // writer throws.
        Object[] array = (Object[]) object;
        int size = array.length;
        bx context = serializer.j;
        serializer.a(context, object, obj2, 0);

        try {
            out.write('[');
            for (int i = 0; i < size; ++i) {
                Object item = array[i];
                if (i != 0) {
                    out.write(',');
                }
                // A null item in a String[] becomes "" under WriteNullStringAsEmpty; any other
                // null item is written as null.
                if (item == null) {
                    if (out.a(cb.WriteNullStringAsEmpty)
                            && object instanceof String[]) {
                        out.a("");
                    } else {
                        out.append("null");
                    }
                } else {
                    Class<?> clazz = item.getClass();
                    // The class is compared by identity, so subclasses of a take the lookup path.
                    if (clazz == this.a) {
                        this.b.a(serializer, item, i, null);
                    } else {
                        bu itemWriter = serializer.a.a(clazz);
                        itemWriter.a(serializer, item, i, null);
                    }
                }
            }

            out.write(']');
        } finally {
            serializer.j = context;
        }
    }

}
