package com.yzq.zxinglibrary.android;

import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.Result;
import com.yzq.zxinglibrary.view.ViewfinderView;

/**
 * Replaces the yzq zxinglibrary's CaptureActivity (com.github.yuzhiqiang1993:zxing, which no
 * registry serves) with only what app/scan calls. No layout and no camera lifecycle: whoever
 * builds the scan screen sets viewfinderView and handler.
 */
public class CaptureActivity extends AppCompatActivity {
    public ViewfinderView viewfinderView;
    /** Where DecodeThread sends its results (the screen's CaptureHandler). */
    public Handler handler;
    public boolean flashOn;

    /** Returns the decoded text to the caller as "codedContent" and closes the scanner. */
    public void handleDecode(Result result) {
        setResult(RESULT_OK, new Intent().putExtra("codedContent", result.getText()));
        finish();
    }

    /** 8 = flash opened, 9 = flash closed. There is no flash icon here, so only the state is kept. */
    public void switchFlashImg(int flashState) {
        flashOn = flashState == 8;
    }
}
