// Stand-in for the CMB bank (China Merchants Bank) app-pay SDK "cmbapi", which no registry serves:
// the receiver of the bank app's answer.
package cmbapi;

/**
 * Implemented by the activity the bank app returns to.
 */
public interface CMBEventHandler {

    void onResp(CMBResponse response);
}
