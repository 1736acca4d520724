/*
 * Wraps the Retrofit interface behind plain methods. The Context constructor builds one
 * OkHttpClient carrying the token interceptor, then a Retrofit instance with Gson conversion on
 * the base URL, then the CCTAPI proxy that every wrapper delegates to. The wrappers only create
 * Calls and never execute them; callers enqueue or execute what they get back. The class also
 * extends Application and installs MultiDex when its base context is attached. An instance made
 * with the no-argument constructor has no client, so its wrappers must not be called.
 */
package com.ixnovo.iverifypermit.Servece;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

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

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CCTAPIBase extends Application {
    /**
     * The base URL comes from the cct.api system property, falling back to the default otherwise.
     * Retrofit requires a base URL ending in a slash, which the default has.
     */
    public static final String url=System.getProperty("cct.api", "https://api.example/");
    Retrofit retrofit;
    Retrofit.Builder builder;
    Context context;
    /**
     * Set only by the Context constructor. It stays null otherwise, and every wrapper below
     * dereferences it.
     */
    CCTAPI client;


    @Override
    protected void attachBaseContext(Context base) {
        // The superclass call must come first so the base context exists before MultiDex.install
        // reads the app's files to load classes from secondary dex files.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Each instance builds its own OkHttpClient and Retrofit, so separate instances share no
     * connection pool or settings.
     */
    public CCTAPIBase(Context context1) {
        context = context1;

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // As a network interceptor, it runs for each request actually sent over the network,
        // including follow-ups after redirects.
        httpClient.addNetworkInterceptor(new AuthenticationInterceptor(context));
        builder = new Retrofit.Builder().baseUrl(url).addConverterFactory(GsonConverterFactory.create()).client(httpClient.build());
        retrofit = builder.build();
        // The proxy stores no state between calls, so one instance serves every wrapper method.
        client = retrofit.create(CCTAPI.class);

    }

    /**
     * Android creates an Application subclass through a public no-argument constructor. This one
     * builds no client.
     */
    public CCTAPIBase() {

    }


    /**
     * Integer parameters are unboxed to int when passed on, so a null argument throws
     * NullPointerException here rather than being left out of the query.
     */
    public Call<ArrayList<Member>> getMembers(Integer id) {
        return client.getMembers(id);
    }

    public Call<Visit> getVisits(Integer pageno, Integer pagesize, Integer centerid, Integer eventtypeid) {
        return client.getVisits(pageno,pagesize,centerid,eventtypeid);
    }
    public Call<Coincount> GetTotalcoins() {
        return client.GetTotalcoins();
    }
 public Call<VerifyData> Verifyqr(String code) {
        return client.Verifyqr(code);
    }
    public Call<Verifymobilerespons> Addcomplins(Addcomplins data) {
        return client.Addcomplins(data);
    }
 public Call<Verifcationroot>Verifyqrfree(VerifyRequest data) {
        return client.Verifyqrfree(data);
    }
    /**
     * Both values are unboxed in the same way, so neither may be null.
     */
    public Call<VisitHstory> GetHistory(Integer pageno,Integer pagesize) {
        return client.GetHistory(pageno,pagesize);
    }
    public Call<LoginRespons> login(LoginRequist data) {
        return client.login(data);
    }


    public Call<ResponseBody>Register(RgisterRequest data) {
        return client.Register(data);
    }

    public Call<Verifymobilerespons>mobileverify(Verifymobile data) {
        return client.mobileverify(data);
    }

    public Call<Verifymobilerespons> verifypincode(VerifyMobileVerifcation verifcation) {
        return client.verifypincode(verifcation);
    }
    public Call<List<Add>> getViolationTypes() {
        return client.getViolationTypes();
    }
    public Call<Usernameclass>forgetpass(Verifymobile mobile) {
        return client.forgetpass(mobile);
    }

    public Call<ResponseBody>resetpass(Resetpass resetpass) {
        return client.resetpass(resetpass);
    }
    public Call<ID>addViolation(Addnew addnew) {
        return client.addViolation(addnew);
    }


    public Call<Driverdata> verifyUser(VerifyRequest data) {
        return client.verifyUser(data);
    }
    public  Call<EventBooking> apply(EventId eventId){
        return client.apply(eventId);
    }
    public Call<Allcenter> getallcenter(Integer pageNo,Integer pageSize){
        return  client.getallcenter(pageNo,pageSize);
    }
    /**
     * Takes a primitive int, so unlike the Integer-taking wrappers there is no unboxing step that
     * could fail on null.
     */
    public Call<EventBooking>cancel(int id){
        return client.cancel(id);
    }

    /**
     * The organisation id is sent alongside the paging values, and all three must be non-null.
     */
    public Call<Allevents> getallevents(Integer pageno, Integer pagesize, Integer orgid) {

        return client.getallevents(pageno,pagesize,orgid);
    }

    public Call<EventBooking> attend(Attend eventId) {
        return client.attend(eventId);

    }
    /**
     * Delegates to a method whose request is the same as the one getMembers sends.
     */
    public Call<ArrayList<Member>>getallattended(int id){
        return  client.getallattended(id);
    }
    public Call<ArrayList<Eventtyp>>getallEventtyp(Integer id){
        return  client.getallEventtyp(id);
    }
    /**
     * The id given here is sent as the eventid query value.
     */
    public  Call<Eventattend> getAttendance(int id){
        return  client.getAttendance(id);
    }
}
