/*
 * Sets up the login screen's agreement text and checkbox, and shows or hides a blocking loading
 * dialog. initView turns the two bracketed titles in the agreement sentence into black tappable
 * links, restores the checkbox from the stored is_agree flag and registers a shared change
 * listener. showLoading and hideLoading must be called in that order, since only showLoading sets
 * loadingDialog.
 */
package com.ixdaro.yixi.ui.login;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixdaro.yixi.R;

import com.blankj.utilcode.util.SPUtils;

import app.databinding.LoginAgreeBindingBase;

import app.loading.LoadingDialogController;

public class LoginActivity extends Hilt_LoginActivity<LoginAgreeBindingBase> {
  public LoadingDialogController loadingDialog;
  public static final int defaultValue = 0;

  @Override
  public Integer getLayoutId() {
    return R.layout.activity_login_nav;
  }

  @Override
  public void initView() {

   // Without LinkMovementMethod the URLSpans would be drawn, but tapping them would not open them.
   getViewBinding().tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
    TextView tvAgree = getViewBinding().tvAgree;
    SpannableString spannableString = new SpannableString("使用即为同意《用户服务协议》和《隐私政策》");


    URLSpan agreementSpan = new URLSpan("https://app.example/#/blank/view/agree/f241ed16284cc23dd7c2b91c20ba839c");
    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLACK);


    // Offsets are character indexes with an exclusive end. 6 to 14 covers the eight characters of
    // the first bracketed title, with index 13 as its closing bracket, so editing the sentence
    // means recounting these numbers.
    spannableString.setSpan(agreementSpan, 6,14, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(foregroundColorSpan, 6, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    URLSpan privacySpan = new URLSpan("https://app.example/#/blank/view/agree/7549f08cbf11c84da3c09b60bb213d15");

    // 15 to 21 runs from the second opening bracket to the end of the 21-character sentence.
    spannableString.setSpan(privacySpan, 15, 21, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    tvAgree.setText(spannableString);

    getViewBinding().cbAgree.setChecked(SPUtils.getInstance().getBoolean("is_agree"));
    getViewBinding().cbAgree.setOnCheckedChangeListener(AgreeCheckedListener.INSTANCE);
  }

  public void showLoading() {
    LoadingDialogController loading = new LoadingDialogController(this, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogBackgroundNull);
    View view = LayoutInflater.from(loading.context).inflate(R.layout.loading_dialog, null);
    builder.setView(view);
    // Not cancelable, so back presses and outside taps leave the dialog open until hideLoading
    // dismisses it.
    builder.setCancelable(false);
    loading.dialog = builder.create();
    loading.show();
    loadingDialog = loading;
  }

  public void hideLoading() {
    loadingDialog.dismiss();
  }
}
