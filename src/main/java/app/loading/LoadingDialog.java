/*
 * A dialog fragment that shows the dialog_loading layout with an optional title, which is passed
 * through the fragment's arguments bundle so it is kept when the fragment is recreated, and read
 * back in onCreate.
 */
package app.loading;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixdaro.yixi.R;

import app.dialog.BaseDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialog extends BaseDialogFragment {

    public String title;

    /**
     * Only stores title under the "title" key; the title field stays null until onCreate reads it
     * back.
     */
    public LoadingDialog(String title, DefaultConstructorMarker marker) {
        Bundle args = new Bundle();
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments leave title null, which makes updateTitle do nothing.
        title = args == null ? null : args.getString("title");
    }

    @Override
    public void updateTitle() {
        // Does nothing for a null or empty title, or while the view or its tvTitle is not there
        // yet.
        if(TextUtils.isEmpty(title)){
            return;
        }
        TextView tvTitle = null;
        View view = getView();
        if(view != null){
            tvTitle = view.findViewById(R.id.tvTitle);
        }
        if(null != tvTitle){
            tvTitle.setText(title);
        }
    }

    /**
     * Returns this so showing can be chained straight after construction.
     */
    public final LoadingDialog showDialog(FragmentManager fragmentManager, String name) {
        show(fragmentManager, name);
        return this;
    }
}
