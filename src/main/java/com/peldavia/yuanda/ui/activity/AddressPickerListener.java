/*
 * Turns the three wheel indexes chosen in an options picker into a province, city and district
 * name on the edit-address activity. The city list is indexed by province, and the district list
 * by province and then city, so each index looks into the nested list picked by the indexes before
 * it. The three names are stored on the activity, shown in its city field, and then setRegionId is
 * called with the held provinces bean.
 */
package com.peldavia.yuanda.ui.activity;

import android.view.View;

import com.peldavia.yuanda.bean.ProvincesBean;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;

class AddressPickerListener implements OnOptionsSelectListener {
  final EditAddressActivity activity;

  final ArrayList provinces;

  final ArrayList cities;

  final ArrayList districts;

  final ProvincesBean provinceBean;

  AddressPickerListener(EditAddressActivity activity, ArrayList provinces, ArrayList cities,
      ArrayList districts, ProvincesBean provinceBean) {
    this. activity = activity;
    this.provinces = provinces;
    this.cities = cities;
    this.districts = districts;
    this. provinceBean = provinceBean;
  }

  @Override
  public void onOptionsSelect(int options1, int options2, int options3, View view) {
    activity.selectedProvince = (String)provinces.get(options1);
    activity.selectedCity = (String)((ArrayList)cities.get(options1)).get(options2);
    activity.selectedDistrict = (String)((ArrayList)((ArrayList)districts.get(options1)).get(options2)).get(options3);
    // The names are joined with no separator, so picks named A, B and C show as "ABC".
    activity.tvCity.setText(activity.selectedProvince + activity.selectedCity + activity.selectedDistrict);
    activity.setRegionId(provinceBean);
  }
}
