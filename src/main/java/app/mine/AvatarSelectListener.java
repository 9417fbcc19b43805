/*
 * Uploads the first picked image's cut path as the new avatar. onResult shows a loading dialog
 * that cannot be cancelled, runs UploadAvatarTask in a LiveData tied to the fragment's lifecycle,
 * and gives the dialog to RequestObserver kind 0. That observer reads the emitted value as the
 * uploaded URL and either reports failure or starts the profile update.
 */
package app.mine;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;

import java.io.File;
import java.util.ArrayList;

import compat.CompatUtils;
import androidx.lifecycle.LiveDataScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.loading.LoadingDialogController;

import com.blankj.utilcode.util.LogUtils;

import minetask.UploadAvatarTask;

public final class AvatarSelectListener implements OnResultCallbackListener<LocalMedia> {
    public final MineInfoFragment fragment;

    /**
     * Cancelling the picker needs no cleanup, because the loading dialog is only created in
     * onResult.
     */
    @Override
    public void onCancel() {
    }

    public AvatarSelectListener(MineInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 客户端处理截图任务就是把截图结果上传后端进行存储。<br>
     */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        LogUtils.d(result);
        // Only the first item is used, and an empty list throws IndexOutOfBoundsException here.
        String path = result.get(0).getCutPath();
        Context context = fragment.requireContext();
        LoadingDialogController loading = new LoadingDialogController(context, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogBackgroundNull);
        builder.setView(LayoutInflater.from(loading.context).inflate(R.layout.loading_dialog, null));
        builder.setCancelable(false);
        // The dialog is stored on the controller before show(), and RequestObserver later
        // dismisses that same controller.
        loading.dialog = builder.create();
        loading.show();
        MineViewModel model = fragment.getViewModel();
        File file = new File(path);
        CompatUtils.createLiveData(null, 0L, (scope, continuation) -> new UploadAvatarTask(file, model).invoke((LiveDataScope<Object>) scope, (Continuation<? super Unit>) continuation), 3)
                .observe(fragment, new RequestObserver(loading, fragment, 0));
    }
}
