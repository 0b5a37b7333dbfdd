/*
 * Shows the tip for one checklist item, chosen by an id passed in the launch intent. onCreate
 * loads the item from the local repository. loadTipFromItem then fills the header through
 * setChecklistDetails and shows the description with tappable web links. When the item has
 * description videos, they are listed in a three-column grid whose clicks open YouTube or Vimeo. A
 * session system color longer than three characters tints the toolbar and each header label;
 * otherwise the theme default color is used. Exceptions inside the helpers are only logged, while
 * one raised directly in onCreate's loading finishes the activity.
 */
package br.com.rz2.checklistfacil.activity;

import app.ui.binding.RecyclerScreenBinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.base.BaseActivity;
import br.com.rz2.checklistfacil.adapter.VideosAdapter;
import br.com.rz2.checklistfacil.application.MyApplication;
import br.com.rz2.checklistfacil.businessLogic.CategoryBL;
import br.com.rz2.checklistfacil.businessLogic.ItemBL;
import br.com.rz2.checklistfacil.businessLogic.ItemVideoBL;
import br.com.rz2.checklistfacil.entity.Category;
import br.com.rz2.checklistfacil.entity.Item;
import br.com.rz2.checklistfacil.entity.ItemVideo;
import br.com.rz2.checklistfacil.network.SessionManager;
import br.com.rz2.checklistfacil.repository.local.CategoryLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemLocalRepository;
import br.com.rz2.checklistfacil.repository.local.ItemVideoLocalRepository;
import br.com.rz2.checklistfacil.utils.AnimatorUtil;
import br.com.rz2.checklistfacil.utils.ScreenUtils;

public class ItemTipActivity extends BaseActivity {
  /**
   * Intent key for the item id: startActivity writes it and onCreate reads it.
   */
  private static final String EXTRA_ITEM_ID = "extra_item_id";

  private RecyclerScreenBinding mBinding;
  /**
   * Replaced from the session in onCreate before any header is built. A null value, or one of
   * three characters or fewer, selects theme_default_color instead.
   */
  private String systemColor = "";

  @Override
  protected int getLayoutResource() {
    return R.layout.activity_item_tip;
  }

  @Override
  protected void onConfigActionBar(ActionBar actionBar) {
    super.onConfigActionBar(actionBar);

    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.item_tip_title);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mBinding = DataBindingUtil.setContentView(this, getLayoutResource());

    systemColor = SessionManager.getSystemColor();
    // Only a value longer than three characters reaches ScreenUtils; a null or shorter value skips
    // toolbar coloring entirely.
    if (this.systemColor != null && this.systemColor.length() > 3) {
      ScreenUtils utils = new ScreenUtils(this.systemColor, getWindow());
      utils.changeColor(getSupportActionBar(), mBinding.actionBar.toolbar);
    }

