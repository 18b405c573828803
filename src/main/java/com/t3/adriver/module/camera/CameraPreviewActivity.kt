/*
 * Runs a full-screen camera screen that either takes a photo or records a video, chosen by a
 * boolean extra, and hands the saved file path back through a static field. start launches it for
 * a result, and onCreate reads the mode and requests camera, storage and microphone permissions.
 * Only once they are granted is the camera fragment built, placed in the container and the button
 * listeners attached. The record button's drawable level is the shared recording state: 1 means
 * idle and 2 means recording. When the fragment reports completion, the preview shows the photo or
 * a video frame, and the next button returns RESULT_OK so the caller can read videoUri.
 */
package com.t3.adriver.module.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.t3.adriver.R
import com.briletia.mediaturbo.camera.AspectRatioType
import com.briletia.mediaturbo.camera.CameraFragment
import com.briletia.mediaturbo.camera.ResolutionType
import com.briletia.mediaturbo.camera.listener.OnCompletionListener
import com.briletia.mediaturbo.camera.listener.OnZoomChangeListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import android.widget.FrameLayout

class CameraPreviewActivity : AppCompatActivity() {

    /**
     * Set once in onCreate from the extra. True selects photo mode, which hides the chronometer
     * and never installs the long-press that starts recording.
     */
    private var takePicture = false
    // Assigned only after permissions are granted. The click listeners are set right after it is
    // assigned, so no control reaches it earlier.
    private lateinit var cameraFragment: CameraFragment

    companion object {
        private const val fragmentTag = "fragment_camera"
        /**
         * The mode travels as the "isTakePicture" extra, and the caller receives the outcome in
         * onActivityResult under requestCode.
         */
        @JvmStatic
        fun start(activity: Activity, isTakePicture: Boolean, requestCode: Int) {
            val intent = Intent(activity, CameraPreviewActivity::class.java)
            intent.putExtra("isTakePicture", isTakePicture)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Reading this before any onCompletion call throws UninitializedPropertyAccessException.
         * It lives in the companion, so it outlives the activity, and each completion overwrites
         * the previous path.
         */
        lateinit var videoUri: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_preview)
        // Level 1 is the idle state that both record handlers test for. Beauty at half alpha means
        // beauty is off, since the beauty toggle checks whether alpha equals 1.
        record_iv.drawable.level = 1
        beauty_iv.alpha = 0.5f
        takePicture = intent.getBooleanExtra("isTakePicture", false)
        openCamera()
    }

    override fun onStart() {
        super.onStart()
        applyFullScreen()
    }

    private fun openCamera() {
        if (takePicture) {
            chronometer.visibility = View.GONE
        }
        // If any group is denied, the screen shows a toast and finishes, so cameraFragment is
        // never assigned and no listener is set.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE, Permission.Group.MICROPHONE)
                .onGranted {
                    val preferenceMap = Bundle()
                    //开启实时预览
                    preferenceMap.putBoolean("PREVIEW_NOW", true)
                    cameraFragment = CameraFragment.newInstance(preferenceMap)
                    //设置分辨率比例类型
                    cameraFragment.setFixedAspectRatioType(ResolutionType.R_720, AspectRatioType.FULL)
                    cameraFragment.setOnZoomChangeListener(object : OnZoomChangeListener {
                        /**
                         * zoom change callback
                         */
                        override fun onZoomChanged(value: Float, hide: Boolean) {
                            // For example, a value of 1.57 is shown as "1.6X", because %.1f rounds
                            // to one decimal.
                            tv_zoom.text = String.format("%.1f", value) + "X"
                            tv_zoom.visibility = if (hide) View.GONE else View.VISIBLE
                        }
                    })
                    cameraFragment.setOnCompletionListener(object : OnCompletionListener {
                        /**
                         * 录制/拍摄完成回调

                         * @param savePath 视频保存地址, 拍照时为图片保存地址
                         */
                        override fun onCompletion(savePath: String) {
                            // Every view change is posted to the UI thread, so these updates stay
                            // valid even if the fragment calls back from another thread.
                            runOnUiThread {
                                videoUri = savePath
                                next_iv.visibility = View.VISIBLE
                                iv_preview.visibility = View.VISIBLE
                                // The live camera container is hidden and the captured result is
                                // shown in its place. capturePicture and startRecording swap the
                                // two back.
                                fl_container.visibility = View.GONE
                                chronometer.visibility = View.GONE
                                if (takePicture) {
                                    iv_preview.setImageBitmap(decodeFile(savePath))
                                } else {
                                    iv_preview.setImageBitmap(extractVideoFrame(savePath))
                                }
                            }
                        }
                    })
                    // The fragment goes on the back stack, but onBackPressed finishes the
                    // activity, so back closes the whole screen rather than just removing the
                    // fragment.
                    supportFragmentManager.beginTransaction().replace(R.id.fl_container, cameraFragment, fragmentTag)
                            .addToBackStack(fragmentTag).commit()
                    setListeners()
                }
                .onDenied {
                    Toast.makeText(this, "请授予权限", Toast.LENGTH_SHORT).show()
                    finish()
                }.start()
    }

