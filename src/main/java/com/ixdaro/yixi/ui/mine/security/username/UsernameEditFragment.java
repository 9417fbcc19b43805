/*
 * Shows a screen for editing the username. The input field only accepts ASCII letters and digits,
 * and the submit button is enabled only while the text is not blank. The system back button and
 * the app bar's back arrow both navigate up. The UsernameViewModel is fetched lazily from this
 * fragment's own ViewModelStore, so it is scoped to this fragment. The overrides all read
 * getBinding(), so they depend on the binding for the layout that getLayoutId returns.
 */
package com.ixdaro.yixi.ui.mine.security.username;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.fragment.HiltBaseFragment;

import app.image.BackPressedHelper;


import com.ixdaro.yixi.R;

import kotlin.Lazy;
import kotlin.Unit;

import app.databinding.UsernameEditBindingBase;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class UsernameEditFragment extends HiltBaseFragment {

    public static final int INITIAL_VALUE = 0;



    // 请求布局-----------------------------------------------------------------------------------------------------------


    @Override
    public Integer getLayoutId() {
        return R.layout.fragment_username_edit;

    }

    // 创建ViewModel-------------------------------------------------------------------------------------------------

    public final Lazy viewModel$delegate;  // 创建*Lazy*对象（*viewModel*），该对象用于延迟初始化变量

    /**
     * Hands both the fragment and the view model to the data-binding layout. Reading
     * viewModel$delegate here creates the UsernameViewModel in this fragment's store, or reuses it
     * if it already exists.
     */
    @Override
    public void bindViewModel() {

        ((UsernameEditBindingBase) this.getBinding()).setFragment(this);

        ((UsernameEditBindingBase) this.getBinding()).setViewModel((UsernameViewModel) this.viewModel$delegate.getValue());

    }


    // 使用 FragmentViewModelLazyKt 的 createViewModelLazy 方法创建 viewModel 对象--------------------------------------------------------------------------------------------------------

    public UsernameEditFragment() {
        // Supplies the owner whose ViewModelStore holds the view model. Because it returns this
        // fragment, the instance here is separate from the one UsernameFragment gets from its own
        // store.
        Function0 fragmentProducer = new Function0() {
            // 实例化一个Function0类型的变量fragmentProducer，其中返回this引用当前Fragment对象
            @Override
            public Object invoke() {
                return UsernameEditFragment.this;
            }
        };

        // The store lookup is deferred until getValue is first called. The trailing null means the
        // fragment's default factory is used, and that factory has to be able to build a
        // UsernameViewModel with its UserRepository argument.
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(UsernameViewModel.class), new Function0() {
                    // 使用FragmentViewModelLazyKt的createViewModelLazy方法来获取UsernameViewModel，传入当前Fragment对象，
                    // 以及UsernameViewModel的Class对象以及一个Function0类型的变量，用来提供ViewModelStore
                    @Override
                    public final Object invoke() {

                        return ((ViewModelStoreOwner) fragmentProducer.invoke()).getViewModelStore();  // 获取当前Fragment对应的ViewModelStore

                    }
                },
                null
        );

    }

    // 覆盖父类的函数------------------------------------------------------------------------

    // 限制可输入的字符--------------------------------------
    @Override
    public void setupKeyListener() {

        AppCompatEditText usernameInput = ((UsernameEditBindingBase) this.getBinding()).usernameEditText;
        Locale locale = Locale.ENGLISH;
        // Overriding getAcceptedChars narrows the listener to the 62 characters listed: digits
        // plus lower- and upper-case ASCII letters. Spaces, punctuation and non-ASCII letters are
        // rejected, so typing "a b" yields "ab".
        usernameInput.setKeyListener(new DigitsKeyListener(locale) {
            @Override
            public char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            // DigitsKeyListener otherwise reports a numeric input type. Returning TYPE_CLASS_TEXT
            // keeps a normal text keyboard so the letters in the accepted set can be typed.
            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

    }


    @Override
    public void setupListeners() {

        // 处理底部导航栏的返回---------------------------------
        BackPressedHelper.addCallback(this, false,  // this: Fragment 的实例，new Function0(): 返回键被按下时的回调函数
                new Function0() {
                    // 实现了一个Function0类型的匿名函数，用于处理返回键被按下的回调逻辑
                    @Override
                    public final Object invoke() {
                        // navigateUp returns to the previous destination. The app bar arrow below
                        // does the same, so change both together if the back behaviour changes.
                        NavHostFragment.findNavController(UsernameEditFragment.this).navigateUp();
                        return Unit.INSTANCE;  // 该函数返回一个Unit值，表示这是一个无返回值的函数
                    }
                }
        );

        // 处理顶部导航栏的返回--------------------------------------------------
        ((UsernameEditBindingBase) this.getBinding()).appBar.setBackClickListener(
                new Function0() {
                    // 实现了一个Function0类型的匿名函数，用于处理返回键被按下的回调逻辑
                    @Override
                    public final Object invoke() {
                        NavHostFragment.findNavController(UsernameEditFragment.this).navigateUp();
                        return Unit.INSTANCE;
                    }
                }
        );

        // The same usernameEditText field as in setupKeyListener; the key filter and this watcher
        // act together on every edit.
        TextView usernameInput = ((UsernameEditBindingBase) this.getBinding()).usernameEditText;  // 获取用户名输入框
        // The enabled state is recomputed from the whole text after every edit. For example, "" or
        // "   " disables submit, while "a1" enables it. Before the first edit, the button keeps
        // whatever state the layout gives it.
        usernameInput.addTextChangedListener(
                new TextWatcher() {
                    // 在监听器中，实现了 afterTextChanged 方法，用于处理文本改变后的操作
                    @Override
                    public void afterTextChanged(Editable s) {

                        ((UsernameEditBindingBase) UsernameEditFragment.this.getBinding()).submitButton.setEnabled(!(s == null || StringsKt.isBlank(s)));  //根据文本内容决定按钮是否可用，如果文本内容为空白字符或者为空，则禁用按钮，否则启用按钮

                    }

                    // Left empty; TextWatcher requires these callbacks, and only afterTextChanged
                    // is used.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                }
        );

    }


}
