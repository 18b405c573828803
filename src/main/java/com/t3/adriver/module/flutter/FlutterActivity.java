/*
 * Hosts a FlutterBoost page named by the "flutter" intent extra and serves that page's native
 * requests. onCreate registers with EventBus and pushes the page name onto FlutterMessageChannel's
 * stack. Flutter messages then arrive as FlutterMessageChannelEvent in onFlutterMessageChannel,
 * which drops events for other pages, keeps the reply handle in pendingReply and dispatches on
 * methodName. Image and video requests go through camera or gallery activities, return in
 * onActivityResult, pass a size check and optional 720p compression, and are handed to the
 * presenter, whose upload callbacks answer Flutter with the file's publicUrl and uuid. onDestroy
 * undoes the EventBus registration and the page push.
 */
package com.t3.adriver.module.flutter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.socks.library.KLog;
import com.t3.adriver.module.attendance.compensation.BitmapUtil;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.camera.CameraPreviewActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.CommonHelper;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.DriverInfoPicUploadEntity;
import com.t3.lib.event.FlutterChoseChangeStationEvent;
import com.t3.lib.event.FlutterEventMessage;
import com.t3.lib.utils.FileUtil;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.utils.UriUtil;
import com.t3.lib.view.HeadView;
import com.t3.pay.R;

import io.flutter.Log;
import io.flutter.embedding.android.FlutterView;
import io.flutter.plugin.common.BasicMessageChannel;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@Route(path = "/app/flutter")
public class FlutterActivity extends BaseMvpActivity<FlutterPresenter> implements FlutterContract.View {

    /**
     * Request codes 1 to 4 (photo, album, video recording, video pick) must stay distinct, because
     * handleActivityResult tells the results apart only by these numbers.
     */
    public static int videoRequestCode = 3;
    @BindView(com.t3.adriver.R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.fl_container)
    FrameLayout mFrameLayout;
    @Inject
    FlutterPresenter flutterPresenter;
    /**
     * Reply handle of the latest Flutter message for this page; each message overwrites it, so an
     * upload result answers whichever message arrived last.
     */
    BasicMessageChannel.Reply pendingReply;
    /**
     * Output path of the last finished compression, set in onTranscodeCompleted.
     */
    String compressedPath;
    /**
     * Source video being checked or compressed; compressVideo reads its input from here, so it
     * must be set before checkVideoSize runs.
     */
    String mediaPath;
    /**
     * True when mediaPath is the camera screen's own recording and false for gallery picks; only a
     * true value lets compression delete the source.
     */
    boolean sourceIsTemp;
    private Uri pendingUri;
    /**
     * Built once by whichever of showImageSourceDialog or showVideoSourceDialog runs first and
     * reused afterwards; the click handlers choose photo or video from cameraMode, not from which
     * dialog was built.
     */
    private AlertDialog pickerDialog;
    private FlutterFragment flutterFragment;

