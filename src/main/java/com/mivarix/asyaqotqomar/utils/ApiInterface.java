/*
 * Retrofit turns these methods into requests to the server set in Methods.getApi. Each returns a
 * Call that sends nothing until it is executed or enqueued, and Gson maps the answer's JSON array
 * to Category or Story objects.
 */
package com.mivarix.asyaqotqomar.utils;

import com.mivarix.asyaqotqomar.models.Category;
import com.mivarix.asyaqotqomar.models.Story;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's calls, each a GET of api.php. apiKey is sent as api_key.
 */
public interface ApiInterface {
    @GET("api.php")
    Call<List<Category>> getCategory(@Query("type") String type, @Query("api_key") String apiKey);

    @GET("api.php")
    Call<List<Category>> getLatestCategory(@Query("type") String type, @Query("limit") int limit, @Query("api_key") String apiKey);

    @GET("api.php")
    Call<List<Story>> getHomeSlider(@Query("type") String type, @Query("slider") int slider, @Query("api_key") String apiKey);

    @GET("api.php")
    Call<List<Story>> getStory(@Query("type") String type, @Query("api_key") String apiKey);

    @GET("api.php")
    Call<List<Story>> getLatestStory(@Query("type") String type, @Query("limit") int limit, @Query("api_key") String apiKey);

    /** ids: comma-separated story ids. */
    @GET("api.php")
    Call<List<Story>> getFavItems(@Query("type") String type, @Query("fav") String ids, @Query("api_key") String apiKey);

    /**
     * Sends no type parameter: the category id alone selects the stories.
     */
    @GET("api.php")
    Call<List<Story>> getStoryByCat(@Query("cat_id") int catId, @Query("api_key") String apiKey);
}
