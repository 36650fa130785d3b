/*
 * Hosts eight MessageFragment pages in a ViewPager tied to a TabLayout, one page per message
 * category. Each page is created with MessageFragment.newInstance and an index from 0 to 7, and
 * the tab titles are added in the same order, so tab n labels the fragment built with index n. The
 * header's support and more icons are hidden, and its back icon finishes the activity.
 */
package com.galvefen.moible.gyrc_ee.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.adapter.MyFragmentPagerAdapter;
import com.galvefen.moible.gyrc_ee.fragment.MessageFragment;
import com.galvefen.moible.gyrc_ee.http.NetUtil;
import com.galvefen.moible.gyrc_ee.view.tablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseAppCompatActivity {


    private ImageView iv_kefu;
    private ImageView iv_back;
    private TabLayout tablayout;
    private ViewPager vp_viewpager;
    private ImageView iv_gengduo;
    private NetUtil nu = NetUtil.getNetUtil();
    private Context mContext = this;


    //新增消息Fragment
    private MessageFragment msgfragment0;//未读
    private MessageFragment msgfragment1;//人才活动
    private MessageFragment msgfragment2;//校园招聘
    private MessageFragment msgfragment3;//现场招聘
    private MessageFragment msgfragment4;//网上招聘
    private MessageFragment msgfragment5;//资质认证
    private MessageFragment msgfragment6;//消息资讯
    private MessageFragment msgfragment7;//留言

    @Override
    protected void onCreate(Bundle savedInstanceState ) {
        super .onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        initView();
    }

    private void initView() {
        iv_back = (ImageView) findViewById(R.id.imageView_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();//退出Activity
            }
        });

        iv_kefu = (ImageView) findViewById(R.id.imageView_kefu);
        iv_kefu.setVisibility(View.GONE);
        iv_gengduo = (ImageView) findViewById(R.id.imageView_gengduo);
        iv_gengduo.setVisibility(View.GONE);

        tablayout = (TabLayout) findViewById(R.id.tablayout_meg);
        vp_viewpager = (ViewPager) findViewById(R.id.viewpager_zixun);

        //初始化数据
        List<Fragment> fragmentList = new ArrayList<>(); // 用于展示页面的集合
        //初始化新消息
        msgfragment0 = MessageFragment.newInstance(0);
        msgfragment1 = MessageFragment.newInstance(1);
        msgfragment2 = MessageFragment.newInstance(2);
        msgfragment3 = MessageFragment.newInstance(3);
        msgfragment4 = MessageFragment.newInstance(4);
        msgfragment5 = MessageFragment.newInstance(5);
        msgfragment6 = MessageFragment.newInstance(6);
        msgfragment7 = MessageFragment.newInstance(7);

        //添加fragment
        fragmentList.add(msgfragment0);
        fragmentList.add(msgfragment1);
        fragmentList.add(msgfragment2);
        fragmentList.add(msgfragment3);
        fragmentList.add(msgfragment4);
        fragmentList.add(msgfragment5);
        fragmentList.add(msgfragment6);
        fragmentList.add(msgfragment7);


        // The titles must stay in the same order and count as fragmentList, because the adapter
        // receives both lists side by side.
        List<String> titles = new ArrayList<>();// 用于展示tab的集合
        titles.add("未读");
        titles.add("人才活动");
        titles.add("校园招聘");
        titles.add("现场招聘");
        titles.add("网上招聘");
        titles.add("资质认证");
        titles.add("消息资讯");
        titles.add("留言");


        FragmentManager supportFragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(supportFragmentManager, fragmentList, titles);
        vp_viewpager.setAdapter(myFragmentPagerAdapter);//给ViewPager设置适配器
        // Keeps up to four pages on either side of the visible one, so from tab 0 pages 0 to 4 are
        // retained; pages further away may be destroyed and rebuilt when the user swipes to them.
        vp_viewpager.setOffscreenPageLimit(4);
        // This is called after setAdapter, so the tabs are built from the adapter that was just
        // set.
        tablayout.setupWithViewPager(vp_viewpager);//将TabLayout和ViewPager关联起来。
        // Opens on index 0, the page listed first among the titles.
        vp_viewpager.setCurrentItem(0);

    }


}
