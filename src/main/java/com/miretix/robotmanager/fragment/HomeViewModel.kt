/*
 * A MainViewModel subclass that is left open for extension.
 */
package com.miretix.robotmanager.fragment

import com.miretix.robotmanager.ui.MainViewModel

open class HomeViewModel : MainViewModel() {
}
