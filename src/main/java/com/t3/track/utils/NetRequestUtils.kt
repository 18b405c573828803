/*
 * Posts an already gzip-compressed payload to the tracking report endpoint under the given host
 * and reads the JSON reply. Success is passed to netCallback only when the reply's "code" field is
 * 200. A non-200 code, an unreachable host, a timeout or unparsable JSON each end in
 * onResult(false). The call blocks the calling thread until the reply or a timeout arrives.
 */
package com.t3.track.utils

import com.t3.common.utils.logStackTrace

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

internal class NetRequestUtils {

    fun upload(host: String,gzip: ByteArray, netCallback: NetCallback){

        var urlConnection: HttpURLConnection? = null
        var reader: BufferedReader? = null
        try {
            val url = URL("$host/link-tracking-api/api/v1/linkTracking/report")
            log("建立输出流 = $url")
            urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "POST"
            urlConnection.doOutput = true
            // Each wait is capped at 8 seconds, once to connect and once between reads.
            urlConnection.connectTimeout = 8000
            urlConnection.readTimeout = 8000
            urlConnection.setRequestProperty("Content-length", "" + gzip.size)
            urlConnection.setRequestProperty("Content-Type", "application/octet-stream")

            val os = urlConnection.outputStream
            os.write(gzip)
            log("建立输出流，并写入数据")

            // HttpURLConnection throws IOException here for 4xx/5xx statuses, so those go to the
            // catch branch.
            val `is` = urlConnection.inputStream
            reader = BufferedReader(InputStreamReader(`is`))
            // use closes the reader, so the later close in finally runs on a reader that is
            // already closed.
            val searchData = reader.use {
                it.readText()
            }

            val jsonObject = JSONObject(searchData)
            // optInt yields 0 when "code" is missing or not numeric, which counts as failure.
            if (jsonObject.optInt("code")==200){
                netCallback.onResult(true)
            }else{
                log("上报失败")
                netCallback.onResult(false)
            }

        } catch (e: Exception) {
            netCallback.onResult(false)
            logStackTrace("TAG",e)
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                logStackTrace("TAG",e)
            }

            urlConnection?.disconnect()
        }

    }

    interface NetCallback{
        fun onResult(result: Boolean)

    }

}
