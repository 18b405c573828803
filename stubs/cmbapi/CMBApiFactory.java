// Stand-in for the CMB bank (China Merchants Bank) app-pay SDK "cmbapi", which no registry serves:
// creates the merchant-side API for an app id given by the bank.
package cmbapi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class CMBApiFactory {

    public static CMBApi createCMBAPI(Context context, String appId) {
        return new ApiImpl(context, appId);
    }

    private static class ApiImpl implements CMBApi {
        private final Context context;
        private final String appId;

        ApiImpl(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean sendReq(CMBRequest request) {
            if (request == null || TextUtils.isEmpty(request.CMBJumpAppUrl)) {
                return false;
            }
            Uri uri = Uri.parse(request.CMBJumpAppUrl).buildUpon()
                    .appendQueryParameter("appid", appId == null ? "" : appId)
                    .appendQueryParameter("method", request.method == null ? "" : request.method)
                    .build();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("requestData", request.requestData);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, CMBEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_RESP_CODE)) {
                return false;
            }
            CMBResponse response = new CMBResponse();
            response.respCode = intent.getIntExtra(EXTRA_RESP_CODE, CMBResponse.RESP_NOT_PAID);
            String msg = intent.getStringExtra(EXTRA_RESP_MSG);
            response.respMsg = msg == null ? "" : msg;
            handler.onResp(response);
            return true;
        }
    }
}
