/*
 * Maps a Chinese weather description to a drawable and sets it on the given ImageView, all in one
 * static method with no state. The text must match a case exactly. Empty or null text gives a
 * placeholder icon, and unknown text leaves whatever image the view already shows.
 */
package com.jalmetec.smartfamily.model.home;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jalmetec.smartfamily.R;

public class WeatherIconModel {
    /**
     * imageView must be non-null. The switch compares type with String.equals, so text with extra
     * spaces or different wording matches no case.
     */
    public static void setWeatherIcon(String type, ImageView imageView) {
        // This is checked before the switch because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(type)) {
            imageView.setImageResource(R.mipmap.b_nothing);
            return;
        }
        switch (type) {
            // Single conditions map in order to d1 through d18, from 晴 at d1 to 沙尘暴 at d18.
            case "晴":
                imageView.setImageResource(R.mipmap.d1);
                break;
            case "多云":
                imageView.setImageResource(R.mipmap.d2);
                break;
            case "阴":
                imageView.setImageResource(R.mipmap.d3);
                break;
            case "阵雨":
                imageView.setImageResource(R.mipmap.d4);
                break;
            case "雷阵雨":
                imageView.setImageResource(R.mipmap.d5);
                break;
            case "雷阵雨并伴有冰雹":
                imageView.setImageResource(R.mipmap.d6);
                break;
            case "雨夹雪":
                imageView.setImageResource(R.mipmap.d7);
                break;
            case "小雨":
                imageView.setImageResource(R.mipmap.d8);
                break;
            case "中雨":
                imageView.setImageResource(R.mipmap.d9);
                break;
            case "大雨":
                imageView.setImageResource(R.mipmap.d10);
                break;
            case "阵雪":
                imageView.setImageResource(R.mipmap.d11);
                break;
            case "小雪":
                imageView.setImageResource(R.mipmap.d12);
                break;
            case "中雪":
                imageView.setImageResource(R.mipmap.d13);
                break;
            case "大雪":
                imageView.setImageResource(R.mipmap.d14);
                break;
            case "暴雪":
                imageView.setImageResource(R.mipmap.d15);
                break;
            case "雾":
                imageView.setImageResource(R.mipmap.d16);
                break;
            case "冻雨":
                imageView.setImageResource(R.mipmap.d17);
                break;
            case "沙尘暴":
                imageView.setImageResource(R.mipmap.d18);
                break;
            // Range descriptions come in two spellings, joined with 到 or with a hyphen, and both
            // spellings map to the same icon. For example, 小到中雨 and 小雨-中雨 both give d19.
            case "小到中雨":
                imageView.setImageResource(R.mipmap.d19);
                break;
            case "小雨-中雨":
                imageView.setImageResource(R.mipmap.d19);
                break;
            case "中到大雨":
                imageView.setImageResource(R.mipmap.d20);
                break;
            case "中雨-大雨":
                imageView.setImageResource(R.mipmap.d20);
                break;
            case "大到暴雨":
                imageView.setImageResource(R.mipmap.d21);
                break;
            case "大雨-暴雨":
                imageView.setImageResource(R.mipmap.d21);
                break;
            // The heavier rain steps run from d22 to d26, and here the hyphenated ranges 暴雨-大暴雨
            // and 大暴雨-特大暴雨 each get their own icon.
            case "暴雨":
                imageView.setImageResource(R.mipmap.d22);
                break;
            case "大暴雨":
                imageView.setImageResource(R.mipmap.d23);
                break;
            case "暴雨-大暴雨":
                imageView.setImageResource(R.mipmap.d24);
                break;
            case "特大暴雨":
                imageView.setImageResource(R.mipmap.d25);
                break;
            case "大暴雨-特大暴雨":
                imageView.setImageResource(R.mipmap.d26);
                break;
            // The two spellings of light-to-moderate snow share d27.
            case "小到中雪":
                imageView.setImageResource(R.mipmap.d27);
                break;
            case "小雪-中雪":
                imageView.setImageResource(R.mipmap.d27);
                break;
            // Every snow range from 中到大雪 to 大雪-暴雪, in both spellings, gives d28.
            case "中到大雪":
                imageView.setImageResource(R.mipmap.d28);
                break;
            case "中雪-大雪":
                imageView.setImageResource(R.mipmap.d28);
                break;
            case "大到暴雪":
                imageView.setImageResource(R.mipmap.d28);
                break;
            case "大雪-暴雪":
                imageView.setImageResource(R.mipmap.d28);
                break;
            case "浮尘":
                imageView.setImageResource(R.mipmap.d29);
                break;
            case "扬沙":
                imageView.setImageResource(R.mipmap.d30);
                break;
            // Strong sandstorm reuses the same icon, d18, as plain sandstorm.
            case "强沙尘暴":
                imageView.setImageResource(R.mipmap.d18);
                break;
            case "雾霾":
                imageView.setImageResource(R.mipmap.d31);
                break;
            case "霾":
                imageView.setImageResource(R.mipmap.d32);
                break;
            // Unmatched text sets nothing, so a reused view keeps its previous icon.
            default:
                break;
        }
    }
}
