/*
 * Declares the backend endpoints as a Retrofit interface, whose paths are resolved against the
 * base URL that ApiClient builds with. Each method returns a Call that a presenter enqueues with
 * an ApiCallback, and Gson turns the body into the declared type. Every method takes the token as
 * its first argument, for the Authorization header. The POST methods are form-encoded and also
 * take an explicit Content-Type header, which their callers fill with ApiClient.FORM. GET
 * parameters go into the query string, and Retrofit leaves out any query parameter whose value is
 * null.
 */
package app.network;

import com.zaldeto.arccustomerapp.model.community.GymClientListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCTrafficDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.AddSubscriptionDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.MembershipListDO;
import com.zaldeto.arccustomerapp.model.home.CustomerGoalListDO;
import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.model.home.LogSetepDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.zaldeto.arccustomerapp.model.workout.CheckoutDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's endpoints. Every call carries the session token in the Authorization header;
 * reads are GETs, changes are form-encoded POSTs.
 */
public interface ApiService {

    /**
     * The home payload for one user, which the home presenter posts on EventBus.
     */
    @GET("home")
    Call<HomePageDO> getHome(@Header("Authorization") String token, @Query("userId") String userId);

    /**
     * The body is a bare JSON array, so Gson builds a List and that List is what gets posted.
     */
    @GET("trainers/live")
    Call<List<LiveTrainerDO>> getLiveTrainers(@Header("Authorization") String token, @Query("userId") String userId);

    /**
     * Ends a check-in. The userId and checkInId are sent as form fields.
     */
    @FormUrlEncoded
    @POST("checkout")
    Call<CheckoutDO> checkout(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                              @Field("userId") String userId, @Field("checkInId") String checkInId);

    /**
     * The step count is sent as an int form field, and logDate is sent exactly as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("steps")
    Call<LogSetepDO> logSteps(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                              @Field("userId") String userId, @Field("logDate") String logDate, @Field("steps") int steps);

    /**
     * The goals are read for whichever user id is passed, not only for the signed-in member.
     */
    @GET("goals")
    Call<CustomerGoalListDO> getGoals(@Header("Authorization") String token, @Query("userId") String userId);

    /**
     * choice is sent as an int form field holding the member's answer.
     */
    @FormUrlEncoded
    @POST("service-alert")
    Call<BaseResponseDO> serviceAlert(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                                      @Field("userId") String userId, @Field("choice") int choice);

    @GET("traffic")
    Call<FCTrafficDO> getTraffic(@Header("Authorization") String token, @Query("userId") String userId);

    /**
     * The parameter order here is trainerId, categoryId, while getUserPlans takes categoryId
     * before trainerId, so callers must match each signature.
     */
    @GET("plans")
    Call<MembershipListDO> getPlans(@Header("Authorization") String token, @Query("trainerId") String trainerId,
                                    @Query("categoryId") String categoryId);

    @GET("plans/member")
    Call<MembershipListDO> getUserPlans(@Header("Authorization") String token, @Query("userId") String userId,
                                        @Query("categoryId") String categoryId, @Query("trainerId") String trainerId);

    /**
     * linkId and linkSubId are sent as form fields together with the user id.
     */
    @FormUrlEncoded
    @POST("free-trial")
    Call<BaseResponseDO> requestFreeTrial(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                                          @Field("userId") String userId, @Field("linkId") String linkId,
                                          @Field("linkSubId") String linkSubId);

    /**
     * Subscribes a user to a plan with a trainer, and the answer is an AddSubscriptionDO.
     */
    @FormUrlEncoded
    @POST("subscriptions")
    Call<AddSubscriptionDO> addSubscription(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                                            @Field("userId") String userId, @Field("planId") String planId,
                                            @Field("trainerId") String trainerId);

    @GET("batches")
    Call<BatchListDO> getBatchList(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                                   @Query("trainerId") String trainerId);

    @FormUrlEncoded
    @POST("batches/join")
    Call<BaseResponseDO> customerJoinBatch(@Header("Authorization") String token, @Header("Content-Type") String contentType,
                                           @Field("userId") String userId, @Field("batchId") String batchId);

    /**
     * page is 1-based, query is the search text, and type "1" limits the list to gold members.
     */
    @GET("clients")
    Call<GymClientListDO> getClients(@Header("Authorization") String token, @Query("userId") String userId,
                                     @Query("page") int page, @Query("query") String query, @Query("type") String type);

    /**
     * Weight and cardio share this shape: a date range as yyyy-MM-dd query values, answered by a
     * WorkoutReportDO.
     */
    @GET("analysis/weight")
    Call<WorkoutReportDO> getWeightAnalysis(@Header("Authorization") String token, @Query("userId") String userId,
                                            @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("analysis/cardio")
    Call<WorkoutReportDO> getCardioAnalysis(@Header("Authorization") String token, @Query("userId") String userId,
                                            @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * One page of volume graphs, filtered by body part.
     */
    @GET("analysis/volume-graphs")
    Call<WorkoutVolumeGraphDO> getVolumeGraphs(@Header("Authorization") String token, @Query("userId") String userId,
                                               @Query("bodyPartId") String bodyPartId, @Query("page") int page);
}
