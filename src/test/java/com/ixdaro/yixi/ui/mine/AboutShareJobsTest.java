/*
 * Exercises pages opened from the mine tab: about, products, the app page with its web pages, and
 * share. main, open, openMineTab and shown come from MineJobsTest, while server, await, settle and
 * pull come from LoggedInAppCase. Outside apps and permission answers are set up through
 * Robolectric's package manager and application shadows, and the web engine's callbacks are called
 * directly on the WebView's client. Each test starts from a fresh sign-in and checks started
 * intents, toasts, status-view states and files written by the app.
 */
package com.ixdaro.yixi.ui.mine;

import static com.ixdaro.yixi.ui.mine.MineJobsTest.main;
import static com.ixdaro.yixi.ui.mine.MineJobsTest.open;
import static com.ixdaro.yixi.ui.mine.MineJobsTest.openMineTab;
import static com.ixdaro.yixi.ui.mine.MineJobsTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.ixdaro.yixi.R;
import com.ixdaro.yixi.ui.mine.app.AppFragment;
import com.ixdaro.yixi.ui.mine.app.WebActivity;
import com.ixdaro.yixi.ui.mine.products.ProjectFragment;
import com.ixdaro.yixi.ui.mine.share.ShareFragment;
import com.ixdaro.yixi.views.statusView.StatueView;

