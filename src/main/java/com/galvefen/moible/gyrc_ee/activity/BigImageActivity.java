/*
 * Shows one image full screen in a zoomable view and lets a long press share it. The "uri" extra
 * is either an image URL or the marker "qrcode", matched without regard to case. The marker swaps
 * in the bundled download mipmap for both display and sharing. The share sheet fills each
 * supported platform's parameters in a callback. For QQ, the marker image is first written as a
 * JPEG under ALBUM_PATH and shared by file path. Opening uses a custom entry animation, and
 * closing uses none.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galvefen.moible.gyrc_ee.R;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.mob.MobSDK;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * 描述：点击图片的效果,添加二维码分享图片，
 */
public class BigImageActivity extends BaseAppCompatActivity {
    /**
     * Directory under external storage where saveFile writes share images; it is built once when
     * the class loads.
     */
    private static final String ALBUM_PATH
            = Environment.getExternalStorageDirectory() + "/download_test/";

    @BindView(R.id.photoview) PhotoView photoView;
    /**
     * Holds the "uri" extra; onCreate and the share callback read it to choose between the URL and
     * the bundled image.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
        // Entry animation for this screen; finish() below suppresses the exit one.
        overridePendingTransition(R.anim.activity_big_photo_in, 0);
        // Binding must follow setContentView so that photoView can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("uri");
        if ("qrcode".equalsIgnoreCase(getIntent().getStringExtra("uri"))) {
            Glide.with(this)
                    .load(R.mipmap.download)
                    .into(photoView);
        } else {
            Glide.with(this)
                    .load(url)
                    .into(photoView);
        }
        // A single tap closes the viewer.
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showShare();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }
    private void showShare() {
        // Records the privacy grant with the share SDK before the share sheet is built.
        MobSDK.submitPolicyGrantResult(true,null);
       OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Runs for the chosen platform; platforms other than the four named below get no image set
        // here.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

                // Decoded only when the marker value is set, the only case that uses it.
                Bitmap bmp= "qrcode".equalsIgnoreCase(url)
                        ? BitmapFactory.decodeResource(getResources(), R.mipmap.download) : null;
                //钉钉
                if (platform.getName().equals(Dingding.NAME)) {
                    // Each of these branches sends the bitmap for the marker and the URL
                    // otherwise, and always sets the share type to image.
                    if ("qrcode".equalsIgnoreCase(url)) {
                        paramsToShare.setImageData(bmp);
                    } else {
                        paramsToShare.setImageUrl(url);
                    }
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
                //微信
                if (platform.getName().equals(Wechat.NAME)) {
                    if ("qrcode".equalsIgnoreCase(url)) {
                        paramsToShare.setImageData(bmp);
                    } else {
                        paramsToShare.setImageUrl(url);
                    }
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
                //微信朋友圈
                if (platform.getName().equals(WechatMoments.NAME)) {
                    if ("qrcode".equalsIgnoreCase(url)) {
                        paramsToShare.setImageData(bmp);
                    } else {
                        paramsToShare.setImageUrl(url);
                    }
                    paramsToShare.setShareType(Platform.SHARE_IMAGE);
                }
                //QQ
                if (platform.getName().equals(QQ.NAME)) {
                    // For QQ the marker bitmap goes out by file path; saveFile sets both the path
                    // and the share type, so if it throws, no image is set for this share.
                    if ("qrcode".equalsIgnoreCase(url)) {
                        try {
                            saveFile(bmp, System.currentTimeMillis() + "qqshareqrcode.jpg",paramsToShare);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        paramsToShare.setImageUrl(url);
                        paramsToShare.setShareType(Platform.SHARE_IMAGE);
                    }
                }
            }
        });
      // All three outcomes are ignored, so share results and errors give no feedback.
      oks.setCallback(new PlatformActionListener() {
          @Override
          public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
          }

          @Override
          public void onError(Platform platform, int i, Throwable throwable) {

          }

          @Override
          public void onCancel(Platform platform, int i) {

          }
      });
        // 启动分享
        oks.show(this);
    }

    /**
     * Writes bm as a JPEG at quality 80 to ALBUM_PATH plus fileName, then points the share at that
     * path; mkdir creates only the last directory level.
     */
    protected void saveFile(Bitmap bm, String fileName,Platform.ShareParams paramsToShare) throws IOException {
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        // The caller's millisecond prefix gives each share a new file instead of overwriting the
        // previous one.
        File myCaptureFile = new File(ALBUM_PATH + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        // Flushed and closed before the path is handed over, so the file is complete when the
        // share reads it.
        bos.flush();
        bos.close();
        paramsToShare.setImagePath(ALBUM_PATH + fileName);
        paramsToShare.setShareType(Platform.SHARE_IMAGE);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the zero ids replace the closing animation.
        overridePendingTransition(0, 0);
    }


}
