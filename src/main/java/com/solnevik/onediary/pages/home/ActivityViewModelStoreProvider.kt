/*
 * Returns the host activity's ViewModelStore, so view models built from it are shared at activity
 * scope; requireActivity throws if the fragment is detached.
 */
package com.solnevik.onediary.pages.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
