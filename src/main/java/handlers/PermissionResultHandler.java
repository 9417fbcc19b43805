package handlers;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Result of a permission request; kind picks what follows a grant: 2 calls the given number.
 * Nothing happens when the permission is denied.
 */
public final class PermissionResultHandler implements RequestCallback {
    public final String phoneNumber;
    public final Fragment fragment;
    public final int kind;

    public PermissionResultHandler(String phoneNumber, Fragment fragment, int kind) {
        this.phoneNumber = phoneNumber;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // Every kind takes the default branch, so each grant places the call.
        switch (this.kind) {
            default: {
                if (allGranted) {
                    // ACTION_CALL dials at once and needs the phone permission, so it runs only
                    // when everything was granted.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                    // The fragment must still be attached here; startActivity throws otherwise.
                    fragment.startActivity(intent);
                }
                return;
            }
        }
    }
}
