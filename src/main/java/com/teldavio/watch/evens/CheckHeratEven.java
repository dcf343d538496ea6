/*
 * Carries a single HeartrateBean, stored by reference at construction and returned unchanged by
 * the getter. The setter swaps in another instance.
 */
package com.teldavio.watch.evens;

import com.android.mltcode.blecorelib.bean.HeartrateBean;

public class CheckHeratEven {
    private HeartrateBean heartrateBean;

    public CheckHeratEven(HeartrateBean heartrateBean) {
        this.heartrateBean = heartrateBean;
    }

    public HeartrateBean getHeartrateBean() {
        return heartrateBean;
    }

    public void setHeartrateBean(HeartrateBean heartrateBean) {
        this.heartrateBean = heartrateBean;
    }
}
