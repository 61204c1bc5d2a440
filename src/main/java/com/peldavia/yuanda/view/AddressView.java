/*
 * Callbacks for the address list and address form; every method has an empty default, so each
 * screen overrides only the answers it handles.
 */
package com.peldavia.yuanda.view;

import com.peldavia.yuanda.bean.AddressBean;
import com.peldavia.yuanda.bean.ProvincesBean;

import java.util.List;

/** The address list and the address form. */
public interface AddressView {

    default void showAddresses(List<AddressBean.ListBean> list) {
    }

    default void onAddressPicked() {
    }

    default void showAddress(AddressBean.ListBean address) {
    }

    default void showRegions(ProvincesBean regions) {
    }

    default void onAddressSaved() {
    }
}
