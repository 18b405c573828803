package com.t3.adriver.module.service;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public interface NavigationContract {
    interface Presenter {
        /**
         * 获取导航数据
         *
         * @param type 导航类型，5 为自己的家
         * @param lat 纬度
         * @param lng 经度
         * @param refresh 是否执行了刷新操作
         */
        void loadNavigationList(int type, double lat, double lng, boolean refresh);
    }

    interface View {
        /**
         * refresh is passed through unchanged from loadNavigationList. list may be empty when the
         * server returns no places.
         */
        void showList(List<PoiItem> list, boolean refresh);

        void clearList();
    }
}
