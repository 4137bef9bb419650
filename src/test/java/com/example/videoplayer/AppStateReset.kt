package com.example.videoplayer

import io.paperdb.Paper
import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps the class loader between tests but makes a new App each time. A new process
 * has no default EventBus (App.onCreate installs one) and no open Paper books (each test has its
 * own files folder), so both static holders are cleared first.
 */
class AppStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        (Paper::class.java.getDeclaredField("mBookMap").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
