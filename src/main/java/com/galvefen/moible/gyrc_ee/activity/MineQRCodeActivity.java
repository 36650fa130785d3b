/*
 * Shows a QR code image with a company name and address, all taken from intent extras named
 * company, address and qrcode, under a header whose back icon closes the screen.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;
import com.bumptech.glide.Glide;

public class MineQRCodeActivity extends BaseAppCompatActivity {
    private ImageView iv_qrcode;
    private TextView tv_company;
    private TextView tv_address;
    private String company;
    private String address;
    private String qrcode;
    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;


    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_qrcode);
        initactionbar();
        // Must run before initView, which reads the three fields that this call fills.
        getIntentInfo();
        initView();

    }

    private void getIntentInfo() {
        company = getIntent().getStringExtra("company");
        address = getIntent().getStringExtra("address");
        qrcode = getIntent().getStringExtra("qrcode");
    }

    private void initView() {
        iv_qrcode = findViewById(R.id.iv_qrcode_qrcode);
        tv_company = findViewById(R.id.tv_qrcode_company);
        tv_address = findViewById(R.id.tv_qrcode_address);

        // A missing extra leaves the field null, and TextView.setText(null) shows empty text.
        tv_company.setText(company);
        tv_address.setText(address);
        Log.e("aaaaaaaaaaaaaaaaaaaa", "initView: "+qrcode);
        // Glide loads the qrcode extra as the image source and shows R.mipmap.error if loading
        // fails.
        Glide.with(this).load(qrcode).error( R.mipmap.error).into(iv_qrcode);
    }
    /**
     * 初始化头部详情
     */
    private void initactionbar() {
        iv_actiongbar = findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = findViewById(R.id.textview_actionbar_title);

        tv_actionbar_title.setText("我的二维码");

        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The header's right-hand text is removed from the layout with GONE.
        tv_actionbar_right.setVisibility(View.GONE);
    }
}
