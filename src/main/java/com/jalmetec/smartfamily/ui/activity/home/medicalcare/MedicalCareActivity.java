/*
 * Shows a horizontally paged set of cards about medical facilities and opens a web page when a
 * card is tapped. The adapter is filled with its one card before ShadowTransformer is built from
 * the pager and that adapter, and only then are the transformer and adapter attached to the pager.
 * A tap starts MedicalCareWebActivity and passes the tapped card's position under the extra "pos".
 */
package com.jalmetec.smartfamily.ui.activity.home.medicalcare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetec.smartfamily.BaseActivity;
import com.jalmetec.smartfamily.R;
import com.jalmetec.smartfamily.adapter.CardItem;
import com.jalmetec.smartfamily.adapter.CardPagerAdapter;
import com.jalmetec.smartfamily.ui.activity.home.cultural.ShadowTransformer;

//智慧医疗
public class MedicalCareActivity extends BaseActivity {

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;

    private String text_1 = "　　\"江苏省苏北人民医院即扬州大学临床医学院、扬州大学医学院附属医院。医院前身是美国浸礼会1900年创办的扬州浸会医院，1994年被评定为全省首批9家三级甲等综合医院之一。";
    private String text_2 = "　　\"扬州大学附属医院（扬州市第一人民医院），创建于1960年，系扬州大学唯一直属附属医院。历经建设与发展，现已成为一所集医疗、教学、科研、急救、预防、康复为一体的综合性三级甲等医院。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.medical_care_activity);
        // Binding must follow setContentView, because it looks up my_viewpager in the inflated
        // layout; until then myViewpager is null.
        ButterKnife.bind(this);
        setTitle("智慧医疗");

        mCardAdapter = new CardPagerAdapter();
        // The adapter receives only the second text, so the pager shows a single card at position
        // 0.
        mCardAdapter.addCardItem(new CardItem("扬大附属(西区)", text_2,R.drawable.im_yangda));

        // The transformer takes both the pager and the adapter, so both must exist before this
        // call.
        mCardShadowTransformer = new ShadowTransformer(myViewpager, mCardAdapter);
        mCardShadowTransformer.enableScaling(true);

        myViewpager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // on swipe.
        myViewpager.setOffscreenPageLimit(2);
        myViewpager.setAdapter(mCardAdapter);

        mCardAdapter.setOnItemClick(new CardPagerAdapter.OnItemClick() {
            @Override
            public void onClikItemView(View v, int pos) {
                Intent intent = new Intent(MedicalCareActivity.this,MedicalCareWebActivity.class);
                Bundle bundle = new Bundle();
                // MedicalCareWebActivity reads this "pos" extra from the bundle.
                bundle.putInt("pos",pos);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
