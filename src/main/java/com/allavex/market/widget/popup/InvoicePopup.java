/*
 * Bottom-entering popup that edits an InvoiceBean's title type, content type, company name,
 * taxpayer number, phone and email. The constructor seeds the two type strings from the bean.
 * initViews binds the views, wires the two radio groups so those strings, the visible inputs and
 * the tip text stay in step, then fills the inputs from the bean. On confirm the inputs are
 * validated, written back into the same bean instance and handed to the OnConfirmListener, and the
 * popup dismisses. Dismissing releases the view bindings.
 */
package com.allavex.market.widget.popup;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allavex.market.R;
import com.allavex.market.entity.InvoiceBean;
import com.allavex.market.util.Utils;
import com.allavex.ui.popup.BasePopup;

public class InvoicePopup extends BasePopup<InvoicePopup> {

    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.rb_company)
    RadioButton mRbCompany;
    @BindView(R.id.rg_type)
    RadioGroup mRgTitleType;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.et_taxpayer_id)
    EditText mEtTaxpayerId;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_content_tips)
    TextView mTvContentTips;
    @BindView(R.id.rb_details)
    RadioButton mRbDetails;
    @BindView(R.id.rb_category)
    RadioButton mRbCategory;
    @BindView(R.id.rg_content)
    RadioGroup mRgContent;
    @BindView(R.id.tv_invoice_content_tips)
    TextView mTvInvoiceContentTips;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    Unbinder unbinder;

    //发票内容类型
    private String mContentType = "GOODS_DETAIL";
    //发票抬头类型
    private String mTitleType = "PERSONAL";
    /**
     * The caller's bean is edited in place on confirm and passed back through the listener, so the
     * caller's own reference sees the changes too.
     */
    private InvoiceBean mInvoiceBean;
    private OnConfirmListener mListener;

    /**
     * Only non-empty title and content types from the bean replace the defaults; e.g. a null or
     * empty title type keeps PERSONAL.
     */
    public InvoicePopup(Context context, @NonNull InvoiceBean invoiceBean) {
        setContext(context);
        this.mInvoiceBean = invoiceBean;
        String titleType = invoiceBean.getTitleType();
        String contentType = invoiceBean.getContentType();
        if (!TextUtils.isEmpty(titleType)) {
            mTitleType = titleType;
        }
        if (!TextUtils.isEmpty(contentType)) {
            mContentType = contentType;
        }
        // The null check covers a dismiss that happens before initViews has bound any views.
        setOnDismissListener(() -> {
            if (unbinder!=null){
                unbinder.unbind();
            }

        });
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.market_popup_invoice);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Integer math multiplies first: a 1920 px screen gives 1920 * 2 / 3 = 1280 px.
        setHeight(ScreenUtils.getScreenHeight() * 2 / 3);
        setBackgroundDimEnable(true);
        setDimColor(0x7D000000);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.ButtomEnter);
    }

    @Override
    protected void initViews(View view, InvoicePopup popup) {
        // Binding must come first, since the listeners and setText calls below use the bound
        // fields and the confirm click is wired here.
        unbinder = ButterKnife.bind(this, view);
        // Personal hides the company name and taxpayer inputs; any other checked id counts as UNIT
        // and shows them.
        mRgTitleType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_personal) {
                mTitleType = "PERSONAL";
                mEtTitle.setVisibility(View.GONE);
                mEtTaxpayerId.setVisibility(View.GONE);
            } else {
                mTitleType = "UNIT";
                mEtTitle.setVisibility(View.VISIBLE);
                mEtTaxpayerId.setVisibility(View.VISIBLE);
            }
        });


        mRgContent.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_details) {
                mContentType = "GOODS_DETAIL";
                mTvInvoiceContentTips.setText("发票内容将显示详细商品名称与价格信息");
            } else {
                mContentType = "GOODS_SORT";
                mTvInvoiceContentTips.setText("发票内容将显示本单商品所属类别（日用品）及价格信息");
            }
        });
        // The listeners are set before these check calls so that a changed selection runs them and
        // brings the type strings, input visibility and tip text into line. Any title type other
        // than UNIT selects personal, and any content type other than GOODS_DETAIL selects
        // category.
        mRgTitleType.check("UNIT".equals(mTitleType)?R.id.rb_company : R.id.rb_personal);
        mRgContent.check("GOODS_DETAIL".equals(mContentType) ? R.id.rb_details : R.id.rb_category);
        mEtEmail.setText(mInvoiceBean.getInvoiceMailbox());
        mEtPhone.setText(mInvoiceBean.getInvoicePhonenum());
        mEtTitle.setText(mInvoiceBean.getUnitName());
        mEtTaxpayerId.setText(mInvoiceBean.getTaxpayerNum());

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public InvoicePopup setOnConfirmListener(OnConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Checks run phone first, then company name, then taxpayer number; the first failure shows
        // a toast and returns, leaving the bean untouched and the popup open.
        String phone = mEtPhone.getText().toString();
        if (!Utils.isMobileNum(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        if ("UNIT".equals(mTitleType)) {
            String unitName=mEtTitle.getText().toString();
            String taxpayerNum=mEtTaxpayerId.getText().toString();
            if (TextUtils.isEmpty(unitName)) {
                ToastUtils.showShort("抬头不能为空");
                return;
            }
            if (TextUtils.isEmpty(taxpayerNum)) {
                ToastUtils.showShort("纳税人识别号不能为空");
                return;
            }
            mInvoiceBean.setUnitName(mEtTitle.getText().toString());
            mInvoiceBean.setTaxpayerNum(mEtTaxpayerId.getText().toString());
        }else {
            // Personal titles blank out company data so an earlier UNIT entry does not remain in
            // the bean.
            mInvoiceBean.setTaxpayerNum("");
            mInvoiceBean.setUnitName("");
        }
        mInvoiceBean.setContentType(mContentType);
        mInvoiceBean.setTitleType(mTitleType);
        mInvoiceBean.setInvoicePhonenum(phone);
        // Email is stored exactly as typed, with no format check.
        mInvoiceBean.setInvoiceMailbox(mEtEmail.getText().toString());
        if (mListener != null) {
            mListener.onConfirm(mInvoiceBean);
        }
        // Dismissing also triggers the unbind in the dismiss listener.
        dismiss();
    }

    /**
     * Called once per successful confirm, with the same bean instance the popup was built with.
     */
    public interface OnConfirmListener {
        void onConfirm(InvoiceBean invoiceBean);
    }
}
