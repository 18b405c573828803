/*
 * Pairs a paged-loading presenter with a view that shows each page or reports a page's failure.
 */
package com.briletia.car.driver.order.search;

import java.util.List;

public interface SearchAddressContract {

    interface Presenter {
        public void loadPage(int currPage, int pageSize);
    }

    interface View {
        public void showList(int currPage, int totalPage, List datas, boolean isLastPage);
        public void showError(int pageIndext, Throwable exception);
    }
}
