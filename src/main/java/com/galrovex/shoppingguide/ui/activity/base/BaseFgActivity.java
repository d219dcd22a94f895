package com.galrovex.shoppingguide.ui.activity.base;

/**
 * 承载Fragment的Activity基类。
 */
public abstract class BaseFgActivity extends BaseActivity {
}
