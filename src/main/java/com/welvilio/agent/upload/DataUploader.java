package com.welvilio.agent.upload;

import com.welvilio.agent.android.business.entity.transfer.SDKResponseBean;
import com.welvilio.agent.android.business.entity.transfer.UploadDataResponseBean;
import com.google.gson.Gson;
import com.welvilio.agent.core.TimeUtils2;
import com.welvilio.agent.logging.AgentLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a data packet, as JSON, to the address its text names, on the calling thread. The
 * server's "ur" answer goes to an UploadResponseHandler; a 2xx answer without one counts as
 * received with its HTTP code.
 */
public final class DataUploader {
    private static final int TIMEOUT_MS = 15000;

    private DataUploader() {
    }

    /** Returns the handler of the answer, or null when the packet is invalid or the post fails. */
    public static UploadResponseHandler upload(DataPacket packet, UploadListener listener) {
        if (packet == null || !packet.isValid()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(packet.text).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(packet.data);
            out.close();
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("upload answered HTTP " + code);
            }
            String body = read(connection.getInputStream());
            SDKResponseBean response = body.trim().isEmpty() ? null : new Gson().fromJson(body, SDKResponseBean.class);
            UploadDataResponseBean result = response == null ? null : response.uploadDataResponse;
            if (result == null) {
                result = new UploadDataResponseBean();
                result.responseCode = code;
            }
            UploadResponseHandler handler = new UploadResponseHandler(listener);
            handler.handleResponse(result);
            // The server's trace switch turns reporting on or off.
            TimeUtils2.getInstance().setReportEnabled(result.needTrace);
            if (listener != null) {
                listener.onUploadFinished(handler);
            }
            return handler;
        } catch (Exception e) {
            AgentLog.getInstance().warn("upload to %s failed: %s", packet.text, e.toString());
            if (listener != null) {
                listener.onUploadFailed(e);
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toString("UTF-8");
    }
}
