/*
 * Fetches compensatory rest rules through the injected user repository and passes a good result to
 * the activity acting as view. The request is handed a callback and a tag, and the callback
 * forwards a result only when the view is still attached, the entity is present and the code is
 * 200.
 */
package com.t3.adriver.module.rules;

import android.support.annotation.Nullable;

import com.t3.base.mvp.BasePresenter;
import com.t3.lib.data.entity.CompensatoryRestRulesEntity;
import com.t3.lib.data.user.UserRepository;
import com.t3.lib.network.NetCallback;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CompensatoryRestPresenter extends BasePresenter<CompensatoryRestRulesActivity> implements CompensatoryRestContract.Presenter {
    private UserRepository userRepository;

    @Inject()
    public CompensatoryRestPresenter(@NotNull CompensatoryRestRulesActivity view, UserRepository userRepository) {
        super(view);
        this.userRepository = userRepository;
    }

    @Override
    public void loadRules() {
        userRepository.getCompensatoryRestRules("", getTag(), new NetCallback() {
            @Override
            public void onSuccess(String tag, int code, @Nullable Object data, String msg) {
                // Casts the untyped payload, so a payload of any other type throws
                // ClassCastException here.
                this.handleResult(tag, code, (CompensatoryRestRulesEntity) data, msg);
            }

            public void handleResult(String tag, int code, @Nullable CompensatoryRestRulesEntity entity, String msg) {
                // A detached view, a missing entity or any other code drops the result.
                if (getView() != null && entity != null && code == 200) {
                    getView().showRules(entity);
                }
            }

            @Override
            public void onError(String tag, int code, @Nullable String msg) {
            }
        });
    }
}
