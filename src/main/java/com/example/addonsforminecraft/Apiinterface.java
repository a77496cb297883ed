/*
 * Retrofit's one call: GET addons with filter, page, limit and sort as query parameters, parsed
 * into Addon objects.
 */
package com.example.addonsforminecraft;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Apiinterface {
    @GET("addons")
    Call<List<Addon>> getItemview(@Query("filter") String filter, @Query("page") int page,
                                  @Query("limit") int limit, @Query("sort") String sort);
}
