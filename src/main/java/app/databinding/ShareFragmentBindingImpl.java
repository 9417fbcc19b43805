/*
 * Binds the share screen: it shows the current user's invite code from a LiveData held by
 * ShareViewModel and turns a tap on the share button into a share chooser. executeBindings
 * registers that LiveData in observed slot 0, onFieldChange marks bit 1 when it changes, and the
 * next pass rewrites the invite-code text. The click callback builds a send intent with the app
 * name as text. When a share.png in the app's internal files directory can be found, it also
 * attaches that file.
 */
package app.databinding;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.entities.User;
import com.ixdaro.yixi.entities.UserInfo;
import com.ixdaro.yixi.ui.mine.share.ShareFragment;
import com.ixdaro.yixi.ui.mine.share.ShareViewModel;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

public class ShareFragmentBindingImpl extends ShareFragmentBinding implements ClickHandler.Listener {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.mAppBar, 3);
        viewIdIndexes.put(R.id.logo, 4);
        viewIdIndexes.put(R.id.tvName, 5);
        viewIdIndexes.put(R.id.tvTitle, 6);
        viewIdIndexes.put(R.id.qr, 7);
        viewIdIndexes.put(R.id.tvLabel1, 8);
        viewIdIndexes.put(R.id.tvLabel2, 9);
    }

    /**
     * Bit 1 means the user LiveData changed, bit 2 a new fragment, bit 4 a new view model and bit
     * 8 a full invalidation.
     */
    public long dirtyFlags = -1;

    public final View.OnClickListener shareListener;

    public ShareFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }

    private ShareFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observed slot that updateLiveDataRegistration
        // uses with index 0.
        super(bindingComponent, root, 1,
                (AppCompatButton) bindings[2],
                (CircleImageView) bindings[4],
                (AppBarView) bindings[3],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[6]);
        this.shareButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.inviteCodeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // _internalCallbackOnClick does not check the source id, because this is the only handler
        // created.
        this.shareListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Fragment fragment = this.fragment;
        if (fragment != null) {
            // The image is only looked up here, never written; if it is missing, the share still
            // goes out with text only.
            String filePath = PathUtils.getInternalAppFilesPath() + File.separator + "share.png";
            File file = new File(filePath);
            String content = fragment.getResources().getString(R.string.app_name);
            Uri uri = null;
            boolean fileExists = false;
            // When the plain file check fails, the path is tried again as a File. On Android 10
            // and later it is also tried as a content URI through the ContentResolver: an opened
            // descriptor counts as existing and is closed at once, while FileNotFoundException
            // counts as missing.
            if (!file.exists()) {
                String filePath2 = file.getAbsolutePath();
                File file2 = null;
                if (!StringUtils.isSpace(filePath2)) {
                    file2 = new File(filePath2);
                }
                if (file2 != null) {
                    if (file2.exists()) {
                        fileExists = true;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AssetFileDescriptor fd;
                        try {
                            Uri uri2 = Uri.parse(filePath2);
                            ContentResolver resolver = Utils.getApp().getContentResolver();
                            fd = resolver.openAssetFileDescriptor(uri2, "r");
                        } catch (FileNotFoundException e) {
                            fd = null;
                        }
                        if (fd != null) {
                            try {
                                fd.close();
                            } catch (IOException e) {
                            }
                            fileExists = true;
                        }
                    }
                }
            } else {
                fileExists = true;
            }
            if (fileExists) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String authority = Utils.getApp().getPackageName() + ".utilcode.fileprovider";
                    uri = FileProvider.getUriForFile(Utils.getApp(), authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            }
            Intent contentIntent = new Intent(Intent.ACTION_SEND);
            contentIntent.putExtra(Intent.EXTRA_TEXT, content);
            // If no file was found, uri is null and the stream extra carries null.
            contentIntent.putExtra(Intent.EXTRA_STREAM, uri);
            contentIntent.setType("image/*");
            fragment.startActivity(Intent.createChooser(contentIntent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShareViewModel shareViewModel = this.viewModel;
        String inviteCode = null;
        // Mask 13 is bits 1, 4 and 8, so a new fragment alone does not recompute the code. For
        // example, setViewModel leaves bit 4, and 4 & 13 is 4, so the LiveData is taken again from
        // the new view model.
        long userDirtyFlags = dirtyFlags & 13L;
        if (userDirtyFlags != 0) {
            LiveData currentUser = shareViewModel != null ? (androidx.lifecycle.MutableLiveData) shareViewModel.userData.getValue() : null;
            // Registering slot 0 replaces any earlier LiveData, so switching view models stops
            // updates from the old one; null drops the registration.
            updateLiveDataRegistration(0, currentUser);
            // A null view model, LiveData, user or user info leaves the invite code null, which
            // clears the text.
            User user = currentUser != null ? (User) currentUser.getValue() : null;
            UserInfo userInfo = user != null ? user.getUserInfo() : null;
            if (userInfo != null) {
                inviteCode = userInfo.getCode();
            }
        }
        // Only bit 8 attaches the click listener, so this happens on the first pass after
        // invalidateAll.
        if ((dirtyFlags & 8L) != 0) {
            this.shareButton.setOnClickListener(this.shareListener);
        }
        if (userDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.inviteCodeText, inviteCode);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Field id 0 means the whole object changed, which for
        // a LiveData is every new value. Returning true asks the base class to schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.MutableLiveData currentUser = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 selects the fragment and 11 the view model; other ids return false.
        if (8 == variableId) {
            setFragment((ShareFragment) variable);
        } else if (11 == variableId) {
            setViewModel((ShareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ShareFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setViewModel(ShareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
}
