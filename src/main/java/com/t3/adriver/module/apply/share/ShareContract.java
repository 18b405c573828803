package com.t3.adriver.module.apply.share;

public interface ShareContract {

    /**
     * Sole view callback, fired after a poster is saved. The activity toasts and closes.
     */
    interface View {
        void showSaveSuccess();
    }

    interface Presenter {

    }
}