    /**
     * Set true by an "uploadImage" message and false by "uploadVideo"; it selects photo versus
     * video actions in the picker handlers and in onVideoPicked.
     */
    private boolean cameraMode = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.t3.adriver.R.layout.activity_flutter);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPage();
    }

    /**
     * Page name from the "flutter" extra; it is both the Flutter route URL and the key that
     * filters channel events, so it must be set before either fragment method runs.
     */
    private String flutterPage;

    private void initPage() {
        flutterPage = getIntent().getExtras().getString("flutter");
        // Pushed before any fragment exists so that channel messages from this page are tagged
        // with its name.
        FlutterMessageChannel.getInstance().pushPage(flutterPage);

        // flutter_params is a JSON object: "title" shows the header, a "params" map is passed to
        // the page as is, and otherwise "index" is wrapped into a new map, so {"index":2} gives
        // the page {"index":2}.
        String params = getIntent().getExtras().getString("flutter_params","");
        if(!TextUtils.isEmpty(params)){
            Map paramMap = JSONObject.parseObject(params,Map.class);
            if(paramMap.containsKey("title")){
                mHeadView.setVisibility(View.VISIBLE);
                mHeadView.setTitle(paramMap.get("title").toString());
            }
            if(paramMap.containsKey("params")){
                Map flutterParams = (Map)paramMap.get("params");
                showFragmentWithParams(flutterParams);
            }else if(paramMap.containsKey("index")){
                Map flutterParams = new HashMap();
                flutterParams.put("index",paramMap.get("index"));
                showFragmentWithParams(flutterParams);
            }else{
                showDefaultFragment();
            }
        }else{
            // Without flutter_params, known page names get a fixed header title; any other name
            // leaves the header as the layout sets it.
            if(!TextUtils.isEmpty(flutterPage)){
                switch (flutterPage){
                    case "coDriverIndexPage"://副司机列表页
                        mHeadView.setVisibility(View.VISIBLE);
                        mHeadView.setTitle("副司机管理");
                        break;
                    case "violationsListPage"://违规列表页
                        mHeadView.setVisibility(View.VISIBLE);
                        mHeadView.setTitle("违规及申诉");
                        break;
                    case "inspectionListPage"://检核任务列表页
                        mHeadView.setVisibility(View.VISIBLE);
                        mHeadView.setTitle("检核任务");
                        break;
                    case "attendancePage"://考勤首页
                        mHeadView.setVisibility(View.VISIBLE);
                        mHeadView.setTitle("司机考勤");
                        break;
                    case "driverInfoPage":
                        mHeadView.setVisibility(View.VISIBLE);
                        mHeadView.setTitle("个人资料");
                        break;
                    case "lowBatteryPage":
                        mHeadView.setVisibility(View.GONE);
                        // Only this page reads common_key_extra_data; a true value later blocks
                        // "mapNavi" requests.
                        hasOngoingOrder = getIntent().getExtras().getBoolean("common_key_extra_data", false);
                        break;
                }
            }
            showDefaultFragment();
        }
    }

    /**
     * Each call starts a new Flutter engine with texture rendering and replaces whatever fragment
     * fl_container held.
     */
    private void showDefaultFragment() {
        flutterFragment =
                FlutterFragment.withNewEngine()
                        .url(flutterPage)
                        .renderMode(FlutterView.RenderMode.texture)
                        .build();

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, flutterFragment).commit();
    }

    /**
     * Same as showDefaultFragment, but the given map is handed to the Flutter page as its startup
     * params.
     */
    private void showFragmentWithParams(Map<String, Object> params) {
        flutterFragment =
                FlutterFragment.withNewEngine()
                        .url(flutterPage)
                        .params(params)
                        .renderMode(FlutterView.RenderMode.texture)
                        .build();

        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, flutterFragment).commit();
    }

    public final int photoRequestCode = 1;
    //选择相册请求码
    private final int albumRequestCode = 2;

    /**
     * The result returns in handleActivityResult under albumRequestCode; if no app can handle the
     * pick intent, a toast is shown and Flutter gets no reply.
     */
    private void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (canResolveIntent(intent)) {
            startActivityForResult(intent, albumRequestCode);
        } else {
            ToastUtil.getInstance().showById(com.t3.adriver.R.string.feedback_no_sys_lib_hint);
        }
    }

    /**
     * The inflated layout serves as the dialog's custom title; its two entries start the camera or
     * the gallery and then dismiss the dialog.
     */
    private void showImageSourceDialog() {
        if (pickerDialog == null) {
            View view = getLayoutInflater().inflate(com.t3.adriver.R.layout.dialog_feedback_pic_upload, null);
            view.findViewById(com.t3.adriver.R.id.tv_camera).setOnClickListener(this::onImageCameraClick);
            view.findViewById(com.t3.adriver.R.id.tv_sys_pic_lib).setOnClickListener(this::onImageAlbumClick);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true).setCustomTitle(view);
            pickerDialog = builder.create();
        }
        pickerDialog.show();
    }

    private void onImageCameraClick(View v) {
        if (cameraMode) {
            takePhoto();
        } else {
            recordVideo();
        }
        pickerDialog.dismiss();
    }

    private void onImageAlbumClick(View v) {
        if (cameraMode) {
            pickImageFromGallery();
        } else {
            pickVideoFromGallery();
        }
        pickerDialog.dismiss();
    }

    /**
     * Relabels the two entries for shooting and album upload, but only when no dialog has been
     * built yet.
     */
    private void showVideoSourceDialog() {
        if (pickerDialog == null) {
            View view = getLayoutInflater().inflate(com.t3.adriver.R.layout.dialog_feedback_pic_upload, null);
            ((TextView)view.findViewById(com.t3.adriver.R.id.tv_camera)).setText("拍摄上传");
            ((TextView)view.findViewById(com.t3.adriver.R.id.tv_sys_pic_lib)).setText("从相册上传");
            view.findViewById(com.t3.adriver.R.id.tv_camera).setOnClickListener(this::onVideoCameraClick);
            view.findViewById(com.t3.adriver.R.id.tv_sys_pic_lib).setOnClickListener(this::onVideoAlbumClick);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true).setCustomTitle(view);
            pickerDialog = builder.create();
        }
        pickerDialog.show();
    }

    private void onVideoCameraClick(View v) {
        if (cameraMode) {
            takePhoto();
        } else {
            recordVideo();
        }
        pickerDialog.dismiss();
    }

    private void onVideoAlbumClick(View v) {
        if (cameraMode) {
            pickImageFromGallery();
        } else {
            pickVideoFromGallery();
        }
        pickerDialog.dismiss();
    }

    /**
     * The recording returns under videoRequestCode with its path left in
     * CameraPreviewActivity.videoUri.
     */
    private void recordVideo() {
        CameraPreviewActivity.start(this, false, videoRequestCode);
    }

    public final int videoPickRequestCode = 4;

    /**
     * 打开视频选择相册
     */
    private void pickVideoFromGallery() {
        // Opens the gallery with a video type filter; the result returns under
        // videoPickRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        if (canResolveIntent(intent)) {
            startActivityForResult(intent, videoPickRequestCode);
        } else {
            ToastUtil.getInstance().showById(com.t3.adriver.R.string.feedback_no_sys_lib_hint);
        }
    }

    /**
     * Transcodes mediaPath with the 720p preset into a new temp file under DCIM/T3Video, then
     * re-runs the size check on the output with compression disabled, so a video is compressed at
     * most once. Every failure path here dismisses the loading dialog shown by
     * handleActivityResult; on success it stays up until an upload callback or the oversize
     * dialog's buttons dismiss it.
     */
    public void compressVideo() {
        final File tempFile;
        try {
            File tempDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "T3Video");
            tempDir.mkdir();
            // createTempFile reserves a unique name; the empty file is deleted right away, leaving
            // only that name for the transcoder's output.
            tempFile = File.createTempFile("compress", ".mp4", tempDir);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Failed to create temporary file.", Toast.LENGTH_LONG).show();
            dismissDialogLoading();
            return;
        }
        VideoCompressor.Listener listener = new VideoCompressor.Listener() {
            @Override
            public void onTranscodeCompleted() {
                compressedPath = tempFile.getAbsolutePath();
                Log.e("test", "开始压缩，压缩后文件大小：" + BitmapUtil.getFileSize(compressedPath, 3));
                // Only camera recordings are deleted; gallery sources are left in place.
                if (sourceIsTemp) {
                    FileUtil.deleteFile(mediaPath);
                }
                // Passing false blocks a second compression: if the output is still over the
                // limit, the user gets the retry dialog instead.
                checkVideoSize(false, compressedPath);
            }

            @Override
            public void onTranscodeCanceled() {
                dismissDialogLoading();
            }

            @Override
            public void onTranscodeFailed(Exception exception) {
                ToastUtil.getInstance().show("视频格式不支持压缩");
                dismissDialogLoading();
            }

            @Override
            public void onTranscodeProgress(double progress) {

            }

        };
        try {
            VideoCompressor.getInstance().transcodeVideo(mediaPath, tempFile.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid720pStrategy(), listener);
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.getInstance().show("视频格式不支持压缩");
            dismissDialogLoading();
        }
    }

    /**
     * Uploads path when BitmapUtil.getFileSize(path, 3) is 100 or less. Above that, needcompress
     * true starts compressVideo, and false shows a dialog whose right button repeats the video
     * source choice and whose left button only dismisses the loading. Example: a recording over
     * the limit is compressed once; if the result is still over, the dialog appears.
     */
    private void checkVideoSize(boolean needcompress, String path) {
        if (BitmapUtil.getFileSize(path, 3) > 100) {
            if (needcompress) {
                compressVideo();
            } else {
                final CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setContent(getString(com.t3.adriver.R.string.compensation_100_more));
                builder.setRightBtnText(getString(com.t3.adriver.R.string.upload_again));
                builder.setRightClickCallBack(this::retryPickMedia);
                builder.setLeftClickCallBack(this::cancelCompress);
                builder.setLeftBtnText(getString(com.t3.adriver.R.string.dlg_offline_btn_cancel));
                builder.build();
            }
        } else {
            // Videos also go through the presenter's uploadPicture; its result comes back through
            // the view callbacks, which reply to Flutter.
            getPresenter().uploadPicture(path);
        }
    }

    private List<Integer> sourceTypes;

    /**
     * Repeats the source choice of the last "uploadVideo" message: two types show the dialog, a
     * single 0 records, any other single value opens the gallery, and null or other sizes do
     * nothing.
     */
    private void retryPickMedia(String str) {
        dismissDialogLoading();
        if (sourceTypes != null) {
            if (sourceTypes.size() == 2) {
                showVideoSourceDialog();
            } else if (sourceTypes.size() == 1) {
                if (sourceTypes.get(0) == 0) {
                    //拍摄
                    recordVideo();
                } else {
                    //相册
                    pickVideoFromGallery();
                }
            }
        }
    }

    private void cancelCompress(String str) {
        dismissDialogLoading();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Photos go straight to upload, videos through checkVideoSize with compression allowed.
     * Cancelled results, and album or pick results without data, match no branch, so no reply
     * reaches Flutter.
     */
    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.d("requestCode : " + requestCode + " ;resultCode = " + resultCode + " ;data!= null : " + (data != null));
        if (requestCode == photoRequestCode && resultCode == RESULT_OK) {
            // The camera screen leaves its output path in the static videoUri for photos too.
            uploadPicture(CameraPreviewActivity.videoUri);
        } else if (requestCode == albumRequestCode && resultCode == RESULT_OK && data != null) {
            // UriUtil.getPath turns the returned content Uri into a file path for upload.
            uploadPicture(UriUtil.getPath(this, data.getData()));
        } else if (requestCode == videoRequestCode && resultCode == RESULT_OK) {
            // Recorded videos go straight to the size check with compression allowed. The
            // recording is the app's own temporary file, so it is deleted once compressed.
            sourceIsTemp = true;
            mediaPath = CameraPreviewActivity.videoUri;
            showDialogLoading();
            checkVideoSize(true, mediaPath);
        } else if (requestCode == videoPickRequestCode && resultCode == RESULT_OK && data != null) {
            // 从相册获取视频
            Uri uri = data.getData();
            showDialogLoading();
            // Gallery videos are not the app's temp files, so compression must leave them in
            // place.
            sourceIsTemp = false;
            mediaPath = UriUtil.getPath(this, uri);
            checkVideoSize(true, mediaPath);
        }
    }

    /**
     * Shows loading and uploads only if the file exists; a missing file ends with no loading, no
     * upload and no reply.
     */
    private void uploadPicture(final String realPath) {
        KLog.d("wdf", "handlePic..." + realPath);
        if (new File(realPath).exists()) {
            showDialogLoading();
            presenter.uploadPicture(realPath);
        }
    }

    private void takePhoto() {
        // 相机
        CameraPreviewActivity.start(this, true, photoRequestCode);
    }

    /**
     * resolveActivity returns null when no installed activity matches the intent.
     */
    private boolean canResolveIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        return intent.resolveActivity(getPackageManager()) != null;
    }

    private boolean hasOngoingOrder = false;
    @Override
    public void onPictureUploaded(final DriverInfoPicUploadEntity model) {
        dismissDialogLoading();
        Map map = new HashMap();
        map.put("publicUrl",model.publicUrl);
        map.put("uuid",model.uuid);
        pendingReply.reply(map);
    }

    @Override
    public void onRequestDone(String data) {
        dismissDialogLoading();
    }

    @Override
    public void onPicturePicked(String path, String image) {
        // The argument order flips here: presenter.uploadFile takes the File first, then path.
        presenter.uploadFile(new File(image), path);
    }

    @Override
    public void hideLoading() {
        dismissDialogLoading();
    }

    @Override
    public void onVideoPicked(String path, String video) {
        // cameraMode true routes through uploadMedia, false through uploadVideoFile, whose
        // arguments are video first and path second.
        if (cameraMode) {
            presenter.uploadMedia(path, video);
        } else {
            getPresenter().uploadVideoFile(video, path);
        }
    }

    @Override
    public void showError(String msg) {
        dismissDialogLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onVideoUploaded(DriverInfoPicUploadEntity mediaUploadModel) {
        // Same reply shape as onPictureUploaded, so Flutter reads image and video results the same
        // way.
        dismissDialogLoading();
        Map map = new HashMap();
        map.put("publicUrl",mediaUploadModel.publicUrl);
        map.put("uuid",mediaUploadModel.uuid);
        pendingReply.reply(map);
    }

    @Override
    public void onRequestFailed(String data) {
        dismissDialogLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlutterMessageChannel(FlutterMessageChannelEvent event) {
        if(!TextUtils.equals(flutterPage,event.page)){
            return;
        }

        // Stored before dispatch so later upload callbacks can reply to this message.
        pendingReply = event.reply;
        FlutterEventMessage message = JSONObject.parseObject(event.data, FlutterEventMessage.class);
        switch (message.methodName) {
            // The data holds url, optional gateway and params; the gateway defaults to
            // "/driver-app-api", so {"url":"/a"} goes to that gateway, and event.reply is passed
            // along with the request.
            case "netWork":
                Map map = JSONObject.parseObject(message.data, Map.class);
                String url = map.get("url").toString();
                String gate = "/driver-app-api";
                if(map.containsKey("gateway")){
                    gate = map.get("gateway").toString();
                }
                Map params = (Map)map.get("params");
                presenter.requestNetwork(gate,url, params, event.reply);
                break;
            // Like "netWork" but with no gateway; the presenter gets url, params and the reply.
            case "resourceNetWork":
                map = JSONObject.parseObject(message.data, Map.class);
                url = map.get("url").toString();
                params = (Map)map.get("params");
                presenter.requestResource(url, params, event.reply);
                break;
            // Blocked with a toast while hasOngoingOrder is true; otherwise the presenter's last
            // known latitude and longitude, turned into strings, go to the map chooser together
            // with the message's latitude, longitude and address.
            case "mapNavi":{
                if(hasOngoingOrder){
                    ToastUtil.getInstance().show("当前有进行中的订单");
                }else{
                    FlutterChoseChangeStationEvent changeStationEvent = JSONObject.parseObject(message.data,FlutterChoseChangeStationEvent.class);
                    CommonHelper.showMapChooserFromStrings(this,presenter.mapManager.getLastLatitude()+"",presenter.mapManager.getLastLongitude()+"",changeStationEvent.latitude,changeStationEvent.longitude,changeStationEvent.address, true);
                }
            }
                break;
            case "uploadImage":
                // sourceType lists the allowed sources: [0] opens the camera, a single other value
                // the gallery, two values the chooser dialog; null or any other length does
                // nothing.
                cameraMode = true;
                map = JSONObject.parseObject(message.data,Map.class);
                List<Integer> imageSourceTypes = (List)map.get("sourceType");
                if(imageSourceTypes != null){
                    if(imageSourceTypes.size() == 2){
                        showImageSourceDialog();
                    }else if(imageSourceTypes.size() == 1){
                        if(imageSourceTypes.get(0) == 0){
                            takePhoto();
                        }else{
                            pickImageFromGallery();
                        }
                    }
                }
                break;
            case "uploadVideo":
                cameraMode = false;
                Map mediaParamMap = JSONObject.parseObject(message.data,Map.class);
                // Kept in the field so retryPickMedia can repeat the same choice after an oversize
                // video.
                sourceTypes = (List)mediaParamMap.get("sourceType");
                if(sourceTypes != null) {
                    if (sourceTypes.size() == 2) {
                        showVideoSourceDialog();
                    } else if (sourceTypes.size() == 1) {
                        if (sourceTypes.get(0) == 0) {
                            //拍摄
                            recordVideo();
                        } else {
                            //相册
                            pickVideoFromGallery();
                        }
                    }
                }
                break;
            case "openToOrderDetail":
                Map orderMap = JSONObject.parseObject(message.data,HashMap.class);
                // orderUuid is read as a String; a missing key passes null to the presenter.
                String orderUuid = (String)orderMap.get("orderUuid");
                presenter.openOrderDetail(orderUuid);
                break;
            case "previewImage":
                Map urlMap = JSONObject.parseObject(message.data,HashMap.class);
                String imageUrl = (String)urlMap.get("imageUrl");
                ImageActivity.launch(this,imageUrl);
                break;
            case "previewVideo":
                Map videoMap = JSONObject.parseObject(message.data,HashMap.class);
                String videoUrl = (String)videoMap.get("videoUrl");
                VideoPlayerActivity.start(this,videoUrl);
                break;
            case "openWebNativeView":
                WebActivity.start(this, ApiConfig.getEntryInformationUrl(), "入职信息");
                break;
            case "getVideoThumailImage":
                Map imageMap = JSONObject.parseObject(message.data,HashMap.class);
                String videoPath = (String)imageMap.get("videoUrl");
                // The video URL and the stored reply go to the presenter's processImage.
                presenter.processImage(videoPath,pendingReply);
                break;
        }
    }
    /**
     * Pops one page name, balancing the push in initPage; FlutterMessageChannel keeps its last
     * entry, so pops never empty the stack.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("test","======================= onDestroy1111111");
        EventBus.getDefault().unregister(this);
        FlutterMessageChannel.getInstance().popPage();
    }
}
