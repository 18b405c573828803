/*
 * Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zbar, package cn.bingoogolapple.qrcode),
 * not served by any registry: the scanner view whose decoder is ZBar (a native library, not
 * available here). This stand-in decodes the preview frames with ZXing's MultiFormatReader when
 * com.google.zxing:core is on the class path (looked up at run time, so the build does not need
 * it); without it no code is ever found and the preview keeps running.
 */
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected String processData(byte[] data, int width, int height) {
        return ZXing.decode(data, width, height);
    }

    /** ZXing, reached by reflection. */
    private static final class ZXing {
        private static final boolean AVAILABLE;
        private static Constructor<?> sourceConstructor;
        private static Constructor<?> binarizerConstructor;
        private static Constructor<?> bitmapConstructor;
        private static Class<?> readerClass;
        private static Method decode;
        private static Method getText;

        static {
            boolean ok;
            try {
                Class<?> source = Class.forName("com.google.zxing.PlanarYUVLuminanceSource");
                Class<?> luminance = Class.forName("com.google.zxing.LuminanceSource");
                Class<?> binarizer = Class.forName("com.google.zxing.common.HybridBinarizer");
                Class<?> bitmap = Class.forName("com.google.zxing.BinaryBitmap");
                readerClass = Class.forName("com.google.zxing.MultiFormatReader");
                sourceConstructor = source.getConstructor(byte[].class, int.class, int.class, int.class,
                        int.class, int.class, int.class, boolean.class);
                binarizerConstructor = binarizer.getConstructor(luminance);
                bitmapConstructor = bitmap.getConstructor(Class.forName("com.google.zxing.Binarizer"));
                decode = readerClass.getMethod("decode", bitmap);
                getText = Class.forName("com.google.zxing.Result").getMethod("getText");
                ok = true;
            } catch (ReflectiveOperationException | LinkageError e) {
                ok = false;
            }
            AVAILABLE = ok;
        }

        static String decode(byte[] data, int width, int height) {
            if (!AVAILABLE) {
                return null;
            }
            try {
                Object source = sourceConstructor.newInstance(data, width, height, 0, 0, width, height, false);
                Object bitmap = bitmapConstructor.newInstance(binarizerConstructor.newInstance(source));
                Object result = decode.invoke(readerClass.newInstance(), bitmap);
                return (String) getText.invoke(result);
            } catch (InvocationTargetException e) {
                return null; // NotFoundException and the like: no code in this frame
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
    }
}
