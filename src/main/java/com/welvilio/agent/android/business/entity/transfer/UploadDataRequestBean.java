/*
 * Carries an upload request: a flag for pending action results, traffic usage figures and a list
 * of UploadDataBean batches under key d. It is nested in SDKRequestBean under key udr.
 */
package com.welvilio.agent.android.business.entity.transfer;

import com.welvilio.agent.android.business.entity.TrafficUsageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("MemberName")
public class UploadDataRequestBean {
    /** 是否包含有需要返回服务器的动作结果 */
    @SerializedName(value = "iat")
    public boolean                 hasActionResult;
    /** 流量统计 */
    @SerializedName(value = "tu")
    public TrafficUsageBean        trafficUsage;
    /** 上传数据列表 */
    @SerializedName(value = "d")
    public List<UploadDataBean>    uploadDatas;


    @Override
    public String toString() {
        // Nothing is created here, so uploadDatas prints as null until a list is assigned.
        return "UploadDataRequestBean [UploadDatas=" + uploadDatas + ", HasActionResult=" + hasActionResult + ", TrafficUsage=" + trafficUsage + "]";
    }

}
