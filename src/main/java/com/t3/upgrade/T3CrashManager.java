/*
 * Saves a crash record in shared preferences and reports it in three network steps. First it
 * fetches an upload token; then it zips the crash day's log files and uploads the archive; finally
 * it posts the crash details with the uuid the upload returned. The saved record is cleared only
 * when that last request succeeds, so a later crashReport call with an empty stack re-sends the
 * saved copy. mCrashDate carries the day from crashReport to the token callback and the file
 * filter. uploadWork holds the running zip-and-upload chain, and a new chain is not started while
 * it is live.
 */
package com.t3.upgrade;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.t3.common.model.GpsInfo;
import com.t3.common.utils.AppExtKt;
import com.t3.common.utils.FileExtKt;
import com.t3.common.utils.LocationExt;
import com.t3.common.utils.StringExtKt;
import com.t3.network.common.IUploadProgressListener;
import com.t3.network.common.ModelNetMap;
import com.t3.network.common.NetHeader;
import com.t3.network.common.NetMethod;
import com.t3.network.common.NetResponse;
import com.t3.network.common.OkHttpExtKt;
import com.t3.network.common.UploadProtocol;
import com.t3.upgrade.cache.T3OrionSpUtils;
import com.t3.upgrade.constant.AppConstants;
import com.t3.upgrade.entity.CrashEntity;
import com.t3.upgrade.entity.UploadFileEntity;
import com.t3.upgrade.util.DateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import static com.t3.common.utils.LogExtKt.log;

/**
 * 运营崩溃收集
 */

public class T3CrashManager {

	/**
	 * Created lazily in getInstance, without locking.
	 */
	private static T3CrashManager mInstance;

	/**
	 * Day of the crash being reported, formatted with PATTERN_YMD3; log files whose names contain
	 * it are chosen for upload.
	 */
	private String mCrashDate = "";

	/**
	 * Subscription of the running zip-and-upload chain; it is reset to null in doFinally.
	 */
	private Disposable uploadWork = null;

	public static T3CrashManager getInstance() {
		if (mInstance == null) {
			mInstance = new T3CrashManager();
		}
		return mInstance;
	}

	public void crashReport(String errorType, String errorStack) {

		// Read before the branch but used only on the retry path.
		String crashInfo = T3OrionSpUtils.getInstance().getString("KEY_CRASH_INFO");

        /*
         崩溃信息整体进行保存，上报成功后清除；未传入堆栈时尝试补传已保存的信息
         */
		if (!TextUtils.isEmpty(errorStack)) {
			Date date = new Date(System.currentTimeMillis());
			// Uses the same pattern as the saved date, so the value can be matched against log
			// file names in uploadCrashLog.
			mCrashDate = DateUtil.formatDate(date, DateUtil.PATTERN_YMD3);
			CrashEntity crashEntity = new CrashEntity();
			crashEntity.date = mCrashDate;
			crashEntity.errorType = errorType;
			crashEntity.errorStack = errorStack;
			String keyCrash = JSON.toJSONString(crashEntity);
			T3OrionSpUtils.getInstance().putString("KEY_CRASH_INFO", keyCrash);
			log("orionCrash", "#++++++++++Crash Record By Orion++++++++++#");
			log("orionCrash", keyCrash);
		} else {
			if (TextUtils.isEmpty(crashInfo)) {
				return;
			}
			log("orionCrash", "#++++++++++Crash Compensatory++++++++++#");
			// The retry path restores type, stack and the original date, so logs from the crash
			// day, not from today, are chosen.
			CrashEntity crash = JSON.parseObject(crashInfo, CrashEntity.class);
			errorType = crash.errorType;
			errorStack = crash.errorStack;
			mCrashDate = crash.date;
		}

		log("orionCrash", errorType + ":" + errorStack);
		// Stops here when a saved record itself had an empty stack.
		if (TextUtils.isEmpty(errorStack)) {
			return;
		}

		final String finalErrorType = errorType;
		final String finalErrorStack = errorStack;
		//获取本地日志上传的token
		getPrivateFileUploadToken("1", 0, "", new UploadTokenCallback() {
			@Override
			public Void onUploadTokenCallback(String token) {
				log("orionCrash", "#++++++++++token success ----++++++++++#");
				uploadCrashLog("", mCrashDate, "", token, finalErrorType, finalErrorStack);
				return null;
			}
		});
	}

