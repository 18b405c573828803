/*
 * Stores tracking events in a local database and uploads them in batches. insertData queues a job
 * on a single-thread database executor. That job builds JSON from location, network, page, event
 * and parameters, inserts a TrackInfo row, then checks whether a batch should go out. A batch is
 * flagged pendingDelete and written back, then handed to a second executor that serializes,
 * encrypts, compresses and posts it. On success the rows are deleted and another check runs; on
 * failure the flag is cleared and the rows rewritten. Checks are also triggered on return to
 * foreground, on a fixed-delay schedule and by uploadNow.
 */
package com.t3.track

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.t3.common.listener.IBackgroundListener
import com.t3.common.model.GpsInfo
import com.t3.common.utils.LocationExt
import com.t3.common.utils.getAddressMac
import com.t3.common.utils.getAppVersionCode
import com.t3.common.utils.getAppVersionName
import com.t3.common.utils.getImei
import com.t3.common.utils.getImeiAssistant
import com.t3.common.utils.getMeid
import com.t3.common.utils.getSimOperatorName
import com.t3.common.utils.log
import com.t3.common.utils.registerBackgroundListener
import com.t3.track.database.TrackDao
import com.t3.track.database.TrackInfo
import com.t3.track.utils.GPSToAMap
import com.t3.track.utils.NetRequestUtils
import com.t3.track.utils.NetworkUtils
import com.t3.track.utils.TripleDESUtils
import com.t3.track.utils.ZipUtils
import com.t3.track.utils.log as trackLog
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class TrackHelper(
    private var context: Context, private var commonParams: Map<String, Any>?,
    private var customParams: Map<String, Any>?,
    private var trackDao: TrackDao
) {
    /**
     * Every trackDao call in this class runs from a job on this one thread, so inserts, checks,
     * deletes and flag resets never overlap and run in the order they were submitted.
     */
    private val dbExecutor = Executors.newSingleThreadExecutor()
    /**
     * Upload preparation and the network request are started here, keeping them off the database
     * thread.
     */
    private val uploadExecutor = Executors.newSingleThreadExecutor()
    /**
     * Default batch size; start replaces it before any schedule or foreground trigger is set up.
     */
    private var batchSize = 30

    companion object {
        const val TAG = "TrackHelper"

        fun create(
            context: Context, commonParams: Map<String, Any>?,
            customParams: Map<String, Any>?, trackDao: TrackDao
        ): TrackHelper {
            return TrackHelper(context, commonParams, customParams, trackDao)
        }
    }

    /**
     * Declared above init because property initializers and init blocks run in source order; init
     * writes into this map.
     */
    private val deviceParams = HashMap<String, Any?>()

    init {
        deviceParams["deviceId"] = getImei()//设备ID
        deviceParams["deviceOsType"] = 1; //系统类型 1-Android
        deviceParams["deviceModel"] = Build.MODEL; //型号
        deviceParams["version"] = getAppVersionName();//版本名称
        deviceParams["build"] = getAppVersionCode();//版本号
        deviceParams["mac"] = getAddressMac();//网卡地址
        deviceParams["deviceBrand"] = Build.BRAND;//品牌
        deviceParams["osVersion"] = Build.VERSION.SDK_INT;//系统版本号
        deviceParams["simOperatorName"] = getSimOperatorName()//简单 sim 信息
        deviceParams["imei"] = getImei()
        deviceParams["androidid"] = Settings.System.getString(context!!.contentResolver, "android_id")
        deviceParams["meid"] = getMeid()
        deviceParams["imei2"] = getImeiAssistant()
        // Queued during construction, so on the single database thread this reset of rows from
        // getAllReadyData(true) runs before any insert or check submitted later.
        dbExecutor.execute(ReadDataBaseRunnable())
    }

    /**
     * Copies only top-level keys, so a key written by a later call replaces the earlier value.
     * Content that is not a JSON object throws JSONException.
     */
    private fun putJsonContent(jsonObj: JSONObject, content: String) {
        val obj = JSONObject(content);
        val keys = obj.keys()

        while (keys.hasNext()) {
            val key = keys.next()
            jsonObj.put(key, obj.opt(key))
        }
    }

    /**
     * Returns at once; the work happens on dbExecutor. With forceUpload true, the check that
     * follows uploads whatever batch is found, even a partial one.
     */
    fun insertData(
        page: String,
        event: TrackEvent,
        tag: String? = null,
        param: Map<String, Any?>? = null,
        extraParam: Map<String, Any?>? = null,
        forceUpload: Boolean = false
    ) {
        dbExecutor.execute(
            InsertDataBaseRunnable(
                page,
                event,
                tag,
                param,
                extraParam,
                forceUpload
            )
        )
    }


    /**
     * 批量上传数据
     */
    private fun checkData(necessary: Boolean = true) {
        // Called only from jobs on dbExecutor. Any exception is logged and swallowed, so no upload
        // starts for that check.
        try {
            val lists = trackDao.getNeedUploadData(false, batchSize)
            log(TAG, "checkData $necessary  ++++ ${lists.size}")
            if (necessary) {
                // With batchSize 30 and 12 rows found, a necessary check stops here; a check with
                // necessary false goes on and uploads those 12.
                if (lists.size < batchSize)
                    return
            }
            // Catches the case where necessary is false and no rows were returned.
            if (lists.isNullOrEmpty())
                return

            for (model in lists) {
                model.pendingDelete = true
            }
            // The flag is written back to the database before the list leaves this thread, so the
            // stored rows show the batch as in flight.
            trackDao.insertAll(lists)
            uploadExecutor.execute(UploadDataRunnable(necessary, lists))
        } catch (e: Exception) {
            log(TAG, "checkData $e")
        }
    }

    private fun toJsonList(lists: List<TrackInfo>): List<JSONObject> {
        val jsonList = ArrayList<JSONObject>()
        for (model in lists) {
            val jsonObj = JSONObject()
            putJsonContent(jsonObj, model.commonInfo)
            putJsonContent(jsonObj, model.gatherInfo)
            putJsonContent(jsonObj, model.custom)
            // Device values are put after the three stored JSON strings, so they override any
            // same-named key from them; id and gatherTime are put last of all.
            for ((key, value) in deviceParams.entries) {
                jsonObj.put(key, value)
            }
            jsonObj.put("id", model.id.toString())
            jsonObj.put("gatherTime", model.gatherTime)
            jsonList.add(jsonObj)
        }
        return jsonList
    }

    /**
     * 进入前台上传
     */
    fun enableUploadOnForeground() {
        // Each call registers a new listener; start already calls this method once.
        registerBackgroundListener(object : IBackgroundListener {
            override fun inBackground(isBack: Boolean) {
                if (!isBack) {
                    log(TAG, "uploadByForeground = ${System.currentTimeMillis()}")
                    dbExecutor.execute(CheckDataRunnable(false))
                }
            }
        })
    }

    /**
     * 立即上传
     */
    fun uploadNow() {
        log(TAG, "uploadNow = ${System.currentTimeMillis()}")
        dbExecutor.execute(CheckDataRunnable(false))
    }

    /**
     * 定时上传
     */
    fun scheduleUpload(time: Long) {
        log(TAG, "${"定时上传"} 时间间隔 = $time")
        // Each call creates its own scheduler, so repeated calls add schedules instead of
        // replacing one. The first run comes after one full interval, given in seconds.
        Executors.newSingleThreadScheduledExecutor().scheduleWithFixedDelay({
            log(TAG, "${"定时上传"} = ${System.currentTimeMillis()}")
            dbExecutor.execute(CheckDataRunnable(false))
        }, time, time, TimeUnit.SECONDS)
    }

    /**
     * Sets batchSize first so that every check triggered afterwards uses the new size.
     */
    fun start(period: Long, batchSize: Int) {
        this.batchSize = batchSize
        enableUploadOnForeground() //服务开启时默认开启进入前台上传
        scheduleUpload(period)
    }

    /**
     * db插入数据
     */
    inner class InsertDataBaseRunnable(
        private val page: String, private val event: TrackEvent, private val tag: String? = null,
        private val param: Map<String, Any?>? = null, private val extraParam: Map<String, Any?>? = null,
        private val forceUpload: Boolean = false
    ) : Runnable {
        /**
         * Built fresh for each runnable and stored as gatherInfo.
         */
        private val reportParams = HashMap<String, Any?>()
        override fun run() {
            val location: GpsInfo? = LocationExt.getLocation()
            trackLog(location.toString())
            if (location != null) {
                val lnglatXY = GPSToAMap().transform(location.latitude, location.longitude)
                // Index 0 of the transformed pair is stored as latitude and index 1 as longitude.
                reportParams["latitude"] = lnglatXY[0]
                reportParams["longitude"] = lnglatXY[1]
            }

            reportParams["network"] = NetworkUtils().getNetworkType(context)
            reportParams["page"] = page
            // Lowercased with the default locale, so the stored event text can differ by device
            // locale.
            reportParams["event"] = event.name.lowercase(Locale.getDefault())
            if (!tag.isNullOrEmpty()) {
                reportParams["tag"] = tag
            }
            if (!param.isNullOrEmpty()) {
                val paramObj = JSONObject()
                for (entry in param) {
                    // Skips entries with an empty key, a null value, or a value whose toString is
                    // empty.
                    if (!TextUtils.isEmpty(entry.key) && !TextUtils.isEmpty(entry.value?.toString())) {
                        paramObj.put(entry.key, entry.value)
                    }
                }
                reportParams["param"] = paramObj
            }
            if (!extraParam.isNullOrEmpty()) {
                // Merged flat into the top level, so an extra key such as "page" overwrites the
                // value set above.
                reportParams.putAll(extraParam)
            }
            val commonInfo = JSONObject(commonParams as Map<*, *>).toString()
            val gatherInfo = JSONObject(reportParams).toString()
            val custom = JSONObject(customParams as Map<*, *>).toString()
            val data = TrackInfo(
                id = null, commonInfo = commonInfo, gatherInfo = gatherInfo, custom = custom,
                gatherTime = System.currentTimeMillis()
            )
            log(TAG, "InsertDataBaseRunnable $data")
            // A failed insert is only logged; the check below still runs.
            try {
                trackDao.insert(data)
            } catch (e: Exception) {
                log(TAG, "InsertDataBaseRunnable $e")
            }
            // forceUpload true becomes necessary false, so even a partial batch is uploaded.
            checkData(!forceUpload)
        }

    }

    /**
     * 检查数据
     */
    inner class CheckDataRunnable(private val necessary: Boolean = true) : Runnable {
        override fun run() {
            log(TAG, "CheckDataRunnable $necessary")
            // The necessary flag is passed through unchanged to checkData.
            checkData(necessary)
        }
    }

    inner class InsertListDataBaseRunnable(val lists: List<TrackInfo>) : Runnable {
        override fun run() {
            log(TAG, "InsertListDataBaseRunnable ${lists.size}")
            try {
                // Rewrites the rows the upload callback reset; insert failures are only logged.
                trackDao.insertAll(lists)
            } catch (e: Exception) {
                log(TAG, "InsertListDataBaseRunnable $e")
            }
        }
    }

    /**
     * db查询数据
     */
    inner class ReadDataBaseRunnable : Runnable {
        override fun run() {
            try {
                val lists = trackDao.getAllReadyData(true)
                log(TAG, "ReadDataBaseRunnable ${lists?.size}")
                // Clears the flag on every returned row and writes it back, so these rows are no
                // longer marked pendingDelete when later batches are read.
                lists?.forEach {
                    it.pendingDelete = false
                }
                if (lists != null) {
                    trackDao.insertAll(lists)
                }
            } catch (e: java.lang.Exception) {
                log(TAG, "ReadDataBaseRunnable $e")
            }
        }

    }

    /**
     * db删除数据
     */
    inner class DeleteDataBaseRunnable(private val lists: List<TrackInfo>) : Runnable {
        override fun run() {
            try {
                val delete = trackDao.delete(lists)
                log(TAG, "DeleteDataBaseRunnable $delete")
            } catch (e: Exception) {
                log(TAG, "DeleteDataBaseRunnable $e")
            }
        }
    }

    /**
     * checkAfter is the necessary flag of the check that ran after a successful upload. With
     * false, uploads keep running until a check finds no rows; with true, they continue only while
     * full batches remain.
     */
    inner class UploadDataRunnable(private val checkAfter: Boolean = true, private val lists: List<TrackInfo>) :
        Runnable {
        override fun run() {
            log(TAG, "UploadDataRunnable ${lists.size}")
            val jsonList = toJsonList(lists)

            // An empty list stops here, and its rows keep pendingDelete set until the reset in
            // ReadDataBaseRunnable.
            if (jsonList.isNullOrEmpty())
                return

            // The JSON array text is encrypted first and the result then compressed, so the
            // receiver must decompress before decrypting.
            val file = TripleDESUtils().encrypt(jsonList.toString())
            val data = ZipUtils().compress(file)

            //执行上传
            val host = TrackManager.getInstance()?.host
            trackLog("上报地址  $host")
            trackLog("开始上报  $jsonList")
            if (host == null)
                // Returning here leaves the batch flagged pendingDelete in the database until the
                // next construction resets it.
                return
            NetRequestUtils().upload(host, data, object : NetRequestUtils.NetCallback {
                override fun onResult(success: Boolean) {
                    trackLog("上报结果 = $success")
                    if (success) {
                        //成功  清除数据
                        dbExecutor.execute(DeleteDataBaseRunnable(lists))
                        // Queued after the delete on the same single thread, so this check runs
                        // only after the uploaded rows are gone.
                        dbExecutor.execute(CheckDataRunnable(checkAfter)) //检查数据
                    } else {
                        // 上报失败，恢复为待上报状态
                        for (model in lists) {
                            model.pendingDelete = false
                        }
                        // Writing the rows back with the flag cleared lets a later check pick them
                        // up again.
                        dbExecutor.execute(InsertListDataBaseRunnable(lists))
                    }
                }
            })
        }
    }
}
