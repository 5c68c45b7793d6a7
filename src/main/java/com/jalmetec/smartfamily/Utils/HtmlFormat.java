/*
 * Wraps an HTML fragment in a whole page with a device-width viewport and a style that caps images
 * at full width with proportional height; a null fragment gives an empty body.
 */
package com.jalmetec.smartfamily.Utils;

/**
 * 给富文本加上移动端页头，图片按屏幕宽度显示
 */
public class HtmlFormat {

    public static String getNewContent(String htmltext) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + (htmltext == null ? "" : htmltext) + "</body></html>";
    }
}
