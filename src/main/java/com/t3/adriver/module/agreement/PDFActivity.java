/*
 * Shows a local PDF file and, in class mode, turns it into a timed reading task. onCreate takes
 * the file path from the entity's data or from the "key_data" extra; in class mode it also reads
 * the per-page time limit and the saved page from the entity. While a page countdown runs, swiping
 * is locked. The furthest page reached drives the progress bar and percentage, and reaching the
 * last page with no time left (unless entity.status is 4) reports progress through the presenter.
 * The presenter answers through the PDFContact.View methods, which show a toast or dialog or set
 * an isNeedRefresh result for the calling screen.
 */
package com.t3.adriver.module.agreement;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.socks.library.KLog;
import com.t3.adriver.R;
import com.t3.adriver.module.web.common.WebActivity;
import com.t3.base.mvp.BaseMvpActivity;
import com.t3.lib.api.ApiConfig;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.ImageEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.RxUtil;
import com.t3.lib.utils.TimeUtils;
import com.t3.lib.utils.ToastUtil;
import com.t3.lib.view.water.WatermarkHelper;
import com.t3.lib.view.HeadView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PDFActivity extends BaseMvpActivity<PDFPresenter> implements PDFContact.View {

    public static final String EXTRA_LEARN_DETAIL = "intent_learn_detail";
    public static final String TUTORIAL_URL = "https://www.tutorialspoint.com/flutter/flutter_tutorial.pdf";
    @Inject
    UserRepository userRepository;
    @BindView(R.id.iv_watermark_bg)
    ImageView mIvWaterMarkBg;
    @BindView(R.id.pdfview)
    PDFView mPDFView;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.tv_current_num)
    TextView mTVCurrentPage;
    @BindView(R.id.tv_total_num)
    TextView mTVTotalPage;
    @BindView(R.id.tv_current_progress)
    TextView mTVCurrentPercent;
    @BindView(R.id.tv_class_hint)
    TextView mTvClassHint;
    /**
     * Starts at 1 so the percent arithmetic has a non-zero divisor until onPagesLoaded stores the
     * real count.
     */
    private int totalPages = 1;
    /**
     * Zero-based index of the furthest page reached; it is seeded from entity.pageMark in onCreate
     * and only raised afterwards.
     */
    private int maxPageIndex = 0;
    /**
     * remainingSeconds counts down the current page, and pageTimeLimit is the value it resets to
     * once a page's time is served.
     */
    private long remainingSeconds = 30, pageTimeLimit = 30;
    private float maxPositionOffset;
    /**
     * Makes the first scroll callback skip the progress update.
     */
    private boolean initialLoad = true;
    private Disposable pageTimerDisposable;
    private Disposable hintTimerDisposable;
    private boolean isClass;
    private ImageEntity entity;
    /**
     * Seconds left before the hint banner hides.
     */
    private int hintCountdown = 5;
    private int startPage = 0;
    private WatermarkHelper waterMarkHelper;
    private boolean dialogShown;

    /**
     * Plain viewer entry: the path travels in "key_data" and no entity or isClass flag is sent, so
     * class mode stays off.
     */
    public static void start(Context context, String data) {
        Intent starter = new Intent(context, PDFActivity.class);
        starter.putExtra("key_data", data);
        context.startActivity(starter);
    }

    /**
     * Class-mode entry; the caller gets the isNeedRefresh result back under request code 6.
     */
    public static void startForResult(Activity activity, ImageEntity entity, boolean isClass) {

        Intent starter = new Intent(activity, PDFActivity.class);
        starter.putExtra(EXTRA_LEARN_DETAIL, entity);
        starter.putExtra("isClass", isClass);
        activity.startActivityForResult(starter, 6);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("key_data");
        String title = getIntent().getStringExtra("title");
        isClass = getIntent().getBooleanExtra("isClass", false);
        entity = (ImageEntity) getIntent().getSerializableExtra(EXTRA_LEARN_DETAIL);
        // When an entity is present, its data replaces the "key_data" path.
        if (!EmptyUtil.isObjectEmpty(entity)) {
            url = entity.data;
        }

        // Class mode reads the entity without a null check, so it must be supplied whenever
        // isClass is true.
        if (isClass) {
            pageTimeLimit = entity.pageTimeLimit;
            remainingSeconds = pageTimeLimit;
            title = entity.title;
            // pageMark is one-based; decrementing turns it into a zero-based index, and 0 stays 0.
            // Example: pageMark 3 gives index 2.
            maxPageIndex = entity.pageMark;
            if (maxPageIndex > 0) {
                maxPageIndex--;
            }
            // With isShowDialog the reader resumes at the saved page and shows the hint and
            // progress views. Otherwise the timer starts at zero and reading starts at page 0, so
            // no countdown ever locks swiping.
            if (entity.isShowDialog()) {
                mRlProgress.setVisibility(View.VISIBLE);
                mTvClassHint.setVisibility(View.VISIBLE);
                mTvClassHint.setText(entity.expireTimeTip + "(" + hintCountdown + "s)");
                startHintCountdown();
                startPage = maxPageIndex;
            } else {
                remainingSeconds = 0;
                startPage = 0;
            }
        }

        // Nothing loads for an empty path. Spacing, snapping and fling follow isClass, so class
        // mode moves one page at a time.
        if (!TextUtils.isEmpty(url)) {
            mPDFView.fromFile(new File(url))
                    .defaultPage(startPage)
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .onPageScroll((page, positionOffset) -> {
                        onPageScrolled(page, positionOffset);
                    })
                    .onPageChange((page, pageCount) -> {
                        onPageChanged(page, pageCount);
                    })
                    .pageFitPolicy(FitPolicy.BOTH)
                    .swipeHorizontal(false)
                    .autoSpacing(isClass)
                    .pageSnap(isClass)
                    .pageFling(isClass)
                    .onLoad(pageCount -> {
                        onPagesLoaded(pageCount);
                    })
                    .load();
        }

        if (!TextUtils.isEmpty(title)) {
            mHeadView.setTitle(title);
            mHeadView.getTextTitle().setMaxEms(10);
        }
        mHeadView.setOnLeftClickListener(view -> {
            onBackClicked(view);
        });
    }

    private void onPageScrolled(int page, float positionOffset) {
        KLog.e("PDFActivity", "page=" + page + " positionOffset=" + positionOffset);
        // Both maxima only grow, so scrolling back never lowers the shown progress.
        if (maxPositionOffset < positionOffset) {
            maxPositionOffset = positionOffset;
        }
        if (page > maxPageIndex) {
            maxPageIndex = page;
        }

        // Progress is drawn only in class mode and after the first callback, and the integer
        // percent uses the one-based page. Example: maxPageIndex 4 of 10 pages gives 100*5/10 =
        // 50%.
        if (!isClass || maxPageIndex < page || initialLoad) {
            initialLoad = false;
        } else {
            int percent = 100 * (1 + maxPageIndex) / totalPages;
            progressBar.setProgress(percent);
            mTVCurrentPage.setText((maxPageIndex + 1) + "");
            new DecimalFormat("0.00 ");
            mTVCurrentPercent.setText(percent + "%");
        }
        new DecimalFormat("0.00 ");
    }

    private void onPageChanged(int page, int pageCount) {
        KLog.e("PDFActivity", "page=" + page + " pageCount=" + pageCount);
        if (isClass) {
            // Moving beyond the furthest page, when dialogs are on, starts the per-page timer.
            // Otherwise, landing on the last page with no time left reports completion unless
            // status is 4.
            if (page > maxPageIndex && entity.isShowDialog()) {
                startCountdown();
            } else if (remainingSeconds == 0 && (page + 1) == totalPages && 4 != entity.status) {
                presenter.reportLearnProgress(entity.id, totalPages, entity.recordId, entity.videoViewingTime);
            }
        }

    }

    /**
     * Runs once the document is parsed: it stores the page count and draws the starting progress
     * from the resumed page. Example: resumed index 2 of 8 pages shows page 3 and 37% (300/8 in
     * integer division).
     */
    private void onPagesLoaded(int pageCount) {
        totalPages = pageCount;
        mTVTotalPage.setText("/" + pageCount + "页");
        int percent = 100 * (maxPageIndex + 1) / totalPages;
        progressBar.setProgress(percent);
        mTVCurrentPage.setText((maxPageIndex + 1) + "");
        mTVCurrentPercent.setText(percent + "%");

        KLog.e("PDFActivity", "totalPages=" + totalPages);
        if (isClass) {
            // A pending time limit locks the first page shown as well.
            if (entity.isShowDialog() && remainingSeconds != 0) {
                startCountdown();
            }
            // If the saved page is already the last page, completion is reported right away.
            if ((maxPageIndex + 1) == totalPages && 4 != entity.status) {
                presenter.reportLearnProgress(entity.id, totalPages, entity.recordId, entity.videoViewingTime);
            }
        }
    }

    private void onBackClicked(View view) {
        setRefreshResultIfNeeded();
        finish();
    }

    /**
     * Only class mode with dialogs sets a result; the plain viewer closes without one.
     */
    private void setRefreshResultIfNeeded() {
        if (isClass && entity.isShowDialog()) {
            Intent intent = new Intent();
            intent.putExtra("isNeedRefresh", true);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    protected boolean onBackPressedImpl() {
        setRefreshResultIfNeeded();
        return super.onBackPressedImpl();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The watermark is created once, and later resumes keep the existing one.
        if (waterMarkHelper == null) {
            waterMarkHelper = new WatermarkHelper();
            waterMarkHelper.show(mIvWaterMarkBg, userRepository);
        }
    }

    // Swiping stays locked until the per-page countdown reaches zero.
    private void startCountdown() {
        mPDFView.setSwipeEnabled(false);
        // Any earlier timer is disposed first, so only one interval drives remainingSeconds at a
        // time.
        cancelCountdown();
        pageTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(this::onCountdownTick).subscribe();
    }

    /**
     * Each tick shows the remaining time and then decrements it, so a limit of 30 shows 30 down to
     * 1, and the tick that finds 0 unlocks swiping: about 31 seconds per page. That final tick
     * resets the timer to pageTimeLimit for the next page and, on the last page, reports progress
     * unless status is 4.
     */
    private void onCountdownTick(Long tick) throws Exception {
        if (remainingSeconds == 0) {
            mHeadView.getRightTextView().setVisibility(View.GONE);
            remainingSeconds = pageTimeLimit;
            mPDFView.setSwipeEnabled(true);
            cancelCountdown();
            if ((maxPageIndex + 1) == totalPages && 4 != entity.status) {
                presenter.reportLearnProgress(entity.id, totalPages, entity.recordId, entity.videoViewingTime);
            }
        } else {
            mHeadView.getRightTextView().setVisibility(View.VISIBLE);
            mHeadView.setRightTxt("翻页" + TimeUtils.formatSeconds(remainingSeconds));
            remainingSeconds--;
            mPDFView.setSwipeEnabled(false);
        }
    }

    private void startHintCountdown() {
        hintTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .compose(RxUtil.getIoMainTransformer())
                .doOnNext(this::onHintTick).subscribe();
    }

    /**
     * Keeps the hint up for hintCountdown seconds, then hides it and disposes its own interval.
     * Example: starting from 5, ticks show 4 down to 0, and the sixth tick hides the banner.
     */
    private void onHintTick(Long tick) throws Exception {
        if (hintCountdown == 0) {
            RxUtil.disposeQuietly(hintTimerDisposable);
            mTvClassHint.setVisibility(View.GONE);
        } else {
            hintCountdown--;
            mTvClassHint.setText(entity.expireTimeTip + "(" + hintCountdown + "s)");
        }
    }

    private void goToExam(ImageEntity entity) {
        // Opens the exam page with the task id and record id as query parameters.
        WebActivity.start(this, ApiConfig.getExamUrl() + "?id=" + entity.taskId + "&recordId=" + entity.recordId, "去考试页面");
    }

    private void cancelCountdown() {
        RxUtil.disposeQuietly(pageTimerDisposable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves only when reading went past the stored pageMark; pageMark is one-based, hence the
        // comparison with maxPageIndex + 1. The refresh result is set on every pause.
        if (isClass && entity.isShowDialog() && (maxPageIndex + 1) > entity.pageMark) {
            dialogShown = true;
            presenter.saveLastPage(maxPageIndex + 1, entity.recordId, entity.id);
        }
        setRefreshResultIfNeeded();
    }

    @Override
    public void showExamDialog(ImageEntity imageEntity) {
        // isNeedToast replaces the dialog with a completion toast; otherwise the right button
        // opens the exam.
        if (imageEntity.isNeedToast()) {
            ToastUtil.getInstance().show("本次学习任务已完成");
        } else {
            //去考试
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setTitle(getString(R.string.exam_title));
            builder.setContent(getString(R.string.exam_content));
            builder.setRightBtnText(getString(R.string.exam_to_test));
            builder.setRightClickCallBack(tag -> onExamDialogConfirm(imageEntity, tag));
            builder.setLeftBtnText(getString(R.string.exam_not_to_test));
            builder.build();
            dialogShown = true;
        }
    }

    private void onExamDialogConfirm(ImageEntity imageEntity, String tag) {
        goToExam(imageEntity);
    }

    @Override
    public void showRetryDialog() {
        // Retry sends the same completion report again, with the current page total.
        if (entity.isShowDialog()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setContent(getString(R.string.exam_get_error));
            builder.setRightBtnText(getString(R.string.retry));
            builder.setRightClickCallBack(tag -> {
                retrySubmit(tag);
            });
            builder.setLeftBtnText(getString(R.string.got_it));
            builder.build();
        }
    }

    private void retrySubmit(String tag) {
        presenter.reportLearnProgress(entity.id, totalPages, entity.recordId, entity.videoViewingTime);
    }

    @Override
    public void showFailDialog() {
        // In the dialog case, confirming closes this screen with the refresh result set.
        if (entity.isNeedToast()) {
            ToastUtil.getInstance().show("本次学习任务已完成");
        } else if (entity.isShowDialog()) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            builder.setContent(getString(R.string.exam_get_failed));
            builder.setRightBtnText(getString(R.string.exam_check_other));
            builder.setRightClickCallBack(tag -> onFailDialogConfirm(tag));
            builder.setLeftBtnText(getString(R.string.exam_not_to_close));
            builder.build();
            dialogShown = true;
        }
    }

    private void onFailDialogConfirm(String tag) {
        finishWithRefresh();
    }

    private void finishWithRefresh() {
        Intent intent = new Intent();
        intent.putExtra("isNeedRefresh", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setRefreshResult() {
        // Sets the result without finishing, so the caller refreshes whenever this screen later
        // closes.
        Intent intent = new Intent();
        intent.putExtra("isNeedRefresh", true);
        setResult(Activity.RESULT_OK, intent);
    }
}
