/*
 * Routes a LiveData update to one of ten branches, chosen by the kind passed to the constructor,
 * and each branch pushes the value into a view model, a view or an adapter. Kinds 0 to 8 each
 * serve one screen; any other kind fills a BlockPuzzleDialog from a captcha response. Both fields
 * are final, so one instance always runs the same branch.
 */
package app.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.Chapter;
import com.ixdaro.yixi.entities.SubjectVideo;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.ui.chapter.detail.ChapterDetailViewModel;
import com.ixdaro.yixi.ui.login.forgot.ForgotFragment;
import com.ixdaro.yixi.ui.login.register.RegisterFragment;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.ui.mine.products.ProjectFragment;
import com.ixdaro.yixi.ui.mine.security.SecurityViewModel;
import com.ixdaro.yixi.ui.mine.setting.device.DeviceFragment;
import com.ixdaro.yixi.ui.mine.setting.permission.PermissionFragment;
import com.ixdaro.yixi.ui.mine.share.ShareViewModel;
import com.ixdaro.yixi.ui.subject.video.SubjectVideoViewModel;
import com.ixdaro.yixi.views.captcha.DragImageView;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import app.databinding.MineInfoFragmentBaseBinding;
import app.captcha.BlockPuzzleDialog;
import captcha.CaptchaDragListener;
import captcha.CaptchaResponse;
import app.image.ImageUtil;
import com.blankj.utilcode.util.SnackbarUtils;
import com.hjq.toast.ToastUtils;

/**
 * One observer class shared by many screens, with kind selecting the branch. target and the
 * observed value must have the types that branch casts to, or a ClassCastException is thrown.
 */
public final class DeviceListObserver implements Observer {
    public DeviceListObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                ChapterDetailViewModel viewModel = (ChapterDetailViewModel) this.target;

                Chapter chapter = (Chapter) value;
                ((MutableLiveData) viewModel.detail.getValue()).setValue(chapter);
                return;
            }
            case 1: {
                ForgotFragment fragment = (ForgotFragment) this.target;

                // Unboxing means a null value throws NullPointerException here.
                Boolean success = (Boolean) value;
                if (success.booleanValue()) {
                    ToastUtils.show("获取成功");
                    // On success, the fragment's countdownTask is posted to the static mainHandler
                    // held by RegisterFragment.
                    RegisterFragment.mainHandler.post(fragment.countdownTask);
                } else {
                    SnackbarUtils snackbar = SnackbarUtils.with(fragment.requireView());
                    snackbar.setMessage("获取验证码失败");
                    snackbar.show();
                }

                return;
            }
            case 2: {
                MineInfoFragment fragment = (MineInfoFragment) this.target;

                String text = (String) value;
                MineInfoFragmentBaseBinding binding = fragment.getBinding();
                binding.nickNameView.setText(text);
                return;
            }
            case 3: {
                ProjectFragment fragment = (ProjectFragment) this.target;

                boolean hasMore = (Boolean) value;
                BaseLoadMoreModule loadMoreModule = fragment.getProductAdapter().getLoadMoreModule();
                // true completes the current load so more can be requested; false calls
                // loadMoreEnd(false) to mark that no further pages follow.
                if (hasMore) {
                    loadMoreModule.loadMoreComplete();
                } else {
                    loadMoreModule.loadMoreEnd(false);
                }

                return;
            }
            case 4: {
                SecurityViewModel viewModel = (SecurityViewModel) this.target;
                User user = (User) value;
                viewModel.getUser().setValue(user);
                return;
            }
            case 5: {
                DeviceFragment fragment = (DeviceFragment) this.target;

                List list = (List) value;
                boolean empty = list.isEmpty();
                BaseQuickAdapter adapter = fragment.getAdapter();
                // An empty list only sets the empty-view layout and leaves the adapter's current
                // items in place. A non-empty list replaces the items through setList.
                if (empty) {
                    adapter.setEmptyView(R.layout.view_empty);
                } else {
                    adapter.setList(list);
                }

                return;
            }
            case 6: {
                PermissionFragment fragment = (PermissionFragment) this.target;
                List list = (List) value;
                fragment.permissionAdapter.setList(list);
                return;
            }
            case 7: {
                ShareViewModel viewModel = (ShareViewModel) this.target;
                User user = (User) value;
                ((MutableLiveData) viewModel.userData.getValue()).setValue(user);
                return;
            }
            case 8: {
                SubjectVideoViewModel viewModel = (SubjectVideoViewModel) this.target;
                SubjectVideo video = (SubjectVideo) value;
                viewModel.getVideoData().setValue(video);
                return;
            }
            default: {
                BlockPuzzleDialog dialog = (BlockPuzzleDialog) this.target;
                CaptchaResponse response = (CaptchaResponse) value;
                // The drag view is shown and the progress bar hidden whether or not a response
                // arrived.
                dialog.dragView.setVisibility(View.VISIBLE);
                dialog.progressBar.setVisibility(View.GONE);
                // A null response turns dragging off with setSBUnMove(false) and shows a short
                // toast.
                if (response == null) {
                    dialog.dragView.setSBUnMove(false);
                    Toast.makeText(dialog.getContext(), "网络请求错误", Toast.LENGTH_SHORT).show();
                } else {
                    // The response fields are kept on the dialog.
                    dialog.backgroundBase64 = response.backgroundBase64;
                    dialog.pieceBase64 = response.pieceBase64;
                    dialog.secretKey = response.secretKey;
                    dialog.captchaToken = response.captchaToken;
                    DragImageView dragView = dialog.dragView;
                    // The bitmaps are decoded from the dialog fields assigned just above, so those
                    // assignments must come first.
                    Bitmap background = ImageUtil.INSTANCE.loadBitmapFromBase64(dialog.backgroundBase64);
                    Bitmap piece = ImageUtil.INSTANCE.loadBitmapFromBase64(dialog.pieceBase64);
                    dragView.setImages(background, piece);
                    dragView.setSBUnMove(true);
                    // Dragging is enabled only after both images are set. A new
                    // CaptchaDragListener bound to the dialog is created for each response.
                    dragView.setDragListenner(new CaptchaDragListener(dialog));
                }

                return;
            }
        }
    }

    /**
     * Selects the branch in onChanged: 0 to 8 each pick one screen, and any other value picks the
     * captcha dialog.
     */
    public final int kind;
    /**
     * Must be the class the chosen branch casts to, or the first update throws ClassCastException.
     */
    public final Object target;
}
