/*
 * A final MainViewModel subclass that adds no members.
 */
package com.miretix.robotmanager.fragment

import com.miretix.robotmanager.ui.MainViewModel

class MineViewModel : MainViewModel() {
}
