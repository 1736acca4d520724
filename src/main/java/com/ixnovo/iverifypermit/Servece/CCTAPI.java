/*
 * Declares the backend's HTTP endpoints as Retrofit methods: registration, login and password
 * change, mobile-number verification, QR and user verification, complaints and violations, coins,
 * centers, events and visits. Retrofit turns each method into a request whose path is resolved
 * against the base URL it was built with. JSON bodies and replies are mapped to the model classes
 * by the converter given at build time. Each returned Call runs once, through execute or enqueue,
 * so it must be cloned to repeat.
 */
package com.ixnovo.iverifypermit.Servece;

import com.ixnovo.iverifypermit.Models.Add;
import com.ixnovo.iverifypermit.Models.Addnew;
import com.ixnovo.iverifypermit.Models.Allcenter.Allcenter;
import com.ixnovo.iverifypermit.Models.Allevents.Allevents;
import com.ixnovo.iverifypermit.Models.Allevents.Attend;
import com.ixnovo.iverifypermit.Models.Allevents.Eventattend;
import com.ixnovo.iverifypermit.Models.Allevents.Eventtyp;
import com.ixnovo.iverifypermit.Models.Coin.Coincount;
import com.ixnovo.iverifypermit.Models.Compline.Addcomplins;
import com.ixnovo.iverifypermit.Models.Driverdata;
import com.ixnovo.iverifypermit.Models.EventBooking;
import com.ixnovo.iverifypermit.Models.EventId;
import com.ixnovo.iverifypermit.Models.FIRFI.Verifcationroot;
import com.ixnovo.iverifypermit.Models.Forgetpass.Resetpass;
import com.ixnovo.iverifypermit.Models.ID;
import com.ixnovo.iverifypermit.Models.Login.LoginRequist;
import com.ixnovo.iverifypermit.Models.Login.LoginRespons;
import com.ixnovo.iverifypermit.Models.Register.RgisterRequest;
import com.ixnovo.iverifypermit.Models.Register.VerifyMobileVerifcation;
import com.ixnovo.iverifypermit.Models.Register.Verifymobile;
import com.ixnovo.iverifypermit.Models.Register.Verifymobilerespons;
import com.ixnovo.iverifypermit.Models.Userclass.Usernameclass;
import com.ixnovo.iverifypermit.Models.Verify.VerifyRequest;
import com.ixnovo.iverifypermit.Models.VisitHstory.VisitHstory;
import com.ixnovo.iverifypermit.Models.Visitor.Visit;
import com.ixnovo.iverifypermit.Models.member.Member;
import com.ixnovo.iverifypermit.Models.verifyer.VerifyData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CCTAPI {


    /**
     * Returns the raw ResponseBody rather than a mapped model, so the caller must read and close
     * the body itself. The same applies to resetpass.
     */
    @POST("api/v1/identity/register")
    Call<ResponseBody> Register(@Body RgisterRequest requist);


    @POST("api/v1/identity/login")
    Call<LoginRespons>login(@Body LoginRequist requist);


    /**
     * The event id travels as a query parameter on a POST that has no body parameter.
     * getallattended builds the identical request.
     */
    @POST("api/v1/events/getmember")
    @Headers("Accept:application/json")
    Call<ArrayList<Member>>getMembers(@Query("eventid")int id);

    /**
     * All four filters are primitive ints, so each one is always written into the query string and
     * none can be left out.
     */
    @Headers("Accept:application/json")
    @GET("api/v1/visit/all")
    Call<Visit> getVisits(@Query("pageno")int pageno,@Query("pagesize")int pagesize,@Query("centerid")int centerid,@Query("eventypeid")int eventtypeid);


    @Headers("Accept:application/json")
    @GET("Coins/Count")
    Call<Coincount> GetTotalcoins();

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment the base URL carries. The code is sent in the query string, not in a body.
     */
    @Headers("Accept:application/json")
    @POST("/api/v1/Verify")
    Call<VerifyData> Verifyqr(@Query("code") String code);

    @Headers("Accept:application/json")
    @POST("Complains/Add")
    Call<Verifymobilerespons> Addcomplins(@Body Addcomplins complins);

    /**
     * Posts the same VerifyRequest body as Verifyqrfree, but its reply is mapped to Driverdata
     * instead of Verifcationroot.
     */
    @Headers("Accept:application/json")
    @POST("Verify/User")
    Call<Driverdata>verifyUser(@Body VerifyRequest requist);

    @Headers("Accept:application/json")
    @POST("Verify/Free")
    Call<Verifcationroot>Verifyqrfree(@Body VerifyRequest requist);


    /**
     * Paging is passed as the pageno and pagesize query values, with no center or event-type
     * filter, unlike getVisits.
     */
    @Headers("Accept:application/json")
    @GET("api/v1/visit/history")
    Call<VisitHstory> GetHistory(@Query("pageno")int pageno,@Query("pagesize")int pagesize);


    @Headers("Accept:application/json")
    @POST("Account/AddMobileVerifcation")
    Call<Verifymobilerespons>mobileverify(@Body Verifymobile mobile);


    @Headers("Accept:application/json")
    @POST("Account/VerifyMobileVerifcation")
    Call<Verifymobilerespons> verifypincode(@Body VerifyMobileVerifcation verifymobile);

    @Headers("Accept:application/json")
    @GET("ViolationTypes/all")
    Call<List<Add>> getViolationTypes();

    /**
     * Sends the same Verifymobile body as mobileverify, but the reply is parsed as a
     * Usernameclass.
     */
    @Headers("Accept:application/json")
    @POST("ForgetPassword")
    Call<Usernameclass>forgetpass(@Body Verifymobile mobile);


    @Headers("Accept:application/json")
    @POST("api/v1/identity/changepassword")
    Call<ResponseBody> resetpass(@Body Resetpass resetpass);


    /**
     * The reply is mapped to an ID model.
     */
    @Headers("Accept:application/json")
    @POST("Violations/add")
    Call<ID> addViolation(@Body Addnew addnew);


    @Headers("Accept:application/json")
    @GET("api/v1/events/all")
    Call<Allevents>getallevents(@Query("pageno")int pageno,@Query("pagesize")int pagesize
            ,@Query("orgid")int orgid);


    /**
     * As with Verifyqr, the leading slash resolves this path from the host root rather than under
     * any base URL path.
     */
    @Headers("Accept:application/json")
    @POST("/api/v1/visit/apply")
    Call<EventBooking> apply(@Body EventId eventId);



    /**
     * Although this is a POST, both paging values go in the query string and no body parameter is
     * declared.
     */
    @Headers("Accept:application/json")
    @POST("api/v1/centers/all")
    Call<Allcenter> getallcenter(@Query("pageno")int pageno,@Query("pagesize")int pagesize);

    /**
     * Cancelling is done with a GET, with the id given as a query value.
     */
    @Headers("Accept:application/json")
    @GET("api/v1/visit/cancel")
    Call<EventBooking>cancel(@Query("id")int id);

    @Headers("Accept:application/json")
    @POST("api/v1/events/attend")
    Call<EventBooking> attend(@Body Attend eventId);


    /**
     * Same method, path and query as getMembers, so the two produce identical requests.
     */
    @Headers("Accept:application/json")
    @POST("api/v1/events/getmember")
    Call<ArrayList<Member>>getallattended(@Query("eventid")int id);


    @Headers("Accept:application/json")
    @GET("api/v1/eventtypes/all")
    Call<ArrayList<Eventtyp>>getallEventtyp(@Query("id")int id);

    /**
     * The event is identified by the eventid query value.
     */
    @Headers("Accept:application/json")
    @GET("api/v1/events/attended")
    Call<Eventattend> getAttendance(@Query("eventid")int eventid);
}
