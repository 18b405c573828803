/*
 * Defines the calls between the charge-scan view and its presenter. The presenter loads brands for
 * a city code, and the view receives either the list or an error.
 */
package com.briletia.car.driver.charge.scan;

import com.t3.lib.data.entity.BrandListEntity;

import java.util.List;

public interface ChargingScanContract {
	interface View {
		void showBrands(List<BrandListEntity> brands);
		void showError(Throwable error);
	}

	interface Presenter {
		void loadBrands(String cityCode);
	}
}
