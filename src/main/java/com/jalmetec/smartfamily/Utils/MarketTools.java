package com.jalmetec.smartfamily.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用市场工具：列出已安装的应用市场，打开应用市场的本应用详情页升级
 */
public class MarketTools {
    private static MarketTools tools;

    public static MarketTools getTools() {
        if (tools == null) {
            tools = new MarketTools();
        }
        return tools;
    }

    /**
     * 能打开 market:// 链接的已安装应用的包名
     */
    public static ArrayList<String> getInstalledMarketPkgs(Context context) {
        ArrayList<String> pkgs = new ArrayList<>();
        // Handlers match on the link's scheme and host, so the package named in the query does not
        // change which apps are returned.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            pkgs.add(info.activityInfo.packageName);
        }
        return pkgs;
    }

    /**
     * 打开应用市场的 appPkg 详情页；marketPkg 已安装时用它打开，否则交给系统选择
     */
    public void startMarket(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If marketPkg is null or is not a handler, no package is set and the system picks the app
        // or shows a chooser.
        if (getInstalledMarketPkgs(context).contains(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, "没有找到应用市场");
        }
    }
}
