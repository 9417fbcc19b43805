/*
 * Binds the phone login step: the close button navigates back, and the submit button validates the
 * entered number and, if it looks valid, opens a block-puzzle dialog for that number. Both buttons
 * get their listeners in executeBindings() once invalidateAll() has set bit 0x2; the listeners
 * route clicks through ClickHandler to _internalCallbackOnClick(). The fragment set through
 * setVariable() or setFragment() is read at click time, so a click before it is set does nothing.
 */
package app.databinding;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.login.phone.PhoneFragment;
import com.ixdaro.yixi.ui.login.phone.PhoneViewModel;

import java.util.Objects;

import app.captcha.BlockPuzzleDialog;
import app.login.phone.PhoneResultCallback;
import callback.ClickHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.fragment.NavHostFragment;
import com.hjq.toast.ToastUtils;

public class PhoneLoginBinding extends LoginPhoneBindingBase implements ClickHandler.Listener {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 6 are id-only views; slots 1 and 2 are the close and submit buttons, and slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.tvAreaCode, 6);
    }

    /**
     * Starts with all bits set so every binding counts as pending until the constructor calls invalidateAll(),
     * which narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener nextClickListener;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, cast in the private constructor; etPhone comes from slot 5 and tvAreaCode
        // from slot 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[2]
                , (AppCompatEditText) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Clears the lookup tags on the two bound buttons and on the root, then links the root to
        // this binding.
        this.btnSubmit.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.backClickListener = new ClickHandler(this, 1);
        // The ids 1 and 2 select the branch of _internalCallbackOnClick that runs.
        this.nextClickListener = new ClickHandler(this, 2);
        // Invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is taken, matching the id setFragment() reports; any other id returns false.
        if (8 == variableId) {
            setFragment((PhoneFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(PhoneFragment fragment) {
        // Bit 0x1 marks the fragment as changed, but executeBindings() only reads bit 0x2, so setting the
        // fragment rebinds nothing here.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Moves up one level through the fragment's NavController.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                break;
            }
            case 2: {
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Reads the number from the fragment's binding. Only truly empty text is
                    // refused here, so whitespace reaches the format check below.
                    String phone = String.valueOf(((LoginPhoneBindingBase) fragment.getBinding()).etPhone.getText());
                    String message;
                    if (phone.length() == 0) {
                        message = "\u8bf7\u8f93\u5165\u624b\u673a\u53f7";
                    } else {
                        // isGlobalPhoneNumber checks only the form of the text: "12345" passes,
                        // while "12ab" or "  " fails and gets the second message.
                        if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                            // The view model comes from the fragment's viewModel$delegate;
                            // requireNonNull below stops with NullPointerException if it is null.
                            PhoneViewModel viewModel = (PhoneViewModel) fragment.viewModel$delegate.getValue();
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            Objects.requireNonNull(viewModel);
                            // The dialog is built on the view model's repository, and its callback
                            // is given the fragment and the checked number.
                            BlockPuzzleDialog dialog = new BlockPuzzleDialog(context, viewModel.repository);
                            dialog.callback = new PhoneResultCallback(fragment, phone);
                            dialog.show();
                            // Returning skips the toast on the valid path.
                            return;
                        }
                        message = "\u624b\u673a\u53f7\u4e0d\u6b63\u786e";
                    }
                    // Reached only for an empty or ill-formed number.
                    ToastUtils.show(message);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll(), so the listeners are attached once after invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSubmit.setOnClickListener(this.nextClickListener);
            this.closeButton.setOnClickListener(this.backClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits; bit 0x1 is never read, so dropping it changes nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
