/*
 * Puts the four modules' ExampleProxy classes and CommonJsSourceProviders through one set of
 * checks each: every view's native layout follows the layout creation property and fills its
 * parent, and every provider serves the module's script, a part script, or null.
 */
package com.lorlelio.app

import org.appcelerator.kroll.KrollDict
import org.appcelerator.kroll.common.KrollSourceCodeProvider
import org.appcelerator.titanium.proxy.TiViewProxy
import org.appcelerator.titanium.view.TiCompositeLayout
import org.appcelerator.titanium.view.TiCompositeLayout.LayoutArrangement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ExampleProxy views and CommonJsSourceProviders of the app's four modules. */
@RunWith(RobolectricTestRunner::class)
class ModuleViewsAndSourcesTest {
    /**
     * Factories, so each case gets a fresh proxy with no properties left from an earlier case.
     */
    private val proxies = listOf<() -> TiViewProxy>(
        { com.lanleren.imageutils.ExampleProxy() }, { ti.lorlelio.ExampleProxy() },
        { ti.lorlelio.mixpanel.ExampleProxy() }, { ti.lorlelio.appsflyer.ExampleProxy() })

    private val sources = mapOf<String, KrollSourceCodeProvider>(
        "com.lanleren.imageutils" to com.lanleren.imageutils.CommonJsSourceProvider(),
        "ti.lorlelio" to ti.lorlelio.CommonJsSourceProvider(),
        "ti.lorlelio.mixpanel" to ti.lorlelio.mixpanel.CommonJsSourceProvider(),
        "ti.lorlelio.appsflyer" to ti.lorlelio.appsflyer.CommonJsSourceProvider())

    @Test
    fun viewsFollowTheLayoutProperty() {
        val activity = launchApp()
        // A dict without a layout key must give the default arrangement.
        val cases = mapOf(mapOf("layout" to "horizontal") to LayoutArrangement.HORIZONTAL,
            mapOf("layout" to "vertical") to LayoutArrangement.VERTICAL, mapOf("message" to "hi") to LayoutArrangement.DEFAULT)
        for (newProxy in proxies) {
            for ((options, arrangement) in cases) {
                val proxy = newProxy()
                proxy.handleCreationDict(KrollDict(options))
                val view = proxy.createView(activity)
                val layout = view.nativeView as TiCompositeLayout
                // The proxy's class name is the failure message, so a failure names its module.
                assertEquals(proxy.javaClass.name, arrangement, layout.arrangement)
                // The same params object, not a copy, must be on both the view and its native
                // layout.
                assertSame(view.layoutParams, layout.layoutParams)
                assertTrue(view.layoutParams.autoFillsWidth && view.layoutParams.autoFillsHeight)
            }
        }
    }

    @Test
    fun sourcesReadTheModulesScripts() {
        launchApp()
        for ((id, provider) in sources) {
            assertEquals("exports.id = '$id';\n", provider.sourceCode)
            // A path made of the literal ${moduleid} prefix and the id gives the main script, as
            // the no-argument call does.
            assertEquals("exports.id = '$id';\n", provider.getSourceCode("\${moduleid}/$id"))
            assertEquals("exports.part = '$id';\n", provider.getSourceCode("part"))
            assertNull(provider.getSourceCode("missing"))
        }
    }
}
