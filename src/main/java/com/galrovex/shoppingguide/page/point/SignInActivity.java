/*
 * Sign-in page opened from the personal center for logged-in users; it supplies only its title.
 */
package com.galrovex.shoppingguide.page.point;

import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 签到
 */
public class SignInActivity extends PlainPageActivity {

    @Override
    protected String getPageTitle() {
        return "签到";
    }
}
