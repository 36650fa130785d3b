/*
 * Shows the account balance figures that the caller passes as string extras, and opens
 * ZHMXActivity when the detail row is tapped. onCreate reads the extras, binds them to text views,
 * then wires the back icon and the detail row. Nothing is fetched from the network on this screen.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvefen.moible.gyrc_ee.R;

public class ZHYEActivity extends BaseAppCompatActivity {

    private LinearLayout llo_mingxi;

    private ImageView iv_actiongbar;
    private TextView tv_actionbar_right;
    private TextView tv_actionbar_title;

    private TextView tv_dianshu;
    private TextView tv_dxts;
    private TextView tv_dxtss;
    private TextView tv_zpds;
    private TextView tv_jldss;

    private String gongsi;//公司
    private String dianshu;//点数
    private String jldss;//奖励点数
    private String dxtss;
    private String dxts;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhye);

        // Extras are read under the keys gongsi, zhye, jldss, dxtss and dxts; the zhye value is
        // what the balance view displays.
        gongsi = getIntent().getStringExtra("gongsi");
        dianshu = getIntent().getStringExtra("zhye");
        jldss = getIntent().getStringExtra("jldss");
        dxtss = getIntent().getStringExtra("dxtss");
        dxts = getIntent().getStringExtra("dxts");

        tv_dianshu = (TextView)findViewById(R.id.textview_zwgl_yue);
        tv_dxts = (TextView)findViewById(R.id.textview_zwgl_dxts);
        tv_dxtss = (TextView)findViewById(R.id.textview_zwgl_dxtss);
        tv_jldss = (TextView)findViewById(R.id.textview_zwgl_zpds);

        tv_dianshu.setText(dianshu);
        tv_dxts.setText(dxts);
        tv_dxtss.setText(dxtss);
        tv_jldss.setText(jldss);

        initactionbar();
        initlinearlayout();
    }
    @Override
    protected void onResume(){
        super.onResume();
    }
    //初始化线性布局按钮
    private void initlinearlayout(){
        llo_mingxi = (LinearLayout)findViewById(R.id.linearlayout_zhye_mingxi);

        // Tapping the detail row starts ZHMXActivity with no extras, so that screen loads its
        // entries through its own request.
        llo_mingxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ZHYEActivity.this,ZHMXActivity.class));
            }
        });
    }
    //初始化actionbar
    private void initactionbar(){
        iv_actiongbar = (ImageView)findViewById(R.id.imageview_actionbar_back);
        tv_actionbar_right = (TextView)findViewById(R.id.textview_actionbar_right);
        tv_actionbar_title = (TextView)findViewById(R.id.textview_actionbar_title);

        // The back icon only finishes this activity, returning to whichever screen started it.
        iv_actiongbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZHYEActivity.this.finish();
            }
        });

        // The right-hand text is hidden and the title is set to the balance heading.
        tv_actionbar_right.setVisibility(View.GONE);
        tv_actionbar_title.setText("账户余额");
    }
}
