/*
 * Finds every compiled class ending in Binding in two databinding packages by listing the class
 * loader's directory for each package. It keeps the ViewBinding types that are not ViewDataBinding
 * and calls each one's static inflate(LayoutInflater) with a themed inflater. Failures are
 * collected instead of stopping at the first, so one run reports every broken layout.
 */
package com.welvarix.yahu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.databinding.ViewDataBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.norvonor.runtime.Engine;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every view binding in the build inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until AppApplication is in the build
public class ViewBindingsInflateTest {

    @Test
    public void everyViewBindingInflatesItsLayout() throws Exception {
        Fresco.initialize(RuntimeEnvironment.getApplication()); // as the app does at start
        Engine.INSTANCE.init(RuntimeEnvironment.getApplication()); // as QYApp does at start
        // Wrapping the application in AppTheme lets theme attributes used in the layouts resolve
        // during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String pkg : new String[] {"com.welvarix.yahu.databinding", "com.bradetix.mtchat.databinding"}) {
            // Listing works only when the classes sit in a directory rather than a jar; a package
            // with no resource gives a null dir and the loop throws.
            URL dir = getClass().getClassLoader().getResource(pkg.replace('.', '/'));
            for (String name : new File(dir.toURI()).list()) {
                if (!name.endsWith("Binding.class")) continue;
                // Cuts the 6 characters of ".class", so "XyzBinding.class" becomes the class name
                // "XyzBinding".
                Class<?> type = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                if (!ViewBinding.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)) continue;
                try {
                    // Reflection wraps anything inflate throws in an InvocationTargetException,
                    // which the catch below unwraps.
                    ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    assertNotNull(binding.getRoot());
                    inflated++;
                } catch (Exception e) {
                    // The loop follows causes to the deepest one, so the report names the root
                    // inflation error and not the reflection wrapper.
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    failures.add(type.getSimpleName() + ": " + cause);
                }
            }
        }
        // Joins all failures into the assertion message, one binding per line.
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards against finding no bindings at all, where an empty failure list would pass.
        assertTrue(inflated > 0);
    }
}
