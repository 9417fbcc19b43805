/*
 * Abstract base for the binding of the personal-info screen. It holds the app bar, avatar,
 * nickname and auth-status views, plus the view model and fragment variables. A subclass reads
 * those variables and pushes the values into the views. The constructor receives every view of the
 * layout but stores only these four in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.ixdaro.yixi.ui.mine.index.MineViewModel;
import com.ixdaro.yixi.ui.mine.info.MineInfoFragment;
import com.ixdaro.yixi.views.AppBarView;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("ALL")
public abstract class MineInfoFragmentBaseBinding extends ViewDataBinding {

    /** The app bar */
    public final AppBarView appBar;


    public final CircleImageView avatarView;

    /** View Model */
    public MineViewModel mViewModel;


    public final TextView nickNameView;

    /**
     * Fragment variable, stored by setFragment. The subclass reads it only when a row is clicked,
     * and uses it as the host for navigation and permission requests.
     */
    public MineInfoFragment mFragment;

    public final TextView authView;







    /**
     * Hands bindingComponent, root and localFieldCount straight to ViewDataBinding. Of the views
     * passed in, only avatarView, appBar, nickNameView and authView are kept. The cards, arrows,
     * labels and ll are accepted only to match the call made by the subclass.
     */
    public MineInfoFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount , CardView card1, CardView card2, ImageView ivArrow1, ImageView ivArrow2, ImageView ivArrow3, CircleImageView avatarView, LinearLayout ll, AppBarView appBar, TextView tvAvatarLabel, TextView nickNameView, TextView tvNickNameLabel, TextView tvRealLabel, TextView authView) {
        super(bindingComponent, root, localFieldCount);
            this.avatarView = avatarView;
            this.appBar = appBar;
            this.nickNameView = nickNameView;
            this.authView = authView;

    }




    /** Set the View Model */
    public abstract void setViewModel(MineViewModel ViewModel);


    /**
     * Stores the fragment that click handling uses.
     */
    public abstract void setFragment(MineInfoFragment Fragment);


}
