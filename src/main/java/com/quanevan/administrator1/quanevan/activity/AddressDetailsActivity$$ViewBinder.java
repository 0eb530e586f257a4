/*
 * Fills the address details screen's title bar and its eight address text fields from their
 * resource ids, and clears them all on unbind. Each field is found with findRequiredView and then
 * passed to castView, which converts it to the field's declared type. Because every lookup is
 * required, a layout without one of these ids fails as soon as bind runs, and the message names
 * the field involved. Binding order has no effect, since each field is set separately and none
 * depends on another.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;
import com.quanevan.administrator1.quanevan.view.TopBar;

public class AddressDetailsActivity$$ViewBinder<T extends AddressDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup; each pair of calls finds a view and then casts it
    // into its field.
    View view;
    view = finder.findRequiredView(source, R.id.tb_my_info, "field 'tbMyInfo'");
    target.tbMyInfo = finder.castView(view, R.id.tb_my_info, "field 'tbMyInfo'");
    // The full formatted address field, followed by the separate component fields in screen order.
    view = finder.findRequiredView(source, R.id.et_address_details_address, "field 'etAddressDetailsAddress'");
    target.etAddressDetailsAddress = finder.castView(view, R.id.et_address_details_address, "field 'etAddressDetailsAddress'");
    view = finder.findRequiredView(source, R.id.et_address_details_floor, "field 'etAddressDetailsFloor'");
    target.etAddressDetailsFloor = finder.castView(view, R.id.et_address_details_floor, "field 'etAddressDetailsFloor'");
    view = finder.findRequiredView(source, R.id.et_address_details_street_number, "field 'etAddressDetailsStreetNumber'");
    target.etAddressDetailsStreetNumber = finder.castView(view, R.id.et_address_details_street_number, "field 'etAddressDetailsStreetNumber'");
    view = finder.findRequiredView(source, R.id.et_address_details_street, "field 'etAddressDetailsStreet'");
    target.etAddressDetailsStreet = finder.castView(view, R.id.et_address_details_street, "field 'etAddressDetailsStreet'");
    view = finder.findRequiredView(source, R.id.et_address_details_suburb, "field 'etAddressDetailsSuburb'");
    target.etAddressDetailsSuburb = finder.castView(view, R.id.et_address_details_suburb, "field 'etAddressDetailsSuburb'");
    view = finder.findRequiredView(source, R.id.et_address_details_state, "field 'etAddressDetailsState'");
    target.etAddressDetailsState = finder.castView(view, R.id.et_address_details_state, "field 'etAddressDetailsState'");
    view = finder.findRequiredView(source, R.id.et_address_details_post_code, "field 'etAddressDetailsPostCode'");
    target.etAddressDetailsPostCode = finder.castView(view, R.id.et_address_details_post_code, "field 'etAddressDetailsPostCode'");
    view = finder.findRequiredView(source, R.id.et_address_details_country, "field 'etAddressDetailsCountry'");
    target.etAddressDetailsCountry = finder.castView(view, R.id.et_address_details_country, "field 'etAddressDetailsCountry'");
  }

  /**
   * Nulls all nine fields set in bind, so the activity keeps no references to its views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.tbMyInfo = null;
    target.etAddressDetailsAddress = null;
    target.etAddressDetailsFloor = null;
    target.etAddressDetailsStreetNumber = null;
    target.etAddressDetailsStreet = null;
    target.etAddressDetailsSuburb = null;
    target.etAddressDetailsState = null;
    target.etAddressDetailsPostCode = null;
    target.etAddressDetailsCountry = null;
  }
}