    try {

      if (getIntent() != null && getIntent().getExtras() != null) {
        // Bundle.getInt returns 0 when the key is absent, so an intent without the id looks up
        // item 0. A null item leaves the sections as the layout defines them.
        int id = getIntent().getExtras().getInt(EXTRA_ITEM_ID);

        ItemBL itemBL = new ItemBL(new ItemLocalRepository());
        Item item = itemBL.getItemFromLocalRepository(id);

        if (item != null) {
          loadTipFromItem(item);

          ItemVideoBL itemVideoBL = new ItemVideoBL(new ItemVideoLocalRepository());
          // The videos are stored on the item because loadVideos reads them from there.
          item.setDescriptionVideos(itemVideoBL.getVideosFromLocalRepositoryByItem(item.getId()));

          // A description or videos each make the second section visible, but the third section
          // appears only when there is at least one video.
          if (item.getDescriptionVideos() != null && item.getDescriptionVideos().size() > 0) {
            mBinding.secondSection.setVisibility(View.VISIBLE);
            mBinding.thirdSection.setVisibility(View.VISIBLE);
            loadVideos(item);
          }
        }
      }

    } catch (Exception e) {
      e.printStackTrace();
      // Any exception from the lookups here closes the screen instead of leaving it partly filled.
      finish();
    }

  }

  private void loadTipFromItem(Item item) {
    try {
      setChecklistDetails(item);

      // A null or empty description leaves both the text view and the second section as they were.
      if (item.getDescription() != null && !item.getDescription().isEmpty()) {
        mBinding.secondSection.setVisibility(View.VISIBLE);
        mBinding.emptyText.setVisibility(View.VISIBLE);
        mBinding.emptyText.setText(item.getDescription());

        // Linkify turns web URLs in the plain description into link spans, and LinkMovementMethod
        // makes those spans respond to taps.
        mBinding.emptyText.setMovementMethod(LinkMovementMethod.getInstance());
        Linkify.addLinks(mBinding.emptyText, Linkify.WEB_URLS);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadVideos(Item item) {
    try {

      // Three cells per row; for example, five videos fill one row and two cells of the next.
      mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
      VideosAdapter adapter = new VideosAdapter(item.getDescriptionVideos(), R.layout.item_video, video -> {
        if (video.getType() == ItemVideo.VideoType.YOUTUBE) {
          Intent intent = new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("vnd.youtube:" + video.getVideoId()));
          // The activity is started from the application context rather than this activity, which
          // Android only allows with FLAG_ACTIVITY_NEW_TASK.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TOP);
          try {
            MyApplication.getAppContext().startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // No YouTube app installed: open the video in the browser instead
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + video.getVideoId()));
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
            MyApplication.getAppContext().startActivity(intent2);
          }
        } else if (video.getType() == ItemVideo.VideoType.VIMEO) {
          // Vimeo videos open only as a web URL; a video of any other type does nothing when
          // clicked.
          Intent intent = new Intent(
              Intent.ACTION_VIEW,
              Uri.parse("https://vimeo.com/" + video.getVideoId()));
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TOP);
          MyApplication.getAppContext().startActivity(intent);
        }
      });
      mBinding.recyclerView.setAdapter(adapter);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setChecklistDetails(Item item) {

    final ImageView imgCategoryDetailExpand = findViewById(R.id.imgCategoryDetailExpand);
    final RelativeLayout linCategoryDetailExpand = findViewById(R.id.linCategoryDetailExpand);
    final View detailExpand = findViewById(R.id.detailExpand);
    final TextView txtTitle = findViewById(R.id.txtTitle);
    final TextView txtCategory = findViewById(R.id.txtCategory);
    final TextView txtItem = findViewById(R.id.txtItem);
    final LinearLayout lin_category = findViewById(R.id.lin_category);
    final LinearLayout lin_item = findViewById(R.id.lin_item);

    // The details panel always starts collapsed with the expand icon, whatever visibility the
    // layout gives it.
    if (detailExpand.getVisibility() == View.VISIBLE) {
      detailExpand.setVisibility(View.GONE);
      imgCategoryDetailExpand.setImageResource(R.drawable.expand_category_detail_list);
    }

    // Each tap animates the panel to the opposite state and swaps the icon to match.
    linCategoryDetailExpand.setOnClickListener(view -> {
      if (detailExpand.getVisibility() == View.VISIBLE) {
        AnimatorUtil.animateViewVisibility(detailExpand, View.GONE);
        imgCategoryDetailExpand.setImageResource(R.drawable.expand_category_detail_list);
      } else {
        AnimatorUtil.animateViewVisibility(detailExpand, View.VISIBLE);
        imgCategoryDetailExpand.setImageResource(R.drawable.expand_category_detail_close);
      }
    });

    try {
      CategoryBL categoryBL = new CategoryBL(new CategoryLocalRepository(MyApplication.getAppContext()));
      Category category = categoryBL.getCategoryFromLocalRepositoryById(item.getCategoryId());
      String mColor;
      // A parent of 0 marks a top-level category, shown alone as the title. A positive parent puts
      // the parent's name in the title and this category's name in the subcategory line.
      if (category != null && category.getParent() == 0) {
        if (this.systemColor != null && this.systemColor.length() > 3) {
          // The format takes the color first and the name second, and the result is rendered as
          // HTML.
          mColor = String.format(getString(R.string.theme_category), this.systemColor, category.getName());
        } else {
          mColor = String.format(getString(R.string.theme_category), getString(R.string.theme_default_color), category.getName());
        }
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(Html.fromHtml(mColor));
      } else if (category != null && category.getParent() > 0) {
        // If this lookup returns null, the getName call below throws and the catch ends the method
        // before the item line is filled.
        Category parentCategory = categoryBL.getCategoryFromLocalRepositoryById(category.getParent());

        if (this.systemColor != null && this.systemColor.length() > 3) {
          mColor = String.format(getString(R.string.theme_category), this.systemColor, parentCategory.getName());
        } else {
          mColor = String.format(getString(R.string.theme_category), getString(R.string.theme_default_color), parentCategory.getName());
        }
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText(Html.fromHtml(mColor));

        if (this.systemColor != null && this.systemColor.length() > 3) {
          mColor = String.format(getString(R.string.theme_subCategory), this.systemColor, category.getName());
        } else {
          mColor = String.format(getString(R.string.theme_subCategory), getString(R.string.theme_default_color), category.getName());
        }
        lin_category.setVisibility(View.VISIBLE);
        txtCategory.setVisibility(View.VISIBLE);
        txtCategory.setText(Html.fromHtml(mColor));
      }

      // The item line is filled whether the category was top-level, a subcategory or not found.
      if (this.systemColor != null && this.systemColor.length() > 3) {
        mColor = String.format(getString(R.string.theme_item), this.systemColor, item.getItem());
      } else {
        mColor = String.format(getString(R.string.theme_item), getString(R.string.theme_default_color), item.getItem());
      }
      lin_item.setVisibility(View.VISIBLE);
      txtItem.setVisibility(View.VISIBLE);
      txtItem.setText(Html.fromHtml(mColor));

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * Can be called without an activity at hand. It starts from the application context, which
   * requires FLAG_ACTIVITY_NEW_TASK, and passes the id under EXTRA_ITEM_ID.
   */
  public static void startActivity(int itemId) {
    Intent intent = new Intent(MyApplication.getAppContext(), ItemTipActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("tipClick", true);
    intent.putExtra(EXTRA_ITEM_ID, itemId);
    MyApplication.getAppContext().startActivity(intent);
  }
}
