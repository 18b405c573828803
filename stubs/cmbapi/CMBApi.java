// Stand-in for the CMB bank (China Merchants Bank) app-pay SDK "cmbapi", which no registry serves.
// The bank app is not rebuilt here: a request opens it by its address, and nothing answers unless
// the app is called back with an answer intent (a test builds that one itself).
package cmbapi;

import android.content.Intent;

/**
 * The merchant side of the bank app's payment protocol.
 */
public interface CMBApi {

    /** Extra of the answer intent: CMBResponse.respCode. */
    String EXTRA_RESP_CODE = "cmbapi.respCode";

    /** Extra of the answer intent: CMBResponse.respMsg. */
    String EXTRA_RESP_MSG = "cmbapi.respMsg";

    /**
     * Opens the bank app with the request. Returns false when no app takes it.
     */
    boolean sendReq(CMBRequest request);

    /**
     * Reads the bank app's answer from the intent the app was called back with and hands it to
     * handler. Returns false, calling nothing, for an intent that carries no answer.
     */
    boolean handleIntent(Intent intent, CMBEventHandler handler);
}
