/*
 * Empty abstract dialog-fragment base that the Dagger dialog variant extends.
 */
package com.t3.base

import android.support.v4.app.DialogFragment

abstract class BaseDialogFragment :DialogFragment(){
}
