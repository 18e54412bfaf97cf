/*
 * Checks that starting the application registers 15 external module bootstraps with the runtime,
 * each a class named <id>.TiModuleBootstrap, and 15 matching module infos, the last being
 * firebase.core.
 */
package com.lorlelio.app

import org.appcelerator.kroll.KrollModule
import org.appcelerator.kroll.KrollRuntime
import org.appcelerator.kroll.runtime.v8.V8Runtime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LorlelioApplicationTest {
    @Test
    fun startRegistersEveryModule() {
        assertTrue(RuntimeEnvironment.getApplication() is LorlelioApplication)
        val modules = (KrollRuntime.getInstance() as V8Runtime).externalModules
        assertEquals(15, modules.size)
        modules.forEach { (id, bootstrap) -> assertEquals("$id.TiModuleBootstrap", bootstrap.name) }
        // The info list is static and may hold earlier entries, so only its last 15 ids are
        // compared.
        val infos = KrollModule.getCustomModuleInfoList().takeLast(15).map { it.id }
        assertEquals(modules.keys.sorted(), infos.sorted())
        assertEquals("firebase.core", infos.last())
    }
}
