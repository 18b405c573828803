/*
 * Runs the photo upload flow for the home address fragment. requestToken fetches a token, and its
 * callback asks the view to compress the image. compressAndUpload shrinks the image off the main
 * thread and hands the new path back to the view, which then calls uploadDriverImage. Results
 * travel through the two callback classes, which reach the view only while getView() is non-null.
 * Subscriptions are collected in one CompositeDisposable.
 */
package com.t3.adriver.module.mine.setting.set;

import com.t3.adriver.common.Application;
import com.t3.base.mvp.BasePresenter;
import com.t3.lib.config.AppConfig;
import com.t3.lib.data.picture.PictureRepository;
import com.t3.lib.data.user.UserRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import top.zibin.luban.Luban;

public class SetHomeAddressPresenter extends BasePresenter<SetHomeAddressFragment> implements SetHomeAddressContact.Presenter {

	private final UserRepository picRepo;
	private final PictureRepository pictureRepository;

	private CompositeDisposable disposables;

	@Inject
	public SetHomeAddressPresenter(@NotNull SetHomeAddressFragment view, UserRepository repository, PictureRepository pictureRepository1) {
		super(view);
		disposables = new CompositeDisposable();
		picRepo = repository;
		pictureRepository = pictureRepository1;
	}

	@Override
	public void compressAndUpload(String token, String file) {
		// The observeOn(io) before map moves compression off the calling thread, and the second
		// observeOn brings the result back to the main thread for the view.
		disposables.add(Observable.just(file)
				.observeOn(Schedulers.io())
				.map(this::compressFile)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(file1 -> uploadCompressed(token, file1), this::onCompressError));
	}

	private String compressFile(String file) throws Exception {
		String path = null;
		try {
			// Luban compresses the image at this path and returns the resulting File, whose
			// absolute path is returned. On IOException the stack trace is printed and null is
			// returned.
			path = Luban.with(Application.getApplication())
					.ignoreBy(200)
					.load(file)
					.get(file).getAbsolutePath();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return path;
	}

	private void uploadCompressed(String token, String file) throws Exception {
		SetHomeAddressFragment view = getView();
		if (view != null) {
			view.uploadPic(token, file);
		}
	}

	private void onCompressError(Throwable error) throws Exception {
		SetHomeAddressFragment view = getView();
		if (view != null) {
			view.dismissLoading();
		}
	}

	@Override
	public void requestToken(String path) {
		picRepo.getToken(getTag(), new SetHomeAddressPresenterUploadTokenCallback(this, path));
	}

	@Override
	public void uploadDriverImage(File file, String token) {
		// The upload target is the image host joined with this fixed path.
		String url = AppConfig.HOST_IMAGE + "file/upload/image/private";
		pictureRepository.upLoadDriverImage(file, token, url, getTag(), new SetHomeAddressPresenterImageUploadCallback(this));
	}
}
