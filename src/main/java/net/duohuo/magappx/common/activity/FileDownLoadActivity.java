/*
 * Downloads the file named by the url extra into the cache directory, shows progress, then reveals
 * a button that opens it. onCreate derives the cache name. If a copy already exists, the remote
 * length is fetched off the main thread, and the copy is reused only when the lengths match;
 * otherwise loadFile downloads it. After a successful download, toNetDelete asks the server to
 * delete the attachment identified by encryptAid and url.
 */
package net.duohuo.magappx.common.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;

import net.duohuo.core.annotation.Extra;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.FileUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.API;
import net.duohuo.magappx.common.base.MagBaseActivity;
import net.duohuo.magappx.common.util.MD5Encoder;
import net.duohuo.magappx.common.util.OpenFileUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public class FileDownLoadActivity extends MagBaseActivity {

  @Extra
  String filename;
  @Extra
  String url;

  @Extra
  String encryptAid;

  @BindView(R.id.file_name)
  TextView fileNameV;

  @BindView(R.id.down_progress)
  ProgressBar progressBar;

  @BindView(R.id.open)
  TextView openV;

  private File file;

  /**
   * Last progress value shown, clamped to at most 100; it stays -1 until the first progress
   * callback.
   */
  private int percent = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_file_download);
    setTitle("文件");

    // Without a url nothing is downloaded and file stays null.
    if (TextUtils.isEmpty(url)) {
      return;
    }

    // The label shows the passed filename before any fallback, so it may be empty.
    fileNameV.setText(filename);
    if (TextUtils.isEmpty(filename)) {
      filename = StringUtils.substringAfterLast(url, "/");
    }
    String fileName = filename;

    try {
      // Prefixing the MD5 of the url keeps different urls with the same file name from sharing a
      // cache entry; if encoding throws, the bare last path segment is used.
      fileName = MD5Encoder.encode(url) + filename;
    } catch (Exception e) {
      fileName = StringUtils.substringAfterLast(url, "/");
    }
    file = new File(FileUtil.getCacheDir(), fileName);
    if (file.exists()) {
      new AsyncTask<Void, Void, Long>() {

        @Override
        protected Long doInBackground(Void... voids) {
          return getContentLength(url);
        }

        @Override
        protected void onPostExecute(Long aLong) {
          super.onPostExecute(aLong);
          // getContentLength returns -1 on failure, on unknown length and on a zero length, and -1
          // never equals a file length, so any doubt leads to a fresh download.
          if (aLong == file.length()) {
            progressBar.setVisibility(View.GONE);
            openV.setVisibility(View.VISIBLE);

          } else {
            loadFile();
          }

        }
      }.execute();

    } else {
      loadFile();
    }

  }

  public void loadFile() {
    Net net = Net.url(url);
    net.showProgress(false);
    net.download(file.getAbsolutePath(), new Task<File>() {
      @Override
      public void onError() {
        super.onError();
        Toast.makeText(FileDownLoadActivity.this, "稍后请重试！", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onProgress(long progress, long max) {
        super.onProgress(progress, max);
        // For example, 512 of 2048 bytes gives 25; the clamp keeps any report beyond max at 100.
        percent = (int) (progress * 100 / max);
        if (percent > 100) {
          percent = 100;
        }
        progressBar.setProgress(percent);
      }

      @Override
      public void onResult(File data) {
        // A missing result leaves the progress bar visible and skips the delete request.
        if (data == null || !data.exists()) {
          return;
        }
        progressBar.setVisibility(View.GONE);
        openV.setVisibility(View.VISIBLE);
        // 请求后台删除附件
        toNetDelete();
      }
    });
  }

  private void toNetDelete() {
    Net net = Net.url(API.Download.delAttachment);
    net.showProgress(false);
    net.param("encryptAid", encryptAid);
    net.param("url", url);
    net.post(new Task() {
      @Override
      public void onResult(Object data) {

      }
    });
  }


  @OnClick(R.id.open)
  public void openClick(View view) {
    // If starting the first intent throws, for instance when no app handles it, the intent from
    // getAllIntent is tried; a second failure is swallowed.
    try {
      startActivity(OpenFileUtil.openFile(FileDownLoadActivity.this, file.getAbsolutePath()));
    } catch (Exception e) {
      try {
        startActivity(OpenFileUtil.getAllIntent(FileDownLoadActivity.this, file.getAbsolutePath()));
      } catch (Exception ee) {

      }

    }
  }

  /**
   * Runs a blocking GET with a new client on each call, so it must stay off the main thread. Only
   * a successful response yields a length, and the body is closed once that length has been read.
   */
  private long getContentLength(String downloadUrl) {
    Request request = new Request.Builder()
            .url(downloadUrl)
            .build();
    try {
      OkHttpClient client = new OkHttpClient.Builder()
              .build();
      Response response = client.newCall(request).execute();
      if (response != null && response.isSuccessful()) {
        long contentLength = response.body().contentLength();
        response.close();
        return contentLength == 0 ? -1 : contentLength;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return -1;
  }

}
