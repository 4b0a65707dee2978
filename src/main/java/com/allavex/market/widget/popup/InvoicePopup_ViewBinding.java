/*
 * Binds an InvoicePopup's annotated fields to views inside its content view and connects the
 * confirm button to onViewClicked. The constructor looks up each id in source and assigns the
 * result to the popup's field. unbind later clears those fields and the click listener, so the
 * popup stops holding views. One instance serves a single bind, and unbind may run only once.
 */
package com.allavex.market.widget.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.market.R;

public class InvoicePopup_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private InvoicePopup target;

  /**
   * Kept apart from target.mBtnConfirm so unbind can still remove the listener after the target's
   * fields are nulled.
   */
  private View btnConfirmView;

  @UiThread
  public InvoicePopup_ViewBinding(InvoicePopup target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the quoted text names the field in the
    // error raised when it is missing.
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mRbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'mRbCompany'", RadioButton.class);
    target.mRgTitleType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'mRgTitleType'", RadioGroup.class);
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    target.mEtTaxpayerId = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_id, "field 'mEtTaxpayerId'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
    target.mTvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'mTvContentTips'", TextView.class);
    target.mRbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'mRbDetails'", RadioButton.class);
    target.mRbCategory = Utils.findRequiredViewAsType(source, R.id.rb_category, "field 'mRbCategory'", RadioButton.class);
    target.mRgContent = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'mRgContent'", RadioGroup.class);
    target.mTvInvoiceContentTips = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content_tips, "field 'mTvInvoiceContentTips'", TextView.class);
    // The confirm button backs both a field and a click method, so it is found once as a plain
    // View and then cast.
    View view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap does not
    // confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicePopup target = this.target;
    // A second unbind throws instead of running again on already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.mRbPersonal = null;
    target.mRbCompany = null;
    target.mRgTitleType = null;
    target.mEtTitle = null;
    target.mEtTaxpayerId = null;
    target.mEtPhone = null;
    target.mEtEmail = null;
    target.mTvContentTips = null;
    target.mRbDetails = null;
    target.mRbCategory = null;
    target.mRgContent = null;
    target.mTvInvoiceContentTips = null;
    target.mBtnConfirm = null;

    // Removing the listener drops the button's reference, through the anonymous listener, to the
    // popup.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
