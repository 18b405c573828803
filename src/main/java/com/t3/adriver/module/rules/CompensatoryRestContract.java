/*
 * Pairs a presenter that loads rest rules with a view that displays them.
 */
package com.t3.adriver.module.rules;

import com.t3.lib.data.entity.CompensatoryRestRulesEntity;

interface CompensatoryRestContract {
    interface Presenter {
        void loadRules();
    }

    interface View {
        void showRules(CompensatoryRestRulesEntity entity);
    }
}
