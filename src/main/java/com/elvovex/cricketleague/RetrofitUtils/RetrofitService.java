/*
 * Declares the calls to one server script, `api.php`, where the query-string key after the `?`
 * picks the action and the path resolves against the base URL given to the Retrofit builder. Each
 * method only builds a `Call`, and nothing is sent until the caller runs `execute` or `enqueue` on
 * it. Registration and profile update each come in two forms that post to the same action. The
 * form-encoded form sends the image as a text field and the multipart form uploads it as a file
 * part. The GET actions take no arguments.
 */
package com.elvovex.cricketleague.RetrofitUtils;

import com.elvovex.cricketleague.ModelClasses.BannerModel;
import com.elvovex.cricketleague.ModelClasses.LoginModel;
import com.elvovex.cricketleague.ModelClasses.NewsModel;
import com.elvovex.cricketleague.ModelClasses.PredictionModel;
import com.elvovex.cricketleague.ModelClasses.RegisterModel;
import com.elvovex.cricketleague.ModelClasses.SettingsModel;
import com.elvovex.cricketleague.ModelClasses.TeamModel;
import com.elvovex.cricketleague.ModelClasses.UpdateModel;
import com.elvovex.cricketleague.ModelClasses.UserProfileModel;
import com.elvovex.cricketleague.ModelClasses.VideosModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface RetrofitService {

    /**
     * Sends `imageurl` as a plain string field, unlike the multipart method below, which posts to
     * the same action.
     */
    @FormUrlEncoded
    @POST("api.php?postUserRegister")
    Call<RegisterModel> userRegister(@Field("user_name") String name, @Field("email") String email, @Field("password") String password, @Field("phone") String phone, @Field("token") String token, @Field("imageurl") String imageurl);

    @Multipart
    @POST("api.php?postUserRegister")
    Call<RegisterModel> userRegisterWithImage(@Part("user_name") RequestBody name, @Part("email") RequestBody email, @Part("password") RequestBody password, @Part("phone") RequestBody phone, @Part("token") RequestBody token, @Part MultipartBody.Part imageurl);

    /**
     * Same text-versus-file pairing as registration, and `user_id` selects the record to change.
     */
    @FormUrlEncoded
    @POST("api.php?postUserProfileUpdate")
    Call<UpdateModel> userProfileUpdate(@Field("user_id") String id, @Field("user_name") String name, @Field("email") String email, @Field("password") String password, @Field("imageurl") String imageurl);

    @Multipart
    @POST("api.php?postUserProfileUpdate")
    Call<UpdateModel> userProfileUpdateWithImage(@Part("user_id") RequestBody id, @Part("user_name") RequestBody name, @Part("email") RequestBody email, @Part("password") RequestBody password, @Part MultipartBody.Part imageurl);

    /**
     * The parameter named `name` is sent under the `email` field.
     */
    @FormUrlEncoded
    @POST("api.php?postUserLogin")
    Call<LoginModel> userLogin(@Field("email") String name, @Field("password") String password);

    @FormUrlEncoded
    @POST("api.php?getUserProfile")
    Call<UserProfileModel> userProfile(@Field("user_id") String id);

    /**
     * Each GET response body is converted into the named model by whatever converter the Retrofit
     * instance was built with.
     */
    @GET("api.php?settings")
    Call<SettingsModel> getSettings();

    @GET("api.php?get_video")
    Call<VideosModel> getVideos();

    @GET("api.php?today_prediction")
    Call<PredictionModel> getTodayPred();

    @GET("api.php?upcoming_prediction")
    Call<PredictionModel> getUpcomingPred();

    @GET("api.php?get_news")
    Call<NewsModel> getNews();

    @GET("api.php?get_banner")
    Call<BannerModel> getBanners();

    /**
     * The body is read as `UpdateModel`, the same type as profile update and password change.
     */
    @FormUrlEncoded
    @POST("api.php?logout_user")
    Call<UpdateModel> userLogout(@Field("user_id") String id);

    @GET("api.php?get_team")
    Call<TeamModel> getTeams();

    /**
     * Arguments go new password, old password, then user id; swapping the first two still compiles
     * but sends each value under the other field.
     */
    @FormUrlEncoded
    @POST("api.php?change_password_user")
    Call<UpdateModel> changePassword(@Field("new_password") String new_password,@Field("old_password") String old_password,@Field("user_id") String user_id);

}
