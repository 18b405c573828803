/*
 * Finds the fragment to treat as active, either by walking resumed, visible fragments down through
 * nested child managers or by scanning the back stack from its newest entry.
 */
package com.t3.common.framework

import android.support.v4.app.FragmentManager

class FragmentHelper {
    companion object {
        fun getTopFragment(fragmentManager: FragmentManager): ISupportFragment? {
            return getTopFragment(fragmentManager, null)
        }
        fun getBackStackTopFragment(fragmentManager: FragmentManager):ISupportFragment?{
            // Entries are checked newest first, matched by a tag equal to the entry name, so a
            // fragment added without that tag is skipped.
            for (i in fragmentManager.backStackEntryCount-1 downTo 0) {
                var back=fragmentManager.getBackStackEntryAt(i)
                var f=fragmentManager.findFragmentByTag(back.name)
                if (f is ISupportFragment) {
                    return f
                }
            }
            return null
        }
        /**
         * Returns the deepest visible ISupportFragment; when a level has none, the parent passed
         * in is returned, or null at the top.
         */
        private fun getTopFragment(frgManger: FragmentManager, topFragment: ISupportFragment?): ISupportFragment? {
            val fragments = frgManger.fragments
            for (i in fragments.size - 1 downTo 0) {
                val child = fragments[i]
                if (child is ISupportFragment && child.isResumed && !child.isHidden && child.userVisibleHint) {
                    return getTopFragment(child.childFragmentManager, child)
                }
            }
            return topFragment
        }
    }

}
