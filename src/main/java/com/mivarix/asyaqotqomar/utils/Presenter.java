/*
 * Fetches categories, home banner stories and story lists through the API object from
 * Methods.getApi(), whose methods return Retrofit Call objects, and passes the results to the view
 * interfaces the caller supplied. Every fetch follows the same pattern: show the view's loading
 * state, enqueue the call asynchronously, hide loading on either outcome, then deliver the list or
 * an error message. The presenter stores no results; its only state is the view references set by
 * the constructor. Each method works only when its view was passed in.
 */
package com.mivarix.asyaqotqomar.utils;

import com.mivarix.asyaqotqomar.models.Category;
import com.mivarix.asyaqotqomar.models.Story;
import com.mivarix.asyaqotqomar.views.CategoryView;
import com.mivarix.asyaqotqomar.views.HomeBannerView;
import com.mivarix.asyaqotqomar.views.StoryView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter {
    /**
     * Views that receive results. Any view not passed to the constructor stays null, and the
     * methods that use it then throw NullPointerException on their first line.
     */
    private HomeBannerView homeBannerView;
    private CategoryView categoryview;
    private StoryView storyView;

    /**
     * For screens that only load categories; only getCategory and getLatestCategory can be used
     * with this constructor.
     */
    public Presenter(CategoryView categoryView){
        this.categoryview=categoryView;
    }

    /**
     * For story-list screens. getStory, getLatestStory, getFavItems and getStoryByCat use this
     * view; the category and banner methods would reach a null view.
     */
    public Presenter(StoryView storyView){
        this.storyView=storyView;
    }

    /**
     * Sets all three views, so every fetch method in this class can be used.
     */
    public Presenter(HomeBannerView homeBannerView, CategoryView categoryView, StoryView storyView){
        this.homeBannerView=homeBannerView;
        this.categoryview=categoryView;
        this.storyView=storyView;

    }

    /**
     * Loads the full category list. Loading is shown before the request is queued and hidden in
     * both callbacks before any data or error is delivered, so the view leaves the loading state
     * after either a response or a failure.
     */
    public void getCategory(){
        categoryview.showLoading();
        Call<List<Category>> call=Methods.getApi().getCategory("category","farkhati");
        call.enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                categoryview.hideLoading();
                // A success status with a non-null body goes to setCategory, even when the list is
                // empty. A null body or a non-2xx status goes to onErrorLoading with the HTTP
                // reason text of that response.
                if(response.isSuccessful() && response.body() !=null){
                    categoryview.setCategory(response.body());
                }
                else{
                    categoryview.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                categoryview.hideLoading();
                categoryview.onErrorLoading("please try again");
            }
        });
    }

    /**
     * Same flow as getCategory, but passes limit to the request as it is. Zero or negative values
     * are not checked here, so the result for them depends on the server.
     */
    public void getLatestCategory(int limit){
        categoryview.showLoading();
        Call<List<Category>> call=Methods.getApi().getLatestCategory("category",limit,"farkhati");
        call.enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                categoryview.hideLoading();
                if(response.isSuccessful() && response.body() !=null){
                    categoryview.setCategory(response.body());
                }
                else{
                    categoryview.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                categoryview.hideLoading();
                categoryview.onErrorLoading("please try again");
            }
        });

    }

    public void getHomeBanner(){
        homeBannerView.showLoading();
        // The constant 1 is sent unchanged as the second request argument. This method needs a
        // HomeBannerView, which only the three-view constructor sets.
        Call<List<Story>> call=Methods.getApi().getHomeSlider("story",1,"farkhati");
        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
                homeBannerView.hideLoading();
                if(response.isSuccessful() && response.body() !=null){
                    homeBannerView.setHomeBanner(response.body());
                }
                else{
                    homeBannerView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                homeBannerView.hideLoading();
                homeBannerView.onErrorLoading("please try again");
            }
        });

    }

    /**
     * Loads all stories into the StoryView. The other story methods deliver to the same setStory,
     * so the view cannot tell which request produced a list.
     */
    public void getStory(){
        storyView.showLoading();
        Call<List<Story>> call=Methods.getApi().getStory("story","farkhati");
        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
                storyView.hideLoading();
                if(response.isSuccessful() && response.body() !=null){
                    storyView.setStory(response.body());
                }
                else{
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }

    /**
     * Latest stories, with limit passed through unchecked as in getLatestCategory.
     */
    public void getLatestStory(int limit){
        storyView.showLoading();
        Call<List<Story>> call=Methods.getApi().getLatestStory("story",limit,"farkhati");
        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
                storyView.hideLoading();
                if(response.isSuccessful() && response.body() !=null){
                    storyView.setStory(response.body());
                }
                else{
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });

    }

    /**
     * Fetches stories for the given id string, which is sent as it is without any check here.
     */
    public void getFavItems(String id){
        storyView.showLoading();
        Call<List<Story>> call= Methods.getApi().getFavItems("story",id,"farkhati");
        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
                storyView.hideLoading();
                if(response.isSuccessful() && response.body() !=null){
                    storyView.setStory(response.body());
                }
                else{
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });
    }

    public void getStoryByCat(int catId){
        storyView.showLoading();
        // Unlike the other story calls, this one sends no leading "story" argument, only the
        // category id and the fixed trailing string.
        Call<List<Story>> call=Methods.getApi().getStoryByCat(catId,"farkhati");
        call.enqueue(new Callback<List<Story>>() {
            @Override
            public void onResponse(Call<List<Story>> call, Response<List<Story>> response) {
                storyView.hideLoading();
                if(response.isSuccessful() && response.body() !=null){
                    storyView.setStory(response.body());
                }
                else{
                    storyView.onErrorLoading(response.message());
                }
            }

            @Override
            public void onFailure(Call<List<Story>> call, Throwable t) {
                storyView.hideLoading();
                storyView.onErrorLoading("please try again");
            }
        });

    }
}
