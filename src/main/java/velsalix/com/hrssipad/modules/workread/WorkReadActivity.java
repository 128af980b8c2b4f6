/*
 * Opens a work document given by the "url" extra. The setup method builds the component and
 * injects the fields and presenter, then the presenter's downloadFile runs. The
 * WorkReadViewContract methods here show, update and hide a progress dialog, hand the finished
 * file to another app, or report failure. openFile and showError both close the screen.
 */
package velsalix.com.hrssipad.modules.workread;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.jess.arms.widget.ProgresDialog;

import java.io.File;

import velsalix.com.hrssipad.R;

/**
 * 作业文件阅读: opens the work document named by the "url" extra, downloading it first when it is not stored yet.
 */
public class WorkReadActivity extends com.jess.arms.base.b<WorkReadPresenter> implements WorkReadViewContract {
    /**
     * Both fields are filled by inject in the method below; before that, progressDialog is null.
     */
    Application application;
    ProgresDialog progressDialog;

    @Override
    public void a(com.jess.arms.a.a.a appComponent) {
        WorkReadComponentImpl.builder()
                .appComponent(appComponent)
                .workReadModule(new WorkReadModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int c(Bundle savedInstanceState) {
        return R.layout.activity_work_read;
    }

    @Override
    public void b(Bundle savedInstanceState) {
        // Without a url there is nothing to open, so the screen closes at once.
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mPresenter.downloadFile(url);
    }

    @Override
    public void openFile(File file) {
        String extension = mPresenter.getFileExtension(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        // The receiving app cannot read a plain file path, so the file is exposed through a
        // content Uri under the authority package name + ".fileprovider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            com.jess.arms.e.b.a("没有可以打开该文件的应用");
        }
        // Runs after both a started viewer and no matching app, so the screen does not stay open.
        finish();
    }

    @Override
    public void showDownloadLoading() {
        progressDialog.setText("正在下载");
        progressDialog.show();
    }

    @Override
    public void hideDownloadLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void updateProgress(int progress) {
        // The percent is appended to the label, e.g. 42 gives "正在下载 42%".
        progressDialog.setText("正在下载 " + progress + "%");
    }

    @Override
    public void showError() {
        // The dialog is dismissed before the screen finishes.
        progressDialog.dismiss();
        com.jess.arms.e.b.a("文件下载失败");
        finish();
    }
}
