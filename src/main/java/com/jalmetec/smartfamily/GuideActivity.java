/*
 * Gives the guide screen three pages in guide_container: two full-page background images, then a
 * page hosting EntryFragment, with dot indicators turned off.
 */
package com.jalmetec.smartfamily;

import android.graphics.Bitmap;

import com.chechezhi.ui.guide.AbsGuideActivity;
import com.chechezhi.ui.guide.SinglePage;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends AbsGuideActivity{

    @Override
    public int getPagerId() {
        return R.id.guide_container;
    }

    @Override
    public List<SinglePage> buildGuideContent() {
        // List order is page order, so EntryFragment is always the last page.
        List<SinglePage> singleGuide=new ArrayList<>();
        SinglePage single=new SinglePage();
        single.mBackground=this.getResources().getDrawable(R.drawable.bg_page_01);
        singleGuide.add(single);
        single=new SinglePage();
        single.mBackground=this.getResources().getDrawable(R.drawable.bg_page_02);
        singleGuide.add(single);
        single=new SinglePage();
        single.mCustomFragment=new EntryFragment();
        singleGuide.add(single);
        return singleGuide;

    }

    @Override
    public boolean drawDot() {
        // Dots are disabled here, and both dot bitmap methods below return null to match.
        return false;
    }

    @Override
    public Bitmap dotDefault() {
        return null;
    }

    @Override
    public Bitmap dotSelected() {
        return null;
    }
}