	/**
	 * 获取文件上传token
	 *
	 * @param clientId 客户端ID
	 */
	public void getPrivateFileUploadToken(String clientId,
										  int businessType,
										  String clientType,
										  final UploadTokenCallback uploadTokenCallback) {
		// Optional fields are added only when set: businessType only when it is positive,
		// clientType only when it is non-empty.
		ModelNetMap netMapPo = new ModelNetMap("/orion-app-api/api/v1/orion/log/getToken");
		netMapPo.put("clientId", clientId);
		if (businessType > 0) {
			netMapPo.put("businessType", businessType);
		}
		if (!TextUtils.isEmpty(clientType)) {
			netMapPo.put("clientType", clientType);
		}

		T3UpgradeManager.getInstance().getNetProvider().request(netMapPo, new NetResponse<String>() {
			@Override
			public void onStart(@NotNull String tag) {
				log("orionCrash", "#++++++++++token onStart----++++++++++#");
			}

			@Override
			public void onSuccess(@NotNull String tag, int code, @Nullable String data, @NotNull String message) {
				handleUploadToken(tag, code, (String) data, message);
			}

			@Override
			public void onError(@NotNull String tag, int code, @Nullable String message) {
				log("orionCrash", "#++++++++++token onError----++++++++++#");
			}

			@Override
			public void onComplete(@NotNull String tag) {
				log("orionCrash", "#++++++++++token onComplete----++++++++++#");
			}

			public void handleUploadToken(@NotNull String tag,
										  int code,
										  @Nullable String data,
										  @NotNull String message) {
				// The chain goes on only for code 200. Other codes and onError just log, which
				// leaves the saved crash in place for a later retry.
				if (code == 200 && uploadTokenCallback != null) {
					log("orionCrash", "#++++++++++token callback----++++++++++#");
					uploadTokenCallback.onUploadTokenCallback(data);
				}
			}
		});
	}

	/**
	 * Writes an empty string rather than removing the key; crashReport's isEmpty check treats that
	 * as no saved crash.
	 */
	final void clearCrashInfo() {

		T3OrionSpUtils.getInstance().putString("KEY_CRASH_INFO", "");
	}

	private void uploadCrashLog(final String logKey,
								final String date,
								final String mobile,
								final String token,
								final String errorType,
								final String errorStack) {

		// Lists the files in the log directory after createFile is applied to it.
		final File[] dialogFiles = FileExtKt.createFile(new File(AppExtKt.getLogPath()), false).listFiles();

		// Nothing is uploaded when the directory has no files or an earlier chain is still
		// running; the crash record stays saved in either case.
		if (dialogFiles.length > 0 && (uploadWork == null || uploadWork.isDisposed())) {
			uploadWork = Observable.just(1).flatMap(new Function<Integer, ObservableSource<File>>() {
				@Override
				public ObservableSource<File> apply(Integer integer) throws Exception {
					List<File> uploadFiles = new ArrayList<>();
					for (File file : dialogFiles) {
						// Selection is a substring match on the file name against the crash date
						// string.
						if (file.getName().contains(date)) {
							uploadFiles.add(file);
						}
					}
					// Fixed archive path, reused on each run; it is deleted in the upload's
					// onComplete.
					File zipFile = new File(AppExtKt.getLogPath(), "logZip.zip");
					boolean zipped;
					// With no matching log, a placeholder file holding a short note is zipped
					// instead, so an archive still goes up and the final report can follow. The
					// placeholder is deleted once zipped.
					if (uploadFiles.isEmpty()) {
						//不存在日志文件
						File tempFile = new File(AppExtKt.getLogPath(), "nolog.txt");
						if (!tempFile.exists()) {
							FileExtKt.createFile(tempFile, true);
						}
						try {
							FileOutputStream fos = new FileOutputStream(tempFile, true);
							fos.write("找不到需要上传的日志文件".getBytes());
							fos.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
						uploadFiles.add(tempFile);
						zipped = FileExtKt.zip(uploadFiles, zipFile);

						FileExtKt.deleteAll(tempFile);
					} else {
						zipped = FileExtKt.zip(uploadFiles, zipFile);
					}
					// A failed archive is not uploaded, so the saved crash stays for a later report.
					return zipped ? Observable.just(zipFile) : Observable.<File>empty();
				}
			}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
				// Runs after completion, error or disposal. It frees uploadWork so that a later
				// crashReport can start a new chain.
				@Override
				public void run() throws Exception {
					uploadWork.dispose();
					uploadWork = null;
				}
			}).subscribe(new Consumer<File>() {
				// Receives the archive on the main thread, only when zipping succeeded.
				@Override
				public void accept(final File file) throws Exception {
					// The token from the getToken request is sent as the "token" header.
					NetHeader header = new NetHeader(false).withHeader("token", token);
					String url = T3UpgradeManager.getInstance().PRIVATE_FILE_HOST +
							AppConstants.PRIVATE_FILE_UPLOAD_URL;
					NetMethod method = NetMethod.POST;

					// logKey and mobile are the empty strings passed in from crashReport.
					Map<String, RequestBody> map = generateUploadMap(logKey, mobile);

					RequestBody body = RequestBody.create(OkHttpExtKt.getMultipartMediaType(), file);
					String fileName = file.getName();
					IUploadProgressListener listener = new IUploadProgressListener() {
						@Override
						public void progress(long length, long total) {
							// Integer percentage of bytes sent; for example, 512 of 2048 logs 25%.
							log("upload----", "" + (length * 100 / total) + "%");
						}
					};
					UploadProtocol protocol = new UploadProtocol(url, null, method, header, false,
							map, body, fileName, listener);
					T3UpgradeManager.getInstance().getNetProvider().upload(protocol,
							new NetResponse<UploadFileEntity>() {
								@Override
								public void onStart(@NotNull String tag) {

								}

								@Override
								public void onSuccess(@NotNull String tag,
													  int code,
													  @Nullable UploadFileEntity data,
													  @NotNull String message) {
									handleFileUploaded(tag, code, (UploadFileEntity) data, message);
								}

							private void handleFileUploaded(@NotNull String tag,
															int code,
															@Nullable UploadFileEntity getUploadToken,
															@NotNull String message) {
								log("orionCrash", message);
								// Only a 200 with a body leads to the final report, where the
								// returned uuid is sent as fileUrl.
								if (code == 200 && getUploadToken != null) {
									if (getUploadToken != null) {
										log("orionCrash", "#++++++++++file upload success-------++++++++++#");
										// Calls the three-argument overload, which posts the crash
										// details, not the two-argument entry point.
										crashReport(getUploadToken.uuid, errorType, errorStack);
									}
								}
							}

								@Override
								public void onError(@NotNull String tag, int code, @Nullable String message) {
									log("orionCrash", "#++++++++++file upload onError-------++++++++++#");
								}

								@Override
								public void onComplete(@NotNull String tag) {
									log("orionCrash", "#++++++++++file upload onComplete-------++++++++++#");
									// Deletes the uploaded archive when the provider reports
									// completion.
									FileExtKt.deleteAll(file);
								}
							});
				}
			});
		}
	}

