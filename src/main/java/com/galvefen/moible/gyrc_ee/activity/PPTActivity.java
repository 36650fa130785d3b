/*
 * Shows a document in an embedded TbsReaderView, downloading it first when no local copy exists.
 * onCreate starts the X5 environment, reads three intent extras, attaches the reader to rl_root
 * and gets the local path from localFile, which keeps it inside the app's external files
 * directory. An existing file is opened at once. Otherwise DownloadPDF fetches kj_lj + kj_mc into
 * that same path behind a progress dialog and opens it in onPostExecute. Both open paths try the
 * embedded reader first and fall back to CallOtherOpenFile when preOpen rejects the format.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.bean.handsome.MyString;
import com.galvefen.moible.gyrc_ee.utils.CallOtherOpenFile;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class PPTActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    TbsReaderView mTbsReaderView;
    private Context mContext=this;
    String kj_lj;
    String kj_mc;
    String bc_mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppt);


        // 初始化 TBS SDK
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5内核初始化完成的回调，为true时表示x5内核加载成功
                Log.e("print", "加载内核是否成功:" + arg0);
                // The kernel load result goes into the static MyString.CAN_READ flag; the callback
                // is asynchronous, so the steps below run without waiting for it.
                MyString.CAN_READ = arg0;
            }

            @Override
            public void onCoreInitFinished() {

            }
        });
        // kj_lj and kj_mc together form the download URL, while bc_mc is the file name used under
        // the local files directory.
        kj_lj = getIntent().getStringExtra("kj_lj");
        kj_mc = getIntent().getStringExtra("kj_mc");
        bc_mc = getIntent().getStringExtra("bc_mc");

        Log.e("print",kj_lj+"\n"+kj_mc+"\n"+bc_mc);
        mTbsReaderView = new TbsReaderView(this, this);
        //创建 TbsReaderView，传入 ReaderCallback
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_root);
        //将该控件设置为TbsReaderView的父控件
        rl.addView(mTbsReaderView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A null result means bc_mc resolved outside the files directory or its canonical path
        // could not be read, so the screen closes without opening or downloading anything.
        File out = localFile(bc_mc);
        if (out == null) {
            finish();
            return;
        }
        if (out.exists()) {
            openFile(out);
        } else {
            // The URL is plain concatenation, so any separator between base and name must already
            // be part of kj_lj or kj_mc.
            showDownloadProgressDialog(mContext, kj_lj + kj_mc);
        }
    }

    /**
     * The dialog cannot be cancelled and uses a 0–100 bar that matches the percentages DownloadPDF
     * publishes; onPostExecute dismisses it.
     */
    private void showDownloadProgressDialog(Context context, String url) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("正在下载...");
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.show();
        new DownloadPDF(dialog).execute(url);
    }

    private class DownloadPDF extends AsyncTask<String, Integer, String> {
        ProgressDialog progressDialog;
        /**
         * Set only after a 200 response and reset to null on an IOException, so a non-null value
         * in onPostExecute means the copy loop finished.
         */
        File file;

        public DownloadPDF(ProgressDialog progressDialog) {
            this.progressDialog = progressDialog;
        }

        @Override
        protected String doInBackground(String... params) {
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {

                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                //要求服务器返回不压缩的内容
                connection.setRequestMethod("GET");
                // Identity encoding keeps getContentLength equal to the bytes actually read, which
                // the percentage below relies on.
                connection.setRequestProperty("Accept-Encoding", "identity");

                connection.setConnectTimeout(5000);
                connection.connect();
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    // getContentLength returns -1 when no length is sent; then no progress is
                    // published and the bar stays at 0.
                    int total = connection.getContentLength();

                    bis = new BufferedInputStream(connection.getInputStream());

                    file = localFile(bc_mc);
                    if (file == null) {
                        return null;
                    }
                    if (!file.exists()) {
                        if (!file.getParentFile().exists()) {
                            file.getParentFile().mkdirs();
                        }
                        file.createNewFile();
                    }

                    // A new FileOutputStream truncates existing content, so a retry overwrites
                    // rather than appends.
                    fos = new FileOutputStream(file);
                    byte[] buf = new byte[4 * 1024];
                    int len = 0;
                    long sum = 0;
                    while ((len = bis.read(buf)) != -1) {
                        sum += len;
                        if (total > 0) {
                            // sum is a long, so sum * 100 cannot overflow; for example 50,000 of
                            // 200,000 bytes gives 5,000,000 / 200,000 = 25 percent.
                            publishProgress((int) (sum * 100 / total));
                        }

                        fos.write(buf, 0, len);
                        fos.flush();
                    }
                    fos.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The partial file is deleted so the next launch finds no file and downloads again
                // instead of opening a truncated copy.
                if (file != null) {
                    file.delete();
                    file = null;
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // 下载失败时没有文件可打开
            if (file != null) {
                openFile(file);
            }
            progressDialog.dismiss();
        }

        /**
         * This copy shadows the activity's openFile inside the task, so onPostExecute uses it;
         * both apply the same preOpen test.
         */
        private void openFile(File out) {
            // 加载文件
            Bundle localBundle = new Bundle();
            localBundle.putString("filePath", out.getPath());
            localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());

            if (mTbsReaderView.preOpen(parseFormat(out.getName()), false)) {
                mTbsReaderView.openFile(localBundle);
            } else {
                CallOtherOpenFile.openFile(mContext, out.getPath());
            }

        }

        /**
         * Returns the text after the last dot, e.g. "lesson.pptx" gives "pptx"; with no dot,
         * lastIndexOf is -1, so the whole name is returned.
         */
        private String parseFormat(String fileName) {
            return fileName.substring(fileName.lastIndexOf(".") + 1);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTbsReaderView is created before the early finish in onCreate, so it is non-null here
        // even when the screen closed at once.
        mTbsReaderView.onStop();
    }


    private void openFile(File out) {
        // 加载文件
        Bundle localBundle = new Bundle();
        localBundle.putString("filePath", out.getPath());
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // A false preOpen for the extension sends the path to CallOtherOpenFile instead of the
        // embedded reader.
        boolean result = mTbsReaderView.preOpen(parseFormat(out.getName()), false);
        if (result) {
            mTbsReaderView.openFile(localBundle);
        } else {
            CallOtherOpenFile.openFile(mContext, out.getPath());
        }
    }

    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Builds base + separator + name and accepts it only if its canonical form stays under the
     * canonical base; for example "../other.ppt" resolves above the base and yields null, as does
     * an IOException.
     */
    private File localFile(String name) {
        File base = getExternalFilesDir(null);
        File f = new File(base.getAbsolutePath() + File.separator + name);
        try {
            // The trailing separator stops a sibling directory such as "files2" from passing the
            // prefix test for "files".
            String basePath = base.getCanonicalPath() + File.separator;
            if (f.getCanonicalPath().startsWith(basePath)) {
                return f;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
