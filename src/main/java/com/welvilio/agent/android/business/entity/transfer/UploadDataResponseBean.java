/*
 * Reads the server's upload answer from keys nt and rc; needTrace starts true, so tracing goes on
 * unless the answer says otherwise.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.google.gson.annotations.SerializedName;

/** 数据上传响应 */
@SuppressWarnings("MemberName")
public class UploadDataResponseBean {
    /** 是否继续采集 */
    @SerializedName(value = "nt")
    public boolean needTrace = true;
    /** 响应码 */
    @SerializedName(value = "rc")
    public int responseCode;

    @Override
    public String toString() {
        return "UploadDataResponseBean [needTrace=" + needTrace + ", responseCode=" + responseCode + "]";
    }
}