	private Map<String, RequestBody> generateUploadMap(String logKey, String mobile) {
		// Current millis as a string. sign is encodeMd5 of the same string, so each request
		// carries a matching nonce and sign pair.
		String nonce = System.currentTimeMillis() + "";
		Map<String, RequestBody> remap = new HashMap<>();
		remap.put("logKey",
				RequestBody.create(OkHttpExtKt.getJsonMediaType(), logKey));
		remap.put("noncestr", RequestBody.create(OkHttpExtKt.getJsonMediaType(), nonce));
		remap.put("sign", RequestBody.create(OkHttpExtKt.getJsonMediaType(), StringExtKt.encodeMd5(nonce)));
		remap.put("mobile", RequestBody.create(OkHttpExtKt.getJsonMediaType(), mobile));
		remap.put("device", RequestBody.create(OkHttpExtKt.getJsonMediaType(), "Android"));
		return remap;
	}

	/**
	 * Final step: posts device, app, network and region details, the location when one is
	 * available, the crash type and cause, and the uploaded file's uuid. Success clears the saved
	 * record; an error leaves it for the next call to crashReport with an empty stack.
	 */
	final void crashReport(String fileUrl, String crashType, String crashCause) {
		String netEnvironment = T3UpgradeManager.getInstance().getNetEnvironment();
		ModelNetMap modelNetMap = new ModelNetMap("/orion-app-api/api/v1/orion/report/systemException");
		modelNetMap.put("clientId", T3UpgradeManager.getInstance().getmClientId());
		modelNetMap.put("deviceId", T3UpgradeManager.getInstance().getmDeviceId());
		modelNetMap.put("deviceModel", Build.MODEL);
		modelNetMap.put("deviceBrand", Build.BRAND);
		modelNetMap.put("version", AppExtKt.getAppVersionName());
		modelNetMap.put("build", AppExtKt.getAppVersionCode());
		modelNetMap.put("osVersion", Build.VERSION.RELEASE);
		modelNetMap.put("simOperatorName", AppExtKt.getSimOperatorName());
		modelNetMap.put("networkEnvironment", netEnvironment);
		modelNetMap.put("cityCode", T3OrionSpUtils.getInstance().getString("key_city_code"));
		modelNetMap.put("areaCode", T3OrionSpUtils.getInstance().getString("key_area_code"));

		GpsInfo gpsInfo = LocationExt.Companion.getLocation();
		// Coordinates are added only when getLocation returns a fix.
		if (gpsInfo != null) {
			String latitude = gpsInfo.getLatitude() + "";
			String longitude = gpsInfo.getLongitude() + "";
			if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
				modelNetMap.put("longitude", longitude);
				modelNetMap.put("latitude", latitude);
			}
		}

		modelNetMap.put("crashType", crashType);
		modelNetMap.put("crashCause", crashCause);
		modelNetMap.put("fileUrl", fileUrl);

		// Logs the full request map at error level before sending.
		Log.e("request:", JSON.toJSONString(modelNetMap));

		T3UpgradeManager.getInstance().getNetProvider().request(modelNetMap, new NetResponse<Object>() {
			@Override
			public void onStart(@NotNull String tag) {

			}

			@Override
			public void onSuccess(@NotNull String tag, int code, @Nullable Object data, @NotNull String message) {
				// The only place the saved crash is cleared, so a report counts as delivered only
				// after this request succeeds.
				clearCrashInfo();
			}

			@Override
			public void onError(@NotNull String tag, int code, @Nullable String message) {

			}

			@Override
			public void onComplete(@NotNull String tag) {

			}
		});
	}
}
