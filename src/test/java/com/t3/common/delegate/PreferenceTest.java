/*
 * Checks the Preference delegate against real SharedPreferences. A read returns the default until
 * a value is written. A write goes into the named prefs file under the given key, stored with the
 * type's own setter. An empty key falls back to the Kotlin property's name, and a Double value
 * type throws IllegalArgumentException on both read and write. A third test writes the app
 * environment by name through the extension functions and checks that an unknown name reads back
 * as PRODUCT.
 */
package com.t3.common.delegate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;
import org.robolectric.RuntimeEnvironment;
import com.t3.common.ApplicationKt;
import com.t3.common.model.EnvironmentType;
import com.t3.common.rxBus.Message;
import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.PreferenceExtKt;
import android.app.Application;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty1;
import kotlin.reflect.full.KClasses;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceTest {

    /**
     * Taken from Robolectric's RuntimeEnvironment when each test instance is created.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Any Kotlin property: an empty key name falls back to the property's own name ("code"). */
    private static KProperty1<?, ?> codeProperty() {
        // Scans Message's member properties through kotlin-reflect; if none is named "code", the
        // AssertionError below fails the calling test.
        for (KProperty1<?, ?> p : KClasses.getMemberProperties(JvmClassMappingKt.getKotlinClass(Message.class))) {
            if (p.getName().equals("code")) return p;
        }
        throw new AssertionError();
    }

    @Test
    public void readsDefaultsAndStoresByTypeUnderTheKey() {
        Preference<Integer> count = new Preference<>(context, "count", 3, "test.prefs");
        // Nothing is stored under "count" yet, so the default 3 comes back.
        assertEquals(Integer.valueOf(3), count.getValue(null, codeProperty()));
        count.setValue(null, codeProperty(), 7);
        SharedPreferences prefs = context.getSharedPreferences("test.prefs", Context.MODE_PRIVATE);
        // Reading the file directly with getInt shows the delegate wrote an int under "count".
        assertEquals(7, prefs.getInt("count", 0));

        // With the empty key, the write below lands under the property's name "code" rather than
        // under "".
        Preference<String> byName = new Preference<>(context, "", "none", "test.prefs");
        byName.setValue(null, codeProperty(), "v");
        assertEquals("v", prefs.getString("code", null));
        assertEquals("v", byName.getValue(null, codeProperty()));
    }

    @Test
    public void unsupportedTypesThrow() {
        Preference<Double> d = new Preference<>(context, "d", 1.0, "test.prefs");
        // The delegate only accepts some value types, and Double is not one of them, so both
        // directions fail.
        assertThrows(IllegalArgumentException.class, () -> d.getValue(null, codeProperty()));
        assertThrows(IllegalArgumentException.class, () -> d.setValue(null, codeProperty(), 2.0));
    }

    @Test
    public void appEnvironmentIsStoredByNameAndFallsBackToProduct() {
        // The context is installed as the application before the environment is read or written.
        ApplicationKt.install((Application) context);
        PreferenceExtKt.setAppEnvironment("TEST");
        assertEquals(EnvironmentType.TEST, AppExtKt.appEnvironment());
        // An unrecognised name does not fail; it reads back as PRODUCT.
        PreferenceExtKt.setAppEnvironment("nonsense");
        assertEquals(EnvironmentType.PRODUCT, AppExtKt.appEnvironment());
        // Ends with PRODUCT stored explicitly, the same value the fallback yields.
        PreferenceExtKt.setAppEnvironment(EnvironmentType.PRODUCT.name());
    }
}
