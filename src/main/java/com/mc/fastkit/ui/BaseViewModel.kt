package com.mc.fastkit.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel

/** The ViewModel of BaseVMActivity / BaseVMFragment, which observes the screen's lifecycle. */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver
