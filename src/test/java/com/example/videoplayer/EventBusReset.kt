package com.example.videoplayer

import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps the class loader between tests but makes a new App each time, whose onCreate
 * installs the default EventBus again: the old default is cleared first, as a new process has none.
 */
class EventBusReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
