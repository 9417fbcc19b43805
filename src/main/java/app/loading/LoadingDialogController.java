/*
 * Tracks whether a loading AlertDialog is on screen and shows or dismisses it; both methods return
 * this for chaining.
 */
package app.loading;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoadingDialogController {
    /**
     * 是否显示loading
     */
    public boolean shown;
    public androidx.appcompat.app.AlertDialog dialog;
    public Context context;

    public LoadingDialogController(Context context, DefaultConstructorMarker marker) {
        this.context = context;
    }

    /**
     * shown is cleared even when no dialog is set, so a later show call can display it again.
     */
    public final LoadingDialogController dismiss() {
        shown = false;
        if (null != dialog) {
            dialog.dismiss();
        }
        return this;
    }

    //显示前一定要确认 LoadingDialog 已初始化
    public final LoadingDialogController show(){
        // Repeated show calls while shown is true do nothing; without a dialog nothing is shown
        // and shown stays false.
        if(shown){
            return this;
        }
        if(null == dialog){
            return this;
        }
        shown = true;
        // 设置window背景
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        return this;
    }

}
