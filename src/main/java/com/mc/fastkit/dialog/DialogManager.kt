/*
 * Keeps one shared registry of SimpleDialog instances keyed by tag, so registering a second dialog
 * with an existing tag replaces the first.
 */
package com.mc.fastkit.dialog

class DialogManager private constructor() {

    companion object {
        val instance by lazy { DialogManager() }
    }

    private val simpleDialogs = LinkedHashMap<Any, SimpleDialog<*>>()

    fun unregister(simpleDialog: SimpleDialog<*>) {
        simpleDialogs.remove(simpleDialog.tag)
    }

    fun register(simpleDialog: SimpleDialog<*>) {
        simpleDialogs[simpleDialog.tag] = simpleDialog
    }
}
