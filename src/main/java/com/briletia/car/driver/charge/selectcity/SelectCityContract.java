/*
 * Pairs the city screen's presenter, which loads the full city list, searches by key and loads hot
 * cities, with the view callbacks that show loading and each of those three results.
 */
package com.briletia.car.driver.charge.selectcity;

import com.t3.lib.data.entity.CityEntity;

import java.util.List;

public interface SelectCityContract
{
   interface Presenter
   {
      void loadCities();

      void searchCities(String cityKey);

      void loadHotCities();
   }

   interface View
   {
      void showLoading();

      void showCities(List<CityEntity> cities);

      void showSearchResults(List<CityEntity> cities);

      void showHotCities(List<CityEntity> cities);
   }
}
