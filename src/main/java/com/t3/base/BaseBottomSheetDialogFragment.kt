/*
 * Empty abstract bottom-sheet dialog base that the Dagger variant extends.
 */
package com.t3.base

import android.support.design.widget.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment :BottomSheetDialogFragment(){
}
