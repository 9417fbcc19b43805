/*
 * Abstract binding for the nickname screen. It stores the edit field, circular avatar and app bar
 * passed to its constructor as final fields. The public mViewModel holds the MineViewModel that
 * subclasses record in setViewModel; setFragment is declared without a backing field here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.NickNameFragment;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NickNameBindingBase extends ViewDataBinding {
    public final AppCompatEditText nickNameEdit;
    public final CircleImageView avatar;
    public final AppBarView appBar;
    public MineViewModel mViewModel;

    public NickNameBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText nickNameEdit, CircleImageView avatar, AppBarView appBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickNameEdit = nickNameEdit;
        this.avatar = avatar;
        this.appBar = appBar;
    }

    public abstract void setFragment(NickNameFragment nickNameFragment);

    public abstract void setViewModel(MineViewModel mineViewModel);
}
