/*
 * Form for creating or editing an address. initView wires the views and asks the presenter for the
 * region tree, and also for the address when the id extra is nonzero. The presenter answers
 * through showRegions and showAddress. Tapping the city field opens a three-level province, city
 * and district picker built from that tree, and setRegionId turns the picked names into a district
 * id. Saving sends the form and that id to the presenter, and onAddressSaved closes the screen.
 */
package com.peldavia.yuanda.ui.activity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.HttpParams;
import com.peldavia.yuanda.R;
import com.peldavia.yuanda.base.BaseActivity;
import com.peldavia.yuanda.bean.AddressBean;
import com.peldavia.yuanda.bean.ProvincesBean;
import com.peldavia.yuanda.presenter.AddressPresenter;
import com.peldavia.yuanda.presenter.AddressPresenterImpl;
import com.peldavia.yuanda.utils.ToastUtils;
import com.peldavia.yuanda.view.AddressView;

import java.util.ArrayList;
import java.util.List;

/** The address form: a new address, or the one of the "id" extra. */
public class EditAddressActivity extends BaseActivity implements AddressView {

    /**
     * Names of the picked province, city and district. They are not set in this class, and
     * setRegionId reads them.
     */
    String selectedProvince;
    String selectedCity;
    String selectedDistrict;
    TextView tvCity;
    private EditText etName, etPhone, etAddress;
    private CheckBox cbDefault;
    /**
     * 0 means a new address. Any other value is the address being edited.
     */
    private int id;
    /**
     * District id sent as region_id. It stays 0 until an address loads or a pick matches a
     * district.
     */
    private int regionId;
    /**
     * Region tree from the presenter. It is null until showRegions runs.
     */
    private ProvincesBean regions;
    private AddressPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.edit_address;
    }

    @Override
    public void initView() {
        presenter = new AddressPresenterImpl(this);
        tvCity = findViewById(R.id.tv_City);
        etName = findViewById(R.id.et_Name);
        etPhone = findViewById(R.id.et_Phone);
        etAddress = findViewById(R.id.et_Address);
        cbDefault = findViewById(R.id.cb_Default);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        tvCity.setOnClickListener(v -> showRegionPicker());
        findViewById(R.id.tv_Save).setOnClickListener(v -> save());
        id = getIntent().getIntExtra("id", 0);
        // Both requests go out together. The picker stays unavailable until the region tree
        // arrives.
        presenter.loadRegions(this);
        if (id != 0) presenter.loadAddress(id, this);
    }

    private void showRegionPicker() {
        // Tapping before the tree has loaded does nothing.
        if (regions == null) return;
        ArrayList<String> provinces = new ArrayList<>();
        ArrayList<List<String>> cities = new ArrayList<>();
        ArrayList<List<List<String>>> districts = new ArrayList<>();
        // Builds parallel lists in the shape OptionsPickerView expects: cities.get(p) lists
        // province p's cities, and districts.get(p).get(c) lists the districts of that province's
        // city c.
        for (ProvincesBean.DataBean province : regions.getData()) {
            provinces.add(province.getName());
            List<String> cityNames = new ArrayList<>();
            List<List<String>> districtNames = new ArrayList<>();
            for (ProvincesBean.DataBean city : province.getChildren()) {
                cityNames.add(city.getName());
                List<String> names = new ArrayList<>();
                for (ProvincesBean.DataBean district : city.getChildren()) names.add(district.getName());
                districtNames.add(names);
            }
            cities.add(cityNames);
            districts.add(districtNames);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this,
                new AddressPickerListener(this, provinces, cities, districts, regions)).build();
        picker.setPicker(provinces, cities, districts);
        picker.show();
    }

    /** The picked district's id, found by the picked names. */
    void setRegionId(ProvincesBean regions) {
        // Matches by name level by level, not by position. If nothing matches, regionId keeps its
        // earlier value. If names repeat, the last match wins.
        for (ProvincesBean.DataBean province : regions.getData()) {
            if (!province.getName().equals(selectedProvince)) continue;
            for (ProvincesBean.DataBean city : province.getChildren()) {
                if (!city.getName().equals(selectedCity)) continue;
                for (ProvincesBean.DataBean district : city.getChildren()) {
                    if (district.getName().equals(selectedDistrict)) regionId = district.getId();
                }
            }
        }
    }

    private void save() {
        HttpParams params = new HttpParams();
        // Sent only when editing. A new address is saved without an id.
        if (id != 0) params.put("id", id);
        params.put("name", etName.getText().toString());
        params.put("phone", etPhone.getText().toString());
        params.put("region_id", regionId);
        params.put("address", etAddress.getText().toString());
        // The checkbox is sent as 1 when checked and 0 otherwise.
        params.put("is_default", cbDefault.isChecked() ? 1 : 0);
        presenter.saveAddress(params, this);
    }

    @Override
    public void showRegions(ProvincesBean regions) {
        this.regions = regions;
    }

    @Override
    public void showAddress(AddressBean.ListBean address) {
        etName.setText(address.getName());
        etPhone.setText(address.getPhone());
        // The region text is shown as it arrives. regionId is copied too, so saving without a new
        // pick keeps the old district.
        tvCity.setText(address.getRegion());
        regionId = address.getRegion_id();
        etAddress.setText(address.getAddress());
        cbDefault.setChecked(address.getIs_default() == 1);
    }

    @Override
    public void onAddressSaved() {
        ToastUtils.show("保存成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class tears down the screen.
        presenter.onDestroy();
        super.onDestroy();
    }
}
