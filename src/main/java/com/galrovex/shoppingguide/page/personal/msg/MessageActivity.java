/*
 * Message page on PlainPageActivity whose page tag comes from the launching intent.
 */
package com.galrovex.shoppingguide.page.personal.msg;

import com.dtk.lib_base.entity.IntentDataBean;
import com.galrovex.shoppingguide.ui.activity.base.PlainPageActivity;

/**
 * 消息中心
 */
public class MessageActivity extends PlainPageActivity {

    @Override
    protected void initData() {
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        // pageTag takes the event route from the intentBean extra, or an empty string when no bean
        // was passed.
        pageTag = intentBean == null ? "" : intentBean.getEventRoute();
    }

    @Override
    protected String getPageTitle() {
        return "消息";
    }
}