import app.databinding.AppBarSwipeListBindingBase;
import app.databinding.AppInfoBindingBase;
import app.databinding.MineFragmentBinding;
import app.databinding.ShareFragmentBinding;
import app.databinding.WebBinding;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Issue 7, jobs 5-9: about, products, the app page, the web page and share, from the mine tab against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutShareJobsTest extends com.ixdaro.yixi.LoggedInAppCase {

    @Test
    public void aboutOpensWechatDialsAndListsProducts() throws Exception {
        MineFragmentBinding mine = openMineTab("yixi", "123456");
        Activity about = open(main, mine.includeMineItems.aboutItem);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());

        // WeChat not installed: the launcher intent has no component, nothing breaks
        about.findViewById(R.id.clWechat).performClick();
        assertNull(shadowOf(about).getNextStartedActivity().getComponent());
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // Registering an activity with an ACTION_MAIN, CATEGORY_LAUNCHER filter lets the package
        // manager resolve that package's launch intent, so the second click starts exactly this
        // component.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        about.findViewById(R.id.clWechat).performClick();
        assertEquals(wechat, shadowOf(about).getNextStartedActivity().getComponent());

        // the call permission refused, then granted
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.clPhone).performClick();
        settle();
        // Robolectric records requestPermissions as a started activity whose action ends in
        // REQUEST_PERMISSIONS, so with the permission denied the click asks for it instead of
        // dialling.
        assertTrue(shadowOf(about).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        var request = shadowOf(about).getLastRequestedPermission();
        // The recorded request is answered with a denial using its own request code; nothing
        // started afterwards shows a refusal does not dial.
        about.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertNull(shadowOf(about).getNextStartedActivity());
        // Once granted, the click dials at once without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        about.findViewById(R.id.clPhone).performClick();
        settle();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10000000000", call.getDataString());

        // products: the server's list, pull to refresh, tap one
        about.findViewById(R.id.clProduct).performClick();
        settle();
        ProjectFragment products = (ProjectFragment) shown(about);
        AppBarSwipeListBindingBase list = (AppBarSwipeListBindingBase) products.getBinding();
        // The list is awaited at three items, the server's first page; the status view's state
        // after loading, 1, is the same value the web page shows after onPageFinished below.
        await(() -> products.getProductAdapter().getData().size() == 3);
        assertEquals(1, list.statueView.state);
        // scrolled to the end, the list asks for page 2, which is empty: loading ends
        RecyclerView recycler = list.recyclerView;
        // Measuring and laying out the RecyclerView at 1080x1920 binds its rows and shows the
        // list's end, which starts the load-more request; the count staying at 3 shows nothing was
        // appended.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        await(() -> products.getProductAdapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(3, products.getProductAdapter().getData().size());
        // Position 1 is the second product; its click starts a VIEW intent for that product's web
        // address.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://web.example/#/blank/view/web/yishi", web.getDataString());
        // pull to refresh: page 1 again
        pull(list.swipeRefreshLayout);
        await(() -> !list.swipeRefreshLayout.isRefreshing());
        // After the pull the count is still 3, so a refresh replaces page 1 rather than appending
        // it.
        assertEquals(3, products.getProductAdapter().getData().size());
    }

    @Test
    public void appPageChecksUpdateRatesAndOpensTheWebPages() throws Exception {
        MineFragmentBinding mine = openMineTab("yixi", "123456");
        Activity app = open(main, mine.includeMineItems.versionItem);
        AppInfoBindingBase binding = ((AppFragment) shown(app)).getBinding();
        assertEquals("版本号 1.0", binding.tvVersion.getText().toString());
        binding.itemUpdate.performClick();
        await(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        binding.itemRate.performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(market.getDataString().startsWith("market://details?id="));

        // open returns the started activity; both the privacy and the agreement items start a
        // WebActivity, told apart by their titles.
        WebActivity privacy = (WebActivity) open(app, binding.itemPrivacy);
        assertEquals("隐私政策", privacy.getViewBinding().appBar.titleView.getText().toString());
        WebActivity agreement = (WebActivity) open(app, binding.itemAgreement);
        WebBinding web = agreement.getViewBinding();
        assertEquals("服务协议", web.appBar.titleView.getText().toString());
        String url = agreement.getIntent().getStringExtra("url");
        // The url extra of the starting intent is exactly what the WebView loaded.
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());
        StatueView status = web.statueView;
        // States read here: 2 while loading, 1 once the page finished, 4 after the error, with
        // errorView then VISIBLE (0).
        assertEquals(2, status.state);
        // the WebView engine (the host) reports the page: finished, then an error
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        client.onPageFinished(web.webView, url);
        assertEquals(1, status.state);
        // The request from mainFrame reports itself as the main frame, so the error counts for the
        // page itself and not a sub-resource.
        client.onReceivedError(web.webView, mainFrame(url), new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        });
        assertEquals("预览失败", ShadowToast.getTextOfLatestToast());
        assertEquals(4, status.state);
        assertEquals(0, status.errorView.getVisibility());
    }

    static WebResourceRequest mainFrame(String url) {
        // WebResourceRequest is an interface, so an anonymous class gives a minimal GET for the
        // url with no headers, no redirect and no gesture.
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void shareShowsTheInviteCodeAndAQrCodeAndSharesIt() throws Exception {
        MineFragmentBinding mine = openMineTab("yixi", "123456");
        File saved = new File(PathUtils.getInternalAppFilesPath(), "share.png");
        // Deleting the saved image first makes the length check in shareScreen prove that this
        // opening wrote it again.
        saved.delete();
        ShareFragment fragment = shareScreen(mine);
        ShareFragmentBinding share = fragment.getBinding();
        assertEquals("YIXI01", share.inviteCodeText.getText().toString());
        share.shareButton.performClick();
        Intent chooser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; its stream is a content URI
        // from utilcode's FileProvider authority, package name plus ".utilcode.fileprovider", not
        // a file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("一习", send.getStringExtra(Intent.EXTRA_TEXT));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".utilcode.fileprovider", image.getAuthority());
        assertTrue(image.getPath().endsWith("/share.png"));

        // an avatar that fails to load: the launcher icon stands in
        putAvatar(server.baseUrl() + "/yixi/file/missing.png");
        // The file is deleted again so the second opening must regenerate it with the failing
        // avatar; it passes only if the QR code is still drawn 600 pixels wide and saved.
        saved.delete();
        shareScreen(mine);
    }

    /** Opens share from the mine tab and waits for the QR code, saved as share.png. */
    static ShareFragment shareScreen(MineFragmentBinding mine) throws Exception {
        // The share page is opened from the main activity's mine tab item, and the fragment it
        // shows is cast to ShareFragment.
        ShareFragment fragment = (ShareFragment) shown(open(main, mine.includeMineItems.shareItem));
        ShareFragmentBinding share = fragment.getBinding();
        // The image holds a BitmapDrawable only once the QR code has been generated, so the checks
        // below wait for it.
        await(() -> share.qrCodeImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(600, ((BitmapDrawable) share.qrCodeImage.getDrawable()).getBitmap().getWidth());
        assertTrue(new File(PathUtils.getInternalAppFilesPath(), "share.png").length() > 0);
        return fragment;
    }

    static void putAvatar(String url) throws Exception {
        // Sets the avatar on the server with a PUT carrying the saved bearer token and the JSON
        // body {"avatarUrl": url}; the url is placed in the JSON as it stands, unescaped.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "/yixi/user/avatar").openConnection();
        http.setRequestMethod("PUT");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", "Bearer " + SPUtils.getInstance().getString("sys_token"));
        try (OutputStream out = http.getOutputStream()) {
            out.write(("{\"avatarUrl\":\"" + url + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the answer; anything but 200 fails the test.
        assertEquals(200, http.getResponseCode());
    }
}
