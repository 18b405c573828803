/*
 * Static helpers for dialing and for letting a user pick an image from the gallery or the camera,
 * answering whichever pending file callback the caller stored in mFilePathCallback or
 * nFilePathCallback. showSelectPhotoDialog opens a bottom sheet. Its album and camera buttons
 * request a runtime permission through RxPermissions, then start an activity for result with
 * request code 3 or 1, while cancel answers with null. The host fragment must forward its result
 * to onActivityResult, which turns it into a single Uri or a Uri array, delivers it and clears
 * both callbacks. All state lives in static fields shared by every caller.
 */
package com.t3.webview.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.webkit.ValueCallback;

import com.t3.common.utils.LogExtKt;
import com.t3.webview.R;
import com.t3.webview.T3BottomSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Tools {
    /**
     * Kept static so the take-photo and album paths can dismiss the sheet opened by
     * showSelectPhotoDialog.
     */
    private static T3BottomSheetDialog mBottomSheetDialog;

    /**
     * createImageFile sets this to the plain absolute path; on API levels up to M it is rewritten
     * with a "file:" prefix. onActivityResult reads it on those levels when the camera returns no
     * data.
     */
    private static String mCameraPhotoPath;
    /**
     * The array callback is used from LOLLIPOP on; onActivityResult picks this one or
     * nFilePathCallback by API level.
     */
    public static ValueCallback<Uri[]> mFilePathCallback;
    public static ValueCallback<Uri> nFilePathCallback;
    /**
     * Content Uri of the camera output file on API levels above M, returned by onActivityResult
     * when the camera result carries no data.
     */
    private static Uri photoURI;

    @SuppressLint("CheckResult")
    public static void callPhone(Activity mainActivity, String url) {
        if (mainActivity == null) {
            return;
        }
        // The url is used as the dial data as given; any failure to start the dialer is only
        // printed.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse(url);
            intent.setData(data);
            mainActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void takePhoto(Fragment fragment) {
        // Any sheet still showing is closed first, since this is reached from the sheet's camera
        // button.
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        if (fragment.getActivity() == null) {
            return;
        }
        // create Intent to take a picture and return control to the calling
        // application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("android.intent.extras.CAMERA_FACING", 0); // 0:打开后置

        // Create the File where the photo should go
        if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(fragment.getActivity());
                // createImageFile has just set mCameraPhotoPath, so this extra carries the plain
                // absolute path.
                intent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                try {
                    if (photoFile != null) {
                        // Above M the file is shared as a content Uri from the app's FileProvider,
                        // whose authority is the package name plus ".fileProvider", and read
                        // permission is granted to the receiving camera app.
                        photoURI = FileProvider.getUriForFile(fragment.getActivity(),
                                fragment.getActivity().getPackageName() + ".fileProvider",
                                photoFile);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    }
                } catch (Exception e) {
                }

            } else {
                // On M and below a file Uri is passed directly; without a file the intent is
                // dropped and the callbacks are answered as cancelled.
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    intent = null;
                }

            }
        }
        if (intent != null) {
            fragment.startActivityForResult(intent, 1);
        } else {
            // Routes through onActivityResult with RESULT_CANCELED so the pending callback
            // receives null and is cleared.
            onActivityResult(1, Activity.RESULT_CANCELED, null);
        }
    }

    private static File createImageFile(Activity mainActivity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // A null activity yields a null file, which takePhoto handles the same as a failed
        // creation.
        if (mainActivity == null) {
            return null;
        }
        File storageDir = mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        // Save a file: path for use with ACTION_VIEW intents
        mCameraPhotoPath = imageFile.getAbsolutePath();
        return imageFile;
    }


    private static void singleAlbum(Fragment fragment) {
        if (mBottomSheetDialog != null && mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request code 3 is the one onActivityResult treats as an album pick.
        fragment.startActivityForResult(Intent.createChooser(i, "Image Chooser"), 3);
    }

    @SuppressLint("CheckResult")
    public static void showSelectPhotoDialog(Fragment fragment) {
        if (fragment.getActivity() == null) {
            return;
        }
        mBottomSheetDialog = new T3BottomSheetDialog(fragment.getActivity());
        mBottomSheetDialog.setContentView(R.layout.dialog_photo_selector);
        // Clears the background of the sheet's container view, found by its design id.
        View view = mBottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        view.setBackgroundResource(android.R.color.transparent);
        // The cancel button and cancelling the dialog both answer each pending callback with null
        // and drop it.
        mBottomSheetDialog.findViewById(R.id.dialog_cancel_button).setOnClickListener(view1 -> {
            mBottomSheetDialog.dismiss();
            LogExtKt.log("WebTools", "dialog_cancel_button");
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            if (nFilePathCallback != null) {
                nFilePathCallback.onReceiveValue(null);
                nFilePathCallback = null;
            }
        });
        mBottomSheetDialog.setOnCancelListener(dialogInterface -> {
            //取消消息返回
            LogExtKt.log("WebTools", "setOnCancelListener");
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
                mFilePathCallback = null;
            }
            if (nFilePathCallback != null) {
                nFilePathCallback.onReceiveValue(null);
                nFilePathCallback = null;
            }
        });
        mBottomSheetDialog.findViewById(R.id.dialog_from_album_button).setOnClickListener(view12 -> {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.dismiss();
            }
            if (fragment.getActivity() == null) {
                return;
            }
            // Gallery access requests WRITE_EXTERNAL_STORAGE; a denial is reported as a cancelled
            // album pick with code 3.
            new RxPermissions(fragment.getActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (aBoolean) {
                    singleAlbum(fragment);
                } else {
                    onActivityResult(3, Activity.RESULT_CANCELED, null);
                }
            });
        });
        mBottomSheetDialog.findViewById(R.id.dialog_take_photo_button).setOnClickListener(view13 -> {
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.dismiss();
            }
            if (fragment.getActivity() == null) {
                return;
            }
            // A denied camera permission is reported as a cancelled camera result with code 1.
            new RxPermissions(fragment.getActivity()).request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                if (aBoolean) {
                    takePhoto(fragment);
                } else {
                    onActivityResult(1, Activity.RESULT_CANCELED, null);
                }
            });
        });
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        }
    }

    /**
     * Only RESULT_OK fills in a result; any other code leaves both values null, so the callback
     * gets null. Code 1 prefers the intent's data and otherwise falls back to the stored camera
     * output; code 3 takes the intent's data, which can leave a one-element array holding null.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri result = null;
        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (null == intent || null == intent.getData()) {
                // If there is not data, then we may have taken a photo
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    result = photoURI;
                    results = new Uri[]{result};
                } else {
                    if (mCameraPhotoPath != null) {
                        result = Uri.parse(mCameraPhotoPath);
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                }

            } else {
                Uri data = intent.getData();
                if (data != null) {
                    result = data;
                    results = new Uri[]{result};
                } else {
                    result = null;
                    results = null;
                }

            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            result = intent.getData();
            results = new Uri[]{result};
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            result = intent != null ? intent.getData() : null;
            results = new Uri[]{result};
        }
        // Below LOLLIPOP the single-Uri callback gets the result; from LOLLIPOP on the array
        // callback does.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (nFilePathCallback != null) {
                nFilePathCallback.onReceiveValue(result);
            }
        } else if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(results);
        }
        // Both callbacks are cleared after every call, answered or not, so a later result cannot
        // reach an old one.
        mFilePathCallback = null;
        nFilePathCallback = null;
    }
}
