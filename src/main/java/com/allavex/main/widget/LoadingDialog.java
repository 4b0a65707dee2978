package com.allavex.main.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.allavex.main.R;
import com.allavex.ui.dialog.BaseDialog;
import com.allavex.ui.dialog.DialogViewHolder;

/**
 * 等待对话框
 */
public class LoadingDialog extends BaseDialog {

    private static LoadingDialog loadingDialog;
    private volatile int mPerformCount = 0;

    /**
     * Reference-counted show: the dialog is shown only by the first call while it is not resumed.
     * Every call adds one to the count, so each needs a matching hideLoading.
     */
    public synchronized void showLoading(AppCompatActivity activity) {
        if (!this.isResumed() && mPerformCount == 0) {
            showDialog(activity);
        }
        mPerformCount++;
    }

    public synchronized void hideLoading() {
        // The dialog is dismissed only once the count falls to zero while it is resumed. A surplus
        // hide (a page load that showed nothing) keeps the count at zero, so the next show shows.
        mPerformCount = Math.max(0, mPerformCount - 1);
        if (this.isResumed() && mPerformCount <= 0) {
            dismiss();
        }
    }

    @Override
    public synchronized void onResume() {
        super.onResume();
        // Every hide may have arrived before the dialog resumed; it is dismissed here in that case.
        if (mPerformCount <= 0) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal resets the count to zero, so the next showLoading shows the dialog again
        // even if earlier shows were never matched by a hide.
        mPerformCount = 0;
    }

    /**
     * One shared instance for the process, created lazily on the first call.
     */
    public static LoadingDialog getInstance() {
        if (loadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                }
            }
        }
        return loadingDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDialogWidthPercent(0.3f);
        setCanCancel(false);
        setAnimationsStyleId(0);
        setTransparent(true);
        setAnimationEnable(false);
        // The loading text is restored after recreation; otherwise the field would come back null.
        if (savedInstanceState != null) {
            loadingText = savedInstanceState.getString("loadingText");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("loadingText", loadingText);
    }

    private String loadingText;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onCreateView(DialogViewHolder holder, BaseDialog dialog) {
        if (!TextUtils.isEmpty(loadingText)) {
            holder.setText(R.id.tv_loading, loadingText);
        }
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }
}