    private fun decodeFile(filePath: String): Bitmap? {
        return BitmapFactory.decodeFile(filePath)
    }

    /**
     * 捕捉返回按钮
     */
    override fun onBackPressed() {
        // finish() runs before super, so the activity closes even though super would otherwise
        // only pop the camera fragment.
        finish()
        super.onBackPressed()
    }

    /**
     * 获取视频第一帧
     */
    fun extractVideoFrame(path: String?): Bitmap? {
        // Returns null if setDataSource rejects the path with IllegalArgumentException. Other
        // exceptions propagate, and release runs in every case.
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            bitmap = retriever.frameAtTime
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        } finally {
            retriever.release()
        }
        return bitmap
    }

    //刘海区域
    private fun applyFullScreen() {
        //设置页面全屏显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = window.attributes
            // On API 28 and up, this lets the layout extend into the display cutout along the
            // short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }

        val decorView = window.decorView
        val option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN     // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // This runs from onStart, so the immersive flags are set again each time the screen
        // returns to the foreground.
        decorView.systemUiVisibility = option
    }

    private fun setListeners() {
        switch_iv.setOnClickListener {
            //切换摄像头
            cameraFragment.switchCamera()
        }
        flash_iv.setOnClickListener {
            //切换闪光灯状态
            cameraFragment.switchFlashLightMode()
        }
        record_iv.setOnClickListener {
            next_iv.visibility = View.GONE
            // In photo mode the level stays at 1, so every tap captures a photo. In video mode
            // every tap goes to stopRecording, because recording starts only from the long press.
            if (record_iv.drawable.level == 1 && takePicture) {
                //拍照
                capturePicture()
            } else {
                //停止录制
                stopRecording()
            }
        }
        if (!takePicture) {
            record_iv.setOnLongClickListener {
                next_iv.visibility = View.GONE
                // The long press starts recording only while the level is 1. At level 2, when
                // recording is already running, it does nothing.
                if (record_iv.drawable.level == 1) {
                    //开始录制
                    startRecording()
                }
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same touch.
                true
            }
        }
        beauty_iv.setOnClickListener {
            // The icon's alpha doubles as the beauty on/off state: 1f means on and 0.5f means off.
            if (beauty_iv.alpha != 1f) {
                cameraFragment.enableBeauty(true)
                beauty_iv.alpha = 1f
            } else {
                cameraFragment.enableBeauty(false)
                beauty_iv.alpha = 0.5f
            }
        }
        next_iv.setOnClickListener {
            // The result carries no data. The caller reads the saved path from videoUri.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * 拍照
     */
    private fun capturePicture() {
        iv_preview.visibility = View.GONE
        fl_container.visibility = View.VISIBLE
        // The root of external storage is passed to takePhoto, and the resulting file path comes
        // back through onCompletion.
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        cameraFragment.takePhoto(absolutePath)
    }

    /**
     * 开始录制
     */
    private fun startRecording() {
        iv_preview.visibility = View.GONE
        fl_container.visibility = View.VISIBLE
        // Level 2 marks recording for the handlers in setListeners. stopRecording resets it to 1.
        record_iv.drawable.level = 2
        //开启chronometer
        chronometer.base = SystemClock.elapsedRealtime()//计时器清零
        chronometer.start()
        chronometer.setTextColor(Color.RED)
        val absolutePath = Environment.getExternalStorageDirectory().absolutePath
        cameraFragment.startRecording(absolutePath)
    }

    /**
     * 停止录制
     */
    private fun stopRecording() {
        record_iv.drawable.level = 1
        //停止chronometer
        chronometer.base = SystemClock.elapsedRealtime()//计时器清零
        chronometer.stop()
        chronometer.setTextColor(Color.WHITE)
        cameraFragment.stopRecording()
    }
}

// The layout's views, looked up by id (the build has no kotlin-android-extensions synthetic views).
private val Activity.record_iv get(): ImageView = findViewById(R.id.record_iv)!!
/**
 * The !! turns a missing id in the current layout into a NullPointerException on first access, and
 * each access repeats the findViewById lookup.
 */
private val Activity.beauty_iv get(): ImageView = findViewById(R.id.beauty_iv)!!
private val Activity.flash_iv get(): ImageView = findViewById(R.id.flash_iv)!!
private val Activity.switch_iv get(): ImageView = findViewById(R.id.switch_iv)!!
private val Activity.next_iv get(): ImageView = findViewById(R.id.next_iv)!!
private val Activity.iv_preview get(): ImageView = findViewById(R.id.iv_preview)!!
private val Activity.tv_zoom get(): TextView = findViewById(R.id.tv_zoom)!!
private val Activity.chronometer get(): Chronometer = findViewById(R.id.chronometer)!!
private val Activity.fl_container get(): FrameLayout = findViewById(R.id.fl_container)!!
