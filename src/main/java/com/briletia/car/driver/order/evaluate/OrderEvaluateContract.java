/*
 * Pairs the view and presenter sides of order evaluation: the presenter loads tag groups and
 * submits an evaluation, and the view receives the tags, a retry prompt or the submit outcome.
 */
package com.briletia.car.driver.order.evaluate;

import com.t3.lib.data.entity.OrderEvaluateEntity;
import com.t3.lib.data.entity.OrderEvaluateTagEntity;

import java.util.List;

/**
 * @descp 订单评价契约类
 */
public interface OrderEvaluateContract {

    /**
     * Implemented by OrderEvaluateFragment; the presenter calls back on these methods when its
     * requests finish.
     */
    interface View {

        /**
         * 展示标签
         *
         * @param tagEntities 标签列表
         */
        void showTags(List<OrderEvaluateTagEntity> tagEntities);

        /**
         * 异常情况，显示重试按钮
         */
        void showRetry();

        /**
         * 显示用户反馈提交成功标讯
         */
        void onSubmitSuccess(String message);

        /**
         * 显示用户反馈提交失败提示语
         */
        void onSubmitError(String errorMsg);

    }

    interface Presenter {

        /**
         * 查询标签
         */
        void loadTags();

        /**
         * 提交评价
         *
         * @param orderEvaluateEntity 评价内容
         */
        void submitEvaluate(OrderEvaluateEntity orderEvaluateEntity);

    }
}
