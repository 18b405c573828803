// Stand-in for the CMB bank (China Merchants Bank) app-pay SDK "cmbapi", which no registry serves:
// the bank app's answer, read back from the intent it returns with.
package cmbapi;

/**
 * The bank app's answer to a CMBRequest.
 */
public class CMBResponse {

    /** Paid. */
    public static final int RESP_SUCCESS = 0;

    /** Not paid: the bank gave no answer, or refused or cancelled the payment. */
    public static final int RESP_NOT_PAID = -1;

    public int respCode = RESP_NOT_PAID;

    public String respMsg = "";
}
