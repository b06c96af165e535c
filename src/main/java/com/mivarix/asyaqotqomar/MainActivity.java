/*
 * Runs the home screen. It has three lists, filled through the HomeBannerView, CategoryView and
 * StoryView callbacks that Presenter gets as this activity. Buttons refill the category or story
 * list, taps open a story in a dialog, and long presses add or remove a favourite id in Prefs.
 * onCreate asks for the slider, the newest categories and the newest stories at once, then places
 * the banner ad and loads an interstitial. Each list shown keeps a matching backing list, because
 * click handlers look items up by row position.
 */
package com.mivarix.asyaqotqomar;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.mivarix.asyaqotqomar.models.Category;
import com.mivarix.asyaqotqomar.models.Story;
import com.mivarix.asyaqotqomar.utils.AdsManager;
import com.mivarix.asyaqotqomar.utils.Config;
import com.mivarix.asyaqotqomar.utils.Prefs;
import com.mivarix.asyaqotqomar.utils.Presenter;
import com.mivarix.asyaqotqomar.views.CategoryView;
import com.mivarix.asyaqotqomar.views.HomeBannerView;
import com.mivarix.asyaqotqomar.views.StoryView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen: the slider stories, categories and stories, each list filled by Presenter.
 */
public class MainActivity extends Activity implements HomeBannerView, CategoryView, StoryView {
    /** Comma-separated ids of the favourite stories, kept in Prefs.PREFERENCES. */
    private static final String FAVOURITES = "favourites";

    private Presenter presenter;
    private FrameLayout adContainer;
    private View progress;
    private ListView bannerList, categoryList, storyList;
    /**
     * These start empty and are replaced whole by the set callbacks, together with their adapters,
     * so a row position indexes the item shown in that row.
     */
    private List<Story> banner = new ArrayList<>(), stories = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainer = findViewById(R.id.ad_container);
        progress = findViewById(R.id.progress);
        bannerList = findViewById(R.id.banner_list);
        categoryList = findViewById(R.id.category_list);
        storyList = findViewById(R.id.story_list);

        // The activity is passed as all three views, and Presenter's answers come back through the
        // set, loading and error methods below.
        presenter = new Presenter(this, this, this);
        findViewById(R.id.categories).setOnClickListener(v -> presenter.getCategory());
        findViewById(R.id.stories).setOnClickListener(v -> presenter.getStory());
        // The favourite ids are read at click time, so long presses made since the last click are
        // included.
        findViewById(R.id.favourites).setOnClickListener(v -> presenter.getFavItems(getFavourites()));
        bannerList.setOnItemClickListener((parent, view, position, id) -> openStory(banner.get(position)));
        storyList.setOnItemClickListener((parent, view, position, id) -> openStory(stories.get(position)));
        storyList.setOnItemLongClickListener((parent, view, position, id) -> {
            toggleFavourite(stories.get(position));
            return true;
        });
        categoryList.setOnItemClickListener((parent, view, position, id) -> {
            // A category tap triggers the interstitial as story taps do, then replaces the story
            // list with that category's stories.
            AdsManager.showInterAd(this);
            presenter.getStoryByCat(categories.get(position).getId());
        });

        presenter.getHomeBanner();
        presenter.getLatestCategory(Config.LATEST_CATEGORY_LIMIT);
        presenter.getLatestStory(Config.LATEST_STORY_LIMIT);
        AdsManager.showBannerAd(this, null, adContainer);
        AdsManager.loadInterAd(this);
    }

    private void openStory(Story story) {
        AdsManager.showInterAd(this);
        new AlertDialog.Builder(this).setTitle(story.getStory_title()).setMessage(story.getStory()).show();
    }

    private String getFavourites() {
        // Gives an empty string when nothing has been saved, which toggleFavourite treats as no
        // ids.
        return Prefs.getPreference(this, Prefs.PREFERENCES, FAVOURITES, "");
    }

    private void toggleFavourite(Story story) {
        // Splitting an empty string gives one empty element, which the next line drops; without
        // that, a saved value would begin with a comma, as in ",7".
        List<String> ids = new ArrayList<>(Arrays.asList(getFavourites().split(",")));
        ids.remove("");
        String id = String.valueOf(story.getId());
        // remove both tests and deletes: if the id was present it is dropped and add is skipped,
        // else it is appended. Example: saved "3,7" and story 7 give "3" and removed; saved "" and
        // story 7 give "7" and added.
        boolean added = !ids.remove(id) && ids.add(id);
        Prefs.setPreference(this, Prefs.PREFERENCES, FAVOURITES, TextUtils.join(",", ids));
        Toast.makeText(this, added ? R.string.favourite_added : R.string.favourite_removed, Toast.LENGTH_SHORT).show();
    }

    private void showTitles(ListView list, List<String> titles) {
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    }

    private List<String> storyTitles(List<Story> stories) {
        List<String> titles = new ArrayList<>();
        for (Story story : stories) {
            titles.add(story.getStory_title());
        }
        return titles;
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void onErrorLoading(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setHomeBanner(List<Story> story) {
        banner = story;
        showTitles(bannerList, storyTitles(story));
    }

    @Override
    public void setCategory(List<Category> category) {
        categories = category;
        List<String> names = new ArrayList<>();
        for (Category each : category) {
            names.add(each.getCategory_name());
        }
        showTitles(categoryList, names);
    }

    @Override
    public void setStory(List<Story> story) {
        stories = story;
        showTitles(storyList, storyTitles(story));
    }

    @Override
    protected void onDestroy() {
        // The first child is the AdView that showBannerAd added; with ads off the container is
        // empty and null is passed.
        AdsManager.destroyBannerAds((AdView) adContainer.getChildAt(0));
        AdsManager.destroyInterAds();
        super.onDestroy();
    }
}
