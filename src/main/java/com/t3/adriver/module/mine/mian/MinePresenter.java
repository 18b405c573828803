/*
 * Acts as the presenter for the "mine" screen: it loads driver data through UserRepository and
 * OrderRepository and passes results to the MineFragment view. Each request passes getTag() as its
 * request tag and supplies an anonymous NetCallback. Every callback checks getView() for null
 * before touching the view, because the response can arrive after the fragment is gone.
 * Healthy-info loading shows and hides a loading indicator and hands failures to ExceptionUtil.
 * Salary and sign loading, and the grab-order request sent on a socket message, route failures to
 * onError methods that do nothing.
 */
package com.t3.adriver.module.mine.mian;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.DriverEntity;
import com.t3.lib.data.entity.DriverHealthyInfoEntity;
import com.t3.lib.data.entity.HomeSalaryEntity;
import com.t3.lib.data.entity.HomeSignEntity;
import com.t3.lib.data.entity.NewGrabOrderEntity;
import com.t3.lib.data.order.OrderRepository;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;
import com.t3.lib.network.RequestErrorException;
import com.t3.lib.socket.SocketData;
import com.t3.lib.utils.ExceptionUtil;
import com.t3.lib.utils.LogExtHelper;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MinePresenter extends BasePresenter<MineFragment> implements MineContract.Presenter {
    /**
     * Package-private and set once in the constructor; getDriverEntity and all three load methods
     * read it.
     */
    UserRepository userRepository;
    private final OrderRepository orderRepository;
    @Inject
    public MinePresenter(@NotNull MineFragment view,UserRepository repository,OrderRepository orderRepository) {
        super(view);
        this.userRepository = repository;
        this.orderRepository = orderRepository;
    }

    /**
     * Reads straight from the repository with no network callback, so the caller gets whatever the
     * repository returns at that moment.
     */
    public DriverEntity getDriverEntity() {
        return userRepository.getDriverEntity();
    }

    @Override
    public void loadHealthyInfo() {
        userRepository.getDriverCardInfo(getTag(),new NetCallback<DriverHealthyInfoEntity>(){
            @Override
            public void onStart(String requestTag) {
                super.onStart(requestTag);
                // Guards every view call because the request can outlive the fragment; the same
                // check recurs in each callback below.
                if(getView()!=null){
                    getView().showLoading();
                }
            }


            @Override
            public void onComplete(String requestTag) {
                super.onComplete(requestTag);
                if(getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String requestTag,int code, @Nullable DriverHealthyInfoEntity result,String errorMsg) {
                // A response with a non-200 code still arrives here and is redirected to onError,
                // so server-side errors and transport errors take one path.
                handleResult(requestTag, code, result,errorMsg);
            }

            //处理结果
            private void handleResult(String requestTag, int code, @Nullable DriverHealthyInfoEntity result,String errorMsg) {
                // Only code 200 counts as success; the result is not null-checked here, so
                // showHealthyInfo may receive null.
                if (code == 200) {
                    if (getView() != null) {
                        getView().showHealthyInfo(result);
                    }
                } else {
                    onError(requestTag, code, errorMsg);
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String errorMsg) {
                if (getView() != null) {
                    // Hides the indicator itself before wrapping the code and message in
                    // RequestErrorException for ExceptionUtil, which also gets the repository and
                    // the host activity.
                    getView().hideLoading();
                    ExceptionUtil.handleException(new RequestErrorException(code, errorMsg),userRepository,getView().getActivity());
                }
            }
        });
    }

    @Override
    public void onSocketMessage(SocketData message, int responseType) {
        // message.order must be non-null, because the request below reads its relay and
        // return-home flags.
        LogExtHelper.log("","orderUuid...."+message.orderUuid+"isAppointRelay..."+message.isAppointRelay+"isReturnHomeOrder..."+message.isReturnHomeOrder);
        // The uuid comes from the message itself, but the two flags come from the nested order
        // object.
        orderRepository.grabOrder(message.orderUuid, message.order.isAppointRelay, message.order.isReturnHomeOrder, getTag(), new NetCallback<NewGrabOrderEntity>() {
            @Override
            public void onSuccess(String requestTag,int code, @Nullable NewGrabOrderEntity result,String errorMsg) {
                handleResult(requestTag, code, result,errorMsg);
            }

            private void handleResult(String tag, int code, @Nullable NewGrabOrderEntity result,String errorMsg) {
                // Failure means a null result or any code other than 200, and it is only acted on
                // while a view is attached; onError is empty, so nothing reaches the user.
                if (getView() != null && (result == null || code != 200)) {
                    onError(tag, code, errorMsg);
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String errorMsg) {
            }

        });
    }

    @Override
    public void loadSalaryInfo() {
        userRepository.getIsShowSalary(getTag(), new NetCallback<HomeSalaryEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable HomeSalaryEntity result, String errorMsg) {
                handleResult(requestTag, code, result, errorMsg);
            }

            private void handleResult(String requestTag, int code, @Nullable HomeSalaryEntity result, String errorMsg) {
                if (getView() != null) {
                    // Needs both a non-null result and code 200; for example, a 200 with a null
                    // body goes to the empty onError and the salary area stays unchanged.
                    if (result != null && code == 200) {
                        getView().showSalary(result);
                    } else {
                        onError(requestTag, code, errorMsg);
                    }
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String errorMsg) {
            }
        });
    }

    @Override
    public void loadSignInfo() {
        //匹配出签约状态
        userRepository.checkingDriverContractStatus(getTag(), new NetCallback<HomeSignEntity>() {
            @Override
            public void onSuccess(String requestTag, int code, @Nullable HomeSignEntity result, String errorMsg) {
                handleResult(requestTag, code, result, errorMsg);
            }

            // Uses the same rule as salary: showSign runs only for a non-null result with code
            // 200.
            private void handleResult(String requestTag, int code, @Nullable HomeSignEntity result, String errorMsg) {
                if(getView()!=null){
                    if (result != null && code == 200) {
                        getView().showSign( result);
                    } else {
                        onError(requestTag, code, errorMsg);
                    }
                }
            }

            @Override
            public void onError(String requestTag, int code, @Nullable String errorMsg) {
            }
        });
    }
}
