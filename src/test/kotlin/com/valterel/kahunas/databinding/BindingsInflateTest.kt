package com.valterel.kahunas.databinding

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valterel.kahunas.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Inflates every compiled view binding through its own static inflate() against the aapt-built
 * resources in the app theme, so a layout that lacks one of the binding's ids, or holds it as
 * another view type, fails. A `<fragment>` tag (a navigation host, never bound) inflates as an
 * empty FrameLayout, so no fragment is started.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // Uses the app theme, so theme attributes in the layouts resolve as they do in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // A clone, because an inflater accepts factory2 only once; setting it on the shared one
        // would throw on a second run.
        val inflater = LayoutInflater.from(context).cloneInContext(context)
        inflater.factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                if (name == "fragment") FrameLayout(context, attrs) else null

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet) =
                onCreateView(null, name, context, attrs)
        }
        // Finds the binding classes' folder through one known class's file. This works only when
        // the classes sit in a directory, not a jar.
        val known = ActivityClientBinding::class.java.name.replace('.', '/') + ".class"
        val dir = File(ClassLoader.getSystemClassLoader().getResource(known).toURI()).parentFile
        val classes = dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()
            .map { Class.forName("com.valterel.kahunas.databinding." + it.removeSuffix(".class")) }

        val failures = classes.mapNotNull { cls ->
            val parent = FrameLayout(context)
            try {
                // A layout whose root is <merge> gets only the two-argument inflate, which needs a
                // non-null parent.
                val attaching = cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(
                        arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType))
                }
                if (attaching != null) attaching.invoke(null, inflater, parent, false)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, parent)
                // null marks a binding that inflated.
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }

        // A floor on the count, so a scan that finds too few classes cannot pass with no failures.
        assertTrue("found ${classes.size} binding classes", classes.size >= 245)
        assertTrue(failures.joinToString("\n", "${failures.size} bindings failed:\n"), failures.isEmpty())
    }
}
