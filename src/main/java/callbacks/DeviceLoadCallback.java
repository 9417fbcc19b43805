package callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.PageEntity;
import com.ixdaro.yixi.ui.mine.security.phone.PhoneEditFragment;
import com.ixdaro.yixi.ui.mine.setting.device.DeviceViewModel;
import com.blankj.utilcode.util.SnackbarUtils;
import com.hjq.toast.ToastUtils;
import com.ixdaro.yixi.ui.subject.detail.video.VideoListFragment;

import java.util.List;

import app.databinding.VideoListBindingBase;
import app.login.ui.RegisterResultObserver;

/**
 * One observer for three screens; kind picks the branch, and target must be of the type that branch
 * casts to: 1 ends the SMS-code request of PhoneEditFragment, 2 puts the loaded login devices into
 * DeviceViewModel, any other kind shows a page of a
 * subject's videos in VideoListFragment.
 */
public final class DeviceLoadCallback implements Observer {
    public DeviceLoadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 1: {
                // Send-code result of the phone change: success starts the countdown on the
                // fragment's handler, failure shows a snackbar.
                PhoneEditFragment fragment = (PhoneEditFragment) this.target;
                Boolean success = (Boolean) value;
                // A null result counts as failure and shows the snackbar.
                if (Boolean.TRUE.equals(success)) {
                    ToastUtils.show("\u83b7\u53d6\u6210\u529f");
                    // Posted rather than run inline, so the countdown starts after this observer
                    // returns.
                    PhoneEditFragment.mainHandler.post(fragment.countdownTask);
                } else {
                    // requireView() throws if the fragment's view is already gone when the result
                    // arrives.
                    SnackbarUtils.with(fragment.requireView()).setMessage("\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25").show();
                }
                return;
            }
            case 2: {
                DeviceViewModel viewModel = (DeviceViewModel) this.target;
                List list = (List) value;
                ((MutableLiveData) viewModel.devices$delegate.getValue()).setValue(list);
                return;
            }
            default: {
                // A target of any other type fails this cast with a ClassCastException.
                VideoListFragment fragment = (VideoListFragment) this.target;
                PageEntity page = (PageEntity) value;
                ((VideoListBindingBase) fragment.getBinding()).statueView.showContent();
                // Page 1 replaces the list or shows the empty view. Later pages append to what is
                // shown.
                if (1L == page.getCurrentPage()) {
                    List items = page.getData();
                    if (items == null || items.isEmpty()) {
                        // An empty first page shows the empty view instead of clearing to an empty
                        // list.
                        fragment.getVideoItemAdapter().setEmptyView(R.layout.view_empty);
                    } else {
                        fragment.getVideoItemAdapter().setList(items);
                    }
                } else {
                    fragment.getVideoItemAdapter().addData(page.getData());
                }
                // loading only says the call ended (BaseViewModel.wrapPages), so the page tells
                // whether more follow: load-more completes, or ends on the last page.
                new RegisterResultObserver(fragment, 3).onChanged(page.getTotalPage() > page.getCurrentPage());
                // With totalPage 3, the call above passes true for page 2 and false for page 3.
                return;
            }
        }
    }

    public final Object target;
    public final int kind;
}
