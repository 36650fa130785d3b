/*
 * Connects NewsDetailActivity to its layout. The constructor looks up 23 views by id and assigns
 * each one to an activity field. It then attaches click handlers to seven more views, and every
 * handler forwards to target.myOnclick. Each clicked view is kept in its own field so that unbind
 * can detach its listener later. unbind clears every assigned field and listener, and a second
 * call throws.
 */
package com.galvefen.moible.gyrc_ee.activity.newsinfo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvefen.moible.gyrc_ee.R;
import com.galvefen.moible.gyrc_ee.view.CommentExpandableListView;

/**
 * Binds the view fields of NewsDetailActivity and routes the seven ids of its @OnClick to
 * myOnclick. Those ids are the numbers the activity names (pinned in res/values/public.xml).
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is also the sign that the
   * bindings were already cleared.
   */
  private NewsDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener. The six fields below serve the
   * same purpose for the other click ids.
   */
  private View view7f090177;

  private View view7f09017f;

  private View view7f09018b;

  private View view7f09042e;

  private View view7f090228;

  private View view7f090229;

  private View view7f090226;

  /**
   * Searches the whole window decor view. This means it must run after setContentView, because
   * every lookup below is required and expects its id to exist.
   */
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has the
    // wrong type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    target.iv_news_praise = Utils.findRequiredViewAsType(source, R.id.iv_news_zan, "field 'iv_news_praise'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Several fields are bound to ids with different names: wv_content to webview, iv_news_praise
    // to iv_news_zan, tv_towrite to tv_clickto_write, ll_news_FxDzPl to ll_news_bottom, and
    // expandableListView to detail_page_lv_comment. Search by id when editing the layout.
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.webview, "field 'wv_content'", WebView.class);
    target.tv_news_time = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tv_news_time'", TextView.class);
    target.tv_news_watcher = Utils.findRequiredViewAsType(source, R.id.tv_news_watcher, "field 'tv_news_watcher'", TextView.class);
    target.tv_news_title = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tv_news_title'", TextView.class);
    target.tv_praise_count = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tv_praise_count'", TextView.class);
    target.tv_towrite = Utils.findRequiredViewAsType(source, R.id.tv_clickto_write, "field 'tv_towrite'", TextView.class);
    target.tv_top_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_top_comment_count, "field 'tv_top_comment_count'", TextView.class);
    target.tv_share_count = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'tv_share_count'", TextView.class);
    target.tv_bottom_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_bottom_comment_count, "field 'tv_bottom_comment_count'", TextView.class);
    // The cast is checked, so the view with this id must be a CommentExpandableListView or a
    // subclass of it.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.detail_page_lv_comment, "field 'expandableListView'", CommentExpandableListView.class);
    target.ll_news_praise = Utils.findRequiredViewAsType(source, R.id.ll_news_praise, "field 'll_news_praise'", LinearLayout.class);
    target.ll_news_share = Utils.findRequiredViewAsType(source, R.id.ll_news_share, "field 'll_news_share'", LinearLayout.class);
    target.ll_news_comment = Utils.findRequiredViewAsType(source, R.id.ll_news_comment, "field 'll_news_comment'", LinearLayout.class);
    target.ll_news_FxDzPl = Utils.findRequiredViewAsType(source, R.id.ll_news_bottom, "field 'll_news_FxDzPl'", LinearLayout.class);
    target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    target.ll_news_content = Utils.findRequiredViewAsType(source, R.id.ll_news_content, "field 'll_news_content'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    target.sv_news_detail = Utils.findRequiredViewAsType(source, R.id.sv_news_detail, "field 'sv_news_detail'", ScrollView.class);
    // The click views are found by numeric id. The debouncing listener ignores a tap that follows
    // another bound click before that first click has been handled, even when the tap is on a
    // different bound view.
    view = Utils.findRequiredView(source, 2131296631, "method 'myOnclick'");
    view7f090177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // myOnclick receives the tapped view itself, so it must branch on that view's id to tell
        // the seven sources apart.
        target.myOnclick(p0);
      }
    });
    // Second click source, wired the same way and saved for unbind.
    view = Utils.findRequiredView(source, 2131296639, "method 'myOnclick'");
    view7f09017f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnclick(p0);
      }
    });
    // Third click source; same pattern.
    view = Utils.findRequiredView(source, 2131296651, "method 'myOnclick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnclick(p0);
      }
    });
    // Fourth click source; same pattern.
    view = Utils.findRequiredView(source, 2131297326, "method 'myOnclick'");
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnclick(p0);
      }
    });
    // Fifth click source; same pattern.
    view = Utils.findRequiredView(source, 2131296808, "method 'myOnclick'");
    view7f090228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnclick(p0);
      }
    });
    // Sixth click source; same pattern.
    view = Utils.findRequiredView(source, 2131296809, "method 'myOnclick'");
    view7f090229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnclick(p0);
      }
    });
    // Seventh and last click source; same pattern.
    view = Utils.findRequiredView(source, 2131296806, "method 'myOnclick'");
    view7f090226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared before the activity's fields are reset.
    NewsDetailActivity target = this.target;
    // Calling unbind twice fails loudly here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them in the activity hits null.
    target.iv_back = null;
    target.iv_more = null;
    target.iv_help = null;
    target.iv_news_praise = null;
    target.tv_title = null;
    target.wv_content = null;
    target.tv_news_time = null;
    target.tv_news_watcher = null;
    target.tv_news_title = null;
    target.tv_praise_count = null;
    target.tv_towrite = null;
    target.tv_top_comment_count = null;
    target.tv_share_count = null;
    target.tv_bottom_comment_count = null;
    target.expandableListView = null;
    target.ll_news_praise = null;
    target.ll_news_share = null;
    target.ll_news_comment = null;
    target.ll_news_FxDzPl = null;
    target.pb_loading = null;
    target.ll_news_content = null;
    target.ll_comment = null;
    target.sv_news_detail = null;

    // Each listener is removed before its reference is dropped, so these views no longer call into
    // the activity.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f09017f.setOnClickListener(null);
    view7f09017f = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f090228.setOnClickListener(null);
    view7f090228 = null;
    view7f090229.setOnClickListener(null);
    view7f090229 = null;
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
  }
}
