package com.galrovex.shoppingguide.page.index.ddq.bean;

import com.galrovex.shoppingguide.model.RushBuyRoundBean;

/**
 * 场次列表中的一个场次
 */
public class DdqNewListBean extends RushBuyRoundBean {
}
