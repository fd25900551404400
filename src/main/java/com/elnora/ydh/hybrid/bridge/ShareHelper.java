/*
 * Wraps the UMeng share SDK to share a web link with a title and thumbnail, either straight to one
 * given platform or through a selection panel, and reports share events with toasts. Separate
 * helpers scan the installed package list for specific apps. Another builds a WeChat open SDK
 * request that launches a mini program by its original id and optional page path.
 */
package com.elnora.ydh.hybrid.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Toast;

import com.elnora.ydh.agents.R;
import com.elnora.ydh.agents.utils.simple.StringUtils;
import com.elnora.ydh.agents.utils.simple.ToastUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class ShareHelper {

    /**
     * 分享给平台的
     */
    public static void shareToPlatform(final Activity activity, boolean isHttpUrl, String title, String imageUrl, String targetUrl, SHARE_MEDIA shareMedia) {
        // A remote thumbnail is used only when imageUrl is non-null and the caller has flagged it
        // as an http URL; otherwise the bundled drawable is used even if a URL was passed.
        UMImage umImage;
        if (imageUrl != null && isHttpUrl) {//http生成图片
            umImage = new UMImage(activity, imageUrl);
        } else {//本地生成图片
            umImage = new UMImage(activity, R.drawable.the_picture);
        }

        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);//标题
        // The description is always empty on this path, unlike shareLink, which passes content
        // through.
        web.setDescription("");//描述
        web.setThumb(umImage);  //缩略图

        ShareAction shareAction = new ShareAction(activity);
        // share() sends straight to the single given platform with no selection panel, and every
        // listener event, including cancel, shows its own toast.
        shareAction.setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享开始", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
                    }
                }).share();
    }

    /**
     * 分享链接
     *
     * @param title      标题
     * @param content    内容
     * @param imgUrl     图片链接
     * @param targetUrl  目标地址
     * @param share_type 链接类型 4,5 仅限微信 其他四个都显示
     */
    public static void shareLink(final Activity ac, String title, String content, String imgUrl, String targetUrl, String share_type) {
        UMImage umImage;
        if (!StringUtils.isEmpty(imgUrl)) {
            if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
                imgUrl = "https:" + imgUrl;
            }
            umImage = new UMImage(ac, imgUrl);
        } else {
            umImage = new UMImage(ac, R.drawable.the_picture);
        }

        UMWeb umWeb = new UMWeb(targetUrl);
        umWeb.setTitle(title);//标题
        umWeb.setDescription(content);//描述
        umWeb.setThumb(umImage);  //缩略图
        ShareAction shareAction = new ShareAction(ac);
        // Only the exact string 4,5 limits the panel to the two WeChat targets; values such as 5,4
        // or "4, 5", as well as empty or null, fall to the four-platform list.
        if (!StringUtils.isEmpty(share_type) && share_type.equals("4,5")) {
            shareAction.setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);//仅限两个吧
        } else {
            shareAction.setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        // open() shows the selection panel rather than sharing directly. Success is reported
        // through ToastUtils instead of an activity toast, and cancel shows nothing.
        shareAction.withMedia(umWeb).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Toast.makeText(ac, "分享开始", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtils.showShortNow("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(ac, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        }).open();
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeixinInstalled(Context context) {
        // Walks every installed package returned for flags 0 and compares names exactly; a null
        // list yields false.
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pinfo = manager.getInstalledPackages(0);

        if (null != pinfo) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否安装了QQ
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
        if (null != packageInfoList) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                String packageName = packageInfoList.get(i).packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测是否安装新浪微博
     *
     * @return true：安装
     */
    public static boolean isWeiboInstalled(@NonNull final Context context) {
        // Unlike the two checks above, this one uses the application context and lower-cases each
        // package name before comparing, and it returns false when no PackageManager is available.
        PackageManager manager = context.getApplicationContext().getPackageManager();
        if (manager != null) {
            Iterator<PackageInfo> iterator = manager.getInstalledPackages(0).iterator();
            while (iterator.hasNext()) {
                String pn = iterator.next().packageName.toLowerCase(Locale.ENGLISH);
                if ("com.sina.weibo".equals(pn)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 打开微信小程序
     *
     * @param context       上下文
     * @param root_name     要打开的小程序的 原始Id
     * @param pagePath      要打开的小程序的页面路径及参数
     */
    public static void openWeixinMiniProgram(@NonNull Context context, String root_name, String pagePath, int miniprogramType) {
        // A fresh API object is created for each call; userName carries the mini program's
        // original id, and path is only set when non-empty.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = root_name;
        if (!TextUtils.isEmpty(pagePath)) {
            req.path = pagePath;  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = miniprogramType;// 0：正式版、1：测试版、2：体验版
        api.sendReq(req);
    }

}
