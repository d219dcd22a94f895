/*
 * Settings page; it supplies only its title to PlainPageActivity.
 */
package com.galrovex.shoppingguide.page.personal.setting;

import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 设置
 */
public class UserSettingNewActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "设置";
    }
}
