// Stand-in for the CMB bank (China Merchants Bank) app-pay SDK "cmbapi", which no registry serves:
// the request handed to the bank app.
package cmbapi;

/**
 * A payment request for the bank app.
 */
public class CMBRequest {

    /** The request body sent to the bank, e.g. "charset=utf-8&jsonRequestData=...". */
    public String requestData;

    /** The bank app's address the request is opened with (cmbmobilebank://...). */
    public String CMBJumpAppUrl;

    /** The bank's H5 address for the same request, for a device without the bank app. */
    public String CMBH5Url;

    /** The bank's method name, e.g. "pay". */
    public String method;
}
