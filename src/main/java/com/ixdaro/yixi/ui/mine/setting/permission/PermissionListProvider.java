/*
 * Supplies the permission screen's data: four entries, each pairing an icon resource with a title
 * and a usage description. PermissionViewModel invokes it once through a lazy delegate.
 */
package com.ixdaro.yixi.ui.mine.setting.permission;

import androidx.lifecycle.MutableLiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.vos.PermissionVo;

import kotlin.collections.ArraysKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PermissionListProvider extends Lambda implements Function0 {


    @Override
    public Object invoke() {
        // Each invoke builds a new list and LiveData, and the entries are fixed in code, so only
        // the icon resources and texts here need changing to alter the screen.
        return new MutableLiveData(

                ArraysKt.asList(

                new PermissionVo[]{

                        new PermissionVo(R.drawable.icon_location, "位置信息", "发送或共享位置，提供与地理位置相关的推荐和搜索服务如定位，视频等"),

                        new PermissionVo(R.drawable.icon_file, "存储", "发送设备上的照片、媒体内容和文件等功能"),

                        new PermissionVo(R.drawable.icon_camera, "相机", "拍摄后发送图片或视频，使用头像上传等功能"),

                        new PermissionVo(R.drawable.icon_phone, "电话", "拨打电话联系客服，读取手机号进行分享等功能")

                })

        );

    }


    public static final PermissionListProvider INSTANCE = new PermissionListProvider();


    public PermissionListProvider() {
        super(0);
    }
}
