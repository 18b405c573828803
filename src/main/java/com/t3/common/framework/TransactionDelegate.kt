/*
 * Routes back presses from the active fragment up through its parents, and pops the back stack
 * while removing the fragment found on top of it.
 */
package com.t3.common.framework

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import com.t3.common.utils.tryMethod

class TransactionDelegate {
    /**
     * Returns true as soon as a fragment or an ancestor consumes the press; a parent that isn't an
     * ISupportFragment ends the chain with false.
     */
    fun dispatchBackPressedEvent(activeFragment: ISupportFragment?): Boolean {
        if (activeFragment != null) {
            if (activeFragment.onBackPressed()) {
                return true
            }
            val fragment = (activeFragment as Fragment)
            if (dispatchBackPressedEvent(fragment.parentFragment as? ISupportFragment)) {
                return true
            }
        }
        return false
    }
    fun pop(fragmentManager: FragmentManager){
        fragmentManager.popBackStack()
        removeTopFragment(fragmentManager)
    }

    private fun removeTopFragment(frgManger: FragmentManager){
        // Runs inside tryMethod; commitAllowingStateLoss lets the removal commit even after the
        // activity state was saved.
        tryMethod {
            val topFragment = FragmentHelper.getBackStackTopFragment(frgManger)
            if (topFragment!=null){
                val ts = frgManger.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                ts.remove(topFragment as Fragment).commitAllowingStateLoss()
            }

        }
    }
}
