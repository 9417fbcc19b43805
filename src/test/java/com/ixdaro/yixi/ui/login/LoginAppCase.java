package com.ixdaro.yixi.ui.login;

import com.ixdaro.yixi.LoggedInAppCase;

/** What the login job tests share: the app's base case, started logged out, so the launcher opens the login screen. */
abstract class LoginAppCase extends LoggedInAppCase {

    /** Starts the manifest's launcher activity, runs the splash countdown and returns the login screen it opens. */
    protected static LoginActivity startApp() throws InterruptedException {
        // The cast fails the test at once if the launcher opens anything but the login screen.
        return (LoginActivity) LoggedInAppCase.startApp();
    }

    static void awaitLoadingHidden(LoginActivity login) throws InterruptedException {
        await(() -> !login.loadingDialog.dialog.isShowing());
    }
}
