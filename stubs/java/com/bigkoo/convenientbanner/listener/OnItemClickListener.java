// Replacement of the outside library ConvenientBanner (com.bigkoo.convenientbanner), written for this app.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
