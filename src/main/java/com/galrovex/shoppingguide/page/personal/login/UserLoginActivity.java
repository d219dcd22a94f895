/*
 * Plain page that only supplies its title to PlainPageActivity.
 */
package com.galrovex.shoppingguide.page.personal.login;

import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 登录。登录由外部服务完成，不在本应用内。
 */
public class UserLoginActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "登录";
    }
}
