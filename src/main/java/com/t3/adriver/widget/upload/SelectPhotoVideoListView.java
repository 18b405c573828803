/*
 * A horizontal list for attaching photos or videos, backed by UploadImagesAdapter, with an add
 * entry when editable. Tapping add checks camera and storage permission, then offers a dialog to
 * shoot or pick from the gallery; mediaType 0 means images and any other value means video. The
 * host fragment given to setFragment starts every intent and dialog, so it must be set before add
 * is tapped. The host must also forward permission results to onRequestPermissionsResult. It reads
 * results back through getUploadImgPath, setVideoPath, compressVideo and getAllFiles.
 */
package com.t3.adriver.widget.upload;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.t3.adriver.R;
import com.t3.adriver.module.attendance.compensation.BitmapUtil;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.adriver.widget.videoCompress.VideoCompress;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.FileInfoDto;
import com.t3.lib.data.entity.UploadPhotoVideoEntity;
import com.t3.lib.utils.FileUtil;
import com.t3.lib.utils.PermissionHelper;
import com.t3.lib.utils.TimeUtils;
import com.t3.lib.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SelectPhotoVideoListView extends FrameLayout {

    private RecyclerView recyclerView;
    private UploadImagesAdapter adapter;
    /**
     * 0 selects images and any other value selects video, for both the camera and the gallery
     * paths.
     */
    private int mediaType;
    /**
     * Passed to the adapter; defaults to 6 when the layout attribute is absent.
     */
    private int maxCount;
    /**
     * When true, no add entry is created.
     */
    private boolean readOnly;
    private AlertDialog chooseDialog;
    /**
     * 相机拍摄的文件路径
     */
    private String uploadImgPath;
    /**
     * Output path of the latest compression, set by compressVideo before it starts.
     */
    private String uploadVideoPath;
    /**
     * 从相机获取图片 requestCode
     **/
    public static final int REQUEST_CAMERA_IMAGE = 1;
    /**
     * 从相机拍摄视频 requestCode
     **/
    public static final int REQUEST_CAPTURE_VIDEO = 2;
    /**
     * 从系统相册获取图片 requestCode
     **/
    public static final int REQUEST_PICK_IMAGE = 3;
    /**
     * 从系统相册获取视频 requestCode
     **/
    public static final int REQUEST_PICK_VIDEO = 4;

    /**
     * 选取文件权限申请帮助类
     */
    private PermissionHelper permissionHelper;

    /**
     * Constructor context, used for permission checks, launching viewers and building FileProvider
     * URIs.
     */
    Context context;
    private Activity activity;
    /**
     * Null until setFragment is called.
     */
    Fragment fragment;
    private Uri videoUri;
    /**
     * Source file for compressVideo: the camera output from captureVideo or a path given to
     * setVideoPath.
     */
    String videoPath;
    /**
     * Receives forwarded compression callbacks; it must be set before compressVideo, because
     * onStart calls it directly.
     */
    VideoCompress.CompressListener compressListener;
    /**
     * True only when videoPath is this view's own camera output, so compressVideo may delete it
     * after success; setVideoPath clears it.
     */
    boolean capturedVideo = false;

    public SelectPhotoVideoListView(Context context) {
        this(context, null);
    }

    public SelectPhotoVideoListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SelectPhotoVideoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initView must run first, because addDefaultItem reads readOnly and the adapter it
        // creates.
        initView(context, attrs);
        addDefaultItem();
    }

    private void addDefaultItem() {
        if (!readOnly) {
            UploadPhotoVideoEntity videoEntity = new UploadPhotoVideoEntity(true);
            adapter.addData(videoEntity);
        }

    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectPhotoVideoListView);
        // Attribute indices: 2 is the media type (default 0), 1 is the maximum count (default 6),
        // 0 is read-only (default false).
        mediaType = typedArray.getInteger(2, 0);
        maxCount = typedArray.getInteger(1, 6);
        readOnly = typedArray.getBoolean(0, false);
        adapter = new UploadImagesAdapter(maxCount, mediaType, readOnly);
        LayoutInflater.from(context).inflate(R.layout.layout_select_photo_video_view, this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        // fragment is still null here, so this helper has no host; setFragment replaces it with
        // one bound to the real fragment.
        permissionHelper = new PermissionHelper(fragment) {
            @Override
            protected void onPermissionsDenied(String[] permission) {
                if (fragment != null) {
                    fragment.getActivity().finish();
                }
            }
        };
    }

    /**
     * Dispatches clicks on adapter item children by view id: preview image, delete, play video, or
     * the add entry.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view,
                                  int position) {
        switch (view.getId()) {
            case R.id.fy_show:
                UploadPhotoVideoEntity entity = (UploadPhotoVideoEntity) adapter.getData().get(position);
                // Shows the local file when there is one, otherwise the remote url.
                if (TextUtils.isEmpty(entity.localUrl)) {
                    ImageActivity.launch(context, entity.url);
                } else {
                    ImageActivity.launch(context, entity.localUrl);
                }
                break;
            case R.id.iv_delete:
                // Uses the field adapter, because the parameter with the same name is the base
                // type.
                this.adapter.removeItem(position);
                break;
            case R.id.iv_play:
                UploadPhotoVideoEntity videoEntity = (UploadPhotoVideoEntity) adapter.getData().get(position);
                if (TextUtils.isEmpty(videoEntity.localUrl)) {
                    VideoPlayerActivity.launch(this.context, videoEntity.url);
                } else {
                    VideoPlayerActivity.launch(this.context, videoEntity.localUrl);
                }
                break;
            case R.id.ly_default:
                onAddClick();
                break;
        }
    }

    public UploadImagesAdapter getUploadImagesAdapter() {
        return adapter;
    }

    final void onAddClick() {
        // Opens the chooser directly when nothing is missing; otherwise the request path calls
        // back into this method once permission is granted.
        if (getMissingPermissions().isEmpty()) {
            showChooseDialog();
        } else {
            requestPermissions();
        }
    }

    /**
     * Collects every non-default entry as a FileInfoDto of uuid and url; for example, two photos
     * plus the add entry give a list of two, and the local path is not used.
     */
    public List<FileInfoDto> getAllFiles() {
        List<FileInfoDto> fileInfoDtos = new ArrayList<>();
        List<UploadPhotoVideoEntity> uploadPhotoVideoEntities = adapter.getData();
        for (UploadPhotoVideoEntity entity : uploadPhotoVideoEntities) {
            if (!entity.isDefault) {
                FileInfoDto fileInfoDto = new FileInfoDto(entity.uuid, entity.url);
                fileInfoDtos.add(fileInfoDto);
            }
        }
        return fileInfoDtos;
    }


    /**
     * 显示选择上传选框
     */
    private void showChooseDialog() {
        // The dialog is built once and reused, so labels and listeners are set only on the first
        // call.
        if (chooseDialog == null) {
            View contentView = fragment.getLayoutInflater().inflate(R.layout.dialog_feedback_pic_upload, null);
            ((TextView) contentView.findViewById(R.id.tv_camera)).setText("拍摄上传");
            ((TextView) contentView.findViewById(R.id.tv_sys_pic_lib)).setText("从相册上传");
            contentView.findViewById(R.id.tv_camera).setOnClickListener(this::onCameraClick);
            contentView.findViewById(R.id.tv_sys_pic_lib).setOnClickListener(this::onPickClick);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setCancelable(true)
                    .setCustomTitle(contentView);

            chooseDialog = builder.create();
        }
        chooseDialog.show();
    }

    private void onCameraClick(View view) {
        if (mediaType == 0) {
            captureImage();
        } else {
            captureVideo();
        }
        // The dialog is dismissed after the capture or pick intent has been started.
        chooseDialog.dismiss();
    }

    private void onPickClick(View view) {
        if (mediaType == 0) {
            pickImage();
        } else {
            pickVideo();
        }
        chooseDialog.dismiss();
    }

    /**
     * 显示系统相册采集器
     */
    private void pickImage() {
        // Shows a toast instead when no installed app can handle the pick intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (canResolve(intent)) {
            fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            ToastUtil.getInstance().showById(R.string.feedback_no_sys_lib_hint);
        }
    }

    /**
     * 显示系统相册采集器
     */
    private void pickVideo() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        if (canResolve(intent)) {
            fragment.startActivityForResult(intent, REQUEST_PICK_VIDEO);
        } else {
            ToastUtil.getInstance().showById(R.string.feedback_no_sys_lib_hint);
        }
    }

    /**
     * Below API 23 the list is always empty, because permissions are granted at install, so add
     * goes straight to the dialog.
     */
    private List<String> getMissingPermissions() {
        List<String> neededPermissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                neededPermissions.add(Manifest.permission.CAMERA);
            }
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return neededPermissions;
    }

    private void requestPermissions() {
        // Asks for both permissions even if only one is missing; on grant it reruns onAddClick,
        // which checks again, and on refusal it finishes the host activity.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                this::onAddClick, this::finishActivity, "需要拍照权限和存储权限才能正常使用应用");
    }

    /**
     * Must be called from the host's own permission result callback, or the helper never runs its
     * grant or deny handling.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 关闭当前activity
     */
    private void finishActivity() {
        fragment.getActivity().finish();
    }

    /**
     * 拍照获取图片
     */
    private void captureImage() {
        // A fixed file name, so every photo capture overwrites the previous one; the host reads
        // this path when the camera result arrives.
        uploadImgPath = Environment.getExternalStorageDirectory() + File.separator + "Acme_images" + File.separator + "acmeFeedback.jpg";

        File path = new File(Environment.getExternalStorageDirectory() + File.separator + "Acme_images", "acmeFeedback.jpg");
        //文件是否存在，创建目录
        try {
            if (!path.getParentFile().exists()) {
                path.getParentFile().mkdirs();
            }
            // Deleting and recreating leaves an empty file for the camera app to write into.
            if (path.exists()) {
                path.delete();
            }
            path.createNewFile();
            Uri imgUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imgUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", path);
            } else {
                imgUri = Uri.fromFile(path);
            }

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //启动系统Intent
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
            if (canResolve(intent)) {
                fragment.startActivityForResult(intent, REQUEST_CAMERA_IMAGE);
            } else {
                ToastUtil.getInstance().showById(R.string.feedback_no_camera_hint);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.getInstance().showById(R.string.feedback_camera_fail);
        }
    }


    /**
     * Returns true only when some activity can handle the intent, so startActivityForResult will
     * not throw ActivityNotFoundException.
     */
    private boolean canResolve(Intent intent) {
        if (intent == null) {
            return false;
        } else {
            return intent.resolveActivity(context.getPackageManager()) != null;
        }
    }


    /**
     * Stores the host fragment and rebuilds the permission helper around it; when permission is
     * denied, the host activity is closed.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
        permissionHelper = new PermissionHelper(fragment) {
            @Override
            protected void onPermissionsDenied(String[] permission) {
                if (SelectPhotoVideoListView.this.fragment != null) {
                    SelectPhotoVideoListView.this.fragment.getActivity().finish();
                }
            }
        };
    }

    /**
     * Marks the source as camera-made and writes to a timestamp-named file, so earlier recordings
     * are not overwritten.
     */
    private void captureVideo() {
        capturedVideo = true;
        String photoName = TimeUtils.formatMillis(System.currentTimeMillis());
        videoPath = Environment.getExternalStorageDirectory() + File.separator + "Acme_images" + File.separator + photoName + "AcmeApply.mp4";

        File path = new File(Environment.getExternalStorageDirectory() + File.separator + "Acme_images", photoName + "AcmeApply.mp4");
        //文件是否存在，创建目录
        if (!path.getParentFile().exists()) {
            path.getParentFile().mkdirs();
        }
        if (path.exists()) {
            path.delete();
        }
        try {
            path.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Uses a FileProvider content URI from API 23 and a plain file URI below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            videoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", path);
        } else {
            videoUri = Uri.fromFile(path);
        }
        Intent intent = new Intent();
        intent.setAction("android.media.action.VIDEO_CAPTURE");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Lets the camera app read the content URI it is handed.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Quality 1 asks for high quality in MediaStore.EXTRA_VIDEO_QUALITY.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
        fragment.startActivityForResult(intent, REQUEST_CAPTURE_VIDEO);
    }

    /**
     * Compresses videoPath into a new timestamp-named file whose path is kept in uploadVideoPath;
     * videoPath and compressListener must both be set first.
     */
    public void compressVideo() {
        String photoName = TimeUtils.formatMillis(System.currentTimeMillis());
        uploadVideoPath = Environment.getExternalStorageDirectory() + File.separator + "Acme_images" + File.separator + photoName + "AcmeCompressed.mp4";

        File path = new File(Environment.getExternalStorageDirectory() + File.separator + "Acme_images", photoName + "AcmeCompressed.mp4");
        //文件是否存在，创建目录
        if (!path.getParentFile().exists()) {
            path.getParentFile().mkdirs();
        }
        if (path.exists()) {
            path.delete();
        }

        // Wraps the caller's listener so that a capture's raw file can be deleted and size can be
        // checked before success is reported.
        VideoCompress.startCompress(videoPath, uploadVideoPath, new VideoCompress.CompressListener() {

            @Override
            public void onStart() {
                compressListener.onStart();
            }

            @Override
            public void onSuccess() {
                // Deletes only the camera's own recording, never a file the user picked from the
                // gallery.
                if (capturedVideo) {
                    FileUtil.deleteFile(videoPath);
                }
                // If BitmapUtil.getFileSize reports more than 30, success is withheld and a dialog
                // lets the user retry the add flow or cancel, which is reported as a failure.
                double fileSize = BitmapUtil.getFileSize(uploadVideoPath, 3);
                if (fileSize > 30) {
                    CommonDialog.Builder commonBuilder = new CommonDialog.Builder(fragment.getActivity());
                    commonBuilder.setContent(context.getString(R.string.compensation_30_more));
                    commonBuilder.setRightBtnText(context.getString(R.string.upload_again));
                    commonBuilder.setRightClickCallBack(this::onRetryClick);
                    commonBuilder.setLeftClickCallBack(this::onCancelClick);
                    commonBuilder.setLeftBtnText(context.getString(R.string.dlg_offline_btn_cancel));
                    commonBuilder.build();
                } else {
                    compressListener.onSuccess();
                }

            }

            @Override
            public void onFail() {
                compressListener.onFail();
            }

            // Progress is not forwarded to compressListener.
            @Override
            public void onProgress(float percent) {

            }

            private void onRetryClick(String s) {
                onAddClick();
            }

            private void onCancelClick(String s) {
                compressListener.onFail();
            }
        });
    }


    /**
     * Null until captureImage has run at least once.
     */
    public String getUploadImgPath() {
        return uploadImgPath;
    }

    public String getUploadVideoPath() {
        return uploadVideoPath;
    }

    /**
     * Used for gallery picks; clearing capturedVideo keeps compressVideo from deleting the user's
     * file.
     */
    public void setVideoPath(String videoPath) {
        this.capturedVideo = false;
        this.videoPath = videoPath;
    }

    public void setCompressListener(VideoCompress.CompressListener listener) {
        this.compressListener = listener;
    }
}
