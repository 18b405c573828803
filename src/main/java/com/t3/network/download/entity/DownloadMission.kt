package com.t3.network.download.entity

import com.t3.network.common.DownloadProtocol
import com.t3.network.common.DownloadStatus
import com.t3.network.common.NetResponse

/**
 * a mission entity
 * <p>
 */
data class DownloadMission(val requestId: String,
                           val bean: DownloadProtocol,
                           val callback: NetResponse<DownloadStatus>)
