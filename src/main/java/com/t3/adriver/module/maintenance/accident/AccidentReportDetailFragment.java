/*
 * Shows one accident report. initView reads the report uuid from the arguments and asks the
 * presenter to load it. The presenter answers through showReportDetail, which fills the text
 * fields, the damage list and the insurance previews, and stores the values the click handlers
 * use. The fix button opens an appointment or a repair order depending on orderState. The video
 * button asks for confirmation before playing the report's videos. Insurance taps go back to the
 * presenter, which answers through showImage. The click handlers read report, orderState and the
 * insurance fields, so they expect showReportDetail to have run first.
 */
package com.t3.adriver.module.maintenance.accident;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.t3.adriver.R;
import com.t3.adriver.module.attendance.image.ImageActivity;
import com.t3.adriver.module.maintenance.appointment.AppointmentDetailActivity;
import com.t3.adriver.module.maintenance.fix.FixDetailActivity;
import com.t3.adriver.module.maintenance.video.VideoPlayerActivity;
import com.t3.base.mvp.BaseMvpFragment;
import com.t3.lib.common.dialog.CommonDialog;
import com.t3.lib.data.entity.ReportAccidentEntity;
import com.t3.lib.data.entity.VehicleTaxVoList;
import com.t3.lib.utils.EmptyUtil;
import com.t3.lib.utils.GlideUtil;
import com.t3.lib.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AccidentReportDetailFragment extends BaseMvpFragment<AccidentReportDetailPresenter> implements AccidentReportDetailContact.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_check_fix)
    AppCompatTextView mTvCheck;
    @BindView(R.id.tv_check_video)
    AppCompatTextView mTvCheckVideo;
    @BindView(R.id.tv_accident_car_num)
    TextView mTvCarNum;
    @BindView(R.id.tv_accident_time)
    TextView mTvAccidentTime;
    @BindView(R.id.tv_accident_address)
    TextView mTvAccidentAddress;
    @BindView(R.id.tv_accident_type)
    TextView mTvAccidentType;
    @BindView(R.id.tv_accident_hurt_info)
    TextView mTvAccidentHurtInfo;
    @BindView(R.id.tv_accident_can_drive)
    TextView mTvAccidentCanDrive;
    @BindView(R.id.iv_accident_commercial_insurance)
    ImageView mIvCommercialInsurance;
    @BindView(R.id.iv_accident_compulsory_insurance)
    ImageView mIvCompulsoryInsurance;
    @BindView(R.id.tv_accident_commercial_insurance)
    TextView mTvCommercialInsurance;
    @BindView(R.id.tv_accident_compulsory_insurance)
    TextView mTvCompulsoryInsurance;
    @BindView(R.id.tv_accident_compulsory_insurance_id)
    TextView mTvCompulsoryInsuranceID;
    @BindView(R.id.tv_accident_commercial_insurance_id)
    TextView mTvCommercialInsuranceId;
    @BindView(R.id.ll_accident_damage_part)
    LinearLayout mLLDamageHint;

    private String tag = "AccidentReportDetailFragment";
    private DamageImageAdapter damageAdapter;
    private String reportUuid;
    /**
     * Null until showReportDetail runs; the video handlers dereference it.
     */
    private ReportAccidentEntity report;
    private String orderNum;
    /**
     * Defaults to 0 before the report loads, which sends the fix button to the appointment branch.
     */
    private int orderState;
    private String requireOrderNum;
    /**
     * Stays null when the report has no entry of that tax type; previewInsurance then does
     * nothing.
     */
    private VehicleTaxVoList compulsoryInsurance, commercialInsurance;

    public AccidentReportDetailFragment() {
    }

    /**
     * initView reads the uuid back from the arguments under the same "intent_uuid" key.
     */
    public static AccidentReportDetailFragment newInstance(String reportUuid) {
        // initView reads the uuid back with getArguments(), so the fragment has to be created here
        // rather than through the bare constructor.
        AccidentReportDetailFragment f = new AccidentReportDetailFragment();
        Bundle b = new Bundle();
        b.putString("intent_uuid", reportUuid);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accident_report_detail;
    }

    @Override
    protected void initView(@NotNull View root, @Nullable Bundle savedInstanceState) {
        ButterKnife.bind(this, root);
        // Views are set up before loading starts, so damageAdapter exists when showReportDetail
        // hands it data.
        setupViews();
        reportUuid = getArguments().getString("intent_uuid");
        presenter.loadReportDetail(reportUuid);
    }

    private void setupViews() {
        damageAdapter = new DamageImageAdapter();
        // The damage images are shown as a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(damageAdapter);
        mTvCheck.setOnClickListener(this::onCheckFixClick);
        mTvCheckVideo.setOnClickListener(this::onCheckVideoClick);
        mTvCommercialInsurance.setOnClickListener(this::onCommercialTextClick);
        mIvCommercialInsurance.setOnClickListener(this::onCommercialImageClick);
        mIvCompulsoryInsurance.setOnClickListener(this::onCompulsoryImageClick);
        mTvCompulsoryInsurance.setOnClickListener(this::onCompulsoryTextClick);
    }

    private void onCheckFixClick(View view) {
        openOrderDetail();
    }

    private void onCheckVideoClick(View view) {
        showVideoCheckDialog();
    }

    private void onCommercialTextClick(View view) {
        previewInsurance(commercialInsurance, "商业险");
    }

    private void onCommercialImageClick(View view) {
        previewInsurance(commercialInsurance, "商业险");
    }

    private void onCompulsoryImageClick(View view) {
        previewInsurance(compulsoryInsurance, "交强险");
    }

    private void onCompulsoryTextClick(View view) {
        previewInsurance(compulsoryInsurance, "交强险");
    }

    /**
     * Prefers the attachment uuid and passes showUuid true. Otherwise it passes the electronic
     * policy PDF value with false. For example, an empty uuid with a PDF set gives
     * presenter.previewInsurance(pdf, false, title).
     */
    private void previewInsurance(VehicleTaxVoList insurance, String title) {
        if (EmptyUtil.isObjectEmpty(insurance)) {
            return;
        }

        if (!TextUtils.isEmpty(insurance.getAttachmentUrlUuid())) {
            presenter.previewInsurance(insurance.getAttachmentUrlUuid(), true, title);
        } else {
            presenter.previewInsurance(insurance.getElecInsurePdf(), false, title);
        }
    }

    private void showVideoCheckDialog() {
        // An empty video list shows a toast and no dialog.
        if (report.getAccidentVideoList().size() < 1) {
            ToastUtil.getInstance().showById(R.string.accident_no_video);
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(getActivity());
        builder.setContent(getString(R.string.accident_check_video_hint));
        builder.setBold(true);
        builder.setLeftBtnText(getString(R.string.accident_cancel_check));
        builder.setRightBtnText(getString(R.string.accident_video_check));
        // The right button's string argument is not used; playVideo passes the report's whole
        // video list.
        builder.setRightClickCallBack(this::playVideo);
        builder.build();
    }

    private void playVideo(String videoUrl) {
        VideoPlayerActivity.start(getActivity(), report.getAccidentVideoList());
    }

    private void openOrderDetail() {
        // orderState 0 opens the appointment detail using requireOrderNum; any other value opens
        // the repair detail using orderNum.
        if (orderState == 0) {
            //预约
            AppointmentDetailActivity.start(getContext(), requireOrderNum, true);
        } else {
            FixDetailActivity.start(getContext(), orderNum);
        }
    }

    @Override
    public void showReportDetail(ReportAccidentEntity report) {
        this.report = report;
        orderNum = report.getOrderNum();
        orderState = report.getOrderState();
        requireOrderNum = report.getRequireOrderNum();
        mTvCarNum.setText(report.getPlateNum());
        mTvAccidentTime.setText(report.getAccidentTime());
        mTvAccidentAddress.setText(report.getAccidentAddress());
        mTvAccidentType.setText(report.getAccidentTypeName());
        // isMoved 1 shows "是" (yes); any other value shows "否" (no).
        if (1 == report.getIsMoved()) {
            mTvAccidentCanDrive.setText("是");
        } else {
            mTvAccidentCanDrive.setText("否");
        }
        // Names are each followed by "、" and the last separator is removed, so ["A","B"] gives
        // "A、B、" and then "A、B". A null or empty list shows "无".
        if (report.getPersonInjuredNameList() != null && report.getPersonInjuredNameList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String name : report.getPersonInjuredNameList()) {
                sb.append(name);
                sb.append("、");
            }
            sb.deleteCharAt(sb.length() - 1);
            mTvAccidentHurtInfo.setText(sb.toString());
        } else {
            mTvAccidentHurtInfo.setText("无");
        }
        // With no damaged-vehicle entries, the whole damage section is hidden instead of showing
        // an empty list.
        if (report.getVehicleInjuredList() != null && report.getVehicleInjuredList().size() > 0) {
            damageAdapter.setNewData(report.getVehicleInjuredList());
        } else {
            mLLDamageHint.setVisibility(View.GONE);
        }

        // States below 5 show the video button. From 5 up the video button is hidden and the fix
        // button is stretched to full width and 48dp high, which is 96 px at density 2.0.
        if (orderState < 5) {
            mTvCheckVideo.setVisibility(View.VISIBLE);
        } else {
            mTvCheckVideo.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mTvCheck.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = dpToPx(getActivity(), 48.0f);
            mTvCheck.setLayoutParams(layoutParams);
        }

        if (!EmptyUtil.isCollectionEmpty(report.getVehicleTaxVoList())) {
            // When several entries share a tax type, the last one wins the field, and each entry
            // adjusts its own views in turn.
            for (VehicleTaxVoList insurance : report.getVehicleTaxVoList()) {
                //保险类型 1商业保险 2交强险
                if (insurance.getTaxType() == 2) {
                    compulsoryInsurance = insurance;
                    //交强险
                    if (!TextUtils.isEmpty(insurance.getAttachmentUrl())) {
                        mIvCompulsoryInsurance.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getActivity(), insurance.getAttachmentUrl(), mIvCompulsoryInsurance);
                    } else if (!TextUtils.isEmpty(insurance.getElecInsurePdfUrl())) {
                        mTvCompulsoryInsurance.setVisibility(View.VISIBLE);
                    } else {
                        mTvCompulsoryInsuranceID.setVisibility(View.GONE);
                    }
                } else if (insurance.getTaxType() == 1) {
                    commercialInsurance = insurance;
                    //商业险
                    if (!TextUtils.isEmpty(insurance.getAttachmentUrl())) {
                        mIvCommercialInsurance.setVisibility(View.VISIBLE);
                        GlideUtil.loadImage(getActivity(), insurance.getAttachmentUrl(), mIvCommercialInsurance);
                    } else if (!TextUtils.isEmpty(insurance.getElecInsurePdfUrl())) {
                        mTvCommercialInsurance.setVisibility(View.VISIBLE);
                    } else {
                        mTvCommercialInsuranceId.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void showImage(String mSource, boolean isUuid) {
        // Opens ImageActivity with the source exactly as given.
        ImageActivity.launch(getActivity(), mSource);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 48dp at density 3.0 gives 144.5,
     * which becomes 144.
     */
    public static int dpToPx(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
