/*
 * Shows a help page. initView styles the status bar and top bar, then asks the presenter to load
 * the content, which comes back through showQuestion. There the text is URL-decoded as UTF-8,
 * wrapped into HTML and rendered in the web view.
 */
package com.galrovex.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1831.R;
import com.galrovex.shoppingguide.page.detail.contract.QuestionContract;
import com.galrovex.shoppingguide.page.detail.presenter.QuestionPresenter;
import com.galrovex.shoppingguide.util.html.HtmlWrapper;
import com.dtk.lib_base.statusbar.StatusBarUtil;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_view.topbar.QMUITopBar;

import im.delight.android.webview.AdvancedWebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 页面：常见问题
 */
public class GoodsShareQuestionActivity extends BaseMvpActivity implements QuestionContract.QuestionView {
    @Bind(R.id.ad_webview_qs)
    AdvancedWebView webContent;
    @Bind(R.id.top_bar)
    QMUITopBar topBar;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Carries no extras; the page's content comes entirely from the presenter.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsShareQuestionActivity.class);
        return intent;
    }

    protected QuestionPresenter newPresenter() {
        return new QuestionPresenter();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, Color.WHITE);//状态栏白色
        StatusBarUtil.setLightMode(this);//黑色字色
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.setTitle(getString(R.string.app_title_shere_question));
        ((QuestionPresenter) getPresenter()).loadQuestion(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_share_list_question;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showQuestion(String question) {
        // Empty or null content leaves the web view as it was.
        if (!TextUtils.isEmpty(question)) {
            //转化url
            try {
                // URLDecoder also turns each '+' into a space, so a literal plus sign must arrive
                // encoded as %2B. If decoding throws, the undecoded text is loaded instead.
                question = URLDecoder.decode(question, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            webContent.loadHtml(HtmlWrapper.wrap(question));
        }
    }
}
